// Small working replacement for the installer's process runner: runs one command and keeps what
// it wrote.
package oracle.ops.mgmt.nativesystem;

import java.io.PrintStream;
import java.util.concurrent.FutureTask;

public class RuntimeExec
{
        private final String[] cmd;
        private final String[] input;
        private final String[] env;
        private String output = "";
        private String error = "";

        /**
         * cmd is run with env ("NAME=value" entries; null keeps this process's environment), and
         * the input lines, when given, on its standard input.
         */
        public RuntimeExec(String[] cmd, String[] input, String[] env)
        {
                this.cmd = cmd;
                this.input = input;
                this.env = env;
        }

        /**
         * Runs the command and waits for it. Returns its exit code, or -1 when it cannot be run.
         */
        public int runCommand()
        {
                try
                {
                        Process proc = Runtime.getRuntime().exec(cmd, env);
                        // Standard error is read beside standard output so that neither pipe fills up.
                        FutureTask<byte[]> err = new FutureTask<>(proc.getErrorStream()::readAllBytes);
                        new Thread(err).start();
                        try (PrintStream in = new PrintStream(proc.getOutputStream()))
                        {
                                if (input != null)
                                        for (String line : input)
                                                in.println(line);
                        }
                        output = new String(proc.getInputStream().readAllBytes());
                        error = new String(err.get());
                        return proc.waitFor();
                }
                catch (Exception e)
                {
                        error = "Cannot run " + String.join(" ", cmd) + ": " + e;
                        return -1;
                }
        }

        public String getOutput()
        {
                return output;
        }

        public String getError()
        {
                return error;
        }
}
