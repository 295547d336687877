/*
 * Action listener that closes the dialog it belongs to when its action is clicked; one static
 * instance is shared by every dialog that adds it.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class CancelListener implements QMUIDialogAction.ActionListener {
  public static final CancelListener instance = new CancelListener();

  @Override
  public final void onClick(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }
}
