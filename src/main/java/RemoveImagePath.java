/*
 * Deletes the ImagePath registry value of a named Windows service on a list of cluster nodes for
 * an installer action. installAction reads the nodeList (String[]) and srvcKey (String) inputs and
 * builds the service key path under HKEY_LOCAL_MACHINE. It then hands the key, the value name and
 * the nodes to ClusterWindows in one call. Clone repeats install, and every other phase is empty,
 * so undo does not put the value back. main runs the action against two sample nodes.
 */
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class RemoveImagePath
                implements OiilAction, OiilActionCloneCapable 
{       
        /**
         * Name of the registry value that is removed under the service key on each node.
         */
        public static final String ImagePathVal = "ImagePath";  

        public String getDescription( Vector inputs ) {
                return  "";
                }

       	public void cloneAction( Vector inputs, Vector outLogObjects)
          throws OiilActionException {
          installAction(inputs, outLogObjects);
        }

        public void installAction( Vector inputs, Vector outLogObjects )
                throws OiilActionException
                {
                // retItem returns a plain Object, so the inputs must be stored with exactly these
                // types; any other type raises ClassCastException here.
                String[] Nodes 		= (String[])retItem(inputs, "nodeList");
                String srvcName 	= (String)retItem(inputs, "srvcKey");
                // In Java source "\\" is one backslash, so for srvcKey "OraFenceService" the key
                // is HKEY_LOCAL_MACHINE\SYSTEM\CurrentControlSet\Services\OraFenceService.
                String Key 		= "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\" + srvcName;
               
                try{
                    ClusterWindows clusterWindows = new ClusterWindows();        
                    // One call covers all nodes in the list. A ClusterException ends the action
                    // and reaches the caller as an OiilActionException.
                    clusterWindows.deleteRegValueOnNodes(Key,ImagePathVal,Nodes);
                   }
                catch(ClusterException ce) {
                // The cluster error message becomes the text of the installer exception, under the
                // fixed id ImagePathNotRemovedException.
                throw new OiilActionException ("ImagePathNotRemovedException", ce.getMessage());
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
         * Unlike the lookups in the other actions, this one returns the value uncast and leaves
         * each caller to cast it; a missing name yields null.
         */
        private Object retItem(Vector inputs, String param)
                {
                int pos = OiixVectorOps.vectIndexOf(inputs,param);
                if (pos == -1)
                        return null;

                OiilActionInputElement aie
                        = (OiilActionInputElement)inputs.elementAt(pos);
                return aie.getObject();
                }

     	/**
     	 * Unlike OcfsFormat's main, this one declares OiilActionException, so a failed delete ends
     	 * main with that exception.
     	 */
     	public static void main (String[] args) throws OiilActionException{ 		
		RemoveImagePath testAction = new RemoveImagePath();
		String[] lclNode = new String[2] ;
		lclNode[0] = "testnode-1.example";
		lclNode[1] = "testnode-2.example";
		String key = "OraFenceService";
                Vector inputs = new Vector();
                Vector output = new Vector();
                inputs.addElement(new OiilActionInputElement("nodeList",lclNode));
                inputs.addElement(new OiilActionInputElement("srvcKey",key));
	        testAction.installAction(inputs,output);
	}
} //class
