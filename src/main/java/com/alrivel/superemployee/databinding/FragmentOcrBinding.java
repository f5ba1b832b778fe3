/*
 * Connects the fragment_ocr layout to an OCRViewModel. Each observable field of the view model
 * sets one bit in dirtyFlags when it changes, and executeBindings later reads only the marked
 * fields, works out visibility and clickability for the front and back ID card images, and writes
 * the results into the views. Text typed into etInput and tvInfo flows back into name and idNumber
 * through inverse-binding listeners. Clicks on the two images and the submit button pass through
 * numbered callbacks to view model methods. The inflate and bind factories build the binding from
 * a newly inflated view or an existing one.
 */
package com.alrivel.superemployee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.identify.OCRViewModel;
import com.alrivel.superemployee.ui.widget.RoundProgressBar;

/**
 * Binds fragment_ocr to an OCRViewModel. It shows the two ID card images with their upload and
 * parse progress, binds name to etInput and idNumber to tvInfo in both directions, and passes
 * clicks to the view model. All view updates are driven by the bits in dirtyFlags.
 */
public class FragmentOcrBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding-array slots 12 to 16. These views are exposed as fields, but
     * executeBindings never reads or writes them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.view_divider_01, 13);
        sViewsWithIds.put(R.id._tv_real_name, 14);
        sViewsWithIds.put(R.id.view_divider_02, 15);
        sViewsWithIds.put(R.id._tv_id_number, 16);
    }

    // views
    public final TextView tvIdNumber;
    public final TextView tvRealName;
    public final ImageView ivIdCardBack;
    public final ImageView ivIdCardFront;
    /**
     * Slots 0 to 11 hold the views that mapBindings finds by their binding tags; executeBindings
     * writes values or listeners into most of them.
     */
    private final LinearLayout layoutRoot;
    private final TextView tvInfo;
    private final Button btnSubmit;
    private final TextView tvFrontHint;
    private final RoundProgressBar roundProgressFront;
    private final ProgressBar progressBarTop;
    private final TextView tvBackHint;
    private final RoundProgressBar roundProgressBack;
    private final ProgressBar progressBarBottom;
    private final EditText etInput;
    public final TextView tvTip;
    public final View dividerTop;
    public final View dividerBottom;

    // listeners
    private final View.OnClickListener backImageClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener frontImageClickListener;

    /**
     * The current view model, which may be null. While it is null, every read in executeBindings
     * yields null, false or 0, and clicks and text edits are dropped.
     */
    private OCRViewModel viewModel;

    // writes the text of tvInfo back into viewModel.idNumber
    private android.databinding.InverseBindingListener tvInfoListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String tvInfoText = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvInfo);
            OCRViewModel viewModel = FragmentOcrBinding.this.viewModel;
            // With no view model or a null idNumber field, the edit is discarded; otherwise set()
            // stores the text, which can notify this binding under local id 7.
            if (viewModel != null) {
                android.databinding.ObservableField<String> idNumber = viewModel.idNumber;
                if (idNumber != null) {
                    idNumber.set(tvInfoText);
                }
            }
        }
    };

    // writes the text of etInput back into viewModel.name
    private android.databinding.InverseBindingListener etInputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String etInputText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            OCRViewModel viewModel = FragmentOcrBinding.this.viewModel;
            // With no view model, or a null name field, the edited text is dropped.
            if (viewModel != null) {
                android.databinding.ObservableField<String> name = viewModel.name;
                if (name != null) {
                    name.set(etInputText);
                }
            }
        }
    };

    // invalidate flag
    private long dirtyFlags = -1L;


    /**
     * Replaces dirtyFlags with 0x2000 instead of OR-ing it in, which also drops the initial -1
     * from the field declaration. Bit 0x2000 is part of every mask in executeBindings, so the next
     * pass re-reads every field, recomputes every view state, and reattaches the text watchers and
     * the submit listener. requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        requestRebind();

    }

    /**
     * Any set bit counts as pending, including one that arrived while executeBindings was running.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted, the same id setViewModel announces through
     * notifyPropertyChanged. Any other id returns false and leaves the value unused. A value that
     * is not an OCRViewModel fails the cast under id 7.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
            case 7:
                setViewModel((OCRViewModel) variable);
                break;
        }
        return variableSet;
    }

    /**
     * Registers this binding on the view model itself under local id 12, stores it, and sets bit
     * 0x1000. Every value mask in executeBindings includes 0x1000, so the next pass reads and
     * re-registers every field of the new view model. Bit 0x2000 stays clear, so text watchers
     * attached earlier are kept.
     */
    public void setViewModel(OCRViewModel viewModel) {
        updateRegistration(12, viewModel);

        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public OCRViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The 13 passed to the superclass is the count of observed local ids 0 to 12. The 17 passed to
     * mapBindings is the size of the view array, slots 0 to 16. Views found by binding tags have
     * those tags cleared with setTag(null) once stored. The click listeners are created before
     * invalidateAll requests the first pass, which attaches them.
     */
    public FragmentOcrBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 13);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.tvIdNumber = (TextView) bindings[16];
        this.tvRealName = (TextView) bindings[14];
        this.ivIdCardBack = (ImageView) bindings[5];
        this.ivIdCardBack.setTag(null);
        this.ivIdCardFront = (ImageView) bindings[1];
        this.ivIdCardFront.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvInfo = (TextView) bindings[10];
        this.tvInfo.setTag(null);
        this.btnSubmit = (Button) bindings[11];
        this.btnSubmit.setTag(null);
        this.tvFrontHint = (TextView) bindings[2];
        this.tvFrontHint.setTag(null);
        this.roundProgressFront = (RoundProgressBar) bindings[3];
        this.roundProgressFront.setTag(null);
        this.progressBarTop = (ProgressBar) bindings[4];
        this.progressBarTop.setTag(null);
        this.tvBackHint = (TextView) bindings[6];
        this.tvBackHint.setTag(null);
        this.roundProgressBack = (RoundProgressBar) bindings[7];
        this.roundProgressBack.setTag(null);
        this.progressBarBottom = (ProgressBar) bindings[8];
        this.progressBarBottom.setTag(null);
        this.etInput = (EditText) bindings[9];
        this.etInput.setTag(null);
        this.tvTip = (TextView) bindings[12];
        this.dividerTop = (View) bindings[13];
        this.dividerBottom = (View) bindings[15];
        setRootTag(root);
        // listeners
        backImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 are the cases that _internalCallbackOnClick switches on: front
        // image, back image and submit.
        submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        frontImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Called when an observable registered under localFieldId changes. Each handler sets its bit
     * only for fieldId 0, the data binding id for a whole-object change. Bits: 0x1 backParsing,
     * 0x2 name, 0x4 backUploading, 0x8 backPreparing, 0x10 frontPreparing, 0x20 frontUploading,
     * 0x40 backUploadProgress, 0x80 idNumber, 0x100 frontUploadProgress, 0x200 frontParsing, 0x400
     * frontImage, 0x800 backImage, 0x1000 the view model. A true result means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBackParsing((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelBackUploading((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelBackPreparing((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelFrontPreparing((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelFrontUploading((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelBackProgress((android.databinding.ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelIdNumber((android.databinding.ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelFrontProgress((android.databinding.ObservableField<Integer>) object, fieldId);
            case 9:
                return onChangeViewModelFrontParsing((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelFrontImage((android.databinding.ObservableField<byte[]>) object, fieldId);
            case 11:
                return onChangeViewModelBackImage((android.databinding.ObservableField<byte[]>) object, fieldId);
            case 12:
                return onViewModelChanged((OCRViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape: it ORs one bit in under the lock, so changes from
     * several threads accumulate until executeBindings takes and clears the field.
     */
    private boolean onChangeViewModelBackParsing(android.databinding.ObservableField<Boolean> ViewModelBackParsing, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackUploading(android.databinding.ObservableField<Boolean> ViewModelBackUploading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackPreparing(android.databinding.ObservableField<Boolean> ViewModelBackPreparing, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrontPreparing(android.databinding.ObservableField<Boolean> ViewModelFrontPreparing, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrontUploading(android.databinding.ObservableField<Boolean> ViewModelFrontUploading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackProgress(android.databinding.ObservableField<Integer> ViewModelBackProgress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdNumber(android.databinding.ObservableField<String> ViewModelIdNumber, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrontProgress(android.databinding.ObservableField<Integer> ViewModelFrontProgress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrontParsing(android.databinding.ObservableField<Boolean> ViewModelFrontParsing, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrontImage(android.databinding.ObservableField<byte[]> ViewModelFrontImage, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackImage(android.databinding.ObservableField<byte[]> ViewModelBackImage, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setViewModel, so a whole-object notification from the view model
     * reloads every field as if the view model had been set again.
     */
    private boolean onViewModelChanged(OCRViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Takes and clears the pending flags, reads only the view model fields whose bits are set,
     * derives the view states, and writes only to views whose inputs changed. Bits from 0x4000
     * upward exist only in the local copy. They record which branch of a derived condition was
     * taken, so later steps know whether an input such as a preparing flag has to be read.
     */
    @Override
    protected void executeBindings() {
        // Copying then zeroing under the lock means a change arriving mid-pass sets a fresh bit
        // and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // each bit of dirtyFlags marks an observable or a derived expression that has to be evaluated again
        boolean frontNotParsing = false;
        boolean backNotUploading = false;
        boolean backNotParsing = false;
        String realNameValue = null;
        OCRViewModel viewModel = this.viewModel;
        byte[] backImageValue;
        int backHintVisibility;
        Boolean frontUploadingValue;
        String idNumberValue;
        Boolean backUploadingValue;
        int frontHintVisibility;
        byte[] frontImageValue;
        boolean frontNotUploading;
        int frontProgressValue;
        boolean backParsingValue;
        int backProgressValue;
        boolean frontParsingValue;

        // 0x3fff covers bits 0x1 through 0x2000. If none of them is set, every value takes its
        // default and no view is touched.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // 0x300d covers backParsing, backUploading, backPreparing, the view model and a full
            // rebind. Both booleans read here feed the bottom progress bar, the round progress and
            // the back image's clickability.
            if ((dirtyFlags & 0x300dL) != 0L) {
                android.databinding.ObservableField<Boolean> backParsing;
                android.databinding.ObservableField<Boolean> backUploading;
                if (viewModel != null) {
                    backParsing = viewModel.backParsing;
                    backUploading = viewModel.backUploading;
                } else {
                    backParsing = null;
                    backUploading = null;
                }
                // Registering on every pass moves listener slots 0 and 2 to the current view
                // model's fields; with no view model they are registered with null.
                updateRegistration(0, backParsing);
                updateRegistration(2, backUploading);
                Boolean backParsingBoxed = backParsing != null ? backParsing.get() : null;
                if (backUploading != null) {
                    backUploadingValue = backUploading.get();
                } else {
                    backUploadingValue = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset field counts as not
                // parsing and not uploading.
                backParsingValue = android.databinding.DynamicUtil.safeUnbox(backParsingBoxed);
                boolean backUploadingUnboxed = android.databinding.DynamicUtil.safeUnbox(backUploadingValue);
                // Records which way backParsing went. 0x4000000000, meaning not parsing, is one of
                // the two bits that let backPreparing be read further down.
                if ((dirtyFlags & 0x3009L) != 0L) {
                    if (backParsingValue) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // backNotParsing feeds the round progress and the click rule. It is set here when
                // parsing or uploading changed; otherwise it is filled in later under bit
                // 0x200000000.
                if ((dirtyFlags & 0x3005L) != 0L) {
                    if (!backParsingValue) {
                        backNotParsing = true;
                    } else {
                        backNotParsing = false;
                    }
                    if ((dirtyFlags & 0x3005L) != 0L) {
                        if (backNotParsing) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                }
                // Bit 0x20000000000 means not uploading. It allows backPreparing to be read and
                // backIdle to be derived from it.
                backNotUploading = !backUploadingUnboxed;
                if ((dirtyFlags & 0x300dL) != 0L) {
                    if (backNotUploading) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                backUploadingValue = null;
                backParsingValue = false;
            }
            // name is read for bit 0x2, a view model change or a full rebind, and later becomes
            // etInput's text.
            if ((dirtyFlags & 0x3002L) != 0L) {
                android.databinding.ObservableField<String> realName;
                if (viewModel != null) {
                    realName = viewModel.name;
                } else {
                    realName = null;
                }
                updateRegistration(1, realName);
                if (realName != null) {
                    realNameValue = realName.get();
                }
            }
            // The front side mirrors the back. 0x3230 covers frontPreparing, frontUploading and
            // frontParsing together with the view model and full-rebind bits.
            if ((dirtyFlags & 0x3230L) != 0L) {
                android.databinding.ObservableField<Boolean> frontUploading;
                android.databinding.ObservableField<Boolean> frontParsing;
                if (viewModel != null) {
                    frontUploading = viewModel.frontUploading;
                    frontParsing = viewModel.frontParsing;
                } else {
                    frontParsing = null;
                    frontUploading = null;
                }
                updateRegistration(5, frontUploading);
                updateRegistration(9, frontParsing);
                if (frontUploading != null) {
                    frontUploadingValue = frontUploading.get();
                } else {
                    frontUploadingValue = null;
                }
                Boolean frontParsingBoxed = frontParsing != null ? frontParsing.get() : null;
                boolean frontUploadingUnboxed = android.databinding.DynamicUtil.safeUnbox(frontUploadingValue);
                frontParsingValue = android.databinding.DynamicUtil.safeUnbox(frontParsingBoxed);
                // 0x1000000 marks the front as not parsing, one of the two conditions under which
                // frontPreparing is read further down.
                if ((dirtyFlags & 0x3210L) != 0L) {
                    if (frontParsingValue) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                frontNotUploading = !frontUploadingUnboxed;
                if ((dirtyFlags & 0x3230L) != 0L) {
                    if (frontNotUploading) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // frontNotParsing is computed here only when uploading or parsing changed. A
                // change to frontPreparing alone leaves it for the catch-up step further down.
                if ((dirtyFlags & 0x3220L) != 0L) {
                    if (!frontParsingValue) {
                        frontNotParsing = true;
                    } else {
                        frontNotParsing = false;
                    }
                    if ((dirtyFlags & 0x3220L) != 0L) {
                        if (frontNotParsing) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                }
            } else {
                frontParsingValue = false;
                frontNotUploading = false;
                frontUploadingValue = null;
                frontNotParsing = false;
            }
            // A null progress field or value unboxes to 0.
            if ((dirtyFlags & 0x3040L) != 0L) {
                android.databinding.ObservableField<Integer> backProgress;
                if (viewModel != null) {
                    backProgress = viewModel.backUploadProgress;
                } else {
                    backProgress = null;
                }
                updateRegistration(6, backProgress);
                backProgressValue = android.databinding.DynamicUtil.safeUnbox(backProgress != null ? backProgress.get() : null);
            } else {
                backProgressValue = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                android.databinding.ObservableField<String> idNumber;
                if (viewModel != null) {
                    idNumber = viewModel.idNumber;
                } else {
                    idNumber = null;
                }
                updateRegistration(7, idNumber);
                if (idNumber != null) {
                    idNumberValue = idNumber.get();
                } else {
                    idNumberValue = null;
                }
            } else {
                idNumberValue = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                android.databinding.ObservableField<Integer> frontProgress;
                if (viewModel != null) {
                    frontProgress = viewModel.frontUploadProgress;
                } else {
                    frontProgress = null;
                }
                updateRegistration(8, frontProgress);
                frontProgressValue = android.databinding.DynamicUtil.safeUnbox(frontProgress != null ? frontProgress.get() : null);
            } else {
                frontProgressValue = 0;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                android.databinding.ObservableField<byte[]> frontImage;
                if (viewModel != null) {
                    frontImage = viewModel.frontImage;
                } else {
                    frontImage = null;
                }
                updateRegistration(10, frontImage);
                if (frontImage != null) {
                    frontImageValue = frontImage.get();
                } else {
                    frontImageValue = null;
                }
                // The hint over the front image is shown only while frontImage holds no array. For
                // example, null gives VISIBLE, and any array, even an empty one, gives GONE.
                boolean frontImageMissing = frontImageValue == null;
                if ((dirtyFlags & 0x3400L) != 0L) {
                    if (frontImageMissing) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                frontHintVisibility = frontImageMissing ? View.VISIBLE : View.GONE;
            } else {
                frontImageValue = null;
                frontHintVisibility = 0;
            }
            // The back image and tvBackHint follow the same rule as the front.
            if ((dirtyFlags & 0x3800L) != 0L) {
                android.databinding.ObservableField<byte[]> backImage;
                if (viewModel != null) {
                    backImage = viewModel.backImage;
                } else {
                    backImage = null;
                }
                updateRegistration(11, backImage);
                if (backImage != null) {
                    backImageValue = backImage.get();
                } else {
                    backImageValue = null;
                }
                boolean backImageMissing = backImageValue == null;
                if ((dirtyFlags & 0x3800L) != 0L) {
                    if (backImageMissing) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                backHintVisibility = backImageMissing ? View.VISIBLE : View.GONE;
            } else {
                backImageValue = null;
                backHintVisibility = 0;
            }
        } else {
            // Nothing relevant changed. These defaults are never written to views, because every
            // setter below is gated by the same mask as its value.
            frontParsingValue = false;
            backParsingValue = false;
            backImageValue = null;
            backHintVisibility = 0;
            frontNotUploading = false;
            frontNotParsing = false;
            frontUploadingValue = null;
            idNumberValue = null;
            backProgressValue = 0;
            frontImageValue = null;
            frontProgressValue = 0;
            frontHintVisibility = 0;
            backNotUploading = false;
            backUploadingValue = null;
            realNameValue = null;
            backNotParsing = false;
        }

        // backBusy: preparing (later also parsing); backIdle: neither preparing (later also nor uploading)
        boolean backBusy;
        boolean backIdle;
        // backPreparing is read only when the back side is not uploading or not parsing. When it
        // is both uploading and parsing, parsing already shows the bar and uploading already
        // blocks the click, so the value is not needed.
        if ((dirtyFlags & 0x24000000000L) != 0L) {
            android.databinding.ObservableField<Boolean> backPreparing;
            if (viewModel != null) {
                backPreparing = viewModel.backPreparing;
            } else {
                backPreparing = null;
            }
            updateRegistration(3, backPreparing);
            // A null preparing field counts as not preparing. backIdle is taken from it only when
            // the not-uploading bit is set.
            backBusy = android.databinding.DynamicUtil.safeUnbox(backPreparing != null ? backPreparing.get() : null);
            backIdle = (dirtyFlags & 0x20000000000L) != 0L ? !backBusy : false;
        } else {
            backBusy = false;
            backIdle = false;
        }

        // frontBusy: preparing (later also parsing); frontIdle: neither preparing (later also nor uploading)
        boolean frontBusy;
        boolean frontIdle;
        // Same rule as the back: frontPreparing is skipped only when the front side is both
        // uploading and parsing.
        if ((dirtyFlags & 0x801000000L) != 0L) {
            android.databinding.ObservableField<Boolean> frontPreparing;
            if (viewModel != null) {
                frontPreparing = viewModel.frontPreparing;
            } else {
                frontPreparing = null;
            }
            updateRegistration(4, frontPreparing);
            frontBusy = android.databinding.DynamicUtil.safeUnbox(frontPreparing != null ? frontPreparing.get() : null);
            if ((dirtyFlags & 0x800000000L) != 0L) {
                frontIdle = !frontBusy;
            } else {
                frontIdle = false;
            }
        } else {
            frontIdle = false;
            frontBusy = false;
        }

        // progressBarTop is shown when frontParsing or frontPreparing is true, because parsing
        // forces frontBusy on. For example, parsing true and preparing false gives VISIBLE; both
        // false gives GONE.
        int frontProgressBarVisibility;
        if ((dirtyFlags & 0x3210L) != 0L) {
            if (frontParsingValue) {
                frontBusy = true;
            }
            if ((dirtyFlags & 0x3210L) != 0L) {
                if (frontBusy) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            frontProgressBarVisibility = frontBusy ? View.VISIBLE : View.GONE;
        } else {
            frontProgressBarVisibility = 0;
        }
        // frontIdle stays true only when the front side is neither uploading nor preparing, and
        // bit 0x8000000 records that outcome.
        if ((dirtyFlags & 0x3230L) != 0L) {
            if (!frontNotUploading) {
                frontIdle = false;
            }
            if ((dirtyFlags & 0x3230L) != 0L) {
                if (frontIdle) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            frontIdle = false;
        }
        // progressBarBottom uses the same OR of backParsing and backPreparing.
        int backProgressBarVisibility;
        if ((dirtyFlags & 0x3009L) != 0L) {
            if (backParsingValue) {
                backBusy = true;
            }
            if ((dirtyFlags & 0x3009L) != 0L) {
                if (backBusy) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            backProgressBarVisibility = backBusy ? View.VISIBLE : View.GONE;
        } else {
            backProgressBarVisibility = 0;
        }
        // backIdle stays true only when the back side is neither uploading nor preparing, and bit
        // 0x200000000 records it.
        if ((dirtyFlags & 0x300dL) != 0L) {
            if (!backNotUploading) {
                backIdle = false;
            }
            if ((dirtyFlags & 0x300dL) != 0L) {
                if (backIdle) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            backIdle = false;
        }
        // When only frontPreparing changed (flags 0x10), the earlier step under 0x3220 did not
        // compute frontNotParsing, so it is derived here once frontIdle holds. Example: flags 0x10
        // with preparing, uploading and parsing all false gives frontIdle true, frontNotParsing
        // true and a clickable front image.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (!frontParsingValue) {
                frontNotParsing = true;
            } else {
                frontNotParsing = false;
            }
            if ((dirtyFlags & 0x3220L) != 0L) {
                if (frontNotParsing) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // Same catch-up for the back side when only backPreparing (bit 0x8) changed, since 0x3005
        // excludes that bit.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (!backParsingValue) {
                backNotParsing = true;
            } else {
                backNotParsing = false;
            }
            if ((dirtyFlags & 0x3005L) != 0L) {
                if (backNotParsing) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // An image is clickable only when its side is not preparing, not uploading and not
        // parsing. Any one of the three being true disables the click.
        boolean frontImageClickable = (dirtyFlags & 0x3230L) != 0L ? (frontIdle ? frontNotParsing : false) : false;
        boolean backImageClickable = (dirtyFlags & 0x300dL) != 0L ? (backIdle ? backNotParsing : false) : false;
        int backRoundProgressVisibility;
        // The round progress shows the upload only while uploading and not parsing. For example,
        // uploading true with parsing true gives GONE, and uploading true with parsing false gives
        // VISIBLE.
        if ((dirtyFlags & 0x3005L) != 0L) {
            boolean showBackUpload = backNotParsing ? android.databinding.DynamicUtil.safeUnbox(backUploadingValue) : false;
            if ((dirtyFlags & 0x3005L) != 0L) {
                if (showBackUpload) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            backRoundProgressVisibility = showBackUpload ? View.VISIBLE : View.GONE;
        } else {
            backRoundProgressVisibility = 0;
        }
        int frontRoundProgressVisibility;
        if ((dirtyFlags & 0x3220L) != 0L) {
            boolean showFrontUpload = frontNotParsing ? android.databinding.DynamicUtil.safeUnbox(frontUploadingValue) : false;
            if ((dirtyFlags & 0x3220L) != 0L) {
                if (showFrontUpload) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            frontRoundProgressVisibility = showFrontUpload ? View.VISIBLE : View.GONE;
        } else {
            frontRoundProgressVisibility = 0;
        }

        // Each view is written only under the same mask that computed its value. The back image
        // receives the byte array together with the id_card_back_default drawable from resources.
        if ((dirtyFlags & 0x3800L) != 0L) {
            com.alrivel.superemployee.mvvm.binding.ImageBindingAdapters.setBytes(this.ivIdCardBack, backImageValue, getDrawableFromResource(this.ivIdCardBack, R.drawable.id_card_back_default));
            this.tvBackHint.setVisibility(backHintVisibility);
        }
        if ((dirtyFlags & 0x300dL) != 0L) {
            // setOnClick attaches the listener and sets the view's clickable state from
            // backImageClickable, so taps on a busy back side are ignored.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivIdCardBack, backImageClickListener, backImageClickable);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            com.alrivel.superemployee.mvvm.binding.ImageBindingAdapters.setBytes(this.ivIdCardFront, frontImageValue, getDrawableFromResource(this.ivIdCardFront, R.drawable.id_card_front_default));
            this.tvFrontHint.setVisibility(frontHintVisibility);
        }
        if ((dirtyFlags & 0x3230L) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivIdCardFront, frontImageClickListener, frontImageClickable);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, idNumberValue);
        }
        // 0x2000 is set only by invalidateAll(), so the text watchers and the submit listener are attached on
        // full rebinds, not on every field change.
        if ((dirtyFlags & 0x2000L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInfo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInfoListener);
            this.btnSubmit.setOnClickListener(submitClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputListener);
        }
        if ((dirtyFlags & 0x3220L) != 0L) {
            this.roundProgressFront.setVisibility(frontRoundProgressVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            // The round progress gets 0 when the progress field is unset.
            this.roundProgressFront.setProgress(frontProgressValue);
        }
        if ((dirtyFlags & 0x3210L) != 0L) {
            this.progressBarTop.setVisibility(frontProgressBarVisibility);
        }
        if ((dirtyFlags & 0x3005L) != 0L) {
            this.roundProgressBack.setVisibility(backRoundProgressVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            this.roundProgressBack.setProgress(backProgressValue);
        }
        if ((dirtyFlags & 0x3009L) != 0L) {
            this.progressBarBottom.setVisibility(backProgressBarVisibility);
        }
        // etInput mirrors name. Edits flow back through etInputListener once the watcher from a
        // full rebind is attached.
        if ((dirtyFlags & 0x3002L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, realNameValue);
        }
    }

    // click callbacks; the source ids are the ones given to the listeners in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model at click time, so a click after setViewModel(null) does
        // nothing. Source 1 starts the front scan, 2 the back scan, and 3 submits.
        switch(sourceId) {
            case 1: {
                OCRViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.startFrontScan();
                }
                break;
            }
            case 2: {
                OCRViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.startBackScan();
                }
                break;
            }
            case 3: {
                OCRViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.submitIdentity();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Inflates fragment_ocr into the given parent with the default binding component.
     */
    public static FragmentOcrBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOcrBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentOcrBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_ocr, root, attachToRoot, bindingComponent);
    }

    public static FragmentOcrBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then binds the new root directly.
     */
    public static FragmentOcrBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_ocr, null, false), bindingComponent);
    }

    public static FragmentOcrBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOcrBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // bind accepts only a root view tagged for this layout. Any other view, including one with
        // no tag, throws a RuntimeException.
        if (!"layout/fragment_ocr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOcrBinding(bindingComponent, view);
    }
}
