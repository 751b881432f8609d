/*
 * Turns a request carrying a D_formc75 into kernel event 1036 fired on that document. Data of any
 * other type is ignored.
 */
package un.asydev.formc75.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asydev.formc75.C_formc75;
import un.asydev.formc75.D_formc75;

public class R_Page_New extends Rule implements C_formc75 {
	public void apply(KernelEvent e) {
		if (e.getData() instanceof D_formc75) {
			D_formc75 doc = (D_formc75)e.getData();
			doc.fire(new KernelEvent(1036));
		}
	}
}
