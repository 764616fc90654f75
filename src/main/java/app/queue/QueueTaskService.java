/*
 * Stores queue tasks as persisted QueueTaskTable rows grouped by a queue key and hands them back
 * in batches, deleting each batch once read. createTasks feeds createTask, which stamps the
 * creation date and saves a row through the store's task DAO; hasTask counts rows for a key;
 * pollTasks loads up to a limit of rows with their tasks, collects them and removes those rows
 * within one session.
 */
package app.queue;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.soso.common.jdo.model.QueueTaskTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.PersistenceManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueueTaskService implements QueueService {
	private static final Log log = LogFactory
			.getLog(QueueTaskService.class);
	private boolean enabled = false;
	private QueueStore dataStore;
	/**
	 * A weak interner gives one canonical String per distinct key, so equal keys from different
	 * callers lock the same object in pollTasks.
	 */
	private Interner<String> interner = Interners.newWeakInterner();

	public QueueTaskService(QueueStore dataStore) {
		this.dataStore = dataStore;

	}

	@Override
	public void createTask(final String key, String queueName, QueueTask task) {
		QueueTaskTable table = new QueueTaskTable();
		table.setCreateDate(new Date());
		table.setQueueTask(task);
		table.setQueueName(queueName);
		table.setQueueKey(key);
		dataStore.getTaskDao().save(table);
		// The id is read after save, so it shows whatever value save assigned.
		log.info("Queue:" + key + ", create task:" + table.getId());

	}

	@Override
	public void createTasks(String key, String queueName, List<QueueTask> tasks) {
		for (QueueTask task : tasks) {
			createTask(key, queueName, task);
		}
	}

	@Override
	public boolean hasTask(String key) {
		String query = "select from " + QueueTaskTable.class.getName()
				+ " where queueKey=='" + key + "'";
		if (dataStore.getTaskDao().count(query) > 0) {
			return true;
		}
		return false;
	}

	@Override
	public List<QueueTask> pollTasks(String key, String queueName, int limit,
			long timeout) {
		// Stays null when no rows match, so callers get null rather than an empty list.
		List<QueueTask> tasksResult = null;
		// polling is serialized per queue key through the interned key string
		synchronized (interner.intern(key)) {
			String query = "select from " + QueueTaskTable.class.getName()
					+ " where queueKey=='" + key + "'";
			List<QueueTaskTable> result = null;
			PersistenceSession session= PersistenceSessionFactory.getInstance().openSession(dataStore.getTaskDao().getSessionConfig());
			final PersistenceManager actualPm = session.getManager();
			try{
			// The queueTask member is put in a fetch group before the fetch so each row's task is
			// loaded with it.
			actualPm.getFetchGroup(QueueTaskTable.class, "serializedField").addMember("queueTask");
			actualPm.getFetchPlan().addGroup("serializedField");
			result = dataStore.getTaskDao().fetch(actualPm, query, 0, limit);
			if (result != null && !result.isEmpty()) {
				// 首先反序列化所有Task对象
				tasksResult = new ArrayList<QueueTask>();
				for (QueueTaskTable table : result) {
					tasksResult.add(table.getQueueTask());
				}
				// Rows are removed with the same manager that loaded them, after their tasks were
				// copied out, so a polled task is not returned twice.
				dataStore.getTaskDao().removeTasks(actualPm, result);
			}
			}finally{
				// The session closes even if the fetch or the removal throws.
				session.close();
			}
		}
		return tasksResult;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean isReady() {
		// Reports ready whatever the enabled flag holds.
		return true;
	}

}
