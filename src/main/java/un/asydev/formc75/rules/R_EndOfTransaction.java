/*
 * Reacts to a finished operation by showing the end-of-transaction dialog and acting on the user's
 * choices. For operations 279 and 282 it first copies the registration number, year, date and time
 * from the server reply into IDE.REG and appends year and number to the message. The dialog offers
 * condensed printing and an e-mail with chosen recipient and text, both held in temporary fields
 * on the view. After the dialog closes, print and mail events are fired, then close or
 * close-and-create events chosen by the dialog option.
 */
package un.asydev.formc75.rules;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import so.i18n.IntlFormat;
import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.KEndOfTransactionDialog;
import so.kernel.client.KOuterPage;
import so.kernel.client.KVisualDocument;
import so.kernel.client.KVisualPage;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Operation;
import so.kernel.core.Rule;
import so.kernel.core.events.CommitedServerEvent;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;
import so.kernel.core.events.SendMailEvent;
import so.kernel.core.events.StartOperationEvent;
import so.swing.KTextAreaScroll;

import un.asydev.formc75.C_formc75;
import un.asydev.formc75.D_formc75;
import un.asydev.formc75.VD_formc75;

/**
 *  This Rule controls the KEndOfTransactionDialog window and
 *    opens this view 
 * 
 */
public class R_EndOfTransaction extends Rule implements C_formc75 {
	/**
	 * Taken from the view in the constructor, so both always refer to the same document.
	 */
	private D_formc75 doc;
	private VD_formc75 vd;

	public R_EndOfTransaction(VD_formc75 vd) {
		this.vd = vd;
		doc = (D_formc75)vd.getDocument();
	}

	public void apply(KernelEvent e) {
		OperationDoneEvent ev = (OperationDoneEvent)e;
		JLabel labelInfo = new JLabel();
		labelInfo.setOpaque(true);
		
		// For example, an operation whose human name is "Save" gives "Save is done." before any
		// registration suffix.
		String msg = ev.getFinalAction().getHumanName() + " " + lng("is done.");
	    Operation op = ev.getFinalAction();
	    if (op.getID() == 279 || op.getID() == 282) {
	    	doc.ds("IDE").ds("REG").de("NBR").tryToSetContent(ev.getServerEvent().getDataSet().ds("REG").de("NBR").getContent());
	    	doc.ds("IDE").ds("REG").de("YEA").tryToSetContent(ev.getServerEvent().getDataSet().ds("REG").de("YEA").getContent());
	    	doc.ds("IDE").ds("REG").de("DAT").tryToSetContent(ev.getServerEvent().getDataSet().ds("REG").de("DAT").getContent());
	    	doc.ds("IDE").ds("REG").de("TIM").tryToSetContent(ev.getServerEvent().getDataSet().ds("REG").de("TIM").getContent());
	        // NBR is turned into a string first, so it fills the pattern as text; the result has
	        // the form " year/number".
	        String msgRegister = IntlFormat.createIntlMessageObject("un.asydev", 
					lng(" {0}/{1}"), new Object[] { 
					doc.ds("IDE").ds("REG").de("YEA").getContent(),
					""+doc.ds("IDE").ds("REG").de("NBR").getContent()}).getTranslation();
	    	msg += msgRegister;		
	    }

		final KEndOfTransactionDialog dlg = new KEndOfTransactionDialog(
									DesktopMain.sharedInstance(), msg, labelInfo);
		
		JCheckBox printDocumentCondensed = new JCheckBox(lng("Print Document, condensed"));
		dlg.addSelectionComponent(printDocumentCondensed);	
		
		// To send email to the destinee
		KOuterPage mailPanel = new KOuterPage(vd);
		mailPanel.setLayout(new BorderLayout(15, 0));
		JCheckBox sendTo = new JCheckBox(lng("e-Mail to:"));
		mailPanel.add(BorderLayout.WEST, sendTo);
		JComboBox destinee = KVisualPage.getComboBoxPool().getKComboBox();
		mailPanel.add(BorderLayout.CENTER, destinee);
		destinee.setPreferredSize(new Dimension(10,15));
		// The recipient combo and the e-mail text area are bound to temporary fields, and their
		// values are read from those fields after the dialog closes.
		DataField fld_destinee = mailPanel.tmp("fld_destinee");
		// The ANY35 format limits the recipient entry, and the key names the history list that
		// supplies earlier recipients.
		mailPanel.addFacet(destinee, fld_destinee,
			KVisualDocument.fmt_ANY35(), "history_email_recievers");
		dlg.addSelectionComponent(mailPanel);
		
		// Text area for the e-mail content
		KOuterPage mailContentPanel = new KOuterPage(vd);
		mailContentPanel.setLayout(new BorderLayout(15, 0));
		JLabel emailcontent = new JLabel(lng("e-Mail content:"));
		mailContentPanel.add(BorderLayout.WEST, emailcontent);
		KTextAreaScroll email = KVisualPage.getTextAreaScrollPool().getKTextAreaScroll();
		mailContentPanel.add(BorderLayout.CENTER, email);  
		email.setPreferredSize(new Dimension(0, 60));
		DataField fld_email = mailContentPanel.tmp("fld_email");
		mailContentPanel.addFacet(email, fld_email);
		dlg.addSelectionComponent(mailContentPanel);
		
		dlg.show();
		// The option is read after show returns, so it reflects the button the user used to close
		// the dialog.
		int option = dlg.getOption();
		if (printDocumentCondensed.isSelected())
			doc.fire(new KernelEvent(doc, 1040));
		// Email sent
		if (sendTo.isSelected()) {
			SendMailEvent sme = new SendMailEvent(doc);
			sme.addTo(fld_destinee.getString(""));
			sme.setSubject(lng("Declaration of value Document") + ": " + msg);
			sme.setContent(fld_email.getString(""));
					// A committed server event is passed along with the attachment when the reply
					// is one; otherwise only the document is attached.
					if (ev.getServerEvent() instanceof CommitedServerEvent)
					sme.addAttachment(doc, (CommitedServerEvent)ev.getServerEvent()); 
				else
					sme.addAttachment(doc);
			doc.fire(sme);
		}
		// Print and mail events are all fired before any close event below.
		if (option == 1)
			doc.fire(new DoCloseEvent(ev.getDocument()));
		// Option 4 closes the current document and then starts a new Create operation on the same
		// document class.
		if (option == 4) {
			doc.fire(new DoCloseEvent(ev.getDocument()));
			doc.fire(new StartOperationEvent(doc, "un.asydev.formc75.D_formc75", "Create"));
		}
		// Registration operations always send a copy to the logged-in user, whether or not the
		// e-mail box was ticked.
		if(ev.getFinalAction().getID()==279 || ev.getFinalAction().getID()==282)
		{
			SendMailEvent sme = new SendMailEvent(doc);			
			sme.addTo(DesktopMain.getUserName());
			String subject = lng("Document registration: ")+
					doc.ds("IDE").ds("REG").de("YEA").getString("")+
					" "+doc.ds("IDE").ds("REG").de("NBR").getString("").trim();
			sme.setSubject(subject);
			sme.setContent(lng("Document registered - see attached."));
			if (ev.getServerEvent() instanceof CommitedServerEvent)
				sme.addAttachment(doc, (CommitedServerEvent)ev.getServerEvent());
			else
				sme.addAttachment(doc);
			doc.fire(sme);
		}
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asydev", property);
	}
}
