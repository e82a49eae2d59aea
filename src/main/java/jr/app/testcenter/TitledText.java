package jr.app.testcenter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;

/**
 * A titled text: the title, with a status word beside it, above a WrappedText that scrolls when it
 * is longer than its place.
 */
public class TitledText extends Panel {

	private Label status;

	public TitledText(String title, String text) {
		setLayout(new BorderLayout(2, 2));
		Panel titlePanel = new Panel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		Label titleLabel = new Label(title);
		titleLabel.setFont(new Font("Helvetica", Font.BOLD, 12));
		titlePanel.add(titleLabel);

		// empty until setStatus gives it a word
		status = new Label();
		status.setFont(titleLabel.getFont());
		titlePanel.add(status);

		ScrollPane scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		scrollPane.add(new WrappedText(text));

		add(BorderLayout.NORTH, titlePanel);
		add(BorderLayout.CENTER, scrollPane);
	}

	/*===================================================================*/

	public void setStatus(String word) {
		status.setText(word);
	}

	public void setStatusColor(Color color) {
		status.setForeground(color);
	}
}
