// Stand-in for the host framework's facet: binds a text component, check box or combo box to a data field both ways.
package so.kernel.core.client.facets;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

import so.kernel.client.DesktopMain;
import so.kernel.core.DataField;

public class VisualFacet {
	protected final DataField field;
	protected final JComponent component;
	private Border border;
	private boolean enabled = true, showing;

	public VisualFacet(DataField field, JComponent component) {
		this.field = field;
		this.component = component;
	}

	/** Shows the field now and on each change, and hands each user edit to the field. */
	public void bind() {
		border = component.getBorder();
		field.addListener(this::show);
		show();
		if (component instanceof JTextComponent) {
			component.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) { commit(((JTextComponent)component).getText()); }
			});
			if (component instanceof JTextField)
				((JTextField)component).addActionListener(e -> commit(((JTextField)component).getText()));
		} else if (component instanceof AbstractButton) {
			((AbstractButton)component).addActionListener(e -> commit(((AbstractButton)component).isSelected()));
		} else if (component instanceof JComboBox) {
			((JComboBox<?>)component).addActionListener(e -> commit(((JComboBox<?>)component).getSelectedItem()));
		}
	}

	private void commit(Object value) {
		if (showing) return;
		String v = value == null ? "" : value.toString();
		if (!v.equals(field.getString(""))) field.edit(v.isEmpty() && !(value instanceof Boolean) ? null : value);
	}

	private void show() {
		showing = true;
		String v = field.getString("");
		if (component instanceof JTextComponent && !v.equals(((JTextComponent)component).getText()))
			((JTextComponent)component).setText(v);
		else if (component instanceof AbstractButton)
			((AbstractButton)component).setSelected(Boolean.parseBoolean(v));
		else if (component instanceof JComboBox)
			((JComboBox<?>)component).setSelectedItem(field.getContent());
		showing = false;
		if (field.isEnabled() != enabled) component.setEnabled(enabled = field.isEnabled());
		String error = field.getError();
		component.setBorder(error == null ? border : BorderFactory.createLineBorder(Color.RED, 2));
		component.setToolTipText(error);
		if (error != null) DesktopMain.sharedInstance().status(error);
	}
}
