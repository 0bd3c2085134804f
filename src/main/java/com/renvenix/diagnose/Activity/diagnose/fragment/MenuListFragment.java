/*
 * Shows the diagnostic menu entries passed in the fragment arguments and reports the chosen entry
 * back through the diagnose callback. onAttach reads the list, sets the OBD grid mode through
 * predeal, may detect the tile menu (checkMenuDataFindFunItem) and may number the titles for
 * speech. initView then builds a grid, a list or the tile menu, followed by the bottom buttons.
 * Translation runs as a background request: translate() fills a map off the UI thread, mUIHandler
 * carries progress and failure to the UI, and onSuccess gives the map to the adapter.
 * allowExitFlag swallows keys for a short time after creation and after each click.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.MenuListAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.Common.TranslationUtil;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.WaitDialog;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.FeedbackUtil;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.x431.diag.R;
import com.hw.common.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 诊断软件菜单显示界面
 *
 */
public class MenuListFragment extends BaseDiagnoseFragment implements MenuListAdapter.OnMenuItemClick {
    private ListView mListView;
    private String mType;
    private String mHelpStr;
    private String mStrTitle;
    private GridView mGridView;
    private MenuListAdapter mAdapter = null;
    private ArrayList<BasicMenuBean> menuList = null;
    /**
     * Index used to pre-scroll the list or grid and handed to the adapter; read from the
     * "FirstItem" argument, 0 when absent.
     */
    int mFirstItem = 0;
    /**
     * Written by short-lived worker threads and read in onKeyDown; while false every key press is
     * consumed.
     */
    private boolean allowExitFlag = false;
    private int menuSelectIndex = 0;
    /**
     * Second value sent with each selection, read from the "FirstItemForDiag" argument.
     */
    int mFirstItemToDiag = 0;
    private MessageDialog helpDialog;
    private boolean isTranslating = false;
    /**
     * Set only by checkMenuDataFindFunItem; when true initView shows the tile menu instead of the
     * list or grid.
     */
    private boolean needShowGrapMenu = false;
    /**
     * Four titles that must all be present before the tile menu is used.
     */
    private ArrayList<String> arrFunMenu = new ArrayList<>();
    /**
     * Optional titles from arrFunMenu2 that were found in the menu; decides which optional tiles
     * stay visible.
     */
    private ArrayList<String> arrFunMatchMenu2 = new ArrayList<>();
    private ArrayList<String> arrFunMenu2 = new ArrayList<>();
    /**
     * Maps displayed title text to menu position so a tile click can be turned into a menu index.
     */
    private HashMap<String, Integer> mapMenuTitle2Pos = new HashMap<>();
    /**
     * Entries matching neither title list; they become extra tile rows of up to three.
     */
    private ArrayList<BasicMenuBean> menuNotMatchList = new ArrayList<>();
    private LinearLayout mGraphMenu;
    private LinearLayout ll_read_dtc;
    private LinearLayout ll_clear_dtc;
    private LinearLayout ll_read_ds;
    private LinearLayout ll_actuation_test;
    private LinearLayout ll_special_function;
    private LinearLayout ll_read_freeze_frame;
    private LinearLayout ll_version_information;

