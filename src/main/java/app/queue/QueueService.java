/*
 * Contract for a task queue where tasks are added under a key and queue name, polled in batches,
 * and checked per key.
 */
package app.queue;

import java.util.List;

public interface QueueService {
	void createTask(String key, String queueName, QueueTask task);

	void createTasks(String key, String queueName, List<QueueTask> tasks);

	boolean hasTask(String key);

	List<QueueTask> pollTasks(String key, String queueName, int limit,
			long timeout);

	boolean isEnabled();

	void setEnabled(boolean enabled);

	boolean isReady();
}
