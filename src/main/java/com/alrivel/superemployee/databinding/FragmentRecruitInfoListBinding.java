/*
 * Keeps the recruit list screen in step with a RecruitInfoListViewModel and a separate View
 * variable. recruitInfos fills a RecyclerView and toggles an empty-text label. refreshing,
 * loadingMore and noMoreData drive a SmartRefreshLayout, and clicks on two images call back into
 * the view model. Setters and observable callbacks only set change bits and request a rebind;
 * executeBindings takes and clears them and touches only the views whose masks they hit. The click
 * listeners are made once in the constructor and look up the current view model only when a click
 * arrives, so they survive a change of view model.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.ObservableArrayList;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.BR;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.RecyclerBindingAdapters;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.recruit.RecruitInfoListViewModel;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;

/**
 * Binds a RecruitInfoListViewModel and a View to the recruit list layout. Bits: 0x1 is loadingMore
 * (local id 0), 0x2 is noMoreData (local id 1), 0x4 is recruitInfos (local id 2) and 0x8 is
 * refreshing (local id 3). 0x10 means the view model changed, 0x20 means the view changed, and 0x40
 * means a full rebind.
 */
public class FragmentRecruitInfoListBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * mCallback4 goes on backImage and mCallback5 on filterImage during a full rebind.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout mboundView1;
    public final ImageView backImage;
    public final RecyclerView recruitList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView emptyText;
    private final ImageView filterImage;
    /**
     * Not observable, so it is never registered. Setting it only raises bit 0x20.
     */
    private View view;
    private RecruitInfoListViewModel viewModel;
    /**
     * Every bit set until invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1L;

    public FragmentRecruitInfoListBinding(DataBindingComponent bindingComponent, View root) {
        // Five local ids, 0 to 4, match the five onChange methods; mapBindings gathers six tagged
        // views.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.backImage = (ImageView) bindings[4];
        this.backImage.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.filterImage = (ImageView) bindings[5];
        this.filterImage.setTag(null);
        this.recruitList = (RecyclerView) bindings[2];
        this.recruitList.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the source ids that _internalCallbackOnClick() switches on: 1 runs onViewMoreClick, and 2
        // runs loadAgent.
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // The callbacks exist before this first full rebind, which is the pass that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is in every mask, so this redoes every view update.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the View variable and id 7 the view model; any other id returns false.
            case 2:
                setView((View) variable);
                break;
            case 7:
                setViewModel((RecruitInfoListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setView(View view) {
        this.view = view;
        synchronized (this) {
            // 0x20 appears only in mask 0x74, so a new view rebinds just the recycler, which
            // receives it.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public View getView() {
        return view;
    }

    public void setViewModel(RecruitInfoListViewModel viewModel) {
        // Local id 4 routes view model notifications to onChangeViewModel and bit 0x10.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every mask except the click mask 0x40. The click listeners do not need
            // it, since they read the view model at click time.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public RecruitInfoListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration; unknown ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeNoMoreData((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeList((ObservableArrayList<RecruitInfoModel.RecruitInfo>) object, fieldId);
            case 3:
                return onChangeRefreshing((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModel((RecruitInfoListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ObservableField<Boolean> loading, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-value change, sets the bit; other field ids are ignored.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoMoreData(ObservableField<Boolean> noMoreData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeList(ObservableArrayList<RecruitInfoModel.RecruitInfo> list, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRefreshing(ObservableField<Boolean> refreshing, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(RecruitInfoListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass triggers a
            // later one instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int emptyVisibleViewGONE = 0;
        android.view.View view = this.view;
        boolean refreshingBoolean = false;
        boolean loadingMoreBoolean = false;
        boolean booleanNoMoreData = false;
        ObservableArrayList<RecruitInfoModel.RecruitInfo> recruitInfos = null;
        boolean recruitInfosEmpty = false;
        ObservableField<Boolean> noMoreData = null;
        ObservableField<Boolean> refreshing = null;
        RecruitInfoListViewModel viewModel = this.viewModel;
        ObservableField<Boolean> loadingMore = null;
        Boolean refreshingGet = null;

        // 0x7f is any of the seven bits, from 0x1 to 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x53 is full rebind, view model, loadingMore or noMoreData. Both fields are read
            // together because setLoadingMore needs both values.
            if ((dirtyFlags & 0x53L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noMoreData
                    noMoreData = viewModel.noMoreData;
                    // read viewModel.loadingMore
                    loadingMore = viewModel.loadingMore;
                }
                // Local id 0 leads to onChangeLoading (bit 0x1) and id 1 to onChangeNoMoreData
                // (bit 0x2). Both bits are in 0x53.
                updateRegistration(0, loadingMore);
                updateRegistration(1, noMoreData);


                // A null field or value unboxes to false.
                if (loadingMore != null) {
                    // read safeUnbox(viewModel.loadingMore.get())
                    loadingMoreBoolean = DynamicUtil.safeUnbox(loadingMore.get());
                }
                if (noMoreData != null) {
                    // read safeUnbox(viewModel.noMoreData.get())
                    booleanNoMoreData = DynamicUtil.safeUnbox(noMoreData.get());
                }
            }
            // 0x74 includes the view bit 0x20, so the list is reread for the recycler even when
            // only the view changed.
            if ((dirtyFlags & 0x74L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recruitInfos
                    recruitInfos = viewModel.recruitInfos;
                }
                updateRegistration(2, recruitInfos);
            }
            // 0x54 is a subset of 0x74, so recruitInfos was already read above. A null list counts
            // as not empty and hides the label; an empty list shows it.
            if ((dirtyFlags & 0x54L) != 0) {

                if (recruitInfos != null) {
                    // read viewModel.recruitInfos.isEmpty()
                    recruitInfosEmpty = recruitInfos.isEmpty();
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    if (recruitInfosEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.recruitInfos.isEmpty() ? View.VISIBLE : View.GONE
                emptyVisibleViewGONE = recruitInfosEmpty ? View.VISIBLE : View.GONE;
            }
            // 0x58 = 0x40 | 0x10 | 0x8. Local id 3 leads to onChangeRefreshing, which sets 0x8.
            if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    refreshing = viewModel.refreshing;
                }
                updateRegistration(3, refreshing);


                // A null field or a null value ends up false after safeUnbox.
                if (refreshing != null) {
                    // read viewModel.refreshing.get()
                    refreshingGet = refreshing.get();
                }
                // read safeUnbox(viewModel.refreshing.get())
                refreshingBoolean = DynamicUtil.safeUnbox(refreshingGet);
            }
        }
        // Only a full rebind attaches the click listeners; nothing later replaces them.
        if ((dirtyFlags & 0x40L) != 0) {


            this.backImage.setOnClickListener(mCallback4);


            this.filterImage.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x74L) != 0) {



            // The list, the view and the view model go to the adapter, with item_recruit_info as
            // the row layout.
            RecyclerBindingAdapters.bindRecyclerData(this.recruitList, recruitInfos, R.layout.item_recruit_info, view, viewModel, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {



            // The view model is the refresh and load-more listener, reset on a new view model or
            // full rebind.
            SmartRefreshBindingAdapters.setOnRefreshLoadMoreListener(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x58L) != 0) {



            SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, refreshingBoolean);
        }
        if ((dirtyFlags & 0x53L) != 0) {



            // The loading flag and the no-more-data flag are passed together in one call.
            SmartRefreshBindingAdapters.setLoadingMore(this.refreshLayout, loadingMoreBoolean, booleanNoMoreData);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // read viewModel.recruitInfos.isEmpty() ? View.VISIBLE : View.GONE
            emptyVisibleViewGONE = recruitInfosEmpty ? View.VISIBLE : View.GONE;

            // VISIBLE only for a non-null empty list, otherwise GONE.
            this.emptyText.setVisibility(emptyVisibleViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids come from the constructor: 1 for the back image, 2 for the filter image.
        // Other ids do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                RecruitInfoListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewMoreClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RecruitInfoListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Filter image click.
                    viewModel.loadAgent();
                }
                break;
            }
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static FragmentRecruitInfoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitInfoListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRecruitInfoListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_recruit_info_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecruitInfoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitInfoListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly.
        return bind(inflater.inflate(R.layout.fragment_recruit_info_list, null, false), bindingComponent);
    }

    public static FragmentRecruitInfoListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitInfoListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_recruit_info_list lacks this tag and makes bind
        // throw.
        if (!"layout/fragment_recruit_info_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecruitInfoListBinding(bindingComponent, view);
    }
}
