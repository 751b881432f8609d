// Stand-in for the host framework's data segment: named children, created by seg/add.
package so.kernel.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataSet extends Data {
	private final Map<String, Data> children = new LinkedHashMap<>();

	public Map<String, Data> getChildren() { return children; }
	public DataField de(String name) { Data d = children.get(name); return d instanceof DataField ? (DataField)d : null; }
	public DataSet ds(String name) { Data d = children.get(name); return d instanceof DataSet ? (DataSet)d : null; }
	public DataField add(String name) { return add(name, new DataField()); }
	public DataSet seg(String name) { return add(name, new DataSet()); }
	public <T extends Data> T add(String name, T d) {
		d.parent = this;
		children.put(name, d);
		return d;
	}

	public int getRankOfDocument() {
		return getParent() instanceof KNumberedSubDataSet ? ((KNumberedSubDataSet)getParent()).rows.indexOf(this) + 1 : 0;
	}
}
