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
    DataSet sel = ide.seg( "SEL" );
    sel.add( "NAM" );
    sel.add( "ADR" );
    sel.add( "CTY" );
    DataSet buy = ide.seg( "BUY" );
    buy.add( "COD" );
    buy.add( "NAM" );
    buy.add( "ADR" );
    DataSet dec = ide.seg( "DEC" );
    dec.add( "COD" );
    dec.add( "NAM" );
    dec.add( "ADR" );
    DataSet reg = ide.seg( "REG" );
    reg.add( "NBR" );
    reg.add( "YEA" );
    reg.add( "DAT" );
    reg.add( "TIM" );
    for (String name : new String[] { "CNU", "CDA", "DCS", "DCD",
        "Y7A", "N7A", "Y7B", "N7B", "Y7C", "N7C", "DE7",
        "Y8A", "N8A", "Y8B", "N8B", "DE8",
        "Y9A", "N9A", "Y9B", "N9B", "DE9",
        "S10", "N10", "D10", "ST10" })
      ide.add( name );

    add( "ITM", new KNumberedSubDataSet( DS_Itm::new ) );
  }

}
