/*
 * Shows one saved Rymodel. start() passes the row id in the "type" extra. initView loads that row
 * with LitePal.find, writes its toString() into title, and adds a back button that finishes the
 * screen.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.Rymodel;

public class RjljActivity extends BaseActivity {
    @BindView(androidx.media.R.id.title)
    TextView title;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The id travels under the key "type", which initView reads back with getLongExtra.
     */
    public static void start(Context context, Long id) {
        Intent intent = new Intent(context, RjljActivity.class);
        intent.putExtra("type",id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void initView() {
        topBar.setTitle("油耗详情");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // Falls back to 0 when the extra is absent.
        Rymodel model = LitePal.find(Rymodel.class, getIntent().getLongExtra("type",0));
        title.setText(model.toString());
    }
}
