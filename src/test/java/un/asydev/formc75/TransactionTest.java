/*
 * Runs Store and Register through the desktop's bar buttons and answers the end-of-transaction
 * dialog that follows, keeping the text of its labels in messages. Each test first builds a
 * declaration with one invoice through withInvoice, then checks invoice uniqueness against a
 * stored declaration, the prints, mails and reopened copy of a registration, or the
 * close-and-create-new path.
 */
package un.asydev.formc75;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.Test;

import so.kernel.client.KVisualDocument;
import so.kernel.client.KVisualPage;
import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;

public class TransactionTest {
	/**
	 * JUnit makes a new instance for each test method, so each test starts with an empty list.
	 */
	private final List<String> messages = new ArrayList<>();

	/** Presses the bar's button; the end-of-transaction dialog is answered with the button given. */
	private void transaction(KVisualDocument vd, String operation, String answer, boolean printAndMail) {
		Desk.answer(d -> {
			Desk.all(d, JLabel.class).forEach(l -> messages.add(l.getText()));
			if (printAndMail) {
				// With printAndMail every checkbox is toggled and the first combo gets the address
				// before the answer button is pressed.
				Desk.all(d, JCheckBox.class).forEach(JCheckBox::doClick);
				Desk.all(d, JComboBox.class).get(0).setSelectedItem("boss@example.org");
			}
			Desk.press(d, answer);
		});
		// The document panel's parent is the internal frame's content pane, which also holds the
		// operations bar, so the button is found there by its text.
		Desk.press(vd.getParent(), operation);
	}

	private static KVisualDocument withInvoice(String seller, String number) throws Exception {
		KVisualDocument vd = Desk.open();
		KVisualPage page = Desk.page(vd, 0, 0);
		Desk.type(page, "Fld_SelName", seller);
		Desk.type(page, "Fld_BuyCod", "C002");
		Desk.showForm(vd, 1);
		Desk.doc(vd).fire(new KernelEvent(Desk.doc(vd), 1038));
		Desk.type(vd.getSelectedForm().getSelectedPage(), "Fld_InvDat", "01/02/2026");
		Desk.type(vd.getSelectedForm().getSelectedPage(), "Fld_InvNbr", number);
		return vd;
	}

	private static long files(String folder) throws Exception {
		File dir = new File(folder);
		// A folder not made yet counts as empty, so before-and-after counts still work on a first
		// run.
		return dir.exists() ? Files.list(dir.toPath()).count() : 0;
	}

	/**
	 * A second declaration with the same seller and invoice number is expected to carry the same
	 * error on the seller name and on the invoice; changing the number to U-2 clears it on the
	 * invoice.
	 */
	@Test
	public void invoiceOfAStoredDeclarationIsNotUniqueOnANewOne() throws Exception {
		KVisualDocument stored = withInvoice("Unique Seller", "U-1");
		transaction(stored, "Store", "Keep open", false);
		assertTrue(messages.contains("Store is done."));

		KVisualDocument vd = withInvoice("Unique Seller", "U-1");
		String refused = "Invoice number not unique for this Declaration";
		DataField invoice = ((KNumberedSubDataSet)Desk.doc(vd).ds("ITM")).getDocument(1).de("IVR");
		assertEquals(refused, Desk.doc(vd).ds("IDE").ds("SEL").de("NAM").getError());
		assertEquals(refused, invoice.getError());
		Desk.type(vd.getSelectedForm().getSelectedPage(), "Fld_InvNbr", "U-2");
		assertNull(invoice.getError());
	}

	@Test
	public void registerPrintsMailsAndShowsTheStamp() throws Exception {
		KVisualDocument vd = withInvoice("Register Seller", "R-1");
		List<KVisualDocument> before = Desk.windows();
		// Counted before registering, so files left by earlier runs don't upset the expected two
		// prints and two mails.
		long prints = files("target/print"), mails = files("target/outbox");
		transaction(vd, "Register", "Keep open", true);
		String year = Desk.doc(vd).ds("IDE").ds("REG").de("YEA").getString("");
		String number = Desk.doc(vd).ds("IDE").ds("REG").de("NBR").getString("");
		assertTrue(messages.contains("Register is done. " + year + "/" + number));
		assertEquals("two pages printed", prints + 2, files("target/print"));
		assertEquals("to the destinee and to the user", mails + 2, files("target/outbox"));
		String outbox = "";
		for (Path mail : Files.list(Path.of("target/outbox")).toArray(Path[]::new))
			outbox += Files.readString(mail);
		assertTrue(outbox.contains("To: boss@example.org\nSubject: Declaration of value Document: Register is done. " + year + "/" + number));
		assertTrue(outbox.contains("To: jdoe\nSubject: Document registration: " + year + " " + number));

		// After a transaction DesktopMain closes the window and opens the document again as the
		// server holds it, so exactly one new window is expected, with Registered status.
		List<KVisualDocument> shown = Desk.windows();
		shown.removeAll(before);
		assertEquals(1, shown.size());
		assertEquals("Registered", shown.get(0).getDocument().getDocumentStatus());
		assertEquals(number, Desk.doc(shown.get(0)).ds("IDE").ds("REG").de("NBR").getContent());
		assertTrue(Desk.all(Desk.page(shown.get(0), 0, 0), JLabel.class).stream().anyMatch(l -> l.getIcon() instanceof ImageIcon
				&& "img/registered.png".equals(((ImageIcon)l.getIcon()).getDescription())));
	}

	@Test
	public void closeAndCreateNew() throws Exception {
		KVisualDocument vd = withInvoice("Closing Seller", "C-1");
		List<KVisualDocument> before = Desk.windows();
		transaction(vd, "Store", "Close and create new", false);
		List<KVisualDocument> created = Desk.windows();
		assertFalse(created.contains(vd));
		created.removeAll(before);
		assertEquals(1, created.size());
		assertEquals("New", created.get(0).getDocument().getOperationClassName());
		assertEquals(0, ((KNumberedSubDataSet)Desk.doc(created.get(0)).ds("ITM")).countDocuments());
	}
}
