/*
 * isSuccessful looks only at exception: a null exception means success even when result is also
 * null, and a non-null one means failure whatever result holds.
 */
package tasks;

/**
 * The outcome of a finished task: its result, or the exception it failed with.
 */
public final class TaskResult {

    private final Object result;

    private final Exception exception;

    public TaskResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
