/*
 * Wraps an array of ParamsInfo with a list of their display names, built once in the constructor.
 * Index i of displayNames always matches params[i], so a position picked from the names can be
 * checked with isObjectValueOne.
 */
package app.call.tasks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

public final class ParamsList {
    public final ArrayList displayNames;
    public final ParamsInfo[] params;

    public ParamsList(ParamsInfo[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.params = data;
        ArrayList names = new ArrayList();
        for (ParamsInfo param : data) {
            String name = param.getDisplayName();
            // Null names become empty strings so the two stay aligned.
            if (name == null) {
                name = "";
            }
            names.add(name);
        }
        this.displayNames = names;
    }

    /** The display names, under the name the Kotlin callers use (WalletFragment). */
    public final ArrayList getKeys() {
        return this.displayNames;
    }

    public final boolean isObjectValueOne(int index) {
        if (index == -1) {
            return false;
        }
        return Intrinsics.areEqual("1", this.params[index].getObjectValue());
    }
}
