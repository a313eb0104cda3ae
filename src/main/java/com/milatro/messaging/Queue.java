/*
 * A plain holder of a queue's id and name, both public and mutable.
 */
package com.milatro.messaging;

/** A live-chat queue of a chat profile. */
public class Queue {
    public String id;
    public String name;
}
