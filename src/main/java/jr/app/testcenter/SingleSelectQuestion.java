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

public class SingleSelectQuestion extends _64 implements ClickListener {

	private WrappedText canvas;
	private CheckboxGroup group;
	private Vector canvases;

	public SingleSelectQuestion(QuizQuestion question, int questionNumber,
			int totalQuestions) {
		super(question, questionNumber, totalQuestions);
	}

	public String _20() {
		return "Single Select";
	}

	public void _21() {
		_75 = new _0("Question No: " + (_86 + 1)
				+ " of " + _85, _73.getText());
	}

	public void _22() {
		_77 = new Panel(new FlowLayout(FlowLayout.LEFT));
		_77.setBackground(Color.white);
		Vector choices = _73.getChoices();
		if (choices == null || choices.size() == 0) {
			return;
		}
		// The group allows at most one ticked box, which _23 and _24 rely on.
		group = new CheckboxGroup();
		_82 = new Vector();
		canvases = new Vector();
		_83 = new Vector();
		Container gridPanel = new Panel(new GridLayout(choices.size(), 1, 3, 3));
		int i = 0;
		for (Enumeration e = choices.elements(); e.hasMoreElements();) {
			String choice = (String) e.nextElement();
			// Labels come from _91._174 by position. _82 and canvases share choice order for
			// onClick and _25.
			Checkbox choiceBox = new Checkbox(_91._174[i],
					group, false);
			_82.addElement(choiceBox);
			Container checkboxContainer = new Panel(new FlowLayout(
					FlowLayout.CENTER, 0, 0));
			checkboxContainer.add(choiceBox);

			WrappedText canvas = new WrappedText(choice);

			canvas.enableClicks(this);

			canvases.addElement(canvas);

			Container choiceContainer = new Panel(new BorderLayout(2, 2));
			choiceContainer.add("West", checkboxContainer);
			choiceContainer.add("Center", canvas);
			gridPanel.add(choiceContainer);
			i++;

		}

		_77.add(gridPanel);
	}

	public boolean _23() {
		if (group.getSelectedCheckbox() == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Only the first correct answer counts. Returns 2 with nothing selected, 0 when the 0-based
	 * pick equals the 1-based answer minus 1, and 1 otherwise. CORRECTANS "2" with the second box
	 * selected gives 0.
	 */
	public int _24() {
		int correctAns = ((Integer) _73.getCorrectAnswers().elementAt(0)).intValue();
		if (!_23()) {
			_80 = false;
			_81 = 2;
			return _81;
		}
		// Recorded only when something is selected, so an empty _84 marks the question as not
		// attempted in _25.
		int attempt = _82.indexOf(group.getSelectedCheckbox());
		if (attempt != -1) {
			_84.addElement(new Integer(attempt));
		}
		if ((correctAns - 1) == attempt) {
			_80 = true;
			_81 = 0;
			return _81;
		}
		_80 = false;
		_81 = 1;
		return _81;
	}

	/**
	 * Must follow _24, since it reads the _84 and _80 set there.
	 */
	public void _25() {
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
		int answer = ((Integer) _73.getCorrectAnswers()
				.elementAt(0)).intValue();
		WrappedText canvas = (WrappedText) canvases.elementAt(answer - 1);
		canvas.setBackground(new Color(218, 210, 210));

		/*
		 * Disable the check boxes
		 */
		for (Enumeration e = _82.elements(); e.hasMoreElements();) {
			Checkbox choiceBox = (Checkbox) e.nextElement();
			choiceBox.setEnabled(false);
		}

		if (_84.isEmpty()) {
			((_0) _75)._5(("Not Attempted")
					.toUpperCase());
		} else {
			if (_80) {
				((_0) _75)._5(("Correct").toUpperCase());
				((_0) _75)._7(Color.blue);
			} else {
				((_0) _75)._5(("Wrong").toUpperCase());
				((_0) _75)._7(Color.red);
			}
		}
		_66();
		validate();
	}

	public void onClick(MouseEvent event) {
		int i = canvases.indexOf(event.getSource());
		if (i != -1) {
			Checkbox choiceBox = (Checkbox) _82.elementAt(i);
			// Ticking a box within the group clears the others, and clicking again never unticks
			// it.
			choiceBox.setState(true);
		}
	}
}
