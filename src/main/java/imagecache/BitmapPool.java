package imagecache;

import android.graphics.Bitmap;

/** Glide's bitmap pool under the app's name. */
public final class BitmapPool {
	public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool;

	public BitmapPool(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
		this.pool = pool;
	}

	/** A cleared bitmap of this size and config: a pooled one when the pool has it, else a new one. */
	public Bitmap findReusable(int width, int height, Bitmap.Config config) {
		return pool.get(width, height, config);
	}
}
