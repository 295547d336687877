package tai.mengzhu.circle.activty;

import android.app.AlertDialog;
import android.widget.TextView;

import com.dadsulian.jis.qijian.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.ScaleUtils;

/**
 * A geometry input screen: the layout's calculate button runs onCalculate(), and each unit label
 * given to initUnitViews picks a length unit when tapped.
 */
public abstract class BaseCalcActivity extends AdActivity {

    public abstract void setupViews();

    public abstract void onCalculate();

    @Override
    protected void initView() {
        setupViews();
        findViewById(R.id.btn_calculate).setOnClickListener(v -> onCalculate());
    }

    protected void initUnitViews(TextView[] unitViews) {
        for (TextView unitView : unitViews) {
            unitView.setOnClickListener(v -> new AlertDialog.Builder(this)
                    .setItems(ScaleUtils.UNITS, (dialog, which) -> unitView.setText(ScaleUtils.UNITS[which]))
                    .show());
        }
    }
}
