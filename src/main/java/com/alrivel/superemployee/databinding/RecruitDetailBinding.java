/*
 * Binds the recruit detail layout to a RecruitDetailViewModel and keeps the views in step with it.
 * The constructor finds the views in the inflated tree, creates four click wrappers, and calls
 * invalidateAll so the first pass binds everything. Changes arrive through setViewModel,
 * setClickListener, the six observable slots handled by onFieldChange, and the follow button's
 * text watcher. Each change ORs a bit into mDirtyFlags under this object's lock, and a rebind is
 * then requested. executeBindings later takes and clears those bits, reads only the data they
 * cover, derives texts and visibilities from the detail model, and writes them to the views.
 * Page-arrow and contact clicks come back through _internalCallbackOnClick, while the follow area
 * gets one of two small listener classes, chosen from the button's current text.
 */
package com.alrivel.superemployee.databinding;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.mvvm.binding.ViewPagerBindingAdapters;
import com.alrivel.superemployee.recruit.RecruitDetailViewModel;
import com.alrivel.superemployee.recruit.model.RecruitDetailModel;
import com.alrivel.superemployee.ui.widget.banner.AddPointCarouseViewPager;
import com.alrivel.superemployee.ui.widget.banner.BannerItem;

import java.util.List;

/**
 * Implements the OnClickListener.Listener callback so the four click wrappers made in the
 * constructor can route back here by source id. The two dirty-flag words are the only shared
 * mutable binding state. Each method that reads, sets or clears them does so while locked on this
 * object, so a change reported between passes is kept until a pass consumes it.
 */
