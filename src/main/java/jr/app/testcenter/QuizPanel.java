package jr.app.testcenter;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Vector;

/**
 * Runs the whole test inside the applet: the welcome, test, result, answers and end screens, one
 * card each, below a title line with the time and each above its own row of buttons.
 */
public class QuizPanel extends Panel implements ActionListener, ItemListener,
TimeUpListener, ClickListener, TestCenterStrings {

	private Applet applet;

	// one question panel per question, in the order of the question set
	private Vector panels;

	private CardLayout screens;

	private Panel cards;

	// shows one question panel at a time
	private CardLayout questionLayout;

	private Panel questionHolder;

	private Panel resultCard;

	private Panel answersCard;

	private Checkbox mark;

	private CountdownLabel timeLabel;

	// minutes, 0 when the test is not timed
	private int duration;

	// index of the question shown
	private int current;

	private long startTime;

	private boolean submitted;

	/*===================================================================*/

	public QuizPanel(Applet applet, Vector questions) {
		this.applet = applet;
		duration = Integer.parseInt(param(DURATION, "0").trim());
		String userName = param(USER_NAME_PARAM, "");

		// one panel per question, numbered from 0 with the total
		panels = new Vector();
		questionLayout = new CardLayout();
		questionHolder = new Panel(questionLayout);
		for (int i = 0; i < questions.size(); i++) {
			QuizQuestion question = (QuizQuestion) questions.elementAt(i);
			OptionsPanel panel;
			if (question.getType() == QuizQuestion.TYPE_MULTIPLE_SELECT) {
				panel = new MultipleSelectQuestion(question, i, questions.size());
			} else {
				panel = new SingleSelectQuestion(question, i, questions.size());
			}
			panels.addElement(panel);
			questionHolder.add(String.valueOf(i), panel);
		}

		// title line with the time
		Panel titlePanel = new Panel(new BorderLayout(5, 5));
		Label title = new Label(param(TEST_TITLE_PARAM, APP_TITLE));
		title.setFont(new Font("Helvetica", Font.BOLD, 14));
		titlePanel.add(BorderLayout.WEST, title);
		timeLabel = new CountdownLabel();
		timeLabel.setAlignment(Label.RIGHT);
		timeLabel.setTimeUpListener(this);
		titlePanel.add(BorderLayout.CENTER, timeLabel);

		screens = new CardLayout();
		cards = new Panel(screens);

		// welcome screen
		Panel welcome = card(WELCOME, new Component[] {button(START_TEST), button(HELP)});
		ImageCanvas logo = new ImageCanvas(applet, LOGO_IMAGE);
		logo.enableClicks(this);
		welcome.add(BorderLayout.WEST, logo);
		welcome.add(BorderLayout.CENTER, new TitledText(WELCOME + userName,
				CATEGORY + COLON_SEPARATOR + param(CATEGORY, "") + NEWLINE
				+ COMPLEXITY + COLON_SEPARATOR + param(COMPLEXITY, "") + NEWLINE
				+ DURATION + COLON_SEPARATOR
				+ ((duration > 0) ? duration + " " + MINUTES : NOT_TIMED) + NEWLINE
				+ INSTRUCTIONS_TEXT + NEWLINE + ALL_THE_BEST));

		// test screen
		mark = new Checkbox(MARK);
		mark.addItemListener(this);
		card(QUESTIONS, new Component[] {button(PREVIOUS), button(NEXT), mark,
				button(PREVIOUS_MARKED), button(NEXT_MARKED), button(SUBMIT), button(HELP)})
				.add(BorderLayout.CENTER, questionHolder);

		// result screen, filled at the submit
		resultCard = card(RESULT, new Component[] {button(SHOW_ANSWERS), button(FINISH),
				button(HELP)});

		// answers screen, which takes the question panels over
		answersCard = card(SHOW_ANSWERS, new Component[] {button(PREVIOUS), button(NEXT),
				button(GO_BACK), button(FINISH)});

		// end screen
		String endText = CREDITS_TEXT;
		String endMessage = applet.getParameter(TEST_END_MESSAGE_PARAM);
		if (endMessage != null) {
			endText = endText + NEWLINE + endMessage;
		}
		card(FINISH, new Component[] {button(NEW_TEST)})
				.add(BorderLayout.CENTER, new TitledText(THANK_YOU + userName, endText));

		setLayout(new BorderLayout(5, 5));
		add(BorderLayout.NORTH, titlePanel);
		add(BorderLayout.CENTER, cards);
		applet.setLayout(new BorderLayout());
		applet.add(BorderLayout.CENTER, this);
		applet.validate();
	}

	/*===================================================================*/

	private String param(String name, String otherwise) {
		String value = applet.getParameter(name);
		return (value == null) ? otherwise : value;
	}

	private Button button(String caption) {
		Button button = new HandCursorButton(caption);
		button.addActionListener(this);
		return button;
	}

	/**
	 * Adds a screen with its row of buttons below, and returns it for its content.
	 */
	private Panel card(String name, Component[] row) {
		Panel card = new Panel(new BorderLayout(5, 5));
		Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER));
		for (int i = 0; i < row.length; i++) {
			buttons.add(row[i]);
		}
		card.add(BorderLayout.SOUTH, buttons);
		cards.add(name, card);
		return card;
	}

	/*===================================================================*/

	public void actionPerformed(ActionEvent ae) {
		String command = ae.getActionCommand();
		if (command.equals(START_TEST)) {
			startTime = System.currentTimeMillis();
			if (duration > 0) {
				timeLabel.setTotalSeconds(duration * 60);
				timeLabel.start();
			} else {
				timeLabel.setText(CountdownLabel.DEFAULT_PREFIX + NOT_TIMED);
			}
			showQuestion(0);
			screens.show(cards, QUESTIONS);
		} else if (command.equals(PREVIOUS)) {
			if (current > 0) {
				showQuestion(current - 1);
			}
		} else if (command.equals(NEXT)) {
			if (current < panels.size() - 1) {
				showQuestion(current + 1);
			}
		} else if (command.equals(PREVIOUS_MARKED)) {
			for (int i = current - 1; i >= 0; i--) {
				if (question(i).isFlagged()) {
					showQuestion(i);
					break;
				}
			}
		} else if (command.equals(NEXT_MARKED)) {
			for (int i = current + 1; i < panels.size(); i++) {
				if (question(i).isFlagged()) {
					showQuestion(i);
					break;
				}
			}
		} else if (command.equals(SUBMIT)) {
			submit(true);
		} else if (command.equals(SHOW_ANSWERS)) {
			// the panels move over, and are reset, only the first time
			if (questionHolder.getParent() != answersCard) {
				for (int i = 0; i < panels.size(); i++) {
					((OptionsPanel) panels.elementAt(i)).reset();
				}
				answersCard.add(BorderLayout.CENTER, questionHolder);
			}
			showQuestion(0);
			screens.show(cards, SHOW_ANSWERS);
		} else if (command.equals(GO_BACK)) {
			screens.show(cards, RESULT);
		} else if (command.equals(FINISH)) {
			screens.show(cards, FINISH);
		} else if (command.equals(HELP)) {
			showPage(param(HELP_PAGE_URL_PARAM, HELP_PAGE), "_blank");
		} else if (command.equals(NEW_TEST)) {
			showPage(applet.getParameter(NEW_TEST_URL_PARAM), "_self");
		}
	}

	/**
	 * The mark follows the question shown.
	 */
	public void itemStateChanged(ItemEvent ie) {
		question(current).setFlagged(mark.getState());
	}

	/**
	 * Runs on the countdown's own thread, which ends by itself after this.
	 */
	public void onTimeUp() {
		submit(false);
	}

	/**
	 * A press on the logo.
	 */
	public void onClick(MouseEvent event) {
		showPage(SITE_URL, "_blank");
	}

	/*===================================================================*/

	private QuizQuestion question(int i) {
		return ((OptionsPanel) panels.elementAt(i)).question;
	}

	private void showQuestion(int i) {
		current = i;
		mark.setState(question(i).isFlagged());
		questionLayout.show(questionHolder, String.valueOf(i));
	}

	/**
	 * Scores each question once, as checkAnswer may be called only once, and shows the result.
	 */
	private synchronized void submit(boolean stopCountdown) {
		if (submitted) {
			return;
		}
		submitted = true;
		if (stopCountdown && duration > 0) {
			timeLabel.stop();
		}
		int taken = (int) ((System.currentTimeMillis() - startTime) / 1000);
		int total = panels.size();
		int correct = 0;
		int wrong = 0;
		for (int i = 0; i < total; i++) {
			int outcome = ((OptionsPanel) panels.elementAt(i)).checkAnswer();
			if (outcome == OptionsPanel.RESULT_CORRECT) {
				correct++;
			} else if (outcome == OptionsPanel.RESULT_WRONG) {
				wrong++;
			}
		}
		int percentage = correct * 100 / total;

		Panel result = new Panel(new GridLayout(2, 1, 5, 5));
		result.add(new TitledText(TEST_RESULT,
				TOTAL_QUESTIONS + COLON_SEPARATOR + total + NEWLINE
				+ ATTEMPTED + COLON_SEPARATOR + (correct + wrong) + NEWLINE
				+ NOT_ATTEMPTED + COLON_SEPARATOR + (total - correct - wrong) + NEWLINE
				+ CORRECT + COLON_SEPARATOR + correct + NEWLINE
				+ WRONG + COLON_SEPARATOR + wrong + NEWLINE
				+ PERCENTAGE + COLON_SEPARATOR + percentage + PERCENT + NEWLINE
				+ YOUR + GRADE_IS + grade(percentage) + NEWLINE
				+ TIME_TAKEN + COLON_SEPARATOR + taken + SECS + ","
				+ AVERAGE_TIME_MESSAGE + (taken / total) + SECS));
		result.add(new TitledText(GRADE_INFO, GRADE_TABLE));
		resultCard.add(BorderLayout.CENTER, result);
		resultCard.add(BorderLayout.NORTH, new Label(SHOW_ANSWERS_HINT));
		screens.show(cards, RESULT);
		validate();
	}

	/**
	 * The bands of GRADE_TABLE.
	 */
	private String grade(int percentage) {
		if (percentage >= 75) {
			return GRADE_A_PLUS;
		} else if (percentage >= 60) {
			return GRADE_A;
		} else if (percentage >= 50) {
			return GRADE_B;
		} else if (percentage >= 40) {
			return GRADE_C;
		}
		return GRADE_D;
	}

	/**
	 * Shows a page, resolved against the document base, through the applet context; no page, no
	 * show.
	 */
	private void showPage(String page, String target) {
		if (page == null) {
			return;
		}
		try {
			applet.getAppletContext().showDocument(new URL(applet.getDocumentBase(), page),
					target);
		} catch (Exception e) {
			System.out.println("Cannot show " + page);
		}
	}
}
