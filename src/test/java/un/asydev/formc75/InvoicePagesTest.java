/*
 * Exercises the numbered Item form by firing operation events straight at the document, as a bar
 * button would: the tests expect 1038 to add an invoice row, 1039 to delete the selected one, 1334
 * to export to XML and 1324 to import. Dialogs that these raise are answered through Desk.answer,
 * armed before each fire.
 */
package un.asydev.formc75;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;

import org.junit.Test;

import so.kernel.client.KVisualDocument;
import so.kernel.client.VisualForm;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;

public class InvoicePagesTest {

	private static KNumberedSubDataSet invoices(KVisualDocument vd) { return (KNumberedSubDataSet)Desk.doc(vd).ds("ITM"); }

	private static void operation(KVisualDocument vd, int event) { Desk.doc(vd).fire(new KernelEvent(Desk.doc(vd), event)); }

	/**
	 * The two events are expected enabled only while form 1 is shown; each tab change fires the
	 * focus event.
	 */
	@Test
	public void newAndDeleteOnlyWhileTheItemFormHasFocus() {
		KVisualDocument vd = Desk.open();
		assertFalse(Desk.doc(vd).isEnabledOperationEvent(1038));
		Desk.showForm(vd, 1);
		assertTrue(Desk.doc(vd).isEnabledOperationEvent(1038));
		assertTrue(Desk.doc(vd).isEnabledOperationEvent(1039));
		Desk.showForm(vd, 0);
		assertFalse(Desk.doc(vd).isEnabledOperationEvent(1039));
	}

	@Test
	public void addAndDeleteInvoicePages() throws Exception {
		KVisualDocument vd = Desk.open();
		Desk.showForm(vd, 1);
		VisualForm items = vd.getSelectedForm();
		for (int i = 1; i <= 3; i++) {
			operation(vd, 1038);
			assertEquals(i, invoices(vd).countDocuments());
			// Ranks start at 1, so the page of the i-th new row reports rank i.
			assertEquals(i, items.getSelectedPage().getAttachedDataSet().getRankOfDocument());
			Desk.type(items.getSelectedPage(), "Fld_InvNbr", "INV-" + i);
		}
		((javax.swing.JTabbedPane)Desk.all(items, javax.swing.JTabbedPane.class).get(0)).setSelectedIndex(1);
		Desk.answer(d -> Desk.press(d, "No"));
		operation(vd, 1039);
		assertEquals(3, invoices(vd).countDocuments());
		Desk.answer(d -> Desk.press(d, "Yes"));
		operation(vd, 1039);
		assertEquals(2, invoices(vd).countDocuments());
		assertEquals(2, items.getPages().size());
		assertEquals("INV-3", invoices(vd).getDocument(2).de("IVR").getContent());
		assertEquals(2, items.getPages().get(1).getAttachedDataSet().getRankOfDocument());

		// A row with nothing typed is expected to go without a confirmation, so no answer is armed
		// and the count is back to 2.
		operation(vd, 1038);
		operation(vd, 1039);
		assertEquals("an empty invoice goes without asking", 2, invoices(vd).countDocuments());
	}

	@Test
	public void exportAndImportXml() throws Exception {
		KVisualDocument vd = Desk.open();
		Desk.doc(vd).ds("IDE").ds("SEL").de("NAM").tryToSetContent("Exporter & Co");
		Desk.doc(vd).ds("IDE").de("Y7A").tryToSetContent(true);
		Desk.showForm(vd, 1);
		for (String number : new String[] { "X-1", "X-2" }) {
			operation(vd, 1038);
			Desk.type(vd.getSelectedForm().getSelectedPage(), "Fld_InvNbr", number);
		}
		File file = File.createTempFile("formc75", ".xml");
		Desk.answer(d -> choose(d, file));
		operation(vd, 1334);
		// The export leaves out USR_OWNER, matching the IDE and ITM list in X_formc75.
		assertFalse(Files.readString(file.toPath()).contains("USR_OWNER"));

		KVisualDocument copy = Desk.open();
		Desk.answer(d -> choose(d, file));
		operation(copy, 1324);
		DataSet ide = Desk.doc(copy).ds("IDE");
		assertEquals("Exporter & Co", ide.ds("SEL").de("NAM").getContent());
		// Y7A was set as Boolean true and comes back as the string true.
		assertEquals("true", ide.de("Y7A").getContent());
		assertEquals("X-2", invoices(copy).getDocument(2).de("IVR").getContent());
		assertEquals(2, copy.getForms().get(1).getPages().size());
	}

	private static void choose(java.awt.Dialog d, File file) {
		JFileChooser chooser = Desk.all(d, JFileChooser.class).get(0);
		chooser.setSelectedFile(file);
		chooser.approveSelection();
	}
}
