// Stand-in for the installer that loads these actions: only what the actions call.
package oracle.sysman.oii.oiil;

/**
 * A failed action: the name of the failure and what went wrong.
 */
public class OiilActionException extends Exception
{
        public OiilActionException(String name, String message)
        {
                super(name + ": " + message);
        }
}
