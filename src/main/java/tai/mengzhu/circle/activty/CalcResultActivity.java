/*
 * Shows a list of geometry calculation results under a title built from the caller's text plus
 * "计算". Companion.launch packs the list under "Result" and the title under "title" into the start
 * intent. initView reads both keys back, fills a GeometryCalcResultAdapter and attaches it with a
 * vertical LinearLayoutManager. Views are found through a memoizing _$_findCachedViewById like the
 * calculator screen's.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.R;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.GeometryCalcResultAdapter;
import tai.mengzhu.circle.entity.GeometryCalcResultModel;

/**
 * 结果
 */
public final class CalcResultActivity extends AdActivity {
    /**
     * Single shared holder of launch; its constructor is private.
     */
    public static final Companion Companion = new Companion();
    private GeometryCalcResultAdapter adapter;
    private HashMap _$_findViewCache;

    @Override
    protected int getLayoutId() {
        return com.dadsulian.jis.qijian.R.layout.activity_geometry_calc_result;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title") + "计算";
        ((QMUITopBarLayout) _$_findCachedViewById(R.id.topBar)).setTitle(title);
        ((QMUITopBarLayout) _$_findCachedViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                finish();
            }
        });
        ((QMUITopBarLayout) _$_findCachedViewById(R.id.topBar)).updateBottomSeparatorColor(Color.parseColor("#BFBFBF"));
        adapter = new GeometryCalcResultAdapter();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_geometry_calc_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        recyclerView.setAdapter(adapter);
        // The key must match the one used in launch; a missing list becomes an empty one, so
        // setList always receives a list.
        ArrayList<GeometryCalcResultModel> results = getIntent().getParcelableArrayListExtra("Result");
        if (results == null) {
            results = new ArrayList<>();
        }
        adapter.setList(results);
    }

    /**
     * Lazy view cache: findViewById runs once for each id that yields a non-null view.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts this screen through Anko's internalStartActivity, which turns the two pairs into
         * intent extras; a null context makes the call do nothing.
         */
        public final void launch(Context context, ArrayList<GeometryCalcResultModel> result, String title) {
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, CalcResultActivity.class, new Pair[]{TuplesKt.to("Result", result), TuplesKt.to("title", title)});
            }
        }
    }
}
