// Stand-in for the customs server: answers middle events from server.properties and keeps a copy of each stored declaration.
package so.kernel.core;

import static java.time.format.DateTimeFormatter.ofPattern;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

import so.kernel.core.client.rules.KR_Export;
import so.kernel.core.client.rules.KR_Import;
import so.kernel.core.events.CommitedServerEvent;
import so.kernel.core.rules.DocumentRead_Item;
import un.globalConfig.util.GlobalConfigUtilities;

public final class Server {
	private static final Properties DATA = GlobalConfigUtilities.load("server.properties");
	private static final Map<Document, org.w3c.dom.Document> STORED = new LinkedHashMap<>();
	private static final Map<String, Integer> LAST_NUMBER = new HashMap<>();

	private Server() { }

	/** 1031 company and 1033 declarant by COD, 1041 user by id, 1053 a stored declaration with the same invoice. */
	public static TransactionEvent apply(int event, DataSet source) {
		DataSet result = new DataSet();
		try {
			switch (event) {
			case 1031:
			case 1033:
				String[] found = find((event == 1031 ? "company." : "declarant.") + source.de("COD").getString("").trim());
				if (found != null) {
					result.add("NAM").tryToSetContent(found[0]);
					result.add("ADR").tryToSetContent(found[1]);
				}
				break;
			case 1041:
				String[] user = find("user." + source.getContent());
				if (user != null) {
					String[] owners = user[1].isEmpty() ? new String[0] : user[1].split(",");
					result.add("FULLNAME").tryToSetContent(user[0]);
					result.add("Owner declarant").tryToSetContent(owners.length > 0 ? owners[0] : "");
					result.add("OWNERS").tryToSetContent(owners);
				}
				break;
			case 1053:
				result.tryToSetContent(findInvoice(source.ds("IDE")));
				break;
			default:
				throw new IllegalArgumentException("No middle event " + event);
			}
			return new TransactionEvent(result, null);
		} catch (Exception x) {
			return new TransactionEvent(null, x);
		}
	}

	private static String[] find(String key) {
		String value = DATA.getProperty(key);
		return value == null ? null : value.split("\\|", -1);
	}

	private static DocumentRead_Item findInvoice(DataSet ide) throws Exception {
		Map<String, String> values = Map.of("nam", ide.ds("SEL").de("NAM").getString(""),
				"cod", ide.ds("BUY").de("COD").getString(""), "ivd", ide.de("IVD").getString(""),
				"ivr", ide.de("IVR").getString(""));
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setXPathVariableResolver(name -> values.get(name.getLocalPart()));
		for (org.w3c.dom.Document copy : STORED.values())
			if ((Boolean)xpath.evaluate("/DATA[IDE/SEL/NAM=$nam and IDE/BUY/COD=$cod and ITM/ROW[IVD=$ivd and IVR=$ivr]]",
					copy, XPathConstants.BOOLEAN)) {
				DataSet keys = new DataSet();
				for (String key : List.of("NBR", "YEA"))
					keys.add(key).tryToSetContent(xpath.evaluate("/DATA/IDE/REG/" + key, copy));
				return new DocumentRead_Item(keys);
			}
		return null;
	}

	/** A reference table: code to name. */
	public static Map<String, String> table(String name) {
		Map<String, String> table = new TreeMap<>();
		DATA.stringPropertyNames().stream().filter(k -> k.startsWith(name + "."))
				.forEach(k -> table.put(k.substring(name.length() + 1), DATA.getProperty(k)));
		return table;
	}

	/** Keeps a copy of the document; a registration gives it REG NBR (next of the year), YEA, DAT and TIM. */
	public static CommitedServerEvent commit(Document doc, boolean register) {
		org.w3c.dom.Document copy = KR_Import.parse(KR_Export.toXML(doc, null));
		DataSet answer = new DataSet();
		DataSet reg = answer.seg("REG");
		if (register) {
			LocalDateTime now = LocalDateTime.now();
			String year = String.valueOf(now.getYear());
			reg.add("NBR").tryToSetContent(String.valueOf(LAST_NUMBER.merge(year, 1, Integer::sum)));
			reg.add("YEA").tryToSetContent(year);
			reg.add("DAT").tryToSetContent(now.format(ofPattern("dd/MM/yyyy")));
			reg.add("TIM").tryToSetContent(now.format(ofPattern("HH:mm:ss")));
			XPath xpath = XPathFactory.newInstance().newXPath();
			reg.getChildren().forEach((key, value) -> {
				try {
					((Node)xpath.evaluate("/DATA/IDE/REG/" + key, copy, XPathConstants.NODE)).setTextContent(value.getString(""));
				} catch (Exception x) {
					throw new IllegalStateException(x);
				}
			});
		}
		STORED.put(doc, copy);
		return new CommitedServerEvent(answer);
	}

	/** Fills a new document from the copy kept for the one it replaces on the screen. */
	public static void reload(Document previous, Document doc) {
		STORED.put(doc, STORED.remove(previous));
		KR_Import.fromXML(doc, STORED.get(doc), null);
		doc.setDocumentStatus(previous.getDocumentStatus());
		doc.setOperationClassName(previous.getOperationClassName());
	}
}
