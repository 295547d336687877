package tai.mengzhu.circle.entity;

import com.dadsulian.jis.qijian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A currency row of the exchange-rate list: its flag, its name (title), a line about it, and the
 * amount in yuan to convert.
 */
public class ExchangeRateModel {

    public String title;
    private final int img;
    private final String miaoshu;
    private final String jine;

    public ExchangeRateModel(int img, String title, String miaoshu, String jine) {
        this.img = img;
        this.title = title;
        this.miaoshu = miaoshu;
        this.jine = jine;
    }

    /** The currencies ExchangeRateAdapter has rates for, each with 100 yuan. */
    public static List<ExchangeRateModel> getCurrencies() {
        List<ExchangeRateModel> list = new ArrayList<>();
        list.add(new ExchangeRateModel(R.mipmap.flag_usd, "美元", "100人民币兑美元", "100"));
        list.add(new ExchangeRateModel(R.mipmap.flag_hkd, "港币", "100人民币兑港币", "100"));
        list.add(new ExchangeRateModel(R.mipmap.flag_eur, "欧元", "100人民币兑欧元", "100"));
        list.add(new ExchangeRateModel(R.mipmap.flag_mop, "澳门币", "100人民币兑澳门币", "100"));
        return list;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getJine() {
        return jine;
    }
}
