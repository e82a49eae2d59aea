/*
 * Shows a single-choice question as a titled text above a column of option rows, each a grouped
 * checkbox beside a clickable wrapped text. createTopPanel and createOptions fill fields inherited
 * from OptionsPanel. Clicking a text ticks its checkbox through onClick. checkAnswer grades the
 * selection against the first correct answer and records it in picks. reset then locks the
 * options, highlights the right text and sets the status in the title.
 */
package jr.app.testcenter;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

public class SingleSelectQuestion extends OptionsPanel implements ClickListener {

	private WrappedText canvas;
	private CheckboxGroup group;
	private Vector canvases;

	public SingleSelectQuestion(QuizQuestion question, int questionNumber,
			int totalQuestions) {
		super(question, questionNumber, totalQuestions);
	}

	public String getTitle() {
		return SINGLE_SELECT;
	}

	public void createTopPanel() {
		topPanel = new TitledText(QUESTION_NO + (id + 1)
				+ OF + totalQuestions, question.getText());
	}

	public void createOptions() {
		optionsPanel = new Panel(new FlowLayout(FlowLayout.LEFT));
		optionsPanel.setBackground(Color.white);
		Vector choices = question.getChoices();
		// With no choices, group, choiceBoxes and canvases stay null, so the later methods that
		// read them need at least one choice.
		if (choices == null || choices.size() == 0) {
			return;
		}
		// The group allows at most one ticked box, which isAnswered and checkAnswer rely on.
		group = new CheckboxGroup();
		choiceBoxes = new Vector();
		canvases = new Vector();
		selected = new Vector();
		Container gridPanel = new Panel(new GridLayout(choices.size(), 1, 3, 3));
		int i = 0;
		for (Enumeration e = choices.elements(); e.hasMoreElements();) {
			String choice = (String) e.nextElement();
			// Labels come from OPTION_LABELS by position. choiceBoxes and canvases share choice order for
			// onClick and reset.
			Checkbox choiceBox = new Checkbox(OPTION_LABELS[i],
					group, false);
			choiceBoxes.addElement(choiceBox);
			Container checkboxContainer = new Panel(new FlowLayout(
					FlowLayout.CENTER, 0, 0));
			checkboxContainer.add(choiceBox);

			WrappedText canvas = new WrappedText(choice);

			canvas.enableClicks(this);

			canvases.addElement(canvas);

			Container choiceContainer = new Panel(new BorderLayout(2, 2));
			choiceContainer.add(BorderLayout.WEST, checkboxContainer);
			choiceContainer.add(BorderLayout.CENTER, canvas);
			gridPanel.add(choiceContainer);
			i++;

		}

		optionsPanel.add(gridPanel);
	}

	public boolean isAnswered() {
		if (group.getSelectedCheckbox() == null) {
			return false;
		} else {
			return true;
		}
	}

	public int checkAnswer() {
		// Only the first correct answer counts; it is 1-based while attempt is a 0-based index, so
		// answer 3 matches the third box, index 2.
		int correctAns = ((Integer) question.getCorrectAnswers().elementAt(0)).intValue();
		if (!isAnswered()) {
			correct = false;
			result = RESULT_NOT_ATTEMPTED;
			return result;
		}
		// Recorded only when something is selected, so an empty picks marks the question as not
		// attempted in reset.
		int attempt = choiceBoxes.indexOf(group.getSelectedCheckbox());
		if (attempt != -1) {
			picks.addElement(new Integer(attempt));
		}
		if ((correctAns - 1) == attempt) {
			correct = true;
			result = RESULT_CORRECT;
			return result;
		}
		correct = false;
		result = RESULT_WRONG;
		return result;
	}

	/**
	 * Must follow checkAnswer, since it reads the picks and correct set there.
	 */
	public void reset() {
		/*
		 * Disable clicks on the canvases
		 */
		for (Enumeration e = canvases.elements(); e.hasMoreElements();) {
			WrappedText canvas = (WrappedText) e.nextElement();
			canvas.disableClicks();
		}

		/*
		 * Highlight the correct answer by changing the background color
		 */
		int answer = ((Integer) question.getCorrectAnswers()
				.elementAt(0)).intValue();
		// answer - 1 turns the 1-based correct answer into the index of its text, so answer 1
		// colours the first text; the answer must lie within the number of choices.
		WrappedText canvas = (WrappedText) canvases.elementAt(answer - 1);
		canvas.setBackground(new Color(218, 210, 210));

		/*
		 * Disable the check boxes
		 */
		for (Enumeration e = choiceBoxes.elements(); e.hasMoreElements();) {
			Checkbox choiceBox = (Checkbox) e.nextElement();
			choiceBox.setEnabled(false);
		}

		// Not attempted keeps the default status colour; the other two states set blue or red.
		if (picks.isEmpty()) {
			((TitledText) topPanel).setStatus(NOT_ATTEMPTED
					.toUpperCase());
		} else {
			if (correct) {
				((TitledText) topPanel).setStatus(CORRECT.toUpperCase());
				((TitledText) topPanel).setStatusColor(Color.blue);
			} else {
				((TitledText) topPanel).setStatus(WRONG.toUpperCase());
				((TitledText) topPanel).setStatusColor(Color.red);
			}
		}
		// validate lays the panel out again after its contents have changed.
		showExplanation();
		validate();
	}

	public void onClick(MouseEvent event) {
		// The text's checkbox is set to true rather than toggled, so a second click on the same
		// text leaves it ticked.
		int i = canvases.indexOf(event.getSource());
		if (i != -1) {
			Checkbox choiceBox = (Checkbox) choiceBoxes.elementAt(i);
			choiceBox.setState(true);
		}
	}
}
