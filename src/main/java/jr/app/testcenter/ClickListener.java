/*
 * Callback through which a clickable canvas reports a mouse press.
 */
package jr.app.testcenter;

import java.awt.event.MouseEvent;

public interface ClickListener {

	public void onClick(MouseEvent event);
}
