/*
 * Registers the rules of the value declaration document. One overload attaches the XML import and
 * export rules. The other attaches field checks, page add and delete handling, printing, focus and
 * end-of-transaction rules, several of which keep the visual document they are given. The verify
 * rules are bound to data elements, so they run whichever control shows those elements.
 */
package un.asydev.formc75;

import so.kernel.client.ClientDocument;
import so.kernel.client.Resources;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.client.rules.KR_Export;
import so.kernel.core.client.rules.KR_Import;
import so.kernel.core.client.rules.KR_PrintWYSIWYG2;

import un.asydev.formc75.rules.R_ChkCmp;
import un.asydev.formc75.rules.R_ChkDec;
import un.asydev.formc75.rules.R_ChkDecUnique;
import un.asydev.formc75.rules.R_EndOfTransaction;
import un.asydev.formc75.rules.R_GetUserName;
import un.asydev.formc75.rules.R_ManageItmVisualEvents;
import un.asydev.formc75.rules.R_Page_Delete;
import un.asydev.formc75.rules.R_Page_New;


public class DC_formc75 extends ClientDocument implements C_formc75 {


  void initRules( D_formc75 doc ) {

    doc.addRule( new KR_Import(doc, 1324,
        X_formc75.getDocumentToXMLSpec()),
        1324 );
    doc.addRule( new KR_Export(doc, 1334,
        X_formc75.getDocumentToXMLSpec()),
        1334 );

  }


  void initRules( D_formc75 doc, VD_formc75 vd ) {
    Rule r_ChkCmp = new R_ChkCmp( doc );
    Rule r_ChkDec = new R_ChkDec( doc );
    // R_ChkCmp verifies the buyer code and R_ChkDec verifies the declarant code, each on
    // DATA_VERIFY only.
    doc.ds("IDE").ds("BUY").de("COD").addRule(r_ChkCmp, KernelEventConstants.DATA_VERIFY);    
    doc.ds("IDE").ds("DEC").de("COD").addRule(r_ChkDec, KernelEventConstants.DATA_VERIFY);
    // Every invoice row gets the uniqueness check on its date and number.
    Rule r_ChkDecUnique = new R_ChkDecUnique( doc );
    // The rules go on the template, not on a row. The cast throws ClassCastException if ITM is not
    // a numbered sub-dataset.
    DataSet itm = ((KNumberedSubDataSet)doc.ds("ITM")).getTemplate();
    itm.de("IVD").addRule(r_ChkDecUnique, KernelEventConstants.DATA_VERIFY);
    // One rule instance serves both the date and the number, so editing either one reruns the same
    // check.
    itm.de("IVR").addRule(r_ChkDecUnique, KernelEventConstants.DATA_VERIFY);

    doc.addRule( new R_Page_New(), new KernelEvent (1038) );

    doc.addRule( new R_Page_Delete(vd), 1039);

    doc.addRule( new R_ManageItmVisualEvents(), KernelEventConstants.GUI_FORM_GAIN_FOCUS);

    doc.addRule( new KR_PrintWYSIWYG2(vd,1,true,10), new KernelEvent (1040) );

    doc.addRule( new R_EndOfTransaction( vd ), KernelEventConstants.OPERATION_DONE);

    doc.addRule( new R_GetUserName( doc ), KernelEventConstants.GUI_FORM_GAIN_FOCUS);

}


  public static String lng( String key ) {return Resources.lng(key,"asydev");}

}
