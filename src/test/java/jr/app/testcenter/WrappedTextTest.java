/*
 * Checks that a WrappedText with no text paints without failing. It also checks that its preferred
 * width measures a tab as four spaces plus the side margin, both unwrapped and when cut at a
 * column.
 */
package jr.app.testcenter;

import static org.junit.Assert.assertEquals;

import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class WrappedTextTest {

	@Test
	public void noTextPaintsNothing() {
		new WrappedText(null).paint(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	@Test
	public void aTabIsMeasuredAsItIsDrawn() {
		FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(WrappedText.DEFAULT_FONT);
		int width = metrics.stringWidth("a    b") + WrappedText.SIDE_MARGIN;
		assertEquals(width, new WrappedText("a\tb").getPreferredSize().width);
		// cut at the space after column 3
		assertEquals(width, new WrappedText("a\tb c", null, 3).getPreferredSize().width);
	}
}
