package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CarResultActivity_ViewBinding implements Unbinder  {
    @UiThread
    public CarResultActivity_ViewBinding(CarResultActivity activity, View view) {
        activity.topbar = c_2.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        activity.morthpay = c_2.c(view, R.id.morthpay, "field 'morthpay'", TextView.class);
        activity.daikuan = c_2.c(view, R.id.daikuan, "field 'daikuan'", TextView.class);
        activity.shoufu = c_2.c(view, R.id.shoufu, "field 'shoufu'", TextView.class);
        activity.biyao = c_2.c(view, R.id.biyao, "field 'biyao'", TextView.class);
        activity.lixi = c_2.c(view, R.id.lixi, "field 'lixi'", TextView.class);
        activity.total = c_2.c(view, R.id.total, "field 'total'", TextView.class);
        activity.bannerView = c_2.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

    }
}
