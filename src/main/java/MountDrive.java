public class MountDrive
{

        static
        {
                // Load the native library from the installer's native library directory.
                String class_path_quoted = new String(new StringBuffer().append(System.getProperty("oracle.installer.NatLibDir")).append("mountdrv.dll").toString());
                System.load(class_path_quoted);
        }
        /**
         * Callers treat a false result as a failed mount for that drive letter.
         */
        public native boolean defineDOSDevice(String devName, String diskNo, String partNo);
}
