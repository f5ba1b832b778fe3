/*
 * Binding adapters that pass decorators from layout attributes to a MaterialCalendarView: one
 * decorator, a varargs array or a collection. Each call adds to the view's decorators and does not
 * replace them.
 */
package com.alrivel.superemployee.mvvm.binding;

import android.databinding.BindingAdapter;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import java.util.Collection;

public class CalendarBindingAdapters {
	@BindingAdapter("android:decorator")
	public static void setDecorator(MaterialCalendarView view, DayViewDecorator decorator){
		view.addDecorator(decorator);
	}
	@BindingAdapter("android:decorators")
	public static void setDecorators(MaterialCalendarView view, DayViewDecorator... decorator){
		view.addDecorators(decorator);
	}
	/**
	 * This overload shares the attribute name with the varargs one, and data binding picks between
	 * them by the bound expression's type.
	 */
	@BindingAdapter("android:decorators")
	public static void setDecorators(MaterialCalendarView view, Collection<? extends DayViewDecorator> decorators){
		view.addDecorators(decorators);
	}
}
