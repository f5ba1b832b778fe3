/*
 * Binds a salary detail card for one SalaryBar: factory name, hours, hourly wage, totals and a set
 * of deduction rows, each a ConstraintLayout with an amount text. setSalaryBar or setVariable
 * stores the bar, marks it dirty and requests a rebind. executeBindings reads every amount once,
 * formats each one with AmountFormatter, and hides a deduction row when its amount is zero; the
 * otherActual row is also hidden when negative. A divider is shown unless a chain of zero checks
 * finds the listed deductions all zero. Every text and visibility write happens together at the
 * end, and the dirty flags are the only state shared with the setters.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.profile.model.SalaryDetailModel;
import com.alrivel.superemployee.util.AmountFormatter;

public class ItemPaySheedDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout leftColumn;
    private final android.widget.LinearLayout rightColumn;
    private final android.widget.TextView zzxDeductionText;
    private final android.support.constraint.ConstraintLayout lateAndOutLayout;
    private final android.widget.TextView lateAndOutText;
    private final android.support.constraint.ConstraintLayout absenteeismLayout;
    private final android.widget.TextView absenteeismText;
    private final android.support.constraint.ConstraintLayout borrowLayout;
    private final android.widget.TextView borrowText;
    private final android.support.constraint.ConstraintLayout socialSecurityLayout;
    private final android.widget.TextView socialSecurityText;
    private final android.support.constraint.ConstraintLayout otherActualLayout;
    private final android.widget.TextView factoryNameText;
    private final android.widget.TextView otherActualText;
    /**
     * Its visibility comes from the combined deduction check in executeBindings, not from any
     * single amount.
     */
    private final android.view.View divider;
    private final android.widget.TextView totalWithholdText;
    private final android.widget.TextView actualWagesText;
    private final android.widget.TextView additionalTotalText;
    private final android.widget.TextView wagesShouldText;
    private final android.widget.LinearLayout amountLayout;
    private final android.support.constraint.ConstraintLayout zzxDeductionLayout;
    /**
     * The only two public views; callers reach every other view only through what executeBindings
     * writes.
     */
    public final android.widget.TextView hoursWagesText;
    public final android.widget.TextView hoursText;
    // variables
    private SalaryDetailModel.SalaryBar salaryBar;

    public ItemPaySheedDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots: 0 is the root column, 1 the right column, 2 the factory name, 3 actual wages,
        // 4 hours, 5 hourly wage, 6 additional total, 7 wages-should and 8 the amount layout.
        // Slots 9 to 20 hold the deduction rows as layout-then-text pairs, starting with
        // zzxDeduction, and are followed by 21 the divider and 22 the total withheld.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.leftColumn = (android.widget.LinearLayout) bindings[0];
        this.leftColumn.setTag(null);
        this.rightColumn = (android.widget.LinearLayout) bindings[1];
        this.rightColumn.setTag(null);
        this.zzxDeductionText = (android.widget.TextView) bindings[10];
        this.zzxDeductionText.setTag(null);
        this.lateAndOutLayout = (android.support.constraint.ConstraintLayout) bindings[11];
        this.lateAndOutLayout.setTag(null);
        this.lateAndOutText = (android.widget.TextView) bindings[12];
        this.lateAndOutText.setTag(null);
        this.absenteeismLayout = (android.support.constraint.ConstraintLayout) bindings[13];
        this.absenteeismLayout.setTag(null);
        this.absenteeismText = (android.widget.TextView) bindings[14];
        this.absenteeismText.setTag(null);
        this.borrowLayout = (android.support.constraint.ConstraintLayout) bindings[15];
        this.borrowLayout.setTag(null);
        this.borrowText = (android.widget.TextView) bindings[16];
        this.borrowText.setTag(null);
        this.socialSecurityLayout = (android.support.constraint.ConstraintLayout) bindings[17];
        this.socialSecurityLayout.setTag(null);
        this.socialSecurityText = (android.widget.TextView) bindings[18];
        this.socialSecurityText.setTag(null);
        this.otherActualLayout = (android.support.constraint.ConstraintLayout) bindings[19];
        this.otherActualLayout.setTag(null);
        this.factoryNameText = (android.widget.TextView) bindings[2];
        this.factoryNameText.setTag(null);
        this.otherActualText = (android.widget.TextView) bindings[20];
        this.otherActualText.setTag(null);
        this.divider = (android.view.View) bindings[21];
        this.divider.setTag(null);
        this.totalWithholdText = (android.widget.TextView) bindings[22];
        this.totalWithholdText.setTag(null);
        this.actualWagesText = (android.widget.TextView) bindings[3];
        this.actualWagesText.setTag(null);
        this.additionalTotalText = (android.widget.TextView) bindings[6];
        this.additionalTotalText.setTag(null);
        this.wagesShouldText = (android.widget.TextView) bindings[7];
        this.wagesShouldText.setTag(null);
        this.amountLayout = (android.widget.LinearLayout) bindings[8];
        this.amountLayout.setTag(null);
        this.zzxDeductionLayout = (android.support.constraint.ConstraintLayout) bindings[9];
        this.zzxDeductionLayout.setTag(null);
        this.hoursWagesText = (android.widget.TextView) bindings[5];
        this.hoursWagesText.setTag(null);
        this.hoursText = (android.widget.TextView) bindings[4];
        this.hoursText.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, because the rebind it schedules writes to all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough, because 0x2 alone passes every 0x3 check in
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
        
            // 4 is the id for the SalaryBar; other ids return false and leave the field unchanged.
            case 4 :
                setSalaryBar((com.alrivel.superemployee.profile.model.SalaryDetailModel.SalaryBar) variable);
                return true;
        }
        return false;
    }

    public void setSalaryBar(SalaryDetailModel.SalaryBar salaryBar) {
        this.salaryBar = salaryBar;
        synchronized(this) {
            // Set under the lock, so it cannot fall between executeBindings reading the flags and
            // clearing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public SalaryDetailModel.SalaryBar getSalaryBar() {
        return this.salaryBar;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one step; a setter call after this raises the flag again and gets
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrivel.superemployee.profile.model.SalaryDetailModel.SalaryBar salaryBar = this.salaryBar;
        double salaryBarAbsenteeismExpenses = 0;
        double salaryBarOtherActual = 0;
        double salaryBarSocialSecurity = 0;
        double salaryBarWagesShould = 0;
        java.lang.String salaryBarFactoryName = null;
        double salaryBarAdditionaTotal = 0;
        // Hours are an int, so they print with no decimal part; 8 hours becomes 8 followed by the
        // hour string, while money amounts go through AmountFormatter.
        int salaryBarNormalSttendanceHours = 0;
        double salaryBarZzxDeduction = 0;
        double salaryBarLateAndOutEarly = 0;
        double salaryBarActualWages = 0;
        double salaryBarHoursWages = 0;
        double salaryBarBorrow = 0;
        double salaryBarTotalWithhold = 0;
        java.lang.String salaryBarAbsenteeismExpensesFormat = null;
        boolean salaryBarAbsenteeismExpensesZero = false;
        boolean salaryBarOtherActualNotPositive = false;
        java.lang.String salaryBarOtherActualFormat = null;
        java.lang.String salaryBarSocialSecurityFormat = null;
        boolean salaryBarSocialSecurityZero = false;
        java.lang.String salaryBarAdditionaTotalFormat = null;
        java.lang.String salaryBarNormalSttendanceHoursHour = null;
        boolean salaryBarZzxDeductionZero = false;
        java.lang.String salaryBarZzxDeductionFormat = null;
        java.lang.String salaryBarLateAndOutEarlyFormat = null;
        boolean salaryBarLateAndOutEarlyZero = false;
        java.lang.String salaryBarBorrowFormat = null;
        boolean salaryBarBorrowZero = false;
        int absenteeismLayoutVisibility = 0;
        int otherActualLayoutVisibility = 0;
        int socialSecurityLayoutVisibility = 0;
        java.lang.String wagesShouldTextRmbSymbolSalaryBarWagesShouldFormat = null;
        int zzxDeductionLayoutVisibility = 0;
        int lateAndOutLayoutVisibility = 0;
        java.lang.String actualWagesTextRmbSymbolSalaryBarActualWagesFormat = null;
        int borrowLayoutVisibility = 0;
        java.lang.String totalWithholdTextRmbSymbolSalaryBarTotalWithholdFormat = null;
        java.lang.String hoursWagesTextRmbSymbolSalaryBarHoursWagesFormatPerHour = null;

        // 0x3 covers both a new SalaryBar and a full invalidation; every value below is computed
        // and written only inside such blocks.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null SalaryBar every amount stays 0 and the factory name stays null.
                // Every deduction row, and the divider, then ends up hidden.
                if (salaryBar != null) {
                    // read salaryBar.absenteeismExpenses
                    salaryBarAbsenteeismExpenses = salaryBar.getAbsenteeismExpenses();
                    // read salaryBar.otherActual
                    salaryBarOtherActual = salaryBar.getOtherActual();
                    // read salaryBar.socialSecurity
                    salaryBarSocialSecurity = salaryBar.getSocialSecurity();
                    // read salaryBar.wagesShould
                    salaryBarWagesShould = salaryBar.getWagesShould();
                    // read salaryBar.factoryName
                    salaryBarFactoryName = salaryBar.getFactoryName();
                    // read salaryBar.additionaTotal
                    salaryBarAdditionaTotal = salaryBar.getAdditionaTotal();
                    // read salaryBar.normalSttendanceHours
                    salaryBarNormalSttendanceHours = salaryBar.getNormalSttendanceHours();
                    // read salaryBar.zzxDeduction
                    salaryBarZzxDeduction = salaryBar.getZzxDeduction();
                    // read salaryBar.lateAndOutEarly
                    salaryBarLateAndOutEarly = salaryBar.getLateAndOutEarly();
                    // read salaryBar.actualWages
                    salaryBarActualWages = salaryBar.getActualWages();
                    // read salaryBar.hoursWages
                    salaryBarHoursWages = salaryBar.getHoursWages();
                    // read salaryBar.borrow
                    salaryBarBorrow = salaryBar.getBorrow();
                    // read salaryBar.totalWithhold
                    salaryBarTotalWithhold = salaryBar.getTotalWithhold();
                }

                // Each amount is formatted with 2 as the second argument. The zero tests compare
                // the raw double with exact ==, so an amount such as 0.001 still shows its row.
                salaryBarAbsenteeismExpensesFormat = AmountFormatter.format(salaryBarAbsenteeismExpenses, 2);
                salaryBarAbsenteeismExpensesZero = salaryBarAbsenteeismExpenses == 0.0;
                // otherActual is the only amount tested with <= 0, so a negative value hides its
                // row, while every other row hides only when its amount is exactly zero.
                salaryBarOtherActualNotPositive = salaryBarOtherActual <= 0.0;
                salaryBarOtherActualFormat = AmountFormatter.format(salaryBarOtherActual, 2);
                salaryBarSocialSecurityFormat = AmountFormatter.format(salaryBarSocialSecurity, 2);
                salaryBarSocialSecurityZero = salaryBarSocialSecurity == 0.0;
                // wagesShould, actualWages, hoursWages and totalWithhold have no zero test; their
                // labels are written even when the amount is 0.
                java.lang.String salaryBarWagesShouldFormat = AmountFormatter.format(salaryBarWagesShould, 2);
                salaryBarAdditionaTotalFormat = AmountFormatter.format(salaryBarAdditionaTotal, 2);
                // read @{salaryBar.normalSttendanceHours + @string/hour}
                salaryBarNormalSttendanceHoursHour = salaryBarNormalSttendanceHours + hoursText.getResources().getString(R.string.hour);
                salaryBarZzxDeductionZero = salaryBarZzxDeduction == 0.0;
                salaryBarZzxDeductionFormat = AmountFormatter.format(salaryBarZzxDeduction, 2);
                salaryBarLateAndOutEarlyFormat = AmountFormatter.format(salaryBarLateAndOutEarly, 2);
                salaryBarLateAndOutEarlyZero = salaryBarLateAndOutEarly == 0.0;
                java.lang.String salaryBarActualWagesFormat = AmountFormatter.format(salaryBarActualWages, 2);
                java.lang.String salaryBarHoursWagesFormat = AmountFormatter.format(salaryBarHoursWages, 2);
                salaryBarBorrowFormat = AmountFormatter.format(salaryBarBorrow, 2);
                salaryBarBorrowZero = salaryBarBorrow == 0.0;
                java.lang.String salaryBarTotalWithholdFormat = AmountFormatter.format(salaryBarTotalWithhold, 2);
            // These bits record which branch was taken, in the local copy only. Of all of them,
            // only 0x20000 (set in the social security step below) is read later.
            if ((dirtyFlags & 0x3L) != 0) {
                if (salaryBarAbsenteeismExpensesZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (salaryBarOtherActualNotPositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (salaryBarSocialSecurityZero) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (salaryBarZzxDeductionZero) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (salaryBarLateAndOutEarlyZero) {
                        dirtyFlags |= 0x80L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (salaryBarBorrowZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // a zero amount hides its row
                absenteeismLayoutVisibility = salaryBarAbsenteeismExpensesZero ? View.GONE : View.VISIBLE;
                // Hidden rows use View.GONE, so they take no space.
                otherActualLayoutVisibility = salaryBarOtherActualNotPositive ? View.GONE : View.VISIBLE;
                socialSecurityLayoutVisibility = salaryBarSocialSecurityZero ? View.GONE : View.VISIBLE;
                // read @{@string/rmb_symbol + salaryBar.wagesShould}
                wagesShouldTextRmbSymbolSalaryBarWagesShouldFormat = wagesShouldText.getResources().getString(R.string.rmb_symbol) + salaryBarWagesShouldFormat;
                // zzxDeduction still hides its own row when zero, although it has no part in the
                // divider check.
                zzxDeductionLayoutVisibility = salaryBarZzxDeductionZero ? View.GONE : View.VISIBLE;
                lateAndOutLayoutVisibility = salaryBarLateAndOutEarlyZero ? View.GONE : View.VISIBLE;
                // read @{@string/rmb_symbol + salaryBar.actualWages}
                actualWagesTextRmbSymbolSalaryBarActualWagesFormat = actualWagesText.getResources().getString(R.string.rmb_symbol) + salaryBarActualWagesFormat;
                // The hourly label is built in steps: the symbol plus the formatted wage, then a
                // slash, then the hour string. For hoursWages 25 that is the symbol, the formatted
                // 25, a slash and the hour text.
                java.lang.String hoursWagesTextRmbSymbolSalaryBarHoursWagesFormat = hoursWagesText.getResources().getString(R.string.rmb_symbol) + salaryBarHoursWagesFormat;
                borrowLayoutVisibility = salaryBarBorrowZero ? View.GONE : View.VISIBLE;
                // read @{@string/rmb_symbol + salaryBar.totalWithhold}
                totalWithholdTextRmbSymbolSalaryBarTotalWithholdFormat = totalWithholdText.getResources().getString(R.string.rmb_symbol) + salaryBarTotalWithholdFormat;
                // read @{@string/rmb_symbol + salaryBar.hoursWages + "/" + @string/hour}
                java.lang.String hoursWagesTextRmbSymbolSalaryBarHoursWagesFormatSlash = hoursWagesTextRmbSymbolSalaryBarHoursWagesFormat + "/";
                hoursWagesTextRmbSymbolSalaryBarHoursWagesFormatPerHour = hoursWagesTextRmbSymbolSalaryBarHoursWagesFormatSlash + hoursWagesText.getResources().getString(R.string.hour);
        }
        // lateAndOutEarly == 0 && absenteeismExpenses == 0
        boolean lateAndOutAndAbsenteeismZero = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // The zero check is built up in steps: late/out and absenteeism here, then borrow,
                // social security and otherActual. zzxDeduction is not part of it, so a non-zero
                // zzxDeduction alone still leaves the divider hidden.
                lateAndOutAndAbsenteeismZero = salaryBarLateAndOutEarlyZero && salaryBarAbsenteeismExpensesZero;
            if ((dirtyFlags & 0x3L) != 0) {
                if (lateAndOutAndAbsenteeismZero) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // ... && borrow == 0
        boolean deductionsUpToBorrowZero = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // Each step ANDs the previous result with one more zero flag, so a single non-zero
                // amount makes this step and every later one false.
                deductionsUpToBorrowZero = lateAndOutAndAbsenteeismZero && salaryBarBorrowZero;
            if ((dirtyFlags & 0x3L) != 0) {
                if (deductionsUpToBorrowZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // ... && socialSecurity == 0
        boolean deductionsUpToSocialSecurityZero = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // True only when late/out, absenteeism, borrow and social security are all exactly
                // zero; this is the only case that sets 0x20000.
                deductionsUpToSocialSecurityZero = deductionsUpToBorrowZero && salaryBarSocialSecurityZero;
            if ((dirtyFlags & 0x3L) != 0) {
                if (deductionsUpToSocialSecurityZero) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Left false unless 0x20000 was set. When that bit is missing,
        // deductionsUpToSocialSecurityZero is already false and the AND below is false anyway, so
        // skipping the test leaves the divider unchanged.
        boolean salaryBarOtherActualZero = false;
        if ((dirtyFlags & 0x20000L) != 0) {
                salaryBarOtherActualZero = salaryBarOtherActual == 0.0;
        }
        // the divider is hidden when all these deductions are zero
        int dividerVisibility = 0;
        // Example: with every amount zero except otherActual = 12.5, each step up to social
        // security is true, 0x20000 is set and otherActualZero is false, so the divider is VISIBLE
        // beside the otherActual row. With otherActual = -3 that row is hidden by the <= 0 test,
        // yet the divider stays VISIBLE because this check uses == 0.
        if ((dirtyFlags & 0x3L) != 0) {

                boolean allDeductionsZero = deductionsUpToSocialSecurityZero && salaryBarOtherActualZero;
            if ((dirtyFlags & 0x3L) != 0) {
                if (allDeductionsZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                dividerVisibility = allDeductionsZero ? View.GONE : View.VISIBLE;
        }
        // Each row's visibility is written next to its amount text, and the factory name may be
        // null when no SalaryBar is set.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.zzxDeductionText, salaryBarZzxDeductionFormat);
            this.lateAndOutLayout.setVisibility(lateAndOutLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lateAndOutText, salaryBarLateAndOutEarlyFormat);
            this.absenteeismLayout.setVisibility(absenteeismLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.absenteeismText, salaryBarAbsenteeismExpensesFormat);
            this.borrowLayout.setVisibility(borrowLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.borrowText, salaryBarBorrowFormat);
            this.socialSecurityLayout.setVisibility(socialSecurityLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.socialSecurityText, salaryBarSocialSecurityFormat);
            this.otherActualLayout.setVisibility(otherActualLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.factoryNameText, salaryBarFactoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.otherActualText, salaryBarOtherActualFormat);
            this.divider.setVisibility(dividerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalWithholdText, totalWithholdTextRmbSymbolSalaryBarTotalWithholdFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actualWagesText, actualWagesTextRmbSymbolSalaryBarActualWagesFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.additionalTotalText, salaryBarAdditionaTotalFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wagesShouldText, wagesShouldTextRmbSymbolSalaryBarWagesShouldFormat);
            this.zzxDeductionLayout.setVisibility(zzxDeductionLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hoursWagesText, hoursWagesTextRmbSymbolSalaryBarHoursWagesFormatPerHour);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, salaryBarNormalSttendanceHoursHour);
        }
    }
    // dirty flag: 0x1L = salaryBar changed, 0x2L = invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Overloads without a DataBindingComponent use the default one held by DataBindingUtil.
     */
    public static ItemPaySheedDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPaySheedDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPaySheedDetailBinding)DataBindingUtil.inflate(inflater, R.layout.item_pay_sheed_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemPaySheedDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPaySheedDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root and binds it through bind.
        return bind(inflater.inflate(R.layout.item_pay_sheed_detail, null, false), bindingComponent);
    }
    public static ItemPaySheedDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPaySheedDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/item_pay_sheed_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPaySheedDetailBinding(bindingComponent, view);
    }
}
