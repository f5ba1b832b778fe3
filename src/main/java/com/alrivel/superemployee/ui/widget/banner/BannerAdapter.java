/*
 * Supplies ImageView pages for a ViewPager, and each page loads one item's picture through
 * GlideUtils with a placeholder. getCount repeats the list LOOPS times when it has two or more
 * items, and instantiateItem maps a page position back onto the list with a modulo, so every page
 * maps to an item.
 */
package com.alrivel.superemployee.ui.widget.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.GlideUtils;

import java.util.List;

/**
 * One picture page per banner item. With more than one item the pages repeat LOOPS times, so the
 * banner can go round in both directions from the middle.
 */
public class BannerAdapter<T extends BannerItem> extends PagerAdapter {
    private static final int LOOPS = 200;

    /**
     * Held by reference, not copied.
     */
    private final List<T> items;
    private final Context context;

    public BannerAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public int getRealCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        // Three items give 600 pages; a single item or an empty list is not repeated, giving 1 or
        // 0.
        return items.size() > 1 ? items.size() * LOOPS : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the ImageView itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Page 401 of a 3-item list shows item 401 % 3 = 2.
        GlideUtils.getRequestManager(context)
                .load(items.get(position % items.size()).getPicUrl())
                .placeholder(R.drawable.place_holder_banner)
                .into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
