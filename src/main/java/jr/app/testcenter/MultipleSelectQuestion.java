package jr.app.testcenter;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

public class MultipleSelectQuestion extends OptionsPanel implements ClickListener {

	private WrappedText canvas;
	private Vector canvases;

	public MultipleSelectQuestion(QuizQuestion question, int questionNumber,
			int totalQuestions) {
		super(question, questionNumber, totalQuestions);
	}

	public String getTitle() {
		return MULTIPLE_SELECT;
	}

	public void createTopPanel() {
		topPanel = new TitledText(QUESTION_NO + (id + 1)
				+ OF + totalQuestions, question.getText());
	}

	/**
	 * Checkboxes in choiceBoxes and texts in canvases are added in choice order, and onClick and reset rely
	 * on matching indexes. With no choices, both stay null.
	 */
	public void createOptions() {
		optionsPanel = new Panel(new FlowLayout(FlowLayout.LEFT));
		optionsPanel.setBackground(Color.white);
		Vector choices = question.getChoices();
		if (choices == null || choices.size() == 0) {
			return;
		}
		choiceBoxes = new Vector();
		canvases = new Vector();
		selected = new Vector();
		Container gridPanel = new Panel(new GridLayout(choices.size(), 1, 3, 3));
		int i = 0;
		for (Enumeration e = choices.elements(); e.hasMoreElements();) {
			String choice = (String) e.nextElement();
			// Labels come from OPTION_LABELS by position, so it needs at least as many entries as there
			// are choices.
			Checkbox choiceBox = new Checkbox(OPTION_LABELS[i]);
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
		for (Enumeration e = choiceBoxes.elements(); e.hasMoreElements();) {
			Checkbox choiceBox = (Checkbox) e.nextElement();
			if (choiceBox.getState()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns 0 when the ticked set equals the correct set, 1 when it differs, and 2 when nothing
	 * is ticked. Example: CORRECTANS "1,3" with boxes 0 and 2 ticked gives 0.
	 */
	public int checkAnswer() {
		Vector correctAns = question.getCorrectAnswers();
		result = RESULT_NOT_ATTEMPTED;
		int i = 0;
		for (Enumeration e = choiceBoxes.elements(); e.hasMoreElements();) {
			Checkbox choiceBox = (Checkbox) e.nextElement();
			if (choiceBox.getState()) {
				// Stored 0-based, while correct answers are 1-based, hence the +1 below. picks is
				// only appended to, so a second call would count every tick twice.
				picks.addElement(new Integer(i));
			}
			i++;
		}

		// Equal counts plus every pick being correct means the two sets match.
		if (correctAns.size() == picks.size()) {
			correct = true;
			result = RESULT_CORRECT;
			for (Enumeration e = picks.elements(); e.hasMoreElements();) {
				Integer chosenAns = (Integer) e.nextElement();
				if (!correctAns.contains(new Integer(chosenAns.intValue() + 1))) {
					correct = false;
					result = RESULT_WRONG;
					break;
				}
			}
		} else {
			correct = false;
			result = (picks.isEmpty()) ? RESULT_NOT_ATTEMPTED : RESULT_WRONG;
		}
		return result;
	}

	/**
	 * Reads picks and correct, so it must run after checkAnswer.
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
		 * Highlight the correct answers by changing the background color of the correct
		 * answers
		 */
		Vector correctAns = question.getCorrectAnswers();
		for (Enumeration e = correctAns.elements(); e.hasMoreElements();) {
			int answer = ((Integer) e.nextElement()).intValue();
			// Correct answers are 1-based, so answer 1 maps to the first canvas.
			WrappedText canvas = (WrappedText) canvases.elementAt(answer - 1);
			canvas.setBackground(new Color(218, 210, 210));
		}

		/*
		 * Disable the check boxes
		 */
		for (Enumeration e = choiceBoxes.elements(); e.hasMoreElements();) {
			Checkbox choiceBox = (Checkbox) e.nextElement();
			choiceBox.setEnabled(false);
		}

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
		showExplanation();
		validate();
	}

	public void onClick(MouseEvent event) {
		// Toggles the checkbox at the clicked text's position.
		int i = canvases.indexOf(event.getSource());
		if (i != -1) {
			Checkbox choiceBox = (Checkbox) choiceBoxes.elementAt(i);
			choiceBox.setState(!choiceBox.getState());
		}
	}
}
