/*
 * Runs a combined-loan screen: the user enters a commercial amount and a housing-fund amount,
 * picks a term, a rate mode and a first repayment month, and sees the summed amount update live.
 * The term index and the rate mode drive updateRates, which rewrites both rate fields. The
 * calculate button requires both amounts before calling showAd. onPostStart builds one
 * CalculateModel per loan from the same term and date fields and opens LoanDetailsActivity with
 * both. All view lookups go through the findView cache.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.e.d_2;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import me.dkzwm.widget.fet.MaskNumberEditText;

import tai.mengzhu.circle.R;
import tai.mengzhu.circle.calc.BigDecimalUtil;
import tai.mengzhu.circle.calc.LoanOptions;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.CalculateModel;

/**
 * 组合贷款
 */
public final class ZhLoansActivity extends AdActivity {

    /**
     * 贷款年限列表
     */
    private List<String> mortgageYears = new ArrayList<>();
    /**
     * 选中的贷款年限索引
     */
    private int mortgageYearIndex = 19;

    /**
     * Rate mode: 0 is the default and matches the first option being selected in initListeners; 1
     * is set by the second option, and updateRates treats any non-zero value like 1.
     */
    private int rateWay;

    @Override
    protected int getLayoutId() {
        return com.dadsulian.jis.qijian.R.layout.fragment_zh_loans;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = (QMUITopBarLayout) findView(R.id.topBar);
        topBar.setTitle("组合贷款");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        initData();
        initListeners();
        FrameLayout frameLayout = (FrameLayout) findView(R.id.bannerView);
        FrameLayout bannerLayout = (FrameLayout) findView(R.id.bannerView2);
        showBannerAd(frameLayout, bannerLayout);
    }

    @Override
    protected void onPostStart() {
        super.onPostStart();
        // Posting to the button's message queue defers the build until pending UI work has run, so
        // the fields hold their current text.
        findView(R.id.btn_calculate).post(() -> {
            // The amount is entered in units of ten thousand, so 12.5 becomes 125000;
            // Long.parseLong throws NumberFormatException on any text that is not a plain integer.
            String syLoansStr = BigDecimalUtil.mul(((EditText) findView(R.id.et_sy_total)).getText().toString(), "10000", 0);
            long syLoans = Long.parseLong(syLoansStr);
            // The index maps to years as index + 1, so the default 19 gives 20 years, or 240
            // months.
            int syMonths = (mortgageYearIndex + 1) * 12;
            String syLoansInterestRate = String.valueOf(((MaskNumberEditText) findView(R.id.et_sy_interest_rate)).getText());
            String syFirstRepaymentDate = ((TextView) findView(R.id.tv_first_repayment_time)).getText().toString();
            CalculateModel syCal = new CalculateModel(syLoans, syMonths, syLoansInterestRate, syFirstRepaymentDate);

            String gjjLoansStr = BigDecimalUtil.mul(((EditText) findView(R.id.et_gjj_total)).getText().toString(), "10000", 0);
            long gjjLoans = Long.parseLong(gjjLoansStr);
            int gjjMonths = (mortgageYearIndex + 1) * 12;
            String gjjLoansInterestRate = String.valueOf(((MaskNumberEditText) findView(R.id.et_gjj_interest_rate)).getText());
            // Both loans read the same first-repayment field and the same term index, so they
            // share a start month and a length.
            String gjjFirstRepaymentDate = ((TextView) findView(R.id.tv_first_repayment_time)).getText().toString();
            CalculateModel gjjCal = new CalculateModel(gjjLoans, gjjMonths, gjjLoansInterestRate, gjjFirstRepaymentDate);
            LoanDetailsActivity.Companion.startWithModels(context, syCal, gjjCal);
        });
    }

