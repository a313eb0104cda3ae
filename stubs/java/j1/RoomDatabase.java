// Alias of androidx.room.RoomDatabase (renamed; j1.y is the same class under its R8 name).
package j1;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {
}
