/*
 * Runs a keypad-driven calculator screen: a six-column grid of icon keys edits a single-line
 * EditText, and each press is dispatched on the icon's resource id to insert text, edit the input,
 * or start a background evaluation. Evaluation goes through ExpressionEvaluator on a worker thread
 * (EvalThread, OperatorThread, ResultThread), and the result is posted back with runOnUiThread
 * into text_out. The calcThread field works as a busy marker: keys start a new computation only
 * while it is null, and only the posted callbacks set it back to null. The equals key sets
 * pendingResult, so the next finished EvalThread or ResultThread moves its output into the input
 * and animates it. The memory keys keep a running value in currentValue, with hasMemory
 * controlling whether recall works.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dadsulian.jis.qijian.R
import com.google.android.material.snackbar.Snackbar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import tai.mengzhu.circle.App
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.JsqAdapter
import tai.mengzhu.circle.calc.EditTextStyler
import tai.mengzhu.circle.calc.KeypadData
import tai.mengzhu.circle.calc.eval.ErrorLogger
import tai.mengzhu.circle.calc.eval.ExpressionEvaluator
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration

/**
 * Within this class every field is read and written on the main thread, either from click handlers
 * or from runOnUiThread callbacks. Views are looked up with findViewById on each use rather than
 * kept in fields.
 */
class ScienceCalcActivity : AdActivity() {
    private lateinit var adapter: JsqAdapter

    /**
     * Non-null from the moment a thread is started until its posted callback clears it. Key
     * handlers test it first, so a press during a run either shows the wait Snackbar or skips
     * evaluation.
     */
    private var calcThread: Thread? = null
    fun isPendingResult(): Boolean {
        return pendingResult
    }

    fun isHasMemory(): Boolean {
        return hasMemory
    }

    fun getCurrentValue(): String {
        return currentValue
    }

    /**
     * Set by the equals key even while a calculation is still running. The next EvalThread or
     * ResultThread callback that sees it moves text_out into the input, and playResultAnimation
     * clears it.
     */
    private var pendingResult = false
    /**
     * Gates the recall key. It becomes true when either memory operator key is pressed, before the
     * busy check, and becomes false only on memory clear.
     */
    private var hasMemory = false
    /**
     * Stored memory value, starting at "0". ResultThread replaces it, and recall inserts it as
     * literal text.
     */
    private var currentValue = "0"

    fun setPendingResult(pendingResult: Boolean) {
        this.pendingResult = pendingResult
    }

    fun setHasMemory(hasMemory: Boolean) {
        this.hasMemory = hasMemory
    }

    fun setCurrentValue(currentValue: String) {
        this.currentValue = currentValue
    }

    /**
     * Called after a result has been copied into the input. It clears pendingResult so that later
     * evaluations only update text_out.
     */
    fun playResultAnimation() {
        pendingResult = false
        val alphaAnimation = AlphaAnimation(0.1f, 1.0f)
        // These are absolute pixel offsets: x stays at 1 while y moves from -100 to 1. Together
        // with the alpha step, the views slide down about 100 px while fading from 0.1 to full
        // opacity over 1000 ms.
        val translateAnimation = TranslateAnimation(1.0f, 1.0f, -100.0f, 1.0f)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.duration = 1000
        // The same AnimationSet instance runs on both the input and its scroll container.
        findViewById<EditText>(R.id.editText)!!.startAnimation(animationSet)
        findViewById<HorizontalScrollView>(R.id.scrollView)!!.startAnimation(animationSet)
    }

    override fun getLayoutId(): Int =
        R.layout.activity_science_calc

