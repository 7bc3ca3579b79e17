/*
 * Wraps a Glide bitmap resource, and each of the four Resource methods forwards to it unchanged.
 * Glide therefore sees the wrapped resource's class, bitmap and size, and recycling passes through
 * to it.
 */
package imagecore;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/** A Glide bitmap resource under the app's name. */
public final class ImageResource implements Resource<Bitmap> {
	private final Resource<Bitmap> resource;

	public ImageResource(Resource<Bitmap> resource) {
		this.resource = resource;
	}

	@NonNull
	@Override
	public Class<Bitmap> getResourceClass() {
		return resource.getResourceClass();
	}

	@NonNull
	@Override
	public Bitmap get() {
		return resource.get();
	}

	@Override
	public int getSize() {
		return resource.getSize();
	}

	@Override
	public void recycle() {
		resource.recycle();
	}
}
