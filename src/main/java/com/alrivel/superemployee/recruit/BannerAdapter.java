/*
 * Drives an endlessly looping banner list: getItemCount reports Integer.MAX_VALUE, and each
 * position is mapped back to a real banner by taking it modulo the list size. onCreateViewHolder
 * builds a rounded CardView that wraps a stretched ImageView sized from the screen width.
 * onBindViewHolder loads the matching banner image into it through Glide, with a placeholder. The
 * constructor keeps the caller's list reference, so later changes to that list show up on the next
 * bind.
 */
package com.alrivel.superemployee.recruit;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.GlideUtils;
import com.alrivel.superemployee.main.model.BannerModel;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.ScreenUtil;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller and read at bind time; when it is null or empty, bindBanner leaves
     * the image untouched.
     */
    private List<BannerModel.Banner> banners;

    /**
     * The constructor only receives the card, so createBannerViewHolder sets the image field right
     * after construction; a holder made any other way would have a null image.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        private BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns holders built by
        // createBannerViewHolder.
        bindBanner((BannerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerViewHolder(parent, viewType);
    }

    BannerAdapter(@NonNull List<BannerModel.Banner> banners) {
        this.banners = banners;
    }

    /**
     * Built in code rather than inflated. Width is the screen width minus dp_30, and height keeps
     * a 684:290 ratio with truncating integer division; for example, a width of 1000 px gives
     * 1000*290/684 = 423 px.
     */
    public BannerViewHolder createBannerViewHolder(ViewGroup parent, int viewType) {
        CardView adImage = new CardView(parent.getContext());
        adImage.setRadius(ResourceUtils.getDimensionPixelSize(R.dimen.dp_4));
        adImage.setCardElevation(0.0f);
        ImageView image = new ImageView(parent.getContext());
        adImage.addView(image);
        // FIT_XY stretches the image to the card's exact size, ignoring the source aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        int width = ScreenUtil.getScreenWidth(parent.getContext()) - ResourceUtils.getDimensionPixelSize(R.dimen.dp_30);
        int height = (width * 290) / 684;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_2p5);
        lp.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_2p5);
        adImage.setLayoutParams(lp);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(adImage);
        bannerViewHolder.image = image;
        return bannerViewHolder;
    }

    public void bindBanner(BannerViewHolder holder, int position) {
        if (this.banners != null && !this.banners.isEmpty()) {
            Context context = holder.image.getContext();
            // Activity.isDestroyed exists only from API 17, so older devices always load. The cast
            // requires the image view's context to be an Activity, or it throws
            // ClassCastException.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity) context).isDestroyed()) {
                // The modulo folds the huge virtual position back onto the list; with 3 banners,
                // position 7 shows banner 1.
                GlideUtils.getRequestManager((Activity) context).load(this.banners.get(position % this.banners.size()).getBannerImage()).placeholder(R.drawable.place_holder_banner).into(holder.image);
            }
        }
    }

    // Practically endless so the banner loops; positions wrap around the list
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