    /**
     * Only runs for English; other languages keep needShowGrapMenu at its previous value, false by
     * default. Matching counts menu entries rather than distinct titles, so a title repeated in
     * the menu is counted each time it appears.
     */
    private void checkMenuDataFindFunItem() {
        if (!LangManager.getLanguage().equalsIgnoreCase("EN")) {
            return;
        }
        initArrFunMenu();
        mapMenuTitle2Pos.clear();
        menuNotMatchList.clear();
        arrFunMatchMenu2.clear();
        // 匹配一级菜单的前4个
        int i = 0;
        // With fewer entries than required titles the loop is skipped, i stays 0 and the tile menu
        // is not used.
        if (menuList != null && menuList.size() >= arrFunMenu.size()) {
            for (int position = 0; position < menuList.size(); position++) {
                BasicMenuBean menuBean = menuList.get(position);
                // Titles are trimmed before matching, so surrounding spaces in menu data do not
                // block a match.
                String strMenuTitle = menuBean.getTitle().trim();
                boolean b = false;
                // 匹配一级菜单项
                for (int j = 0; j < arrFunMenu.size(); j++) {
                    if (strMenuTitle.equals(arrFunMenu.get(j))) {
                        i++;
                        b = true;
                        break;
                    }
                }
                // 不是匹配一级菜单的前4个
                if (!b) {
                    // Primary titles never reach here, so each entry ends up in exactly one group:
                    // primary, optional or unmatched.
                    if (arrFunMenu2.contains(strMenuTitle)) {
                        arrFunMatchMenu2.add(strMenuTitle);
                    } else {
                        menuNotMatchList.add(menuBean);
                    }
                }
            }
        }
        // 一级菜单项全部匹配时显示图形菜单
        if (i == arrFunMenu.size()) {
            needShowGrapMenu = true;
            for (int position = 0; position < menuList.size(); position++) {
                // Every item is mapped by its title, both as given and trimmed, not just the
                // matched ones. A tile click resolves to a position only if its displayed text
                // equals one of these keys.
                mapMenuTitle2Pos.put(menuList.get(position).getTitle().trim(), position);
                mapMenuTitle2Pos.put(menuList.get(position).getTitle(), position);
            }
        } else {
            needShowGrapMenu = false;
        }
    }

    /**
     * Both lists are cleared first so repeated calls do not duplicate entries. The order of
     * arrFunMenu2 matters because dosthForGrapMenu reads indexes 0, 1 and 2 to decide which
     * optional tiles to hide.
     */
    private void initArrFunMenu() {
        arrFunMenu.clear();
        arrFunMenu2.clear();
        arrFunMenu.add("Read Fault Code");
        arrFunMenu.add("Clear Fault Code");
        arrFunMenu.add("Read Data Stream");
        arrFunMenu.add("Actuation Test");
        arrFunMenu2.add("Special Function");
        arrFunMenu2.add("Read Freeze Frame");
        arrFunMenu2.add("Version Information");
    }

    private Handler mUIHandler;
    private WaitDialog waitDialog;
    private ProgressBar horiBar;
    private SerializableMap translationMap;
    private boolean isTranslateFailed;

