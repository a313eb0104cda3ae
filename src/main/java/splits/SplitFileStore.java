/*
 * Keeps each split in its own subfolder of dir and records a number for it in a small text file
 * beside its content. readVersion and writeVersion are static and take the split folder itself.
 * listFiles enumerates the entries of dir, and deleteFile removes a split folder depth-first.
 */
package splits;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Folder of split files, one folder per split named after it, each holding the version it was
 * stored under in a "version" file.
 */
public final class SplitFileStore {
    /** Gives the current version. */
    public interface VersionSource {
        int getVersion();
    }

    public final File dir;
    public final VersionSource versionSource;

    public SplitFileStore(File dir, VersionSource versionSource) {
        this.dir = dir;
        this.versionSource = versionSource;
    }

    public ArrayList<File> listFiles() {
        ArrayList<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        // File.listFiles gives null when dir is missing or is not a folder, so the result is then
        // an empty list.
        if(files != null) {
            for(File file: files) {
                list.add(file);
            }
        }
        return list;
    }

    /** The stored version of a split, or -1 when none can be read (0 if missingAsZero). */
    public static int readVersion(File file, boolean missingAsZero) {
        File version = new File(file, "version");
        if(!version.isFile()) {
            return missingAsZero ? 0 : -1;
        }
        try(FileInputStream in = new FileInputStream(version)) {
            // trim lets a trailing newline or spaces still parse; a file that exists but does not
            // parse gives -1 even when missingAsZero is set.
            return Integer.parseInt(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
        } catch(IOException | NumberFormatException exception) {
            return -1;
        }
    }

    public static void writeVersion(File file, int value) throws IOException {
        // Creates the split folder first, so the version can be written before any content exists;
        // an existing version file is overwritten.
        file.mkdirs();
        try(FileOutputStream out = new FileOutputStream(new File(file, "version"))) {
            out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if(children != null) {
            for(File child: children) {
                // Children go first because File.delete fails on a folder that is not empty.
                deleteFile(child);
            }
        }
        file.delete();
    }
}
