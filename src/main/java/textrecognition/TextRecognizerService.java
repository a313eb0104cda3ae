/*
 * Unwraps the passed context into an Android Context, runs ContextInitializer on it and returns a
 * new LatinRecognizer for that context on every call.
 */
package textrecognition;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ci_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.di_2;

import common.ContextInitializer;
import wrapper.Wrapped;
import wrapper.Wrappers;

/**
 * Service entry point that creates Latin-script text recognizers.
 */
public abstract class TextRecognizerService extends di_2 {
    @Override
    public final ci_2 zbb(Wrapped contextWrapper) {
        Context context = (Context) Wrappers.unwrap(contextWrapper);
        // Initialization runs on every call, before the recognizer is built.
        ContextInitializer.initialize(context);
        return new LatinRecognizer(context);
    }
}
