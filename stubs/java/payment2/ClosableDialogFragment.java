// Stands in for a dialog fragment of the PayMe wallet SDK (not served by any registry): a plain
// dialog that its close buttons dismiss.
package payment2;

import androidx.fragment.app.DialogFragment;

public class ClosableDialogFragment extends DialogFragment {
}
