/*
 * Parses exactly NSHIP text entries into Ship objects. It returns null instead of throwing when
 * the entry count, field count, direction letter or type letter is wrong. Overlap and board bounds
 * are left to ShipsValidator.
 */
package common;

public class ShipsGenerator {

	private String[] entries;

	public ShipsGenerator(String[] entries) {
		this.entries = entries;
	}

	public Ship[] generate() {
		if (entries.length != Constants.NSHIP) {
			return null;
		}

		Ship[] ships = new Ship[Constants.NSHIP];

		for (int idx = 0; idx < ships.length; idx++) {
			// e.g. "D,4,1,y" splits into four fields and becomes a size-3 ship at (4,1) along Y.
			String[] elems = entries[idx].split(",");

			if (elems.length != 4) {
				return null;
			}

			if (!elems[3].matches("x|X|y|Y")) {
				return null;
			}

			ships[idx] = generateShip(elems);

			if (ships[idx] == null) {
				return null;
			}
		}

		return ships;
	}

	private Ship generateShip(String[] elems) {
		Ship retval;

		// Non-numeric coordinates are not caught, so NumberFormatException reaches the caller
		// instead of a null result.
		int x = Integer.parseInt(elems[1]);
		int y = Integer.parseInt(elems[2]);
		Dir d = (elems[3].equalsIgnoreCase("x")) ? Dir.X : Dir.Y;

		if (elems[0].equals("P")) {
			retval = new Ship(x, y, 2, d);
		} else if (elems[0].equals("D")) {
			retval = new Ship(x, y, 3, d);
		} else if (elems[0].equals("B")) {
			retval = new Ship(x, y, 4, d);
		} else if (elems[0].equals("A")) {
			retval = new Ship(x, y, 5, d);
		} else {
			return null;
		}

		return retval;
	}
}
