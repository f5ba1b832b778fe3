/*
 * Binding adapters that put images into an ImageView from a URL, a Bitmap or raw bytes. URL loads
 * go through Glide with center-crop and full disk caching. Byte loads decode a bitmap sampled to
 * the view's current size, and show the placeholder when there are no bytes.
 */
package com.alrivel.superemployee.mvvm.binding;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alrivel.superemployee.common.GlideUtils;
import com.alrivel.superemployee.util.BitmapUtil;

public class ImageBindingAdapters {
	@BindingAdapter("url")
	public static void setUrl(ImageView view, String url) {
		// Clearing the view first cancels any earlier request, so a slow old load cannot land
		// after the new one.
		GlideUtils.getRequestManager(view.getContext()).clear(view);

		GlideUtils.getRequestManager(view.getContext())
				  .load(url)
				  .centerCrop()
				  .diskCacheStrategy(DiskCacheStrategy.ALL)
				  .into(view);
	}

	@BindingAdapter({"url", "noPlaceholder"})
	public static void setUrl(ImageView view, String url, Drawable defaultPlaceholder) {
		GlideUtils.getRequestManager(view.getContext()).clear(view);

		GlideUtils.getRequestManager(view.getContext())
				  .load(url)
				  .centerCrop()
				  .placeholder(defaultPlaceholder)
				  .error(defaultPlaceholder)
				  .diskCacheStrategy(DiskCacheStrategy.ALL)
				  .into(view);
	}

	@BindingAdapter("bitmap")
	public static void setBitmap(ImageView view, Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}

	@BindingAdapter("bytes")
	public static void setBytes(ImageView view, byte[] bytes) {
		setBytes(view, bytes, null);
	}

	@BindingAdapter({"bytes", "noPlaceholder"})
	public static void setBytes(ImageView view, byte[] bytes, Drawable defaultPlaceholder) {
		if (bytes != null) {
			// Width and height are read at bind time, and before layout they may still be zero.
			view.setImageBitmap(BitmapUtil.decodeSampledBitmap(bytes, view.getWidth(), view.getHeight()));
		} else {
			// The single-argument overload passes null here, so missing bytes clear the image.
			view.setImageDrawable(defaultPlaceholder);
		}
	}
}
