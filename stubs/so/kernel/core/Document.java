// Stand-in for the host framework's document: status, operation class, enabled operations, middle events.
package so.kernel.core;

import java.util.HashMap;
import java.util.Map;

public class Document extends DataSet {
	private String status, operationClassName = "New";
	private final Map<Integer, Boolean> enabledOperations = new HashMap<>();

	public String getDocumentStatus() { return status; }
	public void setDocumentStatus(String s) { status = s; }
	public String getOperationClassName() { return operationClassName; }
	public void setOperationClassName(String s) { operationClassName = s; }

	public void setEnabledOperationEvent(int event, boolean b) {
		enabledOperations.put(event, b);
		changed();
	}
	public boolean isEnabledOperationEvent(int event) { return enabledOperations.getOrDefault(event, true); }

	/** Sends a request to the server and returns its answer. */
	public TransactionEvent applyMiddleEvent(int event, DataSet source) { return Server.apply(event, source); }
}
