/*
 * Describes an image-info record as four fields numbered 1 to 4 in order: imageFormat,
 * originalImageSize, compressedImageSize and isOdmlImage. After INSTANCE is created, each numbered
 * tag, the current builder and the next name go to f_2.h, and the final tag and builder go to
 * f_2.w.
 */
package app.core;

import app.descriptors.FieldDescriptorBuilder;
import app.encoders.EncoderContext;
import app.encoders.ObjectEncoder;
import app.support.ProtobufTag;

public final class ImageInfoEncoder implements ObjectEncoder {
    public static final ImageInfoEncoder INSTANCE;

    static {
        INSTANCE = new ImageInfoEncoder();
        FieldDescriptorBuilder imageFormatField = new FieldDescriptorBuilder("imageFormat");
        ProtobufTag imageFormatTag = new ProtobufTag(5);
        imageFormatTag.number = 1;
        FieldDescriptorBuilder originalSizeField = com.google.android.material.datepicker.f_2.h(imageFormatTag, imageFormatField, "originalImageSize");
        ProtobufTag originalSizeTag = new ProtobufTag(5);
        originalSizeTag.number = 2;
        FieldDescriptorBuilder compressedSizeField = com.google.android.material.datepicker.f_2.h(originalSizeTag, originalSizeField, "compressedImageSize");
        ProtobufTag compressedSizeTag = new ProtobufTag(5);
        compressedSizeTag.number = 3;
        FieldDescriptorBuilder odmlImageField = com.google.android.material.datepicker.f_2.h(compressedSizeTag, compressedSizeField, "isOdmlImage");
        ProtobufTag odmlImageTag = new ProtobufTag(5);
        odmlImageTag.number = 4;
        com.google.android.material.datepicker.f_2.w(odmlImageTag, odmlImageField);
    }

    @Override  // ObjectEncoder
    public final void encode(Object value, Object context) {
        // The value is handed to f_2.y before the context is cast, so a context of another type
        // fails with ClassCastException.
        com.google.android.material.datepicker.f_2.y(value);
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
