/*
 * Reads a GB2312-encoded text file under the launch path's df_data folder and shows its non-empty
 * lines as a two-column table. onActivityCreated calls initView, which gets the lines from
 * ReadTxtFile and fills the TableLayout that the host activity holds under the id main_area, so
 * that view must already exist when the activity is created. Pressing back leaves the diagnosis
 * instead of doing the default back handling.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.x431.diag.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FlowChartDataShowFragment extends BaseDiagnoseFragment {
    private static final String fileName = "InfData.txt";
    private static final String file_path="df_data/";
    /**
     * Built once when the class loads, so it uses whatever PathUtils.getLaunchPath() returned at
     * that moment.
     */
    public static final String path = PathUtils.getLaunchPath() + file_path + fileName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_flow_chart_data_show, container, false);
        return view;
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.report_car_sys_information);
    }

    private void initView() {
        // The keys run from 0 to size-1 with no gaps, which is what lets the loop below look lines
        // up by index. A missing file gives an empty map, so no rows are shown.
        Map<Integer, String> listlist = ReadTxtFile(path);
        int size = listlist.size();
        TextView textView;
        TableLayout tl = (TableLayout) getActivity().findViewById(R.id.main_area);
        // Clears rows left from an earlier call so they are not added twice.
        tl.removeAllViews();
        tl.setStretchAllColumns(true);
        TableRow tr;
        for (int i = 0; i < size; i++) {
            tr = new TableRow(mContext);
            // Only the first two colon-separated parts are used: "Speed:10:20" shows "Speed:" and
            // "10", and a line with no colon gets an empty value cell.
            String[] a = listlist.get(i).split(":");
            for (int j = 0; j < 2; j++) {
                textView = new TextView(mContext);
                textView.setTextSize(26);
                if (j == 0) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black));
                    textView.setText(a[0] + ":");
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    textView.setText(a.length > 1 ? a[1] : "");

                }
                textView.setBackgroundResource(R.drawable.table_flow_chart_bg);
                tr.addView(textView);
            }
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            tl.addView(tr, params);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here, so the base class never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDiag();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public Map<Integer, String> ReadTxtFile(String strFilePath) {
        Map<Integer, String> hashMap = new HashMap<>();
        try {
            File f = new File(strFilePath);
            int iNum = 0;
            if (f.isFile() && f.exists()) {
                InputStreamReader ir = new InputStreamReader(new FileInputStream(f), "GB2312");
                BufferedReader bReader = new BufferedReader(ir);
                try {
                String line = "";
                while ((line = bReader.readLine()) != null) {
                    // Blank lines are skipped and do not use up a key, which keeps the numbering
                    // gap-free.
                    if (!"".equals(line)) {
                        // Only the part before the first '+' is shown
                        String txt1 = line.split("\\+")[0];
                        // For example, "VIN:ABC+extra" is stored as "VIN:ABC".
                        hashMap.put(iNum, txt1);
                        iNum++;
                    }

                }
                } finally {
                    ir.close();
                    bReader.close();
                }

                return hashMap;
            } else {
                // Returns the empty map after the toast.
                Toast.makeText(getActivity(), "can not find file", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            // On a read error, the lines read before the failure are still returned.
            e.printStackTrace();
        }
        return hashMap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean needShowLeftBottom() {
        return true;
    }
}
