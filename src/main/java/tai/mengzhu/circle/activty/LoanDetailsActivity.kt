/*
 * Shows a loan repayment schedule in two tabs: equal installment on page 0 and equal principal on
 * page 1. One CalculateModel, or two for a combined loan, arrives through intent extras. loadData
 * starts two IO coroutines, one per method, and each hands its total payment, total interest,
 * period count and per-period list to its fragment on the main thread. With two models, the two
 * schedules are added period by period. Some single-loan figures and the first monthly payment are
 * saved to ParamStore, then a RefreshEvent is posted.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.dadsulian.jis.qijian.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals
import tai.mengzhu.circle.R.id
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.FragmentAdapter
import tai.mengzhu.circle.base.BaseFragment
import tai.mengzhu.circle.calc.BigDecimalUtil
import tai.mengzhu.circle.calc.MortgageCalculator
import tai.mengzhu.circle.calc.ParamStore
import tai.mengzhu.circle.entity.CalculateModel
import tai.mengzhu.circle.entity.MortgageModel
import tai.mengzhu.circle.entity.RefreshEvent
import tai.mengzhu.circle.fragment.LoanDetailsFragment

class LoanDetailsActivity : AdActivity() {
    /**
     * Always set in initView, falling back to an empty CalculateModel when the "MODEL1" extra is
     * absent, so later code can read it without a null check.
     */
    private lateinit var model1: CalculateModel
    /**
     * Null means a single loan; non-null switches both calculations into the summed, combined-loan
     * path.
     */
    private var model2: CalculateModel? = null
    private var paramStore: ParamStore? = null
    /**
     * Runs both schedule calculations; it is cancelled in onDestroy so unfinished jobs do not go
     * on to touch this activity's views.
     */
    private val scope = MainScope()
    override fun getLayoutId(): Int {
        return com.dadsulian.jis.qijian.R.layout.activity_loan_details
    }

    /**
     * Backs the pager adapter; the index of each fragment here is the page index the title clicks
     * and loadData rely on.
     */
    private val fragments = ArrayList<BaseFragment>()

    override fun initView() {
        findViewById<QMUITopBarLayout>(id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        paramStore = ParamStore(mActivity, "framed")
        // Push the first title below the status bar plus an 8dp gap
        val titleParams = (findViewById<TextView>(id.tv_title_1).layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin= com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(mContext) + SizeUtils.dp2px(8f)
        }
        findViewById<TextView>(id.tv_title_1).layoutParams = titleParams
        model1= intent.getParcelableExtra<CalculateModel>("MODEL1")?: CalculateModel()
        // No fallback here, unlike model1, because a missing second model is the meaningful
        // single-loan case.
        model2= intent.getParcelableExtra<CalculateModel>("MODEL2")
        findViewById<TextView>(id.tv_title_1).setOnClickListener {
            findViewById<QMUIViewPager>(id.pager).currentItem = 0
        }
        findViewById<TextView>(id.tv_title_2).setOnClickListener {
            findViewById<QMUIViewPager>(id.pager).currentItem = 1
        }
        // The pager must be built before loadData, because the results are delivered through
        // fragments[0] and fragments[1].
        initViewPager()
        this.loadData()
        showBannerAd(findViewById<FrameLayout>(id.bannerView), findViewById<ViewGroup>(R.id.bannerView2))
    }

    private fun initViewPager() {

        fragments.add(LoanDetailsFragment(0))
        fragments.add(LoanDetailsFragment(1))
        findViewById<QMUIViewPager>(id.pager).adapter = FragmentAdapter(supportFragmentManager, fragments)
        // Set to the fragment count (2) so neither page is destroyed while off screen, letting
        // loadData update the hidden tab too.
        findViewById<QMUIViewPager>(id.pager).offscreenPageLimit = fragments.size
        findViewById<QMUIViewPager>(id.pager).addOnPageChangeListener(object :androidx.viewpager.widget.ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Switches between view_1 and view_2 to mark the selected tab; any position other than
            // 0 or 1 leaves both unchanged.
            override fun onPageSelected(position: Int) {
                when(position){
                    0->{
                        findViewById<View>(id.view_1).visibility = View.VISIBLE
                        findViewById<View>(id.view_2).visibility = View.GONE
                    }
                    1->{
                        findViewById<View>(id.view_1).visibility = View.GONE
                        findViewById<View>(id.view_2).visibility = View.VISIBLE
                    }
                }
            }

        })
    }

/**
 * Starts two independent coroutines that run at the same time, so either may finish first; each
 * calls hideLoading, and the first to finish hides the indicator shown here.
 */
