/*
 * Writes long, string and int values under keys into the private SharedPreferences file named at
 * construction.
 */
package tai.mengzhu.circle.calc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the named SharedPreferences file.
 */
public class ParamStore {
    private final SharedPreferences preferences;

    public ParamStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        // apply() saves in the background and returns at once, without reporting failure.
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
