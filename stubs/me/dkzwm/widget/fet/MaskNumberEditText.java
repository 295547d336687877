package me.dkzwm.widget.fet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Replacement of FormatEditText's MaskNumberEditText (FormatEditText is not served here): the app only sets and
 * reads its text, so it is a plain EditText; the layout gives it the decimal input type.
 */
public class MaskNumberEditText extends EditText {
    public MaskNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
