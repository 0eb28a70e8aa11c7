/*
 * Steps a replay forwards and backwards through a game log. The constructor reads each player's
 * "id:name" line and four ship lines onto the panels, then loads the remaining events. index is
 * the last shown event, or -1 before the first. Each press clears the previous highlight, then
 * applies or undoes one shot on the target player's panel and updates the buttons and winner
 * label.
 */
package viewer;

import common.Constants;
import common.Ship;
import common.ShipsGenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

public class ViewerController implements ActionListener {
	private LogViewer viewer;
	private PlayerPanel[] players;
	private List<LogEvent> eventList;
	private int index;
	private LogEvent lastEvent;

	public ViewerController(BufferedReader log, LogViewer logViewer,
			PlayerPanel player0, PlayerPanel player1) {
		this.viewer = logViewer;
		this.players = new PlayerPanel[Constants.NPLAYER];
		this.players[0] = player0;
		this.players[1] = player1;

		// -1 means no shot is shown, so the first Next shows event 0.
		this.index = -1;

		setupShips(log);

		// The same reader continues, so LogReader starts right after the ship lines.
		this.eventList = new LogReader(log).readAll();
	}

	private void setupShips(BufferedReader log) {
		try {
			for (int player = 0; player < Constants.NPLAYER; player++) {
				String[] s = log.readLine().split(":");

				// The name goes to the label for the id written in the line, while ships go to
				// panels in line order.
				viewer.setPlayerName(Integer.parseInt(s[0]), s[1]);

				players[player].addShips(readShipsInfo(log));
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	private Ship[] readShipsInfo(BufferedReader log) throws IOException {
		String[] shipStr = new String[Constants.NSHIP];

		for (int i = 0; i < shipStr.length; i++) {
			shipStr[i] = log.readLine();
		}

		return new ShipsGenerator(shipStr).generate();
	}

	public void actionPerformed(ActionEvent e) {
		if (lastEvent != null) {
			// Shots land on the opponent's board, so the highlight to clear is on the other
			// player's panel.
			players[(lastEvent.getId() == 0) ? 1 : 0].clear(lastEvent);
		}

		String cmd = e.getActionCommand();

		if (cmd.equals("Next")) {
			goForward();
		} else {
			goBackward();
		}
	}

	private void goForward() {
		// Next is disabled once the following event is the WINNER marker, so index + 1 here should
		// be a shot.
		assert !eventList.get(index + 1).isLast();

		this.index++;
		LogEvent ev = eventList.get(index);

		players[(ev.getId() == 0) ? 1 : 0].goForward(ev);

		viewer.enablePrev();

		// The list ends with the WINNER event, so index + 1 stays in range after any shot.
		LogEvent next = eventList.get(this.index + 1);
		if (next.isLast()) {
			viewer.disableNext();
			viewer.dispWinner(next.getId());
		}

		this.lastEvent = ev;
	}

	private void goBackward() {
		assert this.index >= 0;

		viewer.noDispWinner();

		// Undoes the shot at index, then re-shows the previous shot so it is highlighted as the
		// latest.
		LogEvent shown = eventList.get(this.index);
		players[(shown.getId() == 0) ? 1 : 0].goBackward(shown);
		this.index--;

		viewer.enableNext();

		if (this.index < 0) {
			viewer.disablePrev();
			this.lastEvent = null;
		} else {
			LogEvent ev = eventList.get(this.index);
			// Re-applying the earlier shot redraws its same mark and turns its cell yellow again.
			players[(ev.getId() == 0) ? 1 : 0].goForward(ev);
			this.lastEvent = ev;
		}
	}
}
