/*
 * Keeps the three report folders along with helpers that gather their files. listFiles turns an
 * unreadable folder into an empty list, so combine can join all three without null checks.
 */
package persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The folders that hold report files.
 */
public final class FileStore {

    public final File reportsDir;

    public final File priorityReportsDir;

    public final File nativeReportsDir;

    public FileStore(File reportsDir, File priorityReportsDir, File nativeReportsDir) {
        this.reportsDir = reportsDir;
        this.priorityReportsDir = priorityReportsDir;
        this.nativeReportsDir = nativeReportsDir;
    }

    /** The files of dir that filter accepts; none when dir can't be listed. */
    public static List<File> listFiles(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        // Arrays.asList gives a fixed-size view, so adding to or removing from this list throws
        // UnsupportedOperationException.
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    @SafeVarargs
    public static List<File> combine(List<File>... lists) {
        // Files come in argument order and duplicates are kept; the new ArrayList can be changed
        // freely.
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
