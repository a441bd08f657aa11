public class CrSymLnk
{

        static
        {
                // Load the native library from the installer's native library directory.
                String class_path_quoted = new String(new StringBuffer().append(System.getProperty("oracle.installer.NatLibDir")).append("symlnk.dll").toString());
                System.load(class_path_quoted);
        }

        /**
         * Callers treat a false result as a failure to create that link.
         */
        public native boolean createLink(String LnkName, String Disk_no, String Part_no);
}
