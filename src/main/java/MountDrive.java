public class MountDrive
{

        static
        {
                // Load the native library from the installer's native library directory.
                System.load(System.getProperty("oracle.installer.NatLibDir") + "mountdrv.dll");
        }
        /**
         * Callers treat a false result as a failed mount for that drive letter.
         */
        public native boolean defineDOSDevice(String devName, String diskNo, String partNo);
}
