/*
 * Holds fixed lookup tables for a calculator keypad, reached through one shared instance: labels
 * for the main keypad and the hexadecimal keypad, a table of named functions with a short Chinese
 * label and a usage description, and lists of Android mipmap drawable ids. The string tables are
 * static ArrayLists built once, when the class initialises. Their getters hand out those same list
 * objects, so every caller shares one mutable copy. The icon getters instead build a new list of
 * 36 resource ids on each call. No method depends on another, so they can be called in any order.
 */
package tai.mengzhu.circle.calc;

import com.dadsulian.jis.qijian.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * <p>KeypadData：数据类</p>
 */
public final class KeypadData {
    /**
     * This is the only instance, because the constructor below is private. Every table is static,
     * so the instance itself carries no state.
     */
    public static final KeypadData INSTANCE = new KeypadData();
    private KeypadData() {}
    /**
     * Returns the shared list itself, not a copy. Adding, removing or reordering labels through it
     * changes what every later caller sees.
     */
    public final ArrayList<String> getKeys() {
        return keys;
    }
    /**
     * Returns the shared table itself. Each element is a String[] read by position, so the slot
     * layout described on the field is what callers depend on.
     */
    public final ArrayList<String[]> getFunctionInfo() {
        return functionInfo;
    }
    /**
     * Returns the shared list itself, so any change made through it also shows up in later calls.
     */
    public final ArrayList<String> getHexKeys() {
        return hexKeys;
    }
    /**
     * Holds 59 labels in keypad order. Function keys carry empty parentheses, as in "sin()", and
     * the list includes the fifteen parenthesised-number glyphs ⑵ to ⒃. Positions matter to anyone
     * indexing it: counting from 0, "AC" is at index 0, "=" at 23 and "A" at 24, so inserting a
     * label shifts every later index.
     */
    private final static ArrayList<String> keys = CollectionsKt.arrayListOf("AC", "(", ")", "^", "%",
            "√", "9", "8", "7", "+",
            "-", "×", "6", "5", "4",
            "0", "·", "÷", "3", "2",
            "1", ",", "∞", "=", "A",
            "B", "C", "D", "E", "F",
            "i", "lg()", "ln()", "log()", "fact()",
            "abs()", "sin()", "cos()", "tan()", "asin()",
            "acos()", "atan()", "⑵", "⑶", "⑷",
            "⑸", "⑹", "⑺", "⑻", "⑼",
            "⑽", "⑾", "⑿", "⒀", "⒁",
            "⒂", "⒃", "!", "°");
    /**
     * Holds 45 rows, each a three-element array. Index 0 is the function name as typed, index 1 is
     * a short Chinese label, and index 2 is a Chinese description of the result and the argument
     * count. Several names here (lg, ln, log, fact, abs and the six trig functions) also appear in
     * keys with "()" appended, so the two tables only stay in step if both are edited together.
     */
    private final static ArrayList<String[]> functionInfo = CollectionsKt.arrayListOf(
            new String[]{"sqrt", "平方根", "sqrt函数返回输入参数的平方根，需要1个参数"},
            new String[]{"cbrt", "立方根", "cbrt函数返回输入参数的立方根，需要1个参数"},
            new String[]{"root", "开方", "root函数返回输入参数的根，需要2个参数，第1个参数为所开方的数，第2个是开方的次数"},
            new String[]{"rand", "随机复数", "rand函数返回一个随机复数，不需要参数，但也可以输入一个使其缩放的参数"},
            new String[]{"randInt", "随机整数", "randInt函数返回一个输入参数指定范围的随机整数，需要2个参数以指定随机整数的范围"},
            new String[]{"abs", "绝对值", "abs函数返回输入参数的绝对值，但不支持复数，建议使用norm函数，需要1个参数"},
            new String[]{"lg", "常用对数", "lg函数返回输入参数以10为底输入参数的对数，需要1个参数"},
            new String[]{"ln", "自然对数", "ln函数返回输入参数以自然底数为底输入参数的对数，需要1个参数"},
            new String[]{"log", "对数", "log函数返回输入参数的对数，需要2个参数，第1个参数为底数，第2个参数为真数"},
            new String[]{"min", "最小", "min函数返回两个输入参数中最小的参数，需要2个参数"},
            new String[]{"max", "最大", "max函数返回两个输入参数中最大的参数，需要2个参数"},
            new String[]{"fact", "阶乘", "fact函数返回输入参数的阶乘，支持大数运算，需要1个参数"},
            new String[]{"sin", "正弦", "sin函数返回输入参数的正弦，需要1个参数"},
            new String[]{"cos", "余弦", "cos函数返回输入参数的余弦，需要1个参数"},
            new String[]{"tan", "正切", "tan函数返回输入参数的正切，需要1个参数"},
            new String[]{"asin", "反正弦", "asin函数返回输入参数的反正弦，需要1个参数"},
            new String[]{"acos", "反余弦", "acos函数返回输入参数的反余弦，需要1个参数"},
            new String[]{"atan", "反正切", "atan函数返回输入参数的反正切，需要1个参数"},
            new String[]{"re", "实部", "re函数返回输入参数的实部，需要1个参数"},
            new String[]{"im", "虚部", "im函数返回输入参数的虚部，需要1个参数"},
            new String[]{"arg", "辐角", "arg函数返回输入参数的辐角，需要1个参数"},
            new String[]{"norm", "模长", "norm函数返回输入参数的模长，需要1个参数"},
            new String[]{"reg", "寄存", "reg函数返回输入参数自身，用于暂时的存储一个值，需要的时候使用reg即可返回寄存的值，需要1个参数"},
            new String[]{"conj", "共轭复数", "conj函数返回输入参数的共轭，需要1个参数"},
            new String[]{"diff", "导函数", "diff函数返回输入参数导函数的值，至少需要2个参数，第1个参数为携带变量x的函数，第2个参数为x的值，如果你需要设置求导方向，你也可以将其输入为第3个参数"},
            new String[]{"sum", "累加求和", "sum函数返回输入参数累加求和的值，需要3个参数，第1个参数为携带变量x的函数，第2个参数为累加的开始值，第3个参数为累加的结束值"},
            new String[]{"lim", "极限", "lim函数返回给定函数在某一点或无穷处的极限，至少需要2个参数，你也可以输入3个参数，第1个参数为携带变量x的函数，第2个参数为变量x趋近的值，第3个为求极限的方向值"},
            new String[]{"eval", "求值", "eval函数返回给定函数变量x为某个值时函数的值，需要2个参数，第1个参数为携带变量x的函数，第2个参数为变量x的值"},
            new String[]{"fzero", "函数零点", "fzero函数返回给定函数值为0时变量x的值，至少需要1个参数，第1个参数为携带变量x的函数，如果计算时间太长或者计算失败，你可以尝试估算函数值为0时x的值然后输入为第2个参数作为寻找函数值为0时的初始值，这样可以增加运算速度和成功率"},
            new String[]{"integ", "定积分", "integ函数返回输入参数的定积分，需要3个参数，第1个参数为携带变量x的函数，第2个参数为积分的下限，第3个参数为积分的上限"},
            new String[]{"exp", "e底指数", "exp函数返回以自然底数为底输入参数次幂的值，需要1个参数"},
            new String[]{"gcd", "最大公约", "gcd函数返回输入的两个参数的最大公约数，需要2个参数"},
            new String[]{"lcm", "最小公倍", "lcm函数返回输入的两个参数的最小公倍数，需要2个参数"},
            new String[]{"perm", "排列", "perm函数返回输入参数的排列数量，需要2个参数，第1个参数为互异元素的数量，第2个参数为取出的数量"},
            new String[]{"comb", "组合", "comb函数返回输入参数的组合数量，需要2个参数，第1个参数为互异元素的数量，第2个参数为取出的数量"},
            new String[]{"gamma", "伽玛函数", "gamma函数返回输入参数的欧拉第二积分，需要1个参数"},
            new String[]{"round", "四舍五入", "round函数返回输入参数四舍五入的值，至少需要1个参数，也可以输入2个参数，第1个参数为需要四舍五入的值，第2个是需要保留的小数位"},
            new String[]{"floor", "向下取整", "floor函数返回输入参数向下取整的值，需要1个参数"},
            new String[]{"ceil", "向上取整", "ceil函数返回输入参数向上取整的值，需要1个参数"},
            new String[]{"sign", "取正负号", "sign函数返回输入参数的正负性，若为正数返回1，若为0返回0，若为负数返回-1，需要1个参数"},
            new String[]{"remn", "取余", "remn函数返回输入参数的余数，需要2个参数，第1个参数为被除数，第2个参数为余数"},
            new String[]{"prime", "质数", "prime函数返回第输入参数个的质数，需要1个参数"},
            new String[]{"isPrime", "判断质数", "isPrime函数返回输入参数是否为质数，需要1个参数"},
            new String[]{"prec", "输出精度", "prec函数用于设置输出的精度，需要1个参数，当没有给参数时将输出的精度设置为默认"},
            new String[]{"base", "输出进制", "base函数用于设置输出的进制，需要1个参数，当没有给参数时将输出的进制设置为默认"}
    );

