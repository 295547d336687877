/*
 * Holds the process-wide Application: onCreate sets the static instance, initialises the utility
 * library and the LitePal database, then registers skin 1 on QMUI's default skin manager and
 * switches to it. copyText puts plain text on the system clipboard.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run.
        instance = this;
        Utils.init(this);
        LitePal.initialize(this);
        // The top bars' icons take their tint from the skin's theme.
        QMUISkinManager.defaultInstance(this).addSkin(1, R.style.AppTheme);
        QMUISkinManager.defaultInstance(this).changeSkin(1);
    }

    /**
     * Puts the text on the clipboard.
     */
    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
