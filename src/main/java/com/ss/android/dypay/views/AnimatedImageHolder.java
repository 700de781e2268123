package com.ss.android.dypay.views;

import android.widget.ImageView;

/**
 * Holds the image view the loading animation plays in.
 */
public class AnimatedImageHolder {
    public ImageView imageView;
}
