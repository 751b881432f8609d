// Stand-in for the host's log.
package so.util;

public class DebugOutput {
	public static void error(String message) { System.err.println("ERROR " + message); }
}
