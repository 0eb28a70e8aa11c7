/*
 * Describes a ship placement by its head cell, its length and its direction. getPoints expands the
 * placement into the cells it occupies. toString produces the "letter,x,y,direction" text that
 * ShipsGenerator parses back.
 */
package common;

public class Ship {

	/**
	 * Head coordinates are kept as plain ints as well as a Point; getPoints and toString read the
	 * ints.
	 */
	private int hx, hy;
	private Point head;
	private int size;
	private Dir direction;

	public Ship(int x, int y, int size, Dir direction) {
		this.hx = x;
		this.hy = y;
		this.head = new Point(x, y);
		this.size = size;
		this.direction = direction;
	}

	public Point getHead() {
		return head;
	}

	public int getSize() {
		return size;
	}

	public Dir getDirection() {
		return direction;
	}

	/**
	 * Cells run from the head in the positive direction, e.g. head (2,3), size 3, Y gives (2,3),
	 * (2,4), (2,5); bounds are not checked here.
	 */
	public Point[] getPoints() {
		Point[] retval = new Point[this.size];

		for (int i = 0; i < this.size; i++) {
			int x = this.hx;
			int y = this.hy;

			if (this.direction == Dir.X) {
				x += i;
			} else {
				y += i;
			}

			retval[i] = new Point(x, y);
		}

		return retval;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// Size-to-letter table P=2, D=3, B=4, A=5, the same mapping ShipsGenerator reads.
		switch (size) {
		case 2:
			sb.append("P");
			break;
		case 3:
			sb.append("D");
			break;
		case 4:
			sb.append("B");
			break;
		case 5:
			sb.append("A");
			break;
		default:
			sb.append("Unknown");
			break;
		}

		sb.append(",").append(hx).append(",").append(hy).append(",")
				.append(direction);

		return sb.toString();
	}
}
