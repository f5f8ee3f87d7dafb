// Stands in for the like-burst library's SuperLikeLayout: a transparent overlay for the like animation.
package com.sum.slike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SuperLikeLayout extends View {
    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
