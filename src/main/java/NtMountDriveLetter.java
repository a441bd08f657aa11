/*
 * Assigns drive letters to disk partitions for an installer action. The DriveLetter, DiskNumber
 * and PartitionNumber inputs arrive as String arrays, and entry i of each is passed to the native
 * MountDrive.defineDOSDevice call. Install and clone share this path, and the other phases do
 * nothing. The first false return stops the loop with an OiilActionException, and entries before
 * it are not revisited.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class NtMountDriveLetter
                implements OiilAction, OiilActionCloneCapable
{



        public String getDescription( Vector inputs )
                {
                // Arrays.toString lists every letter in the array, and prints "null" when the
                // DriveLetter input is absent.
                return  "Mounts the selected drive, if successful: " + java.util.Arrays.toString(retItem(inputs, "DriveLetter"));
                }
        public void cloneAction( Vector inputs, Vector outLogObjects)
          throws OiilActionException {
          installAction(inputs, outLogObjects);
        }

        public void installAction( Vector inputs, Vector outLogObjects )
                throws OiilActionException
                {

                String er = "Drive letter already mounted or does not exist";

                MountDrive nativeObj = new MountDrive();

                // The three arrays are parallel, and DriveLetter's length sets the loop count.
                // DiskNumber and PartitionNumber must therefore hold at least as many entries, or
                // indexing them throws ArrayIndexOutOfBoundsException.
                String[] DriveLetter    = retItem(inputs, "DriveLetter");
                String[] DiskNumber     = retItem(inputs, "DiskNumber");
                String[] PartitionNumber= retItem(inputs, "PartitionNumber");

                try{
                    for(int i=0; i< DriveLetter.length ;i++){
                    // Each triple is written to standard output before the native call, so the log
                    // shows which entry was being mounted when a failure occurs.
                    System.out.println("DriveLetter[" + i + "]:" + DriveLetter[i]);
                    System.out.println("DiskNumber["  + i + "]:" + DiskNumber[i]);
                    System.out.println("PartitionNumber["  + i + "]:" + PartitionNumber[i]);
                     // For example, DriveLetter {"P:","Q:"}, DiskNumber {"1","2"} and
                     // PartitionNumber {"1","1"} give two calls: ("P:","1","1") and then
                     // ("Q:","2","1").
                     boolean returnVal = nativeObj.defineDOSDevice(DriveLetter[i],DiskNumber[i],PartitionNumber[i]);
                    if (returnVal == false)
                    {
                        throw new OiilActionException ("DriveNotMountedException", er);
                    }
                    }
                    }
                          catch(OiilActionException ne){
                          throw ne;
                    }

                }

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
         * This is the same lookup as in the other actions, except that the value is cast to
         * String[]. A plain String value raises ClassCastException, and a missing name yields
         * null.
         */
        private String[] retItem(Vector inputs, String param)
                {
                int pos = OiixVectorOps.vectIndexOf(inputs,param);
                if (pos == -1)
                        return null;

                OiilActionInputElement aie
                        = (OiilActionInputElement)inputs.elementAt(pos);

                return (String[])aie.getObject();
                }
}                       //class
