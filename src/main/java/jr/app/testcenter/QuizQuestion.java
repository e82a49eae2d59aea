/*
 * Holds one parsed quiz question: its text, the choice texts in display order, the 1-based numbers
 * of the correct choices, a type code, an explanation and a flag. The parser builds it through the
 * five-argument constructor. The option panels read choices and correct answers by position, so
 * correct-answer value n means the nth choice.
 */
package jr.app.testcenter;

import java.util.Vector;

public class QuizQuestion {

	public static final int TYPE_SINGLE_SELECT = 1;
	public static final int TYPE_MULTIPLE_SELECT = 2;
	public static final int TYPE_THREE = 3;

	private String text;
	private Vector choices;
	/**
	 * Holds Integers counted from 1: a value of 2 refers to the second entry of choices.
	 */
	private Vector correctAnswers;
	private Vector extras;
	private int type;
	private String explanation;
	private boolean flagged;

	public QuizQuestion() {
	}

	public QuizQuestion(String text, Vector correctAnswers, Vector choices,
			int type, String explanation) {
		this.text = text;
		this.correctAnswers = correctAnswers;
		this.choices = choices;
		this.type = type;
		this.explanation = explanation;
	}

	public Vector getCorrectAnswers() {
		return correctAnswers;
	}

	public void setCorrectAnswers(Vector correctAnswers) {
		this.correctAnswers = correctAnswers;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Vector getExtras() {
		return extras;
	}

	public void setExtras(Vector extras) {
		this.extras = extras;
	}

	public Vector getChoices() {
		return choices;
	}

	public void setChoices(Vector choices) {
		this.choices = choices;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	/**
	 * Joins text and explanation with a space; the parser's main prints this form.
	 */
	public String toString() {
		return text + " " + explanation;
	}
}