    override fun initView() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topbar.setTitle("科学计算器")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        initKeypad()
        initInputView()
    }

    private fun initKeypad() {
        // Six columns, matching the span count given to the spacing decoration.
        findViewById<RecyclerView>(R.id.rv)!!.layoutManager = GridLayoutManager(activity, 6)
        findViewById<RecyclerView>(R.id.rv)!!.addItemDecoration(
            GridSpaceItemDecoration(
                6, QMUIDisplayHelper.dp2px(context, 14), QMUIDisplayHelper.dp2px(
                    context, 7
                )
            )
        )
        adapter = JsqAdapter()
        findViewById<RecyclerView>(R.id.rv)!!.adapter = adapter
        // Starts on the basic key list; jsq_35 swaps between iconIds and reorderedIconIds.
        adapter.setList(KeypadData.INSTANCE.iconIds)
        adapter.addChildClickViewIds(R.id.iv)
        // Only taps on the child view iv reach here. The key is identified by the mipmap id at
        // that adapter position, so a key behaves the same whichever list is loaded.
        adapter.setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
            val iconId = adapter.getItem(position)
            when (iconId) {
                // Equals: pendingResult is set before the busy check. Even a rejected press
                // therefore makes the next EvalThread or ResultThread callback move its output
                // into the input.
                R.mipmap.jsq_36 -> {
                    pendingResult = true
                    if (calcThread != null) {
                        Snackbar.make(view, "请等待当前运算完成", Snackbar.LENGTH_SHORT)
                            .setAction("停止运算", View.OnClickListener { })
                            .show()
                        return@OnItemChildClickListener
                    }
                    // Evaluates a snapshot of the current text, so edits made while it runs are
                    // not in this result.
                    calcThread = EvalThread(findViewById<EditText>(R.id.editText)!!.text.toString())
                    calcThread!!.start()
                }

                // Backspace: with no selection it removes the one character before the cursor, and
                // does nothing at position 0. For example, "12+3" with the cursor at 4 becomes
                // "12+". With a selection, it removes the selected range instead. Unlike
                // insertText it starts no evaluation, so text_out keeps the previous result.
                R.mipmap.jsq_06 -> {
                    val buffer = findViewById<EditText>(R.id.editText)!!.text
                    var start = findViewById<EditText>(R.id.editText)!!.selectionStart
                    val end = findViewById<EditText>(R.id.editText)!!.selectionEnd
                    if (start == end) {
                        if (start == 0) {
                            return@OnItemChildClickListener
                        }
                        buffer.delete(start - 1, start)
                    } else {
                        buffer.delete(start, end)
                    }
                }

                // Clear resets ExpressionEvaluator's state and empties the input, but leaves
                // text_out as it was.
                R.mipmap.jsq_05 -> {
                    ExpressionEvaluator.reset()
                    findViewById<EditText>(R.id.editText)!!.setText("")
                }

                R.mipmap.jsq_07 -> insertText("9")
                R.mipmap.jsq_08 -> insertText("8")
                R.mipmap.jsq_09 -> insertText("7")
                R.mipmap.jsq_10 -> insertText("+")
                R.mipmap.jsq_11 -> insertText("-")
                R.mipmap.jsq_12 -> insertText("*")
                R.mipmap.jsq_13 -> insertText("6")
                R.mipmap.jsq_14 -> insertText("5")
                R.mipmap.jsq_15 -> insertText("4")
                R.mipmap.jsq_16 -> insertText("0")
                R.mipmap.jsq_17 -> insertText(".")
                R.mipmap.jsq_18 -> insertText("/")
                R.mipmap.jsq_19 -> insertText("3")
                R.mipmap.jsq_20 -> insertText("2")
                R.mipmap.jsq_21 -> insertText("1")
                R.mipmap.jsq_22 -> insertText("e")
                R.mipmap.jsq_23 -> insertText("ln()")
                R.mipmap.jsq_24 -> insertText("log()")
                R.mipmap.jsq_25 -> insertText("√")
                R.mipmap.jsq_26 -> insertText("sin()")
                R.mipmap.jsq_27 -> insertText("cos()")
                R.mipmap.jsq_28 -> insertText("tan()")
                R.mipmap.jsq_29 -> insertText("^")
                R.mipmap.jsq_30 -> insertText("π")
                R.mipmap.jsq_31 -> insertText("%")
                R.mipmap.jsq_32 -> insertText("log()")
                R.mipmap.jsq_33 -> insertText("(")
                R.mipmap.jsq_34 -> insertText(")")
                // Toggles the keypad layout; each icon id keeps the same meaning in both lists.
                R.mipmap.jsq_35 -> {
                    scientific = !scientific
                    if (scientific) {
                        adapter.setList(KeypadData.INSTANCE.reorderedIconIds)
                    } else {
                        adapter.setList(KeypadData.INSTANCE.iconIds)
                    }
                }

                R.mipmap.jsq_37 -> insertText("asin()")
                R.mipmap.jsq_38 -> insertText("acos()")
                R.mipmap.jsq_39 -> insertText("atan()")
                // Memory minus: the input goes to OperatorThread with addition false, which can
                // build currentValue minus the result. hasMemory is set before the busy check, so
                // recall becomes available even when this press is rejected.
                R.mipmap.jsq_03 -> {
                    hasMemory = true
                    if (calcThread != null) {
                        Snackbar.make(view, "请等待当前运算完成", Snackbar.LENGTH_SHORT)
                            .setAction("停止运算", View.OnClickListener { })
                            .show()
                        return@OnItemChildClickListener
                    }
                    calcThread = OperatorThread(findViewById<EditText>(R.id.editText)!!.text.toString(), false)
                    calcThread!!.start()
                }

                // Recall inserts the stored string at the cursor like typed text, which also
                // starts an evaluation when idle.
                R.mipmap.jsq_04 -> {
                    if (!hasMemory) {
                        return@OnItemChildClickListener
                    }
                    insertText(currentValue)
                }

                // Memory plus: same path as jsq_03, but OperatorThread builds an addition.
                R.mipmap.jsq_02 -> {
                    hasMemory = true
                    if (calcThread != null) {
                        Snackbar.make(view, "请等待当前运算完成", Snackbar.LENGTH_SHORT)
                            .setAction("停止运算", View.OnClickListener { })
                            .show()
                        return@OnItemChildClickListener
                    }
                    calcThread = OperatorThread(findViewById<EditText>(R.id.editText)!!.text.toString(), true)
                    calcThread!!.start()
                }

                // Memory clear resets the value to "0". Because hasMemory was just set false, this
                // always hides text_mr.
                R.mipmap.jsq_01 -> {
                    currentValue = "0"
                    hasMemory = false
                    findViewById<TextView>(R.id.text_mr).setVisibility(if (hasMemory) View.VISIBLE else View.GONE)
                }
            }
        })
    }

    /**
     * False while the basic key list is shown, true while reorderedIconIds is shown.
     */
    private var scientific = false

    /**
     * Full text of the last EvalThread output, shown in the long-press dialog. It stays null until
     * one finishes, and ResultThread never changes it.
     */
    private var lastResult: String? = null
    private fun initInputView() {
        val editor = EditTextStyler.create(findViewById<EditText>(R.id.editText))
        editor.setMaxTextSize(28f)
        editor.setMaxLines(1)
        // Focus keeps the cursor and selection active, which insertText and backspace read as the
        // edit position.
        findViewById<EditText>(R.id.editText)!!.requestFocus()
        findViewById<EditText>(R.id.editText)!!.requestFocusFromTouch()
        findViewById<EditText>(R.id.editText)!!.addTextChangedListener(InputWatcher())
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Input comes from the on-screen keypad, so keep the system keyboard from showing on focus
        try {
            val setShowSoftInputOnFocus = EditText::class.java.getMethod(
                "setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType
            )
            setShowSoftInputOnFocus.isAccessible = true
            setShowSoftInputOnFocus.invoke(findViewById<EditText>(R.id.editText), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also hides any keyboard that is already open for this window.
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.editText)!!.windowToken, 0)
        // A tap copies the shown result through App, ignoring an empty output.
        findViewById<TextView>(R.id.text_out)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val text = findViewById<TextView>(R.id.text_out)!!.text.toString()
                if (text.length > 0) {
                    App.getInstance().copyText(text)
                }
            }
        })
        // Long press shows lastResult in a dialog. Returning true consumes the event, so the tap
        // listener does not also fire.
        findViewById<TextView>(R.id.text_out)!!.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                AlertDialog.Builder(activity)
                    .setTitle("运算结果")
                    .setMessage(lastResult)
                    .setPositiveButton("确定", null).show()
                return true
            }
        })
    }

    /**
     * Inserts at the cursor or replaces the selection, then starts a live evaluation if none is
     * running. For example, text "12" with selection 1..2 and text "+" gives "1+".
     */
    private fun insertText(text: String) {
        val start = findViewById<EditText>(R.id.editText)!!.selectionStart
        val end = findViewById<EditText>(R.id.editText)!!.selectionEnd
        if (start == end) {
            findViewById<EditText>(R.id.editText)!!.editableText.insert(start, text)
        } else {
            findViewById<EditText>(R.id.editText)!!.editableText.replace(start, end, text)
        }
        // While busy, this edit is never evaluated later; text_out changes only when a later key
        // starts a thread.
        if (calcThread != null) {
            return
        }
        calcThread = EvalThread(findViewById<EditText>(R.id.editText)!!.text.toString())
        calcThread!!.start()
    }

    class InputWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Live and equals evaluation: evaluate runs off the main thread and returns an array, read as
     * res[0] for the text and res[1] for a flag string. All view updates and the calcThread reset
     * happen in the posted Runnable.
     */
    inner class EvalThread(private val expression: String) : Thread() {
        override fun run() {
            val res = ExpressionEvaluator.evaluate(expression)
            runOnUiThread(Runnable {
                // Both branches display res[0]; any flag other than "true" also sends it to
                // ErrorLogger.record.
                if (res!![1] == "true") {
                    findViewById<TextView>(R.id.text_out)!!.text = res[0]
                } else {
                    ErrorLogger.record(res[0])
                    findViewById<TextView>(R.id.text_out)!!.text = res[0]
                }
                lastResult = res!![0]
                calcThread = null
                // With pendingResult set, whatever text_out shows (say "3") replaces the input
                // with the cursor at its end, and text_out is emptied.
                if (pendingResult) {
                    val text = findViewById<TextView>(R.id.text_out)!!.text
                    findViewById<TextView>(R.id.text_out)!!.text = ""
                    findViewById<EditText>(R.id.editText)!!.apply { setText(text); setSelection(length()) }
                    playResultAnimation()
                }
            })
        }
    }

    /**
     * Memory operator step: it evaluates the input, then either shows res[0] or chains a
     * ResultThread that combines res[0] with currentValue.
     */
    inner class OperatorThread(private val expression: String, private val addition: Boolean) :
        Thread() {
        override fun run() {
            val res = ExpressionEvaluator.evaluate(expression)
            runOnUiThread(Runnable {
                // Cleared first, so the follow-up below keeps the busy check set until it ends.
                calcThread = null
                if (res!![1] == "true") {
                    findViewById<TextView>(R.id.text_out)!!.text = res[0]
                } else {
                    // The expression is built by string concatenation. With currentValue "2" and
                    // res[0] "3" it is "2+3" or "2-3", and a res[0] starting with "-" gives
                    // "2--3".
                    if (isAddition) {
                        calcThread = ResultThread("$currentValue+" + res[0])
                        calcThread!!.start()
                    } else {
                        calcThread = ResultThread("$currentValue-" + res[0])
                        calcThread!!.start()
                    }
                }
            })
        }

        val isAddition: Boolean
            get() = addition
    }

    /**
     * Final memory step: a flag other than "true" stores res[0] as the new currentValue, while a
     * "true" flag only displays it.
     */
    inner class ResultThread(private val expression: String) : Thread() {
        override fun run() {
            val res = ExpressionEvaluator.evaluate(expression)
            runOnUiThread(Runnable {
                if (res!![1] == "true") {
                    findViewById<TextView>(R.id.text_out)!!.text = res[0]
                } else {
                    currentValue = res[0]
                }
                calcThread = null
                // Same hand-off to the input as in EvalThread, so an equals press made during a
                // memory operation is applied here.
                if (pendingResult) {
                    val text = findViewById<TextView>(R.id.text_out)!!.text
                    findViewById<TextView>(R.id.text_out)!!.text = ""
                    findViewById<EditText>(R.id.editText)!!.apply { setText(text); setSelection(length()) }
                    playResultAnimation()
                }
            })
        }
    }
}
