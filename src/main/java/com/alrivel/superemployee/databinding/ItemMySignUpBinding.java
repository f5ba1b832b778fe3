/*
 * Binds one sign-up list row: a LinearLayout root holding a text line for the last enrollment time
 * and an included recruit-info block that has its own binding. A caller hands over a RecruitInfo
 * through setRecruitInfo or setVariable, which marks the row dirty and requests a rebind.
 * executeBindings then reads the enrollment time, fills the text from a string resource, and
 * passes the same RecruitInfo to the included binding before running it. The dirty-flag field is
 * the state shared between the setters and executeBindings, and every access to it synchronizes on
 * this.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;

public class ItemMySignUpBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The include_recruit_info include sits inside the view in slot 0, the root, and its
        // binding object is placed in slot 2 of the array that mapBindings returns.
        sIncludes.setIncludes(0,
            new String[] {"include_recruit_info"},
            new int[] {2},
            new int[] {R.layout.include_recruit_info});
    }
    // views
    public final LinearLayout root;
    /**
     * Child binding for the included block; this parent invalidates it, passes it data and runs
     * it, so the two have to stay in step.
     */
    private final IncludeRecruitInfoBinding includedRecruitInfo;
    private final TextView lastEnrollTime;
    // variables
    private RecruitInfoModel.RecruitInfo recruitInfo;

    public ItemMySignUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array comes back in slot order: 0 is the root, 1 is the enrollment-time text and 2
        // is the included binding. The casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.includedRecruitInfo = (com.alrivel.superemployee.databinding.IncludeRecruitInfoBinding) bindings[2];
        // Registers the child as part of this binding, so a rebind that the child requests is
        // routed through this parent.
        setContainedBinding(this.includedRecruitInfo);
        this.lastEnrollTime = (android.widget.TextView) bindings[1];
        this.lastEnrollTime.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll touches
        // includedRecruitInfo and schedules a pass that reads all of these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR: 0x2 alone already passes every 0x3 check in
                // executeBindings, so a pending 0x1 needs no keeping.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, so a full refresh of this row also has to reset the
        // child, or executeBindingsOn would find nothing to redraw there.
        includedRecruitInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the child counts too, since only this parent's executeBindings drives
        // the child's pass.
        if (includedRecruitInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            switch(variableId) {
        
            // 4 is the id this layout binds its RecruitInfo to; any other id returns false and
            // leaves the field unchanged.
            case 4 :
                setRecruitInfo((com.alrivel.superemployee.recruit.model.RecruitInfoModel.RecruitInfo) variable);
                return true;
        }
        return false;
    }

    public void setRecruitInfo(RecruitInfoModel.RecruitInfo recruitInfo) {
        this.recruitInfo = recruitInfo;
        synchronized(this) {
            // Set under the lock, so a concurrent executeBindings, which reads and clears the
            // flags in one locked step, either sees this change or finishes before it and gets a
            // fresh request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public RecruitInfoModel.RecruitInfo getRecruitInfo() {
        return this.recruitInfo;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear in one locked step; a setter that runs afterwards raises the flag again
        // instead of having its change lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recruitInfoEnrollTime = null;
        java.lang.String lastEnrollTimeAndroidStringLastEnrollTimeRecruitInfoEnrollTime = null;
        boolean recruitInfoEnrollTimeIsNull = false;
        com.alrivel.superemployee.recruit.model.RecruitInfoModel.RecruitInfo recruitInfo = this.recruitInfo;
        java.lang.String androidStringLastEnrollTimeRecruitInfoEnrollTime = "";

        // 0x3 matches either a new RecruitInfo (0x1) or a full invalidation (0x2). A null
        // RecruitInfo leaves the enrollment time null, the same as a missing time.
        if ((dirtyFlags & 0x3L) != 0) {

                if (recruitInfo != null) {
                    // read recruitInfo.enrollTime
                    recruitInfoEnrollTime = recruitInfo.getEnrollTime();
                }

                // read recruitInfo.enrollTime == null
                recruitInfoEnrollTimeIsNull = recruitInfoEnrollTime == null;
            // The 0x8 and 0x4 bits go only into the local copy, and nothing below reads them; the
            // text is chosen from recruitInfoEnrollTimeIsNull directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(recruitInfoEnrollTimeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read recruitInfo.enrollTime == null ? "" : recruitInfo.enrollTime
                androidStringLastEnrollTimeRecruitInfoEnrollTime = recruitInfoEnrollTimeIsNull ? "" : recruitInfoEnrollTime;
        }
        // A null time becomes an empty format argument, so the resource's placeholder is filled
        // with nothing rather than the word null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read @{@string/last_enroll_time(recruitInfo.enrollTime == null ? "" : recruitInfo.enrollTime)}
                lastEnrollTimeAndroidStringLastEnrollTimeRecruitInfoEnrollTime = lastEnrollTime.getResources().getString(R.string.last_enroll_time, androidStringLastEnrollTimeRecruitInfoEnrollTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The child receives its data before executeBindingsOn below, so it draws the new
            // RecruitInfo in this same pass.
            this.includedRecruitInfo.setRecruitInfo(recruitInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastEnrollTime, lastEnrollTimeAndroidStringLastEnrollTimeRecruitInfoEnrollTime);
        }
        executeBindingsOn(includedRecruitInfo);
    }
    // dirty flag: 0x1L = recruitInfo changed, 0x2L = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a DataBindingComponent use the default one held by DataBindingUtil.
     */
    public static ItemMySignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMySignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMySignUpBinding>inflate(inflater, R.layout.item_my_sign_up, root, attachToRoot, bindingComponent);
    }
    public static ItemMySignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMySignUpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root and binds it through bind.
        return bind(inflater.inflate(R.layout.item_my_sign_up, null, false), bindingComponent);
    }
    public static ItemMySignUpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMySignUpBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; a view from another layout, or one whose
        // tag is null, fails here with a RuntimeException.
        if (!"layout/item_my_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMySignUpBinding(bindingComponent, view);
    }
}
