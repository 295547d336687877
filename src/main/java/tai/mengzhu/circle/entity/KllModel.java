package tai.mengzhu.circle.entity;

import com.dadsulian.jis.qijian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the calorie tables: its picture, its name and its calories.
 */
public class KllModel {
    public int img;
    public String name;
    public int kll;

    public KllModel(int img, String name, int kll) {
        this.img = img;
        this.name = name;
        this.kll = kll;
    }

    /**
     * Foods, with their kcal per 100 g.
     */
    public static List<KllModel> getFoods() {
        List<KllModel> list = new ArrayList<>();
        list.add(new KllModel(R.mipmap.kll_rice, "米饭", 116));
        list.add(new KllModel(R.mipmap.kll_apple, "苹果", 52));
        list.add(new KllModel(R.mipmap.kll_egg, "鸡蛋", 144));
        return list;
    }

    /**
     * Exercises, with their kcal per hour.
     */
    public static List<KllModel> getExercises() {
        List<KllModel> list = new ArrayList<>();
        list.add(new KllModel(R.mipmap.kll_walk, "散步", 255));
        list.add(new KllModel(R.mipmap.kll_run, "慢跑", 655));
        list.add(new KllModel(R.mipmap.kll_swim, "游泳", 550));
        return list;
    }
}
