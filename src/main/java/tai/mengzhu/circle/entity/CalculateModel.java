/*
 * A Parcelable holding a loan's amount, term, yearly rate and first repayment month.
 * MortgageCalculator writes totalPayment and totalInterest back into it.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A loan's inputs, and the totals MortgageCalculator sets.
 */
public class CalculateModel implements Parcelable {
    /** The amount lent, in yuan. */
    public long calculateTotal;
    /** The term in months. */
    public int periods;
    /** The yearly rate in percent, e.g. "4.90". */
    public String interestRate;
    /** The first repayment month, "yyyy-MM". */
    public String firstRepaymentTime;
    /**
     * Two-decimal texts set by MortgageCalculator. They are not written to the parcel, so a copy
     * read back has them null.
     */
    public String totalPayment;
    public String totalInterest;

    public CalculateModel() {
    }

    public CalculateModel(long calculateTotal, int periods, String interestRate, String firstRepaymentTime) {
        this.calculateTotal = calculateTotal;
        this.periods = periods;
        this.interestRate = interestRate;
        this.firstRepaymentTime = firstRepaymentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (long, int, string, string) must match the read order in
        // createFromParcel.
        dest.writeLong(calculateTotal);
        dest.writeInt(periods);
        dest.writeString(interestRate);
        dest.writeString(firstRepaymentTime);
    }

    public static final Creator<CalculateModel> CREATOR = new Creator<CalculateModel>() {
        @Override
        public CalculateModel createFromParcel(Parcel in) {
            // Reads in the same order as writeToParcel and passes the values to the four-argument
            // constructor.
            return new CalculateModel(in.readLong(), in.readInt(), in.readString(), in.readString());
        }

        @Override
        public CalculateModel[] newArray(int size) {
            return new CalculateModel[size];
        }
    };
}
