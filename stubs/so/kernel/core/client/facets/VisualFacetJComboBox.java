// Stand-in for the host framework's combo box facet: offers the given values for the field.
package so.kernel.core.client.facets;

import javax.swing.DefaultComboBoxModel;

import so.kernel.core.DataField;
import so.swing.KComboBox;

public class VisualFacetJComboBox extends VisualFacet {
	public VisualFacetJComboBox(DataField field, KComboBox combo, boolean editable, String[] values) {
		super(field, combo);
		combo.setModel(new DefaultComboBoxModel<Object>(values));
		combo.setEditable(editable);
	}
}
