// Alias of androidx.appcompat.app.AppCompatActivity (R8-renamed), the base of the call module's test screen.
package app.common;

import androidx.appcompat.app.AppCompatActivity;

public class p_2 extends AppCompatActivity {
}
