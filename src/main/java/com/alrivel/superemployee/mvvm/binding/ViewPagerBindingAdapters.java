/*
 * Binding adapters that fill a banner pager from a list of BannerItem. The carousel pager gets a
 * BannerAdapter. A plain ViewPager gets an inline PagerAdapter that creates one rounded ImageView
 * per item, loads the item's picture URL with Glide and passes clicks to an optional listener. A
 * null or empty list leaves the current adapter in place.
 */
package com.alrivel.superemployee.mvvm.binding;

import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.GlideUtils;
import com.alrivel.superemployee.ui.widget.RoundImageView;
import com.alrivel.superemployee.ui.widget.banner.AddPointCarouseViewPager;
import com.alrivel.superemployee.ui.widget.banner.BannerAdapter;
import com.alrivel.superemployee.ui.widget.banner.BannerItem;
import com.alrivel.superemployee.util.ResourceUtils;

import java.util.List;

public class ViewPagerBindingAdapters {
	@BindingAdapter("android:data")
	public static void setPagerData(AddPointCarouseViewPager view, List<? extends BannerItem> data){
		if (data != null && !data.isEmpty()) {
			BannerAdapter adapter = new BannerAdapter<>(data, view.getContext());
			view.setAdapter(adapter);
		}
	}

	@BindingAdapter("android:data")
	public static void setPagerData(ViewPager view, List<? extends BannerItem> data){
		// Delegates with a null listener, so the pages get no click handler of their own.
		setPagerDataWithClick(view, data, null);
	}

	@BindingAdapter({"android:data", "android:onPageClickListener"})
	public static void setPagerDataWithClick(ViewPager view, List<? extends BannerItem> data, View.OnClickListener onClickListener){
		if (data != null && !data.isEmpty()) {
			// The anonymous adapter captures data and onClickListener, so a later bind replaces
			// the whole adapter instead of updating it.
			PagerAdapter adapter = new PagerAdapter() {
				@Override
				public int getCount() {
					return data.size();
				}

				@Override
				public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
					// Each page's key object is the ImageView itself, as returned by
					// instantiateItem.
					return view == object;
				}

				@Override
				public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
					// The cast holds because instantiateItem returns the ImageView it added.
					container.removeView((ImageView) object);
				}

				@NonNull
				@Override
				public Object instantiateItem(@NonNull ViewGroup container, int position) {
					RoundImageView imageView = new RoundImageView(container.getContext());
					imageView.setType(RoundImageView.TYPE_ROUND);
					imageView.setBorderRadius(4);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// Width comes from a dimension resource and height fills the container.
					imageView.setLayoutParams(new ViewGroup.LayoutParams(ResourceUtils.getDimen(R.dimen.dp_103),
																		 ViewGroup.LayoutParams.MATCH_PARENT));
					// The same listener is set on every page, so it gets the clicked view but not
					// its position.
					imageView.setOnClickListener(onClickListener);
					BannerItem item = data.get(position);

					// Clearing first cancels any earlier Glide request on this view.
					GlideUtils.getRequestManager(container.getContext()).clear(imageView);

					GlideUtils.getRequestManager(container.getContext())
							  .load(item.getPicUrl())
							  .placeholder(R.drawable.place_holder_small)
							  .error(R.drawable.place_holder_small)
							  .diskCacheStrategy(DiskCacheStrategy.ALL)
							  .into(imageView);

					container.addView(imageView);
					return imageView;
				}
			};
			view.setAdapter(adapter);
		}
	}
}
