/*
 * Describes a recognizer result as five fields numbered 1 to 5 in declaration order: errorCode,
 * hasResult, isColdCall, imageInfo and recognizerOptions. The static block creates INSTANCE first,
 * then for each field passes its numbered tag, the current builder and the next name to f_2.h, and
 * ends with f_2.w on the last tag and builder.
 */
package app.core;

import app.descriptors.FieldDescriptorBuilder;
import app.encoders.EncoderContext;
import app.encoders.ObjectEncoder;
import app.support.ProtobufTag;

public final class RecognizerResultEncoder implements ObjectEncoder {
    public static final RecognizerResultEncoder INSTANCE;

    static {
        INSTANCE = new RecognizerResultEncoder();
        FieldDescriptorBuilder errorCodeField = new FieldDescriptorBuilder("errorCode");
        ProtobufTag errorCodeTag = new ProtobufTag(5);
        errorCodeTag.number = 1;
        FieldDescriptorBuilder hasResultField = com.google.android.material.datepicker.f_2.h(errorCodeTag, errorCodeField, "hasResult");
        ProtobufTag hasResultTag = new ProtobufTag(5);
        hasResultTag.number = 2;
        FieldDescriptorBuilder coldCallField = com.google.android.material.datepicker.f_2.h(hasResultTag, hasResultField, "isColdCall");
        ProtobufTag coldCallTag = new ProtobufTag(5);
        coldCallTag.number = 3;
        FieldDescriptorBuilder imageInfoField = com.google.android.material.datepicker.f_2.h(coldCallTag, coldCallField, "imageInfo");
        ProtobufTag imageInfoTag = new ProtobufTag(5);
        imageInfoTag.number = 4;
        FieldDescriptorBuilder recognizerOptionsField = com.google.android.material.datepicker.f_2.h(imageInfoTag, imageInfoField, "recognizerOptions");
        ProtobufTag recognizerOptionsTag = new ProtobufTag(5);
        recognizerOptionsTag.number = 5;
        com.google.android.material.datepicker.f_2.w(recognizerOptionsTag, recognizerOptionsField);
    }

    @Override  // ObjectEncoder
    public final void encode(Object value, Object context) {
        // The value goes to f_2.y first, and the cast requires an EncoderContext, throwing
        // ClassCastException otherwise.
        com.google.android.material.datepicker.f_2.y(value);
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
