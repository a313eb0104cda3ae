/*
 * Builds Typefaces through the Font and FontFamily builders from three sources: font resource
 * entries, font files opened through a ContentResolver, or a single resource id. The two
 * multi-font paths skip fonts that fail to load, return null when none load, and otherwise build a
 * family. They then use pickBestFont to choose the font nearest the requested Typeface style and
 * build the Typeface with that font's style. The stream and best-info entry points are not
 * supported here and throw.
 */
package app.typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import app.dispatch.FontFileInfo;
import fontresources.FontResourceEntry;
import fontresources.FontResourceSet;
import stats.StatsCallback;

import java.io.IOException;
import java.io.InputStream;

public final class FontFamilyLoader extends StatsCallback {
    public FontFamilyLoader() {
        super(4, 0);
    }

    @Override
    public final Typeface createFromResources(Context context,
                                              FontResourceSet resource,
                                              Resources res,
                                              int style) {
        try {
            // The builder stays null until the first font loads, because FontFamily.Builder must
            // be created with a font.
            FontFamily.Builder builder = null;

            FontResourceEntry[] entries = resource.entries;
            for (FontResourceEntry entry : entries) {
                try {
                    Font font = new Font.Builder(res, entry.resourceId)
                                    .setWeight(entry.weight)
                                    .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                                    .setTtcIndex(entry.ttcIndex)
                                    .setFontVariationSettings(entry.variationSettings)
                                    .build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Ignore invalid file.
                }
            }

            // Returns null when there were no entries or none of them loaded.
            if (builder == null) {
                return null;
            }

            FontFamily family = builder.build();
            Font bestFont = pickBestFont(family, style);
            // The style of the closest font is set on the result, so a bold request picks up the
            // bold member's exact weight.
            return new Typeface.CustomFallbackBuilder(family).setStyle(bestFont.getStyle()).build();
        } catch (Exception e) {}
        return null;
    }

    @Override
    public final Typeface createFromFontInfos(Context context,
                                              FontFileInfo[] fontInfos,
                                              int style) {
        ContentResolver cr = context.getContentResolver();

        try {
            FontFamily.Builder builder = null;
            for (FontFileInfo fontInfo : fontInfos) {
                // Try-with-resources closes the descriptor after each font is built or fails, and
                // a null descriptor skips that entry.
                try (ParcelFileDescriptor fd = cr.openFileDescriptor(fontInfo.uri, "r", null)) {
                    if (fd == null) {
                        continue;
                    }
                    Font font = new Font.Builder(fd)
                                        .setWeight(fontInfo.weight)
                                        .setSlant(fontInfo.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                                        .setTtcIndex(fontInfo.ttcIndex)
                                        .build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Ignore invalid file.
                }
            }

            // Null when the array is empty or no file could be opened and built.
            if (builder == null) {
                return null;
            }

            FontFamily family = builder.build();
            Font bestFont = pickBestFont(family, style);
            return new Typeface.CustomFallbackBuilder(family).setStyle(bestFont.getStyle()).build();
        } catch (Exception e) {}
        return null;
    }

    @Override
    public final Typeface createFromResourceFile(Context context, Resources res, int id, String path, int style) {
        try {
            // No weight or slant is set here, so the result takes whatever style the built font
            // reports.
            Font font = new Font.Builder(res, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {}
        return null;
    }

    @Override
    public final Typeface createFromInputStream(Context ctx, InputStream is) {
        // Only the API 29+ paths above are supported, so callers must not route stream loading
        // here.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final FontFileInfo findBestFontInfo(int weight, FontFileInfo[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * The family must hold at least one font, which both callers ensure through their null-builder
     * checks. With BOLD|ITALIC the request is weight 700, italic; candidates 400 upright (2+3=5),
     * 700 upright (2) and 600 italic (1) make the 600 italic font win. On a tie the earlier font
     * is kept, because the comparison is strict.
     */
    public static Font pickBestFont(FontFamily family, int style) {
        final int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        final boolean italic = (style & Typeface.ITALIC) != 0;
        final FontStyle requestStyle = new FontStyle(weight, italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(requestStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            Font candidate = family.getFont(i);
            int score = styleDistance(requestStyle, candidate.getStyle());
            if (score < bestScore) {
                bestScore = score;
                bestFont = candidate;
            }
        }
        return bestFont;
    }

    public static int styleDistance(FontStyle request, FontStyle candidate) {
        // A slant mismatch costs 2 and each full 100 of weight difference costs 1; integer
        // division drops remainders, so 650 against 700 costs 0.
        int styleDistance = request.getSlant() == candidate.getSlant() ? 0 : 2;
        int weightDistance = Math.abs(request.getWeight() - candidate.getWeight()) / 100;
        return styleDistance + weightDistance;
    }
}
