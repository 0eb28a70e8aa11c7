/*
 * One entry of a game log: the shooter id, the target cell and whether it hit, or, when last is
 * set, the WINNER marker.
 */
package viewer;

import common.Point;

public class LogEvent {

	private int id;
	private int x, y;
	private boolean result;
	private boolean last;

	public LogEvent(int id, int x, int y, String resultString, boolean last) {
		this.id = id;
		this.x = x;
		this.y = y;
		// Any text other than exactly "HIT" counts as a miss; for the WINNER marker the whole line
		// is passed, so result is false.
		this.result = resultString.equals("HIT");
		this.last = last;
	}
	
	public int getId() {
		return this.id;
	}
	
	/**
	 * Builds a new Point on every call.
	 */
	public Point getPos() {
		return new Point(x, y);
	}

	public boolean getResult() {
		return this.result;
	}

	public boolean isLast() {
		return this.last;
	}

	@Override
	public String toString() {
		return new StringBuilder("LogEvent: ")
			.append("id=").append(id)
			.append(", x=").append(x)
			.append(", y=").append(y)
			.append(", ").append(result)
			.append(", last=").append(last)
			.toString();
	}
}