@SuppressWarnings("unchecked")
public class RecruitDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that are found by id rather than by a binding tag; mapBindings uses this table
     * to place them in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rl_container goes to index 39, the last slot of the 40-entry array built in the
        // constructor, and it is the only view placed this way.
        sViewsWithIds.put(R.id.rl_container, 39);
    }
    // views
    public final AddPointCarouseViewPager carouselBanner;
    /**
     * Pager for the environment pictures. It receives its data at the end of executeBindings and
     * is also handed to the view model's previous and next page handlers when an arrow is clicked.
     */
    public final ViewPager carousel;
    private final android.widget.TextView factorySummary;
    private final android.widget.TextView monthlyPay;
    private final android.widget.LinearLayout monthlyPayLayout;
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    private final android.widget.ViewSwitcher viewSwitcher;
    private final android.widget.LinearLayout subsidyValidLayout;
    private final android.widget.TextView subsidyValue;
    private final android.widget.TextView subsidyPerHourValue;
    private final android.widget.TextView subsidySummary;
    private final android.widget.TextView repayDate;
    private final android.widget.TextView welfareSummary;
    private final android.widget.LinearLayout envSummaryLayout;
    private final android.widget.TextView envSummary;
    private final android.widget.LinearLayout indicatorLayout;
    private final android.widget.ImageView previousButton;
    private final android.widget.ImageView nextButton;
    private final android.widget.LinearLayout stationLayout;
    private final android.widget.TextView stationLabel;
    private final android.widget.TextView stationSummary;
    private final android.widget.TextView ageValue;
    private final android.widget.TextView genderValue;
    private final android.widget.TextView tattooValue;
    private final android.widget.ImageView weekPayIcon;
    private final android.widget.TextView backgroundValue;
    private final android.widget.TextView otherLabel;
    private final android.widget.TextView otherSummary;
    private final android.widget.LinearLayout factorySummaryLayout;
    private final android.widget.ImageView famousTagIcon;
    /**
     * Its displayed text is read back in executeBindings to decide whether a tap on followLayout
     * follows or unfollows.
     */
    public final android.widget.TextView followButton;
    private final android.widget.TextView factoryAbbreviation;
    private final android.widget.TextView hourPayDetail;
    private final android.widget.TextView monthlyPayDetail;
    private final android.widget.TextView areaName;
    private final android.widget.RelativeLayout followLayout;
    private final android.widget.RelativeLayout contactLayout;
    private final android.widget.TextView contact;
    private final com.alrivel.superemployee.ui.widget.TagView tagView;
    /**
     * Found by id through sViewsWithIds, and unlike the other views it has no tag cleared and no
     * value bound here.
     */
    public final android.widget.RelativeLayout rlContainer;
    // variables
    private com.alrivel.superemployee.recruit.RecruitDetailViewModel mViewModel;
    /**
     * Used only when binding the environment picture pager, so changing it (flag 0x40) refreshes
     * nothing else.
     */
    private android.view.View.OnClickListener mClickListener;
    // listeners
    private FollowClickListener mFollowClickListener;
    private UnfollowClickListener mUnfollowClickListener;
    /**
     * Fixed click wrappers, each carrying a source id from 1 to 4. Because
     * _internalCallbackOnClick reads mViewModel when the click happens, these wrappers never need
     * rebuilding when the view model changes.
     */
    private final android.view.View.OnClickListener mNextClick;
    private final android.view.View.OnClickListener mPreviousClick;
    private final android.view.View.OnClickListener mContactClick;
    private final android.view.View.OnClickListener mContactLayoutClick;
    // runtime
    private android.databinding.InverseBindingListener followButtonTextChanged;

    /**
     * Both words start with every bit set, and the constructor's invalidateAll replaces them
     * before any pass runs. The low bits of mDirtyFlags mark inputs: 0x1 picture list, 0x2
     * loading, 0x4 top banners, 0x8 view model, 0x10 detail, 0x20 action enabled, 0x40 click
     * listener, 0x80 follow text, and 0x100 everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * Nothing but invalidateAll and executeBindings writes this field; markers for it are set only
     * on the local copy inside a pass, so after invalidateAll it stays zero.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Takes an already inflated root and resolves its views. The 6 passed to super is the number
     * of observable slots, which matches localFieldId 0 to 5 in onFieldChange.
     */
    public RecruitDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        // Attached to followButton only in the 0x100 section of executeBindings, so it is in place
        // once the first full pass has run.
        followButtonTextChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // the follow button's text changed, so the follow click handler has to be rebound
                synchronized (RecruitDetailBinding.this) {
                    mDirtyFlags |= 0x80L;
                }
                // The next pass recomputes only the work whose masks include 0x80: the
                // follow-state comparison and followLayout's listener.
                requestRebind();
            }
        };
        // Builds a 40-slot array from the root; tagged views land at the index named by their tag,
        // and rl_container lands at 39 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.carouselBanner = (com.alrivel.superemployee.ui.widget.banner.AddPointCarouseViewPager) bindings[2];
        // Clearing the tag after the cast repeats for every bound view; only the root keeps a tag,
        // which is set through setRootTag.
        this.carouselBanner.setTag(null);
        this.carousel = (ViewPager) bindings[22];
        this.carousel.setTag(null);
        this.factorySummary = (android.widget.TextView) bindings[34];
        this.factorySummary.setTag(null);
        this.monthlyPay = (android.widget.TextView) bindings[15];
        this.monthlyPay.setTag(null);
        this.monthlyPayLayout = (android.widget.LinearLayout) bindings[14];
        this.monthlyPayLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.viewSwitcher = (android.widget.ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.subsidyValidLayout = (android.widget.LinearLayout) bindings[10];
        this.subsidyValidLayout.setTag(null);
        this.subsidyValue = (android.widget.TextView) bindings[11];
        this.subsidyValue.setTag(null);
        this.subsidyPerHourValue = (android.widget.TextView) bindings[12];
        this.subsidyPerHourValue.setTag(null);
        this.subsidySummary = (android.widget.TextView) bindings[13];
        this.subsidySummary.setTag(null);
        this.repayDate = (android.widget.TextView) bindings[16];
        this.repayDate.setTag(null);
        this.welfareSummary = (android.widget.TextView) bindings[17];
        this.welfareSummary.setTag(null);
        this.envSummaryLayout = (android.widget.LinearLayout) bindings[18];
        this.envSummaryLayout.setTag(null);
        this.envSummary = (android.widget.TextView) bindings[19];
        this.envSummary.setTag(null);
        this.indicatorLayout = (android.widget.LinearLayout) bindings[20];
        this.indicatorLayout.setTag(null);
        this.previousButton = (android.widget.ImageView) bindings[21];
        this.previousButton.setTag(null);
        this.nextButton = (android.widget.ImageView) bindings[23];
        this.nextButton.setTag(null);
        this.stationLayout = (android.widget.LinearLayout) bindings[24];
        this.stationLayout.setTag(null);
        this.stationLabel = (android.widget.TextView) bindings[25];
        this.stationLabel.setTag(null);
        this.stationSummary = (android.widget.TextView) bindings[26];
        this.stationSummary.setTag(null);
        this.ageValue = (android.widget.TextView) bindings[27];
        this.ageValue.setTag(null);
        this.genderValue = (android.widget.TextView) bindings[28];
        this.genderValue.setTag(null);
        this.tattooValue = (android.widget.TextView) bindings[29];
        this.tattooValue.setTag(null);
        this.weekPayIcon = (android.widget.ImageView) bindings[3];
        this.weekPayIcon.setTag(null);
        this.backgroundValue = (android.widget.TextView) bindings[30];
        this.backgroundValue.setTag(null);
        this.otherLabel = (android.widget.TextView) bindings[31];
        this.otherLabel.setTag(null);
        this.otherSummary = (android.widget.TextView) bindings[32];
        this.otherSummary.setTag(null);
        this.factorySummaryLayout = (android.widget.LinearLayout) bindings[33];
        this.factorySummaryLayout.setTag(null);
        this.famousTagIcon = (android.widget.ImageView) bindings[4];
        this.famousTagIcon.setTag(null);
        this.followButton = (android.widget.TextView) bindings[36];
        this.followButton.setTag(null);
        this.factoryAbbreviation = (android.widget.TextView) bindings[5];
        this.factoryAbbreviation.setTag(null);
        this.hourPayDetail = (android.widget.TextView) bindings[7];
        this.hourPayDetail.setTag(null);
        this.monthlyPayDetail = (android.widget.TextView) bindings[8];
        this.monthlyPayDetail.setTag(null);
        this.areaName = (android.widget.TextView) bindings[9];
        this.areaName.setTag(null);
        this.followLayout = (android.widget.RelativeLayout) bindings[35];
        this.followLayout.setTag(null);
        this.contactLayout = (android.widget.RelativeLayout) bindings[37];
        this.contactLayout.setTag(null);
        this.contact = (android.widget.TextView) bindings[38];
        this.contact.setTag(null);
        this.tagView = (com.alrivel.superemployee.ui.widget.TagView) bindings[6];
        this.tagView.setTag(null);
        this.rlContainer = (android.widget.RelativeLayout) bindings[39];
        // Stores this binding on the root view so the binding library can find it again for the
        // same view.
        setRootTag(root);
        // listeners
        mNextClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        mPreviousClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        mContactClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        mContactLayoutClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while either word still has a bit set, meaning a change arrived that no
        // pass has consumed yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (7 == variableId) {
                setViewModel((com.alrivel.superemployee.recruit.RecruitDetailViewModel) variable);
            }
            else if (5 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(com.alrivel.superemployee.recruit.RecruitDetailViewModel ViewModel) {
        // Registers the view model in slot 3, so later property changes on the view model object
        // itself arrive in onChangeViewModel; a null argument clears that slot.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are told that variable 7 changed. The rebind then covers every
        // mask that contains 0x8, which includes all groups that read from the view model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.alrivel.superemployee.recruit.RecruitDetailViewModel getViewModel() {
        return mViewModel;
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The listener is not observed, only stored and flagged with 0x40. It takes effect through
        // the 0x149 check that rebinds the picture carousel.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnvPictures((android.databinding.ObservableList<BannerItem>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBanners((android.databinding.ObservableList<BannerItem>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.alrivel.superemployee.recruit.RecruitDetailViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelDetail((android.databinding.ObservableField<com.alrivel.superemployee.recruit.model.RecruitDetailModel>) object, fieldId);
            case 5 :
                return onChangeViewModelFollowEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnvPictures(android.databinding.ObservableList<BannerItem> viewModelEnvPictures, int fieldId) {
        // Each handler below has the same shape: only field id 0 sets its input bit, and any other
        // field id returns false, so no pass is queued.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(android.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelBanners(android.databinding.ObservableList<BannerItem> viewModelBanners, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.alrivel.superemployee.recruit.RecruitDetailViewModel ViewModel, int fieldId) {
        // Reusing bit 0x8 means a change reported by the view model object behaves like calling
        // setViewModel again, so every value derived from the view model is read anew.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(android.databinding.ObservableField<com.alrivel.superemployee.recruit.model.RecruitDetailModel> ViewModelDetail, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowEnabled(android.databinding.ObservableField<java.lang.Boolean> viewModelFollowEnabled, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and zeroing the flags under one lock means a change that arrives while views are
        // being written sets fresh bits and queues its own pass, instead of being absorbed by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // These defaults are what views receive when their inputs are missing: null text,
        // visibility 0 (VISIBLE), false and zero.
        String genderText = null;
        boolean supplySummaryEmpty = false;
        int subsidyValueVisibility = 0;
        String detailSubsidySummary = null;
        String detailFactorySummary = null;
        int displayedChild = 0;
        boolean subsidyMaleZero = false;
        int ageVisibility = 0;
        boolean envPicturesEmpty = false;
        boolean tagListEmpty = false;
        int subsidyFemale = 0;
        String hourPayDetailText = null;
        android.databinding.ObservableList<BannerItem> envPictures = null;
        int stationVisibility = 0;
        String detailRecruitTitle = null;
        int otherVisibility = 0;
        // Works from local copies of the two variables, so a setter running during the pass does
        // not change the values this pass uses.
        RecruitDetailViewModel viewModel = mViewModel;
        String ageText = null;
        RecruitDetailModel detail = null;
        String detailStationSummary = null;
        String detailOtherSummary = null;
        String tattooText = null;
        int tattooVisibility = 0;
        boolean refreshing = false;
        String monthlyPayDetailText = null;
        String detailAreaName = null;
        int genderVisibility = 0;
        String followText = null;
        View.OnClickListener clickListener = mClickListener;
        String detailSupplySummary = null;
        int factorySummaryVisibility = 0;
        String detailWelfareSummary = null;
        String backgroundText = null;
        int envPicturesVisibility = 0;
        int welfareVisibility = 0;
        List<String> detailTagList = null;
        int hourPayDetailVisibility = 0;
        int envSummaryVisibility = 0;
        String monthlyPayText = null;
        int subsidySummaryVisibility = 0;
        boolean tagListNull = false;
        boolean envSummaryEmpty = false;
        String subsidyValueText = null;
        boolean recruitTitleNull = false;
        boolean followEnabled = false;
        int subsidyPerHourVisibility = 0;
        String detailEnvSummary = null;
        int weekPayVisibility = 0;
        Drawable followDrawable = null;
        String subsidyPerHourText = null;
        int famousVisibility = 0;
        android.databinding.ObservableList<BannerItem> banners = null;

        // 0x17f is every input bit except 0x80, so a pass triggered only by the follow button's
        // text skips all model reads.
        if ((dirtyFlags & 0x17fL) != 0) {
            // 0x149 is pictures, view model, click listener or everything. The listener bit is
            // included because the carousel bound at the end needs the list whenever the listener
            // changes.
            if ((dirtyFlags & 0x149L) != 0) {
                if (viewModel != null) {
                    envPictures = viewModel.contentImages;
                }
                // Re-registering on each pass keeps slot 0 watching whichever list instance the
                // view model currently holds. A null view model leaves envPictures null, which
                // drops the registration in that slot.
                updateRegistration(0, envPictures);
                // The narrower 0x109 mask drops the click-listener bit, since whether the pictures
                // are empty does not depend on it.
                if ((dirtyFlags & 0x109L) != 0) {
                    if (envPictures != null) {
                        envPicturesEmpty = envPictures.isEmpty();
                    }
                    if ((dirtyFlags & 0x109L) != 0) {
                        if (envPicturesEmpty) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    // An empty picture list hides the page indicator, while a null list counts as
                    // not empty and keeps it visible.
                    envPicturesVisibility = envPicturesEmpty ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                android.databinding.ObservableField<Boolean> viewModelRefreshing = null;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.loading;
                }
                updateRegistration(1, viewModelRefreshing);
                // safeUnbox turns a missing field or a null value into false, so the refresh
                // layout is then told false.
                refreshing = android.databinding.DynamicUtil.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.get() : null);
            }
            // Only the reference is fetched here; the list itself goes to the banner pager at the
            // end, under the same 0x10c mask.
            if ((dirtyFlags & 0x10cL) != 0) {
                if (viewModel != null) {
                    banners = viewModel.topBanners;
                }
                updateRegistration(2, banners);
            }
            // 0x119 covers detail, view model and everything, and also picture changes, because
            // the environment section's visibility needs the env summary whenever the picture list
            // changes.
            if ((dirtyFlags & 0x119L) != 0) {
                android.databinding.ObservableField<RecruitDetailModel> viewModelDetail = null;
                if (viewModel != null) {
                    viewModelDetail = viewModel.detail;
                }
                updateRegistration(4, viewModelDetail);
                if (viewModelDetail != null) {
                    // detail stays null when the field or its value is missing, and that drives
                    // the no-detail state below.
                    detail = viewModelDetail.get();
                }
                // Everything derived purely from the detail model is recomputed only for 0x118
                // (detail, view model or everything), not for a picture change alone.
                if ((dirtyFlags & 0x118L) != 0) {
                    String tattooStr = null;
                    String backgroundStr = null;
                    int subsidyMale = 0;
                    double memberPrice = 0.0;
                    String age = null;
                    String femaleMemberPriceStr = null;
                    String memberPriceStr = null;
                    int subsidyType = 0;
                    int isFollowed = 0;
                    String genderStr = null;
                    int weekPayTag = 0;
                    String maxIncomeStr = null;
                    int famousTag = 0;
                    String minIncomeStr = null;
                    // With no detail, strings stay null, numbers stay 0 and memberPrice stays 0.0,
                    // so each test below sees an empty, null, zero or not-one value.
                    if (detail != null) {
                        famousTag = detail.getFamousTag();
                        weekPayTag = detail.getWeekPayTag();
                        detailWelfareSummary = detail.getWelfareSummary();
                        detailSubsidySummary = detail.getSubsidySummary();
                        detailFactorySummary = detail.getFactorySummary();
                        memberPrice = detail.getMemberPrice();
                        subsidyFemale = detail.getSubsidyFemale();
                        detailRecruitTitle = detail.getRecruitTitle();
                        subsidyMale = detail.getSubsidyMale();
                        subsidyType = detail.getSubsidyType();
                        backgroundStr = detail.getBackgroundStr();
                        detailStationSummary = detail.getStationSummary();
                        detailOtherSummary = detail.getOtherSummary();
                        tattooStr = detail.getTattooStr();
                        genderStr = detail.getGenderStr();
                        isFollowed = detail.getIsFollowed();
                        minIncomeStr = detail.getMinIncomeStr();
                        memberPriceStr = detail.getMemberPriceStr();
                        detailAreaName = detail.getAreaName();
                        detailTagList = detail.getTagList();
                        detailSupplySummary = detail.getSupplySummary();
                        femaleMemberPriceStr = detail.getFemaleMemberPriceStr();
                        maxIncomeStr = detail.getMaxIncomeStr();
                        age = detail.getAge();
                    }
                    boolean detailNull = detail == null;
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (detailNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // A tag counts as on only when it is exactly 1; any other value, including the
                    // 0 from a missing detail, hides the icon.
                    boolean famous = famousTag == 1;
                    boolean weekPay = weekPayTag == 1;
                    boolean welfareSummaryEmpty = TextUtils.isEmpty(detailWelfareSummary);
                    boolean subsidySummaryEmpty = TextUtils.isEmpty(detailSubsidySummary);
                    boolean factorySummaryEmpty = TextUtils.isEmpty(detailFactorySummary);
                    // This is an exact comparison with 0.0. A member price of 0.0 hides the hourly
                    // pay detail line, and any other value shows it.
                    boolean memberPriceZero = memberPrice == 0.0;
                    recruitTitleNull = detailRecruitTitle == null;
                    subsidyMaleZero = subsidyMale == 0;
                    // Texts come from formatted string resources, filled through the target view's
                    // Resources with the raw values; for example, subsidyMale 300 and
                    // subsidyFemale 200 both go into subsidy_value.
                    subsidyValueText = subsidyValue.getResources().getString(R.string.subsidy_value, subsidyMale, subsidyFemale);
                    boolean subsidyTypeIsOne = subsidyType == 1;
                    backgroundText = backgroundValue.getResources().getString(R.string.background, backgroundStr);
                    boolean stationSummaryEmpty = TextUtils.isEmpty(detailStationSummary);
                    boolean otherSummaryEmpty = TextUtils.isEmpty(detailOtherSummary);
                    boolean tattooStrEmpty = TextUtils.isEmpty(tattooStr);
                    tattooText = tattooValue.getResources().getString(R.string.tattoo, tattooStr);
                    genderText = genderValue.getResources().getString(R.string.gender, genderStr);
                    boolean genderStrEmpty = TextUtils.isEmpty(genderStr);
                    // The following state is isFollowed == 1, so values such as 0 or 2 count as
                    // not followed; it picks both the button icon and its label further down.
                    boolean followed = isFollowed == 1;
                    tagListNull = detailTagList == null;
                    supplySummaryEmpty = TextUtils.isEmpty(detailSupplySummary);
                    hourPayDetailText = hourPayDetail.getResources().getString(R.string.hour_pay_detail, memberPriceStr, femaleMemberPriceStr);
                    subsidyPerHourText = subsidyPerHourValue.getResources().getString(R.string.subsidy_per_hour_value, memberPriceStr, subsidyMale, femaleMemberPriceStr, subsidyFemale);
                    // monthlyPay and monthlyPayDetail show the same monthly_pay text, built from
                    // the min and max income strings.
                    monthlyPayText = monthlyPay.getResources().getString(R.string.monthly_pay, minIncomeStr, maxIncomeStr);
                    monthlyPayDetailText = monthlyPayDetail.getResources().getString(R.string.monthly_pay, minIncomeStr, maxIncomeStr);
                    ageText = ageValue.getResources().getString(R.string.age, age);
                    boolean ageEmpty = TextUtils.isEmpty(age);
                    // the switcher shows its second child while no detail is loaded
                    displayedChild = detailNull ? 1 : 0;
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (famous) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (weekPay) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (welfareSummaryEmpty) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (subsidySummaryEmpty) {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (factorySummaryEmpty) {
                                dirtyFlags_1 |= 0x1L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (memberPriceZero) {
                                dirtyFlags |= 0x10000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (recruitTitleNull) {
                                dirtyFlags_1 |= 0x4L;
                        }
                        else {
                                dirtyFlags_1 |= 0x2L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (subsidyMaleZero) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // A subsidyType of 1 shows the single subsidy amount and hides the per-hour
                    // line. Any other type does the reverse; for example, type 2 shows the
                    // subsidy_per_hour_value text.
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (subsidyTypeIsOne) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (stationSummaryEmpty) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (otherSummaryEmpty) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (tattooStrEmpty) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (genderStrEmpty) {
                                dirtyFlags |= 0x100000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (followed) {
                                dirtyFlags |= 0x40000000000000L;
                                dirtyFlags |= 0x400000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000000L;
                                dirtyFlags |= 0x200000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (tagListNull) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (supplySummaryEmpty) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x118L) != 0) {
                        if (ageEmpty) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // Flags meaning present map to VISIBLE and flags meaning empty map to GONE;
                    // GONE also removes the view from the layout.
                    famousVisibility = famous ? View.VISIBLE : View.GONE;
                    weekPayVisibility = weekPay ? View.VISIBLE : View.GONE;
                    welfareVisibility = welfareSummaryEmpty ? View.GONE : View.VISIBLE;
                    subsidySummaryVisibility = subsidySummaryEmpty ? View.GONE : View.VISIBLE;
                    factorySummaryVisibility = factorySummaryEmpty ? View.GONE : View.VISIBLE;
                    hourPayDetailVisibility = memberPriceZero ? View.GONE : View.VISIBLE;
                    subsidyPerHourVisibility = subsidyTypeIsOne ? View.GONE : View.VISIBLE;
                    subsidyValueVisibility = subsidyTypeIsOne ? View.VISIBLE : View.GONE;
                    stationVisibility = stationSummaryEmpty ? View.GONE : View.VISIBLE;
                    otherVisibility = otherSummaryEmpty ? View.GONE : View.VISIBLE;
                    tattooVisibility = tattooStrEmpty ? View.GONE : View.VISIBLE;
                    genderVisibility = genderStrEmpty ? View.GONE : View.VISIBLE;
                    // The icon and label change together. Followed shows ic_following_big with the
                    // following string; otherwise the button shows ic_unfollow_big with
                    // follow_factory.
                    followDrawable = followed ? getDrawableFromResource(followButton, R.drawable.ic_following_big)
                            : getDrawableFromResource(followButton, R.drawable.ic_unfollow_big);
                    if (followed) {
                        followText = followButton.getResources().getString(R.string.following);
                    }
                    else {
                        followText = followButton.getResources().getString(R.string.follow_factory);
                    }
                    ageVisibility = ageEmpty ? View.GONE : View.VISIBLE;
                }
                if (detail != null) {
                    // The env summary is read outside the 0x118 block because the 0x119 check at
                    // the environment layout also runs when only the pictures changed, and it
                    // needs this text then.
                    detailEnvSummary = detail.getEnvSummary();
                }
                envSummaryEmpty = TextUtils.isEmpty(detailEnvSummary);
                if ((dirtyFlags & 0x119L) != 0) {
                    if (envSummaryEmpty) {
                            // 0x100000 records an empty env summary, and later it triggers the
                            // fallback read of the picture list.
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x118L) != 0) {
                    if (envSummaryEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x118L) != 0) {
                    // The summary text view follows only its own text, unlike its enclosing
                    // layout, which also looks at the pictures.
                    envSummaryVisibility = envSummaryEmpty ? View.GONE : View.VISIBLE;
                }
            }
            // 0x128 covers the action-enabled field, the view model and everything.
            if ((dirtyFlags & 0x128L) != 0) {
                android.databinding.ObservableField<Boolean> viewModelFollowEnabled = null;
                if (viewModel != null) {
                    viewModelFollowEnabled = viewModel.actionEnabled;
                }
                updateRegistration(5, viewModelFollowEnabled);
                // A missing field or a null value gives false, which leaves the follow button
                // disabled.
                followEnabled = android.databinding.DynamicUtil.safeUnbox(viewModelFollowEnabled != null ? viewModelFollowEnabled.get() : null);
            }
        }
        boolean followingShown = false;
        // 0x188 adds the follow-text bit to the view-model and everything bits, so this comparison
        // runs again after each text change on the button.
        if ((dirtyFlags & 0x188L) != 0) {
            CharSequence followButtonText = followButton.getText();
            // Compares the text the button shows right now with the following string, and
            // TextUtils.equals handles a null text. This reads the view, not the model, so the
            // chosen listener matches the label currently shown.
            followingShown = TextUtils.equals(followLayout.getResources().getString(R.string.following), followButtonText);
            if ((dirtyFlags & 0x188L) != 0) {
                if (followingShown) {
                        // 0x400000000 marks the unfollow case and 0x200000000 the follow case;
                        // they select which listener object is prepared below.
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // becomes true only when neither the male nor the female subsidy is set
        boolean noSubsidy = false;
        // 0x40000 was set only when subsidyMale is 0, so the female amount is consulted only in
        // that case; otherwise noSubsidy is forced false further down.
        if ((dirtyFlags & 0x40000L) != 0) {
            noSubsidy = subsidyFemale == 0;
        }
        // 0x20000000 is set only for a non-null tag list, and the null check repeats that guard,
        // so isEmpty is never called on null.
        if ((dirtyFlags & 0x20000000L) != 0 && detailTagList != null) {
            tagListEmpty = detailTagList.isEmpty();
        }
        FollowClickListener followClick = null;
        UnfollowClickListener unfollowClick = null;
        // 0x600100000 combines the env-summary-empty bit with the two follow-state bits.
        if ((dirtyFlags & 0x600100000L) != 0) {
            // When the env summary is empty, picture emptiness decides the environment section.
            // The list is therefore read here in case the 0x149 block did not run, for example
            // when only the detail changed.
            if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    envPictures = viewModel.contentImages;
                }
                updateRegistration(0, envPictures);
                if (envPictures != null) {
                    envPicturesEmpty = envPictures.isEmpty();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (envPicturesEmpty) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200000000L) != 0 && viewModel != null) {
                // Creates the follow listener once, then points it at the current view model.
                // setValue returns null for a null model, but the guard already excludes that
                // case.
                followClick = (((mFollowClickListener == null) ? (mFollowClickListener = new FollowClickListener()) : mFollowClickListener)).setValue(viewModel);
            }
            // Same pattern for the unfollow listener, taken only when the button currently shows
            // the following text.
            if ((dirtyFlags & 0x400000000L) != 0 && viewModel != null) {
                unfollowClick = (((mUnfollowClickListener == null) ? (mUnfollowClickListener = new UnfollowClickListener()) : mUnfollowClickListener)).setValue(viewModel);
            }
        }
        // Bit 0x4 of the second word means the recruit title is null, so the factory abbreviation
        // is fetched as a fallback title. For example, a null title with an abbreviation shows the
        // abbreviation, while a non-null title replaces it further down.
        String titleText = (dirtyFlags_1 & 0x4L) != 0 && detail != null ? detail.getFactoryAbbreviate() : null;
        String repayDateSupplyText = null;
        String repayDateText = null;
        // Exactly one of the two supply-summary markers is set on a detail pass, and only the
        // repay string for that marker is built.
        if ((dirtyFlags & 0x1800000000000L) != 0) {
            int detailRepayDate = 0;
            if (detail != null) {
                detailRepayDate = detail.getRepayDate();
            }
            // With an empty supply summary, the text is repay_date_value with the repay day alone.
            repayDateText = (dirtyFlags & 0x1000000000000L) != 0
                    ? repayDate.getResources().getString(R.string.repay_date_value, detailRepayDate) : null;
            // With a non-empty supply summary, the text is repay_date_and_supply_summary_value
            // with both the repay day and the summary.
            repayDateSupplyText = (dirtyFlags & 0x800000000000L) != 0
                    ? repayDate.getResources().getString(R.string.repay_date_and_supply_summary_value, detailRepayDate, detailSupplySummary) : null;
        }
        int tagViewVisibility = 0;
        // Settles the two-step conditions, keeping or overriding each fallback computed above, and
        // does so only when detail data was recomputed.
        if ((dirtyFlags & 0x118L) != 0) {
            // A non-zero male subsidy cancels noSubsidy. For example, male 0 and female 0 keeps it
            // true, while male 0 and female 150 had already made it false.
            if (!subsidyMaleZero) {
                noSubsidy = false;
            }
            // A null tag list counts as empty, so the tag view is hidden for both a null and a
            // zero-length list.
            if (tagListNull) {
                tagListEmpty = true;
            }
            // For example, when a supply summary is present, repayDateText becomes the combined
            // string; when it is absent, the repay-only string from above stays.
            if (!supplySummaryEmpty) {
                repayDateText = repayDateSupplyText;
            }
            if (!recruitTitleNull) {
                titleText = detailRecruitTitle;
            }
            if ((dirtyFlags & 0x118L) != 0) {
                if (noSubsidy) {
                        // 0x4000000000000000 records noSubsidy, and it lets the valid-date lookup
                        // below run only in that case.
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000000L;
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {
                if (tagListEmpty) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            tagViewVisibility = tagListEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            titleText = null;
            noSubsidy = false;
            repayDateText = null;
        }
        int envSummaryLayoutVisibility = 0;
        // envPicturesEmpty is reused here as the combined "nothing to show" flag for the
        // environment section.
        if ((dirtyFlags & 0x119L) != 0) {
            // the environment section is hidden only when it has neither text nor pictures
            if (!envSummaryEmpty) {
                // For example, an empty summary with no pictures leaves the flag true, so the
                // layout is GONE. Any summary text forces it false, so the layout stays VISIBLE
                // even with no pictures.
                envPicturesEmpty = false;
            }
            if ((dirtyFlags & 0x119L) != 0) {
                if (envPicturesEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            envSummaryLayoutVisibility = envPicturesEmpty ? View.GONE : View.VISIBLE;
        }
        // followLayout gets a listener only when the follow state was recomputed: unfollow when
        // the button reads as following, otherwise follow. With no view model, both candidates are
        // null.
        View.OnClickListener followLayoutClick = (dirtyFlags & 0x188L) != 0 ? (followingShown ? unfollowClick : followClick) : null;
        String subsidyValidDate = null;
        boolean subsidyValidDateEmpty = false;
        // The valid date is read only when there is no subsidy at all; otherwise it has no effect
        // on visibility.
        if ((dirtyFlags & 0x4000000000000000L) != 0) {
            if (detail != null) {
                subsidyValidDate = detail.getSubsidyValidDate();
            }
            subsidyValidDateEmpty = TextUtils.isEmpty(subsidyValidDate);
        }
        boolean noSubsidyAndNoValidDate = false;
        if ((dirtyFlags & 0x118L) != 0) {
            // noSubsidyAndNoValidDate is true only when both subsidies are 0 and the valid date is
            // empty or missing.
            if (noSubsidy) {
                noSubsidyAndNoValidDate = subsidyValidDateEmpty;
            }
            else {
                noSubsidyAndNoValidDate = false;
            }
            if ((dirtyFlags & 0x118L) != 0) {
                if (noSubsidyAndNoValidDate) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // 0x4000 marks that combined case. The emptiness check is repeated with the detail's
        // current valid date, falling back to the value read above when detail is null.
        if ((dirtyFlags & 0x4000L) != 0) {
            subsidyValidDateEmpty = TextUtils.isEmpty(detail != null ? detail.getSubsidyValidDate() : subsidyValidDate);
        }
        int subsidyValidVisibility = 0;
        // The emptiness flag is reset unless the combined case holds, so subsidyValidLayout is
        // hidden only when there is no subsidy and no valid date. For example, male 0, female 0
        // and an empty date gives GONE, while male 0 and female 80 gives VISIBLE.
        if ((dirtyFlags & 0x118L) != 0) {
            if (!noSubsidyAndNoValidDate) {
                subsidyValidDateEmpty = false;
            }
            if ((dirtyFlags & 0x118L) != 0) {
                if (subsidyValidDateEmpty) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            subsidyValidVisibility = subsidyValidDateEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x10cL) != 0) {
            // The top banner pager gets the current list, which is null when there is no view
            // model.
            ViewPagerBindingAdapters.setPagerData(this.carouselBanner, banners);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The refresh layout's listener is set from the view model on view-model or full
            // passes.
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, refreshing);
        }
        // All detail-driven texts, visibilities and the follow icon and label are written together
        // here. Setting the follow label can fire the text watcher and queue a further pass.
        if ((dirtyFlags & 0x118L) != 0) {
            this.viewSwitcher.setDisplayedChild(displayedChild);
            this.subsidyValidLayout.setVisibility(subsidyValidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subsidyValue, subsidyValueText);
            this.subsidyValue.setVisibility(subsidyValueVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subsidyPerHourValue, subsidyPerHourText);
            this.subsidyPerHourValue.setVisibility(subsidyPerHourVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subsidySummary, detailSubsidySummary);
            this.subsidySummary.setVisibility(subsidySummaryVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyPay, monthlyPayText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repayDate, repayDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.welfareSummary, detailWelfareSummary);
            this.welfareSummary.setVisibility(welfareVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.envSummary, detailEnvSummary);
            this.envSummary.setVisibility(envSummaryVisibility);
            this.stationLabel.setVisibility(stationVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stationSummary, detailStationSummary);
            this.stationSummary.setVisibility(stationVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageValue, ageText);
            this.ageValue.setVisibility(ageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.genderValue, genderText);
            this.genderValue.setVisibility(genderVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tattooValue, tattooText);
            this.tattooValue.setVisibility(tattooVisibility);
            this.weekPayIcon.setVisibility(weekPayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.backgroundValue, backgroundText);
            this.otherLabel.setVisibility(otherVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.otherSummary, detailOtherSummary);
            this.otherSummary.setVisibility(otherVisibility);
            this.factorySummaryLayout.setVisibility(factorySummaryVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.factorySummary, detailFactorySummary);
            this.famousTagIcon.setVisibility(famousVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.factoryAbbreviation, titleText);
            this.tagView.setVisibility(tagViewVisibility);
            // setTags receives the list even when it is null; the visibility set just above has
            // already hidden the view in that case.
            this.tagView.setTags(detailTagList);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hourPayDetail, hourPayDetailText);
            this.hourPayDetail.setVisibility(hourPayDetailVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyPayDetail, monthlyPayDetailText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaName, detailAreaName);
            // The icon is set before the label; a changed label reaches followButtonTextChanged
            // once the watcher has been attached.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.followButton, followDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followText);
        }
        if ((dirtyFlags & 0x119L) != 0) {
            // Written under 0x119 so that a change in the pictures alone updates the environment
            // layout.
            this.envSummaryLayout.setVisibility(envSummaryLayoutVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The page indicator depends only on the picture list.
            this.indicatorLayout.setVisibility(envPicturesVisibility);
        }
        // Only a full invalidation attaches the fixed click wrappers and the text watcher, since
        // they do not change between passes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.previousButton.setOnClickListener(mPreviousClick);
            this.nextButton.setOnClickListener(mNextClick);
            this.contactLayout.setOnClickListener(mContactLayoutClick);
            this.contact.setOnClickListener(mContactClick);
            // Only the inverse-binding listener is supplied; the three per-stage text callbacks
            // are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.followButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, followButtonTextChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Can set null, which removes any earlier follow or unfollow listener when no view
            // model is present.
            this.followLayout.setOnClickListener(followLayoutClick);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // Enables or disables the follow button itself, while the click listener sits on
            // followLayout.
            this.followButton.setEnabled(followEnabled);
        }
        if ((dirtyFlags & 0x149L) != 0) {
            // The environment picture pager gets both the list and the click listener, so a change
            // in either rebinds it.
            ViewPagerBindingAdapters.setPagerDataWithClick(this.carousel, envPictures, clickListener);
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null; the ids come
        // from the wrappers made in the constructor.
        switch(sourceId) {
            case 1: {
                RecruitDetailViewModel viewModel = mViewModel;
                if((viewModel) != (null)) {
                    // Arrow clicks pass the environment picture pager to the view model's page
                    // handlers.
                    viewModel.onPreviousPage(carousel);
                }
                break;
            }
            case 2: {
                RecruitDetailViewModel viewModel = mViewModel;
                if((viewModel) != (null)) {
                    viewModel.onNextPage(carousel);
                }
                break;
            }
            case 3: {
                RecruitDetailViewModel viewModel = mViewModel;
                if((viewModel) != (null)) {
                    // The contact layout (id 3) asks the view model to load an agent, while the
                    // contact text (id 4) goes to onSignUpClick.
                    viewModel.loadAgent();
                }
                break;
            }
            case 4: {
                RecruitDetailViewModel viewModel = mViewModel;
                if((viewModel) != (null)) {
                    viewModel.onSignUpClick();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Forwards a click to the view model's unfollow handler. The binding keeps one instance and
     * swaps its target through setValue.
     */
    public static class UnfollowClickListener implements android.view.View.OnClickListener{
        private RecruitDetailViewModel value;
        public UnfollowClickListener setValue(RecruitDetailViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller receives no listener at all in that
            // case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null model; the binding hands out this
            // instance only after that.
            this.value.onUnfollowClick(arg0);
        }
    }
    /**
     * Same shape as UnfollowClickListener, but it calls onFollowClick.
     */
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private RecruitDetailViewModel value;
        public FollowClickListener setValue(RecruitDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFollowClick(arg0);
        }
    }
    /**
     * Inflates fragment_recruit_detail with the default binding component.
     */
    public static RecruitDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecruitDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attached or not, and returns
        // the binding created for its root.
        return (RecruitDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.fragment_recruit_detail, root, attachToRoot, bindingComponent);
    }
    public static RecruitDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecruitDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root through the tag check in bind.
        return bind(inflater.inflate(com.alrivel.superemployee.R.layout.fragment_recruit_detail, null, false), bindingComponent);
    }
    public static RecruitDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecruitDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails here, with its tag in the message, before any view
        // lookup happens.
        if (!"layout/fragment_recruit_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecruitDetailBinding(bindingComponent, view);
    }
}
