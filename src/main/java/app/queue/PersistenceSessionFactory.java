/*
 * One shared factory opens sessions, each wrapping a PersistenceManager from the given JDO
 * factory, and closing stays with the caller.
 */
package app.queue;

import javax.jdo.PersistenceManagerFactory;

public class PersistenceSessionFactory {
	private static final PersistenceSessionFactory instance = new PersistenceSessionFactory();

	public static PersistenceSessionFactory getInstance() {
		return instance;
	}

	public PersistenceSession openSession(PersistenceManagerFactory config) {
		return new PersistenceSession(config.getPersistenceManager());
	}
}
