/*
 * Binds an already inflated search bar: bind finds the keyword field and the clear icon under a
 * ConstraintLayout root and stores each under several names. The constructor's chained assignments
 * make all aliases refer to one EditText and one ImageView.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout search_bar: the keyword field and its clear icon. Callers name them
 * differently (searchInput/input, clearButton/clear/btnClear): those fields are the same views.
 */
public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtInputKeyWord;
  public final EditText searchInput;
  public final EditText input;

  @NonNull
  public final ImageView icClearText;
  public final ImageView clearButton;
  public final ImageView clear;
  public final ImageView btnClear;

  public SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtInputKeyWord,
      @NonNull ImageView icClearText) {
    this.rootView = rootView;
    // Assignment chains evaluate right to left, so input, then searchInput, then edtInputKeyWord
    // all receive the argument.
    this.edtInputKeyWord = this.searchInput = this.input = edtInputKeyWord;
    this.icClearText = this.clearButton = this.clear = this.btnClear = icClearText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtInputKeyWord;
      // Checked first, so if both views are missing, the exception names edtInputKeyWord.
      EditText edtInputKeyWord = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInputKeyWord == null) {
        break missingId;
      }
      id = R.id.icClearText;
      ImageView icClearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icClearText == null) {
        break missingId;
      }
      // Casts rootView to ConstraintLayout; a search bar whose root is of another type throws
      // ClassCastException here.
      return new SearchBarBinding((ConstraintLayout) rootView, edtInputKeyWord, icClearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
