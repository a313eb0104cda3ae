/*
 * Wraps the single reload flag that MedicalRecordContract returns, with equality based on that
 * flag alone.
 */
package app.medicalrecord;

public final class MedicalRecordCallback {
    private final boolean reload;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecordCallback) || this.reload != ((MedicalRecordCallback) obj).reload) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, which matches equals because equals compares only
        // reload.
        return this.reload ? 1 : 0;
    }

    @Override
    public String toString() {
        return unnamed.StringBuilders.finish(new StringBuilder("MCCallback(reload="), this.reload, ')');
    }

    public MedicalRecordCallback(boolean z) {
        this.reload = z;
    }

    public final boolean getReload() {
        return this.reload;
    }
}
