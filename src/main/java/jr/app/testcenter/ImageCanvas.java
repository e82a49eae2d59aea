package jr.app.testcenter;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.ImageObserver;

/**
 * An ImageCanvas is a Canvas that can display an image.
 */
public class ImageCanvas extends Canvas implements ImageObserver, MouseListener {

	private Image image;
	private ClickListener listener;
	private int width, height;

	/**
	 * Width and height stay 0 until imageUpdate reports them, so the preferred size starts out
	 * empty.
	 */
	public ImageCanvas(Image image) {
		this.image = image;
		repaint();
	}

	/**
	 * Blocks until the image finishes loading or fails. An interrupt is logged and the load status
	 * is still checked.
	 */
	public ImageCanvas(Applet applet, String filename) {
		MediaTracker tracker = new MediaTracker(applet);
		image = applet.getImage(applet.getDocumentBase(), filename);
		tracker.addImage(image, 0);

		try {
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			System.out.println("Error loading Image");
		}
		// The size is taken only after a complete load. On error or abort it stays 0 by 0.
		int status = tracker.statusID(0, false);
		if (status == MediaTracker.COMPLETE) {
			width = image.getWidth(this);
			height = image.getHeight(this);
			System.out.println("Successfully loaded image: width=" + width
					+ ", height=" + height);
		}
	}

	public void enableClicks(ClickListener listener) {
		this.listener = listener;
		addMouseListener(this);
		setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	public void disableClicks() {
		this.listener = null;
		removeMouseListener(this);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Provides information on the size of the canvas So that applet/frame can
	 * size itself appropriately.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(width, height);
	}

	public Dimension preferredSize() {
		return new Dimension(width, height);
	}

	public Dimension minimumSize() {
		return new Dimension(width, height);
	}

	public Dimension getMinimumSize() {
		return new Dimension(width, height);
	}

	/**
	 * Takes the size once it is known and repaints as data arrives. Returning false once the image
	 * is complete, aborted or in error stops the notifications.
	 */
	public boolean imageUpdate(Image image, int flags, int x, int y, int width, int height) {
		if ((flags & WIDTH) != 0) {
			this.width = width;
		}
		if ((flags & HEIGHT) != 0) {
			this.height = height;
		}
		if ((flags & (SOMEBITS | FRAMEBITS | ALLBITS)) != 0) {
			repaint();
		}
		return (flags & (ALLBITS | ABORT | ERROR)) == 0;
	}

	public void mouseClicked(MouseEvent event) {
	}

	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	/**
	 * Fires on press rather than click, so a press released elsewhere still counts.
	 */
	public void mousePressed(MouseEvent event) {
		if (listener != null) {
			listener.onClick(event);
		}
	}

	public void mouseReleased(MouseEvent event) {
	}

	/**
	 * This method is called whenever the canvas is to be re-displayed
	 */
	public void paint(Graphics g) {
		g.drawImage(image, 0, 0, this);
	}
}
