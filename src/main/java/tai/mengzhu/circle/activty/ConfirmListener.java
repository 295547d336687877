package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b_2;

/**
 * One shared, stateless instance. It only dismisses the dialog, as the cancel action does.
 */
final class ConfirmListener implements b_2.b_3 {
  public static final ConfirmListener instance = new ConfirmListener();

  @Override
  public final void a(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }
}
