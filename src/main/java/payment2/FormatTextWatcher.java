/*
 * Reformats card-form text as the user types and pushes the cleaned values into the owning
 * CardFormFragment. One class serves several inputs, with the constructor's mode choosing the
 * branch. afterTextChanged strips non-digits, caps the length, rebuilds spaced or slashed text and
 * writes it back with the cursor shifted. Results land in the fragment's cardType, cardNumber and
 * releaseDate fields and in the input's default or error state. Every branch ends with
 * onInputChanged so the fragment can recheck the whole form. Before rewriting text the watcher
 * detaches itself and reattaches afterwards, so this same instance must be the one registered on
 * that input.
 */
package payment2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

import card.CardType;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutInflaterUtils;
import vn.fenmelio.velsaren.ai.R;
import vn.elsatra.sdk.component.InputInfo;

/**
 * Watches the card form inputs. Mode 2 formats the card number and detects the card type,
 * the default mode formats the release date as MM/YY, modes 0 and 1 only refresh the form.
 */
public final class FormatTextWatcher implements TextWatcher {

    /**
     * Fixed at construction; it selects the branch in afterTextChanged, so one watcher instance
     * always applies one kind of formatting.
     */
    public final int mode;
    /**
     * Receives every derived value and supplies the InputInfo widgets whose text, image and error
     * state are updated here.
     */
    public final CardFormFragment fragment;

