// Stand-in for com.boycy815.pinchimageview.PinchImageView: a zoomable ImageView; here a plain
// ImageView (no job needs the pinch zoom).
package com.boycy815.pinchimageview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class PinchImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
