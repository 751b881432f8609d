// Stand-in for the host's printer: writes each page of the visual document as a PNG in the print folder (setting Print.Folder).
package so.kernel.core.client.rules;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import so.kernel.client.DesktopMain;
import so.kernel.client.KVisualDocument;
import so.kernel.client.KVisualPage;
import so.kernel.client.VisualForm;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import un.globalConfig.util.GlobalConfigUtilities;

public class KR_PrintWYSIWYG2 extends Rule {
	private final KVisualDocument vd;

	public KR_PrintWYSIWYG2(KVisualDocument vd, int copies, boolean condensed, int margin) { this.vd = vd; }

	protected void apply(KernelEvent e) {
		try {
			Path folder = Files.createDirectories(Path.of(GlobalConfigUtilities.getProperty("Print.Folder")));
			String job = "print-" + System.currentTimeMillis() + "-";
			int n = 0;
			for (VisualForm form : vd.getForms())
				for (KVisualPage page : form.getPages()) {
					page.setSize(page.getPreferredSize());
					BufferedImage img = new BufferedImage(page.getWidth(), page.getHeight(), BufferedImage.TYPE_INT_RGB);
					Graphics2D g = img.createGraphics();
					g.setColor(Color.WHITE);
					g.fillRect(0, 0, img.getWidth(), img.getHeight());
					page.printAll(g);
					g.dispose();
					ImageIO.write(img, "png", folder.resolve(job + ++n + ".png").toFile());
				}
		} catch (IOException x) {
			DesktopMain.sharedInstance().status(x.toString());
		}
	}
}