    /**
     * Called only from setHelpBtnState when the translation button is shown, so waitDialog,
     * horiBar and mUIHandler stay null otherwise. The Handler is bound to the looper of the
     * calling thread, here the UI thread, so messages sent by translate() from the worker are
     * handled on the UI thread.
     */
    private void initUIHandler() {
        // 初始化等待显示框
        waitDialog = new WaitDialog(getActivity(), false, "", getString(R.string.diag_tip_translating), true);
        waitDialog.setCanceledOnTouchOutside(false);
        horiBar = waitDialog.getHoriBar();
        mUIHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_UPDATE_PROGRESS:
                        horiBar.setProgress(msg.arg1);
                        break;
                    // Unchecks and re-enables the translation button; the wait dialog itself is
                    // dismissed later in onSuccess when the background request returns.
                    case MSG_TRANSLATE_FAIL:
                        NToast.shortToast(mContext, R.string.translation_failure);
                        isTranslateFailed = true;
                        setBottomRightCheck(0, false);
                        resetBottomRightEnableByText(getString(R.string.btn_translation), true);
                        break;
                }

            }
        };
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case TRANSLATION_TEXT:
                Map<String, String> trMap = translate();
                if (!isTranslateFailed) {
                    translationMap = new SerializableMap();
                    translationMap.setMap(trMap);
                }
                break;
        }
        return 0;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (!isAdded()) {
            return;
        }
        switch (requestCode) {
            case TRANSLATION_TEXT:
                waitDialog.dismiss();
                mAdapter.setTranslationMap(translationMap);
                mAdapter.notifyDataSetChanged();
                if (isAdded()) {
                    resetBottomRightEnableByText(getString(R.string.btn_translation), true);
                }
                break;
        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int error, Object msg) {
        if (!isAdded()) {
            return;
        }
        switch (requestCode) {
            case TRANSLATION_TEXT:
                waitDialog.dismiss();
                setBottomRightCheck(0, false);
                resetBottomRightEnableByText(getString(R.string.btn_translation), true);
                break;
        }
        super.onFailure(requestCode, error, msg);
    }

    /**
     * Toggles translation. Unchecking only drops the map from the adapter; the cached
     * translationMap is kept, so checking again reuses it without a new request.
     */
    private void onTranslationClick() {
        if (getBottomIsCheck(0)) {
            // 取消
            mAdapter.setTranslationMap(null);
            mAdapter.notifyDataSetChanged();
            setBottomRightCheck(0, false);
            resetBottomRightEnableByText(getString(R.string.btn_translation), true);
        } else {
            // Returns before the button is checked, so an empty menu leaves the button state
            // unchanged.
            if (menuList == null || menuList.size() == 0) {
                return;
            }
            setBottomRightCheck(0, true);
            if (translationMap == null) {
                isTranslateFailed = false;
                horiBar.setProgress(0);
                waitDialog.show();
                request(TRANSLATION_TEXT);
                // The button stays disabled until onSuccess, onFailure or a failure message
                // re-enables it, which prevents a second request while one is running.
                resetBottomRightEnableByText(getString(R.string.btn_translation), false);
            } else {
                mAdapter.setTranslationMap(translationMap);
                mAdapter.notifyDataSetChanged();
                resetBottomRightEnableByText(getString(R.string.btn_translation), true);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        // Keys are swallowed for 500 ms after the view is built, so a back press arriving right
        // after opening the menu does not exit.
        new Thread() {

            @Override
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                allowExitFlag = true;
            }
        }.start();

    }

    /**
     * 添加序号
     */
    private void addHeadSN() {
        if (menuList != null) {
            for (int i = 0; i < menuList.size(); i++) {
                String headTitle = "[" + (i + 1) + "]" + menuList.get(i).getTitle();
                menuList.get(i).setTitle(headTitle);
                if (needShowGrapMenu) {
                    mapMenuTitle2Pos.put(headTitle, i);
                }
            }
        }
    }

    @Override
    public boolean needSpeechListener() {
        return Tools.isSupportSpeech(mContext);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle argument = getArguments();
        if (argument != null) {
            // The list comes from the "MenuList" argument and is shared with the adapter created
            // later.
            menuList = (ArrayList<BasicMenuBean>) argument.getSerializable("MenuList");
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            predeal(menuList);
            // Tile matching runs before numbering so it compares the titles without the "[n]"
            // prefix.
            if (Tools.isMM3(getActivity())) {
                checkMenuDataFindFunItem();
            }
            if (needSpeechListener()) {
                addHeadSN();
            }
            mFirstItem = argument.getInt("FirstItem");
            mFirstItemToDiag = argument.getInt("FirstItemForDiag");
            mType = argument.getString("MenuType");
            mStrTitle = argument.getString("MenuTitle");
            mHelpStr = argument.getString("MenuHelp");
        }
    }

    private final int MSG_UPDATE_PROGRESS = 121212;
    private final int TRANSLATION_TEXT = 10086;
    private final int MSG_TRANSLATE_FAIL = 131313;
    boolean isOBDMenu = false;
    int translateProgress = 0;

    /**
     * Sets isOBDMenu when any entry carries the given id, stopping at the first match; otherwise
     * it is cleared.
     */
    private void predeal(ArrayList<BasicMenuBean> list) {
        for (BasicMenuBean basicMenuBean : list) {
            if ("00000313".equals(basicMenuBean.getId())) {
                LogUtils.e("menu_id:" + basicMenuBean.getId());
                isOBDMenu = true;
                return;
            }
        }
        isOBDMenu = false;
    }

    /**
     * Back is consumed in every mode. In web remote mode it exits unless a data stream is being
     * recorded; in remote mode with status 1 it sends feedback type 5 only once per received
     * diagnose message; otherwise it sends feedback type 5 directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (allowExitFlag == false) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainActivity.isWebRemoteFlag()) {
                if (!getCallBack().getDiagnoseRunningInfo().isDatastreamRecord()) {
                    getCallBack().exitDiagnoseRunning(0);
                }
            } else if (MainActivity.isRemoteFlag()) {
                if (getCallBack().getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
                    if (DiagnoseUtils.getInstance().isReceiveMsgFromDiag()) {
                        DiagnoseUtils.getInstance().setReceiveMsgFromDiag(false);
                        getCallBack().SendFeedbackMessage(null, null, 5);
                    }
                } else {
                    if (!getCallBack().getDiagnoseRunningInfo().isDatastreamRecord()) {
                        getCallBack().exitDiagnoseRunning(0);
                    }
                }
            } else {
                getCallBack().SendFeedbackMessage(null, null, 5);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Bottom button 0 is translation and 1 is help, the positions rightBottomClickEvent switches
     * on. Help shows only for menu types "310" and "320". Translation shows only when status is
     * above 1, the preference is on and the language is none of those listed; only then is the
     * handler set up.
     */
    private void setHelpBtnState() {
        initBottomView(new String[]{}, R.string.btn_translation, R.string.btn_help);
        if (!mType.equals("310") && !mType.equals("320")) {
            resetBottomRightVisibility(1, false);
        }
        if (getCallBack().getDiagnoseRunningInfo().getDiagnoseStatue() > 1 && PreferencesManager.getInstance(getActivity()).get("is_provides_translation", false)) {
            String lang = LangManager.getLanguage();
            if (lang.equalsIgnoreCase("ZH") || lang.equalsIgnoreCase("TW")
                    || lang.equalsIgnoreCase("HK") || lang.equalsIgnoreCase("EN")
                    || lang.equalsIgnoreCase("CN")) {
                resetBottomRightVisibilityByText(getString(R.string.btn_translation), false);
            } else {
                resetBottomRightVisibilityByText(getString(R.string.btn_translation), true);
                initUIHandler();
            }
        } else {
            resetBottomRightVisibilityByText(getString(R.string.btn_translation), false);
        }
    }

    @Override
    public boolean hasHelpInfo() {
        return mType.equals("310") || mType.equals("320");
    }

    @Override
    public String getHelpInfo() {
        return mHelpStr;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    /**
     * Binds the fixed tiles and appends rows for unmatched entries. The shared listener reads the
     * text of child 1 of the clicked layout and ignores clicks whose text is not a key of
     * mapMenuTitle2Pos.
     */
    private void dosthForGrapMenu() {
        ll_read_dtc = (LinearLayout) mContentView.findViewById(R.id.ll_read_dtc);
        ll_clear_dtc = (LinearLayout) mContentView.findViewById(R.id.ll_clear_dtc);
        ll_read_ds = (LinearLayout) mContentView.findViewById(R.id.ll_read_ds);
        ll_actuation_test = (LinearLayout) mContentView.findViewById(R.id.ll_actuation_test);
        ll_special_function = (LinearLayout) mContentView.findViewById(R.id.ll_special_function);
        ll_read_freeze_frame = (LinearLayout) mContentView.findViewById(R.id.ll_read_freeze_frame);
        ll_version_information = (LinearLayout) mContentView.findViewById(R.id.ll_version_information);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strTitle = "";
                if (v instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout)v;
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    strTitle += textView.getText();
                }
                if (mapMenuTitle2Pos.containsKey(strTitle)) {
                    int position=mapMenuTitle2Pos.get(strTitle);
                    onMenuItemClick(position);
                }
            }
        };
        ll_read_dtc.setOnClickListener(onClickListener);
        ll_clear_dtc.setOnClickListener(onClickListener);
        ll_read_ds.setOnClickListener(onClickListener);
        ll_actuation_test.setOnClickListener(onClickListener);
        ll_special_function.setOnClickListener(onClickListener);
        ll_read_freeze_frame.setOnClickListener(onClickListener);
        ll_version_information.setOnClickListener(onClickListener);
        // An optional tile stays visible only when its title was found in the menu.
        if (!arrFunMatchMenu2.contains(arrFunMenu2.get(0))) {
            ll_special_function.setVisibility(View.GONE);
        }
        if (!arrFunMatchMenu2.contains(arrFunMenu2.get(1))) {
            ll_read_freeze_frame.setVisibility(View.GONE);
        }
        if (!arrFunMatchMenu2.contains(arrFunMenu2.get(2))) {
            ll_version_information.setVisibility(View.GONE);
        }
        int len = menuNotMatchList.size();
        // Builds rows of three, e.g. 7 unmatched entries give rows at i = 0, 3 and 6, and the last
        // row fills only its first slot. The second and third slots get a listener and text only
        // when an entry exists for them.
        for (int i = 0; i < len; i += 3) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_grap_menu, null);
            itemView.findViewById(R.id.ll_first).setOnClickListener(onClickListener);
            ((TextView) itemView.findViewById(R.id.tv_first)).setText(menuNotMatchList.get(i).getTitle());
            if(i+1<len) {
                itemView.findViewById(R.id.iv_second).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.ll_second).setOnClickListener(onClickListener);
                ((TextView) itemView.findViewById(R.id.tv_second)).setText(menuNotMatchList.get(i+1).getTitle());
                if(i+2<len) {
                    itemView.findViewById(R.id.iv_three).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.ll_three).setOnClickListener(onClickListener);
                    ((TextView) itemView.findViewById(R.id.tv_three)).setText(menuNotMatchList.get(i+2).getTitle());
                }
            }
            mGraphMenu.addView(itemView);
        }
    }

    /**
     * Looks up only the grid or the list, so the other field stays null; in tile mode no adapter
     * is created, so mAdapter stays null. setHelpBtnState runs last in every branch.
     */
    private void initView() {
        if (isOBDMenu) {
            mGridView = (GridView) getActivity().findViewById(R.id.gridview_menu);
            mGridView.setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.listview_menu).setVisibility(View.GONE);
        } else {
            mListView = (ListView) getActivity().findViewById(R.id.listview_menu);
            mListView.setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.gridview_menu).setVisibility(View.GONE);
        }

        if (needShowGrapMenu) {
            mGraphMenu = (LinearLayout) getActivity().findViewById(R.id.grap_menu);
            // only one of the two views has been looked up above
            if (mListView != null) {
                mListView.setVisibility(View.GONE);
            }
            if (mGridView != null) {
                mGridView.setVisibility(View.GONE);
            }
            mGraphMenu.setVisibility(View.VISIBLE);
            dosthForGrapMenu();
        } else if (menuList != null && menuList.size() > 0) {
            if (isOBDMenu) {
                mAdapter = new MenuListAdapter(menuList, getActivity(), true);
                mGridView.setAdapter(mAdapter);
                // In landscape the selection is halved, e.g. mFirstItem 7 selects position 3; in
                // portrait it is used as is.
                mGridView.setSelection(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? mFirstItem / 2 : mFirstItem);
            } else {
                mAdapter = new MenuListAdapter(menuList, getActivity(), false);
                mListView.setAdapter(mAdapter);
                mListView.setSelection(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? mFirstItem / 2 : mFirstItem);
            }
            mAdapter.setCallback(getCallBack());
            mAdapter.setmFirstItem(mFirstItem);
            mAdapter.setmFirstItemToDiag(mFirstItemToDiag);
            mAdapter.setmType(mType);
            // Without this the adapter has no listener, so taps do not reach onMenuItemClick.
            if (isOnClickable()) {
                mAdapter.setOnClickListener(this);
            }
        }

        setHelpBtnState();
    }

    /**
     * Gives focus to the visible view so key navigation works; in tile mode the looked-up view
     * still exists but is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        DataStreamDrawerManager.getInstance().initDrawerLayout(getActivity(), false);
        if (isOBDMenu) {
            mGridView.requestFocus();
        } else {
            mListView.requestFocus();
        }
    }

    @Override
    public void onMenuItemClick(int menuSelectIndex) {
        LogUtils.i("listview__onclick__real:" + menuSelectIndex);
        this.menuSelectIndex = menuSelectIndex;
        if (menuSelectIndex != Constants.MENU_SELECT_INDEX) {
            Constants.MENU_SELECT_INDEX = -2;
        }
        getCallBack().getDiagnoseRunningInfo().setMenuSelectIndex(this.menuSelectIndex);
        allowExitFlag = false;

        new Thread() {

            @Override
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                allowExitFlag = true;
            }
        }.start();
        if (mType.equals("330") || mType.equals("340")) {
            getCallBack().SendFeedbackMessage("78", "0" + ByteHexHelper.intToTwoHexString(menuSelectIndex) + ByteHexHelper.intToTwoHexString(mFirstItemToDiag), 3);
        } else {
            getCallBack().showRemoteDialog(1);
            if (getCallBack().getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                getCallBack().SendFeedbackMessage(FeedbackUtil.getMenuListType(), String.valueOf(menuSelectIndex), 17);
            } else {
                String sendString = ByteHexHelper.intToHexBytes(String.valueOf(menuSelectIndex)) + ByteHexHelper.intToHexBytes(String.valueOf(mFirstItemToDiag));
                getCallBack().SendFeedbackMessage(FeedbackUtil.getMenuListType(), sendString, 3);
            }
        }
    }

    @Override
    public String getMainTitle() {
        return PathUtils.getMenuShowTitleBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH) && !TextUtils.isEmpty(mStrTitle) ? mStrTitle : getString(R.string.tcar_menu_title);
    }

    @Override
    public void rightBottomClickEvent(int pos, View view) {
        super.rightBottomClickEvent(pos, view);
        switch (pos) {
            case 0:
                onTranslationClick();
                break;
            case 1:
                helpDialog = new MessageDialog(getActivity());
                helpDialog.show(getString(R.string.dialog_title_help), getHelpInfo());
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the worker thread from doInBackground and posts progress as a whole-number
     * percentage, e.g. with 3 entries 33, 66 and 100. Empty and repeated titles are skipped but
     * still counted toward progress. Keys are the untrimmed titles, while the text sent for
     * translation is trimmed. A failure callback sets isTranslateFailed, which ends the loop at
     * the next iteration.
     */
    private Map<String, String> translate() {
        NLog.i("MenuTranslate", "local lang： " + LangManager.getLanguage());
        final Map<String, String> map = new HashMap<>();
        translateProgress = 0;
        for (int i = 0; i < menuList.size(); i++) {
            if (isTranslateFailed) {
                break;
            }
            final String title = menuList.get(i).getTitle();
            if ("".equals(title) || map.containsKey(title)) {
                translateProgress = (i + 1) * 100 / menuList.size();
                Message msg = mUIHandler.obtainMessage(MSG_UPDATE_PROGRESS, translateProgress, 0);
                mUIHandler.sendMessage(msg);
                continue;
            }
            final int itemIndex = i;
            TranslationUtil.getInstance().translate(title.trim(), new TranslationUtil.TranslateCallback() {

                @Override
                public void onTranslatSuccess(String transText) {
                    map.put(title, transText);
                }

                @Override
                public void onTranslateComplete() {
                    translateProgress = (itemIndex + 1) * 100 / menuList.size();
                    Message msg = mUIHandler.obtainMessage(MSG_UPDATE_PROGRESS, translateProgress, 0);
                    mUIHandler.sendMessage(msg);
                }

                @Override
                public void onTranslateFail() {
                    // 失败
                    isTranslateFailed = true;
                    Message msg = mUIHandler.obtainMessage(MSG_TRANSLATE_FAIL);
                    mUIHandler.sendMessage(msg);

                }
            });
        }
        return map;
    }

}
