// Stand-in for the host framework: fired on the document when one of its forms is shown.
package so.kernel.core.events.client;

import so.kernel.client.VisualForm;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;

public class GUIFormGainFocusEvent extends KernelEvent {
	private final VisualForm form;

	public GUIFormGainFocusEvent(Document doc, VisualForm form) {
		super(doc, KernelEventConstants.GUI_FORM_GAIN_FOCUS);
		this.form = form;
	}

	public VisualForm getForm() { return form; }
}
