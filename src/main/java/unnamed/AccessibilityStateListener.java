/*
 * Reacts to touch-exploration changes reported by the accessibility manager by updating the
 * bridged view's state and the engine view's drawing flag. The listener keeps the bridge and
 * manager given at construction. Each callback does nothing while the bridge's u flag is set.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final io.flutter.view.e bridge;
    public final AccessibilityManager accessibilityManager;

    public AccessibilityStateListener(io.flutter.view.e bridge, AccessibilityManager accessibilityManager) {
        this.bridge = bridge;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean touchExplorationEnabled) {
        io.flutter.view.e view = this.bridge;
        if (!view.u) {
            // When exploration is turned off, any held p entry is passed to h with its b value and
            // 256, and is then cleared.
            if (!touchExplorationEnabled) {
                view.k(false);
                io.flutter.view.d focused = view.p;
                if (focused != null) {
                    view.h(focused.b, 256);
                    view.p = null;
                }
            }
            ValueSupplier supplier = view.s;
            if (supplier != null) {
                boolean isEnabled = accessibilityManager.isEnabled();
                EngineView engineView = (EngineView) supplier.value;
                // With software rendering the view always draws. Otherwise drawing is skipped only
                // when both accessibility and touch exploration are off, so false and false gives
                // setWillNotDraw(true).
                if (engineView.attachedEngine.renderer.flutterJNI.getIsSoftwareRenderingEnabled()) {
                    engineView.setWillNotDraw(false);
                } else {
                    engineView.setWillNotDraw(!isEnabled && !touchExplorationEnabled);
                }
            }
        }
    }
}
