/*
 * Keeps the weekly spend screen in step with a WeeklySpendViewModel by observing three things: the
 * view model, its spendModel field and its loading field. A change to any of them only sets a bit
 * in mDirtyFlags under a lock and requests a rebind. executeBindings later takes a snapshot of the
 * flags, clears them and updates just the views whose inputs changed. The first pass is forced by
 * the constructor's invalidateAll, and it also attaches the refresh listener, the click listeners
 * and the rule text's link handling. Clicks come back through _internalCallbackOnClick, which
 * reads mViewModel at click time, so calling setViewModel later needs no rewiring.
 */
package com.alrivel.superemployee.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.BR;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.weekly.WeeklySpendViewModel;
import com.alrivel.superemployee.weekly.model.WeeklySpendModel;

/**
 * Binds fragment_weekly_spend to a WeeklySpendViewModel. The view model's spendModel field drives texts
 * and visibilities, its loading field drives the refresh layout, and four views forward clicks
 * to it.
 */
public class FragmentWeeklySpendBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Passed to mapBindings; null means there are no included sub-layouts whose bindings must be
     * mapped here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps views located by resource id, rather than by binding tag, to their slot in the bindings
     * array. These are slots 14 to 21; slots 0 to 13 are the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_how, 14);
        sViewsWithIds.put(R.id.iv_verify_work_card, 15);
        sViewsWithIds.put(R.id.tv_verify_work_card, 16);
        sViewsWithIds.put(R.id.iv_dots_left, 17);
        sViewsWithIds.put(R.id.iv_dots_right, 18);
        sViewsWithIds.put(R.id.iv_choose_factory, 19);
        sViewsWithIds.put(R.id.tv_choose_factory, 20);
        sViewsWithIds.put(R.id.iv_upload_clock_in_photo, 21);
    }
    // views
    public final ImageView chooseFactoryIcon;
    public final ImageView dotsLeftIcon;
    public final ImageView dotsRightIcon;
    public final ImageView uploadClockInPhotoIcon;
    public final ImageView verifyWorkCardIcon;
    /**
     * Private views are touched only inside this class; ruleText and quotaText are public yet are
     * still written by executeBindings.
     */
    private final SmartRefreshLayout refreshLayout;
    private final TextView statusText;
    private final ImageView statusIcon;
    private final TextView statusActionText;
    private final TextView entryHintText;
    private final RelativeLayout badgeRow;
    private final TextView badgeTipLabel;
    private final TextView badgeStatusText;
    private final TextView badgeStatusTipText;
    private final RelativeLayout applyRow;
    private final RelativeLayout uploadRow;
    public final TextView chooseFactoryText;
    public final TextView howText;
    public final TextView ruleText;
    public final TextView quotaText;
    public final TextView verifyWorkCardText;
    public final TextView statusDesText;
    // variables
    private WeeklySpendViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    // dirty flags: 0x1 viewModel.spendModel, 0x2 viewModel.loading, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Fills the view fields from fixed slots, builds the four click callbacks and ends with
     * invalidateAll, so the first pass runs every block.
     */
    public FragmentWeeklySpendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for viewModel.spendModel, 1 for viewModel.loading and 2 for the
        // view model itself.
        super(bindingComponent, root, 3);
        // 22 is the number of slots, indices 0 to 21, which the tagged views and the sViewsWithIds
        // entries fill between them.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, sViewsWithIds);
        this.chooseFactoryIcon = (ImageView) bindings[19];
        this.dotsLeftIcon = (ImageView) bindings[17];
        this.dotsRightIcon = (ImageView) bindings[18];
        this.uploadClockInPhotoIcon = (ImageView) bindings[21];
        this.verifyWorkCardIcon = (ImageView) bindings[15];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // Each view found by its tag, slots 0 to 13, has that tag cleared after lookup; the
        // id-only views in slots 14 to 21 are left as they are.
        this.refreshLayout.setTag(null);
        this.statusText = (TextView) bindings[10];
        this.statusText.setTag(null);
        this.statusIcon = (ImageView) bindings[12];
        this.statusIcon.setTag(null);
        this.statusActionText = (TextView) bindings[13];
        this.statusActionText.setTag(null);
        this.entryHintText = (TextView) bindings[3];
        this.entryHintText.setTag(null);
        this.badgeRow = (RelativeLayout) bindings[4];
        this.badgeRow.setTag(null);
        this.badgeTipLabel = (TextView) bindings[5];
        this.badgeTipLabel.setTag(null);
        this.badgeStatusText = (TextView) bindings[6];
        this.badgeStatusText.setTag(null);
        this.badgeStatusTipText = (TextView) bindings[7];
        this.badgeStatusTipText.setTag(null);
        this.applyRow = (RelativeLayout) bindings[8];
        this.applyRow.setTag(null);
        this.uploadRow = (RelativeLayout) bindings[9];
        this.uploadRow.setTag(null);
        this.chooseFactoryText = (TextView) bindings[20];
        this.howText = (TextView) bindings[14];
        this.ruleText = (TextView) bindings[1];
        this.ruleText.setTag(null);
        this.quotaText = (TextView) bindings[2];
        this.quotaText.setTag(null);
        this.verifyWorkCardText = (TextView) bindings[16];
        this.statusDesText = (TextView) bindings[11];
        this.statusDesText.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 badge
        // row, 2 apply row, 3 status icon, 4 status action text.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // mDirtyFlags starts at -1, with every bit set, so hasPendingBindings is already true;
        // this call narrows it to 0x8.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing it in. Every low mask tested in
     * executeBindings (0xf, 0xd, 0xe, 0xc and 0x8) includes that bit, so the next pass recomputes
     * all bound values and attaches the listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set; executeBindings zeroes the field at its start, so
     * this turns false once a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 7 is accepted, the same id setViewModel passes to notifyPropertyChanged. A value of
     * another type under that id fails the cast with ClassCastException, and any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 7 :
                setViewModel((WeeklySpendViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers slot 2 with the new view model and stores it. It then marks 0x4, so the next pass
     * reads spendModel and loading again and rebinds the refresh listener. Null is accepted: the
     * pass then treats both fields as null.
     */
    public void setViewModel(WeeklySpendViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public WeeklySpendViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches by the slot numbers used in updateRegistration, and an unknown slot returns
     * false. A true result means a flag was set and another pass is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((android.databinding.ObservableField<WeeklySpendModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((WeeklySpendViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.spendModel. Replacing the field's value marks 0x1, which lies inside
     * the 0xd mask, so every model-derived view is recomputed; any other field id returns false.
     */
    private boolean onChangeViewModelModel(android.databinding.ObservableField<WeeklySpendModel> ViewModelModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is registered with viewModel.loading in executeBindings. A whole-value change
     * marks 0x2 and other field ids are ignored.
     */
    private boolean onChangeViewModelLoading(android.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a notification covering all properties marks 0x4. That bit is in both 0xd and 0xe, so
     * spendModel and loading are read again; a notification for a single property id does not
     * trigger a rebind.
     */
    private boolean onChangeViewModel(WeeklySpendViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving during the pass sets bits
     * for the next pass instead of being lost. The low bits say what changed: 0xd covers
     * model-derived views, 0xe the refresh state, 0xc the refresh listener, and 0x8 alone the
     * one-time wiring. Higher bits are set only on the local copy to record which side of each
     * model test was taken, and later blocks test them to compute only the values that side needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean badgeStatusShown = false;
        java.lang.String statusTextValue = null;
        int applyRowVisibility = 0;
        int statusDesTextVisibility = 0;
        int badgeStatusTextVisibility = 0;
        boolean statusDesHidden = false;
        int statusActionTextVisibility = 0;
        int uploadRowVisibility = 0;
        boolean weekPayTagOne = false;
        java.lang.String badgeStatusTip = null;
        boolean isEntryOne = false;
        int badgeStatusTipTextColor = 0;
        java.lang.String badgeStatusStr = null;
        int isSupportWeekPay = 0;
        java.lang.String statusDes = null;
        WeeklySpendViewModel viewModel = mViewModel;
        int badgeStatus = 0;
        boolean weekPayTagZero;
        boolean applyWeekSalaryNull;
        java.lang.String applyWeekSalary;
        boolean isEntryZero;
        boolean badgeStatusTwo;
        boolean distributeStatusTwo;
        boolean badgeStatusOne;
        int statusIconVisibility;
        boolean refreshing;
        boolean badgeStatusFour;
        android.databinding.ObservableField<WeeklySpendModel> viewModelModel;
        WeeklySpendModel model;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // A null view model gives a null field and then a null model, so the code below
                // falls back to zeros and nulls instead of failing.
                viewModelModel = viewModel != null ? viewModel.spendModel : null;
                // Registers slot 0 with whatever field the view model holds now, so a later set on
                // that field reaches onChangeViewModelModel.
                updateRegistration(0, viewModelModel);
                model = viewModelModel != null ? viewModelModel.get() : null;
                int weekPayTag;
                int isEntry;
                int distributeStatus;
                java.lang.String rejectRemark;
                if (model != null) {
                    weekPayTag = model.getWeekPayTag();
                    applyWeekSalary = model.getApplyWeekSalary();
                    isEntry = model.getIsEntry();
                    distributeStatus = model.getDistributeStatus();
                    badgeStatusTip = model.getBadgeStatusTip();
                    rejectRemark = model.getRejectRemark();
                    badgeStatusStr = model.getBadgeStatusStr();
                    statusDes = model.getStatusDes();
                    badgeStatus = model.getBadgeStatus();
                } else {
                    // With no model, weekPayTag, isEntry and distributeStatus become 0, and
                    // badgeStatus, badgeStatusTip and statusDes keep their initial 0 or null. The
                    // screen then shows the default quota, the entry hint, a hidden description
                    // and the days text with 0, and no badge, apply or upload row.
                    badgeStatusStr = null;
                    rejectRemark = null;
                    isEntry = 0;
                    applyWeekSalary = null;
                    weekPayTag = 0;
                    distributeStatus = 0;
                }
                // Each of these tests is recorded below as a pair of branch bits, one per outcome.
                // For example, weekPayTag 0 sets 0x2000 and 0x8000, while any other value sets
                // 0x1000 and 0x4000.
                weekPayTagZero = weekPayTag == 0;
                weekPayTagOne = weekPayTag == 1;
                applyWeekSalaryNull = applyWeekSalary == null;
                isEntryZero = isEntry == 0;
                isEntryOne = isEntry == 1;
                distributeStatusTwo = distributeStatus == 2;
                boolean hasRejectRemark = rejectRemark != null;
                badgeStatusOne = badgeStatus == 1;
                badgeStatusFour = badgeStatus == 4;
                badgeStatusTwo = badgeStatus == 2;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (weekPayTagZero) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // 0x20000 and 0x2000000, set only when weekPayTag is 1, later allow canUpload
                    // to be read to choose between the upload and apply rows.
                    if (weekPayTagOne) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (applyWeekSalaryNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (isEntryZero) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (isEntryOne) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // 0x400000000000 means isEntry is not 0. Only under that bit do 0x8000000000 and
                // 0x4000000000 record isEntry 1 or another value, and 0x8000000000 later allows
                // the isSupportWeekPay read for the entry hint.
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if (isEntryOne) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // For distributeStatus 2 the status text is a fixed string, so only 0x100 (any
                    // other value) leads to formatting the days text.
                    if (distributeStatusTwo) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasRejectRemark) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (badgeStatusOne) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (badgeStatusFour) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // 0x10 (badgeStatus not 2) lets the test for 3 run further down; the value 2
                    // is handled later by forcing the badge text visible.
                    if (badgeStatusTwo) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // The status icon appears only when a reject remark exists.
                statusIconVisibility = hasRejectRemark ? View.VISIBLE : View.GONE;
                // Status 4 colors the tip with C_FF_A2_33, and every other status, including a
                // null model's 0, uses C_99_99_99; both colors are resolved through
                // badgeStatusTipText.
                badgeStatusTipTextColor = badgeStatusFour ? getColorFromResource(badgeStatusTipText, R.color.C_FF_A2_33) : getColorFromResource(badgeStatusTipText, R.color.C_99_99_99);
            } else {
                // Only the refresh state changed (0x2), so the model-derived locals get
                // placeholders that the 0xd-guarded writes below never use.
                model = null;
                applyWeekSalaryNull = false;
                weekPayTagZero = false;
                applyWeekSalary = null;
                isEntryZero = false;
                badgeStatusOne = false;
                distributeStatusTwo = false;
                statusIconVisibility = 0;
                badgeStatusFour = false;
                viewModelModel = null;
                badgeStatus = 0;
                statusDes = null;
                badgeStatusTwo = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing;
                // Registers slot 1 with the current loading field. A null view model, a null field
                // or a null value all unbox to false, which stops the refresh indicator.
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.loading;
                } else {
                    viewModelRefreshing = null;
                }
                updateRegistration(1, viewModelRefreshing);
                refreshing = android.databinding.DynamicUtil.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.get() : null);
            } else {
                refreshing = false;
            }
        } else {
            // No tracked input changed, so every local is a placeholder and none of the view
            // writes below run.
            viewModelModel = null;
            applyWeekSalary = null;
            badgeStatus = 0;
            distributeStatusTwo = false;
            badgeStatusTip = null;
            model = null;
            statusDes = null;
            applyWeekSalaryNull = false;
            badgeStatusOne = false;
            weekPayTagZero = false;
            isEntryZero = false;
            statusIconVisibility = 0;
            refreshing = false;
            badgeStatusTipTextColor = 0;
            weekPayTagOne = false;
            badgeStatusTwo = false;
            badgeStatusFour = false;
            badgeStatusStr = null;
        }
        // Badge text shows for statuses 2 and 3. This line handles 3 when 0x10 says the status is
        // not 2, and the 0xd block below sets it true for 2. For example, status 3 gives true and
        // status 5 gives false.
        if ((dirtyFlags & 0x10L) != 0) {
            badgeStatusShown = badgeStatus == 3;
        }
        int badgeTipLabelVisibility;
        java.lang.String quotaString;
        boolean weekPayTagZeroAndEntered;
        if ((dirtyFlags & 0xdL) != 0) {
            // A null applyWeekSalary falls back to the weekly_spend_default_quota string; either
            // value is then placed into the weekly_spend_quota format.
            java.lang.String quota = applyWeekSalaryNull ? quotaText.getResources().getString(R.string.weekly_spend_default_quota) : applyWeekSalary;
            // True only for weekPayTag 0 together with isEntry 1. This is the precondition for the
            // badge row, which also needs isSupportWeekPay 1.
            weekPayTagZeroAndEntered = weekPayTagZero && isEntryOne;
            // The tip label shows for badge statuses 1 and 4: status 4 gives VISIBLE and status 3
            // gives GONE.
            boolean badgeTipLabelShown = badgeStatusFour || badgeStatusOne;
            if ((dirtyFlags & 0xdL) != 0) {
                if (weekPayTagZeroAndEntered) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (badgeTipLabelShown) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            quotaString = quotaText.getResources().getString(R.string.weekly_spend_quota, quota);
            badgeTipLabelVisibility = badgeTipLabelShown ? View.VISIBLE : View.GONE;
        } else {
            quotaString = null;
            weekPayTagZeroAndEntered = false;
            badgeTipLabelVisibility = 0;
        }
        // 0x4000 means weekPayTag is not 0, and then a null statusDes hides the description;
        // weekPayTag 0 hides it regardless, set in the 0xd block below.
        if ((dirtyFlags & 0x4000L) != 0) {
            statusDesHidden = statusDes == null;
        }
        java.lang.String applyAfterText;
        boolean uploadRowShown;
        boolean applyRowShown;
        boolean entryHintShown;
        boolean weekPaySupported;
        // Reads spendModel again and re-registers slot 0, so model is current for the reads below.
        // The mask lists the branch bits needing one of them: 0x100 for days, 0x20000 and
        // 0x2000000 for canUpload, and 0x8000000 and 0x8000000000 for isSupportWeekPay.
        if ((dirtyFlags & 0x800a020100L) != 0) {
            if (viewModel != null) {
                viewModelModel = viewModel.spendModel;
            }
            updateRegistration(0, viewModelModel);
            if (viewModelModel != null) {
                model = viewModelModel.get();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // days is read only when distributeStatus is not 2, with 0 for a null model; 3
                // days gives apply_after_n_days formatted with 3.
                int days = model != null ? model.getDays() : 0;
                applyAfterText = statusText.getResources().getString(R.string.apply_after_n_days, days);
            } else {
                applyAfterText = null;
            }
            if ((dirtyFlags & 0x2020000L) != 0) {
                int canUpload = model != null ? model.getCanUpload() : 0;
                // With weekPayTag 1, canUpload 0 picks the upload row and any other value picks
                // the apply row, so at most one of them shows. For example, canUpload 1 gives a
                // visible apply row and a hidden upload row.
                applyRowShown = (dirtyFlags & 0x2000000L) != 0 && canUpload != 0;
                uploadRowShown = (dirtyFlags & 0x20000L) != 0 && canUpload == 0;
            } else {
                uploadRowShown = false;
                applyRowShown = false;
            }
            if ((dirtyFlags & 0x8008000000L) != 0) {
                if (model != null) {
                    isSupportWeekPay = model.getIsSupportWeekPay();
                }
                // Both results need isEntry 1, because 0x8000000000 and 0x8000000 are set only
                // then. isSupportWeekPay 0 selects the entry hint and 1 selects the status action
                // text; isSupportWeekPay stays 0 when the model is null.
                entryHintShown = (dirtyFlags & 0x8000000000L) != 0 && isSupportWeekPay == 0;
                weekPaySupported = (dirtyFlags & 0x8000000L) != 0 && isSupportWeekPay == 1;
            } else {
                entryHintShown = false;
                weekPaySupported = false;
            }
        } else {
            weekPaySupported = false;
            entryHintShown = false;
            applyAfterText = null;
            uploadRowShown = false;
            applyRowShown = false;
        }
        // Merges the branch results into final values. Any weekPayTag other than 1 suppresses both
        // rows, so the canUpload choice above matters only for weekPayTag 1.
        if ((dirtyFlags & 0xdL) != 0) {
            if (badgeStatusTwo) {
                badgeStatusShown = true;
            }
            // distributeStatus 2 shows the applying string; otherwise it shows the days text
            // computed above.
            statusTextValue = distributeStatusTwo ? statusText.getResources().getString(R.string.applying) : applyAfterText;
            if (weekPayTagZero) {
                statusDesHidden = true;
            }
            if (!weekPayTagOne) {
                uploadRowShown = false;
            }
            if (!weekPayTagOne) {
                applyRowShown = false;
            }
            // Uses weekPaySupported while it still means isEntry 1 with isSupportWeekPay 1. The
            // variable is overwritten below for the badge row, so this line must stay ahead of
            // that.
            boolean statusActionShown = isEntryOne && weekPaySupported;
            if ((dirtyFlags & 0xdL) != 0) {
                if (badgeStatusShown) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (statusDesHidden) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (uploadRowShown) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (applyRowShown) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (statusActionShown) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            badgeStatusTextVisibility = badgeStatusShown ? View.VISIBLE : View.GONE;
            uploadRowVisibility = uploadRowShown ? View.VISIBLE : View.GONE;
            applyRowVisibility = applyRowShown ? View.VISIBLE : View.GONE;
            // View.INVISIBLE keeps the description's space in the layout. The other visibilities
            // use View.GONE, which frees it.
            statusDesTextVisibility = statusDesHidden ? View.INVISIBLE : View.VISIBLE;
            statusActionTextVisibility = statusActionShown ? View.VISIBLE : View.GONE;
        }
        // When isEntry is not 0, only isEntry 1 keeps the result from above. When isEntry is 0,
        // the result is cleared here and then forced true below. So isEntry 0 shows the hint,
        // isEntry 1 shows it only for isSupportWeekPay 0, and any other isEntry, such as 2, hides
        // it.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (!isEntryOne) {
                entryHintShown = false;
            }
        } else {
            entryHintShown = false;
        }
        int entryHintTextVisibility;
        if ((dirtyFlags & 0xdL) != 0) {
            if (isEntryZero) {
                entryHintShown = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (entryHintShown) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            entryHintTextVisibility = entryHintShown ? View.VISIBLE : View.GONE;
        } else {
            entryHintTextVisibility = 0;
        }
        // Only for weekPayTag 0 with isEntry 1 is isSupportWeekPay read again, from the model or,
        // if that is null, from the value kept above.
        if ((dirtyFlags & 0x20000000L) != 0) {
            weekPaySupported = (model != null ? model.getIsSupportWeekPay() : isSupportWeekPay) == 1;
        }
        int weekPayRowVisibility;
        if ((dirtyFlags & 0xdL) != 0) {
            // The badge row and its tip text are visible only for weekPayTag 0, isEntry 1 and
            // isSupportWeekPay 1; weekPayTag 1 with the same other values hides both.
            if (!weekPayTagZeroAndEntered) {
                weekPaySupported = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (weekPaySupported) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            weekPayRowVisibility = weekPaySupported ? View.VISIBLE : View.GONE;
        } else {
            weekPayRowVisibility = 0;
        }
        // The refresh listener is rebound only when the view model is replaced or everything is
        // invalidated; spendModel or loading changes alone (0x1, 0x2) leave it untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters.setOnRefreshListener(refreshLayout, viewModel);
        }
        // Any change to loading, a new view model or a full invalidation pushes the current
        // refreshing value to the layout.
        if ((dirtyFlags & 0xeL) != 0) {
            com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters.setRefreshing(refreshLayout, refreshing);
        }
        // Every model-derived text, color and visibility is written together, so a spendModel
        // change updates all of them even if only one value differs; badgeRow and
        // badgeStatusTipText share one visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(statusText, statusTextValue);
            this.statusIcon.setVisibility(statusIconVisibility);
            statusActionText.setVisibility(statusActionTextVisibility);
            entryHintText.setVisibility(entryHintTextVisibility);
            badgeRow.setVisibility(weekPayRowVisibility);
            badgeTipLabel.setVisibility(badgeTipLabelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(badgeStatusText, badgeStatusStr);
            badgeStatusText.setVisibility(badgeStatusTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(badgeStatusTipText, badgeStatusTip);
            badgeStatusTipText.setTextColor(badgeStatusTipTextColor);
            badgeStatusTipText.setVisibility(weekPayRowVisibility);
            applyRow.setVisibility(applyRowVisibility);
            uploadRow.setVisibility(uploadRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quotaText, quotaString);
            android.databinding.adapters.TextViewBindingAdapter.setText(statusDesText, statusDes);
            statusDesText.setVisibility(statusDesTextVisibility);
        }
        // Runs only after invalidateAll (0x8). LinkMovementMethod lets link spans in ruleText
        // respond to taps.
        if ((dirtyFlags & 0x8L) != 0) {
            this.statusIcon.setOnClickListener(mCallback5);
            this.statusActionText.setOnClickListener(mCallback7);
            this.badgeRow.setOnClickListener(mCallback2);
            this.applyRow.setOnClickListener(mCallback4);
            this.ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Source ids map to onBadgeClick (1), onBadgeImageClick (2), onRejectRemarkClick (3) and
     * onUploadClick (4). With no view model set a click does nothing, and an unknown id is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call use the same
                // instance.
                WeeklySpendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBadgeClick();
                }
                break;
            }
            case 2: {
                WeeklySpendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBadgeImageClick();
                }
                break;
            }
            case 3: {
                WeeklySpendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRejectRemarkClick();
                }
                break;
            }
            case 4: {
                WeeklySpendViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onUploadClick();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static FragmentWeeklySpendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates fragment_weekly_spend and returns its binding, which is cast to
     * this type.
     */
    public static FragmentWeeklySpendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWeeklySpendBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_spend, root, attachToRoot, bindingComponent);
    }

    public static FragmentWeeklySpendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so parent layout params are not applied, then checks and binds the
     * result through bind.
     */
    public static FragmentWeeklySpendBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_weekly_spend, null, false), bindingComponent);
    }

    /**
     * Binds an existing view with the default component; the view must be the root of
     * fragment_weekly_spend.
     */
    public static FragmentWeeklySpendBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWeeklySpendBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/fragment_weekly_spend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWeeklySpendBinding(bindingComponent, view);
    }
}
