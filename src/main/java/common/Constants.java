/*
 * Shared game settings: 10×10 board, two players with four ships each, port, log file name, and a
 * read timeout in ms.
 */
package common;

public class Constants {
	public final static int BOARDSIZE = 10;
	public final static int NPLAYER = 2;
	public final static int NSHIP = 4;

	public final static int PORT = 54321;

	public final static String LOG = "bs.log";
	public final static String PROTOCOLVERSION = "1.0";
	public final static int TIMEOUT = 5000;
}