    static {
        // Constant table is built here but never kept
        CollectionsKt.arrayListOf(
                new String[]{"ans", "上次运算"}, new String[]{"reg", "寄存器"},
                new String[]{"π", "圆周率"}, new String[]{"e", "自然底数"}, new String[]{"F", "法拉第"},
                new String[]{"h", "普朗克"}, new String[]{"ћ", "约化普朗克"}, new String[]{"γ", "欧拉"},
                new String[]{"φ", "黄金分割"}, new String[]{"c", "光速"}, new String[]{"N", "阿伏伽德罗"},
                new String[]{"R", "理想气体"}, new String[]{"K", "卡钦"}, new String[]{"k", "玻尔兹曼"},
                new String[]{"G", "万有引力"}, new String[]{"Φ", "磁通量子"}, new String[]{"true", "真"},
                new String[]{"false", "假"}, new String[]{"me", "电子质量"}, new String[]{"mn", "质子质量"},
                new String[]{"mp", "中子质量"}
        );
    }

    /**
     * Holds 18 labels for the hexadecimal keypad, in the order 7 8 9 D A, 4 5 6 E B, 1 2 3 F C,
     * then 0 AC DEL. A consumer that lays them out five per row therefore gets digits on the left,
     * letters on the right, and the clear and delete keys on the last row.
     */
    private static final ArrayList<String> hexKeys = CollectionsKt.arrayListOf(
            "7", "8", "9", "D", "A", "4", "5", "6", "E", "B",
            "1", "2", "3", "F", "C", "0", "AC", "DEL"
    );
    /**
     * Returns the same 36 ids as getIconIds, except at indices 25 to 27, which hold jsq_37, jsq_38
     * and jsq_39 in place of jsq_26, jsq_27 and jsq_28. Those three ids do not appear in this list
     * at all. A new list is built on every call, so a caller may modify it without affecting
     * anyone else.
     */
    public final ArrayList<Integer> getReorderedIconIds() {
        ArrayList<Integer> reorderedIconIds = new ArrayList<>();
        reorderedIconIds.add(R.mipmap.jsq_01);
        reorderedIconIds.add(R.mipmap.jsq_02);
        reorderedIconIds.add(R.mipmap.jsq_03);
        reorderedIconIds.add(R.mipmap.jsq_04);
        reorderedIconIds.add(R.mipmap.jsq_05);
        reorderedIconIds.add(R.mipmap.jsq_06);
        reorderedIconIds.add(R.mipmap.jsq_07);
        reorderedIconIds.add(R.mipmap.jsq_08);
        reorderedIconIds.add(R.mipmap.jsq_09);
        reorderedIconIds.add(R.mipmap.jsq_10);
        reorderedIconIds.add(R.mipmap.jsq_11);
        reorderedIconIds.add(R.mipmap.jsq_12);
        reorderedIconIds.add(R.mipmap.jsq_13);
        reorderedIconIds.add(R.mipmap.jsq_14);
        reorderedIconIds.add(R.mipmap.jsq_15);
        reorderedIconIds.add(R.mipmap.jsq_16);
        reorderedIconIds.add(R.mipmap.jsq_17);
        reorderedIconIds.add(R.mipmap.jsq_18);
        reorderedIconIds.add(R.mipmap.jsq_19);
        reorderedIconIds.add(R.mipmap.jsq_20);
        reorderedIconIds.add(R.mipmap.jsq_21);
        reorderedIconIds.add(R.mipmap.jsq_22);
        reorderedIconIds.add(R.mipmap.jsq_23);
        reorderedIconIds.add(R.mipmap.jsq_24);
        reorderedIconIds.add(R.mipmap.jsq_25);
        // Index 25: this line and the next two are the only places where the list leaves ascending
        // order.
        reorderedIconIds.add(R.mipmap.jsq_37);
        reorderedIconIds.add(R.mipmap.jsq_38);
        reorderedIconIds.add(R.mipmap.jsq_39);
        // From here the list is back in sequence, and indices 28 to 35 match getIconIds exactly.
        reorderedIconIds.add(R.mipmap.jsq_29);
        reorderedIconIds.add(R.mipmap.jsq_30);
        reorderedIconIds.add(R.mipmap.jsq_31);
        reorderedIconIds.add(R.mipmap.jsq_32);
        reorderedIconIds.add(R.mipmap.jsq_33);
        reorderedIconIds.add(R.mipmap.jsq_34);
        reorderedIconIds.add(R.mipmap.jsq_35);
        reorderedIconIds.add(R.mipmap.jsq_36);
        // Both icon lists have 36 entries, so either one can stand in for the other index for
        // index.
        return reorderedIconIds;
    }
    /**
     * Returns jsq_01 through jsq_36 in ascending order, so index n holds jsq_(n+1). For example,
     * index 0 is jsq_01, index 25 is jsq_26 and index 35 is jsq_36.
     */
    public final  ArrayList<Integer> getIconIds() {
        ArrayList<Integer> iconIds = new ArrayList<>();
        iconIds.add(R.mipmap.jsq_01);
        iconIds.add(R.mipmap.jsq_02);
        iconIds.add(R.mipmap.jsq_03);
        iconIds.add(R.mipmap.jsq_04);
        iconIds.add(R.mipmap.jsq_05);
        iconIds.add(R.mipmap.jsq_06);
        iconIds.add(R.mipmap.jsq_07);
        iconIds.add(R.mipmap.jsq_08);
        iconIds.add(R.mipmap.jsq_09);
        iconIds.add(R.mipmap.jsq_10);
        iconIds.add(R.mipmap.jsq_11);
        iconIds.add(R.mipmap.jsq_12);
        iconIds.add(R.mipmap.jsq_13);
        iconIds.add(R.mipmap.jsq_14);
        iconIds.add(R.mipmap.jsq_15);
        iconIds.add(R.mipmap.jsq_16);
        iconIds.add(R.mipmap.jsq_17);
        iconIds.add(R.mipmap.jsq_18);
        iconIds.add(R.mipmap.jsq_19);
        iconIds.add(R.mipmap.jsq_20);
        iconIds.add(R.mipmap.jsq_21);
        iconIds.add(R.mipmap.jsq_22);
        iconIds.add(R.mipmap.jsq_23);
        iconIds.add(R.mipmap.jsq_24);
        iconIds.add(R.mipmap.jsq_25);
        // Index 25: this is the first of the three ids that getReorderedIconIds replaces.
        iconIds.add(R.mipmap.jsq_26);
        iconIds.add(R.mipmap.jsq_27);
        iconIds.add(R.mipmap.jsq_28);
        iconIds.add(R.mipmap.jsq_29);
        iconIds.add(R.mipmap.jsq_30);
        iconIds.add(R.mipmap.jsq_31);
        iconIds.add(R.mipmap.jsq_32);
        iconIds.add(R.mipmap.jsq_33);
        iconIds.add(R.mipmap.jsq_34);
        iconIds.add(R.mipmap.jsq_35);
        iconIds.add(R.mipmap.jsq_36);
        // Each call builds a fresh list, so two calls return equal but separate lists, and
        // changing one leaves the other untouched.
        return iconIds;
    }
}
