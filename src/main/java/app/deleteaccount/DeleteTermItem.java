/*
 * Holds one deletion term: an image reference, its HTML source text, a parameter list, and a
 * styled version of the text that starts out as given and is filled in by the view holder when it
 * is null.
 */
package app.deleteaccount;

import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeleteTermItem {

    private final String image;
    private final String originalText;
    private final List<String> params;
    /**
     * When null at bind time, TermViewHolder parses originalText and stores the result here, so
     * later binds of the same item reuse it.
     */
    private Spanned styledText;

    public DeleteTermItem(String image, String originalText, List<String> params, Spanned styledText) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(originalText, "originalText");
        Intrinsics.checkNotNullParameter(params, "params");
        this.image = image;
        this.originalText = originalText;
        this.params = params;
        this.styledText = styledText;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getOriginalText() {
        return this.originalText;
    }

    public final Spanned getStyledText() {
        return this.styledText;
    }

    public final void setStyledText(Spanned value) {
        this.styledText = value;
    }
}
