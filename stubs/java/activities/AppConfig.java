// Alias of androidx.appcompat.app.AppCompatActivity (renamed activities.AppConfig).
package activities;

public class AppConfig extends androidx.appcompat.app.AppCompatActivity {
}
