/*
 * Binds the agent dialog's views to its variables. Each setter stores its variable, sets that
 * variable's dirty bit and requests a rebind. executeBindings later reads and clears all the bits
 * under the lock and writes only the views whose bits were set. The agent's four contact strings
 * go to the four text views, and whether an agent is present toggles the block that holds them.
 * The note fills the top text view and sets its visibility. The static inflate and bind methods
 * create the binding, and bind rejects any view without this layout's tag.
 */
package com.alrivel.superemployee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.profile.model.AgentModel;

/**
 * Binds dialog_agent to the variables agent (id 1) and note (id 3). Dirty bits: 0x1 agent, 0x2
 * note, 0x4 full rebind. The note shows only when not empty, the agent block only for an agent.
 */
public class DialogAgentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_cancel is looked up by id, into slot 7. The other views are found by their binding
     * tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final LinearLayout mboundView2;
    public final TextView tvPhoneNumber;
    public final TextView tvWeChat;
    public final TextView tvQq;
    public final TextView tvCustomerServiceTel;
    public final TextView tvCancel;
    // variables
    private AgentModel mAgent;
    private CharSequence mNote;
    /**
     * -1 sets every bit, so everything counts as dirty until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public DialogAgentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots for the eight views. tvCancel keeps its tag because no expression is bound
        // to it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPhoneNumber = (TextView) bindings[3];
        this.tvPhoneNumber.setTag(null);
        this.tvWeChat = (TextView) bindings[4];
        this.tvWeChat.setTag(null);
        this.tvQq = (TextView) bindings[5];
        this.tvQq.setTag(null);
        this.tvCustomerServiceTel = (TextView) bindings[6];
        this.tvCustomerServiceTel.setTag(null);
        this.tvCancel = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which both the 0x5 and 0x6 masks include, so the
            // next pass redraws every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters write under, so a bit set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller knows this layout has no such variable. A
        // value of the wrong type makes the cast throw.
        switch (variableId) {
            case 1:
                setAgent((AgentModel) variable);
                return true;
            case 3:
                setNote((CharSequence) variable);
                return true;
        }
        return false;
    }

    public void setAgent(AgentModel agent) {
        this.mAgent = agent;
        synchronized (this) {
            // Only bit 0x1 is added, so the next pass refreshes the agent views and leaves the
            // note alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public AgentModel getAgent() {
        return mAgent;
    }

    public void setNote(CharSequence note) {
        this.mNote = note;
        synchronized (this) {
            // Bit 0x2 limits the next pass to the note's text and visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public CharSequence getNote() {
        return mNote;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, since it was built with 0 local fields. A change inside
        // an AgentModel therefore shows only after setAgent or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared inside the lock. A setter that runs while the views
            // are being written leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgentModel agent = mAgent;
        CharSequence note = mNote;
        String agentPhone = null;
        String agentWeChat = null;
        String agentQQ = null;
        String customerServicePhone = null;
        int agentVisibility = 0;
        int noteVisibility = 0;

        // 0x5 is the agent bit or a full rebind. A null agent leaves all four strings null and
        // hides the block, so setAgent(null) both clears the texts and sets the block to GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (agent != null) {
                // read agent.agentPhone, agent.agentWeChat, agent.agentQQ, agent.customerServicePhone
                agentPhone = agent.getAgentPhone();
                agentWeChat = agent.getAgentWeChat();
                agentQQ = agent.getAgentQQ();
                customerServicePhone = agent.getCustomerServicePhone();
            }
            // read agent == null ? View.GONE : View.VISIBLE
            agentVisibility = agent == null ? View.GONE : View.VISIBLE;
        }
        // 0x6 is the note bit or a full rebind. A null note and an empty note both count as empty
        // and hide the line.
        if ((dirtyFlags & 0x6L) != 0) {
            // read TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE
            noteVisibility = TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is written even when the line is hidden, so the view never keeps a stale
            // note.
            TextViewBindingAdapter.setText(this.mboundView1, note);
            this.mboundView1.setVisibility(noteVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(agentVisibility);
            TextViewBindingAdapter.setText(this.tvPhoneNumber, agentPhone);
            TextViewBindingAdapter.setText(this.tvWeChat, agentWeChat);
            TextViewBindingAdapter.setText(this.tvQq, agentQQ);
            TextViewBindingAdapter.setText(this.tvCustomerServiceTel, customerServicePhone);
        }
    }

    public static DialogAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogAgentBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_agent, root, attachToRoot, bindingComponent);
    }

    public static DialogAgentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAgentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.dialog_agent, null, false), bindingComponent);
    }

    public static DialogAgentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAgentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that inflating dialog_agent gives it. Any other view throws,
        // which keeps this binding from mapping a different layout.
        if (!"layout/dialog_agent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAgentBinding(bindingComponent, view);
    }
}
