// Stand-in for the host framework's numbered set of rows (1-based ranks, renumbered on removal).
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class KNumberedSubDataSet extends DataSet {
	final List<DataSet> rows = new ArrayList<>();
	private final Supplier<? extends DataSet> factory;
	private final DataSet template;

	public KNumberedSubDataSet(Supplier<? extends DataSet> factory) {
		this.factory = factory;
		template = factory.get();
	}

	/** Rules added on the template's fields are given to every new row. */
	public DataSet getTemplate() { return template; }
	public int countDocuments() { return rows.size(); }
	public DataSet getDocument(int rank) { return rows.get(rank - 1); }

	public DataSet addDocument() {
		DataSet row = factory.get();
		row.parent = this;
		for (Map.Entry<String, Data> c : template.getChildren().entrySet())
			for (Map.Entry<Integer, List<Rule>> r : c.getValue().getRules().entrySet())
				r.getValue().forEach(rule -> row.getChildren().get(c.getKey()).addRule(rule, r.getKey()));
		rows.add(row);
		changed();
		return row;
	}

	public void removeDocument(DataSet row) {
		rows.remove(row);
		changed();
	}
}
