/*
 * Feeds LogReader a small in-memory log and checks which lines become events.
 */
package viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;

import org.junit.Test;

public class LogReaderTest {

	@Test
	public void skipsTurnAndUnknownLinesAndEndsOnTheWinner() {
		// Of these lines, only the shot 1:2,3 with its MISS (result false) and WINNER:1 (a last
		// event carrying id 1) become events.
		String log = "TURN 1\n1:2,3\nMISS\nnot a log line\nTURN 2\nWINNER:1\n";
		List<LogEvent> events = new LogReader(new BufferedReader(new StringReader(log))).readAll();

		assertEquals(2, events.size());
		LogEvent shot = events.get(0);
		assertEquals(1, shot.getId());
		assertEquals(2, shot.getPos().getX());
		assertEquals(3, shot.getPos().getY());
		assertFalse(shot.getResult());
		assertFalse(shot.isLast());
		assertTrue(events.get(1).isLast());
		assertEquals(1, events.get(1).getId());
	}
}
