/*
 * Runs only while the document's operation class is "New". It needs the seller name, the buyer
 * code and both IVD and IVR on every item row before asking the server anything. It then sends the
 * seller name, buyer code and the current item's IVD and IVR as middle event 1053. A reply whose
 * DocumentRead_Item holds a data set means a match exists, so the four fields are flagged together
 * and the event is consumed.
 */
package un.asydev.formc75.rules;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.DocumentRead_Item;

import un.asydev.formc75.C_formc75;
import un.asydev.formc75.DS_Itm;
import un.asydev.formc75.D_formc75;

/**
 * Checks on a new document that the invoice number and date
 *    are unique for the seller and buyer of the declaration.
 */

public class R_ChkDecUnique extends Rule implements C_formc75 {

    private transient D_formc75 doc;


	public R_ChkDecUnique(D_formc75 doc) {
		this.doc = doc;
	}
	
	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		// The item checked is the one that owns the changed field, not every row of ITM.
		DS_Itm itm = (DS_Itm)d.getSubDocument();
		
		if(doc.getOperationClassName().equals("New")) {
			if(doc.ds("IDE").ds("SEL").de("NAM").getString("").trim().equals(""))
				return;
			if(doc.ds("IDE").ds("BUY").de("COD").getString("").trim().equals(""))
				return;
			
			KNumberedSubDataSet itm_sds = (KNumberedSubDataSet)doc.ds("ITM");
			// Rows are numbered from 1 to countDocuments inclusive; with three rows where row 2
			// has a blank IVR, the method returns at row 2 without any server call.
			for(int j = 1; j <= itm_sds.countDocuments(); j++) {
				DataSet row = itm_sds.getDocument(j);
				if(row.de("IVD").getContent() == null ||
						row.de("IVD").getString("").trim().equals(""))
						return;
				if(row.de("IVR").getContent() == null ||
						row.de("IVR").getString("").trim().equals(""))
						return;
			}
			
			DataSet source = new DataSet();
			
			// seg builds the nested IDE, SEL and BUY segments so the request mirrors the
			// document's own IDE layout.
			DataSet ide = source.seg("IDE");
			DataSet sel = ide.seg("SEL");
			sel.add("NAM");
			DataSet buy = ide.seg("BUY");
			buy.add("COD");
			ide.add("IVD");
			ide.add("IVR");
				
			source.ds("IDE").ds("SEL").de("NAM").tryToSetContent(doc.ds("IDE").ds("SEL").de("NAM").getContent());
			source.ds("IDE").ds("BUY").de("COD").tryToSetContent(doc.ds("IDE").ds("BUY").de("COD").getContent());
			source.ds("IDE").de("IVD").tryToSetContent(itm.de("IVD").getString(""));
			source.ds("IDE").de("IVR").tryToSetContent(itm.de("IVR").getString(""));
			
			TransactionEvent te = doc.applyMiddleEvent(1053, source);
			if(te.getException() != null) {
				setError(d, lng("System error: Server exception in rule un.asydev.formc75.rules.R_ChkDecUnique"), e);
				return;
			}
			DataSet dest = te.getResult();
		
			// A null result is treated as no duplicate found and leaves the fields without error.
			if(dest == null) {
				return;
			}
		
		    DocumentRead_Item item = (DocumentRead_Item)dest.getContent();
		    if(item == null) return;
		    DataSet keys = item.getDataSet();
		    if(keys != null)
		    {
		    	// Grouping the four fields into one destination lets a single DATA_VERIFY error
		    	// mark all of them at once.
		    	MessageDestination md = getList(new MessageDestination[] {
					doc.ds("IDE").ds("SEL").de("NAM"), 
					doc.ds("IDE").ds("BUY").de("COD"), 
					itm.de("IVD"), 
					itm.de("IVR") });
			    setError(md, lng("Invoice number not unique for this Declaration"), KernelEventConstants.DATA_VERIFY);
			    // Consuming the event stops it from being handled further after the duplicate
			    // error is raised.
			    e.consume();
			    return;
		    }
	    }
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asydev", property);
	}
}
