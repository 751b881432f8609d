/*
 * Looks up a company code on the server and fills the sibling name and address fields from the
 * answer. When the triggering field is enabled and non-blank, apply sends the sibling COD and the
 * document's WDE value as middle event 1031. A result without NAM sets a lookup error, and an
 * exception or a null result sets a system error. A blank field instead re-enables NAM and ADR for
 * manual entry.
 */
package un.asydev.formc75.rules;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.asydev.formc75.C_formc75;
import un.asydev.formc75.D_formc75;

public class R_ChkCmp extends Rule implements C_formc75 {
	private D_formc75 doc;

	public R_ChkCmp(D_formc75 doc) {
		this.doc = doc;
	}

	protected void apply(KernelEvent e) {
		DataField d = e.getDataField();
		DataSet ds = d.getParent();
		if (!d.isEnabled())
				return;
		// Null content and whitespace-only text both count as blank and take the else branch.
		if (d.getContent() != null && !d.getContentString().trim().equals("")) {
			DataSet source = new DataSet();
			source.add("COD");
			source.de("COD").tryToSetContent(ds.de("COD").getContent());
			source.add("DAT");
			source.de("DAT").tryToSetContent(doc.de("WDE").getContent());
			TransactionEvent te = doc.applyMiddleEvent(1031, source);
			if (te.getException() == null && te.getResult() != null) {
				if (te.getResult().de("NAM") == null)
					setError(d, lng("Company code incorrect"));
				else {
					DataSet result = te.getResult();
					ds.de("NAM").tryToSetContent(result.de("NAM").getString(""));
					// Stores the looked-up name as the field's original content before the field
					// is locked against editing.
					ds.de("NAM").changeOriginalContent();
					ds.de("NAM").setEnabled(false);
					ds.de("ADR").tryToSetContent(result.de("ADR").getString(""));
					ds.de("ADR").changeOriginalContent();
					ds.de("ADR").setEnabled(false);
				}
			} else
				setError(d, lng("System error: Server exception in rule un.asyman.Bol.R_ChkCmp"), e);
		} else {
			ds.de("NAM").setEnabled(true);
			ds.de("ADR").setEnabled(true);
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asydev", property);
	}
}
