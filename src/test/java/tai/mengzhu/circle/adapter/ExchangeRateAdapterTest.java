/*
 * Binds each row of a newly built ExchangeRateAdapter, which holds its four currencies with no
 * data set. It then checks every name and its amount, each with three decimals.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dadsulian.jis.qijian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRateAdapterTest {

    @Test
    public void bindsEachCurrencyWithItsAmount() {
        ExchangeRateAdapter adapter = new ExchangeRateAdapter();
        // The parent only supplies a context and layout parameters for inflation. The holders are
        // never attached to it.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder of view type 0 is made for every position.
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            rows.append(((TextView) holder.getView(R.id.tv_item1)).getText()).append(' ')
                    .append(((TextView) holder.getView(R.id.tv_item2)).getText()).append(';');
        }
        assertEquals("美元 13.820;港币 107.930;欧元 12.760;澳门币 111.230;", rows.toString());
    }
}
