/*
 * Drives LogViewer's Swing window over a log file and checks the board cells, name labels and both
 * step buttons after each click. collect walks the component tree depth-first and does not descend
 * into a PlayerPanel, button or label, so a panel's cell labels never end up in names.
 */
package viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import common.Constants;

import org.junit.Test;

public class LogViewerTest {

	private List<JButton> buttons = new ArrayList<JButton>();
	private List<JLabel> names = new ArrayList<JLabel>();
	private List<PlayerPanel> panels = new ArrayList<PlayerPanel>();

	private void collect(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof PlayerPanel) {
				panels.add((PlayerPanel) child);
			} else if (child instanceof JButton) {
				buttons.add((JButton) child);
			} else if (child instanceof JLabel) {
				names.add((JLabel) child);
			} else if (child instanceof Container) {
				collect((Container) child);
			}
		}
	}

	private JLabel cell(int panel, int x, int y) {
		// Cells are ordered row by row in x, so (2,3) is child 2 * BOARDSIZE + 3 of the panel.
		return (JLabel) panels.get(panel).getComponent(x * Constants.BOARDSIZE + y);
	}

	/**
	 * Replays stubs/bs.log: Alice (0) shoots at Bob's board (panel 1) and Bob at Alice's, then
	 * Alice wins.
	 */
	@Test
	public void nextAndPrevReplayTheGame() throws Exception {
		LogViewer viewer = new LogViewer(new BufferedReader(new FileReader("stubs/bs.log")));
		collect(viewer.getContentPane());
		// Buttons are taken in tree order, with prev found first and next second.
		JButton prev = buttons.get(0);
		JButton next = buttons.get(1);

		assertEquals("Alice", names.get(0).getText());
		assertEquals("Bob", names.get(1).getText());
		// Before any step both boards show ship cells as o, and prev is off.
		assertEquals("o", cell(0, 2, 3).getText());
		assertEquals("o", cell(1, 3, 7).getText());
		assertFalse(prev.isEnabled());

		next.doClick();
		// A hit turns o into x, and the latest shot's cell is yellow.
		assertEquals("x", cell(1, 3, 7).getText());
		assertEquals(Color.YELLOW, cell(1, 3, 7).getBackground());
		assertTrue(prev.isEnabled());

		next.doClick();
		// A miss shows a dot, and the previous highlight falls back to light gray.
		assertEquals(".", cell(0, 4, 4).getText());
		assertEquals(Color.YELLOW, cell(0, 4, 4).getBackground());
		assertEquals(Color.LIGHT_GRAY, cell(1, 3, 7).getBackground());

		// Seven steps reach the end of the log; next then turns off and the winner's name turns
		// magenta.
		for (int i = 0; i < 5; i++) {
			assertTrue(next.isEnabled());
			next.doClick();
		}
		assertEquals("x", cell(1, 1, 5).getText());
		assertFalse(next.isEnabled());
		assertEquals(Color.MAGENTA, names.get(0).getBackground());

		// One step back puts the last cell back to o, clears its highlight and the winner colour,
		// and moves the yellow to the shot before it, on Alice's board at (1,0).
		prev.doClick();
		assertEquals(Color.LIGHT_GRAY, names.get(0).getBackground());
		assertEquals(Color.LIGHT_GRAY, cell(1, 1, 5).getBackground());
		assertEquals("o", cell(1, 1, 5).getText());
		assertEquals(Color.YELLOW, cell(0, 1, 0).getBackground());
		assertTrue(next.isEnabled());

		for (int i = 0; i < 6; i++) {
			assertTrue(prev.isEnabled());
			prev.doClick();
		}
		assertFalse(prev.isEnabled());
		assertEquals(Color.LIGHT_GRAY, cell(1, 3, 7).getBackground());
		assertEquals("o", cell(1, 3, 7).getText());
		// Back at the start, a cell that had shown a miss shows ? again.
		assertEquals("?", cell(0, 4, 4).getText());
	}
}
