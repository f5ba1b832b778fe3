/*
 * Fills a recruitment summary row from a RecruitInfoModel.RecruitInfo: head image with a
 * placeholder, famous badge, title, tag list, monthly income and hourly pay texts, and a week-pay
 * badge. The info is a plain variable with no observable registration. The row changes only when
 * setRecruitInfo (bit 1) or invalidateAll (bit 2) flags it and a rebind runs. executeBindings
 * reads each getter once and turns flags and numbers into visibilities and formatted strings. It
 * then writes all eight views together under mask 3.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.binding.ImageBindingAdapters;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;
import com.alrivel.superemployee.ui.widget.TagView;

import java.util.List;

public class IncludeRecruitInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TagView tagView;
    private RecruitInfoModel.RecruitInfo recruitInfo;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final ImageView headImageView;
    private final ImageView famousImageView;
    private final TextView titleText;
    private final TextView incomeText;
    private final TextView hourPayText;
    private final ImageView weekPayImageView;

    public IncludeRecruitInfoBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observable slots, so nothing calls back into onFieldChange with a change.
        // The layout has eight bound views, indexed as cast below.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headImageView = (ImageView) bindings[1];
        this.headImageView.setTag(null);
        this.famousImageView = (ImageView) bindings[2];
        this.famousImageView.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.tagView = (TagView) bindings[4];
        this.tagView.setTag(null);
        this.incomeText = (TextView) bindings[5];
        this.incomeText.setTag(null);
        this.hourPayText = (TextView) bindings[6];
        this.hourPayText.setTag(null);
        this.weekPayImageView = (ImageView) bindings[7];
        this.weekPayImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so a full rebind writes every view.
            this.mDirtyFlags = 2;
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
        // Id 6 is the recruitInfo variable. Any other id returns false.
        switch (variableId) {
            case 6:
                setRecruitInfo((RecruitInfoModel.RecruitInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setRecruitInfo(RecruitInfoModel.RecruitInfo recruitInfo) {
        // Not registered as an observable, so edits inside the same info object do not refresh the
        // row. The variable must be set again.
        this.recruitInfo = recruitInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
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
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change flagged mid-pass
            // triggers a fresh pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String recruitTitle = null;
        RecruitInfoModel.RecruitInfo recruitInfo = this.recruitInfo;
        boolean isTitleNull;
        int weekPayVisibility;
        String hourPayTextString;
        String incomeTextString;
        List<String> tagList;
        boolean isTagListNull;
        String headUrl;
        int hourPayTextViewVisibility;
        int famousTagViewVisibility;
        // Each bit of dirtyFlags marks a variable that changed since the last binding.
        if ((dirtyFlags & 3) != 0) {
            double memberPrice;
            String maxSalary;
            String minSalary;
            int famousTag;
            String memberPriceStr;
            int weekPayTag;
            if (recruitInfo != null) {
                maxSalary = recruitInfo.getMaxIncomeStr();
                weekPayTag = recruitInfo.getWeekPayTag();
                recruitTitle = recruitInfo.getRecruitTitle();
                famousTag = recruitInfo.getFamousTag();
                headUrl = recruitInfo.getHeadImage();
                memberPrice = recruitInfo.getMemberPrice();
                tagList = recruitInfo.getTagList();
                minSalary = recruitInfo.getMinIncomeStr();
                memberPriceStr = recruitInfo.getMemberPriceStr();
            } else {
                // With null info, the numbers default to 0. The week pay and famous badges hide,
                // and since memberPrice is 0.0 the hour pay text hides as well.
                memberPriceStr = null;
                tagList = null;
                headUrl = null;
                famousTag = 0;
                minSalary = null;
                weekPayTag = 0;
                memberPrice = 0.0d;
                maxSalary = null;
            }
            // Only a tag value of exactly 1 counts. For example, weekPayTag 2 hides the week pay
            // badge just as 0 does.
            boolean isWeekPay = weekPayTag == 1;
            isTitleNull = recruitTitle == null;
            boolean isFamous = famousTag == 1;
            // This is an exact compare: a member price of 0.0 hides the hour pay text, and any
            // other value, even 0.01, shows it.
            boolean isMemberPriceZero = memberPrice == 0.0d;
            isTagListNull = tagList == null;
            // Both strings are built from resources even when the info is null. The monthly text
            // gets the min salary string first and the max second.
            incomeTextString = this.incomeText.getResources().getString(R.string.monthly_pay, minSalary, maxSalary);
            hourPayTextString = this.hourPayText.getResources().getString(R.string.hour_pay, memberPriceStr);
            if ((dirtyFlags & 3) != 0) {
                if (isWeekPay) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                // Bit 8, set here for a null title, is what the title fallback below reads. This
                // step must therefore run before that fallback.
                if (isTitleNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isFamous) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isMemberPriceZero) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                // Bit 64 marks a non-null tag list. Only then is isEmpty called below, so a null
                // list never reaches it.
                if (isTagListNull) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            weekPayVisibility = isWeekPay ? View.VISIBLE : View.GONE;
            hourPayTextViewVisibility = isMemberPriceZero ? View.GONE : View.VISIBLE;
            // The famous badge uses View.INVISIBLE, so it keeps its space when hidden. The week pay
            // and hour pay views use View.GONE and collapse.
            famousTagViewVisibility = isFamous ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These placeholders are never written, because every view update is guarded by mask
            // 3.
            isTitleNull = false;
            weekPayVisibility = 0;
            hourPayTextString = null;
            incomeTextString = null;
            recruitTitle = null;
            famousTagViewVisibility = 0;
            headUrl = null;
            isTagListNull = false;
            hourPayTextViewVisibility = 0;
            tagList = null;
        }
        boolean isTagListEmpty;
        if ((dirtyFlags & 64) != 0 && tagList != null) {
            isTagListEmpty = tagList.isEmpty();
        } else {
            isTagListEmpty = false;
        }
        // Falls back to the factory abbreviation when the recruit title is missing.
        String titleString = (dirtyFlags & 8) != 0 && recruitInfo != null ? recruitInfo.getFactoryAbbreviate() : null;
        int tagViewVisibility;
        if ((dirtyFlags & 3) != 0) {
            // A non-null title overrides the fallback. A null title with a factory abbreviation
            // shows the abbreviation. If both are null, setText gets null.
            if (!isTitleNull) {
                titleString = recruitTitle;
            }
            if (isTagListNull) {
                // A null tag list counts as empty, so both null and an empty list hide the tag
                // view with GONE. Any non-empty list shows it.
                isTagListEmpty = true;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isTagListEmpty) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            tagViewVisibility = isTagListEmpty ? View.GONE : View.VISIBLE;
        } else {
            tagViewVisibility = 0;
            titleString = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The small placeholder drawable is passed along with the head URL, which is null when
            // the info is null.
            ImageBindingAdapters.setUrl(this.headImageView, headUrl, getDrawableFromResource(this.headImageView, R.drawable.place_holder_small));
            this.famousImageView.setVisibility(famousTagViewVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            this.tagView.setVisibility(tagViewVisibility);
            // The tags are passed even when the view is hidden, so setTags can receive null.
            this.tagView.setTags(tagList);
            TextViewBindingAdapter.setText(this.incomeText, incomeTextString);
            TextViewBindingAdapter.setText(this.hourPayText, hourPayTextString);
            this.hourPayText.setVisibility(hourPayTextViewVisibility);
            this.weekPayImageView.setVisibility(weekPayVisibility);
        }
    }

    /**
     * This overload and the other inflate and bind overloads without a component fall back to the
     * default DataBindingComponent.
     */
    public static IncludeRecruitInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeRecruitInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeRecruitInfoBinding) DataBindingUtil.inflate(inflater, R.layout.include_recruit_info, root, attachToRoot, bindingComponent);
    }

    public static IncludeRecruitInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeRecruitInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.include_recruit_info, null, false), bindingComponent);
    }

    public static IncludeRecruitInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeRecruitInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag. Any other tag, or none, throws.
        if ("layout/include_recruit_info_0".equals(view.getTag())) {
            return new IncludeRecruitInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
