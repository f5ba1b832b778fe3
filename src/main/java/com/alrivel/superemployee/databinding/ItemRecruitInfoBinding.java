/*
 * Binds one recruit-info list row whose only content is an included recruit-info block with its
 * own binding. setRecruitInfo or setVariable stores the RecruitInfo, flags it and requests a
 * rebind. executeBindings hands the value to the included binding and then runs it, so this class
 * only passes data and refresh requests on to its child.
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
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;

public class ItemRecruitInfoBinding extends ViewDataBinding {
    /**
     * Two slots: the root LinearLayout and the included binding. The include sits inside slot 0,
     * and its binding lands in slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_recruit_info"},
            new int[] {1},
            new int[] {R.layout.include_recruit_info});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout root;
    /**
     * Child binding that does all of the drawing; its dirty state is kept apart from this class
     * and is checked in hasPendingBindings.
     */
    private final IncludeRecruitInfoBinding includedRecruitInfo;
    // variables
    private RecruitInfoModel.RecruitInfo recruitInfo;

    public ItemRecruitInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.includedRecruitInfo = (com.alrivel.superemployee.databinding.IncludeRecruitInfoBinding) bindings[1];
        // Registers the child as part of this binding, so a rebind the child requests is routed
        // through this parent.
        setContainedBinding(this.includedRecruitInfo);
        setRootTag(root);
        // Runs last, because it touches includedRecruitInfo, which has to be assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Resets the child as well, or executeBindingsOn would find nothing to redraw in it after
        // a full refresh.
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
        // Work waiting in the child counts, since it runs only when this parent executes.
        if (includedRecruitInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            switch(variableId) {
        
            // 4 is the id for the RecruitInfo; other ids return false and change nothing.
            case 4 :
                setRecruitInfo((com.alrivel.superemployee.recruit.model.RecruitInfoModel.RecruitInfo) variable);
                return true;
        }
        return false;
    }

    public void setRecruitInfo(RecruitInfoModel.RecruitInfo recruitInfo) {
        this.recruitInfo = recruitInfo;
        synchronized(this) {
            // Set under the lock, so the change cannot be lost between executeBindings reading the
            // flags and clearing them.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear together; a later setter call raises the flag again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrivel.superemployee.recruit.model.RecruitInfoModel.RecruitInfo recruitInfo = this.recruitInfo;

        // Passes the value on only after a new RecruitInfo or a full invalidation; a null
        // RecruitInfo is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.includedRecruitInfo.setRecruitInfo(recruitInfo);
        }
        // Runs the child on every pass, after it has received any new data, so the child's own
        // pending changes are drawn even when this parent had none.
        executeBindingsOn(includedRecruitInfo);
    }
    // dirty flag: 0x1L = recruitInfo changed, 0x2L = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a DataBindingComponent use the default one held by DataBindingUtil.
     */
    public static ItemRecruitInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecruitInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRecruitInfoBinding>inflate(inflater, R.layout.item_recruit_info, root, attachToRoot, bindingComponent);
    }
    public static ItemRecruitInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecruitInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root and binds it through bind.
        return bind(inflater.inflate(R.layout.item_recruit_info, null, false), bindingComponent);
    }
    public static ItemRecruitInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecruitInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/item_recruit_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecruitInfoBinding(bindingComponent, view);
    }
}
