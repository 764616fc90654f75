/*
 * Saves, counts, fetches and deletes task rows through a JDO factory read from
 * datanucleus.properties.
 */
package app.queue;

import com.soso.common.jdo.model.QueueTaskTable;

import java.util.List;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

public class QueueTaskDao {
	private PersistenceManagerFactory factory = JDOHelper
			.getPersistenceManagerFactory("datanucleus.properties");

	public PersistenceManagerFactory getSessionConfig() {
		return factory;
	}

	public void save(QueueTaskTable table) {
		try (PersistenceManager pm = factory.getPersistenceManager()) {
			pm.makePersistent(table);
		}
	}

	public int count(String query) {
		try (PersistenceManager pm = factory.getPersistenceManager()) {
			// Counts by loading every matching row and taking the list size.
			return pm.newQuery(query).executeList().size();
		}
	}

	/**
	 * Uses the caller's manager so the rows stay attached for removeTasks; range is half-open, so
	 * start 0 and limit 5 give rows 0 to 4.
	 */
	public List<QueueTaskTable> fetch(PersistenceManager pm, String query,
			int start, int limit) {
		return pm.newQuery(query).range(start, start + limit).executeList();
	}

	public void removeTasks(PersistenceManager pm, List<QueueTaskTable> tasks) {
		pm.deletePersistentAll(tasks);
	}
}
