/*
 * Drives the Swing desktop from tests: opens a declaration through the shared DesktopMain, walks
 * component trees for windows, pages and buttons, reads a page's private widget fields by
 * reflection, and answers modal dialogs from a background thread. answer must be armed before the
 * call that shows the dialog, because showing a modal dialog blocks the caller until it closes.
 */
package un.asydev.formc75;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import so.kernel.client.DesktopMain;
import so.kernel.client.KVisualDocument;
import so.kernel.client.KVisualPage;
import so.kernel.client.elf.ElfField;

/** Test helpers: open a declaration as the desktop does, reach its fields, answer its dialogs. */
final class Desk {
	private Desk() { }

	static KVisualDocument open() { return DesktopMain.sharedInstance().open("un.asydev.formc75.D_formc75"); }

	static D_formc75 doc(KVisualDocument vd) { return (D_formc75)vd.getDocument(); }

	/** The visual documents in the desktop's open windows. */
	static List<KVisualDocument> windows() {
		List<KVisualDocument> open = new ArrayList<>();
		for (JInternalFrame f : all(DesktopMain.sharedInstance(), JInternalFrame.class))
			if (!f.isClosed()) open.addAll(all(f, KVisualDocument.class));
		return open;
	}

	static KVisualPage page(KVisualDocument vd, int form, int page) { return vd.getForms().get(form).getPages().get(page); }

	/** The component bound by the page's private field of that name. */
	static JComponent field(KVisualPage page, String name) throws ReflectiveOperationException {
		java.lang.reflect.Field f = page.getClass().getDeclaredField(name);
		f.setAccessible(true);
		Object c = f.get(page);
		// An ElfField with children yields its first child component; anything else is cast as it
		// is.
		return c instanceof ElfField && ((ElfField)c).getComponentCount() > 0 ? (JComponent)((ElfField)c).getComponent(0) : (JComponent)c;
	}

	/** Types the text and presses Enter. */
	static void type(KVisualPage page, String name, String text) throws ReflectiveOperationException {
		JTextField f = (JTextField)field(page, name);
		f.setText(text);
		// postActionEvent fires the field's action listeners as Enter would.
		f.postActionEvent();
	}

	static void showForm(KVisualDocument vd, int index) { ((JTabbedPane)vd.getComponent(0)).setSelectedIndex(index); }

	/**
	 * Depth-first, and a match is still searched inside, so nested matches are all returned, outer
	 * ones first.
	 */
	static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(all((Container)child, type));
		}
		return found;
	}

	/** Runs the action on the next modal dialog that shows, on the event thread. */
	static void answer(Consumer<Dialog> action) {
		Thread t = new Thread(() -> {
			// Polls every 50 ms up to 400 times, about 20 seconds, then gives up without a sign;
			// an interrupt ends it too.
			for (int i = 0; i < 400; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof Dialog && w.isShowing()) {
						// The first showing Dialog found is taken, and the action runs on the
						// event thread where Swing components must be touched.
						SwingUtilities.invokeLater(() -> action.accept((Dialog)w));
						return;
					}
				try {
					Thread.sleep(50);
				} catch (InterruptedException x) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	static void press(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (text.equals(b.getText())) {
				b.doClick();
				return;
			}
		throw new AssertionError("no button " + text);
	}
}
