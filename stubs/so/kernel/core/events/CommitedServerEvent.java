// Stand-in for the host framework: the server's answer to a committed transaction (e.g. REG keys).
package so.kernel.core.events;

import so.kernel.core.DataSet;
import so.kernel.core.TransactionEvent;

public class CommitedServerEvent extends TransactionEvent {
	public CommitedServerEvent(DataSet data) { super(data, null); }

	public DataSet getDataSet() { return getResult(); }
}
