/*
 * ButterKnife view binding for CarFramedActivity. The constructor stores the target and root view
 * and assigns each required view to its field, failing with the quoted description if a view is
 * missing or of another type. It also routes clicks on iv_carpriceall and the start view to
 * target.onClick through debouncing listeners. unbind clears those fields and listeners and drops
 * both references.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CarFramedActivity_ViewBinding implements Unbinder {
    private CarFramedActivity target;
    /**
     * The root view is kept so unbind can find the clickable views again and detach their
     * listeners.
     */
    private View source;

    @UiThread
    public CarFramedActivity_ViewBinding(CarFramedActivity target, View view) {
        this.target = target;
        this.source = view;
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.carprice = Utils.findRequiredViewAsType(view, R.id.carprice, "field 'carprice'", EditText.class);
        target.et_qixian = Utils.findRequiredViewAsType(view, R.id.et_qixian, "field 'et_qixian'", EditText.class);
        target.et_lilv = Utils.findRequiredViewAsType(view, R.id.et_lilv, "field 'et_lilv'", EditText.class);
        target.et_shoufu = Utils.findRequiredViewAsType(view, R.id.et_shoufu, "field 'et_shoufu'", EditText.class);
        target.et_yingyeshui = Utils.findRequiredViewAsType(view, R.id.et_yingyeshui, "field 'et_yingyeshui'", EditText.class);
        target.et_other = Utils.findRequiredViewAsType(view, R.id.et_other, "field 'et_other'", EditText.class);
        // Looked up once and used both for the field and for the click listener.
        View carPriceAllView = Utils.findRequiredView(view, R.id.iv_carpriceall, "field 'iv_carpriceall' and method 'onClick'");
        target.iv_carpriceall = Utils.castView(carPriceAllView, R.id.iv_carpriceall, "field 'iv_carpriceall'", ImageView.class);
        // DebouncingOnClickListener ignores another click that arrives before the previous one has
        // been handled.
        carPriceAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The start view has no field, so only its listener is set.
        Utils.findRequiredView(view, androidx.legacy.v4.R.id.start, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nulls the fields so the activity no longer holds its views; the start listener is cleared by
     * searching source, because no field keeps that view.
     */
    @Override
    public void unbind() {
        target.topBar = null;
        target.carprice = null;
        target.et_qixian = null;
        target.et_lilv = null;
        target.et_shoufu = null;
        target.et_yingyeshui = null;
        target.et_other = null;
        target.iv_carpriceall = null;
        source.findViewById(R.id.iv_carpriceall).setOnClickListener(null);
        source.findViewById(androidx.legacy.v4.R.id.start).setOnClickListener(null);
        target = null;
        source = null;
    }
}
