/*
 * Places ships one at a time on a size×size occupancy grid. A ship is rejected if it leaves the
 * board, overlaps an occupied cell, or repeats a ship size already recorded. isValid becomes true
 * only after each of the four sizes has been accepted.
 */
package common;

import java.util.ArrayList;

public class ShipsValidator {

	private boolean[][] board;
	private boolean[] shipVec;

	public ShipsValidator(int size) {
		this.board = new boolean[size][size];

		this.shipVec = new boolean[Constants.NSHIP];
	}

	public boolean assignShip(Ship ship) {
		Point[] points = ship.getPoints();
		// Records the cells this ship has marked so far, so a rejection part way through unmarks
		// exactly those and leaves earlier ships in place.
		ArrayList<Point> tmp = new ArrayList<Point>(points.length);

		for (Point p : points) {
			int x = p.getX();
			if (x < 0 || x >= board.length) {
				clearTmpShip(tmp);
				return false;
			}

			int y = p.getY();
			if (y < 0 || y >= board[x].length) {
				clearTmpShip(tmp);
				return false;
			}

			if (board[x][y] == false) {
				tmp.add(p);
				board[x][y] = true;
			} else {
				clearTmpShip(tmp);
				return false;
			}
		}

		int idx = 0;

		// Each size owns one slot in shipVec; a size outside 2–5 leaves idx at 0, sharing the
		// size-2 slot.
		switch (ship.getSize()) {
		case 2:
			idx = 0;
			break;
		case 3:
			idx = 1;
			break;
		case 4:
			idx = 2;
			break;
		case 5:
			idx = 3;
			break;
		}

		if (this.shipVec[idx]) {
			return false;
		} else {
			this.shipVec[idx] = true;
		}

		return true;
	}

	private void clearTmpShip(ArrayList<Point> tmp) {
		for (Point p : tmp) {
			board[p.getX()][p.getY()] = false;
		}
	}

	public boolean isValid() {
		for (boolean b : this.shipVec) {
			if (!b) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the internal grid itself, or null until all four sizes are placed.
	 */
	public boolean[][] getValidBoard() {
		if (isValid()) {
			return board;
		}
		return null;
	}
}
