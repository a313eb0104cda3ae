// Stands in for the Play in-app update library's component (R8-renamed): provides the update manager.
package appupdate;

import playservice.LazyProvider;

public final class UpdateComponent {
    public final LazyProvider managerProvider;

    public UpdateComponent(ContextModule module) {
        this.managerProvider = new LazyProvider(module);
    }
}