private fun loadData(){
    showLoading("加载中")
    scope.launch ( Dispatchers.IO){
        var list: MutableList<MortgageModel>
        var totalInterest = ""
        var all=""

        if (model2==null){
            // Totals are read from model1 after this call, not from the returned list; only this
            // single-loan branch writes calculateTotal, interestRate, periods and totalInterest to
            // ParamStore.
            list = MortgageCalculator().calculateEqualInstallment(model1) as MutableList<MortgageModel>
            all = model1.totalPayment
            totalInterest= model1.totalInterest
            paramStore?.putLong("calculateTotal",model1.calculateTotal)
            paramStore?.putString("interestRate",model1.interestRate)
            paramStore?.putInt("periods",model1.periods)
            // Reformats to two decimals, for example "1234.5" becomes "1234.50"; totalInterest
            // must be a numeric string or BigDecimal throws.
            paramStore?.putString("totalInterest",DecimalFormat("0.00").format(BigDecimal(totalInterest)))
        }else{
            list= ArrayList()
            // Rebuilds each loan from four fields only; the totals used below are then read from
            // these copies.
            val model1_= CalculateModel(model1.calculateTotal,model1.periods,model1.interestRate,model1.firstRepaymentTime)
            // Missing fields default to 0, "0" and "", although this branch only runs when model2
            // is non-null.
            val model2_= CalculateModel(model2?.calculateTotal?:0,model2?.periods?:0,model2?.interestRate?:"0",model2?.firstRepaymentTime?:"")
            val list1 = MortgageCalculator().calculateEqualInstallment(model1_) as MutableList<MortgageModel>
            val list2 = MortgageCalculator().calculateEqualInstallment(model2_) as MutableList<MortgageModel>
            // Sums period by period over model1's schedule: if period 1 has lixi 100.00 in loan 1
            // and 50.00 in loan 2, the combined lixi is 150.00; the same applies to benjin,
            // shengyu and yuegong.
            for (index in list1.indices) {
                val model = MortgageModel()
                model.lixi = BigDecimalUtil.add(list1[index].lixi, list2[index].lixi)
                model.benjin = BigDecimalUtil.add(list1[index].benjin, list2[index].benjin)
                model.shengyu = BigDecimalUtil.add(list1[index].shengyu, list2[index].shengyu)
                model.yuegong = BigDecimalUtil.add(list1[index].yuegong, list2[index].yuegong)
                // Only the first loan's dates are kept for the combined rows.
                model.date = list1[index].date
                list.add(model)
            }
            all = BigDecimalUtil.add(model1_.totalPayment, model2_.totalPayment)
            totalInterest = BigDecimalUtil.add(model1_.totalInterest, model2_.totalInterest)
        }
            // Copies the vars into vals so the closures below capture fixed values.
            val finalAll = all
            val finalTotalInterest = totalInterest
            val finalList = list
            withContext(Dispatchers.Main) {
                hideLoading()
                // Defers the fragment update to a later main-thread message posted through the top
                // bar, after the current work returns.
                findViewById<QMUITopBarLayout>(id.topBar).post {
                    (fragments[0] as LoanDetailsFragment).updateSummary(
                        finalAll,
                        finalTotalInterest,
                        "${model1.periods}",
                        finalList
                    )
                    // Stores the first period's yuegong in both single and combined cases; it is
                    // written before the event below is posted.
                    paramStore?.putString("monthPay",
                        DecimalFormat("0.00").format(BigDecimal(
                            finalList[0].yuegong.toString())))
                    // Posted only from the equal-installment job, after ParamStore holds monthPay.
                    EventBus.getDefault().post(RefreshEvent())
                }
            }
    }

    // Mirrors the first job with calculateEqualPrincipal and writes nothing to ParamStore; its
    // results go to fragments[1].
    scope.launch ( Dispatchers.IO){
        var list: MutableList<MortgageModel>
        var totalInterest = ""
        var all=""
        if (model2==null){
            val model1_= CalculateModel(model1.calculateTotal,model1.periods,model1.interestRate,model1.firstRepaymentTime)
            // Unlike the first job, even the single-loan case works on a copy and reads totals
            // from that copy.
            list = MortgageCalculator().calculateEqualPrincipal(model1_) as MutableList<MortgageModel>
            all = model1_.totalPayment
            totalInterest= model1_.totalInterest
        }else{
            list= ArrayList()
            val model1_= CalculateModel(model1.calculateTotal,model1.periods,model1.interestRate,model1.firstRepaymentTime)
            val model2_= CalculateModel(model2?.calculateTotal?:0,model2?.periods?:0,model2?.interestRate?:"0",model2?.firstRepaymentTime?:"")
            val list1 = MortgageCalculator().calculateEqualPrincipal(model1_) as MutableList<MortgageModel>
            val list2 = MortgageCalculator().calculateEqualPrincipal(model2_) as MutableList<MortgageModel>
            for (index in list1.indices) {
                val model = MortgageModel()
                model.lixi = BigDecimalUtil.add(list1[index].lixi, list2[index].lixi)
                model.benjin =
                    BigDecimalUtil.add(list1[index].benjin, list2[index].benjin)
                model.shengyu = BigDecimalUtil.add(list1[index].shengyu, list2[index].shengyu)
                model.yuegong = BigDecimalUtil.add(list1[index].yuegong, list2[index].yuegong)
                model.date = list1[index].date
                list.add(model)
            }
            all = BigDecimalUtil.add(model1_.totalPayment, model2_.totalPayment)
            totalInterest = BigDecimalUtil.add(model1_.totalInterest, model2_.totalInterest)
        }
        val finalAll = all
        val finalTotalInterest = totalInterest
        val finalList = list
        withContext(Dispatchers.Main) {
            hideLoading()
            findViewById<QMUITopBarLayout>(id.topBar).post {
                (fragments[1] as LoanDetailsFragment).updateSummary(
                    finalAll, finalTotalInterest,"${model1.periods}",finalList)
            }
        }
    }

}
/**
 * Cancels the scope after the base class cleanup, so queued or running calculations are stopped.
 */
override fun onDestroy() {
    super.onDestroy()
    scope.cancel()
}

    companion object {
        /**
         * A null context returns without starting anything; the extra key must stay "MODEL1" to
         * match the key initView reads.
         */
        fun start(context: Context?,model: CalculateModel) {
            if (context == null) return
            AnkoInternals.internalStartActivity(context, LoanDetailsActivity::class.java, arrayOf(
                "MODEL1" to model
            ))
        }

        /**
         * Passing both models selects the combined-loan path, where each schedule adds the two
         * loans period by period.
         */
        fun startWithModels(context: Context?, model1: CalculateModel, model2: CalculateModel) {
            if (context == null) return
            AnkoInternals.internalStartActivity(context, LoanDetailsActivity::class.java, arrayOf(
                "MODEL1" to model1,
                "MODEL2" to model2
            ))
        }
    }
}
