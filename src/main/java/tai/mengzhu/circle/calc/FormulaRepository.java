package tai.mengzhu.circle.calc;

import com.blankj.utilcode.util.ResourceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.entity.DataModel2;

/**
 * The formulas shipped in assets/formula.txt, one image a line: grade, title, type, image.
 */
public final class FormulaRepository {

    private FormulaRepository() {
    }

    private static List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        for (String line : ResourceUtils.readAssets2List("formula.txt")) {
            rows.add(line.split(","));
        }
        return rows;
    }

    /** The catalogue entries, one per grade, in file order. */
    public static List<DataModel2> getFormulaList() {
        Map<String, DataModel2> entries = new LinkedHashMap<>();
        for (String[] row : rows()) {
            if (!entries.containsKey(row[0])) {
                entries.put(row[0], new DataModel2(row[1], row[0]));
            }
        }
        return new ArrayList<>(entries.values());
    }

    /** The grade's formula types in file order, each with its images. */
    public static Map<String, List<String>> getFormulaTypes(String grade) {
        Map<String, List<String>> types = new LinkedHashMap<>();
        for (String[] row : rows()) {
            if (row[0].equals(grade)) {
                if (!types.containsKey(row[2])) {
                    types.put(row[2], new ArrayList<>());
                }
                types.get(row[2]).add(row[3]);
            }
        }
        return types;
    }
}
