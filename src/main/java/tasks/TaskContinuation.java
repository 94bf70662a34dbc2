/*
 * then returns an Object, so the result type is left to each implementation.
 */
package tasks;

/**
 * Runs after a task finishes, with its outcome.
 */
public interface TaskContinuation {

    Object then(TaskResult task);
}
