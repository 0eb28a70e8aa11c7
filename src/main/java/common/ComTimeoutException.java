/*
 * Checked exception for a read that outran the socket timeout, tagged with the player id.
 */
package common;

public class ComTimeoutException extends Exception {
	
	private int clientId;
	
	public void setClientId(int id) {
		this.clientId = id;
	}
	
	public int getClientId() {
		return this.clientId;
	}
}
