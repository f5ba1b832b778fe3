/*
 * Binding for a "my following" list row. It combines an included recruit-info layout with this
 * row's own follow-time label and an unfollow view. One RecruitInfo is set here. executeBindings
 * forwards the RecruitInfo to the included binding, shows its follow time, and then runs the
 * included binding's pending work in the same pass. invalidateAll and hasPendingBindings also pass
 * down to the included binding, so parent and child stay in step. inflate and bind create
 * instances after checking the layout tag.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;

public class ItemMyFollowingBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    /**
     * Child binding for the included recruit-info layout. It owns its own views and flags, and
     * this class drives it.
     */
    private final IncludeRecruitInfoBinding includeRecruitInfo;
    public final TextView tvUnfollow;
    /**
     * Written from recruitInfo.getFollowTime() on each rebind.
     */
    private final TextView tvFollowTime;
    private RecruitInfoModel.RecruitInfo recruitInfo;
    /**
     * Bit 0x1 marks a new recruitInfo and 0x2 a full rebind. Both are covered by mask 0x3.
     */
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Four slots in total. The entry for slot 0 says that, under the root view, the included
        // layout include_recruit_info fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_recruit_info"}, new int[] {2}, new int[] {com.alrivel.superemployee.R.layout.include_recruit_info});
        sViewsWithIds = new SparseIntArray();
        // tvUnfollow is found by resource id and stored in slot 3.
        sViewsWithIds.put(R.id.tv_unfollow, 3);
    }
    
    
    public ItemMyFollowingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.includeRecruitInfo = ((IncludeRecruitInfoBinding) bindings[2]);
        // Registers the included binding as a child of this one, so the two are linked.
        setContainedBinding(this.includeRecruitInfo);
        this.tvFollowTime = ((TextView) bindings[1]);
        this.tvFollowTime.setTag(null);
        // Found by id and never bound to data. It is exposed so callers can attach behaviour to
        // it.
        this.tvUnfollow = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // A full rebind of this row also forces the included layout to rebind everything.
        includeRecruitInfo.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the included binding has work, even after this
        // row's own flags are clear.
        if (includeRecruitInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                setRecruitInfo((com.alrivel.superemployee.recruit.model.RecruitInfoModel.RecruitInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRecruitInfo(RecruitInfoModel.RecruitInfo recruitInfo) {
        // The info object is stored without observation. Changes inside it appear only after this
        // setter is called again or the row is invalidated.
        this.recruitInfo = recruitInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public RecruitInfoModel.RecruitInfo getRecruitInfo() {
        return recruitInfo;
    }
	
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because nothing is registered. Every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recruitInfoFollowTime = null;
        com.alrivel.superemployee.recruit.model.RecruitInfoModel.RecruitInfo recruitInfo = this.recruitInfo;

        // With a null recruitInfo, the follow time stays null and null is also passed to the
        // included binding.
        if ((dirtyFlags & 0x3L) != 0) {
                if(recruitInfo != null) {
                    // read recruitInfo.getFollowTime()
                    recruitInfoFollowTime = recruitInfo.getFollowTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // The same object is handed to the child first, then the follow time is written to
                // this row's label.
                this.includeRecruitInfo.setRecruitInfo(recruitInfo);
                TextViewBindingAdapter.setText(this.tvFollowTime, recruitInfoFollowTime);
        }
        // Runs the child's pending bindings now instead of waiting for its own scheduled pass.
        // This way both layouts show the same RecruitInfo when this call returns.
        executeBindingsOn(includeRecruitInfo);
    }
	public static ItemMyFollowingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ItemMyFollowingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ItemMyFollowingBinding)DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.item_my_following, root, attachToRoot, bindingComponent);
	}
	public static ItemMyFollowingBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ItemMyFollowingBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates unattached, then bind checks the tag and builds the binding, including the
		// child.
		return bind(inflater.inflate(com.alrivel.superemployee.R.layout.item_my_following, null, false), bindingComponent);
	}
	public static ItemMyFollowingBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ItemMyFollowingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
		// Any root without this layout's tag string fails with a RuntimeException.
		if (!"layout/item_my_following_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	return new ItemMyFollowingBinding(bindingComponent, view);
	}
}
