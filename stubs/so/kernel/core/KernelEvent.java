// Stand-in for the host framework's event: an id and its data (also its source).
package so.kernel.core;

public class KernelEvent {
	private final Object data;
	private final int id;
	private boolean consumed;

	public KernelEvent(int id) { this(null, id); }
	public KernelEvent(Object data, int id) {
		this.data = data;
		this.id = id;
	}

	public int getId() { return id; }
	public Object getData() { return data; }
	public Object getSource() { return data; }
	public DataField getDataField() { return (DataField)data; }
	public void consume() { consumed = true; }
	public boolean isConsumed() { return consumed; }
}
