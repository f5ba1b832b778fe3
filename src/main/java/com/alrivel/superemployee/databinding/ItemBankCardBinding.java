/*
 * Binding for one bank card list row. A BankCard is shown as an icon loaded from its URL, the bank
 * name and the card text. setBankCard stores the card and flags it, and executeBindings then reads
 * the three getters and writes all three views. The card is not observed, so a change made inside
 * the object after it is set appears only after setBankCard is called again or the binding is
 * invalidated. inflate and bind create instances after checking the layout tag.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrivel.superemployee.mvvm.binding.ImageBindingAdapters;
import com.alrivel.superemployee.profile.model.BankCardListModel;

public class ItemBankCardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView ivBankIcon;
    public final TextView tvBankName;
    public final TextView tvBankCard;
    /**
     * May be null, in which case all three views receive null.
     */
    private BankCardListModel.BankCard bankCard;
    /**
     * Bit 0x1 marks a new bankCard and 0x2 marks a full rebind. The views are rewritten when
     * either is set (mask 0x3).
     */
    private long dirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = null;
    }
    
    
    public ItemBankCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged slots: 0 root, 1 icon, 2 bank name, 3 card text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.ivBankIcon = ((ImageView) bindings[1]);
        this.ivBankIcon.setTag(null);
        this.tvBankName = ((TextView) bindings[2]);
        this.tvBankName.setTag(null);
        this.tvBankCard = ((TextView) bindings[3]);
        this.tvBankCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which is enough because executeBindings tests both bits together.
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
        // Accepts only variable id 4, as a BankCard. Any other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                setBankCard((com.alrivel.superemployee.profile.model.BankCardListModel.BankCard) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBankCard(BankCardListModel.BankCard bankCard) {
        // No updateRegistration here, so later mutations of the card object do not raise
        // onFieldChange.
        this.bankCard = bankCard;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 4 changed, before a rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public BankCardListModel.BankCard getBankCard() {
        return bankCard;
    }
	
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock, so a setBankCard during binding
            // schedules a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bankCardBankName = null;
        java.lang.String bankCardBankIco = null;
        com.alrivel.superemployee.profile.model.BankCardListModel.BankCard bankCard = this.bankCard;
        java.lang.String bankCardBankCard = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // All three getters are read from the same card. With a null card the three values
                // stay null.
                if(bankCard != null) {
                    // read bankCard.getBankName()
                    bankCardBankName = bankCard.getBankName();
                    // read bankCard.getBankIco()
                    bankCardBankIco = bankCard.getBankIco();
                    // read bankCard.getBankCard()
                    bankCardBankCard = bankCard.getBankCard();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // The icon URL, the name and the card text are pushed together, so the row never
                // mixes fields from two different cards.
                ImageBindingAdapters.setUrl(this.ivBankIcon, bankCardBankIco);
                TextViewBindingAdapter.setText(this.tvBankName, bankCardBankName);
                TextViewBindingAdapter.setText(this.tvBankCard, bankCardBankCard);
        }
    }
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static ItemBankCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ItemBankCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ItemBankCardBinding)DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.item_bank_card, root, attachToRoot, bindingComponent);
	}
	public static ItemBankCardBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ItemBankCardBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// No parent is given, so the row is not attached. bind then checks the tag.
		return bind(inflater.inflate(com.alrivel.superemployee.R.layout.item_bank_card, null, false), bindingComponent);
	}
	public static ItemBankCardBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ItemBankCardBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
		// A root without the item_bank_card tag string fails with a RuntimeException.
		if (!"layout/item_bank_card_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	return new ItemBankCardBinding(bindingComponent, view);
	}
}
