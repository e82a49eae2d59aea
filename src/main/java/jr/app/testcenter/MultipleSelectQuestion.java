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

public class MultipleSelectQuestion extends _64 implements ClickListener {

	private WrappedText canvas;
	private Vector canvases;

	public MultipleSelectQuestion(QuizQuestion question, int questionNumber,
			int totalQuestions) {
		super(question, questionNumber, totalQuestions);
	}

	public String _20() {
		return "Multiple Select";
	}

	public void _21() {
		_75 = new _0("Question No: " + (_86 + 1)
				+ " of " + _85, _73.getText());
	}

	/**
	 * Checkboxes in _82 and texts in canvases are added in choice order, and onClick and _25 rely
	 * on matching indexes. With no choices, both stay null.
	 */
	public void _22() {
		_77 = new Panel(new FlowLayout(FlowLayout.LEFT));
		_77.setBackground(Color.white);
		Vector choices = _73.getChoices();
		if (choices == null || choices.size() == 0) {
			return;
		}
		_82 = new Vector();
		canvases = new Vector();
		_83 = new Vector();
		Container gridPanel = new Panel(new GridLayout(choices.size(), 1, 3, 3));
		int i = 0;
		for (Enumeration e = choices.elements(); e.hasMoreElements();) {
			String choice = (String) e.nextElement();
			// Labels come from _91._174 by position, so it needs at least as many entries as there
			// are choices.
			Checkbox choiceBox = new Checkbox(_91._174[i]);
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
		for (Enumeration e = _82.elements(); e.hasMoreElements();) {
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
	public int _24() {
		Vector correctAns = _73.getCorrectAnswers();
		_81 = 2;
		int i = 0;
		for (Enumeration e = _82.elements(); e.hasMoreElements();) {
			Checkbox choiceBox = (Checkbox) e.nextElement();
			if (choiceBox.getState()) {
				// Stored 0-based, while correct answers are 1-based, hence the +1 below. _84 is
				// only appended to, so a second call would count every tick twice.
				_84.addElement(new Integer(i));
			}
			i++;
		}

		// Equal counts plus every pick being correct means the two sets match.
		if (correctAns.size() == _84.size()) {
			_80 = true;
			_81 = 0;
			for (Enumeration e = _84.elements(); e.hasMoreElements();) {
				Integer chosenAns = (Integer) e.nextElement();
				if (!correctAns.contains(new Integer(chosenAns.intValue() + 1))) {
					_80 = false;
					_81 = 1;
					break;
				}
			}
		} else {
			_80 = false;
			_81 = (_84.isEmpty()) ? 2 : 1;
		}
		return _81;
	}

	/**
	 * Reads _84 and _80, so it must run after _24.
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
		 * Highlight the correct answers by changing the background color of the correct
		 * answers
		 */
		Vector correctAns = _73.getCorrectAnswers();
		for (Enumeration e = correctAns.elements(); e.hasMoreElements();) {
			int answer = ((Integer) e.nextElement()).intValue();
			// Correct answers are 1-based, so answer 1 maps to the first canvas.
			WrappedText canvas = (WrappedText) canvases.elementAt(answer - 1);
			canvas.setBackground(new Color(218, 210, 210));
		}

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
		// Toggles the checkbox at the clicked text's position.
		int i = canvases.indexOf(event.getSource());
		if (i != -1) {
			Checkbox choiceBox = (Checkbox) _82.elementAt(i);
			choiceBox.setState(!choiceBox.getState());
		}
	}
}
