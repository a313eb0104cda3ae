/*
 * Gathers several stateless callbacks behind one class: it fills an encoding config with 89
 * class-to-encoder pairs, turns a binder into an asset module service, builds a StatsCallback from
 * a looked-up ReferenceTracker, reads one long flag value and parses a point from JSON. The class
 * has no fields of its own, so each method works only from its arguments and from static state
 * elsewhere, and no call needs another to have run first. The point parsing makes the same call
 * that PointFParser makes for two of its token kinds, so both give equal results for those inputs.
 */
package app.animation.parse;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x6_2;

import app.core.AtomicHelper;
import app.core.BaseHelper;
import app.core.BaseViewGroupHelper;
import app.core.CoroutineDelay;
import app.core.CommonUtils;
import app.core.DateFormatter;
import app.core.DefaultViewListener;
import app.core.FaceDetectorOptionsEncoder;
import app.core.IdentifiedLanguageEncoder;
import app.core.ImageInfoEncoder;
import app.core.InferenceCommonLogEventEncoder;
import app.core.InferenceEventEncoder;
import app.core.KeyboardUtils;
import app.core.LanguageConfidenceEncoder;
import app.core.ListenerNotifier;
import app.core.LiveDataObserver;
import app.core.LogEventEncoder;
import app.core.ModelEventEncoder;
import app.core.ModelStatusEncoder;
import app.core.PermissionChecker;
import app.core.RecognizerResultEncoder;
import app.core.ResultUnwrapper;
import app.core.ServiceComponents;
import app.core.StyleableAttrIds;
import app.core.StyleableIds;
import app.core.VolleyHelper;
import core.Proto1Encoder;
import core.Proto2;
import core.Proto2Encoder;
import core.Proto3;
import core.Proto3Encoder;
import core.Proto4;
import core.Proto4Encoder;
import core.Proto5;
import core.Proto5Encoder;
import core.Proto6;
import core.Proto6Encoder;
import core.Proto7;
import core.Proto7Encoder;
import core.Proto8;
import core.Proto8Encoder;
import core.Proto9;
import core.Proto9Encoder;
import core.Proto10;
import core.Proto10Encoder;
import core.Proto11;
import core.Proto11Encoder;
import core.Proto12;
import core.Proto12Encoder;
import core.Proto13;
import core.Proto13Encoder;
import core.Proto14;
import core.Proto15;
import core.Proto16;
import core.Proto16Encoder;
import core.Proto17;
import core.Proto17Encoder;
import core.Proto18;
import core.Proto18Encoder;
import core.Proto19;
import core.Proto19Encoder;
import core.Proto20;
import core.Proto20Encoder;
import core.Proto21;
import core.Proto21Encoder;
import core.Proto22;
import core.Proto22Encoder;
import core.Proto23;
import core.Proto23Encoder;
import core.Proto24;
import core.Proto24Encoder;
import core.Proto25;
import core.Proto25Encoder;
import core.Proto26;
import core.Proto27;
import core.Proto27Encoder;
import core.Proto28;
import core.Proto28Encoder;
import core.Proto29;
import core.Proto29Encoder;
import core.Proto30;
import core.Proto30Encoder;
import core.Proto31Encoder;
import core.Proto32Encoder;
import core.Proto33Encoder;
import core.Proto34;
import core.Proto34Encoder;
import core.Proto35Encoder;
import core.Proto36;
import core.Proto36Encoder;
import core.Proto37;
import core.Proto37Encoder;
import core.Proto38;
import core.Proto39Encoder;
import core.Proto40;
import core.Proto41;
import core.Proto42;
import core.Proto42Encoder;
import core.Proto43;
import core.Proto43Encoder;
import core.Proto44Encoder;
import core.Proto45Encoder;
import core.Proto46;
import core.Proto46Encoder;
import core.Proto47;
import core.Proto47Encoder;
import core.Proto48;
import core.Proto48Encoder;
import core.Proto49Encoder;
import core.Proto50;
import core.Proto50Encoder;
import core.Proto51;
import core.Proto51Encoder;
import core.Proto52;
import core.Proto52Encoder;
import core.Proto53;
import core.Proto53Encoder;
import core.Proto54;
import core.Proto54Encoder;
import core.Proto55;
import core.Proto55Encoder;
import core.Proto56;
import core.Proto56Encoder;
import core.Proto57Encoder;
import core.Proto58;
import core.Proto58Encoder;
import core.Proto59;
import core.Proto59Encoder;
import core.Proto60;
import core.Proto61;
import core.Proto61Encoder;
import core.Proto62;
import core.Proto62Encoder;
import core.Proto63;
import core.Proto63Encoder;
import core.Proto64;
import core.Proto64Encoder;
import core.Proto65;
import core.Proto65Encoder;
import core.Proto66;
import core.Proto66Encoder;
import core.Proto67;
import core.Proto67Encoder;
import core.Proto68;
import core.Proto68Encoder;
import core.Proto69;
import core.Proto69Encoder;
import core.Proto70Encoder;
import core.Proto71Encoder;
import core.Proto72Encoder;
import core.Proto73Encoder;
import core.Proto74;
import core.Proto75;
import core.Proto76;
import core.Proto77Encoder;
import core.Proto78;
import core.Proto78Encoder;
import core.Proto79;
import core.Proto79Encoder;
import core.Proto80Encoder;
import core.Proto81;
import core.Proto81Encoder;
import core.Proto82;
import core.Proto82Encoder;
import core.Proto83;
import core.Proto83Encoder;
import core.Proto84;
import core.Proto84Encoder;
import core.Proto85;
import core.Proto85Encoder;
import core.Proto86;
import core.Proto86Encoder;
import core.Proto87;
import core.Proto87Encoder;
import core.Proto88;
import core.Proto88Encoder;
import core.Proto89;
import core.Proto89Encoder;

