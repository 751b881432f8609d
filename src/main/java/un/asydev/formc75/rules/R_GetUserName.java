/*
 * Fills creator details on a new document: the desktop user name into IDE.S10 and today's date as
 * day/month/four-digit year into IDE.D10. It then sends the user id to the server as middle event
 * 1041. From the reply it stores the trimmed FULLNAME in IDE.N10 and a non-empty "Owner declarant"
 * value as the declarant code. Other operation classes are left unchanged.
 */
package un.asydev.formc75.rules;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.kernel.client.DesktopMain;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.asydev.formc75.C_formc75;
import un.asydev.formc75.D_formc75;

public class R_GetUserName extends Rule implements C_formc75 {

	private transient D_formc75 doc;

	public R_GetUserName (D_formc75 doc) {
		this.doc = doc;
	}
	public void apply(KernelEvent e) {
		
		if(doc.getOperationClassName().equals("New")) {

			// set the current username who created the Document
			doc.ds("IDE").de("S10").setString(DesktopMain.getUserName());
			
			// set the current date of the creation of the document
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			Date date = new Date();
			System.out.println("TODAY DATE: "+dateFormat.format(date));
			doc.ds("IDE").de("D10").tryToSetContent(dateFormat.format(date));
			
			DataSet user = new DataSet();
			// The user id is sent as the content of the request set itself, not as a named field.
			user.tryToSetContent(DesktopMain.getUserId());
			System.out.println("YES...Inside the CLientRule "+user.getContent());
			TransactionEvent te = doc.applyMiddleEvent(1041, user);
			DataSet result = te.getResult();
			if(result!=null) {
				if(result.de("FULLNAME")!=null) {
					String username = result.de("FULLNAME").getContentString().trim();
					System.out.println("FULLNAME== "+username);
					doc.ds("IDE").de("N10").tryToSetContent(username);
					// Records the looked-up full name as the field's original content.
					doc.ds("IDE").de("N10").changeOriginalContent();
				}
				
				// An empty owner value leaves any existing declarant code in place.
				if(result.de("Owner declarant")!=null) {
					String owner = result.de("Owner declarant").getContentString();
					if(!"".equals(owner))
						doc.ds("IDE").ds("DEC").de("COD").tryToSetContent(owner);
				} else
					System.out.println("OWNER_DEC is null");
			}
		}
	}
}
