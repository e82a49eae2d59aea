/*
 * An AWT button that shows a hand cursor while the pointer is over it.
 */
package jr.app.testcenter;

import java.awt.Button;
import java.awt.Cursor;

public class HandCursorButton extends Button {

	public HandCursorButton(String label) {
		super(label);
		setCursor(new Cursor(Cursor.HAND_CURSOR));
	}
}
