/*
 * Describes an identified-language record with a single field, identifiedLanguage, numbered 1; the
 * static block creates INSTANCE and passes the one tag and builder straight to f_2.w.
 */
package app.core;

import app.descriptors.FieldDescriptorBuilder;
import app.encoders.EncoderContext;
import app.encoders.ObjectEncoder;
import app.support.ProtobufTag;

public final class IdentifiedLanguageEncoder implements ObjectEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE;

    static {
        INSTANCE = new IdentifiedLanguageEncoder();
        FieldDescriptorBuilder identifiedLanguageField = new FieldDescriptorBuilder("identifiedLanguage");
        ProtobufTag identifiedLanguageTag = new ProtobufTag(5);
        identifiedLanguageTag.number = 1;
        com.google.android.material.datepicker.f_2.w(identifiedLanguageTag, identifiedLanguageField);
    }

    @Override  // ObjectEncoder
    public final void encode(Object value, Object context) {
        // A context other than an EncoderContext makes this cast throw ClassCastException.
        com.google.android.material.datepicker.f_2.y(value);
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
