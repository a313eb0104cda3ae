/*
 * A dialog fragment whose static click handler dismisses it, regardless of the view passed.
 */
package app.vaccine.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * An injection dialog. Known only from its click handler (selection.SelectClickListener 15),
 * which closes it.
 */
public final class InjectionScreen extends DialogFragment {
    public static void onInjectionClick(InjectionScreen screen, View view) {
        screen.dismiss();
    }
}
