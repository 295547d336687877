/*
 * Binds the activity's topBar and rv fields to views found by id under the given root view.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GongShiActivity_ViewBinding implements Unbinder {

    @UiThread
    public GongShiActivity_ViewBinding(GongShiActivity target, View view) {
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout change fails here.
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
