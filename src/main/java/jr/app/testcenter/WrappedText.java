package jr.app.testcenter;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * WrappedText is a Canvas that displays wrapped text. The height and width are
 * dynamically adjusted when the text is set using a vertical window for text
 * wrapping. The algorithm uses the first white space encountered after the
 * specified number of columns
 */
public class WrappedText extends Canvas implements MouseListener {

	public static final int DEFAULT_WIDTH = 80;
	public static final int SIDE_MARGIN = 10;
	public static final int PAINT_Y = 15;
	public static final int LINE_GAP = 3;
	public static final Font DEFAULT_FONT = new Font("Courier", Font.PLAIN, 12);

	private String text;
	private int width, height;
	private int lineHeight;
	private Vector lines = new Vector();
	private Font font;
	private FontMetrics metrics;
	private Color savedBackground;
	private int wrapWidth;
	private Color textColor;
	private ClickListener listener;

	public WrappedText(String text) {
		this(text, null, DEFAULT_WIDTH);
	}

	public WrappedText(String text, Font font) {
		this(text, font, DEFAULT_WIDTH);
	}

	/**
	 * Font and metrics must be set before layoutText, which measures lines with them.
	 */
	public WrappedText(String text, Font font, int wrapWidth) {

		this.text = text;
		this.wrapWidth = wrapWidth;

		if (font == null) {
			this.font = DEFAULT_FONT;
		} else {
			this.font = font;
		}

		setFont(this.font);
		measure();
		layoutText();
		textColor = Color.black;
		repaint();
	}

	public void setTextColor(Color textColor) {
		this.textColor = textColor;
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

	public void setWrapWidth(int width) {
		this.wrapWidth = width;
	}

	public int getWrapWidth() {
		return wrapWidth;
	}

	/**
	 * Compute font-specific measures
	 */
	private void measure() {
		// Metrics come from the toolkit, so layout can run inside the constructor.
		metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
		lineHeight = metrics.getHeight();
	}

	/**
	 * Break the text into appropriately sized lines suitable for wrapping the
	 * longest line determines the width of the canvas
	 */
	public void layoutText() {
		if (text == null) {
			return;
		}
		// Width ends as the widest line plus SIDE_MARGIN, and is at least 2 * SIDE_MARGIN. A
		// 200-pixel line gives 210, and paint starts the text at x = 5.
		lines = new Vector(8, 8);
		width = SIDE_MARGIN;
		height = 0;
		// StringTokenizer skips empty tokens, so blank lines in the text vanish.
		StringTokenizer st = new StringTokenizer(text, "\n");
		while (st.hasMoreTokens()) {
			addLine(st.nextToken());
		}
		width += SIDE_MARGIN;
	}

	public void addLine(String line) {

		int segmentHeight = 0;
		int cutPos;
		String str = line;

		// Cuts at the first whitespace at or after wrapWidth and drops that character. With
		// wrapWidth 80 and a space at index 85, the first line keeps 85 characters and the rest
		// resumes at 86. A word with no whitespace after it stays whole.
		if (line.length() > wrapWidth) {
			while (str.length() > wrapWidth) {
				cutPos = wrapWidth;
				while (cutPos < str.length() && !Character.isSpace(str.charAt(cutPos))) {
					cutPos++;
				}
				lines.addElement(expandTabs(str.substring(0, cutPos)));
				if (width < metrics.stringWidth((String) lines.lastElement())) {
					width = metrics.stringWidth((String) lines.lastElement());
				}
				if (cutPos < str.length()) {
					str = str.substring(cutPos + 1, str.length());
				} else {
					str = "";
				}
				// Every cut piece adds one line height plus the gap, and the remainder below adds
				// one more.
				segmentHeight += (lineHeight + LINE_GAP);
			}
			segmentHeight += (lineHeight + LINE_GAP);
		} else {
			if (width < metrics.stringWidth(expandTabs(line))) {
				width = metrics.stringWidth(expandTabs(line));
			}
			segmentHeight = lineHeight + LINE_GAP;
		}
		lines.addElement(expandTabs(str));
		height += segmentHeight;
	}

	/**
	 * Each tab becomes exactly four spaces, not the next tab stop: "a\tb" becomes "a    b".
	 */
	private String expandTabs(String line) {
		String startPart;
		String secondPart;
		int cutPos = line.indexOf('\t');
		while (cutPos != -1) {
			startPart = line.substring(0, cutPos);
			secondPart = line.substring(cutPos + 1, line.length());
			line = startPart + "    " + secondPart;
			cutPos = line.indexOf('\t');
		}
		return line;
	}

	public void setText(String text) {
		this.text = text;
		layoutText();
		// Resizes to the new preferred size so the container sees the new extent of the text.
		this.setSize(getPreferredSize());
		repaint();
	}

	public String getText() {
		return text;
	}

	/**
	 * The update() is overridden as the default one clears the screen before
	 * calling the paint(); This creates flicker when called repaint on a timer
	 */
	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * Provides information on the size of the canvas So that applet can size itself
	 * appropriately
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

	public void mouseClicked(MouseEvent event) {
	}

	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	/**
	 * Highlights while pressed, using the same color the question classes use for correct answers.
	 * The release handler restores the saved color.
	 */
	public void mousePressed(MouseEvent event) {
		if (listener != null) {
			savedBackground = getBackground();
			setBackground(new Color(218, 210, 210));
			listener.onClick(event);
		}
	}

	public void mouseReleased(MouseEvent event) {
		if (listener != null) {
			setBackground(savedBackground);
		}
	}

	/**
	 * This method is called whenever the canvas is to be re-displayed
	 */
	public void paint(Graphics g) {
		super.paint(g);
		int yPos = PAINT_Y;
		g.setColor(textColor);
		g.setFont(getFont());
		for (int i = 0; i < lines.size(); i++) {
			// Baselines start at PAINT_Y and step by the same amount per line that addLine adds to
			// height.
			g.drawString((String) lines.elementAt(i), SIDE_MARGIN / 2, yPos);
			yPos += lineHeight + LINE_GAP;
		}
	}
}
