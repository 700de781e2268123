package unnamed;

import com.cyteza.mowo.R;

/** Stand-in for AppCompat's R.styleable arrays: ACTION_BAR holds its "height" attribute at index 13. */
public final class StyleableArrays {
    public static final int[] ACTION_BAR = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, R.attr.height};
}
