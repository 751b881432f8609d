// Stand-in for the host framework's numbered form: one page per row of its numbered set; its two events add a row and remove one.
package so.kernel.client;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;

public abstract class KVisualFormWithNumberedPages extends KVisualDynamicForm {
	private final String label, setName;
	private final int newEvent, deleteEvent;
	private KNumberedSubDataSet rows;

	protected KVisualFormWithNumberedPages(String label, String setName, int newEvent, int deleteEvent) {
		this.label = label;
		this.setName = setName;
		this.newEvent = newEvent;
		this.deleteEvent = deleteEvent;
	}

	public abstract KVisualPage getVisualPage(int pageIndex);

	public void initializePages() {
		Document doc = visualDocument.getDocument();
		rows = (KNumberedSubDataSet)doc.ds(setName);
		doc.addRule(DesktopMain.rule(e -> {
			rows.addDocument();
			tabs.setSelectedIndex(tabs.getTabCount() - 1);
		}), newEvent);
		doc.addRule(DesktopMain.rule(e -> rows.removeDocument((DataSet)e.getData())), deleteEvent);
		rows.addListener(this::showRows);
		showRows();
	}

	/** Drops the pages of removed rows, adds one for each new row, and renumbers the tabs. */
	private void showRows() {
		for (int i = pages.size() - 1; i >= 0; i--)
			if (pages.get(i).getAttachedDataSet().getRankOfDocument() == 0) {
				pages.remove(i);
				tabs.removeTabAt(i);
			}
		for (int rank = pages.size() + 1; rank <= rows.countDocuments(); rank++) {
			KVisualPage page = getVisualPage(rank - 1);
			page.attach(visualDocument.getDocument(), rows.getDocument(rank));
			addPage(page, "");
		}
		for (int i = 0; i < pages.size(); i++) tabs.setTitleAt(i, label + " " + (i + 1));
	}
}
