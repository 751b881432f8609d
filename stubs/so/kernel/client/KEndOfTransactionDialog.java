// Stand-in for the host framework's end-of-transaction dialog: modal; its buttons give option 1 (close), 4 (close and create new) or 0 (keep open).
package so.kernel.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class KEndOfTransactionDialog {
	private final JDialog dialog;
	private final JPanel selection = new JPanel(new GridLayout(0, 1));
	private int option;

	public KEndOfTransactionDialog(Frame owner, String message, JLabel info) {
		dialog = new JDialog(owner, "End of transaction", true);
		JPanel top = new JPanel(new GridLayout(0, 1));
		top.add(new JLabel(message));
		top.add(info);
		JPanel buttons = new JPanel();
		String[] names = { "Close", "Close and create new", "Keep open" };
		int[] options = { 1, 4, 0 };
		for (int i = 0; i < names.length; i++) {
			int o = options[i];
			JButton b = new JButton(names[i]);
			b.addActionListener(e -> { option = o; dialog.dispose(); });
			buttons.add(b);
		}
		dialog.add(top, BorderLayout.NORTH);
		dialog.add(selection);
		dialog.add(buttons, BorderLayout.SOUTH);
	}

	public void addSelectionComponent(Component c) { selection.add(c); }
	public int getOption() { return option; }

	public void show() {
		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.setVisible(true);
	}
}
