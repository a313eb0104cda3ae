package textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jc_2;

/** Pipeline that remembers the config label it was built with. */
public final class CachedPipeline
        extends com.google.android.libraries.vision.visionkit.pipeline.alt.b_2 {
    /**
     * start() reuses this pipeline only while this matches the detector's configLabel.
     */
    public final String configLabel;

    public CachedPipeline(jc_2 pipeline, String configLabel) {
        super(pipeline);
        this.configLabel = configLabel;
    }
}
