/*
 * A base fragment whose subclasses must supply the opponentName string.
 */
package vn.fenmelio.milatro.call;

import androidx.fragment.app.Fragment;

public abstract class CallRemoteFragment extends Fragment {
    public abstract String opponentName();
}
