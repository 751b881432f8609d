/*
 * Lays out the general page of the value declaration: fixed label text and input controls at set
 * bounds, then binds each control to a data element under IDE with a format, then makes the
 * registration controls read-only and disables three signature elements. The controls are created
 * as fields, so the layout, binding and rule methods all work on the same instances. Each Yes or
 * No answer is its own checkbox bound to its own element. The declarant code is shown either as a
 * combo box of the owner's codes or as a text field with history, and initFacets decides which
 * one.
 */
package un.asydev.formc75;

import java.awt.Font;

import javax.swing.JTextField;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.swing.IconResourcer;
import so.swing.KComboBox;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.adtcommons.client.visual.DHMMapManager;
import un.globalConfig.util.GlobalConfigUtilities;

public class VP_formc75 extends AWVisualTemplate implements C_formc75 {

	/**
	 * A plain JTextField, not taken from the pool; initRules disables it and gives it a bold font.
	 */
	private transient JTextField        Fld_RegNumber  = new JTextField();
	/**
	 * These initializers run after the superclass constructor returns and before
	 * initVisualControlsI18n is called, so the inherited elfFieldPool is already there and every
	 * control exists by the time the layout code reaches it.
	 */
	private transient ElfField          Fld_RegDat     = elfFieldPool.getElfField();
	private transient ElfField          Fld_SelName    = elfFieldPool.getElfField();
	private transient ElfField          Ftx_SelAddress = elfFieldPool.getElfField();
	private transient ElfField          Fcx_SelCountry = elfFieldPool.getElfField();
	private transient ElfField          Fld_BuyCod     = elfFieldPool.getElfField();
	private transient ElfField          Fld_BuyName    = elfFieldPool.getElfField();
	private transient ElfField          Ftx_BuyAddress = elfFieldPool.getElfField();
	private transient ElfField          Fld_DecCod     = elfFieldPool.getElfField();
	private transient ElfField          Fld_DecName    = elfFieldPool.getElfField();
	private transient ElfField          Ftx_DecAddress = elfFieldPool.getElfField();
	private transient ElfField          Fld_ConNbr     = elfFieldPool.getElfField();
	private transient ElfField          Fld_ConDat     = elfFieldPool.getElfField();
	private transient ElfField          Fld_DecNbr     = elfFieldPool.getElfField();
	private transient ElfField          Fld_DecDat     = elfFieldPool.getElfField();
	/**
	 * Each Yes and each No box is bound to its own element in initFacets, for example cbx_7ya to
	 * Y7A and cbx_7na to N7A.
	 */
	private transient ElfField          cbx_7ya        = elfFieldPool.getElfField();
	private transient ElfField          cbx_7na        = elfFieldPool.getElfField();
	private transient ElfField          Fld_Det7       = elfFieldPool.getElfField();
	private transient ElfField          cbx_7yb        = elfFieldPool.getElfField();
	private transient ElfField          cbx_7nb        = elfFieldPool.getElfField();
	private transient ElfField          cbx_7yc        = elfFieldPool.getElfField();
	private transient ElfField          cbx_7nc        = elfFieldPool.getElfField();
	private transient ElfField          cbx_8ya        = elfFieldPool.getElfField();
	private transient ElfField          cbx_8na        = elfFieldPool.getElfField();
	private transient ElfField          cbx_8yb        = elfFieldPool.getElfField();
	private transient ElfField          cbx_8nb        = elfFieldPool.getElfField();
	private transient ElfField          Fld_Det8       = elfFieldPool.getElfField();
	private transient ElfField          cbx_9ya        = elfFieldPool.getElfField();
	private transient ElfField          cbx_9na        = elfFieldPool.getElfField();
	private transient ElfField          cbx_9yb        = elfFieldPool.getElfField();
	private transient ElfField          cbx_9nb        = elfFieldPool.getElfField();
	private transient ElfField          Fld_Det9       = elfFieldPool.getElfField();
	/**
	 * Of these four, S10, N10 and D10 are disabled in initRules; ST10 stays editable.
	 */
	private transient ElfField          Fld_Sig10      = elfFieldPool.getElfField();
	private transient ElfField          Fld_Nam10      = elfFieldPool.getElfField();
	private transient ElfField          Fld_Dat10      = elfFieldPool.getElfField();
	private transient ElfField          Fld_Stat10     = elfFieldPool.getElfField();

  /**
   * This shares its bounds with Fld_DecCod, and initFacets hides whichever one is not bound.
   */
  private transient KComboBox         Fcx_DecCodBox  = new KComboBox();

