/*
 * An ImageView that adds only the constructor used when it is inflated from a layout.
 */
package com.customviews.fancyimageviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FancyImageView extends ImageView {

    public FancyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
