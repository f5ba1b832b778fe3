/*
 * Gives fragments the same title-bar frame as activities, with the bar hidden. The view model must
 * arrive through consume before onCreate: onCreate registers it as a lifecycle observer only if it
 * is already set, and subclasses use it inside createContentView. onCreate also builds the loading
 * indicator, which onDestroy releases.
 */
package com.alrivel.superemployee;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.mvvm.ViewModelConsumer;
import com.alrivel.superemployee.ui.LoadingView;
import com.alrivel.superemployee.ui.ProgressLoadingView;

/**
 * A fragment that shows the view model it is given (consume) before it is created. Its view is a
 * title bar, hidden by default, above createContentView(). The view model follows the fragment's
 * lifecycle (onCreate, onResume, onDestroy).
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment implements ViewModelConsumer<VM> {
    protected VM viewModel;
    protected LoadingView loadingIndicator;
    protected View titleBar;
    protected ImageView leftIcon;
    protected TextView titleView;

    public abstract View createContentView();

    @Override
    public void consume(VM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new indicator is made on each onCreate, tied to the hosting activity, and onDestroy
        // releases it.
        loadingIndicator = new ProgressLoadingView(getActivity());
        if (viewModel != null) {
            // A null view model is skipped here, so a fragment that has none forwards no lifecycle
            // events.
            getLifecycle().addObserver(viewModel);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_base, container, false);
        titleBar = view.findViewById(R.id.rl_title_bar);
        leftIcon = (ImageView) view.findViewById(R.id.iv_left);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // Hidden by default; a subclass calls setBarVisibility(View.VISIBLE) to show it.
        setBarVisibility(View.GONE);
        View content = createContentView();
        // a fragment may keep its content view and give it again when its view is made anew
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ((ViewGroup) view.findViewById(R.id.fl_content)).addView(content);
        return view;
    }

    public void setBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the indicator that onCreate made.
        loadingIndicator.onDestroy();
    }
}
