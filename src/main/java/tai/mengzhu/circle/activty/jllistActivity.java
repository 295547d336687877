/*
 * Lists every saved Rymodel record from the LitePal database in a vertical RecyclerView. It sits
 * under a top bar titled 油耗记录, whose back button finishes the screen.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import tai.mengzhu.circle.adapter.YhjlAdapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.Rymodel;

/**
 * The saved fuel-cost records, newest last.
 */
public class jllistActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, jllistActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jllist;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("油耗记录");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        YhjlAdapter adapter = new YhjlAdapter();
        rv.setAdapter(adapter);
        // Reads all rows once, when the screen is built. Records saved later show only after the
        // screen is opened again.
        adapter.setList(LitePal.findAll(Rymodel.class));
    }
}
