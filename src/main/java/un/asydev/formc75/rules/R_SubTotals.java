/*
 * Keeps the item data set passed to its constructor. Its apply body is empty, so routing an event
 * to this rule leaves the document unchanged, and the d, doc and vd fields are not assigned here.
 */
package un.asydev.formc75.rules;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asydev.formc75.C_formc75;
import un.asydev.formc75.D_formc75;
import un.asydev.formc75.VD_formc75;

public class R_SubTotals extends Rule implements C_formc75 {
	DataField d;
	D_formc75 doc;
	VD_formc75 vd;
	DataSet itm;

	public R_SubTotals(DataSet itm) { 
		this.itm = itm;
	}

	protected void apply(KernelEvent e) {
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asydev", property);
	}
}
