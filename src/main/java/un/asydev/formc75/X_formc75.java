package un.asydev.formc75;


/**
 * What the XML import and export carry: the header and the invoices, not WDE or USR_OWNER.
 */
public class X_formc75 implements C_formc75 {

  public static String[] getDocumentToXMLSpec() {
    return new String[] { "IDE", "ITM" };
  }

}
