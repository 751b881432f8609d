/*
 * Lays out one invoice page as three label-and-field rows and binds each field to an element of
 * the row the page is attached to. The constructor passes asydev and a 600 by 150 size to the
 * template; initVisualControls places the widgets and initFacets gives each ElfField its data
 * element and format.
 */
package un.asydev.formc75;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;

/**
 * One invoice page, bound to the item of its page: IVR, IVD and NET/AMT.
 */
public class VP_formc75_itm extends AWVisualTemplate implements C_formc75 {

	private transient ElfField          Fld_InvNbr     = elfFieldPool.getElfField();
	private transient ElfField          Fld_InvDat     = elfFieldPool.getElfField();
	private transient ElfField          Fld_NetAmt     = elfFieldPool.getElfField();

  public VP_formc75_itm() {
    super( "asydev", 600, 150 );
    initVisualControlsI18n();
  }

      public void initVisualControls(){
        // Labels are 150 wide at x=65 and fields start at x=220, leaving a 5-pixel gap; rows step
        // down 25 pixels from y=30.
        add( 65, 30, 150, 20, lng("Invoice number") );
        add( 220, 30, 200, 20, Fld_InvNbr, lng("Invoice number") );
        add( 65, 55, 150, 20, lng("Invoice date") );
        add( 220, 55, 100, 20, Fld_InvDat, lng("Invoice date") );
        add( 65, 80, 150, 20, lng("Net amount") );
        add( 220, 80, 150, 20, Fld_NetAmt, lng("Net amount") );
  }

   public void initFacets() {
        addFacetText    ( Fld_InvNbr,     de("IVR"),                "X35"        );
        addFacetDate    ( Fld_InvDat,     de("IVD"),                "Date"       );
        addFacetText    ( Fld_NetAmt,     ds("NET").de("AMT"),      "N15.2"      );
    }

  public static String lng(String key) { return IntlObj.createMessage("un.asydev", key ); }

}
