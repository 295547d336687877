/*
 * Binds KaLuLiActivity's view fields by id under the given root and routes back and qibchange
 * clicks to its onClick; unbind undoes both. It keeps target and source so that unbind can clear
 * the fields and detach the listeners.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class KaLuLiActivity_ViewBinding implements Unbinder {
  private KaLuLiActivity target;
  private View source;

  @UiThread
  public KaLuLiActivity_ViewBinding(KaLuLiActivity target, View view) {
    this.target = target;
    this.source = view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // layout change fails at bind time.
    target.tvtitle = Utils.findRequiredViewAsType(view, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.bg1 = Utils.findRequiredViewAsType(view, R.id.bg1, "field 'bg1'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
    target.qibksju = Utils.findRequiredViewAsType(view, R.id.qibksju, "field 'qibksju'", QMUIAlphaImageButton.class);
    target.tvms = Utils.findRequiredViewAsType(view, R.id.tvms, "field 'tvms'", TextView.class);
    target.bg2 = Utils.findRequiredViewAsType(view, R.id.bg2, "field 'bg2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(view, R.id.tv4, "field 'tv4'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footbg = Utils.findRequiredViewAsType(view, R.id.footbg, "field 'footbg'", ImageView.class);
    target.rltb = Utils.findRequiredViewAsType(view, R.id.rltb, "field 'rltb'", ImageView.class);
    // qibchange serves as both a field and a click source, so it is looked up once and then cast.
    View qibchangeView = Utils.findRequiredView(view, R.id.qibchange, "field 'qibchange' and method 'onClick'");
    target.qibchange = Utils.castView(qibchangeView, R.id.qibchange, "field 'qibchange'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener ignores further clicks until its re-enable runs, so two taps in
    // the same frame flip the mode only once.
    qibchangeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back view gets no field, only the shared onClick handler.
    View backView = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // All 14 view fields are cleared so the activity no longer holds the views.
    target.tvtitle = null;
    target.bg1 = null;
    target.iv1 = null;
    target.tv1 = null;
    target.qibksju = null;
    target.tvms = null;
    target.bg2 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.rv = null;
    target.footbg = null;
    target.rltb = null;
    target.qibchange = null;
    // Listeners are removed by id through source, since back has no field to reach it by.
    source.findViewById(R.id.qibchange).setOnClickListener(null);
    source.findViewById(R.id.back).setOnClickListener(null);
    // Dropping target and source lets both be collected.
    target = null;
    source = null;
  }
}
