/*
 * Binds the wage-card fragment layout to a WageCardViewModel and keeps its salary, weekly-spend,
 * user and work sections in step with the model's observable fields. The constructor pulls the
 * views out of the inflated hierarchy, creates seven click listeners and marks everything dirty.
 * Each observed field (salary, loading, user, week, work, plus the view model itself) reports
 * changes through onFieldChange, which sets one bit in mDirtyFlags and so schedules a rebind.
 * executeBindings then takes and clears the bits, recomputes only the labels and visibilities
 * whose inputs changed, and pushes them to the views. Clicks come back through
 * _internalCallbackOnClick, which maps each listener's source id to a view-model action.
 */
package com.alrivel.superemployee.databinding;

import android.text.TextUtils;
import android.view.View;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.Week;
import com.alrivel.superemployee.db.bean.Work;
import com.alrivel.superemployee.main.WageCardViewModel;
import com.alrivel.superemployee.main.model.SalaryModel;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;
import com.alrivel.superemployee.util.AmountFormatter;

public class FragmentWageCardBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedViews = null;
    /**
     * Views that have an id but no binding expression, keyed by id and holding their slot in the
     * bindings array (slots 22 to 28). mapBindings finds them by id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ll_content, 22);
        viewsWithIds.put(R.id.tv_account_balance_label, 23);
        viewsWithIds.put(R.id.tv_agreement_label, 24);
        viewsWithIds.put(R.id.iv_agreement, 25);
        viewsWithIds.put(R.id.tv_pay_sheed_detail, 26);
        viewsWithIds.put(R.id.iv_pay_sheed, 27);
        viewsWithIds.put(R.id.btn_view_pay_sheed, 28);
    }
    // views
    public final android.widget.TextView agreementButton;
    public final android.widget.TextView viewPaySheetButton;
    public final android.widget.ImageView agreementIcon;
    public final android.widget.ImageView paySheetIcon;
    public final android.widget.LinearLayout contentLayout;
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    private final android.widget.LinearLayout salaryLayout;
    private final android.widget.TextView totalMoneyText;
    private final android.widget.TextView totalMonthText;
    private final android.widget.TextView salaryEmptyLayout;
    private final android.widget.LinearLayout weekLayout;
    private final android.widget.TextView weeklyAmountText;
    private final android.widget.TextView weeklyCountText;
    private final android.widget.TextView weeklyEmptyText;
    private final android.widget.LinearLayout userLayout;
    private final android.widget.TextView weeklySpendButtonText;
    private final android.widget.TextView payRecordLayout;
    private final android.widget.TextView factoryText;
    private final android.widget.TextView workPayText;
    private final android.widget.TextView payDayText;
    private final android.widget.TextView workPayNoneText;
    public final android.widget.RelativeLayout balanceLayout;
    public final android.widget.TextView balanceText;
    public final android.widget.TextView accountBalanceLabel;
    public final android.widget.TextView agreementLabel;
    public final android.widget.TextView workNumberText;
    public final android.widget.TextView paySheetDetailText;
    public final android.widget.TextView goldCardText;
    public final android.widget.TextView laborTimesText;
    // variables
    private WageCardViewModel viewModel;
    /**
     * Bit set of pending work. Bits 0x1 salary, 0x2 loading, 0x4 view model, 0x8 user, 0x10 week,
     * 0x20 work and 0x40 full rebind each mean an input changed. Higher bits only exist in the
     * local copy inside executeBindings and record which branch a condition took. The start value
     * -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener userLayoutClickListener;
    private final android.view.View.OnClickListener payRecordClickListener;
    private final android.view.View.OnClickListener salaryLayoutClickListener;
    private final android.view.View.OnClickListener weekLayoutClickListener;
    private final android.view.View.OnClickListener balanceClickListener;
    // the factory row and the agreement button: the map of the homes and the entry/contract action
    private final android.view.View.OnClickListener factoryClickListener;
    private final android.view.View.OnClickListener agreementClickListener;

    /**
     * Passes 6 as the count of observable slots, matching localFieldId 0 to 5 in onFieldChange.
     * mapBindings fills a 29-slot array indexed by the layout's binding positions. Views that
     * carry a binding expression have their tag cleared after lookup. Views listed in viewsWithIds
     * are found by id and keep their tag.
     */
    public FragmentWageCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, includedViews, viewsWithIds);
        this.agreementButton = (android.widget.TextView) bindings[11];
        this.agreementButton.setTag(null);
        this.viewPaySheetButton = (android.widget.TextView) bindings[28];
        this.agreementIcon = (android.widget.ImageView) bindings[25];
        this.paySheetIcon = (android.widget.ImageView) bindings[27];
        this.contentLayout = (android.widget.LinearLayout) bindings[22];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.salaryLayout = (android.widget.LinearLayout) bindings[10];
        this.salaryLayout.setTag(null);
        this.totalMoneyText = (android.widget.TextView) bindings[12];
        this.totalMoneyText.setTag(null);
        this.totalMonthText = (android.widget.TextView) bindings[13];
        this.totalMonthText.setTag(null);
        this.salaryEmptyLayout = (android.widget.TextView) bindings[14];
        this.salaryEmptyLayout.setTag(null);
        this.weekLayout = (android.widget.LinearLayout) bindings[15];
        this.weekLayout.setTag(null);
        this.weeklyAmountText = (android.widget.TextView) bindings[16];
        this.weeklyAmountText.setTag(null);
        this.weeklyCountText = (android.widget.TextView) bindings[17];
        this.weeklyCountText.setTag(null);
        this.weeklyEmptyText = (android.widget.TextView) bindings[18];
        this.weeklyEmptyText.setTag(null);
        this.userLayout = (android.widget.LinearLayout) bindings[19];
        this.userLayout.setTag(null);
        this.weeklySpendButtonText = (android.widget.TextView) bindings[20];
        this.weeklySpendButtonText.setTag(null);
        this.payRecordLayout = (android.widget.TextView) bindings[21];
        this.payRecordLayout.setTag(null);
        this.factoryText = (android.widget.TextView) bindings[6];
        this.factoryText.setTag(null);
        this.workPayText = (android.widget.TextView) bindings[7];
        this.workPayText.setTag(null);
        this.payDayText = (android.widget.TextView) bindings[8];
        this.payDayText.setTag(null);
        this.workPayNoneText = (android.widget.TextView) bindings[9];
        this.workPayNoneText.setTag(null);
        this.balanceLayout = (android.widget.RelativeLayout) bindings[4];
        this.balanceLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[3];
        this.balanceText.setTag(null);
        this.accountBalanceLabel = (android.widget.TextView) bindings[23];
        this.agreementLabel = (android.widget.TextView) bindings[24];
        this.workNumberText = (android.widget.TextView) bindings[2];
        this.workNumberText.setTag(null);
        this.paySheetDetailText = (android.widget.TextView) bindings[26];
        this.goldCardText = (android.widget.TextView) bindings[1];
        this.goldCardText.setTag(null);
        this.laborTimesText = (android.widget.TextView) bindings[5];
        this.laborTimesText.setTag(null);
        // Associates this binding with the root view so DataBindingUtil can look it up again from
        // the view.
        setRootTag(root);
        // listeners
        userLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        payRecordClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        salaryLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        weekLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        balanceClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        factoryClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        agreementClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Sets the full-rebind bit so the first executeBindings fills every section. It also
        // attaches the click listeners, which happens only under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setViewModel((com.alrivel.superemployee.main.WageCardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registers the model in slot 2 so its own property changes reach onChangeViewModel. Bit 0x4
     * is part of every section mask, so swapping models re-reads salary, loading, user, week and
     * work from the new one. A null model is accepted; every section then falls back to its empty
     * defaults.
     */
    public void setViewModel(WageCardViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public WageCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSalary((android.databinding.ObservableField<com.alrivel.superemployee.main.model.SalaryModel.Salary>) object, fieldId);
            case 1 :
                return onChangeRefreshing((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((WageCardViewModel) object, fieldId);
            case 3 :
                return onChangeUser((android.databinding.ObservableField<com.alrivel.superemployee.db.bean.User>) object, fieldId);
            case 4 :
                return onChangeWeek((android.databinding.ObservableField<com.alrivel.superemployee.db.bean.Week>) object, fieldId);
            case 5 :
                return onChangeWork((android.databinding.ObservableField<com.alrivel.superemployee.db.bean.Work>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change of the ObservableField, marks salary dirty. Any other
     * property id is ignored and returns false. The same rule holds for each onChange method
     * below, each with its own bit.
     */
    private boolean onChangeSalary(android.databinding.ObservableField<com.alrivel.superemployee.main.model.SalaryModel.Salary> Salary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRefreshing(android.databinding.ObservableField<java.lang.Boolean> Refreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(WageCardViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUser(android.databinding.ObservableField<com.alrivel.superemployee.db.bean.User> User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWeek(android.databinding.ObservableField<com.alrivel.superemployee.db.bean.Week> Week, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWork(android.databinding.ObservableField<com.alrivel.superemployee.db.bean.Work> Work, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payDayLabel = null;
        boolean userNameEmpty = false;
        boolean jobNumberNull = false;
        java.lang.String workNumberLabel = null;
        java.lang.String totalMonthLabel = null;
        java.lang.String availableBalance = null;
        int weeklyEmptyVisibility = 0;
        java.lang.String factoryLabel = null;
        int balanceLayoutVisibility = 0;
        java.lang.String totalMoneyLabel = null;
        android.databinding.ObservableField<SalaryModel.Salary> viewModelSalary = null;
        java.lang.String userName = null;
        int weeklyDataVisibility = 0;
        WageCardViewModel viewModel = this.viewModel;
        boolean availableBalanceNull = false;
        double weekTotalAmount = 0;
        java.lang.String goldCardLabel = null;
        boolean refreshing = false;
        java.lang.String laborTimesLabel = null;
        boolean monthCountZero = false;
        java.lang.String workPayLabel = null;
        boolean laborCostNull = false;
        double accumTotalAmount = 0;
        boolean weekAmountZero = false;
        boolean isEntry = false;
        java.lang.String repayDate = null;
        int notEntryVisibility = 0;
        boolean enterpriseNameNull = false;
        java.lang.String weeklyCountLabel = null;
        int totalTimes = 0;
        java.lang.String weeklySpendButtonLabel = null;
        int entryVisibility = 0;
        boolean repayDateNull = false;
        java.lang.String jobNumber = null;
        java.lang.String laborCost = null;
        java.lang.String weeklyAmountLabel = null;
        android.databinding.ObservableField<Work> viewModelWork = null;
        Work work = null;
        java.lang.String enterpriseName = null;

        // 0x7f covers all seven input bits. If none is set, nothing is computed and only the gated
        // view updates below can run, which they don't because every gate needs one of these bits.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The salary section reruns on a salary change (0x1), a new view model (0x4) or a full
            // rebind (0x40).
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.salary
                    viewModelSalary = viewModel.salary;
                }
                // Re-points slot 0 to the current salary field, or clears it when the view model
                // is null. Later salary changes are then heard from the right object.
                updateRegistration(0, viewModelSalary);
                SalaryModel.Salary salary = null;
                if (viewModelSalary != null) {
                    // read viewModel.salary.get()
                    salary = viewModelSalary.get();
                }
                int accumTotalMonthCount = 0;
                if (salary != null) {
                    accumTotalMonthCount = salary.getAccumTotalMonthCount();
                    accumTotalAmount = salary.getAccumTotalAmount();
                }
                // With a null salary the count stays 0 and the amount 0.0, so both labels are
                // still formatted. For example a count of 3 yields R.string.total_pay_for_month
                // formatted with 3.
                totalMonthLabel = totalMonthText.getResources().getString(R.string.total_pay_for_month, accumTotalMonthCount);
                monthCountZero = accumTotalMonthCount == 0;
                totalMoneyLabel = totalMoneyText.getResources().getString(R.string.total_pay_for_money, accumTotalAmount);
                if ((dirtyFlags & 0x45L) != 0) {
                    if (monthCountZero) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelRefreshing = viewModel.loading;
                }
                updateRegistration(1, viewModelRefreshing);
                // safeUnbox turns a missing field or a null value into false, so the refresh
                // indicator is off by default.
                refreshing = android.databinding.DynamicUtil.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.get() : null);
            }
            // Mask 0x6c adds the work bit to the user inputs. isEntry below feeds the agreement
            // label, which must be recomputed when the contract status in work changes.
            if ((dirtyFlags & 0x6cL) != 0) {
                android.databinding.ObservableField<User> viewModelUser = null;
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                }
                updateRegistration(3, viewModelUser);
                User user = null;
                if (viewModelUser != null) {
                    // read viewModel.user.get()
                    user = viewModelUser.get();
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    int laborTimes = 0;
                    int weekPayTag = 0;
                    if (user != null) {
                        availableBalance = user.getAvailableBalance();
                        userName = user.getUserName();
                        laborTimes = user.getLaborTimes();
                        weekPayTag = user.getWeekPayTag();
                        jobNumber = user.getJobNumber();
                    }
                    boolean userNotNull = user != null;
                    if ((dirtyFlags & 0x4cL) != 0) {
                        if (userNotNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    availableBalanceNull = availableBalance == null;
                    userNameEmpty = TextUtils.isEmpty(userName);
                    laborTimesLabel = laborTimesText.getResources().getString(R.string.laborTimes, laborTimes);
                    boolean weekPayOpened = weekPayTag == 1;
                    jobNumberNull = jobNumber == null;
                    // INVISIBLE rather than GONE, so the balance row keeps its space in the layout
                    // while no user is loaded.
                    balanceLayoutVisibility = userNotNull ? View.VISIBLE : View.INVISIBLE;
                    if ((dirtyFlags & 0x4cL) != 0) {
                        if (availableBalanceNull) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x4cL) != 0) {
                        if (userNameEmpty) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if ((dirtyFlags & 0x4cL) != 0) {
                        // weekPayTag 1 selects the get_weekly_spend label. Any other value,
                        // including 0 from a null user, selects open_weekly_spend.
                        if (weekPayOpened) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x4cL) != 0) {
                        if (jobNumberNull) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    weeklySpendButtonLabel = weekPayOpened ? weeklySpendButtonText.getResources().getString(R.string.get_weekly_spend)
                            : weeklySpendButtonText.getResources().getString(R.string.open_weekly_spend);
                }
                // Computed outside the 0x4c block because the agreement label needs it on work
                // changes too. A null user counts as 0, so isEntry is false.
                isEntry = (user != null ? user.getIsEntry() : 0) == 1;
                if ((dirtyFlags & 0x6cL) != 0) {
                    if (isEntry) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (isEntry) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    // An entered user shows the factory, pay and pay-day rows and hides
                    // workPayNoneText. A user who has not entered sees the reverse.
                    entryVisibility = isEntry ? View.VISIBLE : View.GONE;
                    notEntryVisibility = isEntry ? View.GONE : View.VISIBLE;
                }
            }
            // The week section reruns on a week change (0x10), a new view model or a full rebind.
            if ((dirtyFlags & 0x54L) != 0) {
                android.databinding.ObservableField<Week> viewModelWeek = null;
                if (viewModel != null) {
                    // read viewModel.week
                    viewModelWeek = viewModel.week;
                }
                updateRegistration(4, viewModelWeek);
                Week week = null;
                if (viewModelWeek != null) {
                    // read viewModel.week.get()
                    week = viewModelWeek.get();
                }
                if (week != null) {
                    weekTotalAmount = week.getTotalAmount();
                    totalTimes = week.getTotalTimes();
                }
                // This is an exact comparison with 0.0. A null week leaves the amount at 0.0 and
                // so counts as zero.
                weekAmountZero = weekTotalAmount == 0.0;
                weeklyAmountLabel = weeklyAmountText.getResources().getString(R.string.weekly_spend_total_amount, weekTotalAmount);
                weeklyCountLabel = weeklyCountText.getResources().getString(R.string.weekly_spend_total_count, totalTimes);
                if ((dirtyFlags & 0x54L) != 0) {
                    if (weekAmountZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // The work section reruns on a work change (0x20), a new view model or a full rebind.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.work
                    viewModelWork = viewModel.work;
                }
                updateRegistration(5, viewModelWork);
                if (viewModelWork != null) {
                    // read viewModel.work.get()
                    work = viewModelWork.get();
                }
                if (work != null) {
                    repayDate = work.getRepayDate();
                    laborCost = work.getLaborCost();
                    enterpriseName = work.getEnterpriseName();
                }
                // Each null field gets its own pair of branch bits. 0x8000 (repay date present)
                // gates repayDayText, 0x2000000000 (labor cost present) gates workPayValue, and
                // 0x200 or 0x400 choose the factory text.
                repayDateNull = repayDate == null;
                laborCostNull = laborCost == null;
                enterpriseNameNull = enterpriseName == null;
                if ((dirtyFlags & 0x64L) != 0) {
                    if (repayDateNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (laborCostNull) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (enterpriseNameNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Only evaluated when the month count is nonzero. Otherwise it stays false, which does not
        // matter because monthCountZero already marks the salary empty.
        boolean salaryAmountZero = false;
        if ((dirtyFlags & 0x80000000L) != 0) {
            salaryAmountZero = accumTotalAmount == 0.0;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null enterprise name puts R.string.none into the work_factory format instead of
            // the name.
            java.lang.String enterpriseNameText = enterpriseNameNull ? factoryText.getResources().getString(R.string.none) : enterpriseName;
            factoryLabel = factoryText.getResources().getString(R.string.work_factory, enterpriseNameText);
        }
        java.lang.String workPayValue = (dirtyFlags & 0x2000000000L) != 0 ? workPayText.getResources().getString(R.string.work_pay, laborCost) : null;
        if ((dirtyFlags & 0x4cL) != 0) {
            // A null job number shows as "--" after the hx_work_number prefix. An empty but
            // non-null job number is appended as is.
            java.lang.String jobNumberText = jobNumberNull ? "--" : jobNumber;
            // A null or empty user name falls back to R.string.gold_card.
            goldCardLabel = userNameEmpty ? goldCardText.getResources().getString(R.string.gold_card) : userName;
            workNumberLabel = workNumberText.getResources().getString(R.string.hx_work_number) + jobNumberText;
        }
        // Formats the balance with the 2 passed to formatMoney, and only when the balance is
        // non-null.
        java.lang.String formattedBalance = (dirtyFlags & 0x200000L) != 0 ? AmountFormatter.formatMoney(availableBalance, 2) : null;
        boolean contractSigned = false;
        // Work is read again here because this path can run when the work section did not. For
        // example, a user-only change with isEntry true runs the 0x6c path, but viewModelWork is
        // still null from the skipped 0x64 block. Registering slot 5 again keeps the same work
        // field observed.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.work
                viewModelWork = viewModel.work;
            }
            updateRegistration(5, viewModelWork);
            if (viewModelWork != null) {
                work = viewModelWork.get();
            }
            // a contract status of 2 means the agreement has been signed
            contractSigned = (work != null ? work.getContractStatus() : 0) == 2;
        }
        boolean weekTimesZero = false;
        // Only checked when the week amount is zero. With a nonzero amount the week counts as
        // non-empty whatever the count is.
        if ((dirtyFlags & 0x100L) != 0) {
            weekTimesZero = totalTimes == 0;
        }
        // Built only when the repay date is non-null. For example, a repay date of "15" becomes
        // "15" followed by R.string.day.
        java.lang.String repayDayText = (dirtyFlags & 0x8000L) != 0 ? repayDate + payDayText.getResources().getString(R.string.day) : null;
        if ((dirtyFlags & 0x54L) != 0) {
            // Amount 0.0 with 2 uses is not empty and keeps the data rows visible. Amount 0.0 with
            // 0 uses hides them and shows the empty text.
            boolean weekEmpty = weekAmountZero && weekTimesZero;
            weeklyDataVisibility = weekEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x54L) != 0) {
                if (weekEmpty) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            weeklyEmptyVisibility = weekEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            java.lang.String repayDayValue = repayDateNull ? payDayText.getResources().getString(R.string.none) : repayDayText;
            workPayLabel = laborCostNull ? workPayText.getResources().getString(R.string.work_pay_none) : workPayValue;
            payDayLabel = payDayText.getResources().getString(R.string.pay_day_label, repayDayValue);
        }
        java.lang.String balanceLabel = (dirtyFlags & 0x4cL) != 0 ? (availableBalanceNull ? "--" : formattedBalance) : null;
        java.lang.String agreementButtonLabel = null;
        if ((dirtyFlags & 0x6cL) != 0) {
            // A user who has not entered always gets the sign_agreement label, even if work
            // reports a signed contract. contractSigned is only true for an entered user whose
            // contract status is 2.
            if (!isEntry) {
                contractSigned = false;
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                if (contractSigned) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            agreementButtonLabel = contractSigned ? agreementButton.getResources().getString(R.string.view_agreement)
                    : agreementButton.getResources().getString(R.string.sign_agreement);
        }
        int salaryEmptyVisibility = 0;
        int salaryDataVisibility = 0;
        if ((dirtyFlags & 0x45L) != 0) {
            // The salary is empty when either the month count or the amount is zero. For example,
            // a count of 2 with an amount of 0.0 shows salaryEmptyLayout and hides both totals.
            boolean salaryEmpty = monthCountZero || salaryAmountZero;
            if ((dirtyFlags & 0x45L) != 0) {
                if (salaryEmpty) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            salaryEmptyVisibility = salaryEmpty ? View.VISIBLE : View.GONE;
            salaryDataVisibility = salaryEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.agreementButton, agreementButtonLabel);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Attaches the refresh listener only when the view model itself changes or on a full
            // rebind. Loading changes alone don't reattach it.
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Runs on loading changes as well, so the refresh indicator follows viewModel.loading.
            SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, refreshing);
        }
        // Bit 0x40 only comes from invalidateAll, so listeners are attached at construction and
        // after any later invalidateAll, not on ordinary data changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.salaryLayout.setOnClickListener(salaryLayoutClickListener);
            this.weekLayout.setOnClickListener(weekLayoutClickListener);
            // Views pair with handlers by source id, not by listener field name. userLayout goes
            // to source 4 (onDetailsClick) and payRecordLayout goes to source 5 (onPaySheetDetailClick).
            this.userLayout.setOnClickListener(userLayoutClickListener);
            this.payRecordLayout.setOnClickListener(payRecordClickListener);
            this.balanceLayout.setOnClickListener(balanceClickListener);
            this.factoryText.setOnClickListener(factoryClickListener);
            this.agreementButton.setOnClickListener(agreementClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoneyText, totalMoneyLabel);
            this.totalMoneyText.setVisibility(salaryDataVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMonthText, totalMonthLabel);
            this.totalMonthText.setVisibility(salaryDataVisibility);
            this.salaryEmptyLayout.setVisibility(salaryEmptyVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyAmountText, weeklyAmountLabel);
            this.weeklyAmountText.setVisibility(weeklyDataVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyCountText, weeklyCountLabel);
            this.weeklyCountText.setVisibility(weeklyDataVisibility);
            this.weeklyEmptyText.setVisibility(weeklyEmptyVisibility);
            // The pay record entry shares the weekly data visibility, so it is hidden whenever the
            // week is empty.
            this.payRecordLayout.setVisibility(weeklyDataVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weeklySpendButtonText, weeklySpendButtonLabel);
            this.factoryText.setVisibility(entryVisibility);
            this.workPayText.setVisibility(entryVisibility);
            this.payDayText.setVisibility(entryVisibility);
            this.workPayNoneText.setVisibility(notEntryVisibility);
            this.balanceLayout.setVisibility(balanceLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, balanceLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workNumberText, workNumberLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goldCardText, goldCardLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.laborTimesText, laborTimesLabel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.factoryText, factoryLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workPayText, workPayLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payDayText, payDayLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 6 comes from factoryText.
            case 6: {
                WageCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.pushHomesToView();
                }
                break;
            }
            // Source 7 comes from agreementButton. It calls onEntryClick whether the button reads
            // sign_agreement or view_agreement.
            case 7: {
                WageCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEntryClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                WageCardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // executes if viewModel != null
                    viewModel.onDetailsClick();


                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                WageCardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // executes if viewModel != null
                    viewModel.onPaySheetDetailClick();


                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WageCardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // executes if viewModel != null
                    viewModel.onPaySheetClick();


                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                WageCardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // executes if viewModel != null
                    viewModel.onDetailsClick();


                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                WageCardViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // executes if viewModel != null
                    viewModel.onBalanceClick();


                }
                break;
            }
        }
    }
    /**
     * Inflates through DataBindingUtil with the default binding component, optionally attaching to
     * root.
     */
    public static FragmentWageCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWageCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWageCardBinding)android.databinding.DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.fragment_wage_card, root, attachToRoot, bindingComponent);
    }
    public static FragmentWageCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the resulting root view.
     */
    public static FragmentWageCardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alrivel.superemployee.R.layout.fragment_wage_card, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default binding component.
     */
    public static FragmentWageCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWageCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag that data binding places on this layout. Any other
        // tag, including none, raises a RuntimeException that includes the tag found.
        if (!"layout/fragment_wage_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWageCardBinding(bindingComponent, view);
    }
}
