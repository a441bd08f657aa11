/*
 * Creates one named link per disk/partition pair for an installer action. It reads the LinkName,
 * DiskNumber and PartitionNumber inputs, splits the two number lists on "|", and passes each pair
 * to the native CrSymLnk.createLink call. Install and clone run the same code, and every other
 * phase of the action does nothing. Link names get a 1-based suffix unless exactly one pair is
 * given and the name does not start with "votedsk". The first failed link stops the loop with an
 * OiilActionException, and links made before it are left as they are.
 */
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class NtCreateSymLnk
                implements OiilAction, OiilActionCloneCapable
{



        public String getDescription(Vector inputs)
                {
                // The description shows the base LinkName, not the suffixed names that
                // installAction builds from it.
                return "Creates Symbolic Link Name, if successful: " + retItem(inputs, "LinkName");
                }

        public void cloneAction( Vector inputs, Vector outLogObjects)
          throws OiilActionException {
          // Cloning repeats the full install, so a cloned home gets the same links built from the
          // same inputs.
          installAction(inputs, outLogObjects);
        }

        public void installAction(Vector inputs, Vector outLogObjects)
                throws OiilActionException
                {

                String[] TotDisk        = null;
                String[] TotPart        = null;
                String   Token          = "|";
                int      DiskNo         = 0;
                int      PartNo         = 0;
                int      Cntr           = 0;
                int      vdskCntr       = 0;

                CrSymLnk nativeObj = new CrSymLnk();

                String LnkName         = retItem(inputs, "LinkName");
                String DiskNumber      = retItem(inputs, "DiskNumber");
                String PartitionNumber = retItem(inputs, "PartitionNumber");


                try {
                    // StringTokenizer skips empty tokens, so "1||2" and "1|2|" both count as two
                    // disk numbers, and the counts below rely on this.
                    StringTokenizer DnTok   = new StringTokenizer(DiskNumber, Token);
                    StringTokenizer PnTok   = new StringTokenizer(PartitionNumber, Token);

                    if (DnTok == null)
                    {
                        String ExString = "Error retrieving Disk Number";
                        throw new OiilActionException ("DiskNoException",ExString);
                    }
                    else
                    {
                        DiskNo = DnTok.countTokens();
                    }
                    if (PnTok == null)
                    {
                        String ExString = "Error retrieving partition number";
                        throw new OiilActionException ("PartNoException",ExString);
                    }
                    else
                    {
                        PartNo = PnTok.countTokens();
                    }

                // When both lists are empty, the arrays stay null and the loop below runs zero
                // times, so the action succeeds without creating any link. When only one list is
                // empty, the count check that follows throws before the null arrays are read.
                if ((DiskNo != 0) && (PartNo != 0))
                {
                    TotDisk = new String[DiskNo];
                    TotPart = new String[PartNo];

                    while (DnTok.hasMoreTokens()) {
                        TotDisk[Cntr++] = DnTok.nextToken();
                    }

                    // Reset so that the partition array also fills from index 0.
                    Cntr = 0;
                    while (PnTok.hasMoreTokens()) {
                        TotPart[Cntr++] = PnTok.nextToken();
                    }
                }

                    // Disks and partitions pair up by position, so a mismatch such as "1|2" with
                    // "0" is rejected before any link is created.
                    if (DiskNo != PartNo)
                    {
                        String ExString = "Disk number and partition number should be same.";
                        throw new OiilActionException ("DiskAndPartNoNotEqualException",ExString);
                    }

                    for (Cntr=0; Cntr<DiskNo; Cntr++)
                    {
                       // vdskCntr is the 1-based suffix. With LinkName "votedsk", DiskNumber "1|2"
                       // and PartitionNumber "0|3", the loop calls createLink("votedsk1","1","0")
                       // and then createLink("votedsk2","2","3").
                       vdskCntr = Cntr+1;
                       String LnkName_modified = "";
                       // A single pair keeps the name as given, so "ocrcfg" stays "ocrcfg", but a
                       // single "votedsk" name still becomes "votedsk1".
                       if ( ( DiskNo == 1) && ! LnkName.startsWith("votedsk"))
                        {
                           LnkName_modified = LnkName ;
                        }
                       else
                       {
                           LnkName_modified = LnkName+vdskCntr;
                       }
                       // A false return from the native call ends the action at this pair, and
                       // later pairs are not attempted.
                       boolean returnVal = nativeObj.createLink(LnkName_modified,TotDisk[Cntr],TotPart[Cntr]);
                       if (returnVal == false)
                       {
                         String ExString = "Cannot assign Link Name to this partition";
                         throw new OiilActionException ("LinkNameNotAssignedException",ExString);
                       }
                    }
                }
                catch (OiilActionException ne)
                {
                throw ne;
                }

                }

         /**
          * The deinstall, save, undo and commit phases do no work for this action.
          */
         public void    deinstallAction(Vector inputs, Vector inLogObjects)
                    throws OiilDeinstallException
                    {
                    }

         public void    saveAndInstallAction(Vector inputs, Vector outLogObjects, Vector outBackupObjects)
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
         * Finds the input element named param and returns its value cast to String, or null when
         * no element has that name; a non-String value raises ClassCastException.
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
} //class
