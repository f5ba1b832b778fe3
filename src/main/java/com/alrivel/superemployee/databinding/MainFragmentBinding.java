/*
 * Binds the fragment_main layout, which declares no variables and no observable fields, so the
 * only binding work is a call that sets canScroll false on the NoPreloadViewPager. Views are
 * looked up once in the constructor. invalidateAll sets the single dirty bit, and executeBindings
 * applies the flag and clears the bit.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;

import com.alrivel.superemployee.R;

public class MainFragmentBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the radio group and its four buttons to binding slots 2 to 6; these
        // views are found by id and keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_tabs, 2);
        sViewsWithIds.put(R.id.rb_find_job, 3);
        sViewsWithIds.put(R.id.rb_weekly_spend, 4);
        sViewsWithIds.put(R.id.rb_wage_card, 5);
        sViewsWithIds.put(R.id.rb_me, 6);
    }
    // views
    private final android.widget.LinearLayout llRoot;
    public final android.widget.RadioButton rbFindJob;
    public final android.widget.RadioButton rbMe;
    public final android.widget.RadioButton rbWageCard;
    public final android.widget.RadioButton rbWeeklySpend;
    public final android.widget.RadioGroup rgTabs;
    public final com.alrivel.superemployee.ui.widget.NoPreloadViewPager viewPager;
    /**
     * Only bit 0x1 is used; -1 keeps hasPendingBindings true until the constructor's invalidateAll
     * sets 0x1.
     */
    private long dirtyFlags = -1;
    public MainFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since the layout binds no observable data.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the pager at 1 and the id-mapped views at 2 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rbFindJob = (android.widget.RadioButton) bindings[3];
        this.rbMe = (android.widget.RadioButton) bindings[6];
        this.rbWageCard = (android.widget.RadioButton) bindings[5];
        this.rbWeeklySpend = (android.widget.RadioButton) bindings[4];
        this.rgTabs = (android.widget.RadioGroup) bindings[2];
        this.viewPager = (com.alrivel.superemployee.ui.widget.NoPreloadViewPager) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules the single pass that configures the pager.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so any notification is ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // canScroll is a constant false; no source can change it between passes.
        boolean canScroll = false;
        // Bit 0x1 is set only by invalidateAll, so the scroll flag is applied on the first pass
        // and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            this.viewPager.setCanScroll(canScroll);
        }
    }


    public static com.alrivel.superemployee.databinding.MainFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static com.alrivel.superemployee.databinding.MainFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.alrivel.superemployee.databinding.MainFragmentBinding)DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    public static com.alrivel.superemployee.databinding.MainFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static com.alrivel.superemployee.databinding.MainFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view directly.
        return bind(inflater.inflate(com.alrivel.superemployee.R.layout.fragment_main, null, false), bindingComponent);
    }
    public static com.alrivel.superemployee.databinding.MainFragmentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static com.alrivel.superemployee.databinding.MainFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_main_0"; otherwise a RuntimeException
        // reports the tag found.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.alrivel.superemployee.databinding.MainFragmentBinding(bindingComponent, view);
    }
}
