/*
 * Binding for one row of the invite list. It shows a MyInvite's reward, its customer name with the
 * encrypted phone in brackets, and its status text. setMyInvite stores the invite and flags it.
 * executeBindings then reads four getters, builds the reward and customer strings, and writes the
 * three labels in one step. The invite object is not observed, so the row changes only through
 * setMyInvite or invalidateAll. inflate and bind create instances after checking the layout tag.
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
import com.alrivel.superemployee.other.model.MyInviteModel;

public class ItemMyInviteBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;
    private final TextView tvReward;
    private final TextView tvCustomerInfo;
    private final TextView tvStatus;
    /**
     * May be null. executeBindings then still builds text from default values instead of leaving
     * the labels empty.
     */
    private MyInviteModel.MyInvite myInvite;
    /**
     * Bit 0x1 marks a new invite and 0x2 a full rebind. The labels are updated when either is set
     * (mask 0x3).
     */
    private long dirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = null;
    }
    
    
    public ItemMyInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged slots: 0 root, 1 reward, 2 customer info, 3 status.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvReward = ((TextView) bindings[1]);
        this.tvReward.setTag(null);
        this.tvCustomerInfo = ((TextView) bindings[2]);
        this.tvCustomerInfo.setTag(null);
        this.tvStatus = ((TextView) bindings[3]);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4, as a MyInvite, is accepted. Other ids return false and leave the row
        // alone.
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                setMyInvite((com.alrivel.superemployee.other.model.MyInviteModel.MyInvite) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMyInvite(MyInviteModel.MyInvite myInvite) {
        // Stored without observation, so later edits inside the invite are not seen until the next
        // setMyInvite.
        this.myInvite = myInvite;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public MyInviteModel.MyInvite getMyInvite() {
        return myInvite;
    }
	
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        java.lang.String myInviteGetCustomerName = null;
        java.lang.String tvRewardText = null;
        com.alrivel.superemployee.other.model.MyInviteModel.MyInvite myInvite = this.myInvite;
        // The amount starts at 0.0, so a null invite still produces a reward text.
        double myInviteGetRewardAmount = 0.0;
        java.lang.String myInviteGetStatusDesc;
        java.lang.String tvCustomerInfoText;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String myInviteGetCustomerPhoneEncrypted;
                // All four values come from the same invite. Without one, the phone and status
                // become null and the name stays null.
                if(myInvite != null) {
                    // read myInvite.getStatusDesc()
                    myInviteGetStatusDesc = myInvite.getStatusDesc();
                    // read myInvite.getRewardAmount()
                    myInviteGetRewardAmount = myInvite.getRewardAmount();
                    // read myInvite.getCustomerPhoneEncrypted()
                    myInviteGetCustomerPhoneEncrypted = myInvite.getCustomerPhoneEncrypted();
                    // read myInvite.getCustomerName()
                    myInviteGetCustomerName = myInvite.getCustomerName();
                } else {
                    myInviteGetCustomerPhoneEncrypted = null;
                    myInviteGetStatusDesc = null;
                }

                // The double is concatenated as is, with no formatting. For example, 12.5 gives
                // "12.5" and 10 gives "10.0", each followed by the yuan string resource. A null
                // invite gives "0.0".
                tvRewardText = myInviteGetRewardAmount + tvReward.getResources().getString(R.string.yuan);
                // name(phone)
                java.lang.String customerNameWithBracket = myInviteGetCustomerName + "(";
                java.lang.String customerNameWithPhone = customerNameWithBracket + myInviteGetCustomerPhoneEncrypted;
                // For a name of "A" and a phone value of "B", the text is "A(B)". Java writes a
                // null part as the word null, so a null invite shows "null(null)".
                tvCustomerInfoText = customerNameWithPhone + ")";
        } else {
            // Used only when neither bit is set, and then the labels are not written.
            tvCustomerInfoText = null;
            myInviteGetStatusDesc = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // The three labels are written together, so the reward, customer and status text
                // always come from the same invite.
                TextViewBindingAdapter.setText(this.tvReward, tvRewardText);
                TextViewBindingAdapter.setText(this.tvCustomerInfo, tvCustomerInfoText);
                TextViewBindingAdapter.setText(this.tvStatus, myInviteGetStatusDesc);
        }
    }
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static ItemMyInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ItemMyInviteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ItemMyInviteBinding)DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.item_my_invite, root, attachToRoot, bindingComponent);
	}
	public static ItemMyInviteBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ItemMyInviteBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent, then goes through bind for the tag check.
		return bind(inflater.inflate(com.alrivel.superemployee.R.layout.item_my_invite, null, false), bindingComponent);
	}
	public static ItemMyInviteBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ItemMyInviteBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
		// Throws a RuntimeException when the root's tag is not this layout's tag string.
		if (!"layout/item_my_invite_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	return new ItemMyInviteBinding(bindingComponent, view);
	}
}
