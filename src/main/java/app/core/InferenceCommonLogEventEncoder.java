/*
 * Describes an inference log event as four fields numbered 1 to 4 in order:
 * inferenceCommonLogEvent, options, identifyLanguageResult and identifyPossibleLanguagesResult.
 * The static block creates INSTANCE, starts a FieldDescriptorBuilder from the first name, passes
 * each numbered tag, the current builder and the next name to f_2.h, and hands the last tag and
 * builder to f_2.w.
 */
package app.core;

import app.descriptors.FieldDescriptorBuilder;
import app.encoders.EncoderContext;
import app.encoders.ObjectEncoder;
import app.support.ProtobufTag;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEventEncoder INSTANCE;

    static {
        INSTANCE = new InferenceCommonLogEventEncoder();
        FieldDescriptorBuilder commonEventField = new FieldDescriptorBuilder("inferenceCommonLogEvent");
        ProtobufTag commonEventTag = new ProtobufTag(5);
        commonEventTag.number = 1;
        FieldDescriptorBuilder optionsField = com.google.android.material.datepicker.f_2.h(commonEventTag, commonEventField, "options");
        ProtobufTag optionsTag = new ProtobufTag(5);
        optionsTag.number = 2;
        FieldDescriptorBuilder languageResultField = com.google.android.material.datepicker.f_2.h(optionsTag, optionsField, "identifyLanguageResult");
        ProtobufTag languageResultTag = new ProtobufTag(5);
        languageResultTag.number = 3;
        FieldDescriptorBuilder possibleLanguagesField = com.google.android.material.datepicker.f_2.h(languageResultTag, languageResultField, "identifyPossibleLanguagesResult");
        ProtobufTag possibleLanguagesTag = new ProtobufTag(5);
        possibleLanguagesTag.number = 4;
        com.google.android.material.datepicker.f_2.w(possibleLanguagesTag, possibleLanguagesField);
    }

    @Override  // ObjectEncoder
    public final void encode(Object value, Object context) {
        // f_2.y receives the value first; the context must be an EncoderContext, or the cast
        // throws ClassCastException.
        com.google.android.material.datepicker.f_2.y(value);
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
