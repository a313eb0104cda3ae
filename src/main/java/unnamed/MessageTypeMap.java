/*
 * Maps each Message.Type to a small case number for switch statements: the array is indexed by a
 * constant's ordinal and holds 1 through 11 for the eleven listed types, and 0 for any other. Each
 * assignment has its own try, so a listed constant absent from the Message.Type loaded at run time
 * throws NoSuchFieldError only for that entry and the rest are still filled.
 */
package unnamed;

import com.milatro.messaging.Message;

public abstract class MessageTypeMap {
   /**
    * Sized from the current Message.Type constants, so the ordinal of every constant is a valid
    * index.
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
