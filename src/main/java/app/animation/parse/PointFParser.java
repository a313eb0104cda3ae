/*
 * Parses a point from JSON: tokens 1 and 3 go to ExpandableRowAdapter.parsePoint, token 7 reads
 * two numbers straight into a scaled PointF, and any other token throws. Also builds a
 * PointFFactory and reads one long flag.
 */
package app.animation.parse;

import android.graphics.PointF;

import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x6_2;

import java.util.List;

public final class PointFParser implements flags.FlagSupplier, component.ValueParser, ValueFactory {

    public static final PointFParser INSTANCE = new PointFParser();
    public static final PointFParser INSTANCE_B = new PointFParser();
    public static final PointFParser INSTANCE_C = new PointFParser();

    @Override
    public Object parseValue(json.JsonReader jsonReader, float scale) throws json.JsonReaderException {
        int peek = jsonReader.peek();
        if (peek == 1) {
            return ExpandableRowAdapter.parsePoint(jsonReader, scale);
        }
        if (peek == 3) {
            return ExpandableRowAdapter.parsePoint(jsonReader, scale);
        }
        // Any token other than 1, 3 or 7 fails with an IllegalArgumentException that names it.
        if (peek != 7) {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(unnamed.LayoutInflaterUtils.tokenName(peek)));
        }
        // Unlike PercentPointParser, there is no division by 100: values 3 and 4 with scale 2 give
        // (6, 8). Any values after the two are skipped.
        PointF pointF = new PointF((float) jsonReader.nextDouble() * scale, (float) jsonReader.nextDouble() * scale);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        return pointF;
    }

    @Override
    public Object createFactory(inject.ParamsDao paramsDao) {
        return new sdk.PointFFactory(paramsDao.find(sdk.PointFCodec.class));
    }

    @Override
    public Object getFlagValue() {
        List list = flags.FlagDefaults.DEFAULTS;
        ((x6_2) v6_2.b.zza()).getClass();
        return ((Long) x6_2.l.b()).longValue();
    }
}
