// Stand-in for the host framework: a panel outside the forms (e.g. in a dialog) with facets on its own fields.
package so.kernel.client;

public class KOuterPage extends KVisualPage {
	public KOuterPage(KVisualDocument vd) { attach(vd.getDocument(), null); }
}
