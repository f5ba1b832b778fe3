/*
 * Binds one monthly pay row: a ConstraintLayout root with a month label, an amount label and a
 * right-arrow image. setSalaryBarMonth or setVariable stores the month entry, flags it dirty and
 * requests a rebind. executeBindings then reads the month text and the actual wages and writes
 * both labels. The arrow is only looked up and never receives a value.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.main.model.SalaryModel;

public class ItemPaySheedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow is found by its id and placed in slot 3; it gets no bound value, and the
        // constructor leaves its tag as it is.
        sViewsWithIds.put(R.id.iv_right_arrow, 3);
    }
    // views
    public final ConstraintLayout root;
    public final android.widget.ImageView arrowRight;
    public final android.widget.TextView monthText;
    public final android.widget.TextView amountText;
    // variables
    private SalaryModel.Salary.SalaryBarMonthListBean salaryBarMonth;

    public ItemPaySheedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, 1 the month label, 2 the amount label and 3 the arrow.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.arrowRight = (android.widget.ImageView) bindings[3];
        this.monthText = (android.widget.TextView) bindings[1];
        this.monthText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough, because 0x2 already passes the 0x3 checks in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            switch(variableId) {
        
            // 4 is the id for the month entry; other ids return false and change nothing.
            case 4 :
                setSalaryBarMonth((com.alrivel.superemployee.main.model.SalaryModel.Salary.SalaryBarMonthListBean) variable);
                return true;
        }
        return false;
    }

    public void setSalaryBarMonth(SalaryModel.Salary.SalaryBarMonthListBean salaryBarMonth) {
        this.salaryBarMonth = salaryBarMonth;
        synchronized(this) {
            // Set under the lock, so it cannot slip between executeBindings reading the flags and
            // clearing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public SalaryModel.Salary.SalaryBarMonthListBean getSalaryBarMonth() {
        return this.salaryBarMonth;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear together; a later setter call raises the flag again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String monthTextJavaLangStringSalaryBarMonthSalaryBarMonthListMonthFormat = null;
        java.lang.String amountTextJavaLangObjectSalaryBarMonthSalaryBarMonthListActualWages = null;
        com.alrivel.superemployee.main.model.SalaryModel.Salary.SalaryBarMonthListBean salaryBarMonth = this.salaryBarMonth;
        // Starts at 0, so with a null entry the amount label still reads as the currency symbol
        // followed by 0.0.
        double salaryBarMonthSalaryBarMonthListActualWages = 0;

        // The amount is joined as a raw double, so 2500.5 prints as 2500.5 and 3000 as 3000.0;
        // nothing here rounds or groups digits.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no entry both reads are skipped, leaving the month null and the wages 0.
                if (salaryBarMonth != null) {
                    // read salaryBarMonth.monthFormat
                    monthTextJavaLangStringSalaryBarMonthSalaryBarMonthListMonthFormat = salaryBarMonth.getMonthFormat();
                    // read salaryBarMonth.actualWages
                    salaryBarMonthSalaryBarMonthListActualWages = salaryBarMonth.getActualWages();
                }

                // read @{@string/rmb_symbol + salaryBarMonth.actualWages}

                amountTextJavaLangObjectSalaryBarMonthSalaryBarMonthListActualWages = (amountText.getResources().getString(R.string.rmb_symbol) + salaryBarMonthSalaryBarMonthListActualWages);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null month string goes straight to the TextView, which shows it as empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, monthTextJavaLangStringSalaryBarMonthSalaryBarMonthListMonthFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextJavaLangObjectSalaryBarMonthSalaryBarMonthListActualWages);
        }
    }
    // dirty flag: 0x1L = salaryBarMonth changed, 0x2L = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a DataBindingComponent use the default one held by DataBindingUtil.
     */
    public static ItemPaySheedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPaySheedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPaySheedBinding>inflate(inflater, R.layout.item_pay_sheed, root, attachToRoot, bindingComponent);
    }
    public static ItemPaySheedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPaySheedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root and binds it through bind.
        return bind(inflater.inflate(R.layout.item_pay_sheed, null, false), bindingComponent);
    }
    public static ItemPaySheedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPaySheedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/item_pay_sheed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPaySheedBinding(bindingComponent, view);
    }
}
