// Stand-in for the cluster registry service, which changes the registry of other machines and is
// not rebuilt here: it prints each deletion instead of making it.
package oracle.ops.mgmt.cluster;

public class ClusterWindows
{
        /**
         * Deletes the value valueName under the registry key on every node of nodes.
         */
        public void deleteRegValueOnNodes(String key, String valueName, String[] nodes)
                throws ClusterException
        {
                if (nodes == null || nodes.length == 0)
                        throw new ClusterException("No nodes to delete " + valueName + " on");
                for (String node : nodes)
                        System.out.println(node + ": deleted " + key + "\\" + valueName);
        }
}
