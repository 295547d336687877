/*
 * Mortgage form: the user enters a total and picks a term, a down-payment ratio and a first
 * repayment month, and tv_calculate_total shows what is left after the down payment. Pickers write
 * their choice into text views and index fields. The ratio picker and every edit of the total call
 * recalculateTotal, and a term pick resets the rate. btn_add calls showAd only once a total is
 * entered, and onPostStart reads the views into a CalculateModel for LoanDetailsActivity.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dadsulian.jis.qijian.R;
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

import tai.mengzhu.circle.calc.BigDecimalUtil;
import tai.mengzhu.circle.calc.LoanOptions;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.CalculateModel;

/**
 * 公积金贷款
 */

public final class GjjLoansActivity extends AdActivity {

  /**
   * Term labels shown by the term picker; onPostStart treats position i as a term of i + 1 years.
   */
  private List<String> mortgageYears = new ArrayList<>();
  private List<String> downPaymentRatios = new ArrayList<>();
  /**
   * Starts at 19, so until a term is picked the period is (19 + 1) * 12 = 240 months.
   */
  private int mortgageYearsIndex = 19;
  private int downPaymentRatioIndex;

  /**
   * 重新计算总计金额
   */
  private void recalculateTotal() {
    // While the total is empty nothing is computed, and the result keeps its last text.
    if (((EditText) this.findViewCached(R.id.et_total)).length() > 0) {
      TextView tvDownPaymentRatio = (TextView) this
          .findViewCached(R.id.tv_down_payment_ratio);
      // Strips "%" and divides by 100, e.g. "30%" gives "30" and then 0.3.
      String ratio = BigDecimalUtil.div(StringsKt.replace(tvDownPaymentRatio.getText()
          .toString(), "%", "", false), "100");
      EditText etTotal = (EditText) this.findViewCached(R.id.et_total);
      String downPayment = BigDecimalUtil.mul(etTotal.getText()
          .toString(), ratio);
      TextView tvCalculateTotal = (TextView) this
          .findViewCached(R.id.tv_calculate_total);
      EditText etTotal1 = (EditText) this.findViewCached(R.id.et_total);
      // Total minus down payment at scale 0, e.g. 100 - 100 * 0.3 = 70; onPostStart reads this
      // text as the amount financed.
      tvCalculateTotal.setText(BigDecimalUtil.sub(etTotal1.getText()
          .toString(), downPayment, 0));
    }
  }

