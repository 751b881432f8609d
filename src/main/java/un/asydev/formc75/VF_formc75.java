/*
 * Form named with the localized "Value Dec" that holds the single general page, VP_formc75; its
 * lookups use the "asydev" bundle rather than "un.asydev".
 */
package un.asydev.formc75;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

public class VF_formc75 extends VisualForm implements C_formc75 {

  public VF_formc75() {
    super();
    setName( lng("Value Dec")); 
  }

  public void initializePages() {
    VP_formc75 vp_gen  = new VP_formc75();
    addPage( vp_gen );
  }

  public static String lng(String key) { return IntlObj.createMessage("asydev", key ); }

}
