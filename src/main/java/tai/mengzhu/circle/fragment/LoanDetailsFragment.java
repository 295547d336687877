/*
 * Shows a loan repayment schedule as a summary plus a month-by-month list. initData builds the
 * list adapter, whose rows show each MortgageModel's date and amounts. updateSummary fills the
 * summary text views and hands the rows to that adapter. Views are found through findCachedView,
 * which remembers each findViewById result per id until onDestroyView empties the cache.
 * updateSummary relies on initData having run first, because listAdapter is only created there,
 * and on the fragment view existing.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import java.util.HashMap;
import java.util.List;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.calc.BigDecimalUtil;
import tai.mengzhu.circle.entity.MortgageModel;

public final class LoanDetailsFragment extends AdFragment {
    private BaseQuickAdapter<MortgageModel, BaseViewHolder> listAdapter;
    // Views already looked up, keyed by view id
    private HashMap viewCache;
    /**
     * 0 selects the fixed monthly-payment label in updateSummary, and any other value selects the
     * first-month label.
     */
    private final int paymentType;

    public LoanDetailsFragment(int paymentType) {
        this.paymentType = paymentType;
    }

    private final void setupRecyclerView() {
        // Starts with no data, so the list stays empty until updateSummary calls setList.
        listAdapter = new BaseQuickAdapter<MortgageModel, BaseViewHolder>(R.layout.item_loan_details, null) {
            @Override
            protected void convert(BaseViewHolder holder, MortgageModel item) {
                // Alternate row background colours
                holder.setBackgroundColor(R.id.ll_layout, ColorUtils.getColor(holder.getAdapterPosition() % 2 == 0 ? R.color.color_252525 : R.color.color_d8d8d8));
                holder.setText(R.id.tv_month, item.date);
                holder.setText(R.id.tv_monthly_payments, BigDecimalUtil.formatAmount(item.yuegong));
                holder.setText(R.id.tv_principal, BigDecimalUtil.formatAmount(item.benjin));
                holder.setText(R.id.tv_interest, BigDecimalUtil.formatAmount(item.lixi));
                holder.setText(R.id.tv_remaining_principal, BigDecimalUtil.formatAmount(item.shengyu));
            }
        };

        // All three calls configure the same RecyclerView, and after the first lookup the later
        // ones are served from viewCache.
        RecyclerView recyclerView = (RecyclerView) findCachedView(tai.mengzhu.circle.R.id.recycler_view);
        recyclerView.setAdapter(listAdapter);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(tai.mengzhu.circle.R.id.recycler_view);
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) findCachedView(tai.mengzhu.circle.R.id.recycler_view)).setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loan_details;
    }

    @Override
    protected void initData() {
        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so they are dropped and a recreated
        // view is looked up afresh.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Ids are boxed into Integer keys for the raw HashMap.
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View fragmentView = getView();
            // Before the view exists or after it is gone, nothing is cached, so a later call tries
            // the lookup again.
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(id);
            // A null result from findViewById is stored too, but get() then returns null and the
            // next call repeats the lookup.
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final void updateSummary(String totalPayment, String totalInterest, String periods, List<MortgageModel> entityList) {
        TextView textView = (TextView) findCachedView(tai.mengzhu.circle.R.id.tv_monthly_payments);
        // Takes the first row's payment, so an empty entityList throws here.
        textView.setText(BigDecimalUtil.formatAmount(entityList.get(0).yuegong));
        TextView textView2 = (TextView) findCachedView(tai.mengzhu.circle.R.id.tv_monthly_payments_text);
        textView2.setText(paymentType == 0 ? "每月应还款(元)" : "首月还款金额(元)");
        TextView textView3 = (TextView) findCachedView(tai.mengzhu.circle.R.id.tv_total_payment);
        // Totals are shown divided by 10000. For example, "1500000" is shown as the quotient 150,
        // formatted by BigDecimalUtil.divide.
        textView3.setText(BigDecimalUtil.divide(totalPayment, "10000"));
        TextView textView4 = (TextView) findCachedView(tai.mengzhu.circle.R.id.tv_total_interest);
        textView4.setText(BigDecimalUtil.divide(totalInterest, "10000"));
        TextView textView5 = (TextView) findCachedView(tai.mengzhu.circle.R.id.tv_total_count);
        textView5.setText(periods);
        // Replaces whatever rows the adapter held before.
        listAdapter.setList(entityList);
    }
}
