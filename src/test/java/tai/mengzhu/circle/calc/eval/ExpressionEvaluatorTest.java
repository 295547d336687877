/*
 * Checks ExpressionEvaluator.evaluate, whose output is a value and an error flag joined here with
 * a space. Successes end in "false", and failures put the message first and end in "true".
 */
package tai.mengzhu.circle.calc.eval;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExpressionEvaluatorTest {

    @Test
    public void readsTheKeypadsSignsAndReportsWhatDoesNotEvaluate() {
        // % is the remainder (10 % 4 = 2) and 0.1 + 0.2 prints as 0.3. A number before a bracket
        // or a function multiplies it, so 2(1+2)*3 = 18 and 2asin(1) = 2 · π/2. Angles are in
        // radians, so cos(π) = −1.
        String[][] results = {{"ln(e)", "1"}, {"log(1000)", "3"}, {"10%4", "2"}, {"0.1+0.2", "0.3"}, {"7/2", "3.5"},
                {"-√4+2^3", "6"}, {"2(1+2)*3", "18"}, {"2asin(1)", "3.14159265359"}, {"cos(π)+tan(0)", "-1"}};
        for (String[] result : results) {
            assertEquals(result[0], result[1] + " false", String.join(" ", ExpressionEvaluator.evaluate(result[0])));
        }
        // An empty input, division by zero, a result out of range such as asin(2), and a function
        // with no argument each give their own message.
        String[][] errors = {{"1/0", "Division by zero!"}, {"asin(2)", "Infinite or NaN"},
                {"", "Expression can not be empty"}, {"sin()", "Invalid number of arguments available for 'sin' function"}};
        for (String[] error : errors) {
            assertEquals(error[0], error[1] + " true", String.join(" ", ExpressionEvaluator.evaluate(error[0])));
        }
    }
}
