// Stand-in for the host framework: where a rule's error message goes.
package so.kernel.core;

public interface MessageDestination {
	void setError(String message);
}
