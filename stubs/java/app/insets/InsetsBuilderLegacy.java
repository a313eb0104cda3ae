// Stands in for WindowInsetsCompat.Builder's implementation for this API level; androidx.core's
// public Builder picks the same implementation by itself.
package app.insets;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsBuilderLegacy implements InsetsBuilder {
    private final WindowInsetsCompat.Builder builder;

    public InsetsBuilderLegacy() {
        builder = new WindowInsetsCompat.Builder();
    }

    public InsetsBuilderLegacy(WindowInsetsState insets) {
        builder = new WindowInsetsCompat.Builder(insets.insets);
    }

    @Override
    public WindowInsetsState build() {
        return new WindowInsetsState(builder.build());
    }
}
