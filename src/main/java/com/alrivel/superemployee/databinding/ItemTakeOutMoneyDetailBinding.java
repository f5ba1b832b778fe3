/*
 * Binds one salary-withdraw record to a list row of four text views. The constructor maps the
 * inflated views and calls invalidateAll, so a first pass is queued at once. setSalaryWithdraw
 * stores the record and ORs in its dirty bit. executeBindings then takes the dirty bits under the
 * lock, formats the balance and signed amount with AmountFormatter, and writes all four views
 * together. The dirty flags are the only state shared between the setters and the binding pass,
 * and the object's own monitor guards them.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.profile.model.SalaryWithdrawListModel;
import com.alrivel.superemployee.util.AmountFormatter;

/**
 * Binding for item_take_out_money_detail: shows one SalaryWithdraw record as balance, date, signed
 * amount and narrative. Flag bit 1 means the record was set and bit 2 means everything was
 * invalidated. Either bit triggers a full rebind.
 */
public class ItemTakeOutMoneyDetailBinding extends ViewDataBinding {

    /**
     * Null here tells mapBindings there are no included layouts and no id-only views to look up
     * beyond the tagged ones.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView amountText;
    public final TextView balanceText;
    public final TextView dateText;
    public final TextView narrativeText;
    /**
     * Starts with every bit set, so the first pass writes all views even before a record is set.
     */
    private long mDirtyFlags = -1;
    private SalaryWithdrawListModel.SalaryWithdraw salaryWithdraw;
    public final ConstraintLayout root;

    public ItemTakeOutMoneyDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 is the root and 1 to 4 are the text views. The casts below depend on
        // that order in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (ConstraintLayout) bindings[0];
        // Each view's binding tag is cleared once it has been mapped. setRootTag then stores this
        // binding on the root view.
        this.root.setTag(null);
        this.balanceText = (TextView) bindings[4];
        this.balanceText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.narrativeText = (TextView) bindings[1];
        this.narrativeText.setTag(null);
        setRootTag(root);
        // Queues the first pass. With no record set yet, that pass writes a null date and
        // narrative and zero amounts.
        invalidateAll();
    }

    public static ItemTakeOutMoneyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTakeOutMoneyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Any other view, including an
        // untagged one, throws.
        if ("layout/item_take_out_money_detail_0".equals(view.getTag())) {
            return new ItemTakeOutMoneyDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ItemTakeOutMoneyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTakeOutMoneyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. The view still has to pass the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.item_take_out_money_detail, null, false), bindingComponent);
    }

    public static ItemTakeOutMoneyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTakeOutMoneyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout, and the cast assumes it is this
        // one.
        return (ItemTakeOutMoneyDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_take_out_money_detail, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. Bit 2 alone still passes the mask of 3 in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 and the 2 from invalidateAll,
            // until executeBindings clears them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 4 is the only one handled. Any other id returns false and changes
            // nothing.
            case 4:
                setSalaryWithdraw((SalaryWithdrawListModel.SalaryWithdraw) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Example: after the constructor the flags are 2. This ORs in 1 to give 3, and the next
     * executeBindings reads 3, clears the field to 0 and rebinds all four views. Only the
     * reference is stored, so later edits inside the same record object are not shown until this
     * is called again.
     */
    public void setSalaryWithdraw(SalaryWithdrawListModel.SalaryWithdraw salaryWithdraw) {
        this.salaryWithdraw = salaryWithdraw;
        synchronized (this) {
            // The OR keeps any pending invalidate-all bit.
            this.mDirtyFlags |= 1;
        }
        // Tells property listeners that variable 4 changed before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public SalaryWithdrawListModel.SalaryWithdraw getSalaryWithdraw() {
        return this.salaryWithdraw;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the record never marks the
        // binding dirty by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock. A setter that runs during binding then
            // re-marks them and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        double transactionAmount = 0.0;
        String incomeExpensesType = null;
        // The record is read into a local once, so one pass never mixes values from two records. A
        // record swapped in during the pass sets bit 1 again and queues another pass.
        SalaryWithdrawListModel.SalaryWithdraw salaryWithdraw = this.salaryWithdraw;
        String withdrawDate = null;
        String narrative = null;
        String balanceString = null;
        String amountString = null;
        if ((3 & dirtyFlags) != 0) {
            double availableBalance = 0.0;
            // A null record leaves the date and narrative null and both amounts at 0.0, so an
            // empty row still formats zero amounts.
            if (salaryWithdraw != null) {
                availableBalance = salaryWithdraw.getAvailableBalance();
                withdrawDate = salaryWithdraw.getWithdrawDate();
                narrative = salaryWithdraw.getNarrative();
                incomeExpensesType = salaryWithdraw.getIncomeExpensesType();
                transactionAmount = salaryWithdraw.getTransactionAmount();
            }
            String availableBalanceString = AmountFormatter.format(availableBalance, 2);
            // type "C" is shown with a plus sign, any other with a minus sign
            boolean isIncome = "C".equalsIgnoreCase(incomeExpensesType);
            String transactionAmountString = AmountFormatter.format(transactionAmount, 2);
            // record which sign branch was taken
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags |= isIncome ? 8 : 4;
            }
            // The balance uses a fixed character, while the amount below takes its symbol from
            // R.string.rmb_symbol. For example, type "C" with amount 12.5 gives "+", the resource
            // symbol, a space, and then 12.5 formatted to two places.
            balanceString = "\uffe5" + availableBalanceString;
            // The symbol is looked up from amountText's resources on every pass, so it follows the
            // current configuration's strings.
            amountString = (isIncome ? "+" : "-") + this.amountText.getResources().getString(R.string.rmb_symbol) + " " + transactionAmountString;
        }
        // This uses the same mask as above, so views are written only in a pass where their values
        // were just computed. A pass with no dirty bits writes nothing.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, balanceString);
            TextViewBindingAdapter.setText(this.dateText, withdrawDate);
            TextViewBindingAdapter.setText(this.amountText, amountString);
            TextViewBindingAdapter.setText(this.narrativeText, narrative);
        }
    }
}
