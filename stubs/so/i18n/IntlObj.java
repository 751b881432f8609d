// Stand-in for the host's translations: there are no translation files, so a key is its own text.
package so.i18n;

public class IntlObj {
	public static String createMessage(String bundle, String key) { return key; }
}
