/*
 * Binds the profile screen layout to a MeViewModel: the user's text fields, the refresh indicator
 * and ten click targets. The view model, its user field and its loading field each sit in an
 * observable slot, and a change in any of them sets a dirty bit and requests a rebind.
 * executeBindings later takes those bits, re-reads only the values they cover and writes them to
 * the views. Each click goes through a numbered OnClickListener into _internalCallbackOnClick,
 * which forwards it to the current view model. Build instances through inflate or bind, which
 * check the root view's layout tag.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.Work;
import com.alrivel.superemployee.main.MeViewModel;
import com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters;

/**
 * Implements OnClickListener.Listener so each numbered listener built in the constructor calls
 * back into this object with its number.
 */
public class FragmentMeBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Both tables are null: the layout has no included layouts and no views mapped by id alone, so
     * every view below is found through its binding tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final SmartRefreshLayout refreshLayout;
    private final TextView middleActionText;
    private final LinearLayout badgeRow;
    private final TextView badgeStatusText;
    private final TextView lowerActionText;
    private final LinearLayout phoneRow;
    private final TextView phoneText;
    private final Button bottomButton;
    private final TextView firstActionText;
    private final TextView secondActionText;
    private final TextView thirdActionText;
    private final LinearLayout firstRow;
    private final LinearLayout secondRow;
    private final LinearLayout identityRow;
    private final TextView verifiedText;
    /**
     * Public, unlike the other views, so code holding the binding can reach these two text views
     * directly.
     */
    public final TextView workNumberText;
    public final TextView userNameText;
    /**
     * Null until setViewModel runs; executeBindings and the click handler both check it for null
     * before use.
     */
    private MeViewModel viewModel;
    private final View.OnClickListener firstActionListener;
    private final View.OnClickListener bottomButtonListener;
    private final View.OnClickListener lowerActionListener;
    private final View.OnClickListener secondRowListener;
    private final View.OnClickListener phoneRowListener;
    private final View.OnClickListener secondActionListener;
    private final View.OnClickListener middleActionListener;
    private final View.OnClickListener identityRowListener;
    private final View.OnClickListener badgeRowListener;
    private final View.OnClickListener thirdActionListener;
    // Dirty bits: 1 user, 2 refreshing, 4 view model, 8 listeners
    private long dirtyFlags;

    /**
     * Maps the 17 tagged views, clears their binding tags once mapped, then creates the click
     * listeners and schedules the first full bind.
     */
    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observable slots: 0 user field, 1 loading field, 2 view model, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with bit 8 alone.
        this.dirtyFlags = ~0L;
        // Collects the views into an array indexed by the number in each view's binding tag; index
        // 0 is the root refresh layout.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.middleActionText = (TextView) bindings[10];
        this.middleActionText.setTag(null);
        this.badgeRow = (LinearLayout) bindings[11];
        this.badgeRow.setTag(null);
        this.badgeStatusText = (TextView) bindings[12];
        this.badgeStatusText.setTag(null);
        this.lowerActionText = (TextView) bindings[13];
        this.lowerActionText.setTag(null);
        this.phoneRow = (LinearLayout) bindings[14];
        this.phoneRow.setTag(null);
        this.phoneText = (TextView) bindings[15];
        this.phoneText.setTag(null);
        this.bottomButton = (Button) bindings[16];
        this.bottomButton.setTag(null);
        this.firstActionText = (TextView) bindings[3];
        this.firstActionText.setTag(null);
        this.secondActionText = (TextView) bindings[4];
        this.secondActionText.setTag(null);
        this.thirdActionText = (TextView) bindings[5];
        this.thirdActionText.setTag(null);
        this.firstRow = (LinearLayout) bindings[6];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[7];
        this.secondRow.setTag(null);
        this.identityRow = (LinearLayout) bindings[8];
        this.identityRow.setTag(null);
        this.verifiedText = (TextView) bindings[9];
        this.verifiedText.setTag(null);
        this.workNumberText = (TextView) bindings[1];
        this.workNumberText.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Each number here matches a case in _internalCallbackOnClick(). Keep the two in step when adding or moving a
        // click target.
        this.firstActionListener = new OnClickListener(this, 1);
        this.bottomButtonListener = new OnClickListener(this, 10);
        this.lowerActionListener = new OnClickListener(this, 8);
        this.secondRowListener = new OnClickListener(this, 4);
        this.phoneRowListener = new OnClickListener(this, 9);
        this.secondActionListener = new OnClickListener(this, 2);
        this.middleActionListener = new OnClickListener(this, 6);
        this.identityRowListener = new OnClickListener(this, 5);
        this.badgeRowListener = new OnClickListener(this, 7);
        this.thirdActionListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so this alone re-reads all values
            // and attaches the click listeners.
            this.dirtyFlags = 8;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one from an observable change not yet bound, means a
            // pass is pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String phoneEncrypted = null;
        String badge = null;
        boolean nameIsEmpty = false;
        ObservableField<User> userData = null;
        boolean jobNumberIsNull = false;
        String jobNumber = null;
        String verified = null;
        String name = null;
        MeViewModel model = this.viewModel;
        boolean refreshing;
        // 15 covers all four dirty bits; with none set the else branch leaves every value at its
        // default.
        if ((dirtyFlags & 15) != 0) {
            // 13 is user (1), view model (4) or full rebind (8); any of these re-reads the user
            // and every text derived from it.
            if ((dirtyFlags & 13) != 0) {
                if (model != null) {
                    userData = model.user;
                }
                // Re-registers slot 0 on the current user field, so a later set on it reaches
                // onChangeViewModelUser; a null field leaves slot 0 unobserved.
                updateRegistration(0, userData);
                User user = userData != null ? userData.get() : null;
                Work work;
                int verifiedTag;
                // With no user every text stays null except the derived ones: the tag counts as 0,
                // so the not verified string shows, the name falls to the gold card string and the
                // work number shows its prefix alone.
                if (user != null) {
                    work = user.getWork();
                    phoneEncrypted = user.getMobilePhoneEncrypted();
                    jobNumber = user.getJobNumber();
                    verifiedTag = user.getIdentityTag();
                    name = user.getUserName();
                } else {
                    verifiedTag = 0;
                    work = null;
                }
                if (work != null) {
                    badge = work.getBadgeStatusStr();
                }
                jobNumberIsNull = jobNumber == null;
                // Only a tag of exactly 1 counts as verified; for example 0 or 2 both show the not
                // verified string.
                boolean isVerified = verifiedTag == 1;
                nameIsEmpty = TextUtils.isEmpty(name);
                if ((dirtyFlags & 13) != 0) {
                    if (jobNumberIsNull) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if ((dirtyFlags & 13) != 0) {
                    if (isVerified) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if ((dirtyFlags & 13) != 0) {
                    if (nameIsEmpty) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (isVerified) {
                    verified = this.verifiedText.getResources().getString(R.string.verified);
                } else {
                    verified = this.verifiedText.getResources().getString(R.string.no_verified);
                }
            }
            // 14 is loading (2), view model (4) or full rebind (8).
            if ((dirtyFlags & 14) != 0) {
                ObservableField<Boolean> isLoadingData = null;
                if (model != null) {
                    isLoadingData = model.loading;
                }
                updateRegistration(1, isLoadingData);
                // safeUnbox turns a null Boolean into false, so a missing loading field or value
                // shows no refresh in progress.
                refreshing = DynamicUtil.safeUnbox(isLoadingData != null ? isLoadingData.get() : null);
            } else {
                refreshing = false;
            }
        } else {
            name = null;
            verified = null;
            jobNumber = null;
            jobNumberIsNull = false;
            nameIsEmpty = false;
            refreshing = false;
            badge = null;
            phoneEncrypted = null;
        }
        String workNumberStr;
        if ((dirtyFlags & 13) != 0) {
            // A null or empty name, for example "", is replaced by the gold card string.
            if (nameIsEmpty) {
                name = this.userNameText.getResources().getString(R.string.gold_card);
            }
            // A null job number becomes an empty suffix, so the label shows the prefix alone
            // instead of appending the text null.
            String jobNumberStr = jobNumberIsNull ? "" : jobNumber;
            workNumberStr = this.workNumberText.getResources().getString(R.string.hx_work_number) + jobNumberStr;
        } else {
            workNumberStr = null;
            name = null;
        }
        // 12 is view model (4) or full rebind (8); the refresh listener is tied to the model
        // object, so it changes only when the model does.
        if ((dirtyFlags & 12) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, model);
        }
        if ((dirtyFlags & 14) != 0) {
            SmartRefreshBindingAdapters.setRefreshing(this.refreshLayout, refreshing);
        }
        // Listeners are attached only on a full rebind. _internalCallbackOnClick() reads this.viewModel at click time, so
        // swapping view models needs no reattachment.
        if ((dirtyFlags & 8) != 0) {
            this.middleActionText.setOnClickListener(this.middleActionListener);
            this.badgeRow.setOnClickListener(this.badgeRowListener);
            this.lowerActionText.setOnClickListener(this.lowerActionListener);
            this.phoneRow.setOnClickListener(this.phoneRowListener);
            this.bottomButton.setOnClickListener(this.bottomButtonListener);
            this.firstActionText.setOnClickListener(this.firstActionListener);
            this.secondActionText.setOnClickListener(this.secondActionListener);
            this.thirdActionText.setOnClickListener(this.thirdActionListener);
            this.secondRow.setOnClickListener(this.secondRowListener);
            this.identityRow.setOnClickListener(this.identityRowListener);
        }
        // The five texts are written together because they all come from the same user read above.
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.badgeStatusText, badge);
            TextViewBindingAdapter.setText(this.phoneText, phoneEncrypted);
            TextViewBindingAdapter.setText(this.verifiedText, verified);
            TextViewBindingAdapter.setText(this.workNumberText, workNumberStr);
            TextViewBindingAdapter.setText(this.userNameText, name);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click before setViewModel, or after it is set to null, is ignored.
        switch (sourceId) {
            case 1: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.onFirstActionClick();
                    return;
                }
                return;
            }
            case 2: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.onSecondActionClick();
                    return;
                }
                return;
            }
            case 3: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.onThirdActionClick();
                    return;
                }
                return;
            }
            case 4: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.onEntryClick();
                    return;
                }
                return;
            }
            case 5: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.onIdentityClick();
                    return;
                }
                return;
            }
            case 6: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.onMiddleActionClick();
                    return;
                }
                return;
            }
            case 7: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.onBadgeClick();
                    return;
                }
                return;
            }
            case 8: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.fetchAgent();
                    return;
                }
                return;
            }
            case 9: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.onPhoneClick();
                    return;
                }
                return;
            }
            case 10: {
                MeViewModel model = this.viewModel;
                if (model != null) {
                    model.onLogoutClick();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from slot 0, 1 or 2 to the handler that sets its dirty bit; returning
        // true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUser((ObservableField<User>) object, fieldId);
            case 1:
                return onChangeViewModelRefreshing((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((MeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUser(ObservableField<User> field, int fieldId) {
        // Only fieldId 0, a whole-value change from ObservableField.set, marks bit 1; other ids
        // return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelRefreshing(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(MeViewModel viewModel, int fieldId) {
        // Only a whole-object change of the view model (fieldId 0) marks bit 4; changes reported
        // for a single named property are ignored here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 is the binding id of the view model variable
        if (7 != variableId) {
            return false;
        }
        setViewModel((MeViewModel) variable);
        return true;
    }

    public void setViewModel(MeViewModel viewModel) {
        // Registers the new model in slot 2 before storing it, replacing the old model's
        // registration, so its whole-object changes raise bit 4.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Tells observers of this binding that variable 7 changed.
        notifyPropertyChanged(7);
        // Bit 4 makes the scheduled pass re-read user and loading from the new model and reattach
        // the refresh listener.
        super.requestRebind();
    }

    public MeViewModel getViewModel() {
        return this.viewModel;
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return (FragmentMeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    public static FragmentMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including one with no tag, throws instead of being
        // bound.
        if ("layout/fragment_me_0".equals(view.getTag())) {
            return new FragmentMeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
