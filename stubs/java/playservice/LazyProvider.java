// Stands in for the Play core library's lazy provider (R8-renamed): makes the update manager once.
package playservice;

import appupdate.ContextModule;
import appupdate.UpdateManagerImpl;

public final class LazyProvider {
    private final ContextModule module;
    private UpdateManagerImpl manager;

    public LazyProvider(ContextModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (manager == null) {
            manager = new UpdateManagerImpl(module.context);
        }
        return manager;
    }
}
