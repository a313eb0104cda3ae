/*
 * Describes a log-event summary as three fields numbered 1 to 3: logEventKey, eventCount and
 * inferenceDurationStats. Each numbered tag links the current builder to the next name through
 * f_2.h, and f_2.w receives the last pair.
 */
package app.core;

import app.descriptors.FieldDescriptorBuilder;
import app.encoders.EncoderContext;
import app.encoders.ObjectEncoder;
import app.support.ProtobufTag;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE;

    static {
        INSTANCE = new LogEventEncoder();
        FieldDescriptorBuilder eventKeyField = new FieldDescriptorBuilder("logEventKey");
        ProtobufTag eventKeyTag = new ProtobufTag(5);
        eventKeyTag.number = 1;
        FieldDescriptorBuilder eventCountField = com.google.android.material.datepicker.f_2.h(eventKeyTag, eventKeyField, "eventCount");
        ProtobufTag eventCountTag = new ProtobufTag(5);
        eventCountTag.number = 2;
        FieldDescriptorBuilder durationStatsField = com.google.android.material.datepicker.f_2.h(eventCountTag, eventCountField, "inferenceDurationStats");
        ProtobufTag durationStatsTag = new ProtobufTag(5);
        durationStatsTag.number = 3;
        com.google.android.material.datepicker.f_2.w(durationStatsTag, durationStatsField);
    }

    @Override  // ObjectEncoder
    public final void encode(Object value, Object context) {
        // A context of another type than EncoderContext fails here with ClassCastException.
        com.google.android.material.datepicker.f_2.y(value);
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
