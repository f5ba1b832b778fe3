/*
 * Builds every activity's screen from activity_base. onCreate fills the title bar from the
 * activity label, wires the back icon, paints the default style and only then asks the subclass
 * for content. Because the bar fields are set before createContentView runs, subclasses may call
 * setBarVisibility or applyStyle from inside it or at any later point.
 */
package com.alrivel.superemployee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A screen with the app's title bar above the view from createContentView() (placed in
 * fl_content). The title is the activity's label; the left icon goes back.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected View titleBar;
    protected ImageView leftIcon;
    protected TextView titleView;
    protected TextView rightView;

    /**
     * May return null: fl_content then stays empty for fragments.
     */
    @Nullable
    protected abstract View createContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they all return null.
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.rl_title_bar);
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightView = (TextView) findViewById(R.id.tv_right);
        titleView.setText(getTitle());
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Style 1 is the starting look; calling applyStyle(2) afterwards switches to the white
        // bar.
        applyStyle(1);
        View content = createContentView();
        if (content != null) {
            ((ViewGroup) findViewById(R.id.fl_content)).addView(content);
        }
    }

    public void setBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    /**
     * 1: the blue title bar with white text; 2: a white title bar with dark text.
     */
    public void applyStyle(int style) {
        // Only 2 selects the white bar; every other value, not just 1, gives the blue one.
        int background = ContextCompat.getColor(this, style == 2 ? R.color.C_FF_FF_FF : R.color.C_35_9C_FB);
        int foreground = ContextCompat.getColor(this, style == 2 ? R.color.C_33_33_33 : R.color.C_FF_FF_FF);
        titleBar.setBackgroundColor(background);
        titleView.setTextColor(foreground);
        rightView.setTextColor(foreground);
        // The back icon is tinted with the same foreground colour as the two texts.
        leftIcon.setColorFilter(foreground);
    }
}
