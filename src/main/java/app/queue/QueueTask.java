/*
 * Marker type for queued work, Serializable because tasks are stored serialized.
 */
package app.queue;

public interface QueueTask extends java.io.Serializable {
}
