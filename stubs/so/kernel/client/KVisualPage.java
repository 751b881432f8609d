// Stand-in for the host framework's page: bound to its document, or to one row of it, through facets.
package so.kernel.client;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import so.kernel.client.elf.ElfField;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.client.facets.VisualFacet;
import so.swing.KComboBox;
import so.swing.KTextAreaScroll;

public class KVisualPage extends JPanel {
	/** Hands out new components. */
	public static class Pool {
		public ElfField getElfField() { return new ElfField(); }
		public KComboBox getKComboBox() { return new KComboBox(); }
		public KTextAreaScroll getKTextAreaScroll() { return new KTextAreaScroll(); }
	}

	protected static final Pool POOL = new Pool();
	private final Map<String, DataField> temporary = new HashMap<>();
	private Document document;
	private DataSet attachedDataSet;

	public static Pool getComboBoxPool() { return POOL; }
	public static Pool getTextAreaScrollPool() { return POOL; }

	void attach(Document doc, DataSet row) {
		document = doc;
		attachedDataSet = row;
		initFacets();
		initRules();
	}

	public void initFacets() { }
	public void initRules() { }

	public Document getDocument() { return document; }
	public DataSet getAttachedDataSet() { return attachedDataSet; }
	public DataSet ds(String name) { return (attachedDataSet != null ? attachedDataSet : document).ds(name); }
	public DataField de(String name) { return (attachedDataSet != null ? attachedDataSet : document).de(name); }
	/** A field of the page's own, outside the document. */
	public DataField tmp(String name) { return temporary.computeIfAbsent(name, k -> new DataField()); }

	public void addVisualFacet(VisualFacet facet) { facet.bind(); }
	public void addFacet(JComboBox<?> combo, DataField field, Object format, String history) {
		combo.setEditable(true);
		addVisualFacet(new VisualFacet(field, combo));
	}
	public void addFacet(KTextAreaScroll text, DataField field) { addVisualFacet(new VisualFacet(field, text.getTextArea())); }
}
