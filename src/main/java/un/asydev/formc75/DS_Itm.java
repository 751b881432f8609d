package un.asydev.formc75;

import so.kernel.core.DataSet;


/**
 * One invoice: its number IVR, its date IVD and its net amount NET/AMT.
 */
public class DS_Itm extends DataSet implements C_formc75 {

  public DS_Itm() {
    add( "IVR" );
    add( "IVD" );
    seg( "NET" ).add( "AMT" );
  }

}
