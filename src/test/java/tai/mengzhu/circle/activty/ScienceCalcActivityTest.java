/*
 * Drives the scientific calculator by tapping keypad icons in its RecyclerView, as a user would.
 * It then reads the live result line and the input field. Evaluation runs on threads nested in
 * ScienceCalcActivity, and their results reach the main looper. press() therefore alternates
 * joining those threads with draining the looper until a round begins with the looper already
 * idle. Memory keys, deletion at the cursor, the 2nd toggle, copying and the long-press dialog all
 * go through the same helpers.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dadsulian.jis.qijian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.adapter.JsqAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ScienceCalcActivityTest {
    /** Each key's word, jsq_01 first; the activity's when gives what each key does. */
    private static final List<String> WORDS = Arrays.asList("MC", "M+", "M-", "MR", "AC", "DEL", "9", "8", "7",
            "+", "-", "*", "6", "5", "4", "0", ".", "/", "3", "2", "1", "e", "ln", "log", "√", "sin", "cos", "tan",
            "^", "π", "%", "log", "(", ")", "2nd", "=", "asin", "acos", "atan");
    private ScienceCalcActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ScienceCalcActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv);
    }

    private void tap(String word) {
        // For example, "+" is at index 9, which gives jsq_10.
        int icon = activity.getResources().getIdentifier(String.format("jsq_%02d", WORDS.indexOf(word) + 1), "mipmap", activity.getPackageName());
        // The icon is looked up in the adapter's current data. A word whose icon is absent gives
        // -1, so asin is tapped only after 2nd.
        int position = ((JsqAdapter) rv.getAdapter()).getData().indexOf(icon);
        // findViewHolderForAdapterPosition returns null for a key that is not laid out. Every
        // tapped key must fit the screen size set in @Config.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void joinWorkers() throws InterruptedException {
        // getAllStackTraces lists the threads alive at this moment, and only those nested in
        // ScienceCalcActivity are joined. A thread started later is caught by the loop in press().
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getEnclosingClass() == ScienceCalcActivity.class) thread.join();
        }
    }

    /** Taps each key of the space-separated words, lets its evaluation finish, returns the output line. */
    private String press(String keys) throws InterruptedException {
        for (String word : keys.split(" ")) {
            tap(word);
            boolean idle;
            // Idleness is recorded before draining. A drained task may start another worker, or a
            // worker may post more work, so the loop ends only after a pass that found nothing
            // queued.
            do {
                joinWorkers();
                idle = shadowOf(Looper.getMainLooper()).isIdle();
                shadowOf(Looper.getMainLooper()).idle();
            } while (!idle);
        }
        return ((TextView) activity.findViewById(R.id.text_out)).getText().toString();
    }

    private String input() {
        return ((EditText) activity.findViewById(R.id.editText)).getText().toString();
    }

    @Test
    public void evaluatesAsKeysArePressedAndKeepsAMemory() throws Exception {
        assertEquals("3", press("1 + 2"));
        // "=" moves the result into the input and empties the result line.
        assertEquals("", press("="));
        assertEquals("3", input());
        // M+ stores 3 in memory, and AC empties the input.
        press("M+ AC");
        assertEquals("", input());
        assertEquals("3", press("MR"));
        // With 3 in the field, M- twice gives 3 − 3 = 0, then 0 − 3 = −3. After AC, MR brings back
        // −3.
        assertEquals("-3", press("M- M- AC MR"));
        // "=" leaves −3 in the input, and "+ 1" then shows −2.
        assertEquals("-2", press("= + 1"));
        // MC empties the memory, so MR inserts nothing.
        press("MC AC MR");
        assertEquals("", input());

        // M+ hands its sum to a follow-up evaluation; until that ends, a new key waits.
        press("2");
        tap("M+");
        joinWorkers();
        // Runs only the first queued main-looper task, so the follow-up evaluation started by M+
        // is still pending when "=" is pressed.
        shadowOf(Looper.getMainLooper()).runOneTask();
        press("=");
        // A Snackbar has to appear while that evaluation is pending.
        assertNotNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void powersRootsErrorsDeleteSwapCopyAndLastResult() throws Exception {
        // "1 0" types two digits, so the exponent is 10.
        assertEquals("1024", press("2 ^ 1 0"));
        assertEquals("3", press("AC √ 9"));
        assertEquals("3.14159265359", press("AC π"));
        // The result line shows the error message when an operator lacks operands.
        assertEquals("Invalid number of operands available for '*' operator", press("AC 1 + *"));
        // DEL removes the character before the cursor, so "1+*" becomes "1+".
        press("DEL");
        assertEquals("1+", input());
        EditText editText = activity.findViewById(R.id.editText);
        editText.setSelection(0);
        // With the cursor at 0 there is nothing before it, so the input stays the same.
        press("DEL");
        assertEquals("1+", input());
        // A selection is deleted whole. The field ends up empty before 2nd and asin insert
        // "asin()".
        editText.setSelection(0, 2);
        press("DEL 2nd asin");
        assertEquals("asin()", input());
        // The second 2nd switches the keys back, and sin() is appended after asin().
        press("2nd sin");
        assertEquals("asin()sin()", input());

        press("AC 4 / 8");
        View out = activity.findViewById(R.id.text_out);
        // A click copies the shown result to the clipboard, and a long click shows it in a dialog.
        out.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0.5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        out.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("0.5", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
