/*
 * Adapts a Kotlin (Configuration) -> Unit callback to the locale manager, handing it each new
 * configuration together with the context captured at construction.
 */
package handlers;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import localization.LocaleManager;

/**
 * R8-merged lambda. Case 3: a configuration change of the application goes to the locale manager,
 * which follows the new system locale or puts the stored one back.
 */
public final class LocaleChangeHandler implements Function1<Configuration, Unit> {
    public final int caseId;
    public final LocaleManager localeManager;
    public final Context context;

    public LocaleChangeHandler(int caseId, LocaleManager localeManager, Context context) {
        this.caseId = caseId;
        this.localeManager = localeManager;
        this.context = context;
    }

    @Override
    public Unit invoke(Configuration configuration) {
        // The stored context goes to the manager, not one supplied by whoever calls invoke.
        localeManager.onConfigurationChanged(context, configuration);
        // Unit.INSTANCE satisfies Function1's return type; callers get no result from it.
        return Unit.INSTANCE;
    }
}
