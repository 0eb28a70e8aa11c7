package example;

import common.ComAdaptor;
import common.ComIOException;
import common.ComTimeoutException;
import common.Constants;
import common.Ship;
import common.ShipsGenerator;
import common.ShipsValidator;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

/**
 * A server side and a player side joined by ComAdaptor on localhost. The player sends its name and
 * ships, the server checks the placement, then waits for a line that never comes and reads on
 * after the player has left.
 */
public class LinkExample {

	public static void main(String[] args) throws Exception {
		if (args.length != 1 + Constants.NSHIP) {
			System.err.printf("Usage: java -cp LogViewer.jar example.LinkExample <name> <ship> <ship> <ship> <ship>\n");
			System.exit(1);
		}

		ServerSocket listener = new ServerSocket(Constants.PORT, 1, InetAddress.getLoopbackAddress());
		ComAdaptor player = new ComAdaptor(0, new Socket("localhost", Constants.PORT), false, false) {};
		ComAdaptor server = new ComAdaptor(0, listener.accept(), false, true) {};
		listener.close();

		for (String line : args) {
			player.sendMsg(line + "\n");
		}

		String[] msg = server.readMsg(1 + Constants.NSHIP);
		server.setName(msg[0]);

		Ship[] ships = new ShipsGenerator(Arrays.copyOfRange(msg, 1, msg.length)).generate();
		ShipsValidator validator = new ShipsValidator(Constants.BOARDSIZE);
		if (ships != null) {
			for (Ship s : ships) {
				validator.assignShip(s);
			}
		}

		boolean[][] board = validator.getValidBoard();
		if (board == null) {
			System.out.printf("%s: invalid placement\n", server.getName());
		} else {
			System.out.printf("%s:\n", server.getName());
			for (boolean[] row : board) {
				for (boolean b : row) {
					System.out.print(b ? "o" : ".");
				}
				System.out.println();
			}
		}

		try {
			server.readMsg(1);
		} catch (ComTimeoutException e) {
			System.out.printf("Link %d: read timed out\n", e.getClientId());
		}

		player.disconnect();
		try {
			server.readMsg(1);
		} catch (ComIOException e) {
			System.out.printf("Link %d: closed\n", e.getClientId());
		}
		server.disconnect();
	}
}
