package imagebitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import imagecache.BitmapPool;
import imagecore.ImageResource;

/** Glide's BitmapResource.obtain under the app's name. */
public final class BitmapResources {
	private BitmapResources() {
	}

	/** The bitmap as a resource that goes back to the pool when Glide recycles it. */
	public static ImageResource obtain(BitmapPool pool, Bitmap bitmap) {
		return new ImageResource(BitmapResource.obtain(bitmap, pool.pool));
	}
}
