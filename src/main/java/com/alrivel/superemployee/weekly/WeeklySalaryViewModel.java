/*
 * Supplies the calendar page's month title and day decorators. The constructor computes both from
 * the current date: a fixed pattern of marked days in the five days before today, plus a distinct
 * colour for today. onMonthChanged keeps the title in step as the calendar pages. showNextMonth
 * and showPreviousMonth take the calendar view as an argument, so the model holds no reference to
 * it.
 */
package com.alrivel.superemployee.weekly;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.mvvm.ViewModelOwner;
import com.alrivel.superemployee.ui.widget.decorator.ColorDecorator;
import com.alrivel.superemployee.ui.widget.decorator.DrawableDecorator;
import com.alrivel.superemployee.ui.widget.decorator.SizeDecorator;
import com.alrivel.superemployee.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class WeeklySalaryViewModel extends BaseViewModel implements OnMonthChangedListener {

    /**
     * Shown as the year, the year character, the month, then the month character.
     */
    public ObservableField<String> monthTitle = new ObservableField<>();
    /**
     * Observable so a binding can apply the list to the calendar.
     */
    public ObservableList<DayViewDecorator> calendarDecorators = new ObservableArrayList<>();

    public WeeklySalaryViewModel() {
        Calendar calendar = Calendar.getInstance();  // this takes current date
        // Calendar.MONTH is zero-based, hence the +1: in March MONTH is 2 and the title shows 3.
        monthTitle.set(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");

        List<CalendarDay> allDayDays = new ArrayList<>();
        // Steps back from today. allDayDays holds today-5 to today-3; onceDays holds today-2 and
        // today-1.
        calendar.add(Calendar.DATE, -5);
        allDayDays.add(CalendarDay.from(calendar));
        calendar.add(Calendar.DATE, 1);
        allDayDays.add(CalendarDay.from(calendar));
        calendar.add(Calendar.DATE, 1);
        allDayDays.add(CalendarDay.from(calendar));

        List<CalendarDay> onceDays = new ArrayList<>();
        calendar.add(Calendar.DATE, 1);
        onceDays.add(CalendarDay.from(calendar));
        calendar.add(Calendar.DATE, 1);
        onceDays.add(CalendarDay.from(calendar));
        // Today gets its own colour. allDayDays gets both white text and the all-day icon, and
        // onceDays gets the once icon.
        calendarDecorators.addAll(Arrays.asList(
                new SizeDecorator(ResourceUtils.getDimen(R.dimen.sp_12)),
                new ColorDecorator(ResourceUtils.getColor(R.color.C_FF_CA_00), Arrays.asList(CalendarDay.today())),
                new ColorDecorator(ResourceUtils.getColor(R.color.C_FF_FF_FF), allDayDays),
                new DrawableDecorator(ResourceUtils.getDrawable(R.drawable.ic_sign_in_all_day), allDayDays),
                new DrawableDecorator(ResourceUtils.getDrawable(R.drawable.ic_sign_in_once), onceDays)
        ));
    }

    @Override
    public void initData() {

    }

    @Override
    public void attachView(ViewModelOwner viewModelOwner) {

    }

    @Override
    public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        // Adds 1 to the month, as the constructor does, so paging keeps the same title format.
        monthTitle.set(calendarDay.getYear() + "年" + (calendarDay.getMonth() + 1) + "月");
    }

    public void showNextMonth(MaterialCalendarView calendarView) {
        calendarView.goToNext();
    }

    public void showPreviousMonth(MaterialCalendarView calendarView) {
        calendarView.goToPrevious();
    }
}
