/*
 * Only holds the FileStore whose three folders hold a session's report files.
 */
package reporting;

import persistence.FileStore;

/**
 * Sends session reports; the files of a sent report are deleted from fileStore.
 */
public final class ReportSender {

    public final FileStore fileStore;

    public ReportSender(FileStore fileStore) {
        this.fileStore = fileStore;
    }
}
