/*
 * Holds the single task DAO handed to whatever uses this store.
 */
package app.queue;

public class QueueStore {
	private QueueTaskDao taskDao = new QueueTaskDao();

	public QueueTaskDao getTaskDao() {
		return taskDao;
	}
}
