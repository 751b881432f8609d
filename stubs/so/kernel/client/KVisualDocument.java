// Stand-in for the host framework's visual document: its forms as tabs; showing a form fires GUIFormGainFocusEvent.
package so.kernel.client;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import so.kernel.core.Document;
import so.kernel.core.events.client.GUIFormGainFocusEvent;

public class KVisualDocument extends JPanel {
	private final JTabbedPane forms = new JTabbedPane();
	private final List<VisualForm> formList = new ArrayList<>();
	private Document document;
	private String title;

	public KVisualDocument() {
		super(new BorderLayout());
		add(forms);
		forms.addChangeListener(e -> document.fire(new GUIFormGainFocusEvent(document, getSelectedForm())));
	}

	public void initializeForms() { }

	public void addForm(VisualForm form) {
		form.visualDocument = this;
		form.initializePages();
		formList.add(form);
		forms.addTab(form.getName(), form);
	}

	public List<VisualForm> getForms() { return formList; }
	public VisualForm getSelectedForm() { return (VisualForm)forms.getSelectedComponent(); }
	public Document getDocument() { return document; }
	public void setDocument(Document doc) { document = doc; }
	public String getTitle() { return title; }
	public void setTitle(String t) { title = t; }
	public static Object fmt_ANY35() { return "ANY35"; }
}
