/*
 * Glide bitmap transform that center-crops the source to the output aspect ratio, draws it with
 * rounded corners into a pooled bitmap, then squares chosen corners again. The top corners are
 * always squared. Each bottom corner is squared unless its skip flag is set, so
 * setRoundBottomCorners(true) leaves both bottom corners rounded.
 */
package com.belrorix.intelligence.musics.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import imagebitmap.BitmapResources;
import imagecache.BitmapPool;
import imagecore.ImageResource;
import imagetransform.BitmapTransform;

public final class RoundedCornersTransformation implements BitmapTransform {
	
	/**
	 * Source of reusable output bitmaps, also passed along with the result.
	 */
	public final BitmapPool bitmapPool;
	public float radius;
	public boolean skipBottomLeft;
	public boolean skipBottomRight;
	/** Set by callers; the transform below squares the top corners either way. */
	public boolean roundTopCorners;
	
	public RoundedCornersTransformation(Context context, float radius) {
		
		this.bitmapPool = com.bumptech.glide.ILllll1_2.L1LlL11(context).lLlL1I1I;
		this.radius = radius;
	}
	
	public RoundedCornersTransformation(Context context, int radius) {
		this(context, (float) radius);
	}

	/** Rounded bottom corners are the ones whose squaring is skipped. */
	public boolean getRoundBottomCorners() {
		return skipBottomLeft && skipBottomRight;
	}

	public void setRoundBottomCorners(boolean round) {
		skipBottomLeft = round;
		skipBottomRight = round;
	}

	@Override
	public final ImageResource transform(com.bumptech.glide.l11ll1l_2 glide, ImageResource resource, int outWidth, int outHeight) {
		
		Object resourceLoader = resource.get();
		Bitmap bitmap = (Bitmap) resourceLoader;
		
		int height;
		int squareLength;
		// Despite its name, height holds the crop width and squareLength the crop height; both
		// keep the output's ratio within the source. For example, a 400x300 source for a 200x100
		// output gives a 400x200 crop, shifted 50 down.
		if (outWidth > outHeight) {
			float widthPortion = (float) outHeight / (float) outWidth;
			squareLength = (int) ((float) bitmap.getWidth() * widthPortion);
			if (squareLength > bitmap.getHeight()) {
				
				squareLength = bitmap.getHeight();
				height = (int) ((float) bitmap.getHeight() * ((float) outWidth / (float) outHeight));
			} else
				height = bitmap.getWidth();
		} else if (outWidth < outHeight) {
			// For example, a 300x400 source for a 100x200 output gives a 200x400 crop, shifted 50
			// across.
			float heightPortion = (float) outWidth / (float) outHeight;
			squareLength = bitmap.getHeight();
			height = (int) ((float) bitmap.getHeight() * heightPortion);
			if (height > bitmap.getWidth()) {
				
				height = bitmap.getWidth();
				squareLength = (int) ((float) bitmap.getWidth() * ((float) outHeight / (float) outWidth));
			}
		} else {
			// Equal output sides crop a centered square whose side is the shorter source side.
			squareLength = Math.min(bitmap.getWidth(), bitmap.getHeight());
			height = squareLength;
		}
		
		// The radius is given in output pixels and scaled to the crop size. For example, a
		// 200-pixel crop height for a 100-pixel output doubles it.
		float scaledRadius = (float) squareLength / (float) outHeight * this.radius;
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		BitmapPool pool = this.bitmapPool;
		Bitmap pooledBitmap = pool.findReusable(height, squareLength, config);
		// The pool may have no matching bitmap, so a new one is made in that case.
		if (pooledBitmap == null) {
			pooledBitmap = Bitmap.createBitmap(height, squareLength, config);
		}
		
		Bitmap roundedBitmap = pooledBitmap;
		Canvas canvas = new Canvas(roundedBitmap);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// These offsets center the crop: the shader draws the source shifted back by them, and
		// CLAMP repeats edge pixels if the crop ever overruns the source.
		int translateX = (bitmap.getWidth() - height) / 2;
		int translateY = (bitmap.getHeight() - squareLength) / 2;
		if (translateX != 0 || translateY != 0) {
			Matrix matrix = new Matrix();
			matrix.setTranslate((float) (-translateX), (float) (-translateY));
			shader.setLocalMatrix(matrix);
		}
		
		paint.setShader(shader);
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight());
		canvas.drawRoundRect(rectF, scaledRadius, scaledRadius, paint);
		// Plain rectangles drawn over the rounded corners fill them back in, squaring them; both
		// top corners always get one.
		canvas.drawRect(0.0F, 0.0F, scaledRadius, scaledRadius, paint);
		canvas.drawRect((float) canvas.getWidth() - scaledRadius, 0.0F, (float) canvas.getWidth(), scaledRadius, paint);
		if (!this.skipBottomLeft) {
			canvas.drawRect(0.0F, (float) canvas.getHeight() - scaledRadius, scaledRadius, (float) canvas.getHeight(), paint);
		}
		
		if (!this.skipBottomRight) {
			canvas.drawRect((float) canvas.getWidth() - scaledRadius, (float) canvas.getHeight() - scaledRadius, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
		}
		
		return BitmapResources.obtain(pool, pooledBitmap);
	}
	
	@Override
	public final void updateCacheKey(MessageDigest digest) {
	}
}
