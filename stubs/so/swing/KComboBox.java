// Stand-in for the host's combo box.
package so.swing;

import javax.swing.JComboBox;

public class KComboBox extends JComboBox<Object> {
}
