package jr.app.testcenter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Base for one question's option area; subclasses supply the options panel, the top panel and the
 * title through the abstract hooks that the constructor runs.
 */
public abstract class OptionsPanel extends Panel implements
ActionListener, TestCenterStrings {

	// results of checkAnswer
	public static final int RESULT_CORRECT = 0;
	public static final int RESULT_WRONG = 1;
	public static final int RESULT_NOT_ATTEMPTED = 2;
	
	protected QuizQuestion question;

	protected Panel panel;

	// top panel of the test
	protected Panel topPanel;

	// center panel of the test
	protected Panel centerPanel;

	// panel of the options
	protected Panel optionsPanel;

	// holds the title label and the scrollable options
	protected Panel titlePanel;

	protected TitledText explanationPanel;

	protected boolean correct;

	// result of checkAnswer
	protected int result;

	protected Vector choiceBoxes;

	protected Vector selected;

	protected Vector picks;

	protected int totalQuestions;

	protected int id;

	/*===================================================================*/

	public OptionsPanel(QuizQuestion question, int id,int totalQuestions) {
		this.question = question;
		this.id=id;
		this.totalQuestions = totalQuestions;
		// Order matters, because buildLayout reads optionsPanel and topPanel, so these hooks must
		// assign them first. They run before subclass field initializers, and picks is still
		// null inside them.
		createOptions();
		createTopPanel();
		buildLayout();
		picks = new Vector();
		result = RESULT_NOT_ATTEMPTED;
	}

	/*===================================================================*/

	public abstract void createOptions();
	public abstract void createTopPanel();
	public abstract void reset();
	public abstract int checkAnswer();
	public abstract String getTitle();
	public abstract boolean isAnswered();

	/*===================================================================*/

	public void buildLayout() {

		setLayout(new BorderLayout(5, 5));

		// create center panel
		centerPanel = new Panel(new GridLayout(2, 1));

		// create title panel
		titlePanel = new Panel(new BorderLayout());

		// create title label
		Label title = new Label(OPTIONS + "(" + getTitle() + ")");
		title.setFont(new Font("Helvetica", Font.BOLD, 12));

		// scroll pane for scrolling options
		ScrollPane scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		scrollPane.add(optionsPanel);

		// add title and options to title panel
		titlePanel.add(BorderLayout.NORTH, title);
		titlePanel.add(BorderLayout.CENTER, scrollPane);

		// add top panel and title panel to the center
		centerPanel.add(topPanel);
		// Two grid rows split the height equally between the top panel and the titled options.
		centerPanel.add(titlePanel);

		// add center panel to the main panel
		add(BorderLayout.CENTER, centerPanel);
	}

	/*===================================================================*/

	public void showExplanation() {
		explanationPanel = new TitledText(EXPLANATION,question.getExplanation());
		explanationPanel.validate();
		// Rows are rebuilt so the explanation becomes a third equal row below the other two; each
		// call creates a new explanation panel.
		centerPanel.removeAll();
		centerPanel.setLayout(new GridLayout(3,1));
		centerPanel.add(topPanel);
		centerPanel.add(titlePanel);
		centerPanel.add(explanationPanel);
	}
	/*===================================================================*/
	
	public Integer getId() {
		// A new Integer is boxed on every call, so compare results with equals, not ==.
		return new Integer(id);
	}
	public Vector getPicks() {
		return picks;
	}
	public int getResult() {
		return result;
	}
	/*===================================================================*/

	public void actionPerformed(ActionEvent ae) {

	}

	/*===================================================================*/

}
