/*
 * Callback that a countdown label invokes once its remaining time reaches zero.
 */
package jr.app.testcenter;

public interface TimeUpListener {
	public void onTimeUp();
}
