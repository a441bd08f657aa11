// Stand-in for the cluster registry service, which changes the registry of other machines and is
// not rebuilt here.
package oracle.ops.mgmt.cluster;

/**
 * A cluster operation that could not be carried out.
 */
public class ClusterException extends Exception
{
        public ClusterException(String message)
        {
                super(message);
        }
}
