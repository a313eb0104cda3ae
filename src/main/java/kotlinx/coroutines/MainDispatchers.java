/*
 * Chooses the dispatcher stored in main once, during class initialization.
 */
package kotlinx.coroutines;

import app.async.HandlerHolder;

public abstract class MainDispatchers {
    public static final ConversationFragment main;

    static {
        int propertyValue = kotlinx.coroutines.internal.InternalSystemProps.propertyValue;

        String delayProperty = null;

        // A SecurityException while reading the property leaves it null, which selects the
        // fallback.
        try {
            delayProperty = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        ConversationFragment dispatcher;

        // Unless the property parses as true under Boolean.parseBoolean (case-insensitive "true"),
        // ChatFragment.fallback is used. When it is true, the loaded main dispatcher is used only
        // if it is a ConversationFragment; otherwise the fallback is still chosen.
        if (delayProperty == null || !Boolean.parseBoolean(delayProperty)) {
            dispatcher = ChatFragment.fallback;
        } else {
            kotlinx.coroutines.scheduling.ChatConfig scheduler = AppLifecycleAware.INSTANCE;
            MainDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.mainDispatcher;
            HandlerHolder immediate = mainDispatcher instanceof HandlerHolder
                    ? ((HandlerHolder) mainDispatcher).immediate : null;
            if (mainDispatcher instanceof ConversationFragment) {
                dispatcher = (ConversationFragment) mainDispatcher;
            } else {
                dispatcher = ChatFragment.fallback;
            }
        }

        main = dispatcher;
    }
}
