/*
 * Reads the bundled question set and a malformed one through QuestionParser. It also starts the
 * applet with an encoded questionset parameter and checks that the same four questions load.
 */
package jr.app.testcenter;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

public class QuestionParserTest {

	@Test
	public void readsEveryQuestionOfTheSet() throws Exception {
		Vector questions = new QuestionParser(TestHost.resource("questions.txt")).parseQuestions();
		assertEquals(4, questions.size());
		QuizQuestion first = (QuizQuestion) questions.elementAt(0);
		assertEquals("Two plus two?", first.getText());
		// the blank second answer is dropped and the later ones move up
		assertEquals("[3, 4, 5]", first.getChoices().toString());
		assertEquals("The blank answer is dropped, so 4 is choice 2.", first.getExplanation());
		QuizQuestion second = (QuizQuestion) questions.elementAt(1);
		assertEquals(2, second.getType());
		// getCorrectAnswers keeps the one-based numbers; the panels map them to boxes 0 and 2.
		assertEquals("[1, 3]", second.getCorrectAnswers().toString());
	}

	@Test
	public void aCloseTagBeforeItsOpenTagIsAParseError() throws Exception {
		File file = File.createTempFile("questions", ".txt");
		file.deleteOnExit();
		// The stray close tag comes first, and the parser rejects it with an exception whose
		// message is checked.
		Files.writeString(file.toPath(), "</QUESTION><QUESTION><QTYPE>1</QTYPE></QUESTION>");
		try {
			new QuestionParser(file.toURI().toString()).parseQuestions();
			throw new AssertionError("no parse error");
		} catch (Exception e) {
			assertEquals("Parse Error", e.getMessage());
		}
	}

	@Test
	public void aBracketedParameterIsDecodedBeforeTheFetch() {
		// each character code in the radix that its position gives, as the parser reads it
		String url = TestHost.resource("questions.txt");
		StringBuffer encoded = new StringBuffer("[[");
		// Position 0 is written in radix 10, and position 26 gives (26 + 10) % 36 = 0, so it falls
		// back to radix 2; the codes are joined by dashes inside double brackets.
		for (int i = 0; i < url.length(); i++) {
			encoded.append(i == 0 ? "" : "-").append(
					Integer.toString(url.charAt(i), Math.max((i + 10) % 36, 2)));
		}
		TestHost host = new TestHost(encoded.append("]]").toString());
		host.applet.init();
		assertEquals(4, host.applet.questions.size());
	}
}
