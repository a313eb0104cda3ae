/*
 * An immutable pair of what happened (insert, update or delete) and the object it happened to.
 */
package com.milatro.messaging;

/** A change of a conversation, message or user that the client reports to its ChangeEventListener. */
public class MilatroChange<T extends MilatroObject> {

    public enum Type {
        INSERT,
        UPDATE,
        DELETE
    }

    private final Type changeType;
    private final T object;

    public MilatroChange(Type changeType, T object) {
        this.changeType = changeType;
        this.object = object;
    }

    public Type getChangeType() {
        return changeType;
    }

    public T getObject() {
        return object;
    }

    /**
     * Derived from the object on every call rather than stored, so it always matches getObject.
     */
    public MilatroObject.Type getObjectType() {
        return MilatroObject.Type.fromObject(object);
    }
}
