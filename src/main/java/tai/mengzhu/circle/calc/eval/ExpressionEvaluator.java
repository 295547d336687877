package tai.mengzhu.circle.calc.eval;

import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;
import net.objecthunter.exp4j.operator.Operator;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Evaluates what the scientific keypad types, with exp4j: digits, ".", "+ - * / ^ %" (% is the
 * remainder), "( )", "e", "π", "√", "sin() cos() tan() asin() acos() atan()", "ln()" (base e) and
 * "log()" (base 10). Angles are in radians.
 */
public final class ExpressionEvaluator {
    private static final Function LN = new Function("ln") {
        @Override
        public double apply(double... args) {
            return Math.log(args[0]);
        }
    };
    private static final Function LOG = new Function("log") {
        @Override
        public double apply(double... args) {
            return Math.log10(args[0]);
        }
    };
    /** exp4j takes no "√" as an operator sign, so the root key's sign is read as "#". */
    private static final Operator ROOT = new Operator("#", 1, false, Operator.PRECEDENCE_POWER + 1) {
        @Override
        public double apply(double... args) {
            return Math.sqrt(args[0]);
        }
    };

    private ExpressionEvaluator() {
    }

    /**
     * Returns {result, "false"}, the result rounded to 12 significant digits; or {message, "true"}
     * when the input does not evaluate to a finite number.
     */
    public static String[] evaluate(String expression) {
        try {
            double value = new ExpressionBuilder(expression.replace('√', '#'))
                    .functions(LN, LOG).operator(ROOT).build().evaluate();
            return new String[]{new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros().toPlainString(), "false"};
        } catch (RuntimeException e) {
            return new String[]{e.getMessage(), "true"};
        }
    }

    /** Each evaluation builds its own expression: no state is kept between calls, so none to clear. */
    public static void reset() {
    }
}
