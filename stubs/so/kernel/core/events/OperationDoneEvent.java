// Stand-in for the host framework: fired by the host once the server has done a transaction.
package so.kernel.core.events;

import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Operation;

public class OperationDoneEvent extends KernelEvent {
	private final Operation operation;
	private final CommitedServerEvent serverEvent;

	public OperationDoneEvent(Document doc, Operation operation, CommitedServerEvent serverEvent) {
		super(doc, KernelEventConstants.OPERATION_DONE);
		this.operation = operation;
		this.serverEvent = serverEvent;
	}

	public Operation getFinalAction() { return operation; }
	public CommitedServerEvent getServerEvent() { return serverEvent; }
	public Document getDocument() { return (Document)getData(); }
}
