// Stand-in for the installer that loads these actions: only what the actions call.
package oracle.sysman.oii.oiil;

import java.util.Vector;

/**
 * An action the installer can also run when it clones a home.
 */
public interface OiilActionCloneCapable
{
        void cloneAction(Vector inputs, Vector outLogObjects)
                throws OiilActionException;
}
