/*
 * Calculator page: the user enters a weight and picks an option. btn_act checks that a weight is
 * present and calls showAd, and onPostStart later multiplies the weight and shows the result in a
 * dialog. Views come from findViewCached, and the radio choice is copied into rb1Checked.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.HashMap;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.base.BaseActivity;

public final class JsActivity extends AdActivity {


  @Override
  protected int getLayoutId() {
    return R.layout.activity_js;
  }

  @Override
  protected void initView() {
    ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("基本消耗")
            .setTextColor(Color.WHITE);
    ((QMUITopBarLayout) findViewCached(R.id.topbar))
            .addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
            .setOnClickListener(new View.OnClickListener() {
              public final void onClick(View view) {
                finish();
              }
            });

    showAds((FrameLayout)this.findViewCached(R.id.adcontainer), (ViewGroup)this.findViewById(R.id.bannerView2));
    ((QMUIAlphaImageButton) findViewCached(R.id.btn_act)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        EditText tvzc= (EditText) findViewCached(R.id.tvzc);
        CharSequence tv=tvzc.getText();
        // An empty weight shows a toast and returns before showAd.
        if( (tv==null) || (tv.length()==0)){
          Toast toast= Toast.makeText(JsActivity.this, "体重不能为空", Toast.LENGTH_SHORT);
          toast.show();
          return;
        }
        showAd();

      }
    });
  }

  @Override
  protected void onPostStart() {
    super.onPostStart();
    ((QMUIAlphaImageButton) findViewCached(R.id.btn_act)).post(new Runnable() {
      @Override
      public final void run() {
        // Runs from the posted task on the UI thread; parseFloat throws on empty or non-numeric
        // weight text.
        EditText tvzc= (EditText) findViewCached(R.id.tvzc);
        float tizhong=Float.parseFloat(tvzc.getText().toString());
        RadioButton rb1= (RadioButton) findViewCached(R.id.rb1);
        rb1Checked=rb1.isChecked();
        // The multiplier is 10 when rb1 is checked and 9 otherwise, e.g. 60 * 10 gives "600.0",
        // since String.valueOf prints the float.
        int mul= rb1Checked?10:9;
        String kal=String.valueOf(tizhong*mul);
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("基本消耗");
        builder.setMessage("您查询的基本消耗为"+kal+"大卡");
        // Both actions only dismiss the dialog, through the shared listener instances.
        builder.addAction("取消", CancelListener.instance);
        builder.addAction("确定", ConfirmListener.instance);
        builder.show();
      }
    });
  }

  /**
   * Overwritten on each onPostStart run, so a value set through setRb1Checked lasts only until
   * then.
   */
  private boolean rb1Checked;

  private HashMap viewCache;

  /**
   * Looks up each id with findViewById once and reuses the view afterwards; an id that resolves to
   * null is looked up again.
   */
  public View findViewCached(int resID) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(resID);
    if (view == null) {
      view = this.findViewById(resID);
      this.viewCache.put(resID, view);
    }
    return view;
  }

  public static final BaseActivity access$getBaseActivity(JsActivity $this) {
    return $this.activity;
  }

  public final boolean isRb1Checked() {
    return this.rb1Checked;
  }

  public final void setRb1Checked(boolean checked) {
    this.rb1Checked = checked;
  }

  /**
   * Calls showAd without the empty-weight check.
   */
  public static final void access$submitForm(JsActivity $this) {
    $this.showAd();
  }
}
