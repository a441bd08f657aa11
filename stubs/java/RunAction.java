// Stand-in for the installer that loads these actions: creates one action and calls it as the
// installer does, with inputs from the command line.
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;

/**
 * Usage: RunAction ActionClass Name=value ... Name[]=a,b ...
 * Name=value gives a String input, Name[]=a,b a String[] input.
 */
public class RunAction
{
        public static void main(String[] args) throws Exception
        {
                OiilAction action = (OiilAction)Class.forName(args[0]).getDeclaredConstructor().newInstance();
                Vector inputs = new Vector();
                for (int i = 1; i < args.length; i++)
                {
                        String name = args[i].substring(0, args[i].indexOf('='));
                        String value = args[i].substring(name.length() + 1);
                        if (name.endsWith("[]"))
                                inputs.addElement(new OiilActionInputElement(name.substring(0, name.length() - 2), value.split(",")));
                        else
                                inputs.addElement(new OiilActionInputElement(name, value));
                }
                System.out.println(action.getDescription(inputs));
                try
                {
                        action.installAction(inputs, new Vector());
                }
                catch (OiilActionException e)
                {
                        System.out.println(e);
                        System.exit(1);
                }
        }
}
