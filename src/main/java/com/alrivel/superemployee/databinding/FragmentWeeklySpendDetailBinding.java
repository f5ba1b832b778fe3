/*
 * Connects a weekly spend detail screen to its view model. The screen has a pull-to-refresh
 * container, a ViewSwitcher, a RecyclerView of FactoryWeekSpend rows, and a text showing the
 * week's total after the rmb_symbol string. There are four observation slots: the factory list,
 * the total, the loading flag and the view model itself. A change in any slot ORs one bit into a
 * shared dirty mask under the object lock. executeBindings then takes and clears that mask, reads
 * only the inputs whose bits are set, and writes only the views that depend on them.
 */
package com.alrivel.superemployee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.weekly.WeeklySpendDetailViewModel;

public class FragmentWeeklySpendDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no views looked up by id, so each bound view is found through its
     * tag alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 0x1 list, 0x2 total, 0x4 loading, 0x8 view model, 0x10 full pass; 0x20 and 0x40 note
     * the empty or non-empty branch. It starts as -1, with every bit set, until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;
    public final android.widget.TextView amountText;
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;
    private final android.widget.ViewSwitcher mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView3;
    private WeeklySpendDetailViewModel viewModel;

    public FragmentWeeklySpendDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 passed to super is the number of observable slots, local field ids 0 to 3, shared
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Index 2 is the amount text and index 3 the list; each collected view then has its tag
        // set to null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ViewSwitcher) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll queues the first full
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask tested in executeBindings contains it,
                // so one full pass rewrites all views.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and it goes to setViewModel; any other id returns false
        // so the caller knows this layout lacks it.
        switch (variableId) {
            case 7 :
                setViewModel((WeeklySpendDetailViewModel)  variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(WeeklySpendDetailViewModel viewModel) {
        // Slot 3 watches the model object itself, so a whole-object change notice comes back
        // through onChangeViewModel and sets 0x8 again.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x8, so a new model re-reads all three
            // observables and re-sends the refresh listener.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public WeeklySpendDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes the base class schedule a rebind; an unknown slot returns false and
        // nothing happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFactories((android.databinding.ObservableList<com.alrivel.superemployee.weekly.model.WeeklySpendDetailModel.FactoryWeekSpend>) object, fieldId);
            case 1 :
                return onChangeViewModelTotal((android.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((WeeklySpendDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFactories(android.databinding.ObservableList<com.alrivel.superemployee.weekly.model.WeeklySpendDetailModel.FactoryWeekSpend> ViewModelFactories, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false. The three handlers
        // below follow the same rule for their own bits.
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
    private boolean onChangeViewModelTotal(android.databinding.ObservableField<Integer> ViewModelTotal, int fieldId) {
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
    private boolean onChangeViewModelRefreshing(android.databinding.ObservableField<Boolean> ViewModelRefreshing, int fieldId) {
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
    private boolean onChangeViewModel(WeeklySpendDetailViewModel ViewModel, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int displayedChild = 0;
        java.lang.String viewModelTotalJavaLangString = null;
        android.databinding.ObservableList<com.alrivel.superemployee.weekly.model.WeeklySpendDetailModel.FactoryWeekSpend> viewModelFactories = null;
        java.lang.Integer viewModelTotalGet = null;
        boolean viewModelRefreshingBoolean = false;
        android.databinding.ObservableField<Integer> viewModelTotal = null;
        WeeklySpendDetailViewModel viewModel = this.viewModel;
        boolean viewModelFactoriesIsEmpty = false;
        java.lang.Boolean viewModelRefreshingGet = null;
        android.databinding.ObservableField<Boolean> viewModelRefreshing = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers the list, the model and a full pass. Re-registering slot 0 moves
            // the listener to whichever list the model holds now.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.factoryWeekSpends
                        viewModelFactories = viewModel.factoryWeekSpends;
                    }
                    updateRegistration(0, viewModelFactories);


                    // A null model or list leaves isEmpty false, so child 1 is shown. For example,
                    // an empty list gives child 0 and three rows give child 1.
                    if (viewModelFactories != null) {
                        // read viewModel.factories.isEmpty()
                        viewModelFactoriesIsEmpty = viewModelFactories.isEmpty();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelFactoriesIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.factories.isEmpty() ? 0 : 1
                    displayedChild = ((viewModelFactoriesIsEmpty) ? (0) : (1));
            }
            // Mask 0x1a covers the total, the model and a full pass. A total of 350 becomes the
            // rmb_symbol string followed by "350".
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalWeekSalary
                        viewModelTotal = viewModel.totalWeekSalary;
                    }
                    updateRegistration(1, viewModelTotal);


                    if (viewModelTotal != null) {
                        // read viewModel.totalWeekSalary.get()
                        viewModelTotalGet = viewModelTotal.get();
                    }


                    // read (@string/rmb_symbol) + (viewModel.totalWeekSalary.get())
                    viewModelTotalJavaLangString = (amountText.getResources().getString(R.string.rmb_symbol)) + (viewModelTotalGet);
            }
            // Mask 0x1c covers the loading flag. A missing model or a null value unboxes to false,
            // which turns the refresh indicator off.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelRefreshing = viewModel.loading;
                    }
                    updateRegistration(2, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.loading.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }


                    // read viewModel.loading.get() ?? false
                    viewModelRefreshingBoolean = android.databinding.DynamicUtil.safeUnbox(viewModelRefreshingGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 holds only the model and full-pass bits, so the refresh listener is reset
            // when the model is replaced, never on field changes.
            com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters.setOnRefreshListener(this.mboundView0, viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.alrivel.superemployee.mvvm.binding.SmartRefreshBindingAdapters.setRefreshing(this.mboundView0, viewModelRefreshingBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The switcher and the list share mask 0x19, so the visible child and the list
            // contents always change together. The list gets its row layout, and null for the
            // remaining view, click listener and int array arguments.
            this.mboundView1.setDisplayedChild(displayedChild);
            com.alrivel.superemployee.mvvm.binding.RecyclerBindingAdapters.bindRecyclerData(this.mboundView3, viewModelFactories, R.layout.item_weekly_spend_factory, (android.view.View) null, (com.alrivel.superemployee.common.RecyclerAdapter.OnItemClickListener) null, (int[]) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelTotalJavaLangString);
        }
    }
    public static FragmentWeeklySpendDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWeeklySpendDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWeeklySpendDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_spend_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentWeeklySpendDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWeeklySpendDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the layout is inflated on its own and passed to bind, which checks the
        // root tag before building the binding.
        return bind(inflater.inflate(R.layout.fragment_weekly_spend_detail, null, false), bindingComponent);
    }
    public static FragmentWeeklySpendDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWeeklySpendDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's binding tag exactly; any other view throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/fragment_weekly_spend_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWeeklySpendDetailBinding(bindingComponent, view);
    }
}
