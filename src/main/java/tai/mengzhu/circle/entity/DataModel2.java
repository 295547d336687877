package tai.mengzhu.circle.entity;

/**
 * A formula catalogue entry: its title and the grade its formulas are filed under.
 */
public class DataModel2 {
    public String title;
    public String grade;

    public DataModel2(String title, String grade) {
        this.title = title;
        this.grade = grade;
    }
}
