/*
 * Describes a face-detector options record as six named fields numbered 1 to 6 in declaration
 * order: mode, landmark, classification, prominentFaceOnly, tracking and minFaceSize. The static
 * block first creates the shared INSTANCE, starts a FieldDescriptorBuilder from the first name,
 * then chains through f_2.h, which receives each numbered tag, the current builder and the next
 * field name, and ends by passing the last tag and builder to f_2.w. Every ProtobufTag is created
 * with argument 5 before its number is set.
 */
package app.core;

import app.descriptors.FieldDescriptorBuilder;
import app.encoders.EncoderContext;
import app.encoders.ObjectEncoder;
import app.support.ProtobufTag;

public final class FaceDetectorOptionsEncoder implements ObjectEncoder {
    public static final FaceDetectorOptionsEncoder INSTANCE;

    static {
        INSTANCE = new FaceDetectorOptionsEncoder();
        FieldDescriptorBuilder modeField = new FieldDescriptorBuilder("mode");
        ProtobufTag modeTag = new ProtobufTag(5);
        modeTag.number = 1;
        FieldDescriptorBuilder landmarkField = com.google.android.material.datepicker.f_2.h(modeTag, modeField, "landmark");
        ProtobufTag landmarkTag = new ProtobufTag(5);
        landmarkTag.number = 2;
        FieldDescriptorBuilder classificationField = com.google.android.material.datepicker.f_2.h(landmarkTag, landmarkField, "classification");
        ProtobufTag classificationTag = new ProtobufTag(5);
        classificationTag.number = 3;
        FieldDescriptorBuilder prominentFaceOnlyField = com.google.android.material.datepicker.f_2.h(classificationTag, classificationField, "prominentFaceOnly");
        ProtobufTag prominentFaceOnlyTag = new ProtobufTag(5);
        prominentFaceOnlyTag.number = 4;
        FieldDescriptorBuilder trackingField = com.google.android.material.datepicker.f_2.h(prominentFaceOnlyTag, prominentFaceOnlyField, "tracking");
        ProtobufTag trackingTag = new ProtobufTag(5);
        trackingTag.number = 5;
        FieldDescriptorBuilder minFaceSizeField = com.google.android.material.datepicker.f_2.h(trackingTag, trackingField, "minFaceSize");
        ProtobufTag minFaceSizeTag = new ProtobufTag(5);
        minFaceSizeTag.number = 6;
        com.google.android.material.datepicker.f_2.w(minFaceSizeTag, minFaceSizeField);
    }

    @Override  // ObjectEncoder
    public final void encode(Object value, Object context) {
        // The value goes to f_2.y first, and the context must be an EncoderContext, or the cast
        // throws ClassCastException.
        com.google.android.material.datepicker.f_2.y(value);
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
