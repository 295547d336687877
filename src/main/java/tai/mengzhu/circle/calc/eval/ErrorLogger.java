package tai.mengzhu.circle.calc.eval;

import android.util.Log;

/**
 * Writes the texts it is given to the device log.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void record(String text) {
        Log.i("ErrorLogger", text);
    }
}
