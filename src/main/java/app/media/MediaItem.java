/*
 * An immutable holder of one path string, set once by the constructor and read back through
 * getPath.
 */
package app.media;

/**
 * One image of the device gallery, as MediaViewModel reads it: the file path from MediaStore's
 * DATA column.
 */
public final class MediaItem {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
