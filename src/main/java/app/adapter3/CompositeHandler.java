/*
 * Acts as one adapter behind many unrelated callback, factory and converter interfaces: each
 * instance keeps an integer kind and an untyped target, and most methods cast target to the one
 * type they need. An instance therefore only works for the methods that match the target it was
 * built with. Among the methods, only onSuccess, createLoader and toString branch on kind. The
 * larger paths are these: CardView shadow geometry, where setters rerun updatePadding from the
 * sizing getters; window-inset padding; crop rotation by scroll; and QR decoding, where
 * decode(BitMatrix) retries decode(CacheEntryHolder) on a mirrored matrix before failing.
 */
package app.adapter3;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.appcompat.widget.z3_2;
import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jj_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ug_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z7_2;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.otaliastudios.cameraview.CameraView;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import analytics.AnalyticsListener;

import app.callbacks.PaddingState;

import bits.BitSource;
import bits.CollectionUtil;

import blocks.PreOrderArgs;

import breadcrumbs.BreadcrumbLogger;
import breadcrumbs.EventSink;

import camera.CallbackTask;
import camera.CameraLogger;

import camera.tasks.CameraEngine;

import card.CardBackground;
import card.CardImpl;
import card.ReturnToFragmentAction;

import common.CallbackHolder;
import common.JobFactory;
import app.data.MedicalRecordDao2;

import app.common.AlertDialogBuilder;
import compat.InsetsCalculator;
import compat.LoaderCache;
import compat.MultiTypeHolder;
import compat.Transformer;

import correction.ErrorCorrector;

import crop.RotationListener;

import decoding.BitMatrix;
import decoding.CharacterSetEci;
import decoding.DecoderResult;

import engine.EngineJob;
import engine.JobListener;
import engine.ResourceListener;

import executors.TaskExecutor;

import factories.PoolFactory;

import factory.InstanceFactory;

import functions.KeyExtractor;
import functions.PairConsumer;

import galois.Palette;

import handlers.ExpandableRowAdapter;
import handlers.HandlerEntry;

import identity.IdentifierValue;

import inject.InstanceProvider;

import insets.EdgeInsets;

import levels.AttrTypeResolver;

import listeners.CompletionListener;

import loaders.ByteConverter;
import loaders.LoaderFactory;
import loaders.ModelLoader;
import loaders.MultiLoaderFactory;
import loaders.ResourceLoader;

import measurement.LogSink;
import measurement.Settings;

import menu.DialogInterface2;
import menu.SharedActivityListener;
import menu.SubMenuItem;

import network.CacheProvider;

import parsing.CacheEntryHolder;

import pools.ObjectPool;

import providers.ValueProvider;

import qrcode.BasePaymentActivity;
import qrcode.BitStreamParser;
import qrcode.DateTimeStepFragment;
import qrcode.DecodeMetadata;
import qrcode.Mode;
import qrcode.SymbolVersion;

import requests.RequestEntry;

import results.DeferredResult;
import results.ParcelHelper;
import results.ResultValue;

import services.ServiceHost;

import suppliers.ValueSupplier;

import tasks.CancelListener;
import tasks.ResultListener;

import app.core.ResultUnwrapper;

import transform.TransformListener;

import urlloaders.UrlLoader;

import viewcompat.BlockInfo;
import viewcompat.ContentInfoAccess;
import viewcompat.InsetsBuilderImpl;
import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;
import viewcompat.LayoutCompat;
import viewcompat.PaymentViewModel;

import widgets.VisibilityCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;

/**
 * No method checks kind before casting target, so calling a method whose expected type differs
 * from the stored target throws ClassCastException. For kinds 14 and 21 target is null.
 */
