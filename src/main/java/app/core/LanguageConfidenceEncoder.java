/*
 * Describes a language-confidence pair as two fields, confidence numbered 1 and languageCode
 * numbered 2, chained through f_2.h and closed with f_2.w after INSTANCE is created.
 */
package app.core;

import app.descriptors.FieldDescriptorBuilder;
import app.encoders.EncoderContext;
import app.encoders.ObjectEncoder;
import app.support.ProtobufTag;

public final class LanguageConfidenceEncoder implements ObjectEncoder {
    public static final LanguageConfidenceEncoder INSTANCE;

    static {
        INSTANCE = new LanguageConfidenceEncoder();
        FieldDescriptorBuilder confidenceField = new FieldDescriptorBuilder("confidence");
        ProtobufTag confidenceTag = new ProtobufTag(5);
        confidenceTag.number = 1;
        FieldDescriptorBuilder languageCodeField = com.google.android.material.datepicker.f_2.h(confidenceTag, confidenceField, "languageCode");
        ProtobufTag languageCodeTag = new ProtobufTag(5);
        languageCodeTag.number = 2;
        com.google.android.material.datepicker.f_2.w(languageCodeTag, languageCodeField);
    }

    @Override  // ObjectEncoder
    public final void encode(Object value, Object context) {
        // The value passes through f_2.y before the context is cast to EncoderContext.
        com.google.android.material.datepicker.f_2.y(value);
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
