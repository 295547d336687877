package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class KaLuLiActivity_ViewBinding implements Unbinder {

  @UiThread
  public KaLuLiActivity_ViewBinding(KaLuLiActivity target, View view) {
    target.tvtitle = c_2.c(view, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.bg1 = c_2.c(view, R.id.bg1, "field 'bg1'", ImageView.class);
    target.iv1 = c_2.c(view, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = c_2.c(view, R.id.tv1, "field 'tv1'", TextView.class);
    target.qibksju = c_2.c(view, R.id.qibksju, "field 'qibksju'", QMUIAlphaImageButton.class);
    target.tvms = c_2.c(view, R.id.tvms, "field 'tvms'", TextView.class);
    target.bg2 = c_2.c(view, R.id.bg2, "field 'bg2'", ImageView.class);
    target.tv2 = c_2.c(view, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = c_2.c(view, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = c_2.c(view, R.id.tv4, "field 'tv4'", TextView.class);
    target.rv = c_2.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footbg = c_2.c(view, R.id.footbg, "field 'footbg'", ImageView.class);
    target.rltb = c_2.c(view, R.id.rltb, "field 'rltb'", ImageView.class);
    // qibchange is bound both as a field and as a click target. Its clicks go to target.onClick,
    // which picks the action by view ID.
    View view2 = c_2.b(view, R.id.qibchange, "field 'qibchange' and method 'onClick'");
    target.qibchange = c_2.a(view2, R.id.qibchange, "field 'qibchange'", QMUIAlphaImageButton.class);
    view2.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    // back has no field here; only its click is bound, also to target.onClick, which finishes the
    // activity for this ID.
    View view1 = c_2.b(view, R.id.back, "method 'onClick'");
    view1.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

}
