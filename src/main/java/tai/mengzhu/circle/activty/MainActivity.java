/*
 * Shows a list of screen titles and opens the screen at the same index when an entry is tapped.
 * TITLES and SCREENS are parallel arrays, matched by position.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dadsulian.jis.qijian.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * The start: lists the top-level screens by title, and a tap starts that screen.
 */
public class MainActivity extends BaseActivity {
    /**
     * Entry i is the label for SCREENS[i], so the two arrays must keep the same length and order.
     */
    private static final String[] TITLES = {
            "计算器",
            "科学计算器",
            "正多边形",
            "数学公式大全",
            "卡路里",
            "油耗计算",
            "车贷计算",
            "商业贷款",
            "公积金贷款",
            "组合贷款",
            "速度转换",
    };
    private static final Class<?>[] SCREENS = {
            CalcActivity.class,
            ScienceCalcActivity.class,
            RegularPolygonActivity.class,
            GongShiActivity.class,
            KaLuLiActivity.class,
            RanYouActivity.class,
            CarFramedActivity.class,
            SyLoansActivity.class,
            GjjLoansActivity.class,
            ZhLoansActivity.class,
            SpeedActivity.class,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TITLES));
        // position indexes SCREENS directly, so a title with no class at its index would throw
        // ArrayIndexOutOfBoundsException.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, SCREENS[position])));
    }
}
