// Stand-in for the host framework: the server's reference tables.
package un.adtcommons.client.visual;

import java.util.Map;

import so.kernel.core.Document;
import so.kernel.core.Server;

public class DHMMapManager {
	public static Map<String, String> htI18n(Document doc, String table, int column) { return Server.table(table); }
}
