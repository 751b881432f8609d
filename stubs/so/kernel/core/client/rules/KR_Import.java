// Stand-in for the host framework's XML import: asks for a file and reads its data into the document as the spec says.
package so.kernel.core.client.rules;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFileChooser;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import so.kernel.client.DesktopMain;
import so.kernel.core.Data;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_Import extends Rule {
	private final Document doc;
	private final String[] spec;

	public KR_Import(Document doc, int event, String[] spec) {
		this.doc = doc;
		this.spec = spec;
	}

	protected void apply(KernelEvent e) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(DesktopMain.sharedInstance()) != JFileChooser.APPROVE_OPTION) return;
		try {
			fromXML(doc, parse(Files.readString(chooser.getSelectedFile().toPath())), spec);
		} catch (Exception x) {
			DesktopMain.sharedInstance().status(x.toString());
		}
	}

	public static org.w3c.dom.Document parse(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception x) {
			throw new IllegalArgumentException(x);
		}
	}

	/** Replaces the data that the spec names (every child when it is null) with the XML's values and rows. */
	public static void fromXML(DataSet data, org.w3c.dom.Document xml, String[] spec) {
		for (Element e : elements(xml.getDocumentElement()))
			if (spec == null || List.of(spec).contains(e.getTagName()))
				read(data.getChildren().get(e.getTagName()), e);
	}

	private static void read(Data d, Element e) {
		if (d instanceof KNumberedSubDataSet) {
			KNumberedSubDataSet rows = (KNumberedSubDataSet)d;
			while (rows.countDocuments() > 0) rows.removeDocument(rows.getDocument(1));
			for (Element row : elements(e)) read(rows.addDocument(), row);
		} else if (d instanceof DataSet) {
			for (Element c : elements(e)) read(((DataSet)d).getChildren().get(c.getTagName()), c);
		} else if (d != null) {
			d.tryToSetContent(e.getTextContent().isEmpty() ? null : e.getTextContent());
		}
	}

	private static List<Element> elements(Element e) {
		List<Element> list = new java.util.ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element) list.add((Element)n);
		return list;
	}
}
