// Stand-in for the host framework's field holder: takes the component that its facet needs, at its own bounds.
package so.kernel.client.elf;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ElfField extends JPanel {
	public ElfField() { super(null); }

	public <T extends JComponent> T set(T c) {
		removeAll();
		add(c);
		c.setBounds(0, 0, getWidth(), getHeight());
		return c;
	}

	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		for (Component c : getComponents()) c.setBounds(0, 0, w, h);
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		for (Component c : getComponents()) c.setEnabled(b);
	}
}
