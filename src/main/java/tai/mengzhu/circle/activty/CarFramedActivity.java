/*
 * Car loan form that turns six text inputs into totals for CarResultActivity. A click on the start
 * view runs calculate, which calls validateInputs. That method first copies every EditText into
 * its string field through readInputs, then checks the fields in order and stops at the first bad
 * one. calculate parses the snapshot, works out tax, total, loan and interest, and sends them as
 * double extras. The iv_carpriceall toggle sets or clears the down payment.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;

public class CarFramedActivity extends AdActivity {

    /**
     * These fields are assigned by CarFramedActivity_ViewBinding.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.carprice)
    EditText carprice;
    @BindView(R.id.et_qixian)
    EditText et_qixian;
    @BindView(R.id.et_lilv)
    EditText et_lilv;
    @BindView(R.id.et_shoufu)
    EditText et_shoufu;
    @BindView(R.id.et_yingyeshui)
    EditText et_yingyeshui;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.iv_carpriceall)
    ImageView iv_carpriceall;

    /**
     * Text snapshots of the inputs, refreshed by readInputs each time validateInputs runs.
     */
    private String priceText; //车价
    private String qixianText;//期限
    private String lilvText;//利率
    private String shoufuText;//首付
    private String yingyeshuiText;//营业税
    private String otherText;//其他
    /**
     * Starts false and flips on each tap of iv_carpriceall.
     */
    private boolean shoufuToggled;

    private void readInputs() {
        priceText = carprice.getText().toString();
        qixianText = et_qixian.getText().toString();
        lilvText = et_lilv.getText().toString();
        shoufuText = et_shoufu.getText().toString();
        yingyeshuiText = et_yingyeshui.getText().toString();
        otherText = et_other.getText().toString();
    }

    /**
     * Example: price 100000, tax 10, other 2000, down payment 30000, rate 5 and term 12 give tax
     * 10000, total 112000, loan 82000, interest 4100, total with interest 116100, monthly 6833.33
     * and required costs 12000. Interest is a flat percentage of the loan, and the monthly amount
     * divides only the loan by the term.
     */
    private void calculate() {
        // validateInputs returns true when an input is rejected, so the screen stays open with its
        // tip showing.
        if (validateInputs()) {
            return;
        }
        double car_price = Double.parseDouble(priceText);
        double shoufu = Double.parseDouble(shoufuText);
        double other_price = Double.parseDouble(otherText);
        double lilv = Double.parseDouble(lilvText);
        double yingyeshui = Double.parseDouble(yingyeshuiText);
        int qixian = Integer.parseInt(qixianText);
        // Tax and rate are entered as percentages, hence the division by 100.
        double yingyeshui_price = car_price * yingyeshui / 100;
        double total_price = car_price + other_price + yingyeshui_price;//总价
        double daikuan_total = total_price - shoufu;//贷款总金额
        double lixi = daikuan_total * lilv / 100;//利息
        // These extra keys must match the ones read in CarResultActivity.showResult.
        Intent intent = new Intent(this.mActivity, CarResultActivity.class);
        intent.putExtra("total", total_price + lixi);
        intent.putExtra("zhifu", daikuan_total / qixian);
        intent.putExtra("shoufu", shoufu);
        intent.putExtra("lixi", lixi);
        intent.putExtra("daikuan", daikuan_total);
        intent.putExtra("biyao", other_price + yingyeshui_price);
        this.startActivity(intent);


    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_famed;
    }

    @Override
    protected void initView() {
        topBar.setTitle("车贷计算");

        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

    }


    /**
     * Returns true when input is rejected. Price, term, rate and down payment are required, and
     * each is rejected if empty or starting with ".". A blank tax or other-cost field defaults to
     * "0" in both the string and the EditText. A down payment equal to the price passes.
     */
    public boolean validateInputs() {
        readInputs();
        if (priceText.isEmpty() || priceText.startsWith(".")) {
            showErrorTip(this.topBar, "请正确输入车价金额");
            return true;
        }

        if (qixianText.isEmpty() || qixianText.startsWith(".")) {
            showErrorTip(this.topBar, "请正确输入期限");
            return true;
        }

        if (lilvText.isEmpty() || lilvText.startsWith(".")) {
            showErrorTip(this.topBar, "请正确输入利率");
            return true;
        }

        if (shoufuText.isEmpty() || shoufuText.startsWith(".")) {
            showErrorTip(this.topBar, "请正确输入首付金额");
            return true;
        }

        if (yingyeshuiText.isEmpty() || yingyeshuiText.startsWith(".")) {
            yingyeshuiText = "0";
            et_yingyeshui.setText("0");
        }

        if (otherText.isEmpty() || otherText.startsWith(".")) {
            otherText = "0";
            et_other.setText("0");
        }

        if (Double.parseDouble(priceText) < Double.parseDouble(shoufuText)) {
            showErrorTip(this.topBar, "首付金额不能大于车车价");
            return true;
        } else {
            return false;
        }
    }


    /**
     * Handles the down-payment toggle and the start button; both click listeners are attached by
     * the binding class.
     */
    @OnClick({R.id.iv_carpriceall, androidx.legacy.v4.R.id.start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_carpriceall:
                // The first tap sets the down payment to "0" with the darker color; the next
                // clears the field and restores the lighter color.
                if (!shoufuToggled) {
                    iv_carpriceall.setBackgroundColor(Color.parseColor("#53beca"));
                    et_shoufu.setText("0");
                } else {
                    iv_carpriceall.setBackgroundColor(Color.parseColor("#bcf3e5"));
                    et_shoufu.setText(null);
                }
                shoufuToggled = !shoufuToggled;
                break;
            case androidx.legacy.v4.R.id.start:
                calculate();
                break;
            default:
                break;
        }
    }
}
