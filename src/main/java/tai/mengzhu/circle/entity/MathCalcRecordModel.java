package tai.mengzhu.circle.entity;

/**
 * One row of the calculation record: the text it shows.
 */
public class MathCalcRecordModel {
    private final String content;

    public MathCalcRecordModel(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
