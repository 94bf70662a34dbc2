/*
 * Immutable; the id, set once by the constructor, selects a session's files by name prefix.
 */
package reporting;

/**
 * A crash report of one session.
 */
public final class SessionReport {

    private final String sessionId;

    public SessionReport(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
