/*
 * Drives the whole applet through TestHost, pressing buttons and ticking boxes as a person would,
 * then reads back the shown labels and texts. The tests cover every screen from welcome to end,
 * mark navigation, the grade bands, and the two ways a test is submitted: by the button, which
 * stops the countdown, and by time running out.
 */
package jr.app.testcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.util.Vector;

import org.junit.Test;

public class QuizTest implements TestCenterStrings {

	private static TestHost started(String questionSet, String... pairs) {
		TestHost host = new TestHost(questionSet, pairs);
		host.applet.init();
		host.press(START_TEST);
		return host;
	}

	/** Ticks the box at this position of the question shown. */
	private static void tick(TestHost host, int choice) {
		Vector boxes = TestHost.find(host.applet, Checkbox.class);
		// the first box is the mark
		((Checkbox) boxes.elementAt(choice + 1)).setState(true);
	}

	private static String result(TestHost host) {
		String text = TestHost.text(host.applet);
		// The result text runs from its title up to the title of the grade table, which is the
		// next titled text on the result screen.
		return text.substring(text.indexOf(TEST_RESULT), text.indexOf(GRADE_INFO));
	}

	@Test
	public void aTestIsTakenThroughEveryScreen() {
		TestHost host = new TestHost(TestHost.resource("questions.txt"), "UserName", "Ann",
				"TestTitle", "Sums", "Category", "Maths", "Duration", "0", "NewTestURL", "next.jnlp",
				"TestEndMessage", "Bye");
		host.applet.init();
		String welcome = TestHost.text(host.applet);
		assertTrue(welcome, welcome.startsWith("Sums\n\nWelcome Ann\n\nCategory : Maths\n"));
		assertTrue(welcome, welcome.contains("Duration : Not Timed\n"));

		host.press(START_TEST);
		assertTrue(TestHost.text(host.applet).startsWith("Sums\nTime: Not Timed\nQuestion No: 1 of 4\n"));
		tick(host, 1);
		host.press(NEXT);
		tick(host, 0);
		tick(host, 2);
		host.press(NEXT);
		tick(host, 3);
		// Questions 1 and 2 are right, box 3 of question 3 is wrong and question 4 is untouched,
		// so 2 * 100 / 4 = 50%, the lowest score that still gives B.
		host.press(SUBMIT);
		assertTrue(result(host).matches("Test Result\n\nTotal Questions : 4\nAttempted : 3\n"
				+ "Not Attempted : 1\nCorrect : 2\nWrong : 1\nPercentage : 50%\nYour grade is B\n"
				+ "Time Taken : \\d+ secs, average time taken per question is \\d+ secs\n"));

		host.press(SHOW_ANSWERS);
		assertTrue(TestHost.text(host.applet).contains("Question No: 1 of 4\nCORRECT\n"));
		host.press(NEXT);
		host.press(NEXT);
		assertTrue(TestHost.text(host.applet).contains("Question No: 3 of 4\nWRONG\n"));
		host.press(GO_BACK);
		// The panels are already on the answers screen, so they are not reset again. The view
		// restarts at question 1, and the fourth NEXT stays on question 4.
		host.press(SHOW_ANSWERS);
		host.press(NEXT);
		host.press(NEXT);
		host.press(NEXT);
		host.press(NEXT);
		assertTrue(TestHost.text(host.applet).contains("Question No: 4 of 4\nNOT ATTEMPTED\n"));

		host.press(FINISH);
		assertTrue(TestHost.text(host.applet).contains("Thank you Ann\n\n" + CREDITS_TEXT + "\nBye\n"));
		host.press(NEW_TEST);
		// NewTestURL is resolved against the host's document base before the context shows it.
		assertEquals("[http://localhost/testcenter/next.jnlp]", host.shown.toString());
	}

	@Test
	public void marksAreVisitedInOrderAndNothingMovesPastTheEnds() {
		TestHost host = started(TestHost.resource("questions.txt"));
		host.press(PREVIOUS);
		Checkbox mark = (Checkbox) TestHost.find(host.applet, Checkbox.class).elementAt(0);
		mark.setState(true);
		// setState alone fires no item event, so the event is dispatched here to flag question 1.
		mark.dispatchEvent(new ItemEvent(mark, ItemEvent.ITEM_STATE_CHANGED, MARK, ItemEvent.SELECTED));
		host.press(NEXT);
		host.press(NEXT);
		host.press(NEXT);
		host.press(NEXT);
		assertTrue(!mark.getState());
		// From the last question, NEXT_MARKED finds nothing after it, and PREVIOUS_MARKED searches
		// back to question 1, the flagged one.
		host.press(NEXT_MARKED);
		host.press(PREVIOUS_MARKED);
		assertTrue(mark.getState());
		assertTrue(TestHost.text(host.applet).contains("Question No: 1 of 4\n"));
		host.press(HELP);
		assertEquals("[http://localhost/testcenter/quizprohelp.html]", host.shown.toString());
	}

	@Test
	public void gradesFollowTheBandsAtTheirEdges() throws Exception {
		// Each pair is a set size and a count of right answers: 3 of 4 is 75%, 3 of 5 is 60%, 2 of
		// 5 is 40% and 1 of 5 is 20%. The first three sit on a band's lower edge.
		int[][] cases = {{4, 3}, {5, 3}, {5, 2}, {5, 1}};
		String[] grades = {"75%\nYour grade is A+", "60%\nYour grade is A", "40%\nYour grade is C",
				"20%\nYour grade is D"};
		for (int i = 0; i < cases.length; i++) {
			TestHost host = started(TestHost.questionSet(cases[i][0]));
			for (int right = 0; right < cases[i][1]; right++) {
				tick(host, 0);
				host.press(NEXT);
			}
			host.press(SUBMIT);
			assertTrue(result(host), result(host).contains(grades[i]));
		}
	}

	@Test
	public void aSubmitEndsTheCountdownQuietly() throws Exception {
		Vector thrown = new Vector();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.addElement(e));
		TestHost host = started(TestHost.resource("questions.txt"), "Duration", "1");
		host.press(SUBMIT);
		// The wait gives the stopped countdown thread time to end; an exception thrown there would
		// reach the default handler.
		Thread.sleep(500);
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertTrue(result(host), result(host).contains("Not Attempted : 4\n"));
		assertEquals("[]", thrown.toString());
	}

	@Test
	public void timeUpSubmitsTheTest() throws Exception {
		TestHost host = started(TestHost.resource("questions.txt"), "Duration", "1");
		tick(host, 1);
		// onTimeUp runs on its own thread, as the countdown would call it, and submits without
		// stopping the countdown.
		Thread countdown = new Thread(() -> host.applet.quiz.onTimeUp());
		countdown.start();
		countdown.join();
		assertTrue(result(host), result(host).contains("Correct : 1\nWrong : 0\n"));
		host.press(SHOW_ANSWERS);
		assertTrue(TestHost.text(host.applet).contains("Question No: 1 of 4\nCORRECT\n"));
	}
}
