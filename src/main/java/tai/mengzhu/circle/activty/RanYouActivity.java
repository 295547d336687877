/*
 * Collects distance, average consumption, fuel price and passenger count from four text fields,
 * checks them, and stores them as an Rymodel. calculateAndSave parses the fields into the model,
 * runs calculate() and then save(), and opens RjljActivity with the new row's id. initView shows a
 * feed ad in fl_feed and wires three buttons. The back button finishes the screen, qib1 opens
 * jllistActivity, and qib2 runs calculateAndSave.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.Rymodel;

public class RanYouActivity extends AdActivity {
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    /**
     * Distance field; parsed into model.distance. et2, et3 and et4 feed meanconsumption,
     * gasolineprice and passengernum in the same way.
     */
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private void finishActivity(View v) {
        finish();
    }

    private void openDetail(View v) {
        jllistActivity.start(mActivity);
    }

    /**
     * Checks run in a fixed order: each field must be non-empty, then passengers must be at most
     * 4, then no value may be negative. The first failing check shows a toast and returns, so
     * nothing is saved. Between the empty and passenger checks, each field must be a number.
     */
    private void calculateAndSave(View v) {
        if (TextUtils.isEmpty(et1.getText())) {
            Toast.makeText(mActivity, "距离不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et2.getText())) {
            Toast.makeText(mActivity, "平均油耗不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et3.getText())) {
            Toast.makeText(mActivity, "燃油价格不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et4.getText())) {
            Toast.makeText(mActivity, "乘客数量不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Text such as a lone "." or "-" is no number.
        for (EditText et : new EditText[]{et1, et2, et3, et4}) {
            try {
                Double.parseDouble(et.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(mActivity, "请正确输入数值", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The limit is compared as a double, so "4" passes, "3.5" passes and "4.5" is rejected.
        if (Double.parseDouble(et4.getText().toString()) > 4) {
            Toast.makeText(mActivity, "乘客数量不能大于4", Toast.LENGTH_SHORT).show();
            return;
        }
        // Zero is accepted and only values below 0 are rejected. For example, "-1" in the distance
        // field shows the toast and nothing is saved.
        if (Double.parseDouble(et1.getText().toString())<0||
                Double.parseDouble(et2.getText().toString())<0||
                Double.parseDouble(et3.getText().toString())<0||
                Double.parseDouble(et4.getText().toString())<0) {
            Toast.makeText(mActivity, "所有填写数值不能小于0", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each field is parsed again here; the loop above has already shown every one parses, so
        // these calls cannot throw.
        Rymodel model = new Rymodel();
        model.distance = Double.parseDouble(et1.getText().toString());
        model.meanconsumption = Double.parseDouble(et2.getText().toString());
        model.gasolineprice = Double.parseDouble(et3.getText().toString());
        model.passengernum = Double.parseDouble(et4.getText().toString());
        // calculate() runs before save(), so whatever it sets on the model is part of the saved
        // row.
        model.calculate();
        model.save();
        // The id is read after save(), so it refers to the stored row that RjljActivity looks up
        // by id.
        RjljActivity.start(mActivity, model.id);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranyou;
    }

    @Override
    protected void initView() {
        showFeedAd(fl_feed);
        topBar.addLeftBackImageButton().setOnClickListener(this::finishActivity);
        qib1.setOnClickListener(this::openDetail);
        qib2.setOnClickListener(this::calculateAndSave);
    }
}
