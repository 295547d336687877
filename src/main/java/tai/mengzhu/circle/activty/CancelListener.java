package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b_2;

/**
 * One shared, stateless instance. Any button index dismisses the dialog.
 */
final class CancelListener implements b_2.b_3 {
  public static final CancelListener instance = new CancelListener();

  @Override
  public final void a(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }
}
