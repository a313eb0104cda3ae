/*
 * Builds a page's view in code rather than from a layout: a vertical, centred LinearLayout holding
 * the image, a 20sp title and the detail text. All three are read from the arguments that
 * Companion.newInstance wrote. Tapping anywhere on the page calls the static handleContinueClick,
 * which passes the click to the hosting IntroActivity.
 */
package app.intro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import vn.fenmelio.velsaren.view.intro.IntroActivity;

/** One intro page: a picture, a title and a detail text. */
public final class IntroPageFragment extends Fragment {
    /**
     * A static Companion instance, so Java and Kotlin callers both reach newInstance as
     * IntroPageFragment.Companion.newInstance.
     */
    public static final Companion Companion = new Companion();
    private static final String ARG_IMAGE = "image";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DETAIL = "detail";

    public static final class Companion {
        private Companion() {
        }

        public IntroPageFragment newInstance(int imageRes, String title, String detail) {
            Bundle args = new Bundle();
            args.putInt(ARG_IMAGE, imageRes);
            args.putString(ARG_TITLE, title);
            args.putString(ARG_DETAIL, detail);
            IntroPageFragment page = new IntroPageFragment();
            // The values travel in the arguments bundle, so a page recreated by the framework
            // rebuilds the same content.
            page.setArguments(args);
            return page;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the page was created without newInstance, since no arguments bundle then
        // exists.
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(requireContext());
        image.setImageResource(args.getInt(ARG_IMAGE));
        TextView title = new TextView(requireContext());
        title.setText(args.getString(ARG_TITLE));
        // The float overload counts in scaled pixels, so 20 follows the user's font size setting.
        title.setTextSize(20f);
        title.setGravity(Gravity.CENTER);
        TextView detail = new TextView(requireContext());
        detail.setText(args.getString(ARG_DETAIL));
        detail.setGravity(Gravity.CENTER);
        root.addView(image);
        root.addView(title);
        root.addView(detail);
        root.setOnClickListener(view -> handleContinueClick(this, view));
        return root;
    }

    /** Tapping a page moves the intro on, as its continue button does. */
    public static void handleContinueClick(IntroPageFragment page, View view) {
        // The cast requires the page to be hosted by an IntroActivity; any other host throws
        // ClassCastException.
        IntroActivity.onIntroViewClick((IntroActivity) page.requireActivity(), view);
    }
}
