// Stand-in for the host client's desktop: signs the user in from the settings (no password, no check), opens documents, runs operations and the server's transactions.
package so.kernel.client;

import java.awt.BorderLayout;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Operation;
import so.kernel.core.Rule;
import so.kernel.core.Server;
import so.kernel.core.TransactionEvent;
import so.kernel.core.events.OperationDoneEvent;
import so.kernel.core.events.SendMailEvent;
import so.kernel.core.events.StartOperationEvent;
import un.globalConfig.util.GlobalConfigUtilities;

public class DesktopMain extends JFrame {
	private static DesktopMain instance;
	private final JDesktopPane desktop = new JDesktopPane();
	private final JLabel status = new JLabel(" ");
	private final Map<Document, JInternalFrame> windows = new HashMap<>();

	private DesktopMain() {
		super("Desktop - " + getUserName());
		add(desktop);
		add(status, BorderLayout.SOUTH);
		setSize(1100, 800);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	public static synchronized DesktopMain sharedInstance() {
		if (instance == null) instance = new DesktopMain();
		return instance;
	}

	public static String getUserName() { return GlobalConfigUtilities.getProperty("User.Name"); }
	public static String getUserId() { return GlobalConfigUtilities.getProperty("User.Id"); }
	public void status(String message) { status.setText(message); }

	/** Starts the desktop and creates a new document of the class named by the first argument. */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			sharedInstance().setVisible(true);
			sharedInstance().open(args[0]);
		});
	}

	static Rule rule(Consumer<KernelEvent> action) {
		return new Rule() {
			protected void apply(KernelEvent e) { action.accept(e); }
		};
	}

	/** "Create": a new document of the class, with its VD_ and DC_ classes found by the naming convention. */
	public KVisualDocument open(String documentClass) { return open(documentClass, null); }

	private KVisualDocument open(String documentClass, Document shownAgain) {
		try {
			Document doc = (Document)Class.forName(documentClass).getConstructor().newInstance();
			if (shownAgain != null) Server.reload(shownAgain, doc);
			DataSet user = new DataSet();
			user.tryToSetContent(getUserId());
			TransactionEvent te = doc.applyMiddleEvent(1041, user);
			if (te.getResult() != null && te.getResult().de("OWNERS") != null)
				doc.de("USR_OWNER").tryToSetContent(te.getResult().de("OWNERS").getContent());
			String pkg = documentClass.substring(0, documentClass.lastIndexOf('.') + 1);
			String name = documentClass.substring(pkg.length() + 2);
			KVisualDocument vd = (KVisualDocument)Class.forName(pkg + "VD_" + name).getConstructor().newInstance();
			Object dc = Class.forName(pkg + "DC_" + name).getConstructor().newInstance();
			vd.setDocument(doc);
			Method rules = dc.getClass().getDeclaredMethod("initRules", doc.getClass());
			rules.setAccessible(true);
			rules.invoke(dc, doc);
			rules = dc.getClass().getDeclaredMethod("initRules", doc.getClass(), vd.getClass());
			rules.setAccessible(true);
			rules.invoke(dc, doc, vd);
			JInternalFrame window = new JInternalFrame(vd.getTitle(), true, true, true, true);
			window.add(operationsBar(doc), BorderLayout.NORTH);
			doc.addRule(rule(e -> close((Document)e.getData())), KernelEventConstants.DO_CLOSE);
			doc.addRule(rule(e -> open(((StartOperationEvent)e).getDocumentClass())), KernelEventConstants.START_OPERATION);
			doc.addRule(rule(e -> {
				try {
					status("Mail written: " + ((SendMailEvent)e).send());
				} catch (IOException x) {
					status(x.toString());
				}
			}), KernelEventConstants.SEND_MAIL);
			vd.initializeForms();
			window.add(vd);
			window.pack();
			desktop.add(window);
			window.setVisible(true);
			window.setMaximum(true);
			windows.put(doc, window);
			return vd;
		} catch (ReflectiveOperationException | PropertyVetoException x) {
			throw new IllegalStateException(x);
		}
	}

	private void close(Document doc) {
		JInternalFrame window = windows.remove(doc);
		if (window != null) window.dispose();
	}

	/** A button for each operation event the document has a rule for, then the server's transactions. */
	private JToolBar operationsBar(Document doc) {
		JToolBar bar = new JToolBar();
		for (int event : new TreeSet<>(doc.getRules().keySet())) {
			if (event < 1000) continue;
			JButton b = new JButton(event + " " + doc.getRules().get(event).get(0).getClass().getSimpleName());
			b.addActionListener(e -> doc.fire(new KernelEvent(doc, event)));
			doc.addListener(() -> b.setEnabled(doc.isEnabledOperationEvent(event)));
			bar.add(b);
		}
		for (boolean register : new boolean[] { false, true }) {
			JButton b = new JButton(register ? "Register" : "Store");
			b.addActionListener(e -> transaction(doc, register));
			bar.add(b);
		}
		return bar;
	}

	/** Stores or registers the document on the server, then shows it again as the server holds it, unless it was closed. */
	private void transaction(Document doc, boolean register) {
		int id = !register ? 280 : "New".equals(doc.getOperationClassName()) ? 279 : 282;
		String done = register ? "Registered" : "Stored";
		Operation operation = new Operation(id, register ? "Register" : "Store");
		OperationDoneEvent event = new OperationDoneEvent(doc, operation, Server.commit(doc, register));
		doc.setDocumentStatus(done);
		doc.setOperationClassName(done);
		doc.fire(event);
		if (windows.containsKey(doc)) {
			close(doc);
			open(doc.getClass().getName(), doc);
		}
	}
}
