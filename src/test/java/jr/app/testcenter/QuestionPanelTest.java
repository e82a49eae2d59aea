/*
 * Builds single and multiple select question panels from the shared question set, ticks chosen
 * boxes, and checks what checkAnswer, a press on a choice's text and reset give. The tests expect
 * checkAnswer to return 0 for right, 1 for wrong and 2 when no box is ticked. Each panel is scored
 * once before reset is called.
 */
package jr.app.testcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.Test;

public class QuestionPanelTest {

	private static Vector questions() throws Exception {
		return new QuestionParser(TestHost.resource("questions.txt")).parseQuestions();
	}

	/** A question panel with the boxes at these positions ticked. */
	private static OptionsPanel panel(int number, int... ticks) throws Exception {
		QuizQuestion question = (QuizQuestion) questions().elementAt(number);
		// Type 2 picks the multiple select panel, as for the second question of the set; 4 is the
		// set's size and appears in each header.
		OptionsPanel panel = question.getType() == 2
				? new MultipleSelectQuestion(question, number, 4)
				: new SingleSelectQuestion(question, number, 4);
		for (int i = 0; i < ticks.length; i++) {
			((Checkbox) panel.choiceBoxes.elementAt(ticks[i])).setState(true);
		}
		return panel;
	}

	@Test
	public void singleSelectScoresRightWrongAndNothing() throws Exception {
		// CORRECTANS 2 counts after the blank answer moved up
		assertEquals(0, panel(0, 1).checkAnswer());
		// With the choices read as [3, 4, 5], box 1 holds the answer 4, box 2 scores wrong, and an
		// untouched panel scores as not attempted.
		assertEquals(1, panel(0, 2).checkAnswer());
		assertEquals(2, panel(0).checkAnswer());
	}

	@Test
	public void multipleSelectScoresRightWrongAndNothing() throws Exception {
		// The answers are 1 and 3 counted from one, so boxes 0 and 2 together are right; either
		// one alone, or all three, count as wrong.
		assertEquals(0, panel(1, 0, 2).checkAnswer());
		assertEquals(1, panel(1, 0).checkAnswer());
		assertEquals(1, panel(1, 0, 1, 2).checkAnswer());
		assertEquals(2, panel(1).checkAnswer());
	}

	@Test
	public void aPressOnAChoicesTextTicksItsBox() throws Exception {
		OptionsPanel single = panel(0);
		OptionsPanel multiple = panel(1);
		press(single, 1);
		press(multiple, 2);
		// The second press on the same text unticks box 0, which leaves only box 2 ticked and
		// gives a wrong answer.
		press(multiple, 0);
		press(multiple, 0);
		assertTrue(((Checkbox) single.choiceBoxes.elementAt(1)).getState());
		assertEquals(0, single.checkAnswer());
		assertEquals(1, multiple.checkAnswer());
	}

	@Test
	public void resetShowsTheStatusWordAndTheExplanation() throws Exception {
		OptionsPanel right = panel(1, 0, 2);
		// After reset, the panel shows the word that checkAnswer settled, panel number 1 is headed
		// as question 2, and the boxes are disabled for viewing.
		right.checkAnswer();
		right.reset();
		assertTrue(TestHost.text(right).startsWith("Question No: 2 of 4\nCORRECT\nWhich are even?\n"));
		assertTrue(TestHost.text(right).endsWith("Explanation\n\n2 and 4 divide by two.\n"));
		assertTrue(!((Checkbox) right.choiceBoxes.elementAt(0)).isEnabled());

		OptionsPanel wrong = panel(0, 0);
		wrong.checkAnswer();
		wrong.reset();
		assertTrue(TestHost.text(wrong).startsWith("Question No: 1 of 4\nWRONG\n"));
		OptionsPanel none = panel(2);
		none.checkAnswer();
		none.reset();
		assertTrue(TestHost.text(none).startsWith("Question No: 3 of 4\nNOT ATTEMPTED\n"));
	}

	private static void press(OptionsPanel panel, int choice) {
		// the first text is the question's own
		Component text = (Component) TestHost.find(panel, WrappedText.class).elementAt(choice + 1);
		// The box is expected to follow a mouse press on its text, with no release or click event.
		text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
	}
}
