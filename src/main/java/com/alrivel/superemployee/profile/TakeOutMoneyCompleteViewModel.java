/*
 * Formats the withdrawal apply and arrival times for the completion screen, and lets that screen
 * close itself through the attached view.
 */
package com.alrivel.superemployee.profile;

import android.databinding.ObservableField;

import com.alrivel.superemployee.mvvm.BaseViewModel;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TakeOutMoneyCompleteViewModel extends BaseViewModel<CloseableView> {
    public final ObservableField<String> applyDate = new ObservableField<>();
    public final ObservableField<String> arrivalDate = new ObservableField<>();
    private WeakReference<CloseableView> viewRef;

    public TakeOutMoneyCompleteViewModel(String applyDate, String arrivalDate) {
        // Each time is parsed as year-month-day hour:minute:second and shown as month-day
        // hour:minute, dropping the year and seconds. A string that fails to parse is shown
        // exactly as given.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        try {
            applyDate = outputFormat.format(inputFormat.parse(applyDate));
        } catch (ParseException ignored) {
        }
        try {
            arrivalDate = outputFormat.format(inputFormat.parse(arrivalDate));
        } catch (ParseException ignored) {}
        this.applyDate.set(applyDate);
        this.arrivalDate.set(arrivalDate);
    }

    @Override
    public void initData() {
    }

    @Override
    public void attachView(CloseableView closeableView) {
        viewRef = new WeakReference<>(closeableView);
    }

    /**
     * Does nothing if no view was attached or the view has already been collected.
     */
    public void close() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().finish();
        }
    }
}
