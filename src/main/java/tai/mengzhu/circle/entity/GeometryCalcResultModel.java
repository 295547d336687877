/*
 * An immutable title and value pair for one result row, written to and read from a Parcel as two
 * strings.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the result page: a title such as "面积=" and its value.
 */
public final class GeometryCalcResultModel implements Parcelable {

    public static final Creator<GeometryCalcResultModel> CREATOR = new Creator<GeometryCalcResultModel>() {
        @Override
        public GeometryCalcResultModel createFromParcel(Parcel in) {
            // The first string read is the title and the second the value, matching the order in
            // writeToParcel.
            return new GeometryCalcResultModel(in.readString(), in.readString());
        }

        @Override
        public GeometryCalcResultModel[] newArray(int size) {
            return new GeometryCalcResultModel[size];
        }
    };

    private final String title;
    private final String value;

    public GeometryCalcResultModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order would swap title and value in copies rebuilt by CREATOR.
        dest.writeString(title);
        dest.writeString(value);
    }
}
