// Alias of androidx.appcompat.app.AppCompatActivity (R8-renamed): the call screens' base activity.
package app.common;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AppConfig extends AppCompatActivity {
}