public class CompositeHandler implements InsetsListener, z3_2, SharedActivityListener, CardImpl, ContentInfoAccess,
        PoolFactory, ByteConverter, LoaderFactory, ValueProvider, ResultListener, ExpandableRowAdapter,
        AnalyticsListener, ug_2, ValueSupplier, InstanceFactory, PairConsumer {
    /**
     * Selects behavior only in onSuccess (16), createLoader (9) and toString (5). The single-int
     * constructor also uses it to choose the initial target.
     */
    public final int kind;
    /**
     * Mutable and shared by every method that reads it. Its runtime type decides which of the
     * implemented interfaces can actually be used on this instance.
     */
    public Object target;

    public CompositeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds target from kind alone. Kind 10 gives a LoaderCache, which the non-9 branch of
     * createLoader expects, and 11 gives an empty ArrayDeque, a Queue that recycle can use. Kind
     * 23 gives the ErrorCorrector that decode needs, 14 and 21 leave target null, and any other
     * kind gets a new RectF.
     */
    public CompositeHandler(int kind) {
        this.kind = kind;
        if (kind != 10) {
            if (kind != 11) {
                if (kind != 14) {
                    if (kind != 21) {
                        if (kind != 23) {
                            this.target = new RectF();
                            return;
                        } else {
                            this.target = new ErrorCorrector(27, Palette.QR_FIELD);
                            return;
                        }
                    } else return;
                } else return;
            } else {
                char[] charTable = CollectionUtil.CHAR_TABLE;
                this.target = new ArrayDeque(0);
                return;
            }
        } else {
            this.target = new LoaderCache();
        }
    }

    public CompositeHandler(int kind, Object target, int variant) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 5 so toString prints the wrapped form. getClass() throws NullPointerException
     * on a null argument before anything is stored, and the four ContentInfo getters below just
     * forward to it.
     */
    public CompositeHandler(ContentInfo contentInfo) {
        this.kind = 5;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Kind 25 wraps the host and dao in a new HandlerEntry rather than storing either one
     * directly.
     */
    public CompositeHandler(ServiceHost host, MedicalRecordDao2 dao) {
        this.kind = 25;
        this.target = new HandlerEntry(host, dao);
    }

    public static String cacheFile(String str, FileExtension extension, boolean temp) {
        StringBuilder name = new StringBuilder("lottie_cache_");
        name.append(str.replaceAll("\\W+", ""));
        String suffix = extension.extension;
        name.append(temp ? ".temp" + suffix : suffix);
        return name.toString();
    }

    /**
     * Every card method below relies on initialize having stored a CardBackground in the
     * delegate's field a; this cast reads it back.
     */
    public static CardBackground getCardDrawable(ReturnToFragmentAction cardViewDelegate) {
        return (CardBackground) ((androidx.cardview.widget.a_2) cardViewDelegate).a;
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Width needed to fit the corners and shadows: twice the larger of the shadow and (half the
     * shadow + radius + inset), plus twice (shadow + inset). With shadow 4, radius 8 and inset 1:
     * max(4, 2 + 9) * 2 = 22, plus (4 + 1) * 2 = 10, giving 32.
     */
    @Override
    public final float getMinWidth(ReturnToFragmentAction cardViewDelegate) {
        CardBackground cardDrawable = getCardDrawable(cardViewDelegate);
        float maxShadow = cardDrawable.maxShadowSize;
        float radius = cardDrawable.cornerRadius;
        float inset = cardDrawable.insetShadow;
        float content = Math.max(maxShadow, (maxShadow / 2.0f) + (radius + inset)) * 2.0f;
        return ((cardDrawable.maxShadowSize + inset) * 2.0f) + content;
    }

    /**
     * Same shape as getMinWidth, but the shadow is scaled by 1.5 vertically. With shadow 4, radius
     * 8 and inset 1: max(4, 3 + 9) * 2 = 24, plus (6 + 1) * 2 = 14, giving 38, taller than the 32
     * of the width.
     */
    @Override
    public final float getMinHeight(ReturnToFragmentAction cardViewDelegate) {
        CardBackground cardDrawable = getCardDrawable(cardViewDelegate);
        float maxShadow = cardDrawable.maxShadowSize;
        float radius = cardDrawable.cornerRadius;
        float inset = cardDrawable.insetShadow;
        float content = Math.max(maxShadow, ((maxShadow * 1.5f) / 2.0f) + (radius + inset)) * 2.0f;
        return (((cardDrawable.maxShadowSize * 1.5f) + inset) * 2.0f) + content;
    }

    @Override
    public final float getShadowSize(ReturnToFragmentAction cardViewDelegate) {
        return getCardDrawable(cardViewDelegate).maxShadowSize;
    }

    @Override
    public final float getCornerRadius(ReturnToFragmentAction cardViewDelegate) {
        return getCardDrawable(cardViewDelegate).cornerRadius;
    }

    /**
     * Returns the same maxShadowSize as getShadowSize, so the two getters cannot differ in this
     * class.
     */
    @Override
    public final float getMaxElevation(ReturnToFragmentAction cardViewDelegate) {
        return getCardDrawable(cardViewDelegate).maxShadowSize;
    }

    /**
     * Changes only the current shadow and passes the existing maximum back unchanged. Unlike
     * setMaxElevation, it does not rerun updatePadding.
     */
    @Override
    public final void setElevation(ReturnToFragmentAction cardViewDelegate, float elevation) {
        CardBackground cardDrawable = getCardDrawable(cardViewDelegate);
        cardDrawable.setShadowSize(elevation, cardDrawable.maxShadowSize);
    }

    /**
     * Rounds both minimum sizes up with Math.ceil so a fractional shadow never shrinks the card;
     * 31.2 becomes 32. The sizes go to the delegate's a and the drawable's padding rect to its b.
     */
    @Override
    public final void updatePadding(ReturnToFragmentAction cardViewDelegate) {
        Rect rect = new Rect();
        getCardDrawable(cardViewDelegate).getPadding(rect);
        int ceil = (int) Math.ceil(getMinWidth(cardViewDelegate));
        int ceil2 = (int) Math.ceil(getMinHeight(cardViewDelegate));
        androidx.cardview.widget.a_2 delegate = (androidx.cardview.widget.a_2) cardViewDelegate;
        delegate.a(ceil, ceil2);
        delegate.b(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Copies the CardView's corner-overlap flag into the drawable first, so the redraw and the
     * padding recomputation both run with the new flag.
     */
    @Override
    public final void applyPreventCornerOverlap(ReturnToFragmentAction cardViewDelegate) {
        CardBackground cardDrawable = getCardDrawable(cardViewDelegate);
        androidx.cardview.widget.a_2 delegate = (androidx.cardview.widget.a_2) cardViewDelegate;
        cardDrawable.addPaddingForCorners = delegate.b.getPreventCornerOverlap();
        cardDrawable.invalidateSelf();
        updatePadding(delegate);
    }

    /**
     * Keeps the current shadowSize and changes only the maximum. Padding is then recomputed,
     * because getMinWidth and getMinHeight are derived from maxShadowSize.
     */
    @Override
    public final void setMaxElevation(ReturnToFragmentAction cardViewDelegate, float maxElevation) {
        CardBackground cardDrawable = getCardDrawable(cardViewDelegate);
        cardDrawable.setShadowSize(cardDrawable.shadowSize, maxElevation);
        updatePadding(cardViewDelegate);
    }

    @Override
    public final void onDetach(ReturnToFragmentAction cardViewDelegate) {
    }

    @Override
    public final ColorStateList getBackgroundColor(ReturnToFragmentAction cardViewDelegate) {
        return getCardDrawable(cardViewDelegate).background;
    }

    @Override
    public final void setBackgroundColor(ReturnToFragmentAction cardViewDelegate, ColorStateList colorStateList) {
        CardBackground cardDrawable = getCardDrawable(cardViewDelegate);
        cardDrawable.setBackground(colorStateList);
        cardDrawable.invalidateSelf();
    }

    /**
     * Negative radii throw. Other radii are rounded half up by adding 0.5 and truncating, so 2.4
     * stays 2 and 2.6 becomes 3. The drawable is marked dirty only when the rounded value actually
     * changes, but padding is recomputed either way.
     */
    @Override
    public final void setCornerRadius(ReturnToFragmentAction cardViewDelegate, float radius) {
        CardBackground cardDrawable = getCardDrawable(cardViewDelegate);
        if (!(radius < 0.0f)) {
            float rounded = (int) (radius + 0.5f);
            if (cardDrawable.cornerRadius != rounded) {
                cardDrawable.cornerRadius = rounded;
                cardDrawable.dirty = true;
                cardDrawable.invalidateSelf();
            }
            updatePadding(cardViewDelegate);
            return;
        }
        throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
    }

    /**
     * The new drawable must be in delegate field a before updatePadding runs, because
     * updatePadding reads it back through getCardDrawable. The corner-overlap flag is copied from
     * the CardView before that first padding pass.
     */
    @Override
    public final void initialize(androidx.cardview.widget.a_2 delegate, Context context, ColorStateList backgroundColor,
            float radius, float elevation, float maxElevation) {
        CardBackground cardDrawable = new CardBackground(context.getResources(), backgroundColor, radius, elevation,
                maxElevation);
        CardView cardView = delegate.b;
        cardDrawable.addPaddingForCorners = cardView.getPreventCornerOverlap();
        cardDrawable.invalidateSelf();
        delegate.a = cardDrawable;
        cardView.setBackgroundDrawable(cardDrawable);
        updatePadding(delegate);
    }

    /**
     * For a submenu, first closes its whole root menu, then forwards the close to the listener
     * stored on the target if it is non-null.
     */
    @Override
    public final void onCloseMenu(DialogInterface2 menuBuilder, boolean allMenusAreClosing) {
        if (menuBuilder instanceof SubMenuItem) {
            menuBuilder.getRootMenu().close(false);
        }
        SharedActivityListener sharedActivityListener = ((androidx.appcompat.widget.n_2) this.target).e;
        if (sharedActivityListener != null) {
            sharedActivityListener.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    /**
     * Selecting the target's own root menu is refused with false. Otherwise the submenu's item id
     * is saved on the target before delegating, and the result stays false when no listener is
     * set.
     */
    @Override
    public final boolean onSubMenuSelected(DialogInterface2 subMenu) {
        DialogInterface2 rootMenu = ((androidx.appcompat.widget.n_2) this.target).c;
        boolean z = false;
        if (subMenu == rootMenu) {
            return false;
        }
        ((androidx.appcompat.widget.n_2) this.target).y = ((SubMenuItem) subMenu).item.id;
        SharedActivityListener sharedActivityListener = ((androidx.appcompat.widget.n_2) this.target).e;
        if (sharedActivityListener != null) {
            z = sharedActivityListener.onSubMenuSelected(subMenu);
        }
        return z;
    }

    /**
     * Adds the insets on top of the padding already in paddingState, which is mutated and so
     * accumulates across calls; top is left untouched. In right-to-left layout (direction 1) the
     * right inset goes to start and the left inset to end. With start 5, left 10 and right 20, LTR
     * gives start 15 and end + 20, while RTL gives start 25 and end + 10.
     */
    @Override
    public final InsetsCompat applyPaddingInsets(View view, InsetsCompat insets, PaddingState paddingState) {
        paddingState.bottom += insets.getInsetBottom();
        WeakHashMap viewMap = PaymentViewModel.viewMap;
        boolean z = LayoutCompat.getLayoutDirection(view) == 1;
        int left = insets.getInsetLeft();
        int right = insets.getInsetRight();
        int start = paddingState.start + (z ? right : left);
        paddingState.start = start;
        int end = paddingState.end + (z ? left : right);
        paddingState.end = end;
        int bottom = paddingState.bottom;
        LayoutCompat.setPaddingRelative(view, start, paddingState.top, end, bottom);
        return insets;
    }

    /**
     * Asks the target to update its status guard. If the returned top differs from the incoming
     * top inset, the insets are rebuilt with that top and the other three sides unchanged, so top
     * 24 with a guard of 0 yields insets whose top is 0. Either way the result passes through
     * PaymentViewModel.applyInsets.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        int top = insets.getInsetTop();
        int guardTop = ((InsetsCalculator) this.target).updateStatusGuard(insets, null);
        if (top != guardTop) {
            int left = insets.getInsetLeft();
            int right = insets.getInsetRight();
            int bottom = insets.getInsetBottom();
            MultiTypeHolder builder = new MultiTypeHolder(insets);
            EdgeInsets edges = EdgeInsets.of(left, guardTop, right, bottom);
            ((InsetsBuilderImpl) builder.impl).setSystemWindowInsets(edges);
            insets = builder.build();
        }
        return PaymentViewModel.applyInsets(view, insets);
    }

    @Override
    public final void onScrollStart() {
        ((UCropActivity) this.target).n.g();
    }

    @Override
    public final void onScrollEnd() {
        ((UCropActivity) this.target).n.setImageToWrapCropBounds(true);
    }

    /**
     * Converts scroll distance to degrees by dividing by 42, so a delta of 21 rotates 0.5 degrees
     * about the center of the crop rectangle. postRotate composes with the view's existing matrix,
     * so rotations accumulate across events. A zero angle skips both the matrix update and the
     * listener.
     */
    @Override
    public final void onScroll(float delta) {
        GestureCropImageView gestureCropImageView = ((UCropActivity) this.target).n;
        float angle = delta / 42.0f;
        RectF rectF = gestureCropImageView.s;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        if (angle != 0.0f) {
            Matrix matrix = gestureCropImageView.g;
            matrix.postRotate(angle, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            TransformListener listener = gestureCropImageView.j;
            if (listener != null) {
                float currentAngle = gestureCropImageView.c(matrix);
                ((RotationListener) listener).onRotate(currentAngle);
            }
        }
    }

    /**
     * Acts as a builder whose only property is the String target. A null target throws
     * IllegalStateException naming " identifier"; otherwise the value is wrapped in a new
     * IdentifierValue.
     */
    public final IdentifierValue build() {
        String missing;
        if ((String) this.target == null) {
            missing = " identifier";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new IdentifierValue((String) this.target);
    }

    /**
     * Decodes one QR symbol in stages. It removes the data mask, maps the function-pattern
     * modules, reads codewords in zigzag order, splits them into interleaved blocks and corrects
     * each block with the ErrorCorrector target. It then parses the corrected bits as mode
     * segments until a terminator.
     */
    public final DecoderResult decode(CacheEntryHolder parser, Map hints) throws FormatException, ChecksumException {
        SymbolVersion version = parser.readVersion();
        int ecLevel = parser.readFormatInformation().ecLevel;
        BasePaymentActivity formatInfo = parser.readFormatInformation();
        SymbolVersion readVersion = parser.readVersion();
        // formatInfo.dataMask is used directly as an index into the mask values, so it must fall
        // within that array.
        DateTimeStepFragment dataMask = DateTimeStepFragment.values()[formatInfo.dataMask];
        BitMatrix bitMatrix = (BitMatrix) parser.bitMatrix;
        int dimension = bitMatrix.height;
        // Masking is an XOR, so flipping each module where the pattern applies undoes it. isMasked
        // takes row then column, while flip takes column then row.
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (dataMask.isMasked(i, j)) {
                    bitMatrix.flip(j, i);
                }
            }
        }
        // Marks every module that belongs to a function pattern, so only data modules are read below.
        int size = readVersion.number * 4 + 17;
        // Version 1 gives 21 by 21 modules and version 7 gives 45 by 45. The 9x9, 8x9 and 9x8
        // regions cover the finder patterns, with their separators and format information, at the
        // top-left, top-right and bottom-left corners.
        BitMatrix functionPattern = new BitMatrix(size, size);
        functionPattern.setRegion(0, 0, 9, 9);
        int edge = size - 8;
        functionPattern.setRegion(edge, 0, 8, 9);
        functionPattern.setRegion(0, edge, 9, 8);
        // An alignment pattern sits at each pair of listed centers as a 5x5 block starting two
        // modules before the center. The pairs (first, first), (first, last) and (last, first) are
        // skipped because finder patterns occupy those spots.
        int[] centers = readVersion.alignmentCenters;
        int length = centers.length;
        for (int x = 0; x < length; x++) {
            int top = centers[x] - 2;
            for (int y = 0; y < length; y++) {
                if ((x != 0 || y != 0 && y != length - 1) && (x != length - 1 || y != 0)) {
                    functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                }
            }
        }
        // Timing patterns run along row 6 and column 6 between the finders and are size - 17
        // modules long, for example 4 modules for version 1.
        int timingLength = size - 17;
        functionPattern.setRegion(6, 9, 1, timingLength);
        functionPattern.setRegion(9, 6, timingLength, 1);
        // From version 7 on, two 6x3 version-information blocks start at size - 11 (34 for version
        // 7), next to the top-right and bottom-left finders.
        if (readVersion.number > 6) {
            size -= 11;
            functionPattern.setRegion(size, 0, 3, 6);
            functionPattern.setRegion(0, size, 6, 3);
        }
        int totalCodewords = readVersion.totalCodewords;
        byte[] rawBytes = new byte[totalCodewords];
        int column;
        int last = column = dimension - 1;
        int resultOffset = 0;
        boolean readingUp = true;
        int bitsRead = 0;
        int currentByte = 0;
        // Reads the codewords in pairs of columns, zigzagging up and down from the right edge.
        for (; column > 0; column -= 2) {
            // Column 6 holds the vertical timing pattern, so the column pair steps left past it,
            // and every later pair is shifted by one.
            if (column == 6) {
                column--;
            }
            for (int count = 0; count < dimension; count++) {
                // Direction alternates per column pair, starting upward from the bottom row. In
                // each row the right module of the pair is read before the left one.
                int row = readingUp ? last - count : count;
                for (int col = 0; col < 2; col++) {
                    int x = column - col;
                    if (!functionPattern.get(x, row)) {
                        bitsRead++;
                        // Bits are packed most significant first, and every 8 modules outside the
                        // function patterns complete one codeword.
                        currentByte <<= 1;
                        if (bitMatrix.get(x, row)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            rawBytes[resultOffset] = (byte) currentByte;
                            resultOffset++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= true;
        }
        // A codeword count that differs from the version's total throws FormatException before any
        // block is built.
        if (resultOffset != totalCodewords) {
            throw FormatException.a();
        }
        if (totalCodewords != version.totalCodewords) {
            throw new IllegalArgumentException();
        }
        // Looks up the block layout for this error-correction level. Each BlockInfo group
        // contributes getCount() blocks, each of getDataCodewords() data bytes plus the shared
        // ecCodewords.
        int levelIndex = AttrTypeResolver.ordinalOf(ecLevel);
        AlertDialogBuilder ecBlocks = version.ecBlocks[levelIndex];
        BlockInfo[] blockInfos = (BlockInfo[]) ecBlocks.blocks;
        int totalBlocks = 0;
        for (BlockInfo info : blockInfos) {
            totalBlocks += info.getCount();
        }
        PreOrderArgs[] dataBlocks = new PreOrderArgs[totalBlocks];
        int numBlocks = 0;
        for (BlockInfo info : blockInfos) {
            int i = 0;
            while (i < info.getCount()) {
                int dataCodewords = info.getDataCodewords();
                int blockSize = ecBlocks.ecCodewords + dataCodewords;
                dataBlocks[numBlocks] = new PreOrderArgs(new byte[blockSize], dataCodewords, 2);
                i++;
                numBlocks++;
            }
        }
        // Blocks are listed shortest first, so scanning back from the end finds the last block
        // that is as long as the first; every block after it is one codeword longer. With lengths
        // 20, 20, 21, 21 the scan stops at index 1 and the longer blocks start at 2.
        int shorterLength = dataBlocks[0].codewords.length;
        int longerStart;
        for (longerStart = totalBlocks - 1; longerStart >= 0 && dataBlocks[longerStart].codewords.length != shorterLength; longerStart--) {}
        int longerBlocksStart = longerStart + 1;
        int dataLength = shorterLength - ecBlocks.ecCodewords;
        int rawOffset = 0;
        // Data codewords are interleaved one block at a time, so index i of every block is filled
        // before index i + 1 of any block.
        for (int i = 0; i < dataLength; i++) {
            for (int j = 0; j < numBlocks; j++) {
                dataBlocks[j].codewords[i] = rawBytes[rawOffset];
                rawOffset++;
            }
        }
        // Only the longer blocks receive this extra data byte, stored right after the data length
        // the blocks share.
        for (int j = longerBlocksStart; j < numBlocks; j++) {
            dataBlocks[j].codewords[dataLength] = rawBytes[rawOffset];
            rawOffset++;
        }
        boolean fc1InEffect = false;
        int maxLength = dataBlocks[0].codewords.length;
        // The error-correction bytes come next. In longer blocks they sit one index further right
        // because of the extra data byte.
        for (; dataLength < maxLength; dataLength++) {
            for (int j = 0; j < numBlocks; j++) {
                int index = j < longerBlocksStart ? dataLength : dataLength + 1;
                dataBlocks[j].codewords[index] = rawBytes[rawOffset];
                rawOffset++;
            }
        }
        int totalData = 0;
        for (int i = 0; i < totalBlocks; i++) {
            totalData += dataBlocks[i].numData;
        }
        byte[] resultBytes = new byte[totalData];
        int resultPos = 0;
        for (int i = 0; i < totalBlocks; i++) {
            PreOrderArgs block = dataBlocks[i];
            byte[] codewords = block.codewords;
            int numData = block.numData;
            int codewordCount = codewords.length;
            // Masking with 0xff widens each byte as unsigned, so 0xF0 becomes 240 rather than -16,
            // before correction runs in place on the int array.
            int[] codewordInts = new int[codewordCount];
            for (int k = 0; k < codewordCount; k++) {
                codewordInts[k] = codewords[k] & 0xff;
            }
            // The corrector receives the number of error-correction codewords for the block. A
            // block it cannot correct is reported as a ChecksumException.
            try {
                ((ErrorCorrector) this.target).correct(codewords.length - numData, codewordInts);
            } catch (ReedSolomonException e) {
                throw ChecksumException.a();
            }
            // Only the corrected data bytes are kept and appended in block order; the
            // error-correction bytes are dropped.
            for (int k = 0; k < numData; k++) {
                codewords[k] = (byte) codewordInts[k];
            }
            for (int k = 0; k < numData; k++) {
                resultBytes[resultPos] = codewords[k];
                resultPos++;
            }
        }
        char[] charTable = BitStreamParser.CHAR_TABLE;
        BitSource source = new BitSource(resultBytes);
        StringBuilder result = new StringBuilder(50);
        ArrayList byteSegments = new ArrayList<>(1);
        int symbolSequence = -1;
        int parityData = -1;
        CharacterSetEci currentCharacterSet = null;
        Mode mode;
        try {
            do {
                // Fewer than 4 remaining bits are treated as an implicit terminator rather than an
                // error.
                if (source.available() < 4) {
                    mode = Mode.TERMINATOR;
                } else {
                    // A 4-bit mode indicator selects the segment type. Unknown values throw
                    // IllegalArgumentException, which the catch at the end converts to
                    // FormatException.
                    switch (source.readBits(4)) {
                        case 0:
                            mode = Mode.TERMINATOR;
                            break;
                        case 1:
                            mode = Mode.NUMERIC;
                            break;
                        case 2:
                            mode = Mode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = Mode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = Mode.BYTE;
                            break;
                        case 5:
                            mode = Mode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = Mode.ECI;
                            break;
                        case 8:
                            mode = Mode.KANJI;
                            break;
                        case 9:
                            mode = Mode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = Mode.HANZI;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                switch (mode) {
                    case TERMINATOR:
                        break;
                    case STRUCTURED_APPEND:
                        // Structured append needs 16 bits: a sequence byte and a parity byte, both
                        // returned in the DecoderResult. Both stay -1 when the symbol has no such
                        // segment.
                        if (source.available() < 16) {
                            throw FormatException.a();
                        }
                        symbolSequence = source.readBits(8);
                        parityData = source.readBits(8);
                        break;
                    case ECI:
                        // The ECI designator takes 1 to 3 bytes, chosen by its leading bits: 0
                        // gives a 7-bit value, 10 a 14-bit value using one more byte, and 110 a
                        // 21-bit value using two more. A first byte 0x81 followed by 0x05 gives (1
                        // << 8) | 5 = 261.
                        int firstByte = source.readBits(8);
                        int eciValue;
                        if ((firstByte & 0x80) == 0) {
                            eciValue = firstByte & 0x7f;
                        } else if ((firstByte & 0xc0) == 128) {
                            eciValue = (firstByte & 0x3f) << 8 | source.readBits(8);
                        } else {
                            if ((firstByte & 0xe0) != 192) {
                                throw FormatException.a();
                            }
                            eciValue = (firstByte & 0x1f) << 16 | source.readBits(16);
                        }
                        HashMap eciTable = CharacterSetEci.BY_VALUE;
                        // Values outside 0 to 899, or with no known character set, are rejected. A
                        // valid set then applies to every later byte segment.
                        if (eciValue < 0 || eciValue >= 900) {
                            throw FormatException.a();
                        }
                        currentCharacterSet = (CharacterSetEci) CharacterSetEci.BY_VALUE.get(eciValue);
                        if (currentCharacterSet == null) {
                            throw FormatException.a();
                        }
                        break;
                    case FNC1_FIRST_POSITION:
                    case FNC1_SECOND_POSITION:
                        // FNC1 carries no payload; it only sets the flag that later alphanumeric
                        // segments receive.
                        fc1InEffect = true;
                        break;
                    case HANZI:
                        // A Hanzi segment starts with a 4-bit subset and a count. Only subset 1 is
                        // decoded; other subsets consume just those header bits.
                        int subset = source.readBits(4);
                        int hanziCount = source.readBits(mode.characterCountBits(version));
                        if (subset == 1) {
                            BitStreamParser.decodeHanziSegment(source, result, hanziCount);
                        }
                        break;
                    default:
                        // The width of the count field is chosen by the mode's characterCountBits
                        // for this version, so the same count can take more bits in larger
                        // symbols.
                        int count = source.readBits(mode.characterCountBits(version));
                        switch (mode) {
                            case NUMERIC:
                                BitStreamParser.decodeNumericSegment(source, result, count);
                                break;
                            case ALPHANUMERIC:
                                BitStreamParser.decodeAlphanumericSegment(source, result, count, fc1InEffect);
                                break;
                            case BYTE:
                                // Byte segments use the current ECI character set, if any, and the
                                // caller's hints. byteSegments is passed in here and later
                                // returned in the result.
                                BitStreamParser.decodeByteSegment(source, result, count, currentCharacterSet,
                                        byteSegments, hints);
                                break;
                            case KANJI:
                                BitStreamParser.decodeKanjiSegment(source, result, count);
                                break;
                            default:
                                throw FormatException.a();
                        }
                        break;
                }
            } while (mode != Mode.TERMINATOR);
        } catch (IllegalArgumentException e) {
            throw FormatException.a();
        }
        // byteSegments is reported as null when empty. The level name comes from the same ecLevel
        // used to choose the block layout.
        return new DecoderResult(resultBytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments,
                ParcelHelper.levelName(ecLevel), symbolSequence, parityData);
    }

    /**
     * Decodes the matrix as read first. If that throws either exception, the matrix is re-read
     * mirrored and decoded once more.
     */
    public final DecoderResult decode(BitMatrix bits, Map hints) throws FormatException, ChecksumException {
        CacheEntryHolder parser = new CacheEntryHolder(bits);
        FormatException formatException = null;
        ChecksumException checksumException = null;
        try {
            return decode(parser, hints);
        } catch (FormatException e) {
            formatException = e;
        } catch (ChecksumException e) {
            checksumException = e;
        }
        // Retries with the mirrored matrix before giving up.
        try {
            // Reapplies the mask and clears the cached version and format so the rereads below run
            // with mirrored set, before the matrix itself is mirrored.
            parser.remask();
            parser.parsedVersion = null;
            parser.parsedFormatInfo = null;
            parser.mirrored = true;
            parser.readVersion();
            parser.readFormatInformation();
            parser.mirror();
            DecoderResult result = decode(parser, hints);
            // A success on the mirrored retry is marked by attaching a DecodeMetadata to the
            // result.
            result.other = new DecodeMetadata();
            return result;
        } catch (FormatException | ChecksumException e) {
            // If the retry also fails, the first attempt's error is rethrown, with a
            // FormatException taking precedence over a ChecksumException.
            if (formatException != null) {
                throw formatException;
            }
            throw checksumException;
        }
    }

    /**
     * Stores the value before notifying, so listeners find it on the deferred result. Each
     * listener is called in list order, then the list and pending are cleared, so each registered
     * listener fires at most once.
     */
    public final void complete(ResultValue value) {
        DeferredResult deferred = (DeferredResult) this.target;
        deferred.result = value;
        for (CompletionListener listener : (LinkedList<CompletionListener>) deferred.listeners) {
            ResultValue current = ((DeferredResult) this.target).result;
            listener.onComplete();
        }
        ((DeferredResult) this.target).listeners.clear();
        ((DeferredResult) this.target).pending = null;
    }

    /**
     * Hides the view with visibility 8 (View.GONE) only while it has a parent, but reports 0 to
     * the callback in every case.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityCallback) this.target).onChanged(0);
    }

    /**
     * A plain file occupying the cache path is deleted and the directory is created under the
     * context's cache directory, so later writes land in a directory.
     */
    public final File getNetworkCacheDir() {
        CacheProvider provider = (CacheProvider) this.target;
        File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Clears key and value before returning the entry to the Queue target, so pooled entries do
     * not keep those objects reachable. Being synchronized, concurrent recycles on one instance
     * are serialized.
     */
    public final synchronized void recycle(RequestEntry entry) {
        entry.key = null;
        entry.value = null;
        ((Queue) this.target).offer(entry);
    }

    /**
     * Copies the stream into a temp-named file in 1024-byte chunks until read returns -1. The file
     * stream and the input stream are both closed in finally blocks, even when a read or write
     * throws.
     */
    public final File writeTempCacheFile(String url, InputStream stream, FileExtension extension) throws IOException {
        String fileName = cacheFile(url, extension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * Returns true only when the settings name is empty and the log tag is loggable at level 3
     * (Log.DEBUG). ensureInitialized runs before the tag is read.
     */
    public final boolean shouldLogDebug() {
        if (TextUtils.isEmpty(((Settings) this.target).name)) {
            LogSink log = ((Settings) this.target).log;
            Settings.ensureInitialized(log);
            if (Log.isLoggable(log.getTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 16 reports cancellation to the target even though this is the success callback.
        // Every other kind logs and posts a CallbackTask with code 2 through the CameraView. The
        // result argument is ignored.
        switch (this.kind) {
            case 16:
                ((CancelListener) this.target).onCanceled();
                return;
            default:
                CallbackHolder callbacks = (CallbackHolder) ((CameraEngine) this.target).callbacks;
                ((CameraLogger) callbacks.logger).log(1, "dispatchOnCameraClosed");
                ((CameraView) callbacks.cameraView).j.post(new CallbackTask(callbacks, 2));
                return;
        }
    }

    /**
     * Indexes value under the key the target extracts from it. Because this uses Map.put, a
     * duplicate key overwrites the earlier value.
     */
    @Override
    public final void accept(Object map, Object value) {
        ((Map) map).put(((KeyExtractor) this.target).apply(value), value);
    }

    /**
     * Converts a jj_2 into an hi_2. Its corner points are mapped through the target Matrix to get
     * the bounding box, and its children are converted by a Transformer holding the same matrix.
     * o() is used only when r() is true and n() only when q() is true; otherwise "" and "und" are
     * used.
     */
    @Override
    public final Object e(Object input) {
        Matrix matrix = (Matrix) this.target;
        jj_2 element = (jj_2) input;
        List points = ResultUnwrapper.cornerPoints(element.l());
        return new hi_2(element.r() ? element.o() : "", ResultUnwrapper.boundingBox(points, matrix), points,
                element.q() ? element.n() : "und", z7_2.f(element.p(), new Transformer(23, matrix)));
    }

    /**
     * Fetches the Context from the provider on every call and returns its package name, throwing
     * NullPointerException with the provider message if the name is null.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((InstanceProvider) this.target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Kind 9 expects a Resources target and asks the factory for a Uri-to-ParcelFileDescriptor
     * loader to delegate to. Any other kind expects the LoaderCache that the kind-10 constructor
     * creates.
     */
    @Override
    public final ModelLoader createLoader(MultiLoaderFactory factory) {
        switch (this.kind) {
            case 9:
                return new ResourceLoader((Resources) this.target, factory.build(Uri.class, ParcelFileDescriptor.class));
            default:
                return new UrlLoader((LoaderCache) this.target);
        }
    }

    /**
     * Only kind 5, built from a ContentInfo, gets the wrapped form; other kinds use
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Forwards the bundle unchanged as an event under the two fixed strings shown.
     */
    @Override
    public final void onEvent(Bundle bundle) {
        ((BreadcrumbLogger) (EventSink) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Builds a new EngineJob on each call from the JobFactory target's four executors, its job and
     * resource listeners and its pool, so every job shares those objects.
     */
    @Override
    public final Object create() {
        JobFactory factory = (JobFactory) this.target;
        return new EngineJob((TaskExecutor) factory.diskCacheExecutor, (TaskExecutor) factory.sourceExecutor,
                (TaskExecutor) factory.unlimitedExecutor, (TaskExecutor) factory.animationExecutor,
                (JobListener) factory.jobListener, (ResourceListener) factory.resourceListener,
                (ObjectPool) factory.pool);
    }

    /**
     * Matches getDataClass: each byte array becomes an InputStream by wrapping it in a
     * ByteArrayInputStream.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }
}
