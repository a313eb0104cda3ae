// Alias of androidx.room.RoomDatabase (renamed storage.Database; between j1.y and room.RoomStore in AppDatabase's bases).
package storage;

public abstract class Database extends j1.y {
}
