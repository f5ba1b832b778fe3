/*
 * Typed binding for the add-bank-card list item, a layout with no variables and no expressions.
 * Its one view is the root ConstraintLayout. invalidateAll and executeBindings only set and clear
 * a flag, so an instance serves as a holder for the inflated root, and the static inflate and bind
 * methods create it after checking the layout tag.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class ItemAddBankCardBinding extends ViewDataBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Only bit 0x1 is ever set, by invalidateAll. executeBindings clears it without updating any
     * view.
     */
    private long dirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = null;
    }
    
    
    public ItemAddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 0 means there are no observable fields to register.
        super(bindingComponent, root, 0);
        // A single slot holds the tagged root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every variable id is rejected because the layout declares none.
            return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all there is to do. It makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static ItemAddBankCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ItemAddBankCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ItemAddBankCardBinding)DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.item_add_bank_card, root, attachToRoot, bindingComponent);
	}
	public static ItemAddBankCardBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ItemAddBankCardBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates without a parent, then validates the tag through bind.
		return bind(inflater.inflate(com.alrivel.superemployee.R.layout.item_add_bank_card, null, false), bindingComponent);
	}
	public static ItemAddBankCardBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ItemAddBankCardBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
		// Throws unless the root carries this layout's tag string.
		if (!"layout/item_add_bank_card_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	return new ItemAddBankCardBinding(bindingComponent, view);
	}
}
