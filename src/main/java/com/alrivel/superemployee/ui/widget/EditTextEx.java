/*
 * Formats phone input in place from a TextWatcher. After each edit it strips the spaces, inserts a
 * space before the 4th and 8th digits, and writes the result back only if it differs. The
 * formatting flag stops the replace from re-entering the watcher, and the cursor is then moved to
 * the end.
 */
package com.alrivel.superemployee.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * EditText that, when its input type is phone, groups a phone number as "xxx xxxx xxxx" while it
 * is typed. Other input types are left as typed.
 */
public class EditTextEx extends AppCompatEditText {
    private boolean formatting;

    public EditTextEx(Context context) {
        super(context);
        init();
    }

    public EditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the class bits are compared, so flags added to the phone type do not turn
                // formatting off.
                if (formatting || (getInputType() & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_PHONE) {
                    return;
                }
                // For example, typing "12345678" yields "123 4567 8"; input of any length is
                // grouped, but only the first two gaps are added.
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                    // Moved to the end after every rewrite, including when the edit was in the
                    // middle of the number.
                    setSelection(s.length());
                }
            }
        });
    }
}
