// Stands in for the PayMe wallet SDK's popup (not served by any registry): the wallet's web page asks
// for it; with no wallet here it is an empty dialog the user closes.
package popup;

import androidx.fragment.app.DialogFragment;

public class PopupDialog extends DialogFragment {
}