    /**
     * 计算商业贷款与公积金的总额，显示到 TextView 中
     */
    private void calculateTotal() {

        String businessLoansStr;
        // An empty field is replaced with "0" so the sum still works when only one amount has been
        // typed.
        if (((EditText) findView(R.id.et_sy_total)).length() > 0) {
            EditText tv = (EditText) findView(R.id.et_sy_total);
            businessLoansStr = tv.getText().toString();
        } else {
            businessLoansStr = "0";
        }

        String accumulationStr = "0";
        if (((EditText) findView(R.id.et_gjj_total)).length() > 0) {
            EditText tv = (EditText) findView(R.id.et_gjj_total);
            accumulationStr = tv.getText().toString();
        }

        // Sum kept in the entered units, with the decimals they were entered with.
        String totalStr = BigDecimalUtil.add(businessLoansStr, accumulationStr);
        TextView tv_total = (TextView) findView(R.id.tv_calculate_total);
        tv_total.setText(totalStr);
    }


    @SuppressLint("SetTextI18n")
    private void updateRates() {
        MaskNumberEditText gjjEditText = (MaskNumberEditText) findView(R.id.et_gjj_interest_rate);

        // The fund rate depends only on the term: indexes 0 to 4 get the lower value, 5 and above
        // the higher one.
        String gjjFloorRate = mortgageYearIndex < 5 ? "0.0275" : "0.0325";
        gjjEditText.setText(BigDecimalUtil.mul(gjjFloorRate, "100"));

        MaskNumberEditText businessEditText = (MaskNumberEditText) findView(R.id.et_sy_interest_rate);
        String businessFloorRate;
        // Mode 0 has three bands (index 0, indexes 1 to 4, and 5 and above); any other mode has
        // two (below 5, and 5 and above).
        switch (rateWay) {
            case 0:
                if (mortgageYearIndex == 0) {
                    businessFloorRate = "0.0435";
                } else {
                    businessFloorRate = mortgageYearIndex < 5 ? "0.0475" : "0.0490";
                }
                break;
            default:
                businessFloorRate = mortgageYearIndex < 5 ? "0.0370" : "0.0460";
                break;
        }
        // Multiplying by 100 turns the fraction into the percent figure the field shows, so 0.0490
        // is shown as 4.9.
        businessEditText.setText(BigDecimalUtil.mul(businessFloorRate, "100"));
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        mortgageYears = LoanOptions.getMortgageYearsList();
        List<String> downPaymentRatioList = LoanOptions.getDownPaymentRatioList();

        MaskNumberEditText businessEditText = (MaskNumberEditText) findView(R.id.et_sy_interest_rate);
        // These starting rates are the ones updateRates would pick for the default index 19 under
        // mode 0, so the fields agree with the initial term and mode.
        businessEditText.setText(BigDecimalUtil.mul("0.0490", "100"));

        MaskNumberEditText gjjEditText = (MaskNumberEditText) findView(R.id.et_gjj_interest_rate);
        gjjEditText.setText(BigDecimalUtil.mul("0.0325", "100"));

        TextView tv_first_repayment_time = (TextView) findView(R.id.tv_first_repayment_time);
        // The yyyy-MM form matters: the date picker listener splits this text on "-" to rebuild
        // its default value.
        tv_first_repayment_time.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
    }

