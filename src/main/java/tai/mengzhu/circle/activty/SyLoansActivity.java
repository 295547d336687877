/*
 * Loan input screen for a commercial loan that turns the user's picks into a CalculateModel and
 * opens the details screen. initView sets the top bar, then initData loads the option lists and
 * default field values, then bindListeners attaches the pickers and buttons. Two fields,
 * mortgageYearsIndex and interestRateWay, are shared by the handlers and decide the interest rate
 * shown. Edits to the total or to the down payment ratio recompute the loan amount label. The
 * calculate button reads that label, the term, the rate and the first repayment month. Every view
 * is fetched through findCachedView, which memoizes findViewById.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.e.d_2;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dkzwm.widget.fet.MaskNumberEditText;

import tai.mengzhu.circle.R;
import tai.mengzhu.circle.calc.BigDecimalUtil;
import tai.mengzhu.circle.calc.LoanOptions;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.CalculateModel;

public final class SyLoansActivity extends AdActivity {

    /**
     * Position in mortgageYears and the source of the loan term: the calculate handler turns 19
     * into (19 + 1) * 12 = 240 months. It also picks the rate bracket in updateInterestRate.
     */
    private int mortgageYearsIndex = 19;

    /**
     * Only reopens the ratio picker at the last choice; calculateTotal reads the ratio from the
     * label text, not from this index.
     */
    private int downPaymentRatioIndex;

    private List<String> mortgageYears = new ArrayList<>();
    private List<String> downPaymentRatios = new ArrayList<>();

    /**
     * 0 or 1, set by the two rate-way tabs; it chooses which rate table updateInterestRate uses.
     * The default 0 matches tv_interest_rate_way_1 being marked selected.
     */
    private int interestRateWay;

    @Override
    protected int getLayoutId() {
        return com.dadsulian.jis.qijian.R.layout.fragment_sy_loans;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("商业贷款");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initData sets field text before bindListeners attaches the et_total watcher, so these
        // defaults trigger no recalculation.
        initData();
        bindListeners();

        showAds((FrameLayout) findCachedView(R.id.fl_banner), (FrameLayout) findCachedView(R.id.fl_container));
    }

    @Override
    protected void onPostStart() {
        super.onPostStart();

        findCachedView(R.id.iv_calculate).post(NoOpRunnable.INSTANCE);

    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // Replaces the empty initial lists; the pickers read these fields when clicked, not when
        // bound.
        mortgageYears = LoanOptions.getMortgageYearsList();
        // Next, the rate field gets 0.0490 times 100 in percentage form, the same value
        // updateInterestRate picks for way 0 with an index of 5 or more, such as the default 19.
        downPaymentRatios = LoanOptions.getDownPaymentRatioList();
        ((MaskNumberEditText) findCachedView(R.id.et_interest_rate)).setText(BigDecimalUtil.mul("0.0490", "100"));
        ((TextView) findCachedView(R.id.tv_first_repayment_time)).setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
    }

    @SuppressLint("SetTextI18n")
    private void bindListeners() {
        ((TextView) findCachedView(R.id.tv_first_repayment_time)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker picker = new DatePicker(mActivity);
                // Expects the label in yyyy-MM form, as written by initData and the picker
                // listener. The limit -1 keeps trailing empty parts, and a month part such as "03"
                // parses to 3.
                String[] firstRepaymentTime = ((TextView) findCachedView(R.id.tv_first_repayment_time)).getText().toString().split("\\-", -1);
                int year = Integer.parseInt(firstRepaymentTime[0]);
                int month = Integer.parseInt(firstRepaymentTime[1]);
                // The day is fixed at 1 because only year and month are shown or stored.
                DateEntity defaultValue = DateEntity.target(year, month, 1);
                DateWheelLayout wheelLayout = picker.getWheelLayout();
                wheelLayout.setDateMode(1);
                wheelLayout.setDateFormatter(new d_2());
                wheelLayout.setRange(DateEntity.today(), DateEntity.k(3));
                wheelLayout.setDefaultValue(defaultValue);
                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // Zero-pads the month so the label stays yyyy-MM (7 becomes "07", 12 stays
                        // "12"), the form the split above parses.
                        String m = month > 9 ? String.valueOf(month) : "0" + month;
                        ((TextView) findCachedView(R.id.tv_first_repayment_time)).setText(year + "-" + m);
                    }
                });
                picker.getWheelLayout().setResetWhenLinkage(false);
                picker.show();
            }
        });
        ((TextView) findCachedView(R.id.tv_mortgage_years)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionPicker picker = new OptionPicker(mActivity);
                picker.setData(mortgageYears);
                // Reopens at the last picked position, initially 19.
                picker.setDefaultPosition(mortgageYearsIndex);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, Object item) {
                        ((TextView) findCachedView(R.id.tv_mortgage_years)).setText(item.toString());
                        // One index drives both the month count sent on calculate and the rate
                        // bracket.
                        mortgageYearsIndex = index;

                        // Resets the rate field to the bracket value, overwriting any rate the
                        // user typed.
                        updateInterestRate();
                    }
                });
                picker.show();
            }
        });
        ((TextView) findCachedView(R.id.tv_down_payment_ratio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionPicker picker = new OptionPicker(mActivity);
                picker.setData(downPaymentRatios);
                picker.setDefaultPosition(downPaymentRatioIndex);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int index, Object item) {
                        ((TextView) findCachedView(R.id.tv_down_payment_ratio)).setText(item.toString());
                        downPaymentRatioIndex = index;

                        // Runs after the label is updated, because calculateTotal parses the ratio
                        // from that label's text.
                        calculateTotal();
                    }
                });
                picker.show();
            }
        });
        ((TextView) findCachedView(R.id.tv_interest_rate_way_1)).setSelected(true);
        ((TextView) findCachedView(R.id.tv_interest_rate_way_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interestRateWay = 0;

                // Resets the rate from the other table for the current term, again replacing any
                // typed rate.
                updateInterestRate();

                ((TextView) findCachedView(R.id.tv_interest_rate_way_1)).setSelected(true);
                ((TextView) findCachedView(R.id.tv_interest_rate_way_2)).setSelected(false);
            }
        });
        ((TextView) findCachedView(R.id.tv_interest_rate_way_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interestRateWay = 1;

                updateInterestRate();

                ((TextView) findCachedView(R.id.tv_interest_rate_way_1)).setSelected(false);
                ((TextView) findCachedView(R.id.tv_interest_rate_way_2)).setSelected(true);
            }
        });
        ((EditText) findCachedView(R.id.et_total)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit recomputes the loan amount; when the field is emptied calculateTotal
                // does nothing, so the label keeps its last value.
                calculateTotal();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.iv_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks only that the total is filled in; the amount actually sent comes from
                // tv_calculate_total.
                if (((EditText) findCachedView(R.id.et_total)).length() == 0) {
                    ToastUtils.showShort("请输入房贷总额");
                    return;
                }
                // Scales the loan amount label by 10000 with scale 0 so the text parses as a whole
                // long; for example "80" yields 800000.
                long total = Long.parseLong(BigDecimalUtil.mul(((TextView) findCachedView(R.id.tv_calculate_total)).getText().toString(), "10000", 0));
                // Years are index + 1, so index 0 gives 12 months and index 29 gives 360.
                int loansTerm = (mortgageYearsIndex + 1) * 12;
                // Passes the rate as the field's text, in the percentage form set by initData or
                // updateInterestRate.
                String interestRate = String.valueOf(((MaskNumberEditText) findCachedView(R.id.et_interest_rate)).getText());
                String firstRepaymentTime = ((TextView) findCachedView(R.id.tv_first_repayment_time)).getText().toString();
                CalculateModel calculateModel = new CalculateModel(total, loansTerm, interestRate, firstRepaymentTime);
                LoanDetailsActivity.Companion.start(mContext, calculateModel);
            }
        });
    }

    /**
     * Loan amount = total - total * ratio, with the ratio taken from the label without its "%" and
     * divided by 100. For example, total 100 and "30%" give ratio 0.3, a down payment of 30 and a
     * label of 70, rounded to scale 0.
     */
    private void calculateTotal() {
        if (((EditText) findCachedView(R.id.et_total)).length() > 0) {
            String ratio = BigDecimalUtil.div(((TextView) findCachedView(R.id.tv_down_payment_ratio)).getText().toString().replace("%", ""), "100");
            String loanTotal = BigDecimalUtil.mul(((EditText) findCachedView(R.id.et_total)).getText().toString(), ratio);

            ((TextView) findCachedView(R.id.tv_calculate_total)).setText(BigDecimalUtil.sub(((EditText) findCachedView(R.id.et_total)).getText().toString(), loanTotal, 0));
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateInterestRate() {
        MaskNumberEditText etInterestRate = ((MaskNumberEditText) findCachedView(R.id.et_interest_rate));
        String firstRate;
        // Way 0 table: index 0 gives 0.0435, indexes 1 to 4 give 0.0475, and the rest give 0.0490.
        // Way 1 table: indexes below 5 give 0.0370, and the rest give 0.0460.
        if (interestRateWay == 0) {
            if (mortgageYearsIndex == 0) {
                firstRate = "0.0435";
            } else if (mortgageYearsIndex < 5) {
                firstRate = "0.0475";
            } else {
                firstRate = "0.0490";
            }
        } else {
            if (mortgageYearsIndex < 5) {
                firstRate = "0.0370";
            } else {
                firstRate = "0.0460";
            }
        }
        // The field shows the rate times 100, so 0.0475 appears as its percentage, 4.75.
        etInterestRate.setText(BigDecimalUtil.mul(firstRate, "100"));
    }

    /**
     * Keyed by the boxed view id and created on first lookup.
     */
    private HashMap viewCache;

    /**
     * Looks up each id once and reuses the view for the activity's lifetime, which assumes the
     * content view is never replaced. A null result is stored but reads back as null, so a missing
     * id is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
