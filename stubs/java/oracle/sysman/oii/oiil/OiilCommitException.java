// Stand-in for the installer that loads these actions: only what the actions call.
package oracle.sysman.oii.oiil;

public class OiilCommitException extends Exception
{
}
