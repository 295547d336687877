package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CarFramedActivity_ViewBinding implements Unbinder {


    @UiThread
    public CarFramedActivity_ViewBinding(CarFramedActivity CarFramedActivity, View view) {
        CarFramedActivity.topabr = c_2.c(view, R.id.topbar, "field 'topabr'", QMUITopBarLayout.class);
        CarFramedActivity.carprice = c_2.c(view, R.id.carprice, "field 'carprice'", EditText.class);
        CarFramedActivity.et_qixian = c_2.c(view, R.id.et_qixian, "field 'et_qixian'", EditText.class);
        CarFramedActivity.et_lilv = c_2.c(view, R.id.et_lilv, "field 'et_lilv'", EditText.class);
        CarFramedActivity.et_shoufu = c_2.c(view, R.id.et_shoufu, "field 'et_shoufu'", EditText.class);
        CarFramedActivity.et_yingyeshui = c_2.c(view, R.id.et_yingyeshui, "field 'et_yingyeshui'", EditText.class);
        CarFramedActivity.et_other = c_2.c(view, R.id.et_other, "field 'et_other'", EditText.class);
        // iv_carpriceall is both a bound field and a click source, so its view is fetched once and
        // used for both.
        View carPriceAllView = c_2.b(view, R.id.iv_carpriceall, "field 'iv_carpriceall' and method 'onClick'");
        CarFramedActivity.iv_carpriceall = c_2.a(carPriceAllView, R.id.iv_carpriceall, "field 'iv_carpriceall'", ImageView.class);
        carPriceAllView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                CarFramedActivity.onClick(clicked);
            }
        });
        // Both listeners forward to the same onClick, which tells them apart by view id.
        c_2.b(view, androidx.legacy.v4.R.id.start, "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                CarFramedActivity.onClick(clicked);
            }
        });
    }
}
