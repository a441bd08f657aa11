// Stand-in for the installer that loads these actions: only what the actions call.
package oracle.sysman.oii.oiil;

/**
 * One named input that the installer hands an action.
 */
public class OiilActionInputElement
{
        private final String name;
        private final Object value;

        public OiilActionInputElement(String name, Object value)
        {
                this.name = name;
                this.value = value;
        }

        public String getName()
        {
                return name;
        }

        public Object getObject()
        {
                return value;
        }
}
