/*
 * ButterKnife binding for CarResultActivity. The constructor assigns the eight required views to
 * the activity's fields, failing with the quoted description if one is missing or of another type.
 * unbind sets them and the target back to null. No listeners are attached, so no root view is
 * kept.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CarResultActivity_ViewBinding implements Unbinder  {
    private CarResultActivity target;

    @UiThread
    public CarResultActivity_ViewBinding(CarResultActivity activity, View view) {
        this.target = activity;
        activity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        activity.morthpay = Utils.findRequiredViewAsType(view, R.id.morthpay, "field 'morthpay'", TextView.class);
        activity.daikuan = Utils.findRequiredViewAsType(view, R.id.daikuan, "field 'daikuan'", TextView.class);
        activity.shoufu = Utils.findRequiredViewAsType(view, R.id.shoufu, "field 'shoufu'", TextView.class);
        activity.biyao = Utils.findRequiredViewAsType(view, R.id.biyao, "field 'biyao'", TextView.class);
        activity.lixi = Utils.findRequiredViewAsType(view, R.id.lixi, "field 'lixi'", TextView.class);
        activity.total = Utils.findRequiredViewAsType(view, R.id.total, "field 'total'", TextView.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

    }

    /**
     * Clearing the fields lets the activity drop its views; nothing else needs undoing.
     */
    @Override
    public void unbind() {
        target.topbar = null;
        target.morthpay = null;
        target.daikuan = null;
        target.shoufu = null;
        target.biyao = null;
        target.lixi = null;
        target.total = null;
        target.bannerView = null;
        target = null;
    }
}
