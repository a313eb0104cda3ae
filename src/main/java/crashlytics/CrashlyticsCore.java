/*
 * Builds the DataCollectionArbiter for the app at construction, so the collection choice is read
 * from preferences and the manifest at that moment.
 */
package crashlytics;

import firebase.FirebaseCore;

/** Core of crash reporting; holds the data-collection choice. */
public final class CrashlyticsCore {
    public final DataCollectionArbiter collectionSettings;

    public CrashlyticsCore(FirebaseCore app) {
        this.collectionSettings = new DataCollectionArbiter(app);
    }
}
