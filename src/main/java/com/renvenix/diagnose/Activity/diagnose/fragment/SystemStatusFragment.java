/*
 * Shows the systems from the "SystemStatus" argument, with a summary of how many systems there are
 * and how many have fault codes, and lists them through ReportSystemCodeAdapter. getPrintData
 * turns the same list into plain text. The bottom-right confirm button sends the fixed feedback
 * "82" with four bytes.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.ReportSystemCodeAdapter;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * The system status after a scan: each system with its fault codes, and how many systems have
 * codes. "OK" answers the engine ("82").
 */
public class SystemStatusFragment extends BaseDiagnoseFragment {
    /**
     * Replaced by the argument list when one is given; if none is, the summary reads 0 systems and
     * 0 with codes.
     */
    private ArrayList<BasicSystemStatusBean> systems = new ArrayList<BasicSystemStatusBean>();

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_status, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<BasicSystemStatusBean> argSystems = (ArrayList<BasicSystemStatusBean>) args.getSerializable("SystemStatus");
        if (argSystems != null) {
            systems = argSystems;
        }
        String title = args.getString("Title");
        // A missing or empty "Title" falls back to the main title.
        setTitle(title == null || title.isEmpty() ? getMainTitle() : title);
        // A system counts when its code list exists and is not empty; three systems with 2 codes,
        // 0 codes and a null list give withCodes = 1.
        int withCodes = 0;
        for (BasicSystemStatusBean system : systems) {
            if (system.getSystemFaultCodeBean() != null && !system.getSystemFaultCodeBean().isEmpty()) {
                withCodes++;
            }
        }
        ((TextView) mContentView.findViewById(R.id.tv_system_status_summary))
                .setText(getString(R.string.system_status_summary, systems.size(), withCodes));
        ListView list = (ListView) mContentView.findViewById(R.id.lv_system_status);
        // The "DataType" string goes to the adapter as given, possibly null, together with the
        // fixed 0.
        list.setAdapter(new ReportSystemCodeAdapter(getActivity(), systems, 0, args.getString("DataType")));
        // Labels the bottom-right menu with the confirm text.
        resetBottomRightMenu(R.string.btn_confirm);
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.fragment_title_systemstatus);
    }

    @Override
    public String getPrintData() {
        // Writes each system name on its own line, then each of its codes indented by two spaces
        // as title, a space, then context; a system with a null list gets only its name line.
        StringBuilder text = new StringBuilder();
        for (BasicSystemStatusBean system : systems) {
            text.append(system.getSystemName()).append('\n');
            if (system.getSystemFaultCodeBean() == null) {
                continue;
            }
            for (BasicFaultCodeBean code : system.getSystemFaultCodeBean()) {
                text.append("  ").append(code.getTitle()).append(' ').append(code.getContext()).append('\n');
            }
        }
        return text.toString();
    }

    @Override
    public void rightBottomClickEvent(int index, View view) {
        // The index and view are not read, so every bottom-right click sends the same four bytes,
        // and only while isOnClickable is true.
        if (isOnClickable()) {
            getCallBack().SendByteDataFeedbackMessage("82", new byte[]{0x00, 0x00, 0x01, 0x01});
        }
    }
}
