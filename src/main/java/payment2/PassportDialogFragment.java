/*
 * A dialog fragment that shows a passport confirmation screen. onCreate sets the dialog style,
 * then onCreateView inflates the layout, binds the two buttons and the image, styles the close
 * button, tints the image, and attaches a PassportClickListener to each button.
 */
package payment2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import theme.WidgetExt;

import vn.fenmelio.velsaren.ai.R;
import vn.elsatra.sdk.component.Button;

public final class PassportDialogFragment extends DialogFragment {
    /**
     * These views are null until onCreateView assigns them.
     */
    public Button buttonNext;
    public Button buttonClose;
    public ImageView imagePassport;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.payme_pupup_comfirm_passport, container, false);

        View findViewById = inflate.findViewById(R.id.buttonNext);
        this.buttonNext = (Button)findViewById;

        // The view with id buttonBack is stored in the buttonClose field.
        findViewById = inflate.findViewById(R.id.buttonBack);
        this.buttonClose = (Button)findViewById;

        findViewById = inflate.findViewById(R.id.imagePassport);
        this.imagePassport = (ImageView) findViewById;

        Button button = this.buttonClose;
        button.applyDefaultStyle();

        Context context = requireContext();

        ImageView imagePassportImageView = this.imagePassport;
        WidgetExt.applyColorChange(context, imagePassportImageView, R.drawable.ic_passpost, 3);

        // Mode 0 makes close open the bottom sheet; mode 1 makes next post the passport choice.
        this.buttonClose.setOnClickListener(new PassportClickListener(this, 0));
        this.buttonNext.setOnClickListener(new PassportClickListener(this, 1));

        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
