/*
 * Reads a quiz question set from a URL and turns it into QuizQuestion objects. The applet
 * constructor takes the URL from the questionset parameter and decodes it first when it starts
 * with [[. parseQuestions fetches the text and splits it into QUESTION blocks with extractTags. It
 * then reads each block's type, text, up to four choices, correct answers and explanation. A
 * failed fetch or a malformed block surfaces as an exception from parseQuestions.
 */
package jr.app.testcenter;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public class QuestionParser {

	private String questionSet;
	private Applet applet;

	public QuestionParser(Applet applet) {
		this.applet = applet;
		questionSet = applet.getParameter("questionset");
		if (questionSet.trim().substring(0, 2)
				.equals("[[")) {
			questionSet = decodeParameter(questionSet);
		}
	}

	public QuestionParser(String questionSet) {
		this.questionSet = questionSet;
	}

	public Vector parseQuestions() throws Exception {
		String fileContent = fetchText(questionSet);
		Vector questionSegments = extractTags(fileContent, "QUESTION");
		Vector questions = new Vector();
		for (int i = 0; i < questionSegments.size(); i++) {
			String text;
			Vector choices;
			String questionSegment = (String) questionSegments.elementAt(i);
			// Only the first occurrence of each inner tag is used, and a missing tag makes
			// elementAt(0) throw, so every block needs QTYPE, TEXT, ANS1 to ANS4, CORRECTANS and
			// EXPLAIN.
			int qtype = Integer.parseInt((String) extractTags(questionSegment,
					"QTYPE").elementAt(0));
			String qtext = (String) extractTags(questionSegment, "TEXT")
					.elementAt(0);
			choices = new Vector();
			// Blank answers are skipped, so a blank ANS2 between a filled ANS1 and ANS3 puts ANS3
			// in second place, and that is the number CORRECTANS must then use.
			if ((text = (String) extractTags(questionSegment, "ANS1")
					.elementAt(0)) != null && text.trim().length() != 0) {
				choices.addElement(text);
			}
			if ((text = (String) extractTags(questionSegment, "ANS2")
					.elementAt(0)) != null && text.trim().length() != 0) {
				choices.addElement(text);
			}
			if ((text = (String) extractTags(questionSegment, "ANS3")
					.elementAt(0)) != null && text.trim().length() != 0) {
				choices.addElement(text);
			}
			if ((text = (String) extractTags(questionSegment, "ANS4")
					.elementAt(0)) != null && text.trim().length() != 0) {
				choices.addElement(text);
			}
			Vector correctAns = new Vector();
			text = (String) extractTags(questionSegment, "CORRECTANS")
					.elementAt(0);
			// The text is split on commas only, so "1,3" gives 1 and 3, while "1, 3" passes " 3"
			// to Integer, which throws.
			StringTokenizer st = new StringTokenizer(text, ",", false);
			while (st.hasMoreTokens()) {
				correctAns.addElement(new Integer(st.nextToken()));
			}
			String explanation = (String) extractTags(questionSegment,
					"EXPLAIN").elementAt(0);
			questions.addElement(new QuizQuestion(qtext, correctAns, choices,
					qtype, explanation));
		}
		return questions;
	}

	public static void main(String[] args) {
		QuestionParser qp = new QuestionParser("http://localhost:8080/testcenter/questionset.jsp");
		try {
			Vector questions = qp.parseQuestions();
			for (int i = 0; i < questions.size(); i++) {
				System.out.println(questions.elementAt(i).toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lines are rejoined with \n and read in the platform default charset. Any failure is thrown
	 * on with its own cause.
	 */
	private String fetchText(String questionsURL) throws Exception {
		BufferedReader textReader;
		String lineElement;
		String text = "";
		URL url;

		url = new URL(questionsURL);
		textReader = new BufferedReader(new InputStreamReader(url.openStream()));

		lineElement = textReader.readLine();
		while (lineElement != null) {
			text = text + lineElement + "\n";
			lineElement = textReader.readLine();
		}
		textReader.close();
		return text;
	}

	/**
	 * Collects, in order, the text between each <tag> and the next </tag>, without nesting; a
	 * close tag that is missing or comes before its open tag throws. For example, <A>x</A><A>y</A>
	 * gives x and then y.
	 */
	private Vector extractTags(String text, String tag)
			throws Exception {
		String remaining = text;
		Vector result = new Vector();
		String openTag = "<" + tag + ">";
		String closeTag = "</" + tag + ">";
		int start = remaining.indexOf(openTag);
		while (start != -1) {
			int end = remaining.indexOf(closeTag);
			if ((end == -1) || (end < start)) {
				throw new Exception("Parse Error");
			}
			String content = remaining.substring(start + openTag.length(), end);
			result.addElement(content);

			try {
				remaining = remaining.substring(end + closeTag.length());
			} catch (Exception e) {
				remaining = "";
			}
			start = remaining.indexOf(openTag);
		}
		return result;
	}

	/*
	 * Decodes a parameter of the form [[a-b-c]]: each token is a character code
	 * written in a radix that rises with the token's position
	 */
	private String decodeParameter(String str) {
		String delim = "-[]";
		StringTokenizer st = new StringTokenizer(str, delim, false);
		int index = 0;
		int radix;
		String out = "";
		int rd = 0;
		String token;
		while (st.hasMoreTokens()) {
			// Token n is read in radix (n + 10) mod 36, raised to 2 when below 2: tokens 0 to 25
			// use radix 10 to 35, tokens 26 to 28 use radix 2, and token 29 uses radix 3. Each
			// number becomes one char.
			rd = (index + 10) % 36;
			radix = (rd >= 2) ? rd : 2;
			token = st.nextToken();
			out = out + "" + (char) Integer.parseInt(token, radix);
			index++;
		}
		return out;
	}
}
