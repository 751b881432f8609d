// Stand-in for the host framework's data element.
package so.kernel.core;

public class DataField extends Data {
	/** The numbered row (e.g. an invoice) this field sits in, or null. */
	public DataSet getSubDocument() {
		for (DataSet s = getParent(); s != null; s = s.getParent())
			if (s.getParent() instanceof KNumberedSubDataSet) return s;
		return null;
	}
}
