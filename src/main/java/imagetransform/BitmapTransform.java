/*
 * Adapts Glide's Transformation<Bitmap> contract to the app's own transform signature. The default
 * transform wraps Glide's context in l11ll1l_2 and the bitmap resource in ImageResource, then
 * forwards to the abstract transform. The disk-cache-key update forwards to updateCacheKey. An
 * implementer writes only those two abstract methods.
 */
package imagetransform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.l11ll1l_2;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import imagecore.ImageResource;

/**
 * A bitmap transformation written against the app's names; Glide runs it as a Transformation.
 */
public interface BitmapTransform extends Transformation<Bitmap> {
	ImageResource transform(l11ll1l_2 glide, ImageResource resource, int outWidth, int outHeight);

	void updateCacheKey(MessageDigest digest);

	@NonNull
	@Override
	default Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
		return transform(new l11ll1l_2(context), new ImageResource(resource), outWidth, outHeight);
	}

	@Override
	default void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		updateCacheKey(messageDigest);
	}
}
