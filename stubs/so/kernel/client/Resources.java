// Stand-in for the host framework's translations: there are no translation files, so a key is its own text.
package so.kernel.client;

public class Resources {
	public static String lng(String key, String bundle) { return key; }
}
