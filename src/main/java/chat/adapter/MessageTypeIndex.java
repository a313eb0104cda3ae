/*
 * Maps each Message.Type ordinal to a case number from 1 to 10 for switch statements. The order is
 * TEXT, CREATE_CONVERSATION, LOCATION, AUDIO, FILE, PHOTO, VIDEO, CONTACT, STICKER, NOTIFICATION;
 * any other type maps to 0.
 */
package chat.adapter;

import com.milatro.messaging.Message;

/** Switch indexes for Milatro message types. */
public abstract class MessageTypeIndex {
    public static final int[] SwitchMapcomstringeemessagingMessageType;

    static {
        // The array is sized from the linked enum, so every ordinal has a slot; an ordinal with no
        // entry below, say 12, reads 0.
        int[] indexes = new int[Message.Type.values().length];
        // NoSuchFieldError is caught for each entry, so a missing constant only leaves its slot 0
        // instead of stopping the class from loading.
        try {
            indexes[Message.Type.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.CREATE_CONVERSATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.LOCATION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.AUDIO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.FILE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.PHOTO.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.VIDEO.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.CONTACT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.STICKER.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.NOTIFICATION.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        SwitchMapcomstringeemessagingMessageType = indexes;
    }
}
