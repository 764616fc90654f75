/*
 * Checks that polled tasks are removed: two tasks under one key drain across two polls, while
 * another key keeps its task.
 */
package app.queue;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class QueueTaskServiceTest {
	static class Task implements QueueTask {
	}

	@Test
	public void pollsEachTaskOnce() {
		QueueService service = new QueueTaskService(new QueueStore());
		service.createTasks("a", "q", Arrays.asList(new Task(), new Task()));
		service.createTask("b", "q", new Task());
		assertTrue(service.hasTask("a"));
		assertTrue(service.pollTasks("a", "q", 1, 0).get(0) instanceof Task);
		assertEquals(1, service.pollTasks("a", "q", 5, 0).size());
		// An exhausted key yields null, not an empty list.
		assertNull(service.pollTasks("a", "q", 5, 0));
		assertFalse(service.hasTask("a"));
		assertTrue(service.hasTask("b"));
	}
}
