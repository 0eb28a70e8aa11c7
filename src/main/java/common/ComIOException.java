/*
 * Checked exception for a failed or ended read, tagged with the affected player id.
 */
package common;

public class ComIOException extends Exception {
	
	private int clientId;
	
	public void setClientId(int id) {
		this.clientId = id;
	}
	
	public int getClientId() {
		return this.clientId;
	}
}
