/*
 * Shows a countdown of the remaining time on an AWT label. It ticks once a second on its own
 * thread and calls a TimeUpListener when the set number of seconds has passed. setTotalSeconds
 * must come before start, since run and updateText read the calendar it builds. setTimeUpListener
 * must come before time runs out. stop interrupts the sleeping thread to end the countdown early.
 */
package jr.app.testcenter;

import java.awt.Label;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CountdownLabel extends Label implements Runnable {

	public static final DateFormat HOURS_FORMAT = new SimpleDateFormat("hh 'hrs' : mm 'mins' : ss 'secs'");
	public static final DateFormat MINUTES_FORMAT = new SimpleDateFormat("mm 'mins' : ss 'secs'");
	public static final DateFormat SECONDS_FORMAT = new SimpleDateFormat("ss 'secs remaining'");

	public static final String DEFAULT_PREFIX = "Time: ";

	private String prefix = DEFAULT_PREFIX;
	private int totalSeconds;
	private Calendar calendar;
	private int elapsed;
	private DateFormat dateFormat;
	private Thread thread;
	private TimeUpListener listener;

	public void setTimeUpListener(TimeUpListener listener) {
		this.listener = listener;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * Keeps the remaining time as a time of day counted from midnight, so normalization turns,
	 * say, 90 seconds into 00:01:30.
	 */
	public void setTotalSeconds(int seconds) {
		totalSeconds = seconds;
		Date date = new Date();
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(0);
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.SECOND, seconds);
	}

	public int getTotalSeconds() {
		return totalSeconds;
	}

	public void run() {
		Thread me = Thread.currentThread();
		elapsed = 0;
		updateText();
		// stop() clears thread and interrupts the sleep, which ends this loop.
		while (thread == me) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}

			elapsed++;
			// A millisecond value of -1000 is normalized one second back when the fields are next
			// read, so 00:01:30 reads 00:01:29.
			calendar.set(Calendar.MILLISECOND, -1000);
			if (elapsed == totalSeconds) {
				this.setText("");
				listener.onTimeUp();
				return;
			}
			updateText();
		}
	}

	private void updateText() {
		// The largest nonzero field picks the format, so 00:00:45 shows only the seconds.
		if (calendar.get(Calendar.HOUR_OF_DAY) > 0) {
			setText(prefix + HOURS_FORMAT.format(calendar.getTime()));
		} else if (calendar.get(Calendar.MINUTE) > 0) {
			setText(prefix + MINUTES_FORMAT.format(calendar.getTime()));
		} else {
			setText(prefix + SECONDS_FORMAT.format(calendar.getTime()));
		}
	}

	public int getElapsed() {
		return elapsed;
	}

	public void start() {
		thread = new Thread(this);
		thread.start();
	}

	public void stop() {
		thread.interrupt();
		thread = null;
	}
}
