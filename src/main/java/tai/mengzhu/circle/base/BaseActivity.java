/*
 * Common base of the screens. onCreate sets the layout from getLayoutId, binds ButterKnife views,
 * runs the subclass's initView and registers with the skin manager, in that order. It also shows
 * one loading dialog at a time and brief failure tips.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected BaseActivity mActivity;
    protected Context context;
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = mActivity = this;
        context = mContext = this;
        // The content view must exist before ButterKnife.bind and initView, which look up its
        // views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    protected void showLoading(String message) {
        // Dismisses any earlier loading dialog first, so at most one is held and none is left
        // showing.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows the message in a failure tip for a moment; the top bar only times its dismissal.
     */
    protected void showErrorTip(QMUITopBarLayout topBar, String message) {
        final QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(message)
                .create();
        tip.show();
        // The tip closes itself 1500 ms later, posted through the top bar's handler.
        topBar.postDelayed(tip::dismiss, 1500);
    }
}
