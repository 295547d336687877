/*
 * Calorie table page: a three-column grid lists foods at start, and the change button flips
 * between foods and exercises, updating the labels, the unit text and the header image. qibksju
 * opens JsActivity, and back closes the page.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.KllAdapter;
import tai.mengzhu.circle.entity.KllModel;

/**
 * 卡路里
 */
public class KaLuLiActivity extends AdActivity {
  @BindView(R.id.rltb)
  ImageView rltb;
  @BindView(R.id.qibksju)
  QMUIAlphaImageButton qibksju;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.footbg)
  ImageView footbg;
  @BindView(R.id.tvtitle)
  TextView tvtitle;
  @BindView(R.id.tvms)
  TextView tvms;
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.bg1)
  ImageView bg1;
  @BindView(R.id.bg2)
  ImageView bg2;
  @BindView(R.id.iv1)
  ImageView iv1;
  @BindView(R.id.qibchange)
  QMUIAlphaImageButton qibchange;
  @BindView(R.id.tv4)
  TextView tv4;
  @BindView(R.id.tv3)
  TextView tv3;
  /**
   * One adapter serves both lists; setList replaces its contents on each switch.
   */
  KllAdapter adapter = new KllAdapter();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_kaluli;
  }

  @Override
  protected void initView() {
    rv.setLayoutManager(new GridLayoutManager(activity, 3));
    rv.setAdapter(adapter);
    adapter.setList(KllModel.getFoods());
    qibksju.setOnClickListener(v -> openJsPage(v));
  }

  private void openJsPage(View v) {
    startActivity(new Intent(activity, JsActivity.class));
  }

  /**
   * True while foods are shown. It starts true to match the list initView loads, so the first
   * change click shows exercises.
   */
  boolean foodMode = true;

  @OnClick({R.id.back, R.id.qibchange})
  public void onClick(View view) {
    // Called by the view binding for back and qibchange clicks; any other id does nothing.
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.qibchange:
        // Flipped before the branch, so the branch handles the mode being switched to.
        foodMode = !foodMode;
        if (foodMode) {
          adapter.setList(KllModel.getFoods());
          tv3.setText("食物热量");
          tv4.setText("切换运动热量");
          adapter.setUnit("大卡/100g");
          rltb.setImageResource(R.mipmap.tab2_sw);
        } else {
          adapter.setList(KllModel.getExercises());
          tv3.setText("运动热量");
          tv4.setText("切换食物热量");
          adapter.setUnit("大卡/小时");
          rltb.setImageResource(R.mipmap.tab2_yd);
        }
        break;
      default:
        break;
    }
  }
}
