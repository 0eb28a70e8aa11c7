/*
 * Turns the shot section of a game log into LogEvent objects by scanning lines until a winner line
 * or the end of input. Each shot becomes one event, and a winner line becomes a final marker
 * event.
 */
package viewer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogReader {

	private BufferedReader log;

	public LogReader(BufferedReader log) {
		this.log = log;
	}

	LogEvent getNextEvent() throws IOException {
		LogEvent retval = null;

		String line;
		// Lines starting with "TURN" are skipped, lines starting with 0 or 1 are shots "id:x,y"
		// followed by a result line, and "WINNER:id" ends the read. Anything else is reported to
		// stderr and skipped.
		while ((line = log.readLine()) != null) {
			if (line.startsWith("TURN")) {
				continue;
			} else if (line.matches("^[01].*")) {
				// e.g. "1:3,7" followed by "HIT" gives id 1, x 3, y 7, hit true.
				int id = Integer.parseInt(line.split(":")[0]);
				String[] xy = line.split(":")[1].split(",");
				int x = Integer.parseInt(xy[0]);
				int y = Integer.parseInt(xy[1]);
				String result = log.readLine();

				retval = new LogEvent(id, x, y, result, false);
				break;

			} else if (line.startsWith("WINNER")) {
				retval = new LogEvent(Integer.parseInt(line.split(":")[1]), 0,
						0, line, true);
				break;
			} else {
				System.err.printf("Unknown format: %s\n", line);
			}
		}

		return retval;
	}

	/**
	 * Collects events until getNextEvent returns null at end of input; an I/O error exits the
	 * process.
	 */
	List<LogEvent> readAll() {
		List<LogEvent> list = new ArrayList<LogEvent>();

		LogEvent ev;
		try {
			while ((ev = getNextEvent()) != null) {
				list.add(ev);
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
		}

		return list;
	}
}
