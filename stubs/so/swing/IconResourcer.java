// Stand-in for the host's art: an image from the class path, or a placeholder that names the missing file.
package so.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconResourcer {
	public static Icon getIcon(String path) {
		URL url = IconResourcer.class.getClassLoader().getResource(path);
		if (url != null) return new ImageIcon(url);
		BufferedImage img = new BufferedImage(200, 40, BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.RED);
		g.drawRect(0, 0, 199, 39);
		g.drawString(path, 10, 25);
		g.dispose();
		return new ImageIcon(img, path);
	}
}
