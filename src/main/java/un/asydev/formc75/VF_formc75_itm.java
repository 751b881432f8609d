/*
 * Form with numbered pages over the ITM dataset; getVisualPage ignores the index and returns a new
 * VP_formc75_itm on every call, so no page object is shared between indexes.
 */
package un.asydev.formc75;

import so.i18n.IntlObj;
import so.kernel.client.KVisualFormWithNumberedPages;
import so.kernel.client.KVisualPage;


public class VF_formc75_itm extends KVisualFormWithNumberedPages implements C_formc75 {

  public VF_formc75_itm () {
    super( lng("Item"), "ITM", 1036, 1037 );
    setName( lng("Item form"));
  }

  public KVisualPage getVisualPage( final int pageIndex ) {
    return new VP_formc75_itm();
  }

 public static String lng ( String key ) { return IntlObj.createMessage( "asydev", key ); }
}
