/*
 * Action listener whose click only dismisses its dialog, like the cancel listener; one static
 * instance is shared by every dialog that adds it.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class ConfirmListener implements QMUIDialogAction.ActionListener {
  public static final ConfirmListener instance = new ConfirmListener();

  @Override
  public final void onClick(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }
}
