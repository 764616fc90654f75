/*
 * Persistent row for one queued task, holding the task object plus its queue name, key and
 * creation date.
 */
package com.soso.common.jdo.model;

import app.queue.QueueTask;

import java.util.Date;

import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

@PersistenceCapable
public class QueueTaskTable {
	/**
	 * Left null until the datastore assigns it on insert.
	 */
	@Persistent(primaryKey = "true", valueStrategy = IdGeneratorStrategy.IDENTITY)
	private Long id;
	private Date createDate;
	/**
	 * Stored as serialized bytes, which is why QueueTask extends Serializable.
	 */
	@Persistent(serialized = "true")
	private QueueTask queueTask;
	private String queueName;
	private String queueKey;

	public Long getId() {
		return id;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public QueueTask getQueueTask() {
		return queueTask;
	}

	public void setQueueTask(QueueTask queueTask) {
		this.queueTask = queueTask;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public void setQueueKey(String queueKey) {
		this.queueKey = queueKey;
	}
}
