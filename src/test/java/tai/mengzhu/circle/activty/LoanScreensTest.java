/*
 * Tests the three mortgage input screens (commercial, provident fund and combined) and the
 * LoanDetailsActivity each one starts. calculate clicks a screen's button, builds the details from
 * the recorded intent and waits until its schedules are filled. page reads a fragment's view from
 * the details pager: page 0 holds the equal-instalment schedule and page 1 the equal-principal
 * one. The test object subscribes to EventBus itself so it can count RefreshEvents. Typed amounts
 * are in units of 10000 yuan, as the stored total of 700000 for an input of 100 shows.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dadsulian.jis.qijian.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import tai.mengzhu.circle.adapter.FragmentAdapter;
import tai.mengzhu.circle.entity.RefreshEvent;

@RunWith(RobolectricTestRunner.class)
public class LoanScreensTest {
    /**
     * Counts the RefreshEvents delivered while this instance is registered.
     */
    public int events;

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        events++;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks as a user does and lets the posted work run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button and opens the schedule the screen started. */
    private static LoanDetailsActivity calculate(Activity activity, int button) throws InterruptedException {
        click(activity.findViewById(button));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        LoanDetailsActivity details = Robolectric.buildActivity(LoanDetailsActivity.class, intent).setup().get();
        // Polls up to 200 × 20 ms, idling each time, until page 1's monthly figure is set. The
        // result arrives some time after the screen is built, so an earlier read would find empty
        // texts.
        for (int i = 0; i < 200 && text(page(details, 1), R.id.tv_monthly_payments).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return details;
    }

    private static View page(LoanDetailsActivity details, int index) {
        ViewPager pager = details.findViewById(R.id.pager);
        return ((FragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The text of the latest toast: utilcode's ToastUtils puts it in its own view. */
    private static String toast() {
        // The toast's text sits in a message TextView inside the toast's own view.
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static void pickOption(int index) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
    }

    @Test
    public void commercialLoanSchedulePagesStoreAndTabs() throws Exception {
        SyLoansActivity activity = Robolectric.buildActivity(SyLoansActivity.class).setup().get();
        click(activity.findViewById(R.id.iv_calculate));
        assertEquals("请输入房贷总额", toast());
        type(activity, R.id.et_total, "100");
        // Typing 100 updates the loan amount at once: 70 is 100 less the default 30% down payment.
        assertEquals("70", text(activity.getWindow().getDecorView(), R.id.tv_calculate_total));
        // Registered only around calculate, so only events from that run are counted.
        // Unregistering removes this test object from the process-wide bus.
        EventBus.getDefault().register(this);
        LoanDetailsActivity details = calculate(activity, R.id.iv_calculate);
        EventBus.getDefault().unregister(this);
        View first = page(details, 0);
        assertEquals("每月应还款(元)", text(first, R.id.tv_monthly_payments_text));
        // 700000 at 4.90% a year over 240 months in equal instalments uses a monthly rate of
        // 0.049/12, giving a payment of 4581.11. The 240 payments total about 109.95 (in 10000s),
        // of which 39.95 is interest.
        assertEquals("4,581.11", text(first, R.id.tv_monthly_payments));
        assertEquals("109.95", text(first, R.id.tv_total_payment));
        assertEquals("39.95", text(first, R.id.tv_total_interest));
        assertEquals(240, ((RecyclerView) first.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("首月还款金额(元)", text(page(details, 1), R.id.tv_monthly_payments_text));
        // Equal principal, first month: 700000 / 240 = 2916.67 principal plus 700000 × 0.049 / 12
        // = 2858.33 interest, totalling 5775.00.
        assertEquals("5,775.00", text(page(details, 1), R.id.tv_monthly_payments));
        assertEquals("104.44", text(page(details, 1), R.id.tv_total_payment));
        assertEquals("34.44", text(page(details, 1), R.id.tv_total_interest));
        SharedPreferences framed = details.getSharedPreferences("framed", Context.MODE_PRIVATE);
        // The details screen stores the commercial summary: the loan in yuan, and the monthly
        // payment and total interest as two-decimal texts.
        assertEquals(700000L, framed.getLong("calculateTotal", 0));
        assertEquals("4581.11", framed.getString("monthPay", null));
        assertEquals("399466.00", framed.getString("totalInterest", null));
        // Exactly one RefreshEvent was posted during the run.
        assertEquals(1, events);
        // Tab 2 moves the pager to page 1 and shows view_2; tab 1 moves it back to page 0.
        click(details.findViewById(R.id.tv_title_2));
        assertEquals(1, ((ViewPager) details.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.VISIBLE, details.findViewById(R.id.view_2).getVisibility());
        click(details.findViewById(R.id.tv_title_1));
        assertEquals(0, ((ViewPager) details.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void commercialRatesFollowTabAndTermAndPickersSetLabels() {
        SyLoansActivity activity = Robolectric.buildActivity(SyLoansActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("4.90", text(root, R.id.et_interest_rate));
        click(activity.findViewById(R.id.tv_interest_rate_way_2));
        // The second rate tab offers 4.60 for the same term.
        assertEquals("4.60", text(root, R.id.et_interest_rate));
        click(activity.findViewById(R.id.tv_interest_rate_way_1));
        click(activity.findViewById(R.id.tv_mortgage_years));
        pickOption(0);
        assertEquals("1年", text(root, R.id.tv_mortgage_years));
        // A 1-year term changes the rate to 4.35.
        assertEquals("4.35", text(root, R.id.et_interest_rate));
        type(activity, R.id.et_total, "100");
        click(activity.findViewById(R.id.tv_down_payment_ratio));
        pickOption(2);
        // Down-payment option 2 leaves 60 of the 100 as the loan.
        assertEquals("60", text(root, R.id.tv_calculate_total));

        click(activity.findViewById(R.id.tv_first_repayment_time));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) shadowOf(dialog).getView();
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        ((NumberPicker) wheels.getChildAt(0)).setValue(nextYear);
        ((NumberPicker) wheels.getChildAt(1)).setValue(12);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(nextYear + "-12", text(root, R.id.tv_first_repayment_time));
    }

    @Test
    public void providentFundGoesThroughTheAdToItsSchedule() throws Exception {
        GjjLoansActivity activity = Robolectric.buildActivity(GjjLoansActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("3.25", text(root, R.id.et_interest_rate));
        click(activity.findViewById(R.id.btn_add));
        assertEquals("请输入房贷总额", toast());
        click(activity.findViewById(R.id.tv_mortgage_years));
        pickOption(3);
        // Option 3 gives 2.75%. The 15,416.81 below agrees with 700000 repaid in equal instalments
        // over 48 months at that rate, a four-year term.
        assertEquals("2.75", text(root, R.id.et_interest_rate));
        type(activity, R.id.et_total, "100");
        assertEquals("70", text(root, R.id.tv_calculate_total));
        LoanDetailsActivity details = calculate(activity, R.id.btn_add);
        assertEquals("15,416.81", text(page(details, 0), R.id.tv_monthly_payments));
    }

    @Test
    public void combinedLoanNamesEachAmountAndMergesBothSchedules() throws Exception {
        ZhLoansActivity activity = Robolectric.buildActivity(ZhLoansActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_calculate));
        assertEquals("请输入商业贷款总额", toast());
        type(activity, R.id.et_sy_total, "50");
        click(activity.findViewById(R.id.btn_calculate));
        // Each empty amount has its own toast, and the commercial one is checked first.
        assertEquals("请输入公积金贷款总额", toast());
        type(activity, R.id.et_gjj_total, "30");
        // The loan shown is the plain sum 50 + 30, with no down payment taken off.
        assertEquals("80", text(activity.getWindow().getDecorView(), R.id.tv_calculate_total));
        LoanDetailsActivity details = calculate(activity, R.id.btn_calculate);
        View first = page(details, 0);
        // The monthly payment agrees, to a few cents, with the sum of two 240-month schedules:
        // 500000 at 4.90% (about 3272.22) and 300000 at 3.25% (about 1701.56). The total payment
        // of 119.37 is the 80 borrowed plus 39.37 interest.
        assertEquals("4,973.81", text(first, R.id.tv_monthly_payments));
        assertEquals("39.37", text(first, R.id.tv_total_interest));
        assertEquals("119.37", text(first, R.id.tv_total_payment));
    }
}
