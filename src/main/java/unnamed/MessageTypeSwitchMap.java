/*
 * Holds a lookup table from Message.Type ordinals to small case numbers, filled once when the
 * class loads, so a Message.Type can be turned into an int by indexing with its ordinal.
 */
package unnamed;

import com.milatro.messaging.Message;

public abstract class MessageTypeSwitchMap {
    /**
     * The table is sized to the enum's constant count at load time; constants not listed below
     * stay 0, and the listed ones get 1 to 11 in the order written.
     */
    public static final int[] $SwitchMap$com$milatro$messaging$Message$Type = new int[Message.Type.values().length];

    static {
        // Each entry has its own try, so a constant missing from the Message.Type loaded at
        // runtime throws a NoSuchFieldError that is swallowed, leaving only that entry unset while
        // the rest are still filled.
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.RENAME_CONVERSATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.CREATE_CONVERSATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.LOCATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.CONTACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.PHOTO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.AUDIO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.FILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.STICKER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.RATING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.NOTIFICATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
    }
}
