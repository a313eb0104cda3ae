/*
 * Duration is stored as display text, e.g. "01:05" for 65 seconds, not as a number.
 */
package vn.fenmelio.velsaren.chat.model;

/** A video of the device's gallery and its duration as shown on its tile. */
public class Video extends DataItem {
    private final String duration;

    public Video(String dataPath, String duration) {
        super(dataPath);
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }
}
