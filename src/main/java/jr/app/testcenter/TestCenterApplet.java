/*
 * Applet entry point: init reads the question set named by the applet parameter through a parser
 * and passes the parsed questions to a new QuizPanel. Any failure is printed and leaves quiz
 * unset.
 */
package jr.app.testcenter;

import java.applet.Applet;
import java.awt.Insets;
import java.util.Vector;

public class TestCenterApplet extends Applet {

	public QuestionParser questionParser;
	public QuizPanel quiz;
	public Vector questions;

	public void init() {

		try {
			questionParser = new QuestionParser(this);
			questions = questionParser.parseQuestions();
			System.out.println("Total Questions : " + questions.size());
			quiz = new QuizPanel(this, questions);

		} catch (Exception e) {
			System.out.println("QuizPro cannot be started");
			e.printStackTrace();
		}
	}

	/* to provide a margin around the applet */
	public Insets getInsets() {
		return new Insets(0, 3, 0, 3);
	}

	public void stop() {
	}
}
