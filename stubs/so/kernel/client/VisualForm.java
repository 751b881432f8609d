// Stand-in for the host framework's form: one tab of the visual document, holding its page in a scroll pane.
package so.kernel.client;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class VisualForm extends JPanel {
	protected final List<KVisualPage> pages = new ArrayList<>();
	KVisualDocument visualDocument;

	public VisualForm() { super(new BorderLayout()); }

	public void initializePages() { }

	public void addPage(KVisualPage page) {
		page.attach(visualDocument.getDocument(), null);
		pages.add(page);
		add(new JScrollPane(page));
	}

	public List<KVisualPage> getPages() { return pages; }
	public KVisualPage getSelectedPage() { return pages.isEmpty() ? null : pages.get(0); }
}
