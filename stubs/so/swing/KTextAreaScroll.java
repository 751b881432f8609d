// Stand-in for the host's text area in a scroll pane.
package so.swing;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class KTextAreaScroll extends JScrollPane {
	private final JTextArea area = new JTextArea();

	public KTextAreaScroll() { setViewportView(area); }

	public JTextArea getTextArea() { return area; }
}
