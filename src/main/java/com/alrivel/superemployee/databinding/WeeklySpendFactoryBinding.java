/*
 * Binds one factory's weekly spend record to a row layout holding a name label, a nested list of
 * weekly salary entries and a total label. Callers get an instance through bind or inflate, which
 * check the root view's layout tag, then hand over the record with setFactoryWeekSpend or
 * setVariable. Each change sets a dirty bit under the instance lock and requests a rebind.
 * executeBindings later takes and clears those bits and writes the record's values into all three
 * views at once. The nested rows use item_weekly_spend, the same layout that
 * WeeklySpendItemBinding inflates.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.RecyclerAdapter;
import com.alrivel.superemployee.mvvm.binding.RecyclerBindingAdapters;
import com.alrivel.superemployee.util.AmountFormatter;
import com.alrivel.superemployee.weekly.model.WeeklySpendDetailModel.FactoryWeekSpend;
import com.alrivel.superemployee.weekly.model.WeeklySpendDetailModel.FactoryWeekSpend.WeekSalaryListBean;

import java.util.List;

public class WeeklySpendFactoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView factoryNameText;
    private final TextView factoryTotalText;
    private FactoryWeekSpend factoryWeekSpend;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 2. Bit 1
     * means a new record was set, bit 2 means a full refresh was asked for, and zero means nothing
     * is pending.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout root;
    private final RecyclerView weekSalaryListView;

    public WeeklySpendFactoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps the layout's four tagged views into slots 0 to 3; the layout has no included
        // layouts or id-only views, hence the two null tables.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Each binding tag is cleared once its view is held in a field.
        this.root.setTag(null);
        this.factoryNameText = (TextView) bindings[1];
        this.factoryNameText.setTag(null);
        this.weekSalaryListView = (RecyclerView) bindings[2];
        this.weekSalaryListView.setTag(null);
        this.factoryTotalText = (TextView) bindings[3];
        this.factoryTotalText.setTag(null);
        setRootTag(root);
        // Makes sure the first frame binds even if no record is ever set, so the labels start from
        // the null-record values.
        invalidateAll();
    }

    public static WeeklySpendFactoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WeeklySpendFactoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_weekly_spend_factory carries this tag; any other view, or
        // one with no tag, ends in the exception below.
        if ("layout/item_weekly_spend_factory_0".equals(view.getTag())) {
            return new WeeklySpendFactoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static WeeklySpendFactoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WeeklySpendFactoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied; bind then runs the
        // tag check.
        return bind(inflater.inflate(R.layout.item_weekly_spend_factory, null, false), bindingComponent);
    }

    public static WeeklySpendFactoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WeeklySpendFactoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WeeklySpendFactoryBinding) DataBindingUtil.inflate(inflater, R.layout.item_weekly_spend_factory, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 1 is folded into this refresh; both
            // bits lead to the same work in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 4 is the only variable this layout accepts; any other id returns false so the
            // caller knows nothing was applied.
            case 4:
                setFactoryWeekSpend((FactoryWeekSpend) variable);
                return true;
            default:
                return false;
        }
    }

    public void setFactoryWeekSpend(FactoryWeekSpend factoryWeekSpend) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.factoryWeekSpend = factoryWeekSpend;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public FactoryWeekSpend getFactoryWeekSpend() {
        return this.factoryWeekSpend;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change can ever require a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        int factoryTotalAmount = 0;
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a set arriving after this point
            // marks them again and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FactoryWeekSpend factoryWeekSpend = this.factoryWeekSpend;
        String factoryName = null;
        List<WeekSalaryListBean> weekSalaryList = null;
        String factoryTotalAmountConvertString = null;
        // Mask 3 covers both bits: flags 1 gives 1 & 3 = 1 and flags 2 gives 2 & 3 = 2, so either
        // path recomputes everything.
        if ((3 & dirtyFlags) != 0) {
            if (factoryWeekSpend != null) {
                weekSalaryList = factoryWeekSpend.getWeekSalaryList();
                factoryTotalAmount = factoryWeekSpend.getFactoryTotalAmount();
                factoryName = factoryWeekSpend.getFactoryName();
            }
            // With a null record the total stays 0, so the label still shows the rmb_symbol string
            // followed by AmountFormatter's output for 0 with 2, while the name and list stay
            // null.
            factoryTotalAmountConvertString = this.factoryTotalText.getResources().getString(R.string.rmb_symbol) + AmountFormatter.format(factoryTotalAmount, 2);
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.factoryNameText, factoryName);
            // No empty view, click listener or extra ids are passed; each salary entry is laid out
            // with item_weekly_spend.
            RecyclerBindingAdapters.bindRecyclerData(this.weekSalaryListView, weekSalaryList, R.layout.item_weekly_spend, (View) null,
                    (RecyclerAdapter.OnItemClickListener) null, (int[]) null);
            TextViewBindingAdapter.setText(this.factoryTotalText, factoryTotalAmountConvertString);
        }
    }
}
