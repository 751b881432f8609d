// Stand-in for the host's configuration: reads client.properties; a system property of the same name takes its place.
package un.globalConfig.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GlobalConfigUtilities {
	private static final Properties SETTINGS = load("client.properties");

	public static String getProperty(String key) { return System.getProperty(key, SETTINGS.getProperty(key)); }

	public static Properties load(String resource) {
		Properties p = new Properties();
		try (InputStream in = GlobalConfigUtilities.class.getClassLoader().getResourceAsStream(resource)) {
			p.load(in);
		} catch (IOException x) {
			throw new IllegalStateException(resource, x);
		}
		return p;
	}
}
