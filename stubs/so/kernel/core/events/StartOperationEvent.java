// Stand-in for the host framework: asks the host to start an operation (e.g. "Create") on a document class.
package so.kernel.core.events;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;

public class StartOperationEvent extends KernelEvent {
	private final String documentClass;

	public StartOperationEvent(Document doc, String documentClass, String operation) {
		super(doc, KernelEventConstants.START_OPERATION);
		this.documentClass = documentClass;
	}

	public String getDocumentClass() { return documentClass; }
}
