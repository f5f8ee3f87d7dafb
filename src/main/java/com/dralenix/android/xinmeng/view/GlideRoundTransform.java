/*
 * A Glide transformation that center-crops to the target size and then rounds the corners. It
 * identifies itself by its pixel radius, so caches keep results for different radii apart.
 */
package com.dralenix.android.xinmeng.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to the view and rounds its corners by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.dralenix.android.xinmeng.view.GlideRoundTransform";
    private final int mRadius;

    public GlideRoundTransform(int radiusDp) {
        // The pixel radius is fixed once, from the system display density: 4 dp at density 3 gives
        // 12 px.
        mRadius = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality, the hash and the disk key all rest on the pixel radius alone, which Glide uses
        // to reuse cached results of equal transformations.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For a radius of 12 the key bytes are the class ID followed by "12".
        messageDigest.update((ID + mRadius).getBytes(StandardCharsets.UTF_8));
    }
}
