// Alias of androidx.appcompat.app.AppCompatActivity (R8-renamed): the base of app.ui.click.BaseActivity,
// as AppUpdateController takes it.
package compat;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CompatActivity extends AppCompatActivity {
}