  /**
   * 初始化数据
   */
  @SuppressLint("SetTextI18n")
  private void initData() {
    // The lists load before bindListeners so the pickers have data. The rate is seeded from
    // 0.0325, the value the term picker gives positions 5 and up, which matches the default index
    // 19.
    List<String> mortgageYears = LoanOptions.getMortgageYearsList();
    this.mortgageYears = mortgageYears;
    List<String> downPaymentRatios = LoanOptions.getDownPaymentRatioList();
    this.downPaymentRatios = downPaymentRatios;
    ((MaskNumberEditText) this.findViewCached(R.id.et_interest_rate))
        .setText(BigDecimalUtil.mul("0.0325", "100"));
    // Seeds "yyyy-MM", the form the date click later splits on "-".
    TextView textView = (TextView) this.findViewCached(R.id.tv_first_repayment_time);
    textView.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));
  }

  /**
   * 绑定事件
   */
  @SuppressLint("SetTextI18n")
  private void bindListeners() {
    TextView tvFirstRepaymentTime = (TextView) this
        .findViewCached(R.id.tv_first_repayment_time);
    // Reopens the picker on the month shown; text not of the form year-month makes get(1) or
    // parseInt throw.
    tvFirstRepaymentTime.setOnClickListener(view -> {
      DatePicker picker = new DatePicker(this.activity);
      TextView tvFirstRepaymentTime1 = (TextView) this
          .findViewCached(R.id.tv_first_repayment_time);
      CharSequence annualText = tvFirstRepaymentTime1.getText();
      List<String> listOfAnnual = StringsKt.split(annualText, new String[]{"-"}, false, 0);
      int year = Integer.parseInt(listOfAnnual.get(0));
      TextView tvFirstRepaymentTime2 = (TextView) this
          .findViewCached(R.id.tv_first_repayment_time);
      CharSequence monthText = tvFirstRepaymentTime2.getText();
      List<String> listOfMonth = StringsKt.split(monthText, new String[]{"-"}, false, 0);
      int month = Integer.parseInt(listOfMonth.get(1));
      DateEntity defaultDate = DateEntity.target(year, month, 1);
      DateWheelLayout wheelLayout = picker.getWheelLayout();
      wheelLayout.setDateMode(1);
      wheelLayout.setDateFormatter(new d_2());
      // The lower bound is today, so earlier months cannot be picked.
      wheelLayout.setRange(DateEntity.today(), DateEntity.k(3));
      wheelLayout.setDefaultValue(defaultDate);
      picker.setOnDatePickedListener((year1, month1, day) -> {
        // Pads one-digit months, e.g. 3 becomes "03", keeping the "yyyy-MM" form; the picked day
        // is dropped.
        String monthStr = month1 > 9 ? String.valueOf(month1) : "0" + month1;
        TextView tvFirstRepaymentTime12 = (TextView) this
            .findViewCached(R.id.tv_first_repayment_time);
        tvFirstRepaymentTime12.setText(year1 + "-" + monthStr);
      });
      picker.getWheelLayout().setResetWhenLinkage(false);
      picker.show();
    });

    TextView tvMortgageYears = (TextView) this
        .findViewCached(R.id.tv_mortgage_years);
    tvMortgageYears.setOnClickListener(view -> {
      OptionPicker picker = new OptionPicker(this.activity);
      picker.setData(this.mortgageYears);
      picker.setDefaultPosition(this.mortgageYearsIndex);
      picker.setOnOptionPickedListener((index, item) -> {
        TextView tvMortgageYears1 = (TextView) this
            .findViewCached(R.id.tv_mortgage_years);
        tvMortgageYears1.setText(item.toString());
        // Stored before the rate is set, because the rate choice reads it: positions below 5 get
        // 0.0275, the rest 0.0325, each scaled by 100.
        this.mortgageYearsIndex = index;
        ((MaskNumberEditText) this.findViewCached(R.id.et_interest_rate))
            .setText(BigDecimalUtil
                .mul(this.mortgageYearsIndex < 5 ? "0.0275" : "0.0325",
                    "100"));
      });
      picker.show();
    });

    TextView tvDownPaymentRatio = (TextView) this
        .findViewCached(R.id.tv_down_payment_ratio);
    tvDownPaymentRatio.setOnClickListener(view -> {
      OptionPicker picker = new OptionPicker(this.activity);
      picker.setData(this.downPaymentRatios);
      picker.setDefaultPosition(this.downPaymentRatioIndex);
      picker.setOnOptionPickedListener((index, item) -> {
        TextView tvDownPaymentRatio1 = (TextView) this
            .findViewCached(R.id.tv_down_payment_ratio);
        tvDownPaymentRatio1.setText(item.toString());
        this.downPaymentRatioIndex = index;
        // A new ratio changes the down payment, so the result view is refreshed at once.
        recalculateTotal();
      });
      picker.show();
    });

    EditText etTotal = (EditText) this.findViewCached(R.id.et_total);
    etTotal.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                    int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        recalculateTotal();
      }
    });
    QMUIAlphaImageButton btnAdd = (QMUIAlphaImageButton) this
        .findViewCached(R.id.btn_add);
    btnAdd.setOnClickListener(view -> {
      // Without a total, a toast asks for one and showAd is skipped.
      if (((EditText) findViewCached(R.id.et_total)).length() == 0) {
        ToastUtils.showShort("请输入房贷总额");
      } else {
        showAd();
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_gjj_loans;
  }

  @Override
  protected void initView() {
    ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("公积金贷款");
    ((QMUITopBarLayout) findViewCached(R.id.topbar))
            .addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {

        finish();

      }
    });

    // initData must run before bindListeners: the pickers read its lists, and the date click
    // parses the month text it sets.
    this.initData();
    bindListeners();
    this.showAds((FrameLayout) findViewCached(R.id.adcontainer), (FrameLayout) findViewCached(R.id.bannerView2));
  }

  @Override
  protected void onPostStart() {
    super.onPostStart();
    ((QMUIAlphaImageButton) findViewCached(R.id.btn_add)).post(new Runnable() {
      @Override
      public final void run() {
        // Runs from the task posted to btn_add, so it executes on the UI thread after pending view
        // work.
        TextView tvCalculateTotal = (TextView) findViewCached(R.id.tv_calculate_total);
        // Scales the amount by 10000 at scale 0, e.g. 70 gives 700000, so Long.parseLong gets
        // whole digits; non-numeric text makes the parse throw.
        String principal = BigDecimalUtil.mul(tvCalculateTotal
                        .getText()
                        .toString(), "10000", 0);
        long principal2 = Long.parseLong(principal);
        // Months from the term index, e.g. index 19 gives 240.
        int period = (mortgageYearsIndex + 1) * 12;
        EditText etInterestRate = (MaskNumberEditText) findViewCached(R.id.et_interest_rate);
        String interestRate = String.valueOf(etInterestRate
                        .getText());
        TextView tvFirstRepaymentTime = (TextView) findViewCached(R.id.tv_first_repayment_time);
        String startDate = tvFirstRepaymentTime.getText().toString();
        CalculateModel model = new CalculateModel(principal2, period, interestRate, startDate);
        LoanDetailsActivity.Companion.start(context, model);
      }
    });
  }

  private HashMap viewCache;

  /**
   * Calls findViewById only when the map holds no view for the id. Results stay cached for the
   * activity's life.
   */
  public View findViewCached(int resID) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(resID);
    if (view == null) {
      view = this.findViewById(resID);
      this.viewCache.put(resID, view);
    }
    return view;
  }

  /**
   * Static helpers that give outside code these fields and private methods. The index setters do
   * not refresh the rate or result views the way the pickers do.
   */
  public static final BaseActivity access$getBaseActivity(GjjLoansActivity $this) {
    return $this.activity;
  }

  public static final List access$getDownPaymentRatios$p(GjjLoansActivity $this) {
    return $this.downPaymentRatios;
  }

  public static final Context access$getHostContext$p(GjjLoansActivity $this) {
    return $this.context;
  }

  public static final List access$getMortgageYears$p(GjjLoansActivity $this) {
    return $this.mortgageYears;
  }

  public static final int access$getDownPaymentRatioIndex$p(GjjLoansActivity $this) {
    return $this.downPaymentRatioIndex;
  }

  public static final int access$getMortgageYearsIndex$p(GjjLoansActivity $this) {
    return $this.mortgageYearsIndex;
  }

  public static final void access$setDownPaymentRatioIndex$p(GjjLoansActivity $this, int $i$a$0$DownPaymentRatioPicker) {
    $this.downPaymentRatioIndex = $i$a$0$DownPaymentRatioPicker;
  }

  public static final void access$setMortgageYearsIndex$p(GjjLoansActivity $this, int $i$a$0$MortgageYearsPicker) {
    $this.mortgageYearsIndex = $i$a$0$MortgageYearsPicker;
  }

  public static final void access$recalculateTotal(GjjLoansActivity $this) {
    $this.recalculateTotal();
  }

  /**
   * Calls showAd without the empty-total check that btn_add makes.
   */
  public static final void access$submitForm(GjjLoansActivity $this) {
    $this.showAd();
  }
}
