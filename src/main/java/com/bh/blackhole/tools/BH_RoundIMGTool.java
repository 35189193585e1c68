/*
 * Glide transformation that rounds bitmap corners with a radius fixed in pixels at construction.
 * equals, hashCode and updateDiskCacheKey all depend on ID and that pixel radius, so Glide's
 * memory and disk caches keep separate entries per radius and share them between equal instances.
 */
package com.bh.blackhole.tools;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，圆角大小单位为 dp
 */
public class BH_RoundIMGTool extends BitmapTransformation {

    private static final String ID = "com.bh.blackhole.tools.BH_RoundIMGTool";
    private final int radius;

    public BH_RoundIMGTool(Context context, int dp) {
        // Converts dp to px and rounds: 8 dp at density 2.75 gives 22 px.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; only the corners change, not the size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BH_RoundIMGTool && ((BH_RoundIMGTool) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Writes the radius as four big-endian bytes, the same int that equals and hashCode use.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