import java.util.List;

/**
 * One instance serves as flag supplier, value parser, binder factory and value factory, and
 * because there are no fields, changing one of these methods cannot change the state another one
 * sees.
 */
public final class EncoderRegistrar implements flags.FlagSupplier, component.ValueParser, assetpack.BinderFactory, ValueFactory {

    /**
     * Five instances exist, but with no instance fields they all behave the same and differ only
     * in identity, which matters only where references are compared with ==.
     */
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();
    public static final EncoderRegistrar INSTANCE_B = new EncoderRegistrar();
    public static final EncoderRegistrar INSTANCE_C = new EncoderRegistrar();
    public static final EncoderRegistrar INSTANCE_D = new EncoderRegistrar();
    public static final EncoderRegistrar INSTANCE_E = new EncoderRegistrar();

    /**
     * Registers every pair unconditionally in a single pass and neither reads nor returns anything
     * else, so calling it again on the same config repeats the same 89 register calls. Each key
     * class appears only once in the list, so no line here registers a class a second time, and
     * adding a type means adding one line with a class not yet listed.
     */
    public void configure(encoding.EncoderConfig encoderConfig) {
        // The key here is ServiceComponents rather than a numbered class, and the pairing
        // throughout does not follow the numbering, so check each line's key and encoder as
        // written rather than going by the number.
        encoderConfig.register(ServiceComponents.class, Proto1Encoder.INSTANCE);
        encoderConfig.register(Proto2.class, Proto2Encoder.INSTANCE);
        encoderConfig.register(Proto3.class, Proto3Encoder.INSTANCE);
        encoderConfig.register(Proto4.class, Proto4Encoder.INSTANCE);
        encoderConfig.register(Proto5.class, Proto5Encoder.INSTANCE);
        encoderConfig.register(Proto6.class, Proto6Encoder.INSTANCE);
        encoderConfig.register(Proto7.class, Proto7Encoder.INSTANCE);
        encoderConfig.register(Proto8.class, Proto8Encoder.INSTANCE);
        encoderConfig.register(Proto9.class, Proto9Encoder.INSTANCE);
        encoderConfig.register(Proto10.class, Proto10Encoder.INSTANCE);
        encoderConfig.register(Proto11.class, Proto11Encoder.INSTANCE);
        encoderConfig.register(Proto12.class, Proto12Encoder.INSTANCE);
        encoderConfig.register(Proto13.class, Proto13Encoder.INSTANCE);
        // Proto14 and Proto15 take encoders from app.core instead of the numbered core encoders.
        encoderConfig.register(Proto14.class, FaceDetectorOptionsEncoder.INSTANCE);
        encoderConfig.register(Proto15.class, ImageInfoEncoder.INSTANCE);
        encoderConfig.register(Proto16.class, Proto16Encoder.INSTANCE);
        encoderConfig.register(Proto17.class, Proto17Encoder.INSTANCE);
        encoderConfig.register(Proto18.class, Proto18Encoder.INSTANCE);
        encoderConfig.register(Proto19.class, Proto19Encoder.INSTANCE);
        encoderConfig.register(Proto20.class, Proto20Encoder.INSTANCE);
        encoderConfig.register(Proto21.class, Proto21Encoder.INSTANCE);
        encoderConfig.register(Proto22.class, Proto22Encoder.INSTANCE);
        encoderConfig.register(Proto23.class, Proto23Encoder.INSTANCE);
        encoderConfig.register(Proto24.class, Proto24Encoder.INSTANCE);
        encoderConfig.register(Proto25.class, Proto25Encoder.INSTANCE);
        // InferenceEventEncoder exposes its singleton as lowercase instance, as do
        // ModelStatusEncoder and ModelEventEncoder below, so the field name must match when these
        // lines are edited.
        encoderConfig.register(Proto26.class, InferenceEventEncoder.instance);
        encoderConfig.register(Proto27.class, Proto27Encoder.INSTANCE);
        encoderConfig.register(Proto28.class, Proto28Encoder.INSTANCE);
        encoderConfig.register(Proto29.class, Proto29Encoder.INSTANCE);
        encoderConfig.register(Proto30.class, Proto30Encoder.INSTANCE);
        // From here to DateFormatter the keys are mostly app.core classes paired with numbered
        // encoders, the reverse of the Proto14 and Proto15 lines.
        encoderConfig.register(PermissionChecker.class, Proto31Encoder.INSTANCE);
        encoderConfig.register(DefaultViewListener.class, Proto32Encoder.INSTANCE);
        encoderConfig.register(AtomicHelper.class, Proto33Encoder.INSTANCE);
        encoderConfig.register(Proto34.class, Proto34Encoder.INSTANCE);
        encoderConfig.register(DateFormatter.class, Proto35Encoder.INSTANCE);
        encoderConfig.register(Proto36.class, Proto36Encoder.INSTANCE);
        encoderConfig.register(Proto37.class, Proto37Encoder.INSTANCE);
        encoderConfig.register(Proto38.class, InferenceCommonLogEventEncoder.INSTANCE);
        encoderConfig.register(BaseHelper.class, Proto39Encoder.INSTANCE);
        encoderConfig.register(Proto40.class, IdentifiedLanguageEncoder.INSTANCE);
        encoderConfig.register(Proto41.class, LanguageConfidenceEncoder.INSTANCE);
        encoderConfig.register(Proto42.class, Proto42Encoder.INSTANCE);
        encoderConfig.register(Proto43.class, Proto43Encoder.INSTANCE);
        encoderConfig.register(LiveDataObserver.class, Proto44Encoder.INSTANCE);
        encoderConfig.register(StyleableIds.class, Proto45Encoder.INSTANCE);
        encoderConfig.register(Proto46.class, Proto46Encoder.INSTANCE);
        encoderConfig.register(Proto47.class, Proto47Encoder.INSTANCE);
        encoderConfig.register(Proto48.class, Proto48Encoder.INSTANCE);
        encoderConfig.register(KeyboardUtils.class, Proto49Encoder.INSTANCE);
        encoderConfig.register(Proto50.class, Proto50Encoder.INSTANCE);
        encoderConfig.register(Proto51.class, Proto51Encoder.INSTANCE);
        encoderConfig.register(Proto52.class, Proto52Encoder.INSTANCE);
        encoderConfig.register(Proto53.class, Proto53Encoder.INSTANCE);
        encoderConfig.register(Proto54.class, Proto54Encoder.INSTANCE);
        encoderConfig.register(Proto55.class, Proto55Encoder.INSTANCE);
        encoderConfig.register(Proto56.class, Proto56Encoder.INSTANCE);
        encoderConfig.register(StyleableAttrIds.class, Proto57Encoder.INSTANCE);
        encoderConfig.register(Proto58.class, Proto58Encoder.INSTANCE);
        encoderConfig.register(Proto59.class, Proto59Encoder.INSTANCE);
        encoderConfig.register(Proto60.class, ModelStatusEncoder.instance);
        encoderConfig.register(Proto61.class, Proto61Encoder.INSTANCE);
        encoderConfig.register(Proto62.class, Proto62Encoder.INSTANCE);
        encoderConfig.register(Proto63.class, Proto63Encoder.INSTANCE);
        encoderConfig.register(Proto64.class, Proto64Encoder.INSTANCE);
        encoderConfig.register(Proto65.class, Proto65Encoder.INSTANCE);
        encoderConfig.register(Proto66.class, Proto66Encoder.INSTANCE);
        encoderConfig.register(Proto67.class, Proto67Encoder.INSTANCE);
        encoderConfig.register(Proto68.class, Proto68Encoder.INSTANCE);
        encoderConfig.register(Proto69.class, Proto69Encoder.INSTANCE);
        // Four consecutive app.core keys, VolleyHelper through ListenerNotifier, each paired with
        // a numbered encoder.
        encoderConfig.register(VolleyHelper.class, Proto70Encoder.INSTANCE);
        encoderConfig.register(BaseViewGroupHelper.class, Proto71Encoder.INSTANCE);
        encoderConfig.register(CoroutineDelay.class, Proto72Encoder.INSTANCE);
        encoderConfig.register(ListenerNotifier.class, Proto73Encoder.INSTANCE);
        // Proto74 to Proto76 go to named app.core encoders, while CommonUtils and ResultUnwrapper
        // below take numbered ones.
        encoderConfig.register(Proto74.class, LogEventEncoder.INSTANCE);
        encoderConfig.register(Proto75.class, RecognizerResultEncoder.INSTANCE);
        encoderConfig.register(Proto76.class, ModelEventEncoder.instance);
        encoderConfig.register(CommonUtils.class, Proto77Encoder.INSTANCE);
        encoderConfig.register(Proto78.class, Proto78Encoder.INSTANCE);
        encoderConfig.register(Proto79.class, Proto79Encoder.INSTANCE);
        encoderConfig.register(ResultUnwrapper.class, Proto80Encoder.INSTANCE);
        encoderConfig.register(Proto81.class, Proto81Encoder.INSTANCE);
        encoderConfig.register(Proto82.class, Proto82Encoder.INSTANCE);
        encoderConfig.register(Proto83.class, Proto83Encoder.INSTANCE);
        encoderConfig.register(Proto84.class, Proto84Encoder.INSTANCE);
        encoderConfig.register(Proto85.class, Proto85Encoder.INSTANCE);
        encoderConfig.register(Proto86.class, Proto86Encoder.INSTANCE);
        encoderConfig.register(Proto87.class, Proto87Encoder.INSTANCE);
        encoderConfig.register(Proto88.class, Proto88Encoder.INSTANCE);
        // Last pair. A register call that throws stops the method, so the pairs after it are not
        // added.
        encoderConfig.register(Proto89.class, Proto89Encoder.INSTANCE);
    }

