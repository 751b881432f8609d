// Stand-in for the host framework's form with several pages, one tab each.
package so.kernel.client;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class KVisualDynamicForm extends VisualForm {
	protected final JTabbedPane tabs = new JTabbedPane();

	public KVisualDynamicForm() { add(tabs); }

	protected void addPage(KVisualPage page, String title) {
		pages.add(page);
		tabs.addTab(title, new JScrollPane(page));
	}

	public KVisualPage getSelectedPage() {
		int i = tabs.getSelectedIndex();
		return i < 0 ? null : pages.get(i);
	}
}
