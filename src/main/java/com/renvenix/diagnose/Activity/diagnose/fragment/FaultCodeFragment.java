/*
 * Shows the codes from the "FaultCode" argument in a list with an empty view. The adapter is given
 * this fragment and the screen type, and calls onFaultCodeItemClicked for the buttons inside a
 * row. Tapping a row marks it active and remembers its position for the help button. The clear
 * button and freeze frames send feedback through the host callback, and getPrintData turns the
 * same list into printable text.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.FaultCodeShowListAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseDataBusinessUtil;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * The fault codes the engine read in a system. A code's freeze frame (type "510" screens) and the
 * clearing of the codes are asked of the engine; a code's help is shown from what the engine sent.
 */
public class FaultCodeFragment extends BaseDiagnoseFragment {
    /** fault code screens whose codes have freeze frames */
    public static final String TYPE_WITH_FREEZE = "510";
    private static final int BTN_HELP = 0;
    private static final int BTN_CLEAR = 1;
    private ArrayList<BasicFaultCodeBean> faultCodes = new ArrayList<BasicFaultCodeBean>();
    private String faultCodeType = "";
    private FaultCodeShowListAdapter adapter;
    /**
     * Stays -1 until a row is tapped; the help button then uses the first code.
     */
    private int selected = -1;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fault_code, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            faultCodes = (ArrayList<BasicFaultCodeBean>) args.getSerializable("FaultCode");
            // The empty string default keeps isShowFreeze false when no type is given.
            faultCodeType = args.getString("FaultCode_Type", "");
        }
        setTitle(getMainTitle());
        ListView list = (ListView) mContentView.findViewById(R.id.lv_fault_code);
        TextView empty = (TextView) mContentView.findViewById(R.id.tv_fault_code_empty);
        list.setEmptyView(empty);
        adapter = new FaultCodeShowListAdapter(faultCodes, getActivity());
        adapter.setFaultCodeFragment(this);
        adapter.setFaultCodeType(faultCodeType);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                adapter.setItemIsActive(position);
            }
        });
        resetBottomRightMenu(R.string.btn_help, R.string.btn_clear_fault_code);
        // Clearing is offered only when there are codes and the screen accepts input; an empty
        // list leaves it disabled.
        resetBottomRightEnable(BTN_CLEAR, !faultCodes.isEmpty() && isOnClickable());
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.fragment_title_faultcode);
    }

    public boolean isShowFreeze() {
        // Only screens of type "510" have freeze frames; any other type, including the empty
        // default, gives false.
        return TYPE_WITH_FREEZE.equals(faultCodeType);
    }

    /** the freeze-frame button of a code: the engine answers with the frame's data streams */
    public void onFaultCodeItemClicked(View view, int position) {
        if (view.getId() == R.id.btn_freeze && isOnClickable()) {
            // The row's position goes to the engine as text made by
            // ByteHexHelper.intToTwoHexString, and is sent only from the freeze button and only
            // while input is accepted.
            getCallBack().SendFeedbackMessage("79", ByteHexHelper.intToTwoHexString(position), DiagnoseDataBusinessUtil.MSG_FEEDBACK);
        }
    }

    @Override
    public String getPrintData() {
        StringBuilder text = new StringBuilder();
        for (BasicFaultCodeBean code : faultCodes) {
            // One line per code: title, context and status separated by spaces.
            text.append(code.getTitle()).append(' ').append(code.getContext()).append(' ').append(code.getStatus()).append('\n');
        }
        return text.toString();
    }

    @Override
    public void rightBottomClickEvent(int index, View view) {
        if (index == BTN_HELP) {
            // With no row tapped, the help for the first code is shown; with an empty list the
            // bounds check shows nothing.
            int position = selected >= 0 ? selected : 0;
            if (position < faultCodes.size()) {
                BasicFaultCodeBean code = faultCodes.get(position);
                // A null or empty help text is replaced by the fault_code_no_help string.
                String help = code.getHelp() == null || code.getHelp().isEmpty()
                        ? getString(R.string.fault_code_no_help) : code.getHelp();
                new MessageDialog(getActivity(), code.getTitle(), help, true).show();
            }
        } else if (index == BTN_CLEAR && isOnClickable()) {
            getCallBack().SendFeedbackMessage("80", "01", DiagnoseDataBusinessUtil.MSG_FEEDBACK);
        }
    }
}