  public VP_formc75() {
    super( "asydev", 1011, 1500 );
    initVisualControlsI18n();
  }

      public void initVisualControls(){
        // The currency code is joined into the label text before lng runs, so the lookup key
        // changes with the configured code. For example, a code ABC gives the key "... EXCEEDING
        // ABC 500". If the property is null, Java string joining puts the text "null" into the
        // key.
        String natCur = GlobalConfigUtilities.getProperty("Client.AW.CurrencyCode");

        add( 324, 35,  455, 20, lng("DECLARATION REGARDING GOODS OF A VALUE EXCEEDING " + natCur + " 500") );
        add( 421, 53,  260, 20, lng("TRANSACTION VALUE METHOD") );
        add( 284, 68,  466, 20, lng("SECTION ? OF THE THIRD SCHEDULE TO THE CUSTOMS ACT #? OF 2012") );

        add( 65, 95, 260, 20, lng("1. NAME AND ADDRESS OF SELLER") );
        // The seller controls bind to IDE/SEL in initFacets: name, address and a country field
        // backed by a value map.
        add( 100, 111, 370, 20, Fld_SelName   , lng("Seller Name"));
        add( 100, 132, 370, 45, Ftx_SelAddress, lng("Seller Address"));
        add( 100, 179, 370, 20, Fcx_SelCountry, lng("Country"));

        add( 65, 204, 240, 20, lng("2. (a) NAME AND ADDRESS OF BUYER") );
        // Bound to IDE/BUY/COD, which R_ChkCmp from DC_formc75 checks on DATA_VERIFY.
        add( 320, 205, 150, 20, Fld_BuyCod , lng("Buyer Code"));
        add( 100, 229, 370, 20, Fld_BuyName, lng("Buyer Name"));
        add( 100, 252, 370, 54, Ftx_BuyAddress,lng("Buyer Address") );

        add( 65, 311, 266, 20, lng("2. (b) NAME AND ADDRESS OF DECLARANT") );
        // Fld_DecCod and Fcx_DecCodBox are added at identical bounds. Only one of them is left
        // visible after initFacets.
        add( 320, 310, 150, 18, Fld_DecCod    , lng("Declarant - Code")      );
        add( 320, 310, 150, 18, Fcx_DecCodBox, lng("Declarant - Code") );


        add( 100, 327, 370, 20, Fld_DecName   , lng("Declarant - Name")   );
        add( 100, 350, 370, 44, Ftx_DecAddress, lng("Declarant - Address") );


        add( 65, 398, 105, 20,lng("IMPORTANT NOTE") );
        // The note is split into one label per line, and each line is its own lookup key.
        // Translations must therefore be given line by line and keep the same breaks.
        add( 65, 420, 450, 20,lng("By signing and submitting  the declaration, the declarant accepts responsability") );
        add( 65, 435, 450, 20,lng("for the accuracy and completeness of the particulars given on this form and ") );
        add( 65, 450, 450, 20,lng("on any continuation sheet submitted with it and the authenticity of any document ") );
        add( 65, 465, 450, 20,lng("produced in support. The declarant also accepts responsibility to supply any ") );
        add( 65, 480, 450, 20,lng("additional information or document necessary to establish the customs value ") );
        add( 65, 495, 450, 20,lng("of the goods") );

        add( 540, 98, 150, 20, lng("FOR OFFICIAL USE") );
        add( 750, 98, 140, 20, lng("Registration number") );
        // Registration number and date are laid out here but disabled in initRules, so they only
        // display values.
        add( 750, 120, 102, 20, Fld_RegNumber, lng("Registration number") );
        add( 858, 120, 84, 20, Fld_RegDat, lng("Registration date") );

        add( 540, 485, 200, 24, lng("3. Number and date of contract") );
        add( 555, 506, 150, 20, Fld_ConNbr, lng("Contract number") );
        add( 709, 506, 150, 20, Fld_ConDat, lng("Contract date") );

        add( 65, 535, 439, 20, lng("4. Number and date of any previous Customs decision concerning boxes 7 to 9") );
        add( 500, 540, 188, 20, Fld_DecNbr, lng("Customs decision number") );
        add( 699, 540, 114, 20, Fld_DecDat, lng("Customs decision date") );

        // The printed box numbers differ from the element names. Box 5 uses the cbx_7 controls and
        // DE7, box 6 uses cbx_8 and DE8, box 7 uses cbx_9 and DE9, and box 8 uses the S10, N10,
        // D10 and ST10 elements.
        add( 65, 567, 716, 20,
             lng("5. (a) Are the buyer and seller RELATED in the sense of Section ?(?) of the Third Schedule") );
        add( 100, 583, 213, 20, lng("If 'NO' go to box 6") );
        add( 100, 597, 213, 20, lng("If 'YES' indicate as per notes \ufffd\ufffd") );
        add( 67, 621, 716, 20,
             lng("  (b) (reply optional) Does the transaction value of the imported goods CLOSELY APPROXIMATE") );
        add( 100, 637, 273, 20, lng("to a value mentioned in Second Schedule of the Act") );
        add( 100, 651, 273, 20, lng("If 'Yes', give details") );
        add( 70, 670, 683, 20,
             lng("  (c) Did the relationship INFLUENCE the price of the imported goods? If 'YES', give details.") );
        // The Yes and No boxes sit in the right-hand column, each pair on the same row as the
        // question part it answers: (a), (b), then (c).
        add( 829, 582, 48, 30, cbx_7ya, lng("Yes") );
        add( 900, 582, 40, 30, cbx_7na, lng("No") );
        add( 829, 634, 48, 30, cbx_7yb, lng("Yes") );
        add( 900, 634, 40, 30, cbx_7nb, lng("No") );
        add( 829, 685, 48, 30, cbx_7yc, lng("Yes") );
        add( 900, 685, 42, 30, cbx_7nc, lng("No") );
        // Free-text details for box 5, bound to DE7.
        add( 96, 695, 700, 20, Fld_Det7, lng("Details box 5") );

        add( 65, 735, 651, 20,
             lng("6. (a) Are there any RESTRICTIONS as to the disposition or use of the goods by the buyer other than restrictions which:") );
        add( 100, 755, 380, 20, lng("- are imposed or required by law or by the public authorities") );
        add( 100, 775, 380, 20, lng("- limit the geographical area in which the goods may be resold; or") );
        add( 100, 792, 380, 20, lng("- do not substantially affect the value of the goods?") );
        add( 70, 831, 693, 20,
             lng("  (b) Is the sale or price subject to some CONDITION or CONSIDERATION for which a value cannot be determined with") );
        add( 100, 852, 640, 20, lng("respect to the goods being valued?") );
        add( 100, 872, 640, 20,
             lng("Specify the nature of the restrictions, conditions or considerations as appropiate:") );
        add( 100, 917, 640, 20,
             lng("If the value of conditions or considerations can be determined, indicate the amount in box 11 (b)") );
        // Box 6 answers, bound to Y8A, N8A, Y8B and N8B; the details line below binds to DE8.
        add( 829, 770, 48, 30, cbx_8ya, lng("Yes") );
        add( 900, 770, 40, 30, cbx_8na, lng("No") );
        add( 829, 860, 48, 30, cbx_8yb, lng("Yes") );
        add( 900, 860, 40, 30, cbx_8nb, lng("No") );
        add( 96, 898, 700, 20, Fld_Det8, lng("Details box 6") );

        add( 65, 953, 729, 20,
             lng("7. (a) Are any ROYALTIES and LICENCE FEES related to the imported goods payable either directly or indirectly by the buyer as") );
        add( 100, 972, 196, 20, lng("a condition of a sale?") );
        add( 67, 1010, 731, 20,
             lng("  (b) is the sale subject to an arrangement under which part of the proceeds of any subsequent RESALE, DISPOSAL or USE") );
        add( 100, 1030, 316, 20, lng("accrues directly or indirectly to the seller?") );
        add( 100, 1078, 684, 20,
             lng("If 'YES' to either of these questions, specify conditions and, if possible, indicate the amounts in boxes 15 and 16") );
        // Box 7 answers, bound to Y9A, N9A, Y9B and N9B; the details line below binds to DE9.
        add( 829, 955, 48, 30, cbx_9ya, lng("Yes") );
        add( 900, 955, 40, 30, cbx_9na, lng("No") );
        add( 829, 1030, 48, 30, cbx_9yb, lng("Yes") );
        add( 900, 1030, 40, 30, cbx_9nb, lng("No") );
        add( 96, 1057, 700, 20, Fld_Det9, lng("Details box 7") );

        // Input side of the box 8 signature block; the matching captions are placed further down,
        // next to these fields.
        add( 755, 1160, 185, 20, Fld_Sig10, lng("Signature") );
        add( 755, 1185, 185, 20, Fld_Nam10, lng("Name") );
        add( 755, 1210, 185, 20, Fld_Dat10, lng("Date Completed") );
        add( 755, 1235, 185, 20, Fld_Stat10, lng("Status of Signatory") );

        add( 53, 1105, 176, 20, lng("\ufffd\ufffd  NOTES TO BOX 5") );
        add( 69, 1121, 407, 20, lng("1.  PERSONS SHALL BE DEEMED TO BE RELATED ONLY IF:") );
        add( 83, 1139, 512, 20, lng("(a) they are the officers or directors of one another's businesses;") );
        add( 83, 1151, 512, 20, lng("(b) they are legally recognised partners in business;") );
        add( 83, 1163, 512, 20, lng("(c) they are employer and employee;") );
        add( 83, 1175, 512, 20, lng("(d) any person directly or indirectly owns, controls or holds 5% or") );
        add( 83, 1187, 512, 20, lng("     more of the outstanding voting stock or shares or both of them;") );
        add( 83, 1199, 512, 20, lng("(e) one of them directly or indirectly controls the other;") );
        add( 83, 1211, 512, 20, lng("(f) both of them are directly or indirectly controlled by a third person;") );
        add( 83, 1222, 512, 20, lng("(g) together they directly or indirectly control a third person; or") );
        add( 83, 1235, 512, 20, lng("(h) they are members of the same family.") );
        add( 69, 1265, 557, 20,
             lng("2.  The fact that the buyer and the seller are related need not preclude the use of a transaction value") );

        add( 622, 1103, 284, 20, lng("8.   I, the undersigned, declare that all particulars") );
        add( 643, 1120, 256, 20, lng("given in this document are true and complete.") );
        add( 624, 1158, 88, 20, lng("      Signature") );
        add( 624, 1182, 100, 20, lng("      Full name") );
        add( 624, 1208, 100, 20, lng("      Date") );
        add( 643, 1235, 120, 20, lng("Status of Signatory") );

        // Caption above the column of Yes and No boxes.
        add( 828, 530, 115, 20, lng("Check the box") );
        add( 828, 543, 115, 20, lng("where applicable") );
  }

