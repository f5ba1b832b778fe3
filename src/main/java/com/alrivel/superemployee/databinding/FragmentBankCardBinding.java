/*
 * Binds a bank card screen's three views to a BankCardViewModel. The model's card list feeds the
 * RecyclerView, its loading flag drives the pull-to-refresh spinner, and a click on the content
 * layout calls onAddCardClick. Setters and observable callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views tied to them. Bit 1 is the card list, 2 the loading field, 4 the view
 * model itself and 8 a full invalidation, so a fresh binding (flags 8) refreshes every view once.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.RecyclerBindingAdapters;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.profile.BankCardViewModel;
import com.alrivel.superemployee.profile.model.BankCardListModel;

public class FragmentBankCardBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView recyclerView;
    private BankCardViewModel viewModel;
    /**
     * Pending-change bits. They are read and written only inside synchronized(this), so a bit set
     * from a callback is not lost while executeBindings reads and resets the word.
     */
    private long mDirtyFlags = -1;
    private final SmartRefreshLayout refreshLayout;
    private final RelativeLayout contentLayout;
    private final View.OnClickListener callback;

    public FragmentBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: card list 0, loading field 1 and view model 2.
        // updateRegistration and onFieldChange use these same indexes.
        super(bindingComponent, root, 3);
        // The layout has three bound views. The casts below depend on index 0 being the
        // SmartRefreshLayout, 1 the RecyclerView and 2 the RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives. There is only one click source
        // here, so that method ignores the id.
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 is part of every mask tested in executeBindings
            // (15, 13, 14, 12 and 8), so it alone makes every view update.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is flagged that executeBindings has not yet cleared.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the viewModel variable. Returning false for any other id tells the caller the
        // variable was not taken.
        switch (variableId) {
            case 7:
                setViewModel((BankCardViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(BankCardViewModel ViewModel) {
        // Watches the model itself in slot 2, so its own change notifications reach
        // onChangeViewModel and set bit 4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public BankCardViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBankCards((android.databinding.ObservableArrayList) object, fieldId);
            case 1:
                return onChangeViewModelLoading((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((BankCardViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBankCards(android.databinding.ObservableArrayList<BankCardListModel.BankCard> viewModelBankCards, int fieldId) {
        // Only field id 0 marks the list dirty. Any other id returns false and causes no rebind.
        // The loading and model handlers below follow the same rule for bits 2 and 4.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> viewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(BankCardViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        android.databinding.ObservableArrayList<BankCardListModel.BankCard> viewModelBankCards = null;
        boolean viewModelLoadingBoolean = false;
        // Copying and clearing in one locked step means a change flagged during this pass sets a
        // fresh bit and causes another pass, instead of being wiped unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BankCardViewModel viewModel = this.viewModel;
        // Each bit of dirtyFlags marks a variable or observable that changed since the last binding.
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is list 1 + model 4 + full 8, so the list is re-read when either the list or
            // the model changes. With a null model, slot 0 is re-registered with null.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelBankCards = viewModel.bankCards;
                }
                updateRegistration(0, viewModelBankCards);
            }
            // Mask 14 is loading 2 + model 4 + full 8. safeUnbox turns a null field or a null
            // value into false, so having no model stops the spinner.
            if ((dirtyFlags & 14) != 0) {
                ObservableField<Boolean> viewModelLoading = viewModel != null ? viewModel.loading : null;
                updateRegistration(1, viewModelLoading);
                viewModelLoadingBoolean = DynamicUtil.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
            }
        }
        // Mask 12: only a new model or a full rebind re-attaches the refresh listener, because
        // list or loading changes do not alter it.
        if ((dirtyFlags & 12) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 14) != 0) {
            SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, viewModelLoadingBoolean);
        }
        // Bit 8 comes only from invalidateAll, so the click listener is attached on the first
        // binding and after later full invalidations.
        if ((dirtyFlags & 8) != 0) {
            this.contentLayout.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 13) != 0) {
            // Shares mask 13 with the list read above, so the adapter gets the current list (null
            // when there is no model), the item_bank_card layout and the model.
            RecyclerBindingAdapters.bindRecyclerData(this.recyclerView, viewModelBankCards, R.layout.item_bank_card, (View) null, viewModel, (int[]) null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so a click before any model is set does nothing.
        BankCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAddCardClick();
        }
    }

    /**
     * This overload and the other inflate and bind overloads without a component fall back to the
     * default DataBindingComponent.
     */
    public static FragmentBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentBankCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bank_card, root, attachToRoot, bindingComponent);
    }

    public static FragmentBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check applies to this
        // path.
        return bind(inflater.inflate(R.layout.fragment_bank_card, null, false), bindingComponent);
    }

    public static FragmentBankCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag. Any other view, including one with a
        // null tag, throws.
        if ("layout/fragment_bank_card_0".equals(view.getTag())) {
            return new FragmentBankCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
