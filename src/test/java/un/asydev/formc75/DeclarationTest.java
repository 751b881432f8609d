/*
 * Opens the declaration on the test desktop and checks its header page: widgets and data kept in
 * step, read-only fields, buyer and declarant codes that fill, lock or refuse, a server failure,
 * and what a new declaration starts with. Desk.field reaches widgets by the page's private field
 * names.
 */
package un.asydev.formc75;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static un.asydev.formc75.Desk.field;
import static un.asydev.formc75.Desk.type;

import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.Test;

import so.kernel.client.KVisualDocument;
import so.kernel.client.KVisualPage;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;
import un.asydev.formc75.rules.R_ChkCmp;

public class DeclarationTest {

	@Test
	public void opensTheDeclarationBoundToItsDocument() throws Exception {
		KVisualDocument vd = Desk.open();
		KVisualPage page = Desk.page(vd, 0, 0);
		assertEquals("Value Dec", vd.getTitle());
		assertEquals("Item form", vd.getForms().get(1).getName());
		// The page's parent is the scroll pane's viewport, so its grandparent is the JScrollPane.
		assertTrue(page.getParent().getParent() instanceof JScrollPane);
		assertTrue(Desk.all(page, JLabel.class).stream()
				.anyMatch(l -> "DECLARATION REGARDING GOODS OF A VALUE EXCEEDING ABC 500".equals(l.getText())));

		DataField seller = Desk.doc(vd).ds("IDE").ds("SEL").de("NAM");
		seller.tryToSetContent("Northwind");
		assertEquals("Northwind", ((JTextField)field(page, "Fld_SelName")).getText());
		type(page, "Fld_ConNbr", "K-77");
		assertEquals("K-77", Desk.doc(vd).ds("IDE").de("CNU").getContent());
	}

	@Test
	public void registrationAndSignatoryFieldsAreReadOnly() throws Exception {
		KVisualPage page = Desk.page(Desk.open(), 0, 0);
		assertFalse(field(page, "Fld_RegNumber").isEnabled());
		assertTrue(field(page, "Fld_RegNumber").getFont().isBold());
		assertFalse(field(page, "Fld_RegDat").isEnabled());
		for (String name : new String[] { "Fld_Sig10", "Fld_Nam10", "Fld_Dat10" })
			assertFalse(name, field(page, name).isEnabled());
		assertTrue(field(page, "Fld_Stat10").isEnabled());
	}

	/**
	 * Three codes in a row on one document: a known code fills and locks the name, an unknown one
	 * sets the error on COD and the widget's tooltip while the earlier name stays, and a blank
	 * code clears the error and unlocks name and address.
	 */
	@Test
	public void buyerCodeFillsLocksOrRefuses() throws Exception {
		KVisualDocument vd = Desk.open();
		KVisualPage page = Desk.page(vd, 0, 0);
		DataSet buyer = Desk.doc(vd).ds("IDE").ds("BUY");
		type(page, "Fld_BuyCod", "C001");
		assertEquals("Acme Trading Ltd", ((JTextField)field(page, "Fld_BuyName")).getText());
		assertFalse(field(page, "Fld_BuyName").isEnabled());

		type(page, "Fld_BuyCod", "NOPE");
		assertEquals("Company code incorrect", buyer.de("COD").getError());
		assertEquals("Company code incorrect", field(page, "Fld_BuyCod").getToolTipText());
		assertEquals("Acme Trading Ltd", buyer.de("NAM").getContent());

		type(page, "Fld_BuyCod", " ");
		assertNull(buyer.de("COD").getError());
		assertTrue(field(page, "Fld_BuyName").isEnabled());
		assertTrue(buyer.de("ADR").isEnabled());
	}

	/**
	 * Built without Desk.open, so none of the desktop's rules are attached; R_ChkCmp is added by
	 * hand for DATA_VERIFY, and every middle-tier call returns a TransactionEvent carrying an
	 * exception.
	 */
	@Test
	public void serverFailureShowsTheSystemError() {
		D_formc75 doc = new D_formc75() {
			public TransactionEvent applyMiddleEvent(int event, DataSet source) {
				return new TransactionEvent(null, new IllegalStateException("down"));
			}
		};
		DataField code = doc.ds("IDE").ds("BUY").de("COD");
		code.addRule(new R_ChkCmp(doc), KernelEventConstants.DATA_VERIFY);
		code.edit("C001");
		assertTrue(code.getError().startsWith("System error: Server exception"));
		assertNull(doc.ds("IDE").ds("BUY").de("NAM").getContent());
	}

	/**
	 * For the default user the typed code field is hidden and a combo of owner codes is used;
	 * choosing D200 fills the declarant name and locks its address.
	 */
	@Test
	public void declarantCodeFromTheOwnersCombo() throws Exception {
		KVisualDocument vd = Desk.open();
		KVisualPage page = Desk.page(vd, 0, 0);
		assertFalse(field(page, "Fld_DecCod").isVisible());
		((JComboBox<?>)field(page, "Fcx_DecCodBox")).setSelectedItem("D200");
		assertEquals("Rapid Clearing", Desk.doc(vd).ds("IDE").ds("DEC").de("NAM").getContent());
		assertFalse(Desk.doc(vd).ds("IDE").ds("DEC").de("ADR").isEnabled());
	}

	@Test
	public void declarantCodeTypedByAUserWithoutOwnerCodes() throws Exception {
		// 8 is a user id the test expects to have no owner codes; clearing the property in finally
		// keeps it from reaching later tests in the same JVM.
		System.setProperty("User.Id", "8");
		try {
			KVisualDocument vd = Desk.open();
			KVisualPage page = Desk.page(vd, 0, 0);
			assertFalse(field(page, "Fcx_DecCodBox").isVisible());
			type(page, "Fld_DecCod", "D999");
			assertEquals("Declarant code incorrect", Desk.doc(vd).ds("IDE").ds("DEC").de("COD").getError());
			type(page, "Fld_DecCod", "D100");
			assertEquals("Swift Brokers", ((JTextField)field(page, "Fld_DecName")).getText());
			assertEquals("Mary Major", Desk.doc(vd).ds("IDE").de("N10").getContent());
		} finally {
			System.clearProperty("User.Id");
		}
	}

	/**
	 * A new declaration is expected to open with the user's id, today's date as dd/MM/yyyy and a
	 * declarant code; after S10 is cleared, showing form 1 fills it again, since each tab change
	 * fires GUIFormGainFocusEvent.
	 */
	@Test
	public void creatorDetailsOnEachFocusOfANewDeclaration() throws Exception {
		KVisualDocument vd = Desk.open();
		DataSet ide = Desk.doc(vd).ds("IDE");
		assertEquals("jdoe", ide.de("S10").getContent());
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), ide.de("D10").getContent());
		assertEquals("John Doe", ((JTextField)field(Desk.page(vd, 0, 0), "Fld_Nam10")).getText());
		assertEquals("D100", ide.ds("DEC").de("COD").getContent());
		ide.de("S10").tryToSetContent(null);
		Desk.showForm(vd, 1);
		assertEquals("jdoe", ide.de("S10").getContent());
	}
}
