// Stand-in for the host framework's data tree node: content, original content, enabled flag, last error, rules by event.
package so.kernel.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data implements MessageDestination {
	DataSet parent;
	private Object content, originalContent;
	private boolean enabled = true;
	private String error;
	private final Map<Integer, List<Rule>> rules = new HashMap<>();
	private final List<Runnable> listeners = new ArrayList<>();

	public DataSet getParent() { return parent; }
	public Object getContent() { return content; }
	public String getContentString() { return content == null ? null : String.valueOf(content); }
	public String getString(String whenNull) { return content == null ? whenNull : String.valueOf(content); }
	public void setString(String s) { tryToSetContent(s); }
	public void tryToSetContent(Object c) { content = c; changed(); }
	public void changeOriginalContent() { originalContent = content; }
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean b) { enabled = b; changed(); }
	public String getError() { return error; }
	public void setError(String message) { error = message; changed(); }
	public void setAttachedFinder(Object finder) { }

	/** A user's edit from the screen: sets the content, then runs the DATA_VERIFY rules. */
	public void edit(Object c) {
		error = null;
		tryToSetContent(c);
		fire(new KernelEvent(this, KernelEventConstants.DATA_VERIFY));
	}

	public void addRule(Rule r, int event) { rules.computeIfAbsent(event, k -> new ArrayList<>()).add(r); }
	public void addRule(Rule r, KernelEvent event) { addRule(r, event.getId()); }
	public Map<Integer, List<Rule>> getRules() { return rules; }

	/** Applies the rules registered under the event's id until one consumes it. */
	public void fire(KernelEvent e) {
		for (Rule r : new ArrayList<>(rules.getOrDefault(e.getId(), List.of()))) {
			if (e.isConsumed()) return;
			r.apply(e);
		}
	}

	public void addListener(Runnable l) { listeners.add(l); }
	protected void changed() { new ArrayList<>(listeners).forEach(Runnable::run); }
}
