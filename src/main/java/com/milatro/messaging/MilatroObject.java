/*
 * Marks the model types that share the Type tag; Type.fromObject classifies an instance as
 * CONVERSATION, MESSAGE or USER by its runtime class.
 */
package com.milatro.messaging;

public interface MilatroObject {

    enum Type {
        CONVERSATION((short) 0),
        MESSAGE((short) 1),
        USER((short) 2);

        private final short value;

        Type(int value) {
            this.value = (short) value;
        }

        public static Type fromObject(com.milatro.messaging.MilatroObject object) {
            if (object instanceof Conversation) {
                return CONVERSATION;
            } else if (object instanceof Message) {
                return MESSAGE;
            } else if (object instanceof User) {
                return USER;
            } else {
                // Any other implementation throws IllegalArgumentException, and a null argument
                // throws NullPointerException from getClass.
                throw new IllegalArgumentException("Invalid object type: " + object.getClass());
            }
        }

        public short getValue() {
            return value;
        }
    }
}
