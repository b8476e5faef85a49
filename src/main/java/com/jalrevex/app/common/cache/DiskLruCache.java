/*
 * Keeps no index file: the folder listing itself is the state, with the version file as a marker,
 * committed "key.i" files as entries and ".tmp" files as edits in progress. open checks the marker
 * and trims. get opens streams and touches modification times. edit hands out an Editor whose
 * streams write temp files, and commit or abort goes through completeEdit, which renames or
 * deletes those files and then trims. Every state change runs under the cache's monitor, and the
 * editing set ties each open Editor to the key it holds until it ends.
 */
package com.jalrevex.app.common.cache;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A size-bounded file cache in one folder. Each entry has a string key and valueCount values; value
 * i of key k is the file "k.i". An edit writes "k.i.tmp" files that replace the entry on commit and
 * are deleted on abort, so readers never see half-written values. Reading an entry marks it as
 * recently used (file modification time); after a commit the least recently used entries are
 * deleted until the folder is within maxSize bytes.
 */
public final class DiskLruCache {
    private static final String VERSION_FILE = "version";
    private static final String TMP_SUFFIX = ".tmp";
    /**
     * Keys are file names, so only these characters are allowed (an MD5 hex string fits).
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");

    private final File directory;
    /**
     * Fixed for the folder because open records it in the marker. get needs exactly this many
     * files per entry.
     */
    private final int valueCount;
    /**
     * Counts committed value bytes only. Temp files and the marker are not included, so the folder
     * can hold more while edits are open.
     */
    private final long maxSize;
    /**
     * Keys with an edit in progress; a second edit of the same key is refused until it ends.
     */
    private final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Opens the cache in directory, creating the folder if needed. The folder remembers the
     * appVersion and valueCount it was written with; when either differs, or on first use, all its
     * files are deleted, so give the cache a folder of its own. Leftover temporary files of
     * unfinished edits are always deleted.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // Both limits are checked before the folder is touched, so a bad argument leaves the disk
        // unchanged.
        if (valueCount <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File versionFile = new File(directory, VERSION_FILE);
        // The marker holds "appVersion,valueCount"; for example, version 3 with 2 values is "3,2".
        // found stays null when the marker is missing, never equals expected, and so clears the
        // folder.
        String expected = appVersion + "," + valueCount;
        String found = null;
        if (versionFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(versionFile))) {
                // Only the first line is read. An empty file gives null and is treated like a
                // missing marker.
                found = reader.readLine();
            }
        }
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // On a mismatch every file goes, the old marker included. Otherwise only temp
                // files go, since a new instance has no Editor that could commit them.
                if (!expected.equals(found) || file.getName().endsWith(TMP_SUFFIX)) {
                    file.delete();
                }
            }
        }
        if (!expected.equals(found)) {
            try (FileWriter writer = new FileWriter(versionFile)) {
                writer.write(expected);
            }
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        // Trimming here applies a maxSize smaller than the one the folder was filled under.
        cache.trimToSize();
        return cache;
    }

    /**
     * The entry's values, or null when the key has no complete entry. The snapshot's streams read
     * the values as they were when get returned; close them (or the snapshot) when done.
     */
    public synchronized Snapshot get(String key) throws IOException {
        checkKey(key);
        // All valueCount files must open. A missing one means the entry is absent or incomplete,
        // so the streams already opened are closed and null is returned.
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(cleanFile(key, i));
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
            return null;
        }
        // Touching every value file only after all have opened marks the entry as most recently
        // used for trimToSize.
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            cleanFile(key, i).setLastModified(now);
        }
        return new Snapshot(ins);
    }

    /**
     * Starts an edit of the entry, or returns null while another edit of the same key is open.
     * The edit must end with commit or abort.
     */
    public synchronized Editor edit(String key) throws IOException {
        checkKey(key);
        // The check and the add happen under one lock, so two threads cannot both start an edit of
        // the same key.
        if (editing.contains(key)) {
            return null;
        }
        editing.add(key);
        return new Editor(key);
    }

    private File cleanFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    private File dirtyFile(String key, int index) {
        return new File(directory, key + "." + index + TMP_SUFFIX);
    }

    /**
     * Runs on every get and edit, so a key with a dot or an upper-case letter fails early.
     * trimToSize relies on keys having no dot when it splits file names at the last one.
     */
    private static void checkKey(String key) {
        if (key == null || !KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match " + KEY_PATTERN + ": \"" + key + "\"");
        }
    }

    /**
     * On success each written value replaces the old one; unwritten values keep theirs. On failure
     * the written values are discarded.
     */
    private synchronized void completeEdit(String key, boolean success) throws IOException {
        // A value with no temp file was not written in this edit, so it is skipped on commit and
        // on abort alike.
        try {
            for (int i = 0; i < valueCount; i++) {
                File dirty = dirtyFile(key, i);
                if (!dirty.exists()) {
                    continue;
                }
                if (success) {
                    File clean = cleanFile(key, i);
                    // renameTo may refuse to replace an existing file, so the old value is deleted
                    // first.
                    clean.delete();
                    if (!dirty.renameTo(clean)) {
                        throw new IOException("cannot rename " + dirty);
                    }
                } else {
                    dirty.delete();
                }
            }
        } finally {
            // The key is released in finally, so an edit that fails to rename still ends and a new
            // edit of the key can start.
            editing.remove(key);
        }
        // Only a commit can grow the folder, so an abort skips trimming.
        if (success) {
            trimToSize();
        }
    }

    /**
     * Deletes whole entries, least recently used first, until the committed values fit in
     * maxSize. Entries being edited are kept.
     */
    private synchronized void trimToSize() {
        // The total is recomputed from the listing on every call, so no running counter can drift
        // from the files on disk.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Map<String, List<File>> entries = new HashMap<>();
        long total = 0;
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // Skips the marker, temp files and names with no dot or only a leading dot. The rest
            // are grouped by the text before the last dot; for example, "ab.0" and "ab.1" both
            // count for key "ab".
            if (name.equals(VERSION_FILE) || name.endsWith(TMP_SUFFIX) || dot <= 0) {
                continue;
            }
            String key = name.substring(0, dot);
            List<File> values = entries.get(key);
            if (values == null) {
                values = new ArrayList<>();
                entries.put(key, values);
            }
            values.add(file);
            total += file.length();
        }
        // Each round finds the single oldest entry by a full scan and removes it, until the total
        // fits. For example, with maxSize 100 and entries of 60, 30 and 40 bytes touched in that
        // order, 130 > 100, so only the 60-byte entry goes and 70 bytes remain.
        while (total > maxSize) {
            String oldestKey = null;
            long oldestTime = Long.MAX_VALUE;
            for (Map.Entry<String, List<File>> entry : entries.entrySet()) {
                if (editing.contains(entry.getKey())) {
                    continue;
                }
                // An entry's age is the modification time of whichever of its files the listing
                // gave first.
                long time = entry.getValue().get(0).lastModified();
                if (time < oldestTime) {
                    oldestTime = time;
                    oldestKey = entry.getKey();
                }
            }
            // When every remaining entry is being edited, nothing can go, and the loop ends above
            // maxSize instead of spinning.
            if (oldestKey == null) {
                return;
            }
            for (File file : entries.remove(oldestKey)) {
                // Each file's length is subtracted before the file is deleted, since length reads
                // 0 afterwards.
                total -= file.length();
                file.delete();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The values of one entry as read by get.
     */
    public final class Snapshot implements Closeable {
        /**
         * Slot i holds the stream of value i, matching the Editor's indexes.
         */
        private final InputStream[] ins;

        private Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            // An index outside 0..valueCount-1 throws ArrayIndexOutOfBoundsException.
            return ins[index];
        }

        @Override
        public void close() {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
        }
    }

    /**
     * Writes new values for one entry. Nothing is visible to get until commit.
     */
    public final class Editor {
        private final String key;
        /**
         * Turns true at the first commit or abort; any later call on this Editor throws
         * IllegalStateException.
         */
        private boolean done;

        private Editor(String key) {
            this.key = key;
        }

        /**
         * A stream to the temporary file of value index; close it before commit.
         */
        public OutputStream newOutputStream(int index) throws IOException {
            synchronized (DiskLruCache.this) {
                if (done) {
                    throw new IllegalStateException("edit already ended");
                }
                if (index < 0 || index >= valueCount) {
                    throw new IllegalArgumentException("index " + index + " not in 0.." + (valueCount - 1));
                }
                // FileOutputStream truncates the temp file, so opening one index twice keeps only
                // the second write.
                return new FileOutputStream(dirtyFile(key, index));
            }
        }

        public void commit() throws IOException {
            end(true);
        }

        public void abort() throws IOException {
            end(false);
        }

        private void end(boolean success) throws IOException {
            synchronized (DiskLruCache.this) {
                if (done) {
                    throw new IllegalStateException("edit already ended");
                }
                // Set before completeEdit, so even a commit that throws cannot be retried on this
                // Editor.
                done = true;
                completeEdit(key, success);
            }
        }
    }
}
