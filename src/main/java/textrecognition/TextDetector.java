/*
 * Manages one pipeline that all detectors share through the static cachedPipeline field. start
 * builds it from this detector's options when none is cached, then starts it and waits until it is
 * idle, while release stops it, closes it and drops it from the cache. Because the cache is
 * static, a detector with a different config label tears down the cached pipeline before building
 * its own. Failures in start come back as a RecognitionStatus wrapping a RemoteException, while
 * release throws IllegalStateException.
 */
package textrecognition;

import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.dl_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fg_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.he_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jc_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.rg_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xg_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yc_2;
import com.google.android.libraries.vision.visionkit.pipeline.alt.PipelineException;

import java.util.Objects;

/**
 * The {@code TextDetector} class builds, starts and releases the shared
 * pipeline used for text recognition, configured from
 * {@link RecognizerOptions}.
 */
public final class TextDetector {
    public final RecognizerOptions options;
    /**
     * Becomes true only after start completes on this detector; release sets it back to false.
     */
    public boolean initialized;
    public boolean needsReset = true;
    /**
     * Static, so every TextDetector reads and replaces the same pipeline, which remembers the
     * label it was built for.
     */
    public static CachedPipeline cachedPipeline;

    public final RecognitionStatus start() {
        // A cached pipeline built for another config label is released first.
        boolean optionsUnchanged =
                cachedPipeline == null
                        || Objects.equals(
                                cachedPipeline.configLabel, this.options.configLabel);
        // On a label mismatch the cached pipeline is released first, which also clears
        // initialized, so the rest of start rebuilds from this detector's options.
        if (!optionsUnchanged) {
            this.release();
        }

        // Already started with a matching label: returns the same status value as a successful
        // start without touching the pipeline.
        if (this.initialized) {
            return new RecognitionStatus(rg_2.a);
        }

        // Builds the config from the inside out: the model directory and label go into a k7_2,
        // that goes into a yc_2, and the yc_2 plus an he_2 go into a jc_2.
        if (cachedPipeline == null) {
            String configLabel = this.options.configLabel;
            dl_2 jcBuilder = jc_2.k();
            dl_2 builder = yc_2.j();
            dl_2 yqBuilder = k7_2.j();
            // The c check and e() call come before every setter on every builder below.
            if (yqBuilder.c) {
                yqBuilder.e();
                yqBuilder.c = false;
            }
            k7_2.l((k7_2) yqBuilder.b, this.options.modelDir);
            if (yqBuilder.c) {
                yqBuilder.e();
                yqBuilder.c = false;
            }
            k7_2.m((k7_2) yqBuilder.b, configLabel);
            k7_2 yq = (k7_2) yqBuilder.b();
            if (builder.c) {
                builder.e();
                builder.c = false;
            }
            yc_2.l((yc_2) builder.b, yq);
            if (builder.c) {
                builder.e();
                builder.c = false;
            }
            yc_2.n((yc_2) builder.b);
            // The fg_2 entry is added to the yc_2 only when disableCoarseClassifier is set.
            if (this.options.disableCoarseClassifier) {
                dl_2 ehBuilder = fg_2.j();
                if (ehBuilder.c) {
                    ehBuilder.e();
                    ehBuilder.c = false;
                }
                fg_2.l((fg_2) ehBuilder.b);
                if (builder.c) {
                    builder.e();
                    builder.c = false;
                }
                yc_2.m((yc_2) builder.b, (fg_2) ehBuilder.b());
            }
            if (jcBuilder.c) {
                jcBuilder.e();
                jcBuilder.c = false;
            }
            jc_2.n((jc_2) jcBuilder.b, (yc_2) builder.b());
            dl_2 ompBuilder = he_2.j();
            if (ompBuilder.c) {
                ompBuilder.e();
                ompBuilder.c = false;
            }
            he_2.l((he_2) ompBuilder.b);
            if (jcBuilder.c) {
                jcBuilder.e();
                jcBuilder.c = false;
            }
            jc_2.m((jc_2) jcBuilder.b, (he_2) ompBuilder.b());
            // Cached under the label read at the top, so a later start from a detector with
            // another label sees a mismatch.
            cachedPipeline =
                    new CachedPipeline((jc_2) jcBuilder.b(), configLabel);
        }

        try {
            com.google.android.libraries.vision.visionkit.pipeline.alt.b_2 pipeline =
                    cachedPipeline;
            com.google.android.libraries.vision.visionkit.pipeline.alt.a_2 runner =
                    pipeline.b;
            long handle = pipeline.c;
            // A zero handle means the pipeline is closed and is raised as PipelineException code
            // 9, which the outer catch turns into a status.
            if (handle == 0L) {
                throw new PipelineException(
                        9, "Pipeline has been closed or was not initialized");
            }
            try {
                runner.start(handle);
                runner.waitUntilIdle(pipeline.c);
            } catch (PipelineException e) {
                // Stop the pipeline again if it failed to start or to become idle.
                runner.stop(pipeline.c);
                // Rethrown after stopping, so the outer catch builds the failure status and
                // initialized stays false.
                throw e;
            }
        } catch (PipelineException e) {
            // The root-cause message follows a fixed prefix inside a RemoteException wrapped in
            // xg_2; the cached pipeline is kept.
            String rootCauseMessage = (String) e.getRootCauseMessage().b();
            return new RecognitionStatus(
                    new xg_2(
                            new RemoteException(
                                    new StringBuilder(42 + rootCauseMessage.length())
                                            .append("Failed to initialize detector. ")
                                            .append(rootCauseMessage)
                                            .toString())));
        }

        this.initialized = true;
        return new RecognitionStatus(rg_2.a);
    }

    /**
     * Stops the pipeline only if this detector started it, then closes it, zeroes its handle so
     * any remaining holder sees it as closed, and clears the cache for every detector.
     */
    public final void release() {
        com.google.android.libraries.vision.visionkit.pipeline.alt.b_2 pipeline =
                cachedPipeline;
        if (pipeline != null) {
            if (this.initialized) {
                long handle = pipeline.c;
                if (handle == 0L) {
                    throw new IllegalStateException(
                            "Pipeline has been closed or was not initialized");
                }
                // A failed stop throws before the close, leaving the pipeline cached and
                // initialized true.
                if (!pipeline.b.stop(handle)) {
                    throw new IllegalStateException("Pipeline did not stop successfully.");
                }
            }
            // Locking and rechecking the handle means close runs at most once on this pipeline,
            // even if two releases overlap.
            synchronized (pipeline) {
                long handle = pipeline.c;
                if (handle != 0L) {
                    pipeline.b.stop(handle);
                    pipeline.b.close(pipeline.c, pipeline.d, pipeline.e, pipeline.f);
                    pipeline.c = 0L;
                    pipeline.b.m();
                }
            }
            cachedPipeline = null;
        }
        this.initialized = false;
        this.needsReset = true;
    }

    public TextDetector(RecognizerOptions options) {
        this.options = options;
    }
}
