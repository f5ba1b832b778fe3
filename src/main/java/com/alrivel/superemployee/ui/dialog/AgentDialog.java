/*
 * Shows an agent's contact card through data binding, with the agent and an optional note, both
 * nullable. Tapping the agent phone or the customer-service number opens the dialer. Tapping
 * WeChat or QQ copies that ID to the clipboard and shows a toast. Only the cancel view closes the
 * dialog. updateInfo rebinds the same views, so one instance can be reused for new data.
 */
package com.alrivel.superemployee.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.DialogAgentBinding;
import com.alrivel.superemployee.profile.model.AgentModel;
import com.alrivel.superemployee.ui.UIHelper;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.ToastUtils;

public class AgentDialog extends Dialog implements View.OnClickListener {
    private DialogAgentBinding binding;
    private AgentModel agent;

    private CharSequence note;

    public AgentDialog(@NonNull Context context) {
        this(context, null, null);
    }

    public AgentDialog(@NonNull Context context, @Nullable AgentModel agent, @Nullable CharSequence note) {
        super(context, R.style.Dialog_Theme);
        this.agent = agent;
        this.note = note;
        this.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it, so tv_cancel is the only way out.
        this.setCancelable(false);

        binding = DialogAgentBinding.inflate(LayoutInflater.from(context));
        binding.setAgent(agent);
        binding.setNote(note);
        // 设置 Dialog 的宽度
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.dp_275), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), lp);

        binding.tvCancel.setOnClickListener(this);
        // All five views share this one listener, which branches on the view id.
        binding.tvPhoneNumber.setOnClickListener(this);
        binding.tvQq.setOnClickListener(this);
        binding.tvWeChat.setOnClickListener(this);
        binding.tvCustomerServiceTel.setOnClickListener(this);

        // Auto-linking is turned on only when a customer-service phone exists. updateInfo applies
        // the same check but never turns auto-linking off again.
        if (agent != null && !TextUtils.isEmpty(agent.getCustomerServicePhone())) {
            binding.tvCustomerServiceTel.setAutoLinkMask(Linkify.ALL);
        }
    }

    /**
     * Replaces the agent and note and refreshes the bound views in place, so the dialog does not
     * need to be rebuilt or shown again.
     */
    public void updateInfo(@Nullable  AgentModel agent, @Nullable CharSequence note) {
        this.agent = agent;
        this.note = note;

        binding.setAgent(agent);
        binding.setNote(note);
        if (agent != null && !TextUtils.isEmpty(agent.getCustomerServicePhone())) {
            binding.tvCustomerServiceTel.setAutoLinkMask(Linkify.ALL);
        }
    }

    @Override
    public void onClick(View v) {
        // The branches read the current agent field, so a call to updateInfo changes what later
        // taps act on.
        switch (v.getId()) {
            case R.id.tv_phone_number:
                UIHelper.dial(agent.getAgentPhone());
                break;
            case R.id.tv_we_chat:
                if (!TextUtils.isEmpty(agent.getAgentWeChat())) {
                    ClipboardManager clipboard = (ClipboardManager)
                            getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The first argument is only the clip's label; the copied text is the WeChat
                    // ID.
                    ClipData clip = ClipData.newPlainText("微信号", agent.getAgentWeChat());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.show(R.string.copy_success);
                }
                break;
            case R.id.tv_qq:
                if (!TextUtils.isEmpty(agent.getAgentQQ())) {
                    ClipboardManager clipboard = (ClipboardManager)
                            getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("QQ号", agent.getAgentQQ());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.show(R.string.copy_success);
                }
                break;
            case R.id.tv_customer_service_tel:
                if (!TextUtils.isEmpty(agent.getCustomerServicePhone())) {
                    UIHelper.dial(agent.getCustomerServicePhone());
                }
                break;
            case R.id.tv_cancel:
                // The other branches leave the dialog open after they act.
                dismiss();
                break;
        }
    }
}
