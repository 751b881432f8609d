// Stand-in for the host's modal message dialogs.
package so.swing;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Forwards each argument unchanged to JOptionPane.showConfirmDialog.
 */
public class KOptionPane {
	public static int showConfirmDialog(Component parent, Object message, String title, int options, int type, Icon icon) {
		return JOptionPane.showConfirmDialog(parent, message, title, options, type, icon);
	}
}
