package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

import java.text.DecimalFormat;

/**
 * A saved fuel-cost record: the form's values and what calculate() works out from them.
 */
public class Rymodel extends LitePalSupport {
    public long id;
    public double distance;
    public double meanconsumption;
    public double gasolineprice;
    public double passengernum;
    public double fuel;
    public double cost;
    public double percost;

    /**
     * Fuel used = distance × consumption per 100 km / 100, its cost at the fuel price, and that
     * cost shared by the passengers and the driver.
     */
    public void calculate() {
        fuel = distance * meanconsumption / 100;
        cost = fuel * gasolineprice;
        percost = cost / (passengernum + 1);
    }

    private static String format(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    @Override
    public String toString() {
        return "行驶距离：" + format(distance) + " km\n"
                + "平均油耗：" + format(meanconsumption) + " L/100km\n"
                + "燃油价格：￥" + format(gasolineprice) + "/L\n"
                + "乘客数量：" + format(passengernum) + "\n"
                + "耗油量：" + format(fuel) + " L\n"
                + "油费：￥" + format(cost) + "\n"
                + "人均：￥" + format(percost);
    }

    public String toListRow() {
        return format(distance) + " km  " + format(fuel) + " L  ￥" + format(cost) + "  人均￥" + format(percost);
    }
}
