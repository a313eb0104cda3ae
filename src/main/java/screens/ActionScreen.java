/*
 * onActionClick is static and takes the screen explicitly. It needs an attached activity, because
 * requireActivity throws otherwise.
 */
package screens;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A screen with one action button. Known only from its click handler
 * (selection.SelectClickListener 21), which goes back.
 */
public final class ActionScreen extends Fragment {
    public static void onActionClick(ActionScreen screen, View view) {
        screen.requireActivity().onBackPressed();
    }
}
