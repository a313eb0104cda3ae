/*
 * An AppCompatActivity subclass with no added behaviour.
 */
package vn.fenmelio.milatro.call;

import androidx.appcompat.app.AppCompatActivity;

public final class TestActivity extends AppCompatActivity {
}