    /**
     * Follows the usual Android binder lookup: a null binder yields null, and a local object that
     * already is an AssetModuleService is returned as is. Otherwise the binder is wrapped.
     * queryLocalInterface returns null for a binder from another process, so remote binders always
     * take the proxy path.
     */
    @Override
    public Object asAssetModuleService(IBinder iBinder) {
        int version = assetpack.ModuleConstants.VERSION;
        // Checked first because queryLocalInterface would otherwise be called on null.
        if (iBinder == null) {
            return null;
        }
        // The descriptor must equal the one the local service was attached with, or even a
        // same-process binder falls through to the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        if (queryLocalInterface instanceof assetpack.AssetModuleService) {
            return (assetpack.AssetModuleService) queryLocalInterface;
        }
        // A new wrapper is built on each call; nothing here caches it.
        return new assetpack.AssetModuleProxy(iBinder);
    }

    /**
     * Looks up the ReferenceTracker stored under its class in paramsDao and passes it, with 0, to
     * a new StatsCallback. The cast fails with ClassCastException if that entry holds another
     * type. PercentPointParser.createFactory in this package builds such a tracker and starts its
     * cleaner thread.
     */
    @Override
    public Object createFactory(inject.ParamsDao paramsDao) {
        return new sdk.StatsCallback(0, (sdk.ReferenceTracker) paramsDao.get(sdk.ReferenceTracker.class));
    }

    /**
     * Returns the long behind field f of x6_2, boxed again as a Long. PercentPointParser and
     * PointFParser read fields k and l the same way, so the three differ only in which field they
     * read.
     */
    @Override
    public Object getFlagValue() {
        List list = flags.FlagDefaults.DEFAULTS;
        ((x6_2) v6_2.b.zza()).getClass();
        // The getClass call on the line before keeps no result; it only makes a null from zza()
        // throw NullPointerException before this read. A null from b() also throws
        // NullPointerException at the unboxing, and a value that is not a Long throws
        // ClassCastException.
        return ((Long) x6_2.f.b()).longValue();
    }

    /**
     * Hands the reader and scale straight to ExpandableRowAdapter.parsePoint, so the reader's
     * position afterwards and any failure both come from that method.
     */
    @Override
    public Object parseValue(json.JsonReader jsonReader, float scale) throws json.JsonReaderException {
        return ExpandableRowAdapter.parsePoint(jsonReader, scale);
    }
}
