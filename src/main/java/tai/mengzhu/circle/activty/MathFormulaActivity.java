/*
 * Shows one grade's formulas. Callers start it through Companion.start with a grade and a title as
 * Intent extras. initView reads that grade's types from FormulaRepository into a horizontal type
 * list, and tapping a type fills the vertical list with that type's image names. The first type's
 * images are shown as soon as the screen opens.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.adapter.MathFormulaAdapter;
import tai.mengzhu.circle.adapter.MathFormulaTypeAdapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.calc.FormulaRepository;

/**
 * A catalogue entry's formula page: its types, and the chosen type's formula images.
 */
public class MathFormulaActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * Puts the "grade" and "title" extras that initView reads back, so these keys must match the
     * keys read there.
     */
    public static final class Companion {
        public void start(Context context, String grade, String title) {
            Intent intent = new Intent(context, MathFormulaActivity.class);
            intent.putExtra("grade", grade);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_formula;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // FormulaRepository returns a LinkedHashMap, so the type tabs follow the order of the
        // file.
        Map<String, List<String>> types = FormulaRepository.getFormulaTypes(getIntent().getStringExtra("grade"));
        MathFormulaTypeAdapter typeAdapter = new MathFormulaTypeAdapter();
        MathFormulaAdapter formulaAdapter = new MathFormulaAdapter();
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvType.setAdapter(typeAdapter);
        RecyclerView rvFormula = findViewById(R.id.rv_formula);
        rvFormula.setLayoutManager(new LinearLayoutManager(this));
        rvFormula.setAdapter(formulaAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> formulaAdapter.setList(types.get(typeAdapter.getItem(position))));
        typeAdapter.setList(new ArrayList<>(types.keySet()));
        // Shows the first type's images before any tap. This needs the grade to have at least one
        // row in formula.txt.
        formulaAdapter.setList(types.get(typeAdapter.getItem(0)));
    }
}
