// Stand-in for the host's translations: fills {0}.. of the pattern with the arguments.
package so.i18n;

import java.text.MessageFormat;

public class IntlFormat {
	private final String translation;

	private IntlFormat(String translation) { this.translation = translation; }

	public static IntlFormat createIntlMessageObject(String bundle, String pattern, Object[] arguments) {
		return new IntlFormat(MessageFormat.format(pattern, arguments));
	}

	public String getTranslation() { return translation; }
}
