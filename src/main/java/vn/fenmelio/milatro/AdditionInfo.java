/*
 * Holds the display name and avatar URL as an immutable pair; MyMilatro sends both to the server
 * through updateUser each time the client connects.
 */
package vn.fenmelio.milatro;

/** Profile shown to the other side of a chat or call: display name and avatar URL. */
public final class AdditionInfo {
    private final String name;
    private final String avatar;

    public AdditionInfo(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
