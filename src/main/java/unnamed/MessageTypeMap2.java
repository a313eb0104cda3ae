/*
 * Maps each Message.Type to a fixed case number from 1 to 11 so that switches can branch on an
 * int. Each assignment is wrapped in a try block that catches NoSuchFieldError. A constant that is
 * absent when the class loads keeps its slot at 0, and the other assignments still run, so setting
 * up the table does not fail.
 */
package unnamed;

import com.milatro.messaging.Message;

public abstract class MessageTypeMap2 {
    /**
     * The table is sized to the number of enum constants and indexed by ordinal; for example the
     * slot at PHOTO.ordinal() holds 5, while any type not listed here reads 0.
     */
    public static final int[] $SwitchMap$com$milatro$messaging$Message$Type = new int[Message.Type.values().length];

    static {
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.RENAME_CONVERSATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.CREATE_CONVERSATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.LOCATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.CONTACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.PHOTO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.AUDIO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.FILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.STICKER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.RATING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$milatro$messaging$Message$Type[Message.Type.NOTIFICATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }
}
