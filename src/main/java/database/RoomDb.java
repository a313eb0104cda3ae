package database;

import room.RoomStore;

/** Base of AppDatabase under the name the repositories cast it to. */
public abstract class RoomDb extends RoomStore {
}
