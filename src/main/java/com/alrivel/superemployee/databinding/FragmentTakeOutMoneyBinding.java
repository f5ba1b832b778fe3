/*
 * Connects the take-out-money form to a TakeOutMoneyViewModel by looking up its views once,
 * watching the view model's selected card, balance and amount text, and redrawing only the views
 * whose inputs changed. Changes are recorded as bits in dirtyFlags: 0x1 card, 0x2 balance, 0x4
 * amount text, 0x8 view model and 0x10 first setup. setViewModel, invalidateAll and the onChange
 * handlers set these bits, and each executeBindings pass reads and clears them. Text typed into
 * amountInput flows back into amountText through an inverse listener, and four click listeners
 * route taps to view-model methods through _internalCallbackOnClick.
 */
package com.alrivel.superemployee.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.EditTextBindingAdapters;
import com.alrivel.superemployee.profile.TakeOutMoneyViewModel;
import com.alrivel.superemployee.profile.model.BankCardListModel;
import com.alrivel.superemployee.ui.widget.EditTextEx;
import com.alrivel.superemployee.util.AmountFormatter;

public class FragmentTakeOutMoneyBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have an id but no binding tag; mapBindings
     * places these at slots 10-15 of the array the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_top, 10);
        sViewsWithIds.put(R.id.ll_content, 11);
        sViewsWithIds.put(R.id.ic_right_arrow, 12);
        sViewsWithIds.put(R.id.view_divider_01, 13);
        sViewsWithIds.put(R.id.tv_rmb_symbol, 14);
        sViewsWithIds.put(R.id.view_divider_02, 15);
    }
    // views
    public final Button submitButton;
    public final android.support.constraint.ConstraintLayout bankCardLayout;
    public final TextView bankNameText;
    public final android.support.constraint.ConstraintLayout topLayout;
    public final EditTextEx amountInput;
    private final ImageView bankIcon;
    private final TextView bankCardNameText;
    public final TextView withdrawAllText;
    public final TextView rmbSymbolText;
    public final TextView moreText;
    public final TextView usableMoneyText;
    public final ImageView rightArrowIcon;
    public final LinearLayout contentLayout;
    private final ConstraintLayout rootLayout;
    public final View dividerTop;
    public final View dividerBottom;
    // variables
    private TakeOutMoneyViewModel viewModel;
    // bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener confirmClickListener;
    /**
     * Each of the four click listeners forwards to _internalCallbackOnClick with the id it was
     * given in the constructor, 1 to 4.
     */
    private final android.view.View.OnClickListener moreClickListener;
    private final android.view.View.OnClickListener withdrawAllClickListener;
    private final android.view.View.OnClickListener bankCardClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener amountInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // This is the inverse side of the amountInput two-way binding: it reads the EditText's
        // current text and stores it in viewModel.amountText, and an edit is dropped if there is
        // no view model or no field. Setting the field arrives back at onFieldChange with local id
        // 2, which marks bit 0x4 and schedules a rebind.
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            TakeOutMoneyViewModel viewModel = FragmentTakeOutMoneyBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.CharSequence> viewModelAmount = viewModel.amountText;
                if (viewModelAmount != null) {
                    viewModelAmount.set(text);
                }
            }
        }
    };
    // End Listeners

    public FragmentTakeOutMoneyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 equals the count of local field ids (0-3) dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings fills a 16-slot array; slots 0-9 are views tagged in the layout, whose tags
        // are cleared below with setTag(null), and slots 10-15 are the id-only views from
        // sViewsWithIds, which get no setTag call.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[8];
        this.submitButton.setTag(null);
        this.bankCardLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.bankCardLayout.setTag(null);
        this.bankNameText = (TextView) bindings[2];
        this.bankNameText.setTag(null);
        this.topLayout = (android.support.constraint.ConstraintLayout) bindings[10];
        this.amountInput = (EditTextEx) bindings[6];
        this.amountInput.setTag(null);
        this.bankIcon = (ImageView) bindings[3];
        this.bankIcon.setTag(null);
        this.bankCardNameText = (TextView) bindings[4];
        this.bankCardNameText.setTag(null);
        this.withdrawAllText = (TextView) bindings[5];
        this.withdrawAllText.setTag(null);
        this.rmbSymbolText = (TextView) bindings[14];
        this.moreText = (TextView) bindings[9];
        this.moreText.setTag(null);
        this.usableMoneyText = (TextView) bindings[7];
        this.usableMoneyText.setTag(null);
        this.rightArrowIcon = (ImageView) bindings[12];
        this.contentLayout = (LinearLayout) bindings[11];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (View) bindings[13];
        this.dividerBottom = (View) bindings[15];
        setRootTag(root);
        // listeners
        this.confirmClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.moreClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.withdrawAllClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.bankCardClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must run after the four listeners are built, because the first pass it schedules
        // attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with the setup bit 0x10 alone; every source mask tested in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18) includes it, so the next pass
                // refreshes every view and attaches listeners.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the field starts with before the
            // constructor's invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            // A value of another type under id 7 fails this cast; any other id returns false so
            // the caller knows it was not handled here.
            setViewModel((TakeOutMoneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TakeOutMoneyViewModel ViewModel) {
        // Registers the new view model at local field id 3 so its property changes reach
        // onFieldChange; bit 0x8 then makes the next pass re-read card, balance and amount text
        // from it and re-register those three fields.
        this.updateRegistration(0x3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(7);
        // The rebind is requested, not run now, so several changes made before the next frame
        // merge into one executeBindings pass.
        super.requestRebind();
    }
    public TakeOutMoneyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 card, 1 balance, 2 amount text,
        // 3 view model; each handler sets bit 1<<id and returns true so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCard((android.databinding.ObservableField<com.alrivel.superemployee.profile.model.BankCardListModel.BankCard>) object, fieldId);
            case 1 :
                return onChangeViewModelMoney((android.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModel((TakeOutMoneyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCard(android.databinding.ObservableField<com.alrivel.superemployee.profile.model.BankCardListModel.BankCard> ViewModelCard, int fieldId) {
        // Only fieldId 0 marks the card dirty; any other property id returns false and requests no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMoney(android.databinding.ObservableField<java.lang.Double> ViewModelMoney, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<java.lang.CharSequence> ViewModelAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A view-model property change with fieldId 0 sets bit 0x8, so the next pass re-reads all
     * three observed fields from it.
     */
    private boolean onChangeViewModel(TakeOutMoneyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int bankNameVisibility = 0;
        int bankIconVisibility = 0;
        // viewModel.card
        android.databinding.ObservableField<com.alrivel.superemployee.profile.model.BankCardListModel.BankCard> viewModelCard = null;
        int bankCardNameTextColor = 0;
        // viewModel.card.get() == null
        boolean cardIsNull = false;
        float bankCardNameTextSize = 0.0F;
        BankCardListModel.BankCard card = null;
        // viewModel
        TakeOutMoneyViewModel viewModel = this.viewModel;
        java.lang.CharSequence amount;
        boolean amountPositive;
        java.lang.String usableMoneyString;
        // When no source bit (0x1-0x10) is set, no view-model field is read and every value keeps
        // its default.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The card section runs for card, view-model or setup changes (0x19); re-registering
            // slot 0 moves the observer to whichever selectedBankCard field the current view model
            // holds.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelCard = viewModel.selectedBankCard;
                }
                updateRegistration(0, viewModelCard);
                if (viewModelCard != null) {
                    card = viewModelCard.get();
                }
                cardIsNull = card == null;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (cardIsNull) {
                        // A non-null card adds bit 0x200 among others, and that bit alone later
                        // decides whether the bank-name-and-digits label is built.
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
                    }
                }
                // With no card the bank name is hidden, the icon is shown, and the label uses
                // C_42_4F_59 at sp_16; with a card this is reversed and the label uses C_35_9C_FB
                // at sp_14.
                bankNameVisibility = cardIsNull ? View.GONE : View.VISIBLE;
                bankIconVisibility = cardIsNull ? View.VISIBLE : View.GONE;
                bankCardNameTextColor = cardIsNull ? getColorFromResource(this.bankCardNameText, R.color.C_42_4F_59)
                        : getColorFromResource(this.bankCardNameText, R.color.C_35_9C_FB);
                bankCardNameTextSize = cardIsNull ? this.bankCardNameText.getResources().getDimension(R.dimen.sp_16)
                        : this.bankCardNameText.getResources().getDimension(R.dimen.sp_14);
            }
            // In the balance section, a null view model or field gives a null Double, which
            // DynamicUtil.safeUnbox turns into 0.0 before formatting, so the takeout_useable_money
            // text is still built with a zero amount.
            if ((dirtyFlags & 0x1aL) != 0) {
                // viewModel.balance
                android.databinding.ObservableField<java.lang.Double> viewModelMoney;
                if (viewModel != null) {
                    viewModelMoney = viewModel.balance;
                } else {
                    viewModelMoney = null;
                }
                updateRegistration(1, viewModelMoney);
                java.lang.String formattedMoney = AmountFormatter.format(android.databinding.DynamicUtil.safeUnbox(viewModelMoney != null ? viewModelMoney.get() : null), 2);
                usableMoneyString = this.usableMoneyText.getResources().getString(R.string.takeout_useable_money, formattedMoney);
            } else {
                usableMoneyString = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // viewModel.amountText
                android.databinding.ObservableField<java.lang.CharSequence> viewModelAmount;
                if (viewModel != null) {
                    viewModelAmount = viewModel.amountText;
                } else {
                    viewModelAmount = null;
                }
                updateRegistration(2, viewModelAmount);
                if (viewModelAmount != null) {
                    amount = viewModelAmount.get();
                } else {
                    amount = null;
                }
                // submitButton is enabled only when AmountFormatter.parseDouble, given 0.0 as its
                // second argument, yields a value above 0.0; a null amount is passed on as null.
                amountPositive = AmountFormatter.parseDouble(amount != null ? amount.toString() : null, 0.0) > 0.0;
            } else {
                amount = null;
                amountPositive = false;
            }
        } else {
            amount = null;
            usableMoneyString = null;
            amountPositive = false;
        }
        java.lang.String bankCardName;
        // Runs only when the card section found a non-null card and set bit 0x200; it fills
        // R.string.bank_card_name with the bank name and the trailing digits.
        if ((dirtyFlags & 0x200L) != 0) {
            java.lang.String bankName;
            java.lang.String bankCard;
            if (card != null) {
                bankName = card.getBankName();
                bankCard = card.getBankCard();
            } else {
                bankCard = null;
                bankName = null;
            }
            // only the last four digits of the card number are shown
            int lastDigitsStart;
            if (bankCard != null) {
                lastDigitsStart = bankCard.length();
            } else {
                lastDigitsStart = 0;
            }
            // For a 16-character card string this gives 12, and substring(12) returns characters
            // 12 to 15.
            lastDigitsStart -= 4;
            java.lang.String lastDigits = bankCard != null ? bankCard.substring(lastDigitsStart) : null;
            bankCardName = this.bankCardNameText.getResources().getString(R.string.bank_card_name, bankName, lastDigits);
        } else {
            bankCardName = null;
        }
        // Outside the card section the text stays null and is not applied; inside it, a missing
        // card shows R.string.add_bank_card in place of the card label.
        java.lang.String bankCardText = (dirtyFlags & 0x19L) != 0
                ? (cardIsNull ? this.bankCardNameText.getResources().getString(R.string.add_bank_card) : bankCardName)
                : null;
        if ((dirtyFlags & 0x1cL) != 0) {
            this.submitButton.setEnabled(amountPositive);
            // Writes amountText into amountInput; with the inverse listener, this keeps the field
            // and the view model in step in both directions.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, amount);
        }
        // The setup bit is only present after invalidateAll(), so listeners and the text-change handler are
        // attached once, not on every pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(confirmClickListener);
            this.bankCardLayout.setOnClickListener(bankCardClickListener);
            // Installs the inverse listener with no before- or on-change callbacks, so each edit
            // is pushed into amountText.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, amountInputandroidTextAttrChanged);
            this.withdrawAllText.setOnClickListener(withdrawAllClickListener);
            this.moreText.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Re-applied whenever the view model changes or on setup, passing the current view
            // model, which may be null.
            EditTextBindingAdapters.setTextChanged(this.amountInput, viewModel);
        }
        // Uses the same mask that computed these values, so the default zeros are never written to
        // the views.
        if ((dirtyFlags & 0x19L) != 0) {
            this.bankNameText.setVisibility(bankNameVisibility);
            this.bankIcon.setVisibility(bankIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankCardNameText, bankCardText);
            this.bankCardNameText.setTextColor(bankCardNameTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.bankCardNameText, bankCardNameTextSize);
        }
        // usableMoneyString is non-null whenever this mask matches, because the balance section
        // ran under the same mask.
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usableMoneyText, usableMoneyString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View view) {
        // The id is the one given to each listener in the constructor: 1 bank card row, 2
        // withdraw-all text, 3 submit button, 4 more text; a tap with no view model set does
        // nothing.
        switch (id) {
            case 1: {
                TakeOutMoneyViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBankCardClick();
                }
                break;
            }
            case 2: {
                TakeOutMoneyViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fillMaxAmount();
                }
                break;
            }
            case 3: {
                TakeOutMoneyViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitWithdraw();
                }
                break;
            }
            case 4: {
                TakeOutMoneyViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRuleClick();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    public static FragmentTakeOutMoneyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTakeOutMoneyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTakeOutMoneyBinding)android.databinding.DataBindingUtil.inflate(inflater, com.alrivel.superemployee.R.layout.fragment_takeout_money, root, attachToRoot, bindingComponent);
    }
    public static FragmentTakeOutMoneyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTakeOutMoneyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root-tag check below applies.
        return bind(inflater.inflate(com.alrivel.superemployee.R.layout.fragment_takeout_money, null, false), bindingComponent);
    }
    public static FragmentTakeOutMoneyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTakeOutMoneyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_takeout_money_0; any other view, including
        // one from a different layout, is rejected with a RuntimeException before any cast.
        if (!"layout/fragment_takeout_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTakeOutMoneyBinding(bindingComponent, view);
    }
}
