/*
 * Shows a list of image URLs full screen as a horizontally paged, zoomable gallery with a
 * "current/total" counter. createContentView builds the list, its pager-style snapping and the
 * scroll listener that keeps the counter current. onCreate runs after that, because it uses
 * indicatorView once super.onCreate returns: it reads the URL list and start index from the
 * intent, attaches PicAdapter and scrolls to that index.
 */
package com.alrivel.superemployee;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.alrivel.superemployee.common.GlideUtils;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 大图查看页面
 */

public class BigPicActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView indicatorView;
    private ArrayList<String> picUrls;
    private int position;

    @Nullable
    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_big_pic, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        indicatorView = (TextView) view.findViewById(R.id.tv_indicator);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper stops each fling on a single item, and because items are a screen wide,
        // one image is shown per page.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The counter is recomputed on every scroll-state change from the first visible
                // item; for example, index 2 of 5 images shows "3/5".
                int position = layoutManager.findFirstVisibleItemPosition();
                indicatorView.setText((position + 1) + "/" + picUrls.size());
            }
        });

        view.findViewById(R.id.iv_back).setOnClickListener(this);

        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBarVisibility(View.GONE);

        picUrls = getIntent().getStringArrayListExtra("com.alrivel.superemployee.pic");
        // The index is 0-based and defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("com.alrivel.superemployee.position", 0);

        indicatorView.setText((position + 1) + "/" + picUrls.size());

        // An index past the last image is rejected; a negative index is not checked here.
        if (position > picUrls.size() - 1) {
            throw new IllegalArgumentException("position不能大于pics的长度，当前pics长度为：" + picUrls.size() + "，position为：" + position);
        }

        PicAdapter adapter = new PicAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private class PicAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PhotoView photoView = new PhotoView(parent.getContext());
            // Each page is exactly the screen width, which is what makes snapping land on one
            // whole image.
            photoView.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtil.getScreenWidth(parent.getContext()), ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(photoView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhotoView photoView = (PhotoView) holder.itemView;
            String transitionName = ResourceUtils.getString(R.string.transition_name);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Appending the index gives each page its own transition name on API 21 and later;
                // older versions get none.
                photoView.setTransitionName(transitionName + position);
            }
            GlideUtils.getRequestManager(photoView.getContext())
                    .load(picUrls.get(position))
                    .into(photoView);

        }

        @Override
        public int getItemCount() {
            return picUrls == null ? 0 : picUrls.size();
        }
    }
}
