package tai.mengzhu.circle.calc;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Keeps an EditText's text within its lines: after each change the text size is the largest, up to
 * the maximum, at which the text fits the view's width over the maximum number of lines.
 */
public final class EditTextStyler implements TextWatcher {
    private final EditText editText;
    private float maxTextSize;
    private int maxLines = 1;

    private EditTextStyler(EditText editText) {
        this.editText = editText;
    }

    public static EditTextStyler create(EditText editText) {
        EditTextStyler styler = new EditTextStyler(editText);
        editText.addTextChangedListener(styler);
        return styler;
    }

    /** In sp. */
    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        fit();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        editText.setMaxLines(maxLines);
        fit();
    }

    private void fit() {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
        float room = (editText.getWidth() - editText.getTotalPaddingLeft() - editText.getTotalPaddingRight()) * maxLines;
        float width = editText.getPaint().measureText(editText.getText().toString());
        if (room > 0 && width > room) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize() * room / width);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fit();
    }
}
