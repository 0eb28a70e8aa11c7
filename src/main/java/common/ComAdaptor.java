/*
 * Wraps one connected socket as a line-based message channel for one player id, with a buffered
 * reader for input and an auto-flushing writer for output. sendMsg writes the message text
 * verbatim, so callers supply their own line endings, while readMsg blocks for a fixed number of
 * lines. Timeouts and an early end of stream become this package's own exceptions tagged with the
 * player id. A two-slot name table holds this player's name and the opponent's, indexed by id.
 */
package common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;

public abstract class ComAdaptor {
	protected int id;
	protected boolean verbose;
	protected Socket socket;
	protected BufferedReader reader;
	protected PrintWriter writer;
	protected String[] names;
	protected String msgHdr;

	public ComAdaptor(int id, Socket socket, boolean verbose, boolean isServerSide) {

		this.id = id;
		this.verbose = verbose;
		this.socket = socket;

		// Direction prefix used only when echoing sent messages in verbose mode.
		this.msgHdr = isServerSide ? "s->c" : "c->s";

		try {
			// For SO_TIMEOUT only in serverside.
			if (isServerSide) {
				// Only the server side gets a TIMEOUT ms read timeout. A blocked readLine then raises
				// SocketTimeoutException, which readMsg reports as ComTimeoutException.
				socket.setSoTimeout(Constants.TIMEOUT);
			}

			this.reader = new BufferedReader(
					new InputStreamReader(socket.getInputStream()));

			this.writer = new PrintWriter(new BufferedWriter(
					new OutputStreamWriter(socket.getOutputStream())), true);
		} catch (IOException e) {
			// Failing to obtain either stream ends the whole process with status 1.
			e.printStackTrace();
			System.exit(1);
		}

		// Sized for two players, so id must be 0 or 1 for setName and getName.
		this.names = new String[Constants.NPLAYER];
	}

	public void sendMsg(String msg) {

		this.writer.printf("%s", msg);

		if (this.verbose) {
			System.out.printf("%s: %s", msgHdr, msg);
		}
	}

	/**
	 * Returns exactly nLine lines; if the stream ends first, readLine gives null and this reports
	 * ComIOException rather than returning a short array.
	 */
	public String[] readMsg(int nLine) throws ComTimeoutException,
			ComIOException {
		try {
			String[] retval = new String[nLine];

			for (int i = 0; i < nLine; i++) {
				retval[i] = this.reader.readLine();
				if (retval[i] == null) {
					throw new IOException();
				}
			}

			return retval;

		} catch (SocketTimeoutException e) {
			ComTimeoutException cte = new ComTimeoutException();
			cte.setClientId(id);
			throw cte;

		} catch (IOException e) {
			ComIOException cie = new ComIOException();
			cie.setClientId(id);
			throw cie;
		}
	}

	public int getId() {
		return this.id;
	}

	public void setName(String name) {
		this.names[id] = name;
	}

	public String getName() {
		return this.names[id];
	}

	public String getEnemyName() {
		// Opponent index assumes two players: id 0 maps to 1, and any other id maps to 0.
		int enemy = (this.id == 0) ? 1 : 0;
		return this.names[enemy];
	}

	public void setEnemyName(String name) {
		int enemy = (this.id == 0) ? 1 : 0;
		this.names[enemy] = name;
	}

	public void disconnect() throws IOException {
		if (this.verbose) {
			System.out.printf("Closing socket\n");
		}
		this.reader.close();
		this.writer.close();
	}
}
