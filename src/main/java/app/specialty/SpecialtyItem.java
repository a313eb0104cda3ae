/*
 * Holds one selectable specialty entry. Id, image, description, original position and filter text
 * are fixed at construction, and only the check flag can change, through setCheck. Equality and
 * hashing cover all six fields, while the DiffUtil callback from Companion.createDiffCallback
 * compares only id, description and check.
 */
package app.specialty;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public final class SpecialtyItem {
    /**
     * Single shared holder for the factory method, reached as SpecialtyItem.Companion, since its
     * constructor is private.
     */
    public static final Companion Companion = new Companion();

    private final int id;
    @NonNull
    private final String image;
    @NonNull
    private final String description;
    /**
     * Only mutable field, and equals and hashCode include it. Toggling it after the item is stored
     * in a hash-based set or used as a map key changes its hash code.
     */
    private boolean check;
    private final int originalPosition;
    @NonNull
    private final String filter;

    public SpecialtyItem(int id, @NonNull String image, @NonNull String description, 
            boolean check, int originalPosition, @NonNull String filter) {
        this.id = id;
        this.image = image;
        this.description = description;
        this.check = check;
        this.originalPosition = originalPosition;
        this.filter = filter;
    }

    /** Without a position or filter text: originalPosition 0, filter "". */
    public SpecialtyItem(int id, @NonNull String image, @NonNull String description, boolean check) {
        this(id, image, description, check, 0, "");
    }

    /** Kotlin default-argument form: mask bit 16 defaults originalPosition, bit 32 filter. */
    public SpecialtyItem(int id, String image, String description, boolean check, int originalPosition,
            String filter, int mask, Object marker) {
        // Each mask bit replaces its argument with the default, and the marker is ignored. For
        // example, mask 16 with originalPosition 7 and filter "x" stores position 0 but keeps "x".
        // Mask 48 sets both bits, so both defaults apply, and mask 0 keeps 7 and "x".
        this(id, image, description, check, (mask & 16) != 0 ? 0 : originalPosition, (mask & 32) != 0 ? "" : filter);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Builds a new callback on every call, which is harmless because the callback keeps no
         * state.
         */
        public final DiffUtil.ItemCallback createDiffCallback() {
            return new SpecialtyDiffCallback();
        }
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getImage() {
        return image;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getFilter() {
        return filter;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SpecialtyItem)) return false;
        SpecialtyItem other = (SpecialtyItem) obj;
        return id == other.id &&
                image.equals(other.image) &&
                description.equals(other.description) &&
                check == other.check &&
                originalPosition == other.originalPosition &&
                filter.equals(other.filter);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, multiplying by 31 at each step and
        // counting the flag as 1 or 0. Items that are equal therefore always hash alike.
        int result = id;
        result = 31 * result + image.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + (check ? 1 : 0);
        result = 31 * result + originalPosition;
        result = 31 * result + filter.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "SpecialtyItem(" +
                "id=" + id +
                ", image=" + image +
                ", description=" + description +
                ", check=" + check +
                ", originalPosition=" + originalPosition +
                ", filter=" + filter +
                ")";
    }
}
