/*
 * Holds the on-screen text and labels shared by the test screens as interface constants, which are
 * implicitly public, static and final. A class that implements the interface, as OptionsPanel
 * does, uses them without qualification; buildLayout builds its title from OPTIONS, and
 * showExplanation titles its panel with EXPLANATION.
 */
package jr.app.testcenter;

public interface TestCenterStrings {
		String APP_TITLE = "QuizSite.example Test Center";
		String TIME="Time";
		String NOT_TIMED="Not Timed";
		String SUBMIT="Submit";
		String PREVIOUS="< Previous";
		String NEXT="Next >";
		String PREVIOUS_MARKED="Previous Marked";
		String NEXT_MARKED="Next Marked";
		String HELP="Help";
		String HELP_PAGE="quizprohelp.html";
		String NEW_TEST="Take a new Test";
		String HELP_PAGE_URL_PARAM="HelpPageURL";
		String DOCK="Dock";
		String FLOAT="Float";
		String START_TEST="Start Test >";
		String FINISH="Finish";
		String MARK="Mark";
		String CORRECT="Correct";
		String WRONG="Wrong";
		String YES="Yes";
		String NO="No";
		String FLOAT_MODE_MESSAGE="QuizPro applet in Float Mode";
		String TOTAL_QUESTIONS="Total Questions";
		String NOT_ATTEMPTED="Not Attempted";
		String ATTEMPTED="Attempted";
		String YOUR_ANSWER="< Your Answer";
		String QUESTION_NO="Question No: ";
		String WELCOME="Welcome ";
		
		String CATEGORY="Category";
		String COMPLEXITY="Complexity";
		String DURATION="Duration";
		String USER_NAME_PARAM="UserName";
		String NEW_TEST_URL_PARAM="NewTestURL";
		String TEST_TITLE_PARAM="TestTitle";
		String TEST_END_MESSAGE_PARAM="TestEndMessage";
		String RESULT="Result";
		String QUESTIONS="Questions";
		String EXPLANATION="Explanation";
		String OK="OK";
		/**
		 * The separators carry their own spaces so callers can join values directly; for example
		 * "3" + OF + "10" gives "3 of 10", and "Time" + COLON_SEPARATOR + "5" gives "Time : 5".
		 */
		String OF=" of ";
		String COMMA_SEPARATOR=", ";
		String COLON_SEPARATOR=" : ";
		String SEMICOLON_SEPARATOR="; ";
		/**
		 * Leading and trailing spaces let this sit between two values; "Your" +
		 * AVERAGE_TIME_MESSAGE + "12" + SECS gives "Your average time taken per question is 12
		 * secs".
		 */
		String AVERAGE_TIME_MESSAGE=" average time taken per question is ";
		String SECS=" secs";
		String NEWLINE="\n";
		String MINUTES = "minutes";
		String TO = "to ";
		String ABOUT="About QuizPro";
		String SITE_URL="http://www.quizsite.example";
		String LOGO_IMAGE="quizprologo.gif";
		String IMAGE="quizpro.gif";
		String DETAILS="Details";
		String FAILED="Failed";
		
		String TIME_TAKEN="Time Taken";
		String INSTRUCTIONS="Instructions";
		String ALL_THE_BEST="All the Best";
		String SHOW_ANSWERS="Show Answers";
		String GRADE_IS=" grade is ";
		String YOUR="Your";
		String PERCENTAGE="Percentage";
		String PERCENT="%";
		String GRADE_A_PLUS="A+";
		/**
		 * The trailing space keeps the label apart from the bracket that OptionsPanel.buildLayout
		 * appends, so a getTitle result of SINGLE_SELECT shows as "Options (Single Select)".
		 */
		String OPTIONS="Options ";
		String SINGLE_SELECT="Single Select";
		String MULTIPLE_SELECT="Multiple Select";
		String MARKED="Marked";
		String QUESTION_NUMBER = "Question Number";
		String QUESTION_TYPE = "Question Type";
		String STATE = "State";
		String GO_BACK = "< Go Back";
		String TEST_MAP = "Test Map";
		String TEST_RESULT = "Test Result";
		String GRADE_INFO = "Grade Info";
		String GRADE_A = "A";
		String GRADE_B = "B";
		String GRADE_C = "C";
		String GRADE_D = "D";
		String THANK_YOU = "Thank you ";
		String SHOW_ANSWERS_HINT = "Click \"Show Anwsers\" to see answers; \"Finish\" to end the test";
		
		/**
		 * Joining compile-time constants with + yields a single constant string; every instruction
		 * but the last ends with a newline, so it shows as seven lines.
		 */
		String INSTRUCTIONS_TEXT=
			"Please read these instructions before starting the test\n"+
			"1. Click on the \"Start Test>\" button to proceed with the test.\n"+
			"2. To submit the test, click on the \"Submit\" button whenever you are ready.\n"+
			"3. If the test is timed, the test will be submitted automatically after the time expires.\n"+
			"4. Grade, percentage and other statistics will be provided after the test is submitted.\n"+
			"5. You can also view the correct answers and detailed explanation of each answer after the test.\n"+
			"6. For detailed help about the QuizPro, click on the \"Help\" button anytime during the test.";

		/**
		 * One display string whose five rows are split by newlines; nothing here computes a grade
		 * from it.
		 */
		String GRADE_TABLE=">=75%                : A+ \n>=60% - <75%  : A \n>=50% - <60%  : B \n>=40% - <50%  : C \n                <40%  : D ";
		
		/**
		 * Only the array reference is final, not its elements; it holds four labels, so indexes 0
		 * to 3 give "(A)" to "(D)" and index 4 throws ArrayIndexOutOfBoundsException.
		 */
		String OPTION_LABELS[] = {"(A)","(B)","(C)","(D)"};
		
		String CREDITS_TEXT="for taking test at QuizSite.example\n \n"+
			"Please send your comments and suggestions to suggestions@quizsite.example\n"+
			"complaints, cribs and criticism to cribs@quizsite.example";
		String FEEDBACK_TEXT="If you have any comments and suggestions regarding QuizPro,\nplease send those to suggestions@quizsite.example";
		
		String COPYRIGHT_TEXT="This product is developed by QuizSite.example\ncopyright (c) 2002 QuizSite.example. All rights reserved. ";
		
		String WEBSITE_TEXT = "  www.QuizSite.example  ";
}
