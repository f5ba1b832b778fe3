/*
 * Shows a recruit list screen topped by a horizontal banner carousel that is built in code and
 * placed into the data-binding layout through setView. The view model's banners list feeds the
 * carousel: each insert or removal is copied into the fragment's own list, which switches between
 * a placeholder image and the RecyclerView and starts or stops auto-scroll. A main-thread Handler
 * moves currentPosition forward every five seconds. Touch events, onStart/onStop and a scroll
 * listener pause, resume and resynchronise that position. Taps are mapped back to a banner and
 * routed to a web page or a native detail screen, and the list and toolbar callbacks open other
 * activities.
 */
package com.alrivel.superemployee.recruit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.FragmentRecruitInfoListBinding;
import com.alrivel.superemployee.http.ErrorCode;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.ScreenUtil;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.main.model.BannerModel;
import com.alrivel.superemployee.mvvm.binding.ObservableListCallback;
import com.alrivel.superemployee.other.InviteActivity;
import com.alrivel.superemployee.profile.model.AgentModel;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;
import com.alrivel.superemployee.ui.UIHelper;
import com.alrivel.superemployee.ui.dialog.AgentDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own touch listener for the banner RecyclerView and implements
 * RecruitInfoListListener for the list and toolbar callbacks.
 */
public class RecruitInfoListFragment extends BaseFragment<RecruitInfoListViewModel> implements View.OnTouchListener, RecruitInfoListListener {
  private static final String TAG = "RecruitInfoListFragment";
  /**
   * The only message kind the auto-scroll handler queues; startAutoScroll checks for it so
   * repeated starts do not queue duplicates.
   */
  private static final int MSG_SCROLL = 1;
  private static final int SCROLL_INTERVAL_MS = 5 * 1000;

