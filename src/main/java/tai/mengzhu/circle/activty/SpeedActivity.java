/*
 * Converts a typed speed into other units and shows the results in a RecyclerView backed by
 * MeasuringAdapetr. Three pieces of state drive the adapter: the amount in field g, the source
 * unit in unit, and the target rows in items, which updateItems rebuilds from unitIndex. Two
 * popups set this state: I0 picks the source unit and N0 picks which targets to list. Each picker
 * then calls updateItems and updateResult, and so does every edit of the amount. Static accessors
 * let the anonymous listeners read and write the private fields.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dadsulian.jis.qijian.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.calc.LoanOptions;
import tai.mengzhu.circle.calc.SpeedUnit;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MeasuringAdapetr;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

public final class SpeedActivity extends AdActivity {
  /**
   * The adapter is built with this list. updateItems clears and refills it in place, then calls
   * notifyDataSetChanged. It starts empty, and initView never calls updateItems, so no rows appear
   * until the amount is edited or a picker is used.
   */
  private final ArrayList<namemolde> items = new ArrayList<>();
  private final MeasuringAdapetr adapter = new MeasuringAdapetr(items);
  private HashMap viewCache;
  /**
   * Target filter: 0 lists all six units and 1 to 6 list one unit each. It is set straight from
   * the position picked in the N0 popup.
   */
  private int unitIndex;
  /**
   * Source unit; it starts as M_S, which is the first entry of the source picker.
   */
  private SpeedUnit.UnitType unit = SpeedUnit.UnitType.M_S;
  /**
   * The popup shown most recently by either picker; a selection in either list dismisses it.
   */
  private QMUIPopup popup;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_speed;
  }


  @Override
  protected void initView() {
    ((QMUITopBarLayout)this.findView(R.id.D0)).setTitle("速度转换");
    ((QMUITopBarLayout)this.findView(R.id.D0)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SpeedActivity.this.finish();
            }
        });
    showBannerAd((FrameLayout)findView(R.id.a),(ViewGroup) findViewById(R.id.bannerView2));
    RecyclerView rv = (RecyclerView)this.findView(R.id.y0);
    rv.setLayoutManager(new LinearLayoutManager(this.mActivity));
    rv.setAdapter(this.adapter);
    // The adapter gets the starting source unit before any amount is typed.
    this.adapter.setUnitType(this.unit);
    ((RecyclerView)this.findView(R.id.y0)).addItemDecoration(new DividerItemDecoration(this.mActivity, LinearLayoutManager.HORIZONTAL, LoanOptions.dp2px(this.mActivity, 0.5F), this.getResources().getColor(R.color.white)));
    // target unit picker
    ((TextView)this.findView(R.id.N0)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Seven entries: index 0 is the all-units entry, with a trailing space, and 1 to 6
                // follow the order of updateItems' cases. Picking position 3 ("千米/时") sets
                // unitIndex 3, so items holds only KM_H.
                final ArrayList unitNames = new ArrayList();
                unitNames.add("全部单位 ");
                unitNames.add("米/秒");
                unitNames.add("千米/秒");
                unitNames.add("千米/时");
                unitNames.add("马赫");
                unitNames.add("英里/时");
                unitNames.add("英寸/秒");
                final ArrayAdapter adapter = new ArrayAdapter(SpeedActivity.getActivity(SpeedActivity.this), R.layout.simple_list_item, unitNames);
                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        QMUIBasePopup popup = SpeedActivity.getPopup(SpeedActivity.this);
                        if (popup != null) {
                            popup.dismiss();
                        }

                        SpeedActivity.setUnitIndex(SpeedActivity.this, position);
                        // updateItems always notifies the adapter. updateResult notifies only when
                        // the amount field is not empty.
                        updateItems();
                        TextView targetView = (TextView)findView(R.id.N0);
                        targetView.setText((CharSequence)unitNames.get(position));
                        updateResult();
                    }
                };
                SpeedActivity activity = SpeedActivity.this;
                QMUIPopup popup = QMUIPopups.listPopup(SpeedActivity.getActivity(activity), QMUIDisplayHelper.dp2px(SpeedActivity.getActivity(activity), 150), QMUIDisplayHelper.dp2px(SpeedActivity.getActivity(activity), 300), adapter, itemClickListener);
                popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                popup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                popup.shadow(true);
                popup.radius(QMUIDisplayHelper.dp2px(SpeedActivity.getActivity(activity), 5));
                popup.skinManager(QMUISkinManager.defaultInstance(SpeedActivity.getActivity(activity)));
                popup.onDismiss(() -> { });
                // The popup is anchored to the clicked label, and the shown popup is kept so the
                // next selection can dismiss it.
                SpeedActivity.setPopup(activity, popup.show(it));
            }
        });
        // source unit picker
        ((TextView)this.findView(R.id.I0)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Six entries with no all-units entry, so positions here run one behind the target
                // list: M_S is position 0 here but position 1 there.
                final ArrayList unitNames = new ArrayList();
                unitNames.add("米/秒");
                unitNames.add("千米/秒");
                unitNames.add("千米/时");

                unitNames.add("马赫");
                unitNames.add("英里/时");
                unitNames.add("英寸/秒");
                final ArrayAdapter adapter = new ArrayAdapter(SpeedActivity.getActivity(SpeedActivity.this), R.layout.simple_list_item, unitNames);
                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        QMUIBasePopup popup = SpeedActivity.getPopup(SpeedActivity.this);
                        if (popup != null) {
                            popup.dismiss();
                        }

                        TextView sourceView = (TextView)findView(R.id.I0);
                        sourceView.setText((CharSequence)unitNames.get(position));
                        // Positions map to unit types in list order; a position other than 0 to 5
                        // would leave unit unchanged.
                        switch(position) {
                            case 0:
                                SpeedActivity.setUnit(SpeedActivity.this, SpeedUnit.UnitType.M_S);
                                break;
                            case 1:
                                SpeedActivity.setUnit(SpeedActivity.this, SpeedUnit.UnitType.KM_S);
                                break;
                            case 2:
                                SpeedActivity.setUnit(SpeedActivity.this, SpeedUnit.UnitType.KM_H);
                                break;
                            case 3:
                                SpeedActivity.setUnit(SpeedActivity.this, SpeedUnit.UnitType.M_H);
                                break;
                            case 4:
                                SpeedActivity.setUnit(SpeedActivity.this, SpeedUnit.UnitType.YL_H);
                                break;
                            case 5:
                                SpeedActivity.setUnit(SpeedActivity.this, SpeedUnit.UnitType.YC_S);
                                break;
                        }

                        // Here the result is refreshed before the items, the reverse of the target
                        // picker's order.
                        updateResult();
                        updateItems();
                    }
                };
                SpeedActivity activity = SpeedActivity.this;
                QMUIPopup popup = QMUIPopups.listPopup(SpeedActivity.getActivity(activity), QMUIDisplayHelper.dp2px(SpeedActivity.getActivity(activity), 150), QMUIDisplayHelper.dp2px(SpeedActivity.getActivity(activity), 300), adapter, itemClickListener);
                popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                popup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                popup.shadow(true);
                popup.radius(QMUIDisplayHelper.dp2px(SpeedActivity.getActivity(activity), 5));
                popup.skinManager(QMUISkinManager.defaultInstance(SpeedActivity.getActivity(activity)));
                popup.onDismiss(() -> { });
                SpeedActivity.setPopup(activity, popup.show(it));
            }
        });
        ((EditText)this.findView(R.id.g)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text sets the amount to 0 and redraws, but keeps the current items and
                // unit.
                if (!TextUtils.isEmpty(s)) {
                    updateItems();
                    updateResult();
                } else {
                    getAdapter().setAmount(0.0D);
                    getAdapter().notifyDataSetChanged();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Caches lookups like the other calculators: the first call per id runs findViewById, and
     * later calls reuse the stored view.
     */
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public final MeasuringAdapetr getAdapter() {
        return this.adapter;
    }

    /**
     * Rebuilds the list of target units for the selected index (0 = all units).
     */
    public final void updateItems() {
        // items is emptied before the switch. Any unitIndex outside 0 to 6 reaches default, which
        // returns with items empty and skips notifyDataSetChanged.
        this.items.clear();
        switch(this.unitIndex) {
            case 0:
                this.items.add(new namemolde(SpeedUnit.UnitType.M_S));
                this.items.add(new namemolde(SpeedUnit.UnitType.KM_S));
                this.items.add(new namemolde(SpeedUnit.UnitType.KM_H));
                this.items.add(new namemolde(SpeedUnit.UnitType.M_H));
                this.items.add(new namemolde(SpeedUnit.UnitType.YL_H));
                this.items.add(new namemolde(SpeedUnit.UnitType.YC_S));
                break;
            case 1:
                this.items.add(new namemolde(SpeedUnit.UnitType.M_S));
                break;
            case 2:
                this.items.add(new namemolde(SpeedUnit.UnitType.KM_S));
                break;
            case 3:
                this.items.add(new namemolde(SpeedUnit.UnitType.KM_H));
                break;
            case 4:
                this.items.add(new namemolde(SpeedUnit.UnitType.M_H));
                break;
            case 5:
                this.items.add(new namemolde(SpeedUnit.UnitType.YL_H));
                break;
            case 6:
                this.items.add(new namemolde(SpeedUnit.UnitType.YC_S));
                break;
            default:
                return;
        }
        this.adapter.notifyDataSetChanged();

    }

    /**
     * Does nothing while the amount field is empty. Otherwise it sets the amount, then the current
     * source unit, then redraws.
     */
    public final void updateResult() {
        EditText input = (EditText)this.findView(R.id.g);
        if (!TextUtils.isEmpty(input.getText())) {
            // Text that is no number yet, such as a lone ".", counts as 0 like empty text.
            try {
                this.adapter.setAmount(Double.parseDouble(input.getText().toString()));
            } catch (NumberFormatException e) {
                this.adapter.setAmount(0.0D);
            }
            // The unit is set again on every refresh, so a new source unit takes effect on the
            // next redraw.
            this.adapter.setUnitType(this.unit);
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * These static accessors give the anonymous listeners access to mActivity, popup, unitIndex
     * and unit.
     */
    public static final BaseActivity getActivity(SpeedActivity activity) {
        return activity.mActivity;
    }

    public static final QMUIPopup getPopup(SpeedActivity activity) {
        return activity.popup;
    }

    public static final void setPopup(SpeedActivity activity, QMUIPopup popup) {
        activity.popup = popup;
    }

    public static final void setUnitIndex(SpeedActivity activity, int unitIndex) {
        activity.unitIndex = unitIndex;
    }

    public static final void setUnit(SpeedActivity activity, SpeedUnit.UnitType unit) {
        activity.unit = unit;
    }
}
