/*
 * Serializable so it can travel in intent extras; the path is fixed once constructed.
 */
package vn.fenmelio.velsaren.chat.model;

import java.io.Serializable;

/** A photo or video file of the device's gallery, picked to be sent in a chat. */
public class DataItem implements Serializable {
    private final String dataPath;

    public DataItem(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getDataPath() {
        return dataPath;
    }
}
