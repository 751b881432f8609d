/*
 * Builds the declaration's data tree in the constructor: two top-level fields, then IDE with four
 * named subsets and its own flat fields, then ITM as a numbered set given DS_Itm::new to make its
 * rows.
 */
package un.asydev.formc75;

import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KNumberedSubDataSet;


/**
 * The Value Declaration: the header under IDE, one DS_Itm row per invoice under ITM.
 */
public class D_formc75 extends Document implements C_formc75 {

  public D_formc75() {
    add( "WDE" );
    add( "USR_OWNER" );

    DataSet ide = seg( "IDE" );
    fields( ide.seg( "SEL" ), "NAM", "ADR", "CTY" );
    fields( ide.seg( "BUY" ), "COD", "NAM", "ADR" );
    fields( ide.seg( "DEC" ), "COD", "NAM", "ADR" );
    fields( ide.seg( "REG" ), "NBR", "YEA", "DAT", "TIM" );
    fields( ide, "CNU", "CDA", "DCS", "DCD",
        "Y7A", "N7A", "Y7B", "N7B", "Y7C", "N7C", "DE7",
        "Y8A", "N8A", "Y8B", "N8B", "DE8",
        "Y9A", "N9A", "Y9B", "N9B", "DE9",
        "S10", "N10", "D10", "ST10" );

    add( "ITM", new KNumberedSubDataSet( DS_Itm::new ) );
  }

  /**
   * Adds each name in the order given; calling it with no names adds nothing.
   */
  private static void fields( DataSet ds, String... names ) {
    for (String name : names)
      ds.add( name );
  }

}
