/*
 * Calculates a regular polygon from its side count and one or more lengths. Each length is
 * converted by ScaleUtils.transformM before it is set on a single RegularPolygonModel. When the
 * model's check() and calc() both succeed, area, perimeter, central angle and interior angle go to
 * CalcResultActivity. Otherwise a tip is shown on the top bar. setupViews registers the three unit
 * labels and adds a clear button. findView caches view lookups.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.entity.GeometryCalcResultModel;
import tai.mengzhu.circle.entity.RegularPolygonModel;
import tai.mengzhu.circle.entity.ScaleUtils;

/**
 * 多边形计算
 */
public final class RegularPolygonActivity extends BaseCalcActivity {
    /**
     * One model serves every calculation; readInputs calls clear() first so values from an earlier
     * run do not carry over.
     */
    private final RegularPolygonModel model = new RegularPolygonModel();
    /**
     * Created lazily in findView; keys are the boxed view ids.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_regular_polygon;
    }

    /**
     * Reads the side count and any of the three lengths. Blank fields are skipped and keep
     * whatever clear() left. Each length goes through ScaleUtils.transformM with the unit label
     * shown beside it. Returns check(), which decides whether calc() is attempted. Text that is no
     * number, such as a lone ".", throws, and onCalculate then shows the input tip.
     */
    private final boolean readInputs() {
        this.model.clear();
        EditText input1 = (EditText) this.findView(R.id.l);
        String value1 = input1.getText().toString();
        if (value1.length() > 0) {
            // Integer.parseInt accepts whole numbers only. "6" sets n to 6, while "6.5" throws
            // NumberFormatException and onCalculate shows the input tip.
            this.model.setN(Integer.parseInt(value1));
        }

        EditText input2 = (EditText) this.findView(R.id.m);
        String value2 = input2.getText().toString();
        if (value2.length() > 0) {
            // The unit labels pair with inputs as n0 with m, o0 with n and p0 with o, so the label
            // ids are not the same as their inputs'.
            QMUIAlphaTextView unit2 = (QMUIAlphaTextView) this.findView(R.id.n0);
            this.model.setA(ScaleUtils.transformM(unit2.getText().toString(), Double.parseDouble(value2)));
        }

        EditText input3 = (EditText) this.findView(R.id.n);
        String value3 = input3.getText().toString();
        if (value3.length() > 0) {
            QMUIAlphaTextView unit3 = (QMUIAlphaTextView) this.findView(R.id.o0);
            this.model.setR1(ScaleUtils.transformM(unit3.getText().toString(), Double.parseDouble(value3)));
        }

        EditText input4 = (EditText) this.findView(R.id.o);
        String value4 = input4.getText().toString();
        if (value4.length() > 0) {
            QMUIAlphaTextView unit4 = (QMUIAlphaTextView) this.findView(R.id.p0);
            this.model.setR(ScaleUtils.transformM(unit4.getText().toString(), Double.parseDouble(value4)));
        }

        return this.model.check();
    }

    @Override
    public void onCalculate() {
        QMUITopBarLayout topBar;
        String message;
        boolean read;
        try {
            read = this.readInputs();
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught, so an unparsable number leads to the same tip
            // as too few inputs.
            read = false;
        }
        if (read) {
            // check() passed but calc() can still return false; that case shows "计算失败" instead of
            // the input tip.
            if (this.model.calc()) {
                ArrayList<GeometryCalcResultModel> list = new ArrayList<>();
                list.add(new GeometryCalcResultModel("面积=", this.model.getArea()));
                list.add(new GeometryCalcResultModel("周长=", this.model.getCircumference()));
                list.add(new GeometryCalcResultModel("中心角θ=", this.model.getCenterD()));
                list.add(new GeometryCalcResultModel("内角α=", this.model.getInteriorD()));
                // The list order is the order in which the results are shown; "多边形" is passed as
                // the title.
                CalcResultActivity.Companion.launch(mContext, list, "多边形");
                return;
            }
            topBar = (QMUITopBarLayout) this.findView(R.id.D0);
            message = "计算失败";
        } else {
            topBar = (QMUITopBarLayout) this.findView(R.id.D0);
            message = "请输入边数和其他任意一个数值进行计算";
        }
        showErrorTip(topBar, message);
    }

    @Override
    public void setupViews() {
        TextView[] unitViews = new TextView[3];
        unitViews[0] = (TextView) this.findView(R.id.n0);
        unitViews[1] = (TextView) this.findView(R.id.o0);
        unitViews[2] = (TextView) this.findView(R.id.p0);
        // The labels are passed in the same order as the three length inputs.
        this.initUnitViews(unitViews);
        ((QMUITopBarLayout) this.findView(R.id.D0)).addRightTextButton("清除", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((EditText) RegularPolygonActivity.this.findView(R.id.l)).setText("");
                ((EditText) RegularPolygonActivity.this.findView(R.id.m)).setText("");
                ((EditText) RegularPolygonActivity.this.findView(R.id.n)).setText("");
                ((EditText) RegularPolygonActivity.this.findView(R.id.o)).setText("");
            }
        });
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * cached view. A null lookup is stored as null and reads back as null, so that id is searched
     * again on every call.
     */
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }
}
