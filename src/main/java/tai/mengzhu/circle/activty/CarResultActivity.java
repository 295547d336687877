/*
 * Result screen for the car loan. showResult reads six double extras from the start intent and
 * writes each one, prefixed with "￥", into its bound TextView. initView sets up the top bar, shows
 * the results and then shows banner ads. The fields are bound by CarResultActivity_ViewBinding.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.DecimalFormat;

import tai.mengzhu.circle.ad.AdActivity;

public class CarResultActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.morthpay)
    TextView morthpay;
    @BindView(R.id.daikuan)
    TextView daikuan;
    @BindView(R.id.shoufu)
    TextView shoufu;
    @BindView(R.id.biyao)
    TextView biyao ;
    @BindView(R.id.lixi)
    TextView  lixi;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.bannerView)
    FrameLayout  bannerView ;


    private void  onBackClick(View v){
        finish();
    }
    private void showResult(){

        // A missing extra reads as 0, so opening the screen without extras shows "￥0" in each row.
        Double total=getIntent().getDoubleExtra("total",0);
        Double zhifu=getIntent().getDoubleExtra("zhifu",0);
        Double finalShoufu=  getIntent().getDoubleExtra("shoufu",0);
        Double finalLixi=  getIntent().getDoubleExtra("lixi",0);
        Double finalDaikuan=  getIntent().getDoubleExtra("daikuan",0);
        Double finalBiyao =  getIntent().getDoubleExtra("biyao",0);

        // 格式化小数
        DecimalFormat df = new DecimalFormat("###,###,###,###.##");
        // 每月供
        morthpay.setText("￥"+df.format(zhifu));
        //       daikuan：贷款总金额
        daikuan.setText("￥"+df.format(finalDaikuan));
        //首付
        shoufu.setText("￥"+df.format(finalShoufu));
        lixi.setText("￥"+df.format(finalLixi));
        this.total.setText("￥"+ df.format(total));
        biyao.setText("￥"+ df.format(finalBiyao));


    }
    @Override
    protected int getLayoutId() {
        return R.layout.activit_result;
    }
    @Override
    protected void initView() {
        topbar.setTitle("计算结果");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        showResult();
        // bannerView2 has no bound field and is looked up directly.
        showBannerAds(bannerView,(ViewGroup) findViewById(R.id.bannerView2));
    }

}
