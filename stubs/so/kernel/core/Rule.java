// Stand-in for the host framework's rule: applied when the event it is registered under is fired.
package so.kernel.core;

public abstract class Rule {
	protected abstract void apply(KernelEvent e);

	protected void setError(MessageDestination md, String message) { md.setError(message); }
	protected void setError(MessageDestination md, String message, KernelEvent e) { md.setError(message); }
	protected void setError(MessageDestination md, String message, int event) { md.setError(message); }

	protected MessageDestination getList(MessageDestination[] list) {
		return message -> { for (MessageDestination md : list) md.setError(message); };
	}
}