  private FragmentRecruitInfoListBinding binding;
  private RecyclerView recyclerView;
  private BannerAdapter adapter;
  private RecyclerView.SimpleOnItemTouchListener touchListener;
  /**
   * Adapter position of the banner in view, shared by three parts: it starts at 1000, the handler
   * advances it, the scroll listener resets it from the visible range, and updateBanners reapplies
   * it.
   */
  private int currentPosition;
  /**
   * Runs on the main looper so handleMessage can touch the RecyclerView. Each MSG_SCROLL
   * smooth-scrolls one item forward and queues the next, so the loop keeps going until
   * stopAutoScroll removes the pending message.
   */
  private Handler autoScrollHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_SCROLL:
          recyclerView.smoothScrollToPosition(++currentPosition);
          autoScrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, SCROLL_INTERVAL_MS);
          break;
      }
    }
  };

  public static RecruitInfoListFragment newInstance() {
    return new RecruitInfoListFragment();
  }

  /**
   * Subscribes to agent lookups. A successful result fills the dialog with the model, a failure
   * with reply code CODE_400046 shows only its reply text rendered as HTML, and any other failure
   * shows nothing. The activity check skips the dialog when the fragment is detached.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel.getAgentResult().observe(this, new SafeLiveData.NonNullObserver<AgentModel>() {
      @Override
      public void onChanged(@NonNull AgentModel result) {
        if (getActivity() != null) {
          AgentDialog dialog = new AgentDialog(getActivity());
          if (result.success()) {
            dialog.updateInfo(result, null);
            dialog.show();
          } else if (TextUtils.equals(result.getTransactionStatus().getReplyCode(), ErrorCode.CODE_400046)) {
            String replyText = result.getTransactionStatus().getReplyText();
            dialog.updateInfo(null, replyText == null ? null : Html.fromHtml(replyText));
            dialog.show();
          }
        }
      }
    });
  }

  /**
   * The binding, banner and initial data are built only on the first call; later calls return the
   * same root view, so initData runs once per fragment instance.
   */
  @Override
  public View createContentView() {
    if (binding == null) {
      binding = FragmentRecruitInfoListBinding.inflate(LayoutInflater.from(getContext()));
      binding.setViewModel(viewModel);
      setupBanner();
      viewModel.initData();
    }

    return binding.getRoot();
  }

  /**
   * Builds a white container holding a placeholder image with a paging horizontal RecyclerView
   * stacked over it, both bannerHeight tall and centred. Multiplying before dividing keeps integer
   * precision: with a 1080 px screen and dp_30 at 90 px, (1080 - 90) * 290 / 684 gives 419 px.
   */
  private void setupBanner() {
    RelativeLayout container = new RelativeLayout(getContext());
    container.setBackgroundColor(Color.WHITE);
    // banner images have a 684:290 aspect ratio
    int bannerHeight = (ScreenUtil.getScreenWidth(getContext()) - ResourceUtils.getDimensionPixelSize(R.dimen.dp_30)) * 290 / 684;
    // The container is dp_20 taller than the banner to leave space around it.
    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight + ResourceUtils.getDimensionPixelSize(R.dimen.dp_20)));
    ImageView placeholder = new ImageView(getActivity());
    placeholder.setScaleType(ImageView.ScaleType.CENTER_CROP);
    placeholder.setImageResource(R.drawable.place_holder_banner);
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
    container.addView(placeholder, lp);
    recyclerView = new RecyclerView(getActivity());
    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
    container.addView(recyclerView, lp);
    // Hidden until banners arrive, so the placeholder shows first.
    recyclerView.setVisibility(View.GONE);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // PagerSnapHelper settles each fling or drag on one whole banner.
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(recyclerView);
    // The fragment's own banners list is handed to the adapter; updateBanners later refills it in
    // place rather than replacing it.
    adapter = new BannerAdapter(banners);
    recyclerView.setAdapter(adapter);
    // start far from position 0 so the banner can be scrolled in both directions
    currentPosition = 1000;
    recyclerView.scrollToPosition(currentPosition);
    final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
      // Maps the tapped child back to a banner by taking its adapter position modulo the banner
      // count, so with three banners position 1003 opens banners.get(1). With no child under the
      // tap, the default handling applies.
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null) {
          int position = recyclerView.getChildLayoutPosition(view);
          int index = position % banners.size();
          onBannerClicked(banners.get(index));
          return true;
        }
        return super.onSingleTapUp(e);
      }
    });
    // Every touch inside the RecyclerView passes through the gesture detector first, and the
    // gesture is intercepted exactly when the detector returns true, as after a banner tap is
    // handled.
    touchListener = new RecyclerView.SimpleOnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return gestureDetector.onTouchEvent(e);
      }
    };
    recyclerView.addOnItemTouchListener(touchListener);
    binding.setView(container);
    // Only insert and remove notifications are overridden here, and each triggers a full copy of
    // the sender.
    viewModel.banners.addOnListChangedCallback(new ObservableListCallback<ObservableList<BannerModel.Banner>>() {
      // Guards the one-time offset scroll applied after the first update.
      private boolean firstLoad = true;

      @Override
      public void onItemRangeInserted(ObservableList<BannerModel.Banner> sender, int positionStart, int itemCount) {
        updateBanners(sender);
      }

      @Override
      public void onItemRangeRemoved(ObservableList<BannerModel.Banner> sender, int positionStart, int itemCount) {
        updateBanners(sender);
      }

      // Copies the whole sender into the fragment's list, then swaps placeholder and carousel. An
      // empty list hides the carousel and stops auto-scroll; a non-empty one shows the carousel at
      // currentPosition and starts auto-scroll.
      private void updateBanners(Collection<BannerModel.Banner> banners) {
        RecruitInfoListFragment.this.banners.clear();
        RecruitInfoListFragment.this.banners.addAll(banners);
        if (RecruitInfoListFragment.this.banners.isEmpty()) {
          recyclerView.setVisibility(View.GONE);
          placeholder.setVisibility(View.VISIBLE);
          stopAutoScroll();
        } else {
          recyclerView.setVisibility(View.VISIBLE);
          placeholder.setVisibility(View.GONE);
          recyclerView.scrollToPosition(currentPosition);
          startAutoScroll();
        }
        adapter.notifyDataSetChanged();
        if (firstLoad) {
          // scrollToPositionWithOffset puts item currentPosition dp_10 + dp_2p5 pixels from the
          // start edge; this runs once, on the first update only.
          int offset = ResourceUtils.getDimensionPixelSize(R.dimen.dp_10) + ResourceUtils.getDimensionPixelSize(R.dimen.dp_2p5);
          layoutManager.scrollToPositionWithOffset(currentPosition, offset);
          firstLoad = false;
        }
      }
    });
    // When the scroll state changes, currentPosition becomes the middle of the visible range, so
    // auto-scroll continues from where the user left off. With items 1000 to 1002 visible, (1000 +
    // 1002) >> 1 gives 1001.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        final int current = (start + end) >> 1;
        if (currentPosition != current) {
          currentPosition = current;
        }
      }
    });
    recyclerView.setOnTouchListener(this);
    if (!banners.isEmpty()) {
      startAutoScroll();
    }
  }

  /**
   * Detaches the two touch listeners registered in setupBanner; pending scroll messages are
   * removed separately in onStop.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    recyclerView.setOnTouchListener(null);
    recyclerView.removeOnItemTouchListener(touchListener);
  }

  /**
   * Pauses auto-scroll on ACTION_DOWN and restarts it, with a full five-second delay, on ACTION_UP
   * or ACTION_CANCEL. Returning false leaves the event to the RecyclerView so dragging still
   * works.
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        stopAutoScroll();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        startAutoScroll();
        break;
    }
    return false;
  }

  /**
   * Auto-scroll runs only between onStart and onStop, so no scroll messages fire while the
   * fragment is stopped.
   */
  @Override
  public void onStart() {
    super.onStart();
    startAutoScroll();
  }

  @Override
  public void onStop() {
    super.onStop();
    stopAutoScroll();
  }

  /**
   * The hasMessages check stops repeated starts from queuing extra scroll messages, which would
   * shorten the interval.
   */
  private void startAutoScroll() {
    if (!autoScrollHandler.hasMessages(MSG_SCROLL)) {
      autoScrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, SCROLL_INTERVAL_MS);
    }
  }

  private void stopAutoScroll() {
    autoScrollHandler.removeMessages(MSG_SCROLL);
  }

  /**
   * Routes by banner type. Native banners open an in-app screen built from their type and params,
   * link banners open their URL as a web page only when it is non-empty, and any other type is
   * ignored.
   */
  private void onBannerClicked(BannerModel.Banner banner) {
    switch (banner.getBannerType()) {
      case BANNER_TYPE_NATIVE:
        openNativePage(banner.getNativeType(), banner.getNativeParams());
        break;
      case BANNER_TYPE_LINK:
        if (!TextUtils.isEmpty(banner.getLinkUrl())) {
          UIHelper.openWebPage(banner.getLinkUrl());
        }
        break;
    }
  }

  /**
   * Parses nativeParams as JSON; if parsing fails it logs the raw text and carries on with a null
   * object. Only BANNER_TYPE_ITEM is handled, opening the recruit detail screen when a non-empty
   * recruitId is present. optString yields an empty string for a missing key, so no activity
   * starts in that case.
   */
  private void openNativePage(int nativeType, String nativeParams) {
    JSONObject json = null;
    try {
      json = new JSONObject(nativeParams);
    } catch (JSONException e) {
      Logger.log(TAG, "跳转原生页面参数不是json格式，参数为：" + nativeParams);
    }
    switch (nativeType) {
      case BANNER_TYPE_ITEM:
        Intent intent = new Intent(getActivity(), RecruitDetailActivity.class);
        String recruitId = null;
        if (json != null) {
          recruitId = json.optString("recruitId");
        }
        if (!TextUtils.isEmpty(recruitId)) {
          intent.putExtra("com.alrivel.superemployee.recruit_id", recruitId);
          startActivity(intent);
        }
        break;
    }
  }

  /**
   * Shows the title bar without its left icon and sets the screen title.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.setBarVisibility(View.VISIBLE);
    this.leftIcon.setVisibility(View.GONE);
    this.titleView.setText(R.string.quality_enterprise);
  }

  /**
   * Compared against getBannerType() in onBannerClicked.
   */
  private static final int BANNER_TYPE_NATIVE = 1;
  private static final int BANNER_TYPE_LINK = 2;
  /**
   * Compared against the separate native type in openNativePage, so sharing the value 1 with
   * BANNER_TYPE_NATIVE does not collide.
   */
  private static final int BANNER_TYPE_ITEM = 1;
  /**
   * Copy of the view model's banners that the adapter and the tap handler read; only updateBanners
   * changes it.
   */
  private List<BannerModel.Banner> banners = new ArrayList<>();

  /**
   * Opens the detail screen with the recruit id and factory abbreviation, using the same id extra
   * key as the banner path, which passes only the id.
   */
  @Override
  public void onRecruitClick(RecruitInfoModel.RecruitInfo recruitInfo) {
    Intent intent = new Intent(getActivity(), RecruitDetailActivity.class);
    intent.putExtra("com.alrivel.superemployee.recruit_id", recruitInfo.getRecruitId());
    intent.putExtra("com.alrivel.superemployee.factory_name", recruitInfo.getFactoryAbbreviate());
    startActivity(intent);
  }

  @Override
  public void onQualityClick() {
  }

  @Override
  public void openInvite() {
    Intent intent = new Intent(getActivity(), InviteActivity.class);
    startActivity(intent);
  }

  @Override
  public void openHelp() {
    UIHelper.openLogin();
  }
}
