/*
 * Provides one shared encoder for an inference event whose class initializer registers three field
 * descriptors, logEventKey, eventCount and inferenceDurationStats, paired with ProtoTags numbered
 * 1, 2 and 3 in that order.
 */
package app.core;

import com.google.android.material.datepicker.f_2;

import app.encoding.EncoderContext;
import app.encoding.ObjectEncoder;
import app.proto.ProtoTag;
import app.support.FieldDescriptor;

public final class InferenceEventEncoder2 implements ObjectEncoder {
    public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

    static {
        FieldDescriptor logEventKey = new FieldDescriptor("logEventKey");
        ProtoTag logEventKeyTag = new ProtoTag(5);
        logEventKeyTag.tag = 1;
        FieldDescriptor eventCount = f_2.h(logEventKeyTag, logEventKey, "eventCount");
        ProtoTag eventCountTag = new ProtoTag(5);
        eventCountTag.tag = 2;
        FieldDescriptor inferenceDurationStats = f_2.h(eventCountTag, eventCount, "inferenceDurationStats");
        ProtoTag inferenceDurationStatsTag = new ProtoTag(5);
        inferenceDurationStatsTag.tag = 3;
        f_2.w(inferenceDurationStatsTag, inferenceDurationStats);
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
