/*
 * Builds the top-level window for the declaration, titled with the localized "Value Dec". It holds
 * the general form followed by the numbered item form, and is sized to its preferred size once
 * both forms are added.
 */
package un.asydev.formc75;

import so.i18n.IntlObj;
import so.kernel.client.KVisualDocument;


public class VD_formc75 extends KVisualDocument implements C_formc75 {

public VD_formc75 () {
  super();
  setTitle( lng("Value Dec")); 
}

public void initializeForms() {
	VF_formc75     vf_gen    = new VF_formc75();
	VF_formc75_itm vf_itm    = new VF_formc75_itm();
     addForm( vf_gen );
	 addForm( vf_itm );
    setSize(this.getPreferredSize());
}

private static String lng (String key) { return IntlObj.createMessage( "un.asydev", key ); }


}
