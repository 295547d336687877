/*
 * Binds RjljActivity's top bar and title by id and type, so a missing or mistyped view fails as
 * soon as binding runs.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RjljActivity_ViewBinding implements Unbinder {
  @UiThread
  public RjljActivity_ViewBinding(RjljActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'title'", TextView.class);
  }

  /**
   * Leaves both fields set.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
