// Library code that R8 merged into ResultRunnable: a second copy of Glide (connectivity monitor), Firebase
// measurement, cameraview (Camera1/Camera2 engines) and PayMe SDK (PinView cursor blink) internals; the served
// library holds the working copy (Glide, cameraview; measurement and PayMe are not served). Nothing makes these
// kinds (ClipCopyAction makes kind 5). Kept out of the build (excluded-sources.txt).
package app.request;

import android.text.InputFilter;
import app.network2.ViewHolderState;
import camera.tasks.Camera1Controller;
import camera.tasks.Camera2Controller;
import util.RequestUtils;
import monitor.CacheEntry;
import measurement.Logger;
import measurement.Scheduler;
import measurement.Settings;
import measurement.SettingsHolder;
import vn.elsatra.sdk.component.PinView;

final class ResultRunnableLibraryCopy {
	/**
	 * One runnable body serves several unrelated tasks. taskType picks what target is cast to, and
	 * flag carries the boolean the task applies. Kinds 0 to 4 finish in one pass; any other kind
	 * runs the cursor blink, which reposts itself.
	 */
	public final void run() {
		int i = this.taskType;
		// z is scratch space that several branches reuse, and it starts false on every run.
		boolean z = false;
		switch (i) {
			case 0:
				ViewHolderState entry = (ViewHolderState) this.target;
				boolean activeNew = flag;
				// Throws NullPointerException here when target is null.
				entry.getClass();
				RequestUtils.assertMainThread();
				// The new state is stored before the listener hears of it, so a listener that
				// reads active sees the new value.
				CacheEntry pauseStrategy = (CacheEntry) entry.entry;
				boolean activeOld = pauseStrategy.active;
				pauseStrategy.active = activeNew;
				// Listeners hear only real transitions; setting the same state again is silent.
				if (activeOld != activeNew) {
					((StateListener) pauseStrategy.listener).onStateChanged(activeNew);
					return;
				}
				return;
			case 1:
				((Scheduler) this.target).worker.flush();
				return;
			case 2:
				// Enabled state before the default changes, compared afterwards.
				boolean z2 = ((Settings) ((SettingsHolder) this.target).settings).isDataCollectionEnabled();
				Settings b7 = (Settings) ((SettingsHolder) this.target).settings;
				// z is true only when the previous default was non-null and true; a null default
				// counts as false.
				if (b7.defaultDataCollection != null && b7.defaultDataCollection) {
					z = true;
				}
				((Settings) ((SettingsHolder) this.target).settings).defaultDataCollection = this.flag;
				// The new default equals the previous one, so only a log line results.
				if (z == this.flag) {
					Logger lr = ((Settings) ((SettingsHolder) this.target).settings).logger;
					Settings.checkLogger(lr);
					lr.alreadySet.logSetting(this.flag, "Default data collection state already set to");
				}
				// When the enabled state changed, the difference is logged only if it now
				// disagrees with the new default, with null counting as false. When it did not
				// change, the difference is always logged. refresh follows in every case.
				boolean isDataCollectionEnabled4 = ((Settings) ((SettingsHolder) this.target).settings).isDataCollectionEnabled();
				if (isDataCollectionEnabled4 != z2) {
					boolean isDataCollectionEnabled7 = ((Settings) ((SettingsHolder) this.target).settings).isDataCollectionEnabled();
					Settings b9 = (Settings) ((SettingsHolder) this.target).settings;
					if (isDataCollectionEnabled7 != (b9.defaultDataCollection != null && b9.defaultDataCollection.booleanValue())) {
						Logger lr3 = ((Settings) ((SettingsHolder) this.target).settings).logger;
						Settings.checkLogger(lr3);
						lr3.difference.logDifference("Default data collection is different than actual status", this.flag, z2);
					}
				} else {
					// Example: the default was null, flag is true and enabled stays false. z is
					// false, so no "already set" line is written, yet the unchanged status still
					// logs a difference.
					Logger lr2 = ((Settings) ((SettingsHolder) this.target).settings).logger;
					Settings.checkLogger(lr2);
					lr2.difference.logDifference("Default data collection is different than actual status", this.flag, z2);
				}
				((SettingsHolder) this.target).refresh();
				return;
			case 3:
				((Camera1Controller) this.target).applyFlag(this.flag);
				return;
			case 4:
				Camera2Controller camera2Controller = (Camera2Controller) this.target;
				// Needs settings level 2 or higher and a ready camera to apply at once. Otherwise
				// the flag waits in pendingFlag and, at level 2 or higher, the preview restarts.
				boolean z6 = camera2Controller.config.settings.level >= 2;
				if (z6 && camera2Controller.isReady()) {
					camera2Controller.updateFlag(this.flag);
				} else {
					camera2Controller.pendingFlag = this.flag;
					// This is the same level test as z6, so the preview restarts only when the
					// level allowed it but the camera was not ready. Example: level 2 and not
					// ready gives a pending flag and a restart; level 1 gives a pending flag only.
					if (camera2Controller.config.settings.level >= 2) {
						z = true;
					}
					if (z) {
						camera2Controller.restartPreview();
					}
				}
				return;
			// Cursor blink for PinView (taskType 6). Pending posts are removed first so only one
			// is ever queued. The visibility bit toggles every 500 ms until the view loses focus
			// or hides its cursor.
			default:
				// With flag true the branch does nothing and does not repost, which ends the
				// chain.
				if (!this.flag) {
					PinView pinView = (PinView) this.target;
					pinView.removeCallbacks(this);
					InputFilter[] inputFilterArr = PinView.g0;
					if (pinView.isCursorVisible() && pinView.isFocused()) {
						z = true;
					}
					if (z) {
						boolean z4 = pinView.B;
						boolean z8 = !z4;
						// z8 is always the opposite of z4, so this test always passes and B flips
						// on every tick.
						if (z4 != z8) {
							pinView.B = z8;
							pinView.invalidate();
						}
						// Example: with B true, one tick sets it false and redraws; 500 ms later
						// the next tick sets it true again.
						pinView.postDelayed(this, 500L);
						return;
					}
					return;
				}
				return;
		}
	}

	/**
	 * flag stays false, so run() takes the blinking branch.
	 */
	public ResultRunnable(PinView pinView) {
		this.taskType = 6;
		this.target = pinView;
	}

	/**
	 * The int is ignored.
	 */
	public ResultRunnable(PinView pinView, int i) {
		this(pinView);
	}
}
