/*
 * Only afterTextChanged does work: it strips separators, reformats, rewrites the Editable in place
 * and then publishes the text, with a flag blocking the nested call its own rewrite triggers.
 */
package app.event;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import kotlin.text.Regex;

/**
 * Text watcher which formats the entered amount with thousands separators and publishes the new text.
 */
public final class MoneyTextWatcher implements TextWatcher {
    /**
     * US symbols keep ',' as the grouping mark whatever the device locale, and the pattern has no
     * fraction digits.
     */
    public final DecimalFormat formatter = new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.US));
    public final Regex separatorPattern = new Regex("[$,.]");
    public boolean isFormatting;

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing to do
    }

    @Override public final void afterTextChanged(Editable s) {
        // Clearing and appending to the Editable fires afterTextChanged again; this flag makes
        // that nested call return at once.
        if (isFormatting) {
            return;
        }
        isFormatting = true;
        // Removes '$', ',' and '.', so "1,2345" becomes "12345" and is shown as "12,345"; a typed
        // decimal point is dropped too, turning "12.5" into 125.
        String withoutSeparators = separatorPattern.toPattern().matcher(String.valueOf(s)).replaceAll("");

        // Empty text skips reformatting but is still published below.
        if (withoutSeparators.length() > 0) {
            double amount = Double.parseDouble(withoutSeparators);
            String formatted = formatter.format(amount);
            if (s != null) {
                s.clear();
            }
            if (s != null) {
                s.append(formatted);
            }
        }
        EventBus2.publisher.onNext(new EventLengthEdt(String.valueOf(s)));
        isFormatting = false;
    }
}
