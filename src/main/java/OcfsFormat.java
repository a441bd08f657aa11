/*
 * Formats one or more drives by running the ocfsformat.exe program from the installer's native
 * library directory, once per drive. installAction splits the "|"-separated DriveLetter input into
 * an array and builds a fixed argument list that includes the AllocationUnit input. It swaps each
 * drive letter into that list before launching it through RuntimeExec. An exit value of 1 counts
 * as success; any other value stops the loop with an OiilActionException, and drives already
 * formatted stay formatted. An empty drive list raises the same exception without running
 * anything, while clone repeats install and the remaining phases do nothing.
 */
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OcfsFormat
                implements OiilAction, OiilActionCloneCapable
{



        public String getDescription(Vector inputs)
                {
                // The description shows the raw "|"-separated DriveLetter input, not the split
                // list of drives.
                return "Formats the selected drive, if successful: " + retItem(inputs, "DriveLetter");
                }

        public void cloneAction( Vector inputs, Vector outLogObjects)   throws OiilActionException {
          installAction(inputs, outLogObjects);
        }

        public void installAction(Vector inputs, Vector outLogObjects)
                throws OiilActionException
                {
               String []env=null;
               String []input=null;
               String er = "Drive letter NOT available or does not exist";
               String   Args1 =         "/f";
               String   Args2 =         "/l";
               // The property value is used directly as a directory prefix, so it must end with a
               // path separator for the program path to resolve.
               String   ExeName =       System.getProperty("oracle.installer.NatLibDir") + "ocfsformat.exe";
               String   DriveLetterInput = retItem(inputs, "DriveLetter");
               String   AllocationUnit = retItem(inputs, "AllocationUnit");

               // Trailing and repeated delimiters yield no empty tokens, so "e:|h:|" counts as two
               // drives, "e:" and "h:".
               StringTokenizer st=new StringTokenizer(DriveLetterInput,"|");
               int driveCounter=0;
               int numberOfDrives =0;
               String[] DriveLetter = null;
               if(st != null ){
                   numberOfDrives = st.countTokens();
                   }
               // An empty or delimiter-only list goes to the else branch.
               if (numberOfDrives != 0){
                   DriveLetter = new String[numberOfDrives];
                   while(st.hasMoreTokens()){
                       DriveLetter[driveCounter++]=st.nextToken();
                   }

               // cmd[3] is filled with each drive letter in turn
               String [] cmd=new String[]{ExeName,Args1,Args2,null,"/c",AllocationUnit};

               try {
                    for(int i=0; i < DriveLetter.length ;i++){
                     // For "e:" with AllocationUnit "1024", the launched command is ocfsformat.exe
                     // /f /l e: /c 1024. The same array is reused, so only this slot changes
                     // between drives.
                     cmd[3] = DriveLetter[i];
                    System.out.println("DriveLetter[" + i + "]:" + DriveLetter[i]);
                    RuntimeExec runtimeExec=new RuntimeExec(cmd,input,env);
                    int returnVal =  runtimeExec.runCommand();
                    String output =  runtimeExec.getOutput();
                    String error = runtimeExec.getError();
                    System.out.println("Return Value is:" + returnVal);
                    // Only 1 is accepted as success; any other value from runCommand, including 0,
                    // is treated as a failed format.
                    if (returnVal != 1){
                        System.out.println ("Error during ocfsformat for Drive:" + cmd[3] + "==>" + returnVal);
                        throw new OiilActionException ("CouldNotFormatDrive", er);
                    }
                    }
                    }
                   catch(OiilActionException ne){
                       // The failure is logged and then passed on unchanged to the installer; the
                       // drive that failed was already printed above.
                       System.out.println ("Error during ocfsformat " + ne);
                       throw ne;
                    }
                     return;
               }
                else {
                    // Having nothing to format is reported as the same CouldNotFormatDrive failure
                    // rather than as a silent success.
                    System.out.println ( "Error during ocfsformat: No Drives to Format");
                    throw (new OiilActionException ("CouldNotFormatDrive", er));
                }

                }


         /**
          * The deinstall, save, undo and commit phases do nothing, so formatted drives are not
          * restored by this action.
          */
         public void    deinstallAction(Vector inputs, Vector inLogObjects)
                    throws OiilDeinstallException
                    {
                    }

         public void    saveAndInstallAction( Vector inputs, Vector outLogObjects, Vector outBackupObjects)
                    throws OiilActionException
                    {
                    }

         public void    saveAndDeinstallAction(Vector inputs, Vector inLogObjects, Vector outLogObjects, Vector outBackupObjects)
                    throws OiilDeinstallException
                    {
                    }

          public void   undoInstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects)
                    throws OiilUndoException
                    {
                    }

           public void  undoDeinstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects, Vector outLogObjects)
                    throws OiilUndoException
                    {
                    }

          public void   commitInstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects, Vector outLogObjects)
                    throws OiilCommitException
                    {
                    }

          public void   commitDeinstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects)
                    throws OiilCommitException
                    {
                    }


        /**
         * Returns the named input's value as a String, or null when no element has that name.
         */
        private String retItem(Vector inputs, String param)
                {
                int pos = OiixVectorOps.vectIndexOf(inputs,param);
                if (pos == -1)
                        return null;

                OiilActionInputElement aie
                        = (OiilActionInputElement)inputs.elementAt(pos);

                return (String)aie.getObject();
                }
                /**
                 * Test entry point that installs with drives "e:|h:|" and allocation unit "1024",
                 * so running it formats e: and h:. An OiilActionException is caught and ignored,
                 * so main returns normally.
                 */
                public static void main (String[] args){
                OcfsFormat testfmt = new OcfsFormat();
                String drive = "e:|h:|";
                String Alunit = "1024" ;
                Vector inputs = new Vector();
                Vector output = new Vector();
                inputs.addElement(new OiilActionInputElement("DriveLetter",drive));
                inputs.addElement(new OiilActionInputElement("AllocationUnit",Alunit));
                try{
                testfmt.installAction(inputs,output);
                }catch (OiilActionException e)
                {}
                }

} //class
