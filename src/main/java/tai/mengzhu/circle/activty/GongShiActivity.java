/*
 * Formula list page: a vertical RecyclerView is filled from a background thread, and a tap opens
 * MathFormulaActivity with the item's grade and title.
 */
package tai.mengzhu.circle.activty;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import tai.mengzhu.circle.calc.FormulaRepository;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.FormulaAdapter;
import tai.mengzhu.circle.entity.DataModel2;

public class GongShiActivity extends AdActivity {

  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.topBar)
  QMUITopBarLayout topBar;
  private FormulaAdapter adapter;
  private DataModel2 dataModel;

  @Override
  protected int getLayoutId() {
    return R.layout.activit_gongshi;
  }

  @Override
  protected void initView() {
    topBar.setTitle("数学公式大全");
    topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

    rv.setLayoutManager(new LinearLayoutManager(context));
    adapter = new FormulaAdapter();
    rv.setAdapter(adapter);

    adapter.setOnItemClickListener((adapter1, view, position) -> {
      // The tapped item is kept in dataModel, which is replaced on each tap.
      dataModel = adapter.getItem(position);
      MathFormulaActivity.Companion.start(context, dataModel.grade, dataModel.title);
    });

    // Deferred through topBar's queue so that loading starts after initView returns.
    topBar.post(this::init);


  }
  private void init(){
    showLoading("正在加载");
    // The list is read off the UI thread. hideLoading and setList go back through runOnUiThread
    // because views may only change there.
    new Thread(() -> {
      List<DataModel2> list = FormulaRepository.getFormulaList();
      Log.d("89757", "init: "+list.size());
      activity.runOnUiThread(() -> {
        hideLoading();
        adapter.setList(list);
      });
    }).start();

  }



}
