/*
 * A text watcher that acts only once an edit is done; the before and on-change hooks do nothing.
 * afterTextChanged turns the Editable into a string, with null giving an empty string. Field a,
 * the case id, then chooses whether to toggle the voucher apply button or push the text into the
 * Observer held in b.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import binding.VoucherApplyBinding;
import io.reactivex.Observer;

/**
 * R8-merged TextWatcher of the app (the name is the obfuscator's); b is the captured object.
 * Case 3: the voucher code field: the apply button is enabled only while a code is typed.
 * Case 7: a search field: each change of the text goes to the keyword subject.
 */
public final class y2_2 implements TextWatcher {
    public final int a;
    public final Object b;

    public y2_2(int caseId, Object captured) {
        this.a = caseId;
        this.b = captured;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString();
        // Case 3 trims first, so three spaces leave the button disabled. Every other id takes the
        // else branch, where b must be an Observer.
        if (a == 3) {
            ((VoucherApplyBinding) b).btnApply.setEnabled(!text.trim().isEmpty());
        } else {
            ((Observer<Object>) b).onNext(text);
        }
    }
}
