/*
 * Reads a two-number point from JSON, divides each number by 100 and scales it. Also builds a
 * ReferenceTracker with a daemon cleaner thread, reads one long flag and passes byte arrays
 * through unchanged.
 */
package app.animation.parse;

import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x6_2;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Set;

import flags.CleanerTask;

public final class PercentPointParser implements flags.FlagSupplier, component.ValueParser, ValueFactory, function.ByteArrayMapper {

    public static final PercentPointParser INSTANCE = new PercentPointParser();
    public static final PercentPointParser INSTANCE_B = new PercentPointParser();
    public static final PercentPointParser INSTANCE_C = new PercentPointParser();
    public static final PercentPointParser INSTANCE_D = new PercentPointParser();

    @Override
    public Object parseValue(json.JsonReader jsonReader, float scale) throws json.JsonReaderException {
        // Token 1 is taken as an opening array, since beginArray follows; otherwise the two
        // numbers are read from the current position. Example: [50, 25] with scale 2 gives (1.0,
        // 0.5).
        boolean inArray = jsonReader.peek() == 1;
        if (inArray) {
            jsonReader.beginArray();
        }
        float nextDouble = (float) jsonReader.nextDouble();
        float nextDouble2 = (float) jsonReader.nextDouble();
        // Values past the first two are skipped so that endArray meets the array's end.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (inArray) {
            jsonReader.endArray();
        }
        return new value.FloatPoint((nextDouble / 100.0f) * scale, (nextDouble2 / 100.0f) * scale);
    }

    @Override
    public Object createFactory(inject.ParamsDao paramsDao) {
        sdk.ReferenceTracker referenceTracker = new sdk.ReferenceTracker();
        ReferenceQueue referenceQueue = referenceTracker.queue;
        Set referenceSet = referenceTracker.references;
        // The tracker's own set receives a TrackedReference built over the tracker, its queue and
        // that set before the thread starts.
        referenceSet.add(new sdk.TrackedReference(referenceTracker, referenceQueue, referenceSet));
        CleanerTask runnable = new CleanerTask(19, referenceQueue, referenceSet);
        // Each call starts a new daemon thread, which never keeps the JVM from exiting.
        Thread thread = new Thread(runnable, "MlKitCleaner");
        thread.setDaemon(true);
        thread.start();
        return referenceTracker;
    }

    @Override
    public Object getFlagValue() {
        List list = flags.FlagDefaults.DEFAULTS;
        ((x6_2) v6_2.b.zza()).getClass();
        return ((Long) x6_2.k.b()).longValue();
    }

    @Override
    public Object apply(Object obj) {
        // Throws ClassCastException for input that is not a byte array; the same array is
        // returned, not a copy.
        return (byte[]) obj;
    }
}
