/*
 * Maps each Message.Type ordinal to a case number for switch statements: TEXT 1, LINK 2, PHOTO 3,
 * VIDEO 4, and every other type 0.
 */
package chat.adapter;

import com.milatro.messaging.Message;

/** Switch indexes for Milatro media message types. */
public abstract class MediaTypeIndex {
    public static final int[] $SwitchMap$com$milatro$messaging$Message$Type;

    static {
        int[] indexes = new int[Message.Type.values().length];
        // Each entry has its own try block, so a constant absent from the linked library raises
        // NoSuchFieldError and is skipped, leaving its slot 0.
        try {
            indexes[Message.Type.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            indexes[Message.Type.VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$milatro$messaging$Message$Type = indexes;
    }
}