    public FormatTextWatcher(CardFormFragment cardFormFragment, int mode) {
        this.mode = mode;
        this.fragment = cardFormFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        int numberEnd;
        int dateEnd;
        int dateSelection;
        int currentMode = this.mode;
        CardFormFragment cardFormFragment = this.fragment;
        switch (currentMode) {
            case 0:
                cardFormFragment.onInputChanged();
                return;
            case 1:
                cardFormFragment.onInputChanged();
                return;
            case 2:
                // Keeps only the digits 0-9, so spaces this watcher inserted earlier are removed
                // before regrouping; a null Editable leaves the result null.
                String onlyNumber = s != null ? Pattern.compile("[^0-9]").matcher(s).replaceAll("") : null;
                CharSequence limitedNumber = null;
                if (onlyNumber != null) {
                    // Caps the number at 16 digits; pasting 20 digits keeps the first 16.
                    numberEnd = 16;
                    if (onlyNumber.length() < 16) {
                        numberEnd = onlyNumber.length();
                    }
                    limitedNumber = onlyNumber.subSequence(0, numberEnd);
                }
                String numberText = String.valueOf(limitedNumber);
                Integer numberTextLength = Integer.valueOf(numberText.length());
                CardType cardType = CardType.UNKNOWN;
                // The type is read from the first digit alone: 3 gives JCB, 5 MASTER, 4 VISA, and
                // anything else or empty input stays UNKNOWN.
                if (numberTextLength.intValue() > 0) {
                    if (Intrinsics.areEqual(numberText.subSequence(0, 1), "3")) {
                        cardType = CardType.JCB;
                    } else if (Intrinsics.areEqual(numberText.subSequence(0, 1), "5")) {
                        cardType = CardType.MASTER;
                    } else if (Intrinsics.areEqual(numberText.subSequence(0, 1), "4")) {
                        cardType = CardType.VISA;
                    }
                }
                // Branches on the enum's position: ordinal 1 shows the Visa logo, 2 the Mastercard
                // logo, 3 the JCB logo, and any other ordinal hides the image (8 is View.GONE, 0
                // is View.VISIBLE).
                int ordinal = cardType.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            CardFormFragment.getNumberCardInfo(cardFormFragment).getImageRight().setVisibility(8);
                        } else {
                            CardFormFragment.getNumberCardInfo(cardFormFragment).getImageRight().setVisibility(0);
                            CardFormFragment.getNumberCardInfo(cardFormFragment).getImageRight().setImageResource(R.drawable.ic_logo_jcb);
                        }
                    } else {
                        CardFormFragment.getNumberCardInfo(cardFormFragment).getImageRight().setVisibility(0);
                        CardFormFragment.getNumberCardInfo(cardFormFragment).getImageRight().setImageResource(R.drawable.ic_logo_mastercard);
                    }
                } else {
                    CardFormFragment.getNumberCardInfo(cardFormFragment).getImageRight().setVisibility(0);
                    CardFormFragment.getNumberCardInfo(cardFormFragment).getImageRight().setImageResource(R.drawable.ic_logo_visa);
                }
                // Stored as the enum's string form, so UNKNOWN is recorded too when the prefix is
                // not recognised.
                cardFormFragment.cardType = cardType.toString();
                // Empty input clears any error, an unrecognised first digit shows the
                // number_card_error message, and a known prefix resets the field to its default
                // state.
                if ((limitedNumber != null ? Integer.valueOf(limitedNumber.length()) : null).intValue() <= 0) {
                    CardFormFragment.getNumberCardInfo(cardFormFragment).setDefault(null);
                } else if (cardType == CardType.UNKNOWN) {
                    InputInfo numberInfo = CardFormFragment.getNumberCardInfo(cardFormFragment);
                    String errorText = cardFormFragment.getString(R.string.number_card_error);
                    numberInfo.setError(errorText);
                } else {
                    CardFormFragment.getNumberCardInfo(cardFormFragment).setDefault(null);
                }
                // Grouping starts only once six digits are present. Shorter input stays
                // unformatted, and cardNumber takes the plain digits.
                if ((limitedNumber != null ? Integer.valueOf(limitedNumber.length()) : null).intValue() >= 6) {
                    String formattedNumber = "";
                    if (limitedNumber.length() > 16) {
                        int count = limitedNumber.length();
                        for (int i2 = 0; i2 < count; i2++) {
                            if ((i2 != 7 && i2 != 15) || i2 + 1 >= limitedNumber.length()) {
                                StringBuilder builder = LayoutInflaterUtils.builderOf(formattedNumber);
                                builder.append(limitedNumber.charAt(i2));
                                formattedNumber = builder.toString();
                            } else {
                                StringBuilder builder = LayoutInflaterUtils.builderOf(formattedNumber);
                                builder.append(String.valueOf(limitedNumber.charAt(i2)) + " ");
                                formattedNumber = builder.toString();
                            }
                        }
                    } else {
                        int count = limitedNumber.length();
                        int i3 = 0;
                        while (i3 < count) {
                            // a space after every group of four digits
                            if ((i3 != 3 && i3 != 7 && i3 != 11) || i3 + 1 >= limitedNumber.length()) {
                                StringBuilder builder = LayoutInflaterUtils.builderOf(formattedNumber);
                                builder.append(limitedNumber.charAt(i3));
                                formattedNumber = builder.toString();
                            } else {
                                StringBuilder builder = LayoutInflaterUtils.builderOf(formattedNumber);
                                builder.append(String.valueOf(limitedNumber.charAt(i3)) + " ");
                                formattedNumber = builder.toString();
                            }
                            i3++;
                        }
                    }
                    // cardNumber gets the grouped text with spaces stripped again, so "4111 11" is
                    // stored as "411111".
                    String replacement = Pattern.compile("[^0-9]").matcher(formattedNumber).replaceAll("");
                    cardFormFragment.cardNumber = replacement;
                    // The text is rewritten only when it differs from what is already shown; once
                    // the text is formatted, the next callback sees equal strings and stops.
                    if (!Intrinsics.areEqual(formattedNumber, s.toString())) {
                        // Detaching first keeps setText from calling afterTextChanged on this
                        // watcher again while it writes its own output.
                        CardFormFragment.getNumberCardInfo(cardFormFragment).getInput().removeTextChangedListener(this);
                        int start = CardFormFragment.getNumberCardInfo(cardFormFragment).getInput().getSelectionStart();
                        // Shifts the cursor by the number of characters formatting added: typing
                        // the sixth digit turns "411111" into "4111 11", so a cursor at 6 moves to
                        // 7.
                        int numberSelection = (formattedNumber.length() - s.length()) + start;
                        CardFormFragment.getNumberCardInfo(cardFormFragment).getInput().setText(formattedNumber);
                        CardFormFragment.getNumberCardInfo(cardFormFragment).getInput().setSelection(numberSelection);
                        CardFormFragment.getNumberCardInfo(cardFormFragment).getInput().addTextChangedListener(this);
                    }
                } else {
                    cardFormFragment.cardNumber = numberText;
                }
                cardFormFragment.onInputChanged();
                return;
            default:
                String dateDigits = null;
                // The date keeps at most four digits, read as MMYY.
                String dateNumber = s != null ? Pattern.compile("[^0-9]").matcher(s).replaceAll("") : null;
                if (dateNumber != null) {
                    dateEnd = 4;
                    if (dateNumber.length() < 4) {
                        dateEnd = dateNumber.length();
                    }
                    dateDigits = dateNumber.substring(0, dateEnd);
                }
                Integer digitCount = dateDigits != null ? Integer.valueOf(dateDigits.length()) : null;
                String stringFormat = "";
                int dateLength = digitCount.intValue();
                for (int i4 = 0; i4 < dateLength; i4++) {
                    // A slash follows the second digit only when a third digit exists, so "12"
                    // stays "12" while "123" becomes "12/3".
                    if (i4 != 1 || i4 + 1 >= dateDigits.length()) {
                        StringBuilder builder = LayoutInflaterUtils.builderOf(stringFormat);
                        builder.append(dateDigits.charAt(i4));
                        stringFormat = builder.toString();
                    } else {
                        StringBuilder builder = LayoutInflaterUtils.builderOf(stringFormat);
                        builder.append(String.valueOf(dateDigits.charAt(i4)) + "/");
                        stringFormat = builder.toString();
                    }
                }
                // As with the card number, the date is written back only when the slash layout
                // changed, and the watcher is detached around setText to avoid re-entry.
                if (!Intrinsics.areEqual(stringFormat, s.toString())) {
                    CardFormFragment.getReleaseDateInfo(cardFormFragment).getInput().removeTextChangedListener(this);
                    int selectionStart = CardFormFragment.getReleaseDateInfo(cardFormFragment).getInput().getSelectionStart();
                    int newSelection = (stringFormat.length() - s.length()) + selectionStart;
                    CardFormFragment.getReleaseDateInfo(cardFormFragment).getInput().setText(stringFormat);
                    EditText input = CardFormFragment.getReleaseDateInfo(cardFormFragment).getInput();
                    // Clamped to 5, the length of a full "MM/YY", so the selection stays at or
                    // below that position.
                    if (newSelection <= 5) {
                        dateSelection = newSelection;
                    } else {
                        dateSelection = 5;
                    }
                    input.setSelection(dateSelection);
                    CardFormFragment.getReleaseDateInfo(cardFormFragment).getInput().addTextChangedListener(this);
                }
                // A date is parsed only once all four digits are present; shorter input leaves
                // releaseDate empty with no error shown.
                if (stringFormat.length() == 5) {
                    String monthText = stringFormat.substring(0, 2);
                    int monthValue = Integer.parseInt(monthText);
                    String year = stringFormat.substring(3, 5);
                    // Month values outside 1 to 12 clear releaseDate and show release_date_error;
                    // "1325" becomes "13/25" and fails here.
                    if (monthValue < 1 || monthValue > 12) {
                        cardFormFragment.releaseDate = "";
                        InputInfo dateInfo = CardFormFragment.getReleaseDateInfo(cardFormFragment);
                        String errorText = cardFormFragment.getString(R.string.release_date_error);
                        dateInfo.setError(errorText);
                    } else {
                        String month = stringFormat.substring(0, 2);
                        // Builds a timestamp-shaped string: "20" before the two-digit year, then
                        // the month, then a fixed day and time suffix.
                        cardFormFragment.releaseDate = "20" + year + "-" + month + "-12T12:08:32.860Z";
                        CardFormFragment.getReleaseDateInfo(cardFormFragment).setDefault(null);
                    }
                } else {
                    cardFormFragment.releaseDate = "";
                    CardFormFragment.getReleaseDateInfo(cardFormFragment).setDefault(null);
                }
                cardFormFragment.onInputChanged();
                return;
        }
    }

    /**
     * Left empty; TextWatcher requires it, and all work happens after the text has changed.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Also empty, for the same reason; formatting runs only in afterTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
