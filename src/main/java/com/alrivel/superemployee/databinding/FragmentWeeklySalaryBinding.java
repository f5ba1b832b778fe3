/*
 * Connects the weekly salary layout to a WeeklySalaryViewModel. The constructor finds the layout's
 * views once. setViewModel and the observable callbacks set bits in mDirtyFlags, and
 * executeBindings later reads and clears those bits to push the title text, calendar decorators,
 * month listener and arrow click listeners onto the views. The bits are 0x1 for the title field,
 * 0x2 for the view model, 0x4 for the selected-dates list and 0x8 for a full refresh, and each
 * output is written only when one of its bits is set. Arrow clicks come back through
 * _internalCallbackOnClick, which forwards them to the current view model together with the
 * calendar.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.weekly.WeeklySalaryViewModel;

public class FragmentWeeklySalaryBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by ID and their slot in the array built by mapBindings; slots 0 to 5 hold
     * the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_last_week, 6);
        sViewsWithIds.put(R.id.tv_this_week, 7);
        sViewsWithIds.put(R.id.rl_btn, 8);
        sViewsWithIds.put(R.id.tv_year, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tv_on_work, 12);
    }

    // views
    public final View divider;
    private final ScrollView scrollView;
    private final LinearLayout linearLayout;
    private final ImageView leftArrow;
    private final ImageView rightArrow;
    public final MaterialCalendarView calendarView;
    public final RelativeLayout buttonLayout;
    public final TextView tvDate;
    public final TextView tvLastWeek;
    public final TextView tvTitle;
    public final TextView tvOnWork;
    public final TextView tvThisWeek;
    public final TextView tvYear;
    // variables
    private WeeklySalaryViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mLeftClickListener;
    private final android.view.View.OnClickListener mRightClickListener;

    public FragmentWeeklySalaryBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observer slots for registration ids 0 (title), 1 (view model) and 2
        // (selected dates), the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // 13 is the highest slot index, 12, plus one; each cast below must match the view type at
        // that index or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[11];
        this.scrollView = (ScrollView) bindings[0];
        // Only the tagged slots 0 to 5 have their tags cleared.
        this.scrollView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.leftArrow = (ImageView) bindings[4];
        this.leftArrow.setTag(null);
        this.rightArrow = (ImageView) bindings[5];
        this.rightArrow.setTag(null);
        this.calendarView = (MaterialCalendarView) bindings[3];
        this.calendarView.setTag(null);
        this.buttonLayout = (RelativeLayout) bindings[8];
        this.tvDate = (TextView) bindings[10];
        this.tvLastWeek = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvOnWork = (TextView) bindings[12];
        this.tvThisWeek = (TextView) bindings[7];
        this.tvYear = (TextView) bindings[9];
        setRootTag(root);
        // listeners
        mLeftClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on to tell
        // the left arrow from the right.
        mRightClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings installs the listeners and
        // calendar options.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them: 0x8 is inside every mask tested in
     * executeBindings (0xb, 0xe, 0xa and 0x8), so every output is recomputed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    /**
     * Only variable id 7 is recognised; any other id returns false without changing state, and a
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setViewModel((WeeklySalaryViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WeeklySalaryViewModel ViewModel) {
        // Moves slot 1's observer to the new model so onChangeViewModel hears its changes.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        // Bit 0x2 falls inside masks 0xb, 0xe and 0xa, so the title, the decorators and the month
        // listener are all refreshed for the new model.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public WeeklySalaryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration; returning true tells the base class
     * that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((WeeklySalaryViewModel) object, fieldId);
            case 2:
                return onChangeViewModelSelectedDates((android.databinding.ObservableList<com.prolificinteractive.materialcalendarview.DayViewDecorator>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets a dirty bit; a change reported under any other property id returns false
     * and triggers nothing. The two handlers below follow the same rule for bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(WeeklySalaryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedDates(android.databinding.ObservableList<com.prolificinteractive.materialcalendarview.DayViewDecorator> ViewModelSelectedDates, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive while bindings run set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        WeeklySalaryViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.prolificinteractive.materialcalendarview.DayViewDecorator> viewModelSelectedDates = null;
        // 0xf is the union of all four bits, so the model's fields are read only when some bit is
        // set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb covers title, model or full refresh. Example: a title-only change gives 0x1, so
            // 0x1 & 0xb is nonzero and the text is reread, while 0x1 & 0xe is zero and the
            // decorators are left alone.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Runs even when viewModelTitle is null, so slot 0 follows the current model's
                // field and not a previous model's.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xe covers selected dates, model or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedDates
                    viewModelSelectedDates = viewModel.selectedDates;
                }
                // Re-registering here keeps slot 2 on the current model's list, so later list
                // changes set bit 0x4.
                updateRegistration(2, viewModelSelectedDates);
            }
        }
        // one-time setup of listeners and calendar options
        if ((dirtyFlags & 0x8L) != 0) {
            this.leftArrow.setOnClickListener(mLeftClickListener);
            this.rightArrow.setOnClickListener(mRightClickListener);
            this.calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
            this.calendarView.setTopbarVisible(false);
        }
        // With no model, viewModelSelectedDates stays null and null is what the adapter receives.
        if ((dirtyFlags & 0xeL) != 0) {
            com.alrivel.superemployee.mvvm.binding.CalendarBindingAdapters.setDecorators(this.calendarView, viewModelSelectedDates);
        }
        // 0xa covers model or full refresh; with no model the listener is set to null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.calendarView.setOnMonthChangedListener(viewModel);
        }
        // The text becomes null when the model or its title field is null.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }

    /**
     * Receives clicks from the two listeners made in the constructor. A click that arrives while
     * no model is set is ignored; otherwise the matching arrow handler gets the calendar view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                WeeklySalaryViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onLeftArrowClick(calendarView);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WeeklySalaryViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onRightArrowClick(calendarView);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component use the default one from DataBindingUtil.
     */
    public static FragmentWeeklySalaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWeeklySalaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentWeeklySalaryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_salary, root, attachToRoot, bindingComponent);
    }

    public static FragmentWeeklySalaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then binds the detached root through bind, which checks its tag.
     */
    public static FragmentWeeklySalaryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_weekly_salary, null, false), bindingComponent);
    }

    public static FragmentWeeklySalaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWeeklySalaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view with no tag or another layout's tag is
        // rejected with a RuntimeException before any view lookup happens.
        if (!"layout/fragment_weekly_salary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWeeklySalaryBinding(bindingComponent, view);
    }

}
