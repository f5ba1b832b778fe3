/*
 * Drives a send-code button through two observable fields that the owner passes in and keeps
 * sharing. While the timer runs, the label shows the whole seconds left and the button is off.
 * When the timer ends, the label goes back to the get-code text and the button is on again.
 */
package com.alrivel.superemployee.account;

import android.databinding.ObservableField;
import android.os.CountDownTimer;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.util.ResourceUtils;

/**
 * Counts down after a verify code was sent: the send button shows the seconds left and stays
 * disabled until the time is up, then it reads "get code" again and is enabled.
 */
public class VerifyCodeCountDownTimer extends CountDownTimer {
    private final ObservableField<String> text;
    private final ObservableField<Boolean> enabled;

    public VerifyCodeCountDownTimer(ObservableField<String> text, ObservableField<Boolean> enabled,
                                    long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds, so the label never reads 0s while time remains: 4001 ms
        // gives (4001 + 999) / 1000 = 5, and 1000 ms gives 1999 / 1000 = 1.
        text.set((millisUntilFinished + 999) / 1000 + "s");
        // Set again on every tick, so the button stays off for the whole countdown even if
        // something else enabled it mid-count.
        enabled.set(false);
    }

    @Override
    public void onFinish() {
        text.set(ResourceUtils.getString(R.string.get_identifying_code));
        enabled.set(true);
    }
}
