/*
 * Tests ComAdaptor over a real loopback socket pair: before each test a listener on a
 * system-chosen port accepts one connection, giving a player end with id 0 and a server end with
 * id 1, and both ends and the listener are closed afterwards.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ComAdaptorTest {

	private ServerSocket listener;
	private ComAdaptor player;
	private ComAdaptor server;

	@Before
	public void connect() throws Exception {
		listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		player = new ComAdaptor(0, new Socket(listener.getInetAddress(), listener.getLocalPort()),
				false, false) {};
		// The player's Socket already connected into the listener's backlog, so accept returns at
		// once; using different ids shows that the failed reads below report the reader's own id.
		server = new ComAdaptor(1, listener.accept(), false, true) {};
	}

	@After
	public void close() throws Exception {
		player.disconnect();
		server.disconnect();
		listener.close();
	}

	@Test
	public void linesGoBothWaysAndFailedReadsCarryTheId() throws Exception {
		player.sendMsg("Bob\nP,0,0,X\n");
		assertArrayEquals(new String[] { "Bob", "P,0,0,X" }, server.readMsg(2));
		server.sendMsg("OK\n");
		assertArrayEquals(new String[] { "OK" }, player.readMsg(1));

		try {
			// Nothing is pending here, so the read times out rather than blocking the test.
			server.readMsg(1);
			fail();
		} catch (ComTimeoutException e) {
			assertEquals(1, e.getClientId());
		}

		player.disconnect();
		try {
			server.readMsg(1);
			fail();
		} catch (ComIOException e) {
			assertEquals(1, e.getClientId());
		}
	}

	@Test
	public void enemyNameUsesTheOtherSlot() {
		player.setName("Bob");
		player.setEnemyName("Alice");
		assertEquals("Bob", player.getName());
		assertEquals("Alice", player.getEnemyName());
	}
}
