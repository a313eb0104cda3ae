/*
 * Immutable value holding a config label, a model directory and a flag that makes TextDetector add
 * a coarse-classifier entry to the pipeline config it builds. equals, hashCode and toString all
 * cover the same three fields.
 */
package textrecognition;

/**
 * This class captures the options that customize a {@link TextDetector}
 * instance.
 */
public final class RecognizerOptions {
    public final String configLabel;
    public final String modelDir;
    public final boolean disableCoarseClassifier;

    public RecognizerOptions(
            String configLabel, String modelDir, boolean disableCoarseClassifier) {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.disableCoarseClassifier = disableCoarseClassifier;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RecognizerOptions)) {
            return false;
        }
        RecognizerOptions that = (RecognizerOptions) object;
        // configLabel and modelDir must be non-null on this object, or the comparison throws
        // NullPointerException; string contents, not identity, decide equality.
        return this.configLabel.equals(that.configLabel)
                && this.modelDir.equals(that.modelDir)
                && disableCoarseClassifier == that.disableCoarseClassifier;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next field's hash and multiplies by 1000003, in equals order; the
        // flag contributes 1231 when true and 1237 when false.
        return (((this.configLabel.hashCode() ^ 1_000_003) * 1_000_003)
                                ^ this.modelDir.hashCode())
                        * 1_000_003
                ^ (disableCoarseClassifier ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String configLabel = this.configLabel;
        String modelDir = this.modelDir;
        // Presized for both strings plus the fixed text; a wrong guess only costs a resize.
        StringBuilder builder =
                new StringBuilder(configLabel.length() + 80 + modelDir.length());
        com.google.android.material.datepicker.f_2.z(
                builder,
                "VkpTextRecognizerOptions{configLabel=",
                configLabel,
                ", modelDir=",
                modelDir);
        return builder
                .append(", disableCoarseClassifier=")
                .append(disableCoarseClassifier)
                .append("}")
                .toString();
    }
}
