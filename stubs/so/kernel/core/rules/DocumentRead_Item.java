// Stand-in for the host framework: a stored document found by the server, with its keys.
package so.kernel.core.rules;

import so.kernel.core.DataSet;

public class DocumentRead_Item {
	private final DataSet keys;

	public DocumentRead_Item(DataSet keys) { this.keys = keys; }

	public DataSet getDataSet() { return keys; }
}
