// Stand-in for the host framework's page template: components at fixed bounds, and facets that fill an ElfField with the component they need.
package un.adtcommons.client.visual;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import so.kernel.client.KVisualPage;
import so.kernel.client.elf.ElfField;
import so.kernel.core.DataField;
import so.kernel.core.client.facets.VisualFacet;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.swing.KComboBox;

/**
 * Places components at absolute bounds with no layout manager, and turns each facet call into a
 * VisualFacet over a plain Swing control set into the given ElfField; the bundle, format, kind and
 * history arguments go unused here.
 */
public abstract class AWVisualTemplate extends KVisualPage {
	protected final Pool elfFieldPool = POOL;

	protected AWVisualTemplate(String bundle, int width, int height) {
		setLayout(null);
		setPreferredSize(new Dimension(width, height));
	}

	public abstract void initVisualControls();
	protected void initVisualControlsI18n() { initVisualControls(); }

	public void add(int x, int y, int w, int h, String text) {
		JLabel label = new JLabel(text);
		label.setFont(label.getFont().deriveFont(Font.PLAIN));
		add(x, y, w, h, label, null);
	}
	public void add(int x, int y, int w, int h, JComponent c, String label) {
		c.setName(label);
		c.setBounds(x, y, w, h);
		add(c);
	}
	public void addImage(int x, int y, Icon icon) {
		JLabel image = new JLabel(icon);
		image.setBounds(x, y, icon.getIconWidth(), icon.getIconHeight());
		add(image, 0);
	}

	private static JComponent text(JComponent c) { return c instanceof ElfField ? ((ElfField)c).set(new JTextField()) : c; }
	public void addFacetText(JComponent c, DataField field, String format) { addVisualFacet(new VisualFacet(field, text(c))); }
	public void addFacetDate(JComponent c, DataField field, String format) { addFacetText(c, field, format); }
	public void addFacetTextHistory(JComponent c, DataField field, String kind, String history) { addFacetText(c, field, kind); }
	public void addFacetMemo(ElfField c, DataField field, String format) { addFacet(c.set(POOL.getKTextAreaScroll()), field); }
	public void addFacetCheckBox(ElfField c, DataField field) { addVisualFacet(new VisualFacet(field, c.set(new JCheckBox()))); }

	/** A combo of the table's codes, each shown with its name. */
	public void addFacetHistorize(ElfField c, DataField field, Map<String, String> table, String history) {
		KComboBox box = c.set(POOL.getKComboBox());
		box.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList<?> l, Object v, int i, boolean s, boolean f) {
				return super.getListCellRendererComponent(l, v == null ? "" : v + " " + table.get(v), i, s, f);
			}
		});
		addVisualFacet(new VisualFacetJComboBox(field, box, false, table.keySet().toArray(new String[0])));
	}
}
