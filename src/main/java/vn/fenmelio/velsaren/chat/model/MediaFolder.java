/*
 * Serializable together with its item list, so a whole folder fits in one intent extra.
 */
package vn.fenmelio.velsaren.chat.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A folder of the device's gallery and the photos and videos in it. */
public class MediaFolder implements Serializable {
    private final String name;
    private final ArrayList<DataItem> listData;

    public MediaFolder(String name, ArrayList<DataItem> listData) {
        this.name = name;
        this.listData = listData;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, so changes made through it show in the folder.
     */
    public ArrayList<DataItem> getListData() {
        return listData;
    }
}
