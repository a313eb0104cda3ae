/*
 * Builds maps from a map or from a list of Kotlin pairs, choosing the representation by entry
 * count. Zero entries give the shared ObjectSourceInfo.EMPTY. Two or more give a fresh
 * LinkedHashMap in insertion order. One entry goes to toSingletonMap for a map and to
 * Collections.singletonMap for pairs.
 */
package app.util.collections;

import maps.AppConfigHolder;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapUtils extends AppConfigHolder {
    public static final Map toReadOnlyMap(LinkedHashMap map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int length = map.size();
        if (length != 0) {
            // Two or more entries are copied, so later changes to the argument do not show through
            // the result.
            return length != 1 ? new LinkedHashMap((Map) map) : toSingletonMap(map);
        }
        return ObjectSourceInfo.EMPTY;
    }

    public static final void putAllPairs(ArrayList pairs, LinkedHashMap destination) {
        for (Pair pair : (ArrayList<Pair>) pairs) {
            Object key = pair.first;
            Object value = pair.second;
            // put on an existing key replaces the value but keeps the key's first position; pairs
            // (a,1),(b,2),(a,3) give {a=3, b=2}.
            destination.put(key, value);
        }
    }

    public static final Map pairsToMap(ArrayList pairs) {
        int size = pairs.size();
        if (size == 0) {
            return ObjectSourceInfo.EMPTY;
        }
        if (size == 1) {
            Intrinsics.checkNotNullParameter((Pair) pairs.get(0), "pair");
            Map singleMap = Collections.singletonMap(((Pair) pairs.get((int) 0)).first, ((Pair) pairs.get((int) 0)).second);
            Intrinsics.checkNotNullExpressionValue(singleMap, "singletonMap(pair.first, pair.second)");
            return singleMap;
        }
        // Presized through mapCapacity from the pair count before putAllPairs fills it.
        LinkedHashMap result = new LinkedHashMap(AppConfigHolder.mapCapacity(pairs.size()));
        putAllPairs(pairs, result);
        return result;
    }
}
