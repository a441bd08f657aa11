/*
 * Runs the four install actions (NtCreateSymLnk, NtMountDriveLetter, OcfsFormat, RemoveImagePath)
 * through the entry points the installer calls, giving each a Vector of named inputs built by
 * inputs(). Results are checked on disk: the links created in the device folder, their targets,
 * and the .ocfs files that formatting leaves there. The folder is emptied before every test, so no
 * test sees another's links. The failure tests also fix how far an action gets before it throws.
 * The last test instead reads the lines ClusterWindows prints to stdout.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Calls each action as the installer does, against the device folder that the build names in
 * DOS_DEVICES.
 */
class InstallActionsTest
{
        /**
         * When DOS_DEVICES is not set, getenv gives null and Paths.get throws, so the class fails
         * to initialize and no test runs.
         */
        private static final Path DEVICES = Paths.get(System.getenv("DOS_DEVICES"));

        @BeforeEach
        void emptyDevices() throws IOException
        {
                Files.createDirectories(DEVICES);
                try (DirectoryStream<Path> entries = Files.newDirectoryStream(DEVICES))
                {
                        // Files.delete removes a symbolic link itself, never its target; only
                        // top-level entries are deleted, so a non-empty subfolder here would make
                        // it throw.
                        for (Path entry : entries)
                                Files.delete(entry);
                }
        }

        /**
         * Takes names and values in turn, so inputs("A", "x", "B", arr) gives two elements; values
         * go in as given (String or String[]), and an odd count throws
         * ArrayIndexOutOfBoundsException.
         */
        private static Vector inputs(Object... namesAndValues)
        {
                Vector inputs = new Vector();
                for (int i = 0; i < namesAndValues.length; i += 2)
                        inputs.addElement(new OiilActionInputElement((String)namesAndValues[i], namesAndValues[i + 1]));
                return inputs;
        }

        private static String target(String name) throws IOException
        {
                return Files.readSymbolicLink(DEVICES.resolve(name)).toString();
        }

        private static boolean linked(String name)
        {
                return Files.isSymbolicLink(DEVICES.resolve(name));
        }

        /**
         * Letters pair by position with the fixed disk and partition lists, so the first letter
         * maps to disk 1 partition 1 and the second to disk 2 partition 2; this goes through
         * cloneAction, not installAction.
         */
        private static void mount(String... letters) throws OiilActionException
        {
                new NtMountDriveLetter().cloneAction(inputs("DriveLetter", letters,
                        "DiskNumber", new String[] {"1", "2", "3"}, "PartitionNumber", new String[] {"1", "2", "3"}), new Vector());
        }

        @Test
        void createLinkMakesOneLinkPerPair() throws Exception
        {
                // Disks and partitions are split on | and paired by position; with two pairs each
                // link takes the name plus its index (votedsk1, votedsk2), while the single pair
                // below keeps the bare name.
                new NtCreateSymLnk().installAction(inputs("LinkName", "votedsk", "DiskNumber", "1|2", "PartitionNumber", "3|4"), new Vector());
                new NtCreateSymLnk().installAction(inputs("LinkName", "data", "DiskNumber", "5", "PartitionNumber", "6"), new Vector());
                assertEquals("\\Device\\Harddisk1\\Partition3", target("votedsk1"));
                assertEquals("\\Device\\Harddisk2\\Partition4", target("votedsk2"));
                assertEquals("\\Device\\Harddisk5\\Partition6", target("data"));
        }

        @Test
        void createLinkStopsOnCountMismatchOrExistingName() throws Exception
        {
                assertThrows(OiilActionException.class,
                        () -> new NtCreateSymLnk().installAction(inputs("LinkName", "odd", "DiskNumber", "1|2", "PartitionNumber", "3"), new Vector()));
                assertFalse(linked("odd1") || linked("odd"));

                // A plain file takes the first link name, and the check below shows the clash also
                // keeps the second link from being made.
                Files.createFile(DEVICES.resolve("quorum1"));
                assertThrows(OiilActionException.class,
                        () -> new NtCreateSymLnk().installAction(inputs("LinkName", "quorum", "DiskNumber", "1|2", "PartitionNumber", "3|4"), new Vector()));
                assertFalse(linked("quorum1") || linked("quorum2"));
        }

        @Test
        void mountDriveLetterMountsEachLetterThroughClone() throws Exception
        {
                mount("e:", "f:");
                assertEquals("\\Device\\Harddisk1\\Partition1", target("e:"));
                assertEquals("\\Device\\Harddisk2\\Partition2", target("f:"));
                assertEquals("Mounts the selected drive, if successful: [e:, f:]",
                        new NtMountDriveLetter().getDescription(inputs("DriveLetter", new String[] {"e:", "f:"})));
        }

        @Test
        void mountDriveLetterStopsAtMountedLetter() throws Exception
        {
                mount("g:");
                // In this call g: is the second letter, so it would map to disk 2 partition 2; the
                // action must throw there, after mounting e: and before reaching h:, and g: keeps
                // its first target.
                assertThrows(OiilActionException.class, () -> mount("e:", "g:", "h:"));
                assertTrue(linked("e:"));
                assertEquals("\\Device\\Harddisk1\\Partition1", target("g:"));
                assertFalse(linked("h:"));
        }

        @Test
        void formatFormatsEachMountedDrive() throws Exception
        {
                mount("e:", "h:");
                // The trailing | leaves an empty last entry, which the action must pass over; each
                // formatted drive gets a letter.ocfs file holding the allocation unit.
                new OcfsFormat().installAction(inputs("DriveLetter", "e:|h:|", "AllocationUnit", "1024"), new Vector());
                assertEquals("1024", Files.readString(DEVICES.resolve("e:.ocfs")).trim());
                assertEquals("1024", Files.readString(DEVICES.resolve("h:.ocfs")).trim());
        }

        @Test
        void formatStopsAtUnmountedDriveAndThrowsWithoutDrives() throws Exception
        {
                mount("e:");
                // z: is not mounted and comes first, so the action must throw before e: is
                // formatted.
                assertThrows(OiilActionException.class,
                        () -> new OcfsFormat().installAction(inputs("DriveLetter", "z:|e:", "AllocationUnit", "1024"), new Vector()));
                assertFalse(Files.exists(DEVICES.resolve("z:.ocfs")) || Files.exists(DEVICES.resolve("e:.ocfs")));
                assertThrows(OiilActionException.class,
                        () -> new OcfsFormat().installAction(inputs("DriveLetter", "|", "AllocationUnit", "1024"), new Vector()));
        }

        @Test
        void removeImagePathDeletesOnEachNode() throws Exception
        {
                // ClusterWindows as built here prints each deletion instead of making it, so
                // stdout is captured; autoflush puts each println into the buffer at once.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                PrintStream stdout = System.out;
                System.setOut(new PrintStream(out, true));
                try
                {
                        new RemoveImagePath().cloneAction(inputs("nodeList", new String[] {"n1", "n2"}, "srvcKey", "FenceSvc"), new Vector());
                        // Without a nodeList input the action must fail, and the exact output
                        // check below shows that it prints nothing first.
                        assertThrows(OiilActionException.class,
                                () -> new RemoveImagePath().installAction(inputs("srvcKey", "FenceSvc"), new Vector()));
                }
                finally
                {
                        // Restored in finally so that a failed assertion does not leave System.out
                        // redirected for later tests.
                        System.setOut(stdout);
                }
                String value = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\FenceSvc\\ImagePath";
                assertEquals("n1: deleted " + value + System.lineSeparator() + "n2: deleted " + value + System.lineSeparator(), out.toString());
        }
}
