/*
 * Implements a one-operation calculator whose tv_calc text is both the input line and the shown
 * result. calcBtnClick compares the clicked view with each cached button. It appends digits,
 * deletes or clears. For an operator it first runs calculate, so the pending operation is
 * collapsed before the new symbol is added. calculate splits the text into left operand, operator
 * and right operand, does float arithmetic and writes the result back in place of the expression.
 * appendDecimalPoint allows one point per operand. All methods reach views through
 * _$_findCachedViewById, which memoizes findViewById results in a map.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import tai.mengzhu.circle.R;
import tai.mengzhu.circle.ad.AdActivity;

/**
 * 计算器页面
 */
public final class CalcActivity extends AdActivity {
    /**
     * Lazily created map from view id to the View found for it, filled by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    @Override
    protected int getLayoutId() {
        // The layout id comes from the com.dadsulian.jis.qijian R class, while the view ids used
        // below come from tai.mengzhu.circle.R.
        return com.dadsulian.jis.qijian.R.layout.activity_calc;
    }

    /**
     * Sets the top bar title, makes its back button close the screen, and hands both banner
     * containers to showBannerAds from the AdActivity base.
     */
    @Override
    protected void initView() {
        ((QMUITopBarLayout) _$_findCachedViewById(R.id.topBar)).setTitle("计算器");
        ((QMUITopBarLayout) _$_findCachedViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                finish();
            }
        });
        showBannerAds((FrameLayout) _$_findCachedViewById(R.id.bannerView), (FrameLayout) _$_findCachedViewById(R.id.bannerView2));
    }

    /**
     * Calls findViewById only on the first request for an id and reuses the stored view
     * afterwards; a null result is stored as null, so an id with no view is looked up again on
     * each call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Picks the action by identity comparison with the cached button views; only the delete and
     * digit branches reach the scroll at the end, and every other branch returns early.
     */
    public final void calcBtnClick(View view) {
        // Clear empties the whole expression, operator and operands alike, and triggers no scroll.
        if (view == _$_findCachedViewById(R.id.btn_clear)) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_calc);
            textView.setText("");
        } else {
            ScrollView scrollView;
            Runnable runnable;
            if (view == _$_findCachedViewById(R.id.btn_delete)) {
                // Delete drops one trailing character, so "12+" becomes "12"; a single character
                // or an empty text is replaced with "" instead, which keeps subSequence from
                // getting a negative end.
                if (((TextView) _$_findCachedViewById(R.id.tv_calc)).length() > 1) {
                    TextView textView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                    CharSequence text = textView.getText();
                    textView.setText(text.subSequence(0, ((TextView) _$_findCachedViewById(R.id.tv_calc)).length() - 1));
                } else {
                    TextView textView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                    textView.setText("");
                }
                // The scroll is posted rather than run at once so that it happens after the text
                // change, letting fullScroll reach the bottom of the new text.
                scrollView = (ScrollView) _$_findCachedViewById(R.id.scroll_calc);
                runnable = new Runnable() {
                    @Override
                    public final void run() {
                        ((ScrollView) CalcActivity.this._$_findCachedViewById(R.id.scroll_calc)).fullScroll(View.FOCUS_DOWN);
                    }
                };
            } else {
                // Each of the ten digit keys appends its own label, so the character typed is
                // whatever text that QMUIAlphaTextView shows.
                if (view == _$_findCachedViewById(R.id.btn_num0) || view == _$_findCachedViewById(R.id.btn_num1) || view == _$_findCachedViewById(R.id.btn_num2) || view == _$_findCachedViewById(R.id.btn_num3) || view == _$_findCachedViewById(R.id.btn_num4) || view == _$_findCachedViewById(R.id.btn_num5) || view == _$_findCachedViewById(R.id.btn_num6) || view == _$_findCachedViewById(R.id.btn_num7) || view == _$_findCachedViewById(R.id.btn_num8) || view == _$_findCachedViewById(R.id.btn_num9)) {
                    ((TextView) _$_findCachedViewById(R.id.tv_calc)).append(((QMUIAlphaTextView) view).getText().toString());
                    scrollView = (ScrollView) _$_findCachedViewById(R.id.scroll_calc);
                    runnable = new Runnable() {
                        @Override
                        public final void run() {
                            ((ScrollView) CalcActivity.this._$_findCachedViewById(R.id.scroll_calc)).fullScroll(View.FOCUS_DOWN);
                        }
                    };
                } else if (view == _$_findCachedViewById(R.id.btn_dot)) {
                    // The decimal point is handled in appendDecimalPoint, and this path skips the
                    // scroll.
                    appendDecimalPoint();
                    return;
                } else if (view == _$_findCachedViewById(R.id.btn_percent)) {
                    // Any pending operation is evaluated first, so the division by 100 applies to
                    // a single number. "50" gives "0.5", and "40+10" gives "50.0" and then "0.5".
                    // Text that evaluation left unparsed, such as "1.0E-5+3", shows the tip.
                    if (((TextView) _$_findCachedViewById(R.id.tv_calc)).length() > 0) {
                        calculate();
                        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                        CharSequence text = textView.getText();
                        try {
                            textView.setText(String.valueOf(Float.parseFloat(text.toString()) / 100.0f));
                        } catch (NumberFormatException e) {
                            showErrorTip((QMUITopBarLayout) _$_findCachedViewById(R.id.topBar), "操作异常");
                        }
                    }
                    return;
                } else if (view == _$_findCachedViewById(R.id.btn_divide)) {
                    // An operator needs existing text, so an expression cannot start with one; the
                    // pending operation is evaluated first, so "3+4" followed by ÷ becomes "7.0÷".
                    // The ×, - and + keys below work the same way.
                    if (((TextView) _$_findCachedViewById(R.id.tv_calc)).length() > 0) {
                        calculate();
                        ((TextView) _$_findCachedViewById(R.id.tv_calc)).append("÷");
                    }
                    return;
                } else if (view == _$_findCachedViewById(R.id.btn_multiply)) {
                    if (((TextView) _$_findCachedViewById(R.id.tv_calc)).length() > 0) {
                        calculate();
                        ((TextView) _$_findCachedViewById(R.id.tv_calc)).append("×");
                    }
                    return;
                } else if (view == _$_findCachedViewById(R.id.btn_subtract)) {
                    // Because minus also needs existing text, a leading minus can only come from a
                    // result such as "2-5" becoming "-3.0", which is why calculate and
                    // appendDecimalPoint treat a minus at index 0 as a sign.
                    if (((TextView) _$_findCachedViewById(R.id.tv_calc)).length() > 0) {
                        calculate();
                        ((TextView) _$_findCachedViewById(R.id.tv_calc)).append("-");
                    }
                    return;
                } else if (view == _$_findCachedViewById(R.id.btn_add)) {
                    if (((TextView) _$_findCachedViewById(R.id.tv_calc)).length() > 0) {
                        calculate();
                        ((TextView) _$_findCachedViewById(R.id.tv_calc)).append("+");
                    }
                    return;
                } else if (view == _$_findCachedViewById(R.id.btn_equal)) {
                    // Equals only evaluates the pending operation; with no operator, or an empty
                    // text, calculate leaves the text unchanged.
                    calculate();
                    return;
                } else {
                    // Any other view passed in is ignored.
                    return;
                }
            }
            // Reached only from the delete and digit branches, which are the ones that set
            // scrollView and runnable.
            scrollView.post(runnable);
        }
    }

    /**
     * Evaluates the single operation held in tv_calc and replaces the text with the result. The
     * operator is found by checking ÷, then ×, then a minus after index 0, then +, so the first
     * match decides how the text is split. Results come from float arithmetic and String.valueOf,
     * so whole results read like "7.0". Any parse or split failure leaves the text as it was and
     * shows the error tip.
     */
    @SuppressLint("SetTextI18n")
    private final void calculate() {
        // Empty text has nothing to evaluate.
        if (((TextView) _$_findCachedViewById(R.id.tv_calc)).length() == 0) {
            return;
        }
        try {
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_calc);
            String expression = textView.getText().toString();
            TextView trimmedView;
            TextView resultView;
            String result;
            // A trailing operator is removed instead of being evaluated
            if (expression.contains("÷")) {
                if (expression.endsWith("÷")) {
                    trimmedView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                    trimmedView.setText(expression.replace("÷", ""));
                    return;
                }
                // parts[0] and parts[1] are the operands around the ÷: "8÷2" gives "4.0", and a
                // zero divisor gives "Infinity", since float division does not throw.
                String[] parts = expression.split("÷");
                resultView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                result = String.valueOf(Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]));
            } else if (expression.contains("×")) {
                if (expression.endsWith("×")) {
                    trimmedView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                    trimmedView.setText(expression.replace("×", ""));
                    return;
                }
                String[] parts = expression.split("×");
                resultView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                // "2.5×4" gives "10.0".
                result = String.valueOf(Float.parseFloat(parts[0]) * Float.parseFloat(parts[1]));
            } else if (expression.lastIndexOf('-') > 0) {
                // A leading minus is the sign of a negative result, so only a later minus is the
                // operator: "-2.0-5" gives "-7.0", and "-2.0-" is trimmed to "-2.0".
                if (expression.endsWith("-")) {
                    trimmedView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                    trimmedView.setText(expression.substring(0, expression.length() - 1));
                    return;
                }
                // The operands are cut with substring around the last minus rather than by split,
                // so a negative left operand keeps its sign.
                int minus = expression.lastIndexOf('-');
                resultView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                result = String.valueOf(Float.parseFloat(expression.substring(0, minus)) - Float.parseFloat(expression.substring(minus + 1)));
            } else {
                // With no operator at all the text is a plain number and is left as is, so
                // pressing equals twice changes nothing.
                if (!expression.contains("+")) {
                    return;
                }
                if (expression.endsWith("+")) {
                    trimmedView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                    trimmedView.setText(expression.replace("+", ""));
                    return;
                }
                // "+" is escaped because split takes a regular expression, where a bare + is a
                // quantifier; "1.5+2" gives "3.5".
                String[] parts = expression.split("\\+");
                resultView = (TextView) _$_findCachedViewById(R.id.tv_calc);
                result = String.valueOf(Float.parseFloat(parts[0]) + Float.parseFloat(parts[1]));
            }
            resultView.setText(result);
        } catch (Exception e) {
            showErrorTip((QMUITopBarLayout) _$_findCachedViewById(R.id.topBar), "操作异常");
        }
    }

    /**
     * Appends "." to the operand being typed unless that operand already has one or has not
     * started yet. An empty display becomes "0." so a number never begins with a bare point.
     */
    private final void appendDecimalPoint() {
        if (((TextView) _$_findCachedViewById(R.id.tv_calc)).length() == 0) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_calc);
            textView.setText("0.");
            return;
        }
        try {
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_calc);
            String expression = textView.getText().toString();
            View targetView;
            // Only the operand being typed may receive a decimal point
            if (expression.contains("÷")) {
                // endsWith is tested first: for "3÷", split drops the trailing empty string and
                // returns one element, so reading [1] would throw. With the check, "3÷" gets no
                // point and "3÷1.5" gets no second one.
                if (expression.endsWith("÷") || expression.split("÷")[1].contains(".")) {
                    return;
                }
                targetView = _$_findCachedViewById(R.id.tv_calc);
            } else if (expression.contains("×")) {
                if (expression.endsWith("×") || expression.split("×")[1].contains(".")) {
                    return;
                }
                targetView = _$_findCachedViewById(R.id.tv_calc);
            } else if (expression.lastIndexOf('-') > 0) {
                if (expression.endsWith("-")
                        || expression.substring(expression.lastIndexOf('-') + 1).contains(".")) {
                    return;
                }
                targetView = _$_findCachedViewById(R.id.tv_calc);
            } else if (expression.contains("+")) {
                // "+" is escaped for split's regular expression, as in calculate.
                if (expression.endsWith("+")
                        || expression.split("\\+")[1].contains(".")) {
                    return;
                }
                targetView = _$_findCachedViewById(R.id.tv_calc);
            } else {
                // A plain number, including a result like "7.0", gets no second point.
                if (expression.contains(".")) {
                    return;
                }
                targetView = _$_findCachedViewById(R.id.tv_calc);
            }
            ((TextView) targetView).append(".");
        } catch (Exception e) {
            showErrorTip((QMUITopBarLayout) _$_findCachedViewById(R.id.topBar), "操作异常");
        }
    }
}
