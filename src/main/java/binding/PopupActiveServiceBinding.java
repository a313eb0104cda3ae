/*
 * Finds and holds the views of a popup with a title, two message texts, a close icon and
 * activate/cancel actions, one cancel text carrying a special style. inflate creates the layout
 * and delegates to bind, which looks up the eight children in a fixed sequence inside a labeled
 * block. Any missing child breaks out of the block with id still set to the ID that failed, and
 * the method then throws with that ID's resource name. When all eight are found, the constructor
 * result is returned directly from inside the block.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout popup_active_service: the views its callers use.
 */
public final class PopupActiveServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnActiveService;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCancelSpecialStyle;

  @NonNull
  public final LinearLayout containerLeftBtn;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView secondMessage;

  @NonNull
  public final TextView tvFirstMessage;

  @NonNull
  public final TextView tvTitle;

  public PopupActiveServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnActiveService,
      @NonNull TextView btnCancel, @NonNull TextView btnCancelSpecialStyle, @NonNull LinearLayout containerLeftBtn,
      @NonNull ImageView imgClose, @NonNull TextView secondMessage, @NonNull TextView tvFirstMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActiveService = btnActiveService;
    this.btnCancel = btnCancel;
    this.btnCancelSpecialStyle = btnCancelSpecialStyle;
    this.containerLeftBtn = containerLeftBtn;
    this.imgClose = imgClose;
    this.secondMessage = secondMessage;
    this.tvFirstMessage = tvFirstMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActiveServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only for layout params and never attaches there. Attachment happens
    // only through addView, and only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.popup_active_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActiveServiceBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, at a break, it always names the view just
    // searched. For example, if btnCancel is absent, id equals R.id.btnCancel and the message
    // names that resource.
    int id = R.id.btnActiveService;
    missingId: {
      TextView btnActiveService = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveService == null) break missingId;
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) break missingId;
      id = R.id.btnCancelSpecialStyle;
      TextView btnCancelSpecialStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSpecialStyle == null) break missingId;
      id = R.id.containerLeftBtn;
      LinearLayout containerLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerLeftBtn == null) break missingId;
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) break missingId;
      id = R.id.secondMessage;
      TextView secondMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondMessage == null) break missingId;
      id = R.id.tvFirstMessage;
      TextView tvFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMessage == null) break missingId;
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      // This return leaves the method from inside the block, so the code after the block runs only
      // on a break.
      return new PopupActiveServiceBinding((ConstraintLayout) rootView, btnActiveService, btnCancel,
          btnCancelSpecialStyle, containerLeftBtn, imgClose, secondMessage, tvFirstMessage, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