   public void initFacets() {
     // The cast requires the page's document to be a D_formc75.
     D_formc75 doc = (D_formc75)getDocument();     

        // A null status shows no image. Each known status is compared on its own, and all three
        // images are drawn at the same position; a status matching none of the three shows
        // nothing.
        if (doc.getDocumentStatus() != null) {
          if (doc.getDocumentStatus().equals("Cancelled")){
            addImage( 615,  250, IconResourcer.getIcon("img/cancelled.png" ));
          }
          if (doc.getDocumentStatus().equals("Registered")){
            addImage( 615,  250, IconResourcer.getIcon("img/registered.png" ));
          }
          if (doc.getDocumentStatus().equals("Archived")){
            addImage( 615,  250, IconResourcer.getIcon("img/archived.png" ));
          }
        }

        // Format strings are passed through unchanged to the facet methods.
        addFacetText    ( Fld_RegNumber,  ds("IDE").ds("REG").de("NBR"),   "X25"        );
        addFacetDate    ( Fld_RegDat,     ds("IDE").ds("REG").de("DAT"),   "Date"       );

        addFacetText    ( Fld_SelName,     ds("IDE").ds("SEL").de("NAM"),        "AX50"                        );
        addFacetMemo    ( Ftx_SelAddress,  ds("IDE").ds("SEL").de("ADR"),     "X225*5*45"                   );
        // The country field is historized against a value map that DHMMapManager builds from
        // "UN_CTY_TAB" for this document, displayed as "CTY_CODNAM".
        addFacetHistorize( Fcx_SelCountry, ds("IDE").ds("SEL").de("CTY"),  
                          DHMMapManager.htI18n(doc,"UN_CTY_TAB",0),                       "CTY_CODNAM"             );

        // Text with a history under "CmpCod"/"history_cmp"; R_ChkCmp still verifies the element
        // behind it.
        addFacetTextHistory( Fld_BuyCod,  ds("IDE").ds("BUY").de("COD"),    
                              "CmpCod", "history_cmp" );
        addFacetText    ( Fld_BuyName,    ds("IDE").ds("BUY").de("NAM"),           "AX35"                      );
        addFacetMemo    ( Ftx_BuyAddress, ds("IDE").ds("BUY").de("ADR"),        "X225*5*45"                 );


        // the owner's declarant codes are offered in a combo box when the code is editable
        String[] own = (String[])doc.de( "USR_OWNER" ).getContent();
        // The combo is used only when the owner list is non-null, non-empty and the code element
        // is enabled. For example, two owner codes with an enabled element give a combo of those
        // two codes, and the text field is hidden. A null or empty list, or a disabled element,
        // falls through to the text field.
        if (own!=null && own.length>0 && ds("IDE").ds("DEC").de("COD").isEnabled()) {
            addVisualFacet( new VisualFacetJComboBox( ds("IDE").ds("DEC").de("COD"), 
                                                    Fcx_DecCodBox, true, own  ));
            // The element's attached finder is cleared on the combo branch only; the text-field
            // branch leaves it unchanged.
            ds("IDE").ds("DEC").de("COD").setAttachedFinder(null);
            Fld_DecCod.setVisible( false );
        } else {
            // In both branches the same element IDE/DEC/COD is bound, so the R_ChkDec rule applies
            // whichever control is visible.
            addFacetTextHistory ( Fld_DecCod,  ds("IDE").ds("DEC").de("COD"), 
                                "DecCod", "history_dec");
            Fcx_DecCodBox.setVisible( false );
        }

        addFacetText    ( Fld_DecName,     ds("IDE").ds("DEC").de("NAM"),          "AX50"			                       ); 
        addFacetMemo    ( Ftx_DecAddress,  ds("IDE").ds("DEC").de("ADR"),       "X225*5*45"		               );
        
        // Contract number and date bind to CNU and CDA; the previous customs decision below binds
        // to DCS and DCD.
        addFacetText    ( Fld_ConNbr,      ds("IDE").de("CNU"),             "X10"                        		);
        addFacetDate    ( Fld_ConDat,      ds("IDE").de("CDA"),            "Date"                                      );

        addFacetText    ( Fld_DecNbr,   ds("IDE").de("DCS"),      "X10");
        addFacetDate    ( Fld_DecDat,   ds("IDE").de("DCD"),     "Date");

        addFacetCheckBox( cbx_7ya,       	ds("IDE").de( "Y7A" ) );
        addFacetCheckBox( cbx_7na,       	ds("IDE").de( "N7A" ) );
        addFacetCheckBox( cbx_7yb,       	ds("IDE").de( "Y7B" ) );
        addFacetCheckBox( cbx_7nb,       	ds("IDE").de( "N7B" ) );
			addFacetCheckBox( cbx_7yc,       	ds("IDE").de( "Y7C" ) );
        addFacetCheckBox( cbx_7nc,       	ds("IDE").de( "N7C" ) );
        addFacetText    ( Fld_Det7,        ds("IDE").de( "DE7" ),  "X35" ); 

        addFacetCheckBox( cbx_8ya,       	ds("IDE").de( "Y8A" ) );
        addFacetCheckBox( cbx_8na,       	ds("IDE").de( "N8A" ) );
        addFacetCheckBox( cbx_8yb,       	ds("IDE").de( "Y8B" ) );
        addFacetCheckBox( cbx_8nb,       	ds("IDE").de( "N8B" ) );
        addFacetText    ( Fld_Det8,        ds("IDE").de( "DE8" ),  "X35" );

			addFacetCheckBox( cbx_9ya,       	ds("IDE").de( "Y9A" ) );
			addFacetCheckBox( cbx_9na,       	ds("IDE").de( "N9A" ) );
         addFacetCheckBox( cbx_9yb,          ds("IDE").de( "Y9B" ) );
         addFacetCheckBox( cbx_9nb,          ds("IDE").de( "N9B" ) );
         addFacetText    ( Fld_Det9,         ds("IDE").de( "DE9" ),  "X35" );

        // S10, N10 and D10 are bound here but disabled in initRules, so they show values without
        // taking input; ST10 is not disabled.
        addFacetText    ( Fld_Sig10,        ds("IDE").de( "S10" ),  "X35" );
        addFacetText    ( Fld_Nam10,        ds("IDE").de( "N10" ),  "X35" );
        addFacetText    ( Fld_Dat10,        ds("IDE").de( "D10" ),  "X35" );
        addFacetText    ( Fld_Stat10,       ds("IDE").de( "ST10" ), "X35" );
    }

    public void initRules(){
    // The registration controls are disabled at the widget, while the signature entries below are
    // disabled at their data elements.
    Fld_RegNumber.setEnabled( false );
    Fld_RegDat.setEnabled( false );
    // The font is created on each call and applied to the registration number only.
    Font bigFont  = new Font( "SansSerif", Font.BOLD, 12 );
    
		Fld_RegNumber.setFont( bigFont );


   // Only these three signature elements are disabled; the status element ST10 is left enabled.
   ds("IDE").de("S10").setEnabled( false );
   ds("IDE").de("N10").setEnabled( false );
   ds("IDE").de("D10").setEnabled( false );

    
   }


  /**
   * This page looks up its text in "un.asydev", like VD_formc75, while both forms use "asydev".
   */
  public static String lng(String key) { return IntlObj.createMessage("un.asydev", key ); }

}
