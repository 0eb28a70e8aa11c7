/*
 * Shows one player's board as a grid of text labels: "?" for unknown water, "o" for a ship cell,
 * "x" for a hit and "." for a miss. The most recently shot cell is highlighted in yellow until
 * ViewerController clears it.
 */
package viewer;

import common.Constants;
import common.Point;
import common.Ship;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PlayerPanel extends JPanel {

	private JLabel[][] cells;

	PlayerPanel() {
		// GridLayout fills row by row, so with cells added x-outer, x picks the display row and y
		// the column.
		setLayout(new GridLayout(Constants.BOARDSIZE, Constants.BOARDSIZE, 0, 0));

		this.cells = new JLabel[Constants.BOARDSIZE][Constants.BOARDSIZE];
		for (int x = 0; x < cells.length; x++) {
			for (int y = 0; y < cells[x].length; y++) {
				cells[x][y] = new JLabel("?");
				cells[x][y].setOpaque(true);
				cells[x][y].setBackground(Color.LIGHT_GRAY);
				add(cells[x][y]);
			}
		}
	}

	void addShips(Ship[] ships) {
		for (Ship s : ships) {
			for (Point p : s.getPoints()) {
				// Marks ship cells without bounds checks; a point outside 0..BOARDSIZE-1 throws
				// ArrayIndexOutOfBoundsException.
				cells[p.getX()][p.getY()].setText("o");
			}
		}
	}

	void goForward(LogEvent ev) {
		Point p = ev.getPos();
		// This panel belongs to the player being fired at, so the shot's mark is drawn here.
		cells[p.getX()][p.getY()].setText((ev.getResult()) ? "x" : ".");
		cells[p.getX()][p.getY()].setBackground(Color.YELLOW);
	}

	/**
	 * Takes the shot back: a hit cell shows its ship "o" again and a missed one "?".
	 */
	void goBackward(LogEvent ev) {
		Point p = ev.getPos();
		// The background is left alone; the controller has already cleared the highlight through
		// clear before stepping back.
		cells[p.getX()][p.getY()].setText((ev.getResult()) ? "o" : "?");
	}

	void clear(LogEvent lastEvent) {
		Point p = lastEvent.getPos();
		// Removes only the yellow highlight and keeps the shot's mark.
		cells[p.getX()][p.getY()].setBackground(Color.LIGHT_GRAY);
	}
}
