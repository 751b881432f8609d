/*
 * Asks to delete the invoice item shown on the selected page and fires event 1037 for it. The item
 * comes from the view's selected dynamic form and page. An item whose net amount and IVR are both
 * null is removed at once; otherwise the user must confirm first. Events for a different document
 * than the view's are rejected with a logged error.
 */
package un.asydev.formc75.rules;

import java.text.MessageFormat;

import javax.swing.JOptionPane;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.KVisualDynamicForm;
import so.kernel.client.KVisualPage;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.swing.KOptionPane;
import so.util.DebugOutput;

import un.asydev.formc75.C_formc75;
import un.asydev.formc75.DS_Itm;
import un.asydev.formc75.D_formc75;
import un.asydev.formc75.VD_formc75;

public class R_Page_Delete extends Rule implements C_formc75 {
	private VD_formc75 vd;
 
	public R_Page_Delete(VD_formc75 vd) {
		this.vd = vd;
	}

	public void apply(KernelEvent e) {
		if (e.getData() instanceof D_formc75) {
			D_formc75 doc = (D_formc75)e.getData();
			// The document in the event must be the one this view displays; otherwise the selected
			// page could belong to another document.
			if (doc != vd.getDocument()) {
				DebugOutput.error("The rule has been added to a doc that is not attached to given skin");
				return;
			}
			KVisualDynamicForm vf = (KVisualDynamicForm)vd.getSelectedForm();
			KVisualPage vp = vf.getSelectedPage();
			DS_Itm itm = (DS_Itm)vp.getAttachedDataSet();
			// A page with no attached item set, such as a non-item page, ends the rule without
			// deleting anything.
			if (itm == null)
				return;
			int itmNbr = itm.getRankOfDocument();
			String amount = itm.ds("NET").de("AMT").getContentString();
			String ivr = itm.de("IVR").getContentString();
			// Only when both content strings are null is the row treated as empty; any value in
			// either one leads to the confirmation.
			if (amount == null && ivr == null) {
				doDelete(doc, itm);
			} else {
				// The item's rank fills {0}; for rank 3 the question reads "Do you want to delete
				// invoice #3?".
				MessageFormat formater = new MessageFormat(lng("Do you want to delete invoice #{0}?"));
				int answer = KOptionPane.showConfirmDialog(
								DesktopMain.sharedInstance(),
								formater.format(new Object[] { itmNbr }),
								lng("Confirmation"),
								JOptionPane.YES_NO_OPTION, 
								JOptionPane.QUESTION_MESSAGE, null);
				if (answer == JOptionPane.YES_OPTION)
					doDelete(doc, itm);
			}
		}
	}

	private void doDelete(D_formc75 doc, DS_Itm itm) {
		// The item set is the event's source, so the handler for 1037 knows which row to remove.
		doc.fire(new KernelEvent(itm, 1037));
	}

	public static String lng(String property) {
		return IntlObj.createMessage("asydev", property);
	}
}
