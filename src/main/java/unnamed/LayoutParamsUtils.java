/*
 * Sets a window's layout params so it draws into the display cutout on the short edges; the field
 * exists from API 28 on.
 */
package unnamed;

import android.view.WindowManager;

public final class LayoutParamsUtils {
    private LayoutParamsUtils() {
    }

    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
