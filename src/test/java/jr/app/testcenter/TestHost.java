package jr.app.testcenter;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * What the host gives the applet in the tests: its parameters, a document base and a context that
 * records the pages shown. Finds and presses what a person sees.
 */
class TestHost implements AppletStub, AppletContext {

	Hashtable params = new Hashtable();
	Vector shown = new Vector();
	TestCenterApplet applet = new TestCenterApplet();

	/** The parameters come in name, value pairs. */
	TestHost(String questionSet, String... pairs) {
		params.put("questionset", questionSet);
		for (int i = 0; i < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
		applet.setStub(this);
	}

	static String resource(String name) {
		return TestHost.class.getResource("/" + name).toString();
	}

	/** Writes n single select questions whose answer is always the first choice. */
	static String questionSet(int n) throws Exception {
		File file = File.createTempFile("questions", ".txt");
		file.deleteOnExit();
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < n; i++) {
			text.append("<QUESTION><QTYPE>1</QTYPE><TEXT>Q" + i + "</TEXT><ANS1>yes</ANS1>"
					+ "<ANS2>no</ANS2><ANS3></ANS3><ANS4></ANS4><CORRECTANS>1</CORRECTANS>"
					+ "<EXPLAIN>yes</EXPLAIN></QUESTION>\n");
		}
		java.nio.file.Files.writeString(file.toPath(), text);
		return file.toURI().toString();
	}

	/** The shown components of a type below root, in their order. */
	static Vector find(Component root, Class type) {
		Vector found = new Vector();
		find(root, type, found);
		return found;
	}

	private static void find(Component c, Class type, Vector found) {
		if (!c.isVisible()) {
			return;
		}
		if (type.isInstance(c)) {
			found.addElement(c);
		}
		if (c instanceof Container) {
			Component[] children = ((Container) c).getComponents();
			for (int i = 0; i < children.length; i++) {
				find(children[i], type, found);
			}
		}
	}

	void press(String caption) {
		for (Enumeration e = find(applet, Button.class).elements(); e.hasMoreElements();) {
			Button button = (Button) e.nextElement();
			if (button.getLabel().equals(caption)) {
				button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, caption));
				return;
			}
		}
		throw new AssertionError("no button " + caption + " shown");
	}

	/** Every label and text shown below root, a line each. */
	static String text(Component root) {
		StringBuffer text = new StringBuffer();
		for (Enumeration e = find(root, Component.class).elements(); e.hasMoreElements();) {
			Object c = e.nextElement();
			if (c instanceof Label) {
				text.append(((Label) c).getText()).append('\n');
			} else if (c instanceof WrappedText) {
				text.append(((WrappedText) c).getText()).append('\n');
			}
		}
		return text.toString();
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		try {
			return new URL("http://localhost/testcenter/");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public URL getCodeBase() {
		return getDocumentBase();
	}

	public String getParameter(String name) {
		return (String) params.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Image getImage(URL url) {
		// nothing serves it, so the logo fails to load at once
		return Toolkit.getDefaultToolkit().createImage(new byte[0]);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration getApplets() {
		return null;
	}

	public void showDocument(URL url) {
		shown.addElement(url.toString());
	}

	public void showDocument(URL url, String target) {
		shown.addElement(url.toString());
	}

	public void showStatus(String status) {
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator getStreamKeys() {
		return null;
	}
}
