// Stand-in for the host framework's XML export: asks for a file and writes the document's data there as the spec says.
package so.kernel.core.client.rules;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFileChooser;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

import so.kernel.client.DesktopMain;
import so.kernel.core.Data;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_Export extends Rule {
	private final Document doc;
	private final String[] spec;

	public KR_Export(Document doc, int event, String[] spec) {
		this.doc = doc;
		this.spec = spec;
	}

	protected void apply(KernelEvent e) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showSaveDialog(DesktopMain.sharedInstance()) != JFileChooser.APPROVE_OPTION) return;
		try {
			Files.writeString(chooser.getSelectedFile().toPath(), toXML(doc, spec));
		} catch (IOException x) {
			DesktopMain.sharedInstance().status(x.toString());
		}
	}

	/** The data that the spec names (every child when it is null) as XML; a numbered set gives one ROW per row. */
	public static String toXML(DataSet data, String[] spec) {
		try {
			org.w3c.dom.Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = xml.createElement("DATA");
			xml.appendChild(root);
			for (String name : spec == null ? data.getChildren().keySet() : List.of(spec))
				write(data.getChildren().get(name), name, root);
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter out = new StringWriter();
			t.transform(new DOMSource(xml), new StreamResult(out));
			return out.toString();
		} catch (Exception x) {
			throw new IllegalStateException(x);
		}
	}

	private static void write(Data d, String name, Element parent) {
		Element e = parent.getOwnerDocument().createElement(name);
		parent.appendChild(e);
		if (d instanceof KNumberedSubDataSet)
			for (int rank = 1; rank <= ((KNumberedSubDataSet)d).countDocuments(); rank++)
				write(((KNumberedSubDataSet)d).getDocument(rank), "ROW", e);
		else if (d instanceof DataSet)
			((DataSet)d).getChildren().forEach((n, c) -> write(c, n, e));
		else
			e.setTextContent(d.getContent() instanceof String[] ? String.join(",", (String[])d.getContent()) : d.getString(""));
	}
}
