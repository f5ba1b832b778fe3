/*
 * Binds a photo clock-in screen to a ClockInViewModel. The photo URI chooses between a tip text
 * and an image and is also loaded into the avatar. The compressing and uploading flags show a
 * spinner and a progress ring, and the upload progress value fills the ring. A tap on the relative
 * layout calls takePhoto and a tap on the button calls submit. Each observable field has its own
 * registration slot and dirty bit: compressing 1, upload progress 2, photo URI 4, model 8,
 * uploading 16, and 32 for a full rebind. executeBindings reads only the fields whose bit, the
 * model bit or the full bit is set, and writes only the views those fields drive.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.ImageBindingAdapters;
import com.alrivel.superemployee.ui.widget.RoundImageView;
import com.alrivel.superemployee.ui.widget.RoundProgressBar;
import com.alrivel.superemployee.weekly.ClockInViewModel;

public class FragmentClockInPhotoBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RoundImageView avatarImage;
    public final TextView contentText;
    private ClockInViewModel viewModel;
    private long mDirtyFlags = -1;
    private final LinearLayout linearLayout;
    private final RelativeLayout relativeLayout;
    private final TextView tipText;
    private final RoundProgressBar progressRing;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final Button button;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback1;

    public FragmentClockInPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // There are five observable slots: compressing 0, upload progress 1, photo URI 2, model 3,
        // uploading 4. The layout has nine bound views, indexed as cast below.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.tipText = (TextView) bindings[3];
        this.tipText.setTag(null);
        this.progressRing = (RoundProgressBar) bindings[4];
        this.progressRing.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.imageView.setTag(null);
        this.button = (Button) bindings[8];
        this.button.setTag(null);
        this.avatarImage = (RoundImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.contentText = (TextView) bindings[7];
        this.contentText.setTag(null);
        setRootTag(root);
        // Id 1 is attached to the relative layout and id 2 to the button in executeBindings.
        // _internalCallbackOnClick switches on these ids.
        this.callback2 = new OnClickListener(this, 2);
        this.callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies inside every mask executeBindings tests (63, 41, 42, 44, 56 and 32), so
            // a full rebind rewrites every view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the viewModel variable. Any other id returns false.
        switch (variableId) {
            case 7:
                setViewModel((ClockInViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ClockInViewModel ViewModel) {
        // Watches the model itself in slot 3, so its change notifications set bit 8 through
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ClockInViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, e.g. slot 2 always
        // holds the current photoUri field.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCompressing((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelUploadProgress((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelPhotoUri((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModel((ClockInViewModel) object, fieldId);
            case 4:
                return onChangeViewModelUploading((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCompressing(ObservableField<Boolean> viewModelCompressing, int fieldId) {
        // Only field id 0 marks compressing dirty. Any other id returns false, and the other field
        // handlers below follow the same rule for their own bits.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUploadProgress(ObservableField<Integer> viewModelUploadProgress, int fieldId) {
        // Bit 2 reaches only the ring's progress, through mask 42.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPhotoUri(ObservableField<String> viewModelPhotoUri, int fieldId) {
        // Bit 4 drives the tip text, image and avatar together, through mask 44.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ClockInViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUploading(ObservableField<Boolean> viewModelUploading, int fieldId) {
        // Bit 16 drives only the ring's visibility, through mask 56.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<Boolean> viewModelCompressing = null;
        // Zero equals View.VISIBLE, but the spinner is written only under mask 41, which is the
        // same mask that computes this value. The default is therefore never applied.
        int progressBarVisibility = 0;
        String viewModelPhotoUriString = null;
        // Copies and clears the flags in one locked step, so a change flagged mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClockInViewModel viewModel = this.viewModel;
        int imageViewVisibility;
        int progressRingVisibility;
        int viewModelUploadProgressInt;
        int tipTextVisibility;
        // Each bit of dirtyFlags marks a variable or observable that changed since the last binding.
        if ((dirtyFlags & 63) != 0) {
            // Mask 41 is compressing 1 + model 8 + full 32. With no model, the field is null and
            // slot 0 is re-registered with null.
            if ((dirtyFlags & 41) != 0) {
                if (viewModel != null) {
                    viewModelCompressing = viewModel.compressing;
                }
                updateRegistration(0, viewModelCompressing);
                boolean viewModelCompressingBoolean = DynamicUtil.safeUnbox(viewModelCompressing != null ? viewModelCompressing.get() : null);
                // Bits 512 and 256 are set on the local copy only and never reach mDirtyFlags.
                if ((dirtyFlags & 41) != 0) {
                    if (viewModelCompressingBoolean) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // The spinner shows only while compressing, and a null field counts as false.
                progressBarVisibility = viewModelCompressingBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 42) != 0) {
                ObservableField<Integer> viewModelUploadProgress;
                if (viewModel != null) {
                    viewModelUploadProgress = viewModel.uploadProgress;
                } else {
                    viewModelUploadProgress = null;
                }
                updateRegistration(1, viewModelUploadProgress);
                // A null field or a null value gives 0, so the ring shows no progress when there
                // is no model.
                viewModelUploadProgressInt = DynamicUtil.safeUnbox(viewModelUploadProgress != null ? viewModelUploadProgress.get() : null);
            } else {
                viewModelUploadProgressInt = 0;
            }
            if ((dirtyFlags & 44) != 0) {
                ObservableField<String> viewModelPhotoUri;
                if (viewModel != null) {
                    viewModelPhotoUri = viewModel.photoUri;
                } else {
                    viewModelPhotoUri = null;
                }
                updateRegistration(2, viewModelPhotoUri);
                viewModelPhotoUriString = viewModelPhotoUri != null ? viewModelPhotoUri.get() : null;
                // isEmpty is true for both null and "". An empty or missing URI shows the tip and
                // hides the image, while any non-empty URI does the reverse.
                boolean viewModelPhotoUriEmpty = TextUtils.isEmpty(viewModelPhotoUriString);
                if ((dirtyFlags & 44) != 0) {
                    if (viewModelPhotoUriEmpty) {
                        dirtyFlags = (dirtyFlags | 2048) | 8192;
                    } else {
                        dirtyFlags = (dirtyFlags | 1024) | 4096;
                    }
                }
                tipTextVisibility = viewModelPhotoUriEmpty ? View.VISIBLE : View.GONE;
                imageViewVisibility = viewModelPhotoUriEmpty ? View.GONE : View.VISIBLE;
            } else {
                // These placeholders are never written, because tip and image visibility are
                // applied only under mask 44.
                imageViewVisibility = 0;
                tipTextVisibility = 0;
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableField<Boolean> viewModelUploading;
                if (viewModel != null) {
                    viewModelUploading = viewModel.uploading;
                } else {
                    viewModelUploading = null;
                }
                updateRegistration(4, viewModelUploading);
                boolean viewModelUploadingBoolean = DynamicUtil.safeUnbox(viewModelUploading != null ? viewModelUploading.get() : null);
                if ((dirtyFlags & 56) != 0) {
                    if (viewModelUploadingBoolean) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // Uploading true shows the ring. False, a null field or no model all remove it
                // with GONE.
                progressRingVisibility = viewModelUploadingBoolean ? View.VISIBLE : View.GONE;
            } else {
                progressRingVisibility = 0;
            }
        } else {
            // No tracked bit is set, so none of the view writes below run and these zeros are
            // never used.
            viewModelUploadProgressInt = 0;
            imageViewVisibility = 0;
            tipTextVisibility = 0;
            progressBarVisibility = 0;
            progressRingVisibility = 0;
        }
        // Bit 32 comes only from invalidateAll, so the two click listeners and LinkMovementMethod
        // are set only on full rebinds. LinkMovementMethod lets link spans in contentText respond
        // to taps.
        if ((dirtyFlags & 32) != 0) {
            this.relativeLayout.setOnClickListener(this.callback1);
            this.button.setOnClickListener(this.callback2);
            this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 44) != 0) {
            this.tipText.setVisibility(tipTextVisibility);
            this.imageView.setVisibility(imageViewVisibility);
            // The avatar gets the same string that chose the tip. It is null when there is no
            // model or no URI.
            ImageBindingAdapters.setUrl(this.avatarImage, viewModelPhotoUriString);
        }
        if ((dirtyFlags & 56) != 0) {
            this.progressRing.setVisibility(progressRingVisibility);
        }
        if ((dirtyFlags & 42) != 0) {
            // Progress and visibility use separate masks, so a progress tick alone (bit 2) updates
            // the ring's value without touching its visibility.
            this.progressRing.setProgress(viewModelUploadProgressInt);
        }
        if ((dirtyFlags & 41) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ClockInViewModel viewModel;
        // Source 1 is the relative layout, which calls takePhoto, and source 2 is the button,
        // which calls submit. The model is read at click time, and a null model makes the click do
        // nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.takePhoto();
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                return;
            default:
                return;
        }
    }

    /**
     * This overload and the other inflate and bind overloads without a component fall back to the
     * default DataBindingComponent.
     */
    public static FragmentClockInPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClockInPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentClockInPhotoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_clock_in_photo, root, attachToRoot, bindingComponent);
    }

    public static FragmentClockInPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClockInPhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.fragment_clock_in_photo, null, false), bindingComponent);
    }

    public static FragmentClockInPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClockInPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag. Any other tag, or none, throws.
        if ("layout/fragment_clock_in_photo_0".equals(view.getTag())) {
            return new FragmentClockInPhotoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
