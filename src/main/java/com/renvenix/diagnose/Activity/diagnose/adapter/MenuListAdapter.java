/*
 * Backs a diagnostic menu adapter view in one of three shapes: a plain menu list, a fixed
 * eight-slot icon grid, or a history trail of chosen entries when uiType is non-zero. The grid
 * constructor passes incoming beans through dealTitle, which pins known menu ids to fixed slots,
 * sets icons and records each bean's real position, then appends a blank bean so the grid holds
 * nine cells. getCount, getItem and getView switch on uiType to pick either list or listChoiced.
 * Row taps go to the OnMenuItemClick listener, and help-button taps go to the IFragmentCallback as
 * a feedback message whose code depends on mType.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpecMenuBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.x431.diag.R;
import com.hw.common.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class MenuListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Zero selects the menu list held in list; any other value selects the history trail held in
     * listChoiced.
     */
    private int uiType = 0;
    private ArrayList<BasicMenuBean> list;
    private ArrayList<BasicSpecMenuBean> listChoiced;
    /**
     * Read only when building the help feedback message for mType "350".
     */
    private int currLevel = 0;
    private int mFirstItem;
    private String mType;
    /**
     * Appended to every help feedback message after the row index.
     */
    private int mFirstItemToDiag;
    /**
     * Maps a raw menu title to the text actually displayed; titles with no entry are shown as they
     * are.
     */
    private SerializableMap translationMap;
    private IFragmentCallback callback;
    boolean isGrid;

    /**
     * Builds a history-trail adapter and leaves list null, so uiType must stay non-zero for
     * getCount, getItem and getView to work.
     */
    public MenuListAdapter(ArrayList<BasicSpecMenuBean> list, Context context, int uiType, int currLevel) {
        this.listChoiced = list;
        this.currLevel = currLevel;
        this.uiType = uiType;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }

    public void setOnClickListener(OnMenuItemClick mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public void setUIType(int uiType) {
        this.uiType = uiType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setmFirstItem(int mFirstItem) {
        this.mFirstItem = mFirstItem;
    }
    public void setmFirstItemToDiag(int mFirstItem) {
        this.mFirstItemToDiag = mFirstItem;
    }

    public void setCallback(IFragmentCallback callback) {
        this.callback = callback;
    }

    public MenuListAdapter(ArrayList<BasicMenuBean> list, Context context) {
        this(list, context, false);
    }
    /**
     * In grid mode the incoming list is replaced by the eight fixed slots from dealTitle plus one
     * blank bean, giving nine cells.
     */
    public MenuListAdapter(ArrayList<BasicMenuBean> list, Context context, boolean isGrid) {
        if (isGrid) {
            this.list = dealTitle(list);
            this.list.add(new BasicMenuBean());
        } else {
            this.list = list;
        }
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.isGrid = isGrid;
    }
    /**
     * Places each bean whose id is one of eight known ids into a fixed slot and gives it an icon
     * and a realPosition that differs from the slot index.
     */
    private ArrayList<BasicMenuBean> dealTitle(ArrayList<BasicMenuBean> list) {
        // When the current language id equals this fixed value, titles are overwritten with the
        // English strings below; otherwise each bean keeps its own title.
        boolean  isChina= "1001".equals(LangManager.getLangId(LangManager.getLanguage()));
        BasicMenuBean[] menus = new BasicMenuBean[8];
        for (BasicMenuBean menu : list) {
            if (TextUtils.isEmpty(menu.getId())){
                continue;
            }
            // For example, "00000315" lands in slot 0 with realPosition 3, and "00000312" lands in
            // slot 3 with realPosition 0. Unknown ids are dropped, and a repeated id overwrites
            // its slot, so the later bean wins.
            switch (menu.getId()) {
                case "00000312": {
                    if (isChina) {
                        menu.setTitle("Read I/M Readiness");
                    }
                    menu.setRealPosition(0);
                    menu.setDrawable( R.mipmap.ic_obd_3);
                    menus[3]=menu;
                    break;
                }
                case "00000313": {
                    if (isChina) {
                        menu.setTitle("Read Live Data");
                    }
                    menu.setRealPosition(1);
                    menu.setDrawable( R.mipmap.ic_obd_4);
                    menus[4]=menu;
                    break;
                }
                case "00000314": // 读冻结帧
                {
                    if (isChina) {
                        menu.setTitle("Freeze Frame");
                    }
                    menu.setRealPosition(2);
                    menu.setDrawable( R.mipmap.ic_obd_2);
                    menus[2]=menu;
                    break;
                }
                case "00000315": // 读自动检测的故障码
                {
                    if (isChina) {
                        menu.setTitle("Read Codes");
                    }
                    menu.setRealPosition(3);
                    menu.setDrawable( R.mipmap.ic_obd_0);
                    menus[0]=menu;
                    break;
                }
                case "00000316": // 清除故障码
                {
                    if (isChina) {
                        menu.setTitle("Clear Codes");
                    }
                    menu.setRealPosition(4);
                    menu.setDrawable( R.mipmap.ic_obd_1);
                    menus[1]=menu;
                    break;
                }
                case "00000318": // 监视测试结果
                {
                    if (isChina) {
                        menu.setTitle("Monitoring test result");
                    }
                    menu.setRealPosition(5);
                    menu.setDrawable( R.mipmap.ic_obd_5);
                    menus[5]=menu;
                    break;
                }
                case "00000319": // ecu
                {
                    if (isChina) {
                        menu.setTitle("ECU/system control");
                    }
                    menu.setRealPosition(6);
                    menu.setDrawable( R.mipmap.ic_obd_6);
                    menus[6]=menu;
                    break;
                }
                case "0000031a": // msg
                {
                    if (isChina) {
                        menu.setTitle("Vehicle info");
                    }
                    menu.setRealPosition(7);
                    menu.setDrawable( R.mipmap.ic_obd_7);
                    menus[7]=menu;
                    break;
                }
            }
        }
        // Slots with no matching id stay null, so the returned list always has eight entries. Some
        // of them may be null.
        ArrayList<BasicMenuBean> basicMenuBeans = new ArrayList<>(Arrays.asList(menus));
        return basicMenuBeans;
    }

    public void refreshView() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        if (uiType != 0) {
            return listChoiced.size();
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {

        if (uiType != 0) {
            return listChoiced.get(position);
        } else {
            return list.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Holds the holder of the row currently being bound. Every getView call reassigns it before
     * use.
     */
    ViewHolder viewHolder = null;
    public android.view.View getView(final int tmpPos, View view, android.view.ViewGroup viewGroup) {
        if (view == null) {
            viewHolder = new ViewHolder();
            if (uiType == 0) {
                if (isGrid) {
                    view = inflater.inflate(R.layout.item_list_menu_grid, null);
                    viewHolder.icon = view.findViewById(R.id.icon);
                } else
                    view = inflater.inflate(R.layout.item_list_menu, null);
                viewHolder.ll_first = view.findViewById(R.id.ll_menu_first);
                viewHolder.title = view.findViewById(R.id.title);
                viewHolder.helpbt = view.findViewById(R.id.helpbt);
                view.setTag(viewHolder);
            } else {
                // The history layout has no help button or ll_first container, so those holder
                // fields stay null for history rows.
                view = inflater.inflate(R.layout.item_history_choice_list_menu, null);
                viewHolder.title = view.findViewById(R.id.title);
                viewHolder.historyTitle = view.findViewById(R.id.memu);
                view.setTag(viewHolder);
            }
        } else {
            viewHolder = (ViewHolder) view.getTag();

        }
        // Position 8 is the blank bean appended in grid mode, and a slot with no matching id is
        // null. Both are left as empty cells.
        if (isGrid && (tmpPos == 8 || list.get(tmpPos) == null)) {
            return view;
        }

        // In history mode hasHelp stays empty, so the help branch below is skipped.
        String hasHelp = "";
        if (uiType == 0) {
            hasHelp = list.get(tmpPos).getHasHelp();
        }
        if (uiType == 0) {
            // Only a getHadChoiced value of "1" marks the row activated. Any other value clears
            // the state, which matters when a recycled row was activated before.
            viewHolder.ll_first.setActivated(list.get(tmpPos).getHadChoiced().equals("1"));
        }

        // eu 隐藏listView上的help按钮
        if (!Tools.isRED(mContext) && !Tools.isArtiPadI(mContext) && "1".equals(hasHelp)) {
            viewHolder.helpbt.setVisibility(View.VISIBLE);
            // The listener is set again on every bind so that it captures the current tmpPos
            // rather than the position the recycled view last showed.
            viewHolder.helpbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The data is a "1" prefix followed by the row index and mFirstItemToDiag,
                    // each passed through ByteHexHelper.intToTwoHexString. mType must be set
                    // before a tap because equals is called on it, and a type other than the three
                    // below sends nothing.
                    String data = "1" + ByteHexHelper.intToTwoHexString(tmpPos) + ByteHexHelper.intToTwoHexString(mFirstItemToDiag);
                    if (mType.equals("330")) {
                        callback.SendFeedbackMessage("78", data, 3);
                    } else if (mType.equals("340")) {
                        callback.SendFeedbackMessage("77", data, 3);
                    } else if (mType.equals("350")) {
                        // The 350 form uses a two-character prefix and appends currLevel after the
                        // other two values.
                        String data350 = "01" + ByteHexHelper.intToTwoHexString(tmpPos) + ByteHexHelper.intToTwoHexString(mFirstItemToDiag) + ByteHexHelper.intToTwoHexString(currLevel);
                        callback.SendFeedbackMessage("85", data350, 3);
                    }
                }
            });

        } else if (viewHolder.helpbt != null) {
            // Reached for rows without help, on RED or ArtiPadI devices, and for history rows. The
            // null check above covers history rows, whose layout has no help button.
            viewHolder.helpbt.setVisibility(View.GONE);
        }
        String title = "";
        if (uiType == 0) {
            title = list.get(tmpPos).getTitle();
        } else {
            title = listChoiced.get(tmpPos).getTitle();
        }

        // A translation replaces the title only when it is non-empty; a missing or empty entry
        // falls back to the raw title.
        if (translationMap != null && translationMap.getMap() != null) {
            String translationData = translationMap.getMap().get(title);
            if (!TextUtils.isEmpty(translationData)) {
                viewHolder.title.setText(translationData);
            } else {
                viewHolder.title.setText(title);
            }
        } else {
            viewHolder.title.setText(title);
        }
        if (uiType != 0) {
            // The last entry of the trail is the current one. It gets a red background and no
            // second title, while earlier entries are grey and show their second title in green.
            if (tmpPos == (listChoiced.size() - 1)) {


                view.setBackgroundColor(Color.RED);
                viewHolder.title.setTextColor(Color.BLACK);
                viewHolder.historyTitle.setVisibility(View.GONE);
            } else {
                view.setBackgroundColor(Color.GRAY);
                viewHolder.title.setTextColor(Color.BLACK);
                viewHolder.historyTitle.setTextColor(Color.GREEN);
                viewHolder.historyTitle.setVisibility(View.VISIBLE);
                viewHolder.historyTitle.setText(listChoiced.get(tmpPos).getSecondTitle());
            }
        } else {
            // Only the menu list gets a click handler, and it is re-set on each bind so it
            // captures the current position.
            viewHolder.ll_first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    if (mOnClickListener != null) {
                        LogUtils.i("listview__onclick__tmpPos:" + tmpPos + " position:" + tmpPos);
                        if (isGrid) {
                            // Grid cells report the bean's realPosition rather than the cell
                            // index, so tapping cell 0 (id "00000315") reports 3.
                            mOnClickListener.onMenuItemClick(list.get(tmpPos).getRealPosition());

                        } else
                            mOnClickListener.onMenuItemClick(tmpPos);
                    }
                }
            });
        }
        if (isGrid) {
            // A bean with no drawable set (value 0) falls back to the ic_obd_3 icon.
            viewHolder.icon.setImageDrawable(mContext.getDrawable(list.get(tmpPos).getDrawable() == 0 ? R.mipmap.ic_obd_3: list.get(tmpPos).getDrawable()));
            viewHolder.icon.setVisibility(View.VISIBLE);

        }

        return view;
    }

    public interface OnMenuItemClick {
        void onMenuItemClick(int pos);
    }

    private OnMenuItemClick mOnClickListener;

    class ViewHolder {
        TextView title;
        TextView historyTitle;
        ViewGroup ll_first;
        ImageView helpbt;
        ImageView icon;

    }
}
