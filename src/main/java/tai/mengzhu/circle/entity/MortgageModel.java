package tai.mengzhu.circle.entity;

/**
 * One month of a repayment schedule; amounts in yuan with two decimals.
 */
public class MortgageModel {
    /** The month, "yyyy-MM". */
    public String date;
    /** The month's payment. */
    public String yuegong;
    /** The principal repaid in the month. */
    public String benjin;
    /** The interest paid in the month. */
    public String lixi;
    /** The principal left after the month. */
    public String shengyu;
}
