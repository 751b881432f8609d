/*
 * Enables operation events 1038 and 1039 while an item form (VF_formc75_itm) has focus and
 * disables them when any other form gains focus. The event's source is taken as the document whose
 * operations are toggled, so this rule expects GUIFormGainFocusEvent instances only.
 */
package un.asydev.formc75.rules;

import so.kernel.client.VisualForm;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.client.GUIFormGainFocusEvent;

import un.asydev.formc75.C_formc75;
import un.asydev.formc75.VF_formc75_itm;

public class R_ManageItmVisualEvents extends Rule implements C_formc75 {

	public void apply(KernelEvent e) {
		GUIFormGainFocusEvent ev = (GUIFormGainFocusEvent) e;
		Document doc = (Document)ev.getSource();
		VisualForm vf = ev.getForm(); 
		if (vf instanceof VF_formc75_itm) {
			doc.setEnabledOperationEvent(1038, true);
			doc.setEnabledOperationEvent(1039, true);
			}
		else {
			doc.setEnabledOperationEvent(1038, false);
			doc.setEnabledOperationEvent(1039, false);
			}

	}

}
