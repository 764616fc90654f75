/*
 * Wraps one JDO PersistenceManager, exposing it for queries and closing it when the session ends.
 */
package app.queue;

import javax.jdo.PersistenceManager;

public class PersistenceSession {
	private PersistenceManager manager;

	public PersistenceSession(PersistenceManager manager) {
		this.manager = manager;
	}

	public PersistenceManager getManager() {
		return manager;
	}

	public void close() {
		manager.close();
	}
}
