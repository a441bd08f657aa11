public class CrSymLnk
{

        static
        {
                // Load the native library from the installer's native library directory.
                System.load(System.getProperty("oracle.installer.NatLibDir") + "symlnk.dll");
        }

        /**
         * Callers treat a false result as a failure to create that link.
         */
        public native boolean createLink(String LnkName, String Disk_no, String Part_no);
}
