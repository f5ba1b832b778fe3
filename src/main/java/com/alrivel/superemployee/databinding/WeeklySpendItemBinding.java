/*
 * Binds one weekly salary entry to a row showing its distribution date and its salary amount. bind
 * or inflate first checks the layout tag. setWeekSalaryListBean or setVariable with id 4 then
 * stores the entry and sets a dirty bit under the instance lock. executeBindings takes and clears
 * the bits and writes both labels in one pass.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.weekly.model.WeeklySpendDetailModel.FactoryWeekSpend.WeekSalaryListBean;

public class WeeklySpendItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView dateText;
    /**
     * Starts with all bits set, but the constructor's invalidateAll sets it to 2. Bit 1 marks a
     * new entry, bit 2 a full refresh, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1;
    private WeekSalaryListBean weekSalaryListBean;
    private final LinearLayout root;
    /**
     * Public, unlike the other views, so holders of the binding can reach the salary label
     * directly.
     */
    public final TextView salaryText;

    public WeeklySpendItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views are mapped: the root row at slot 0, the date at 1 and the salary at
        // 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.salaryText = (TextView) bindings[2];
        this.salaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static WeeklySpendItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WeeklySpendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views inflated from item_weekly_spend carry this tag; anything else throws below.
        if ("layout/item_weekly_spend_0".equals(view.getTag())) {
            return new WeeklySpendItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static WeeklySpendItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WeeklySpendItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_weekly_spend, null, false), bindingComponent);
    }

    public static WeeklySpendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WeeklySpendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WeeklySpendItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_weekly_spend, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; executeBindings treats bit 1 and bit 2 alike, so
            // nothing is lost.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any id other than 4 returns false and leaves the stored entry unchanged.
            case 4:
                setWeekSalaryListBean((WeekSalaryListBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setWeekSalaryListBean(WeekSalaryListBean weekSalaryListBean) {
        this.weekSalaryListBean = weekSalaryListBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public WeekSalaryListBean getWeekSalaryListBean() {
        return this.weekSalaryListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one locked step means a later set marks the flags again and
            // gets another pass.
            this.mDirtyFlags = 0;
        }
        String distributeDate = null;
        WeekSalaryListBean weekSalaryListBean = this.weekSalaryListBean;
        int weekSalary = 0;
        String weekSalaryString = null;
        if ((3 & dirtyFlags) != 0) {
            if (weekSalaryListBean != null) {
                distributeDate = weekSalaryListBean.getDistributeDate();
                weekSalary = weekSalaryListBean.getWeekSalary();
            }
            // The salary is an int shown as plain digits with no symbol or formatting: 1500
            // becomes "1500". A null entry gives "0" here and leaves the date label null.
            weekSalaryString = String.valueOf(weekSalary);
        }
        // Either bit (1 & 3 = 1, 2 & 3 = 2) rewrites both labels together.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dateText, distributeDate);
            TextViewBindingAdapter.setText(this.salaryText, weekSalaryString);
        }
    }
}
