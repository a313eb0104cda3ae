/*
 * Provides one shared encoder for a detection event whose class initializer registers four field
 * descriptors, errorCode, isColdCall, imageInfo and detectorOptions, each paired with a ProtoTag
 * numbered 1 to 4 in that order.
 */
package app.core;

import com.google.android.material.datepicker.f_2;

import app.encoding.EncoderContext;
import app.encoding.ObjectEncoder;
import app.proto.ProtoTag;
import app.support.FieldDescriptor;

public final class DetectionEventEncoder implements ObjectEncoder {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    static {
        FieldDescriptor errorCode = new FieldDescriptor("errorCode");
        ProtoTag errorCodeTag = new ProtoTag(5);
        errorCodeTag.tag = 1;
        FieldDescriptor isColdCall = f_2.h(errorCodeTag, errorCode, "isColdCall");
        ProtoTag isColdCallTag = new ProtoTag(5);
        isColdCallTag.tag = 2;
        FieldDescriptor imageInfo = f_2.h(isColdCallTag, isColdCall, "imageInfo");
        ProtoTag imageInfoTag = new ProtoTag(5);
        imageInfoTag.tag = 3;
        FieldDescriptor detectorOptions = f_2.h(imageInfoTag, imageInfo, "detectorOptions");
        ProtoTag detectorOptionsTag = new ProtoTag(5);
        detectorOptionsTag.tag = 4;
        f_2.w(detectorOptionsTag, detectorOptions);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        f_2.y(obj);
        // The context argument must be an EncoderContext; any other type fails this cast with a
        // ClassCastException.
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