    @SuppressLint("SetTextI18n")
    private void initListeners() {
        findView(R.id.tv_first_repayment_time).setOnClickListener(v -> {
            DatePicker picker = new DatePicker(activity);

            TextView tv_first_repayment_time = (TextView) findView(R.id.tv_first_repayment_time);
            CharSequence currentTime = tv_first_repayment_time.getText();
            // Part 0 is the year and part 1 the month; text not in year-month form makes parseInt
            // or get(1) throw.
            int year = Integer.parseInt(StringsKt.split(currentTime, new String[]{"-"}, false, 0).get(0));
            int month = Integer.parseInt(StringsKt.split(currentTime, new String[]{"-"}, false, 0).get(1));
            // Only year and month are shown, so the day is fixed at 1.
            DateEntity selectedYearMonthDay = DateEntity.target(year, month, 1);

            final DateWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setDateMode(1);
            wheelLayout.setDateFormatter(new d_2());
            wheelLayout.setRange(DateEntity.today(),
                    DateEntity.k(3));
            wheelLayout.setDefaultValue(selectedYearMonthDay);

            picker.setOnDatePickedListener((newYear, newMonth, newDay) -> {
                // The month is zero-padded, so 3 becomes "03", which keeps the text in the same
                // yyyy-MM form that initData writes.
                String monthStr = newMonth > 9 ? String.valueOf(newMonth) : ("0" + newMonth);
                tv_first_repayment_time.setText(newYear + "-" + monthStr);
            });
            picker.getWheelLayout().setResetWhenLinkage(false);
            picker.show();
        });

        findView(R.id.tv_mortgage_years).setOnClickListener(v -> {
            OptionPicker picker = new OptionPicker(activity);
            // The picker opens on the stored index, so it reopens at the last chosen term.
            picker.setData(mortgageYears);
            picker.setDefaultPosition(mortgageYearIndex);
            picker.setOnOptionPickedListener((index, item) -> {
                TextView tv_mortgage_years = (TextView) findView(R.id.tv_mortgage_years);
                tv_mortgage_years.setText(item.toString());
                // The index is stored before updateRates runs, because updateRates reads the field
                // to choose both rates.
                mortgageYearIndex = index;
                updateRates();
            });
            picker.show();
        });


        TextView tv_interest_rate_way_1 = (TextView) findView(R.id.tv_interest_rate_way_1);
        // The first mode starts selected to match rateWay's default of 0; each click handler then
        // sets one option selected and clears the other.
        tv_interest_rate_way_1.setSelected(true);
        tv_interest_rate_way_1.setOnClickListener(v -> {
            rateWay = 0;
            updateRates();
            TextView tv_interest_rate_way1 = (TextView) findView(R.id.tv_interest_rate_way_1);
            tv_interest_rate_way1.setSelected(true);
            TextView tv_interest_rate_way2 = (TextView) findView(R.id.tv_interest_rate_way_2);
            tv_interest_rate_way2.setSelected(false);
        });

        TextView tv_interest_rate_way_2 = (TextView) findView(R.id.tv_interest_rate_way_2);
        tv_interest_rate_way_2.setOnClickListener(v -> {
            rateWay = 1;
            updateRates();
            TextView tv_interest_rate_way1 = (TextView) findView(R.id.tv_interest_rate_way_1);
            tv_interest_rate_way1.setSelected(false);
            TextView tv_interest_rate_way2 = (TextView) findView(R.id.tv_interest_rate_way_2);
            tv_interest_rate_way2.setSelected(true);
        });

        // One watcher is shared by both amount fields, and only afterTextChanged acts, recomputing
        // the total after each edit to either field.
        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateTotal();
            }
        };

        EditText et_sy_total = (EditText) findView(R.id.et_sy_total);
        et_sy_total.addTextChangedListener(textWatcher1);

        EditText et_gjj_total = (EditText) findView(R.id.et_gjj_total);
        et_gjj_total.addTextChangedListener(textWatcher1);

        ((QMUIAlphaImageButton) findView(R.id.btn_calculate)).setOnClickListener(v -> {
            // Both amounts must be non-empty; the checks stop at the first empty field, so only
            // one message is shown per tap.
            if (((EditText) findView(R.id.et_sy_total)).length() == 0) {
                ToastUtils.showShort("请输入商业贷款总额");
                return;
            }
            if (((EditText) findView(R.id.et_gjj_total)).length() == 0) {
                ToastUtils.showShort("请输入公积金贷款总额");
                return;
            }
            showAd();
        });
    }

    /**
     * Maps view id to the looked-up View. It is created lazily on the first findView call.
     */
    private HashMap viewCache;

    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached view is returned straight away. A null found by findViewById is stored too, but
        // because get then returns null, that id is looked up again on the next call. Cached views
        // are not refreshed, so this relies on the layout's views staying in place.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
