/*
 * Tests ShipsGenerator and ShipsValidator together. Text entries are parsed into Ship objects and
 * written back with toString, bad entry sets are rejected, and a validator fills a board only once
 * a complete, non-overlapping set has been assigned. countCells totals the true cells on a board.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShipsTest {

	private static Ship[] generate(String... entries) {
		return new ShipsGenerator(entries).generate();
	}

	private static int countCells(boolean[][] board) {
		int n = 0;
		for (boolean[] row : board) {
			for (boolean b : row) {
				n += b ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void generatorReadsFourEntriesThatShipsWriteBack() {
		// D starts at (2,2) and steps along y, so its third point is (2,4); B starts at (5,1) and
		// steps along x, so its fourth point is (8,1).
		Ship[] ships = generate("P,0,0,X", "D,2,2,y", "B,5,1,X", "A,9,0,Y");

		assertEquals(4, ships.length);
		Point[] d = ships[1].getPoints();
		assertEquals(3, d.length);
		assertEquals(2, d[2].getX());
		assertEquals(4, d[2].getY());
		Point[] b = ships[2].getPoints();
		assertEquals(8, b[3].getX());
		assertEquals(1, b[3].getY());

		// toString writes the direction in upper case, so the lowercase y comes back as Y, and the
		// written forms parse again.
		String[] written = { "P,0,0,X", "D,2,2,Y", "B,5,1,X", "A,9,0,Y" };
		for (int i = 0; i < ships.length; i++) {
			assertEquals(written[i], ships[i].toString());
		}
		assertEquals(4, generate(written).length);
	}

	@Test
	public void generatorRejectsBadEntries() {
		// Each of these sets makes generate return null: only three entries, an entry with three
		// fields, the direction Z, and the letter S.
		assertNull(generate("P,0,0,X", "D,2,2,Y", "B,5,1,X"));
		assertNull(generate("P,0,0,X", "D,2,2", "B,5,1,X", "A,9,0,Y"));
		assertNull(generate("P,0,0,X", "D,2,2,Z", "B,5,1,X", "A,9,0,Y"));
		assertNull(generate("P,0,0,X", "S,2,2,Y", "B,5,1,X", "A,9,0,Y"));
	}

	@Test
	public void validatorAcceptsOneShipOfEachSizeApart() {
		Ship[] ships = generate("P,0,0,X", "D,2,2,Y", "B,5,1,X", "A,9,0,Y");
		ShipsValidator validator = new ShipsValidator(Constants.BOARDSIZE);

		for (Ship s : ships) {
			// getValidBoard is still null while fewer than four ships have been placed.
			assertNull(validator.getValidBoard());
			assertTrue(validator.assignShip(s));
		}

		assertTrue(validator.isValid());
		boolean[][] board = validator.getValidBoard();
		assertEquals(14, countCells(board));
		for (Ship s : ships) {
			for (Point p : s.getPoints()) {
				// The board is indexed [x][y].
				assertTrue(board[p.getX()][p.getY()]);
			}
		}
	}

	@Test
	public void validatorRejectsOffBoardOverlapAndRepeatedSize() {
		ShipsValidator validator = new ShipsValidator(Constants.BOARDSIZE);

		assertTrue(validator.assignShip(new Ship(3, 3, 3, Dir.Y)));
		// (3,3,3,Y) covers (3,3) to (3,5), so (1,4,4,X) running to (4,4) crosses it at (3,4);
		// (9,9,2,X) would reach x = 10.
		assertFalse(validator.assignShip(new Ship(1, 4, 4, Dir.X)));
		assertFalse(validator.assignShip(new Ship(9, 9, 2, Dir.X)));
		assertFalse(validator.isValid());

		assertTrue(validator.assignShip(new Ship(0, 0, 2, Dir.X)));
		assertTrue(validator.assignShip(new Ship(0, 9, 4, Dir.X)));
		assertTrue(validator.assignShip(new Ship(9, 0, 5, Dir.Y)));
		boolean[][] board = validator.getValidBoard();
		// 3 + 2 + 4 + 5 = 14, so the rejected ships left no cells behind.
		assertEquals(14, countCells(board));
		assertFalse(board[1][4]);
		assertFalse(board[9][9]);

		ShipsValidator twice = new ShipsValidator(Constants.BOARDSIZE);
		assertTrue(twice.assignShip(new Ship(0, 0, 2, Dir.X)));
		// A second ship of size 2 is refused even though it does not overlap.
		assertFalse(twice.assignShip(new Ship(5, 5, 2, Dir.Y)));
	}
}
