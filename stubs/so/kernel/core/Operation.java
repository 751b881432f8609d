// Stand-in for the host framework: a server transaction's number and name.
package so.kernel.core;

public class Operation {
	private final int id;
	private final String humanName;

	public Operation(int id, String humanName) {
		this.id = id;
		this.humanName = humanName;
	}

	public int getID() { return id; }
	public String getHumanName() { return humanName; }
}
