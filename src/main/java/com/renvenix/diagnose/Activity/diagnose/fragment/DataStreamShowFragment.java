/*
 * Values sent by the engine go through updateDataStream into an X431DataStreamManager, and the
 * last list is kept for saving as a sample. Two tab fragments share one argument bundle carrying
 * the stream count and mask, each on its own TabListener. The Runnable of each TabListener records
 * which tab is in front in graphMode. The fragment given to setFragment becomes the peer that
 * receives key presses, the combine and max-min buttons, and the sample on/off notices. The text
 * list reports its mode changes back through onSetDataToFragment, which shows or hides the max-min
 * button. onDestroyView releases the manager and removes both tabs.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.diagnose.Activity.diagnose.datastream.BottomActionBar;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamManager;
import com.renvenix.diagnose.Activity.diagnose.datastream.ICallKeyDownFragment;
import com.renvenix.diagnose.Activity.diagnose.datastream.X431DataStreamManager;
import com.renvenix.diagnose.Activity.diagnose.listenter.TabListener;
import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.diagnose.widget.dialog.SelectSampleDSFileDialog;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The data-stream screen: it keeps the values the engine sends (DataStreamManager) and shows them
 * in two tabs, the text list with its large and combined graphs (TextListFragment) and the graph
 * grid (GraphGridFragment). Its buttons load a sample data stream to compare with, save the values
 * shown as a new sample, set the reference lines of a graph, and combine the streams chosen into one
 * graph.
 */
public class DataStreamShowFragment extends BaseDiagnoseFragment implements ICallKeyDownFragment {
    /** mode changes the text list reports to its host (onSetDataToFragment) */
    public static final int TextList2SingleLargeGraph = 0x1001;
    public static final int SingleLargeGraph2TextList = 0x1002;
    public static final int SetSelectionItem = 0x1003;
    public static final int IntoChoiceMode = 0x1004;
    public static final int ChoiceMode2TextList = 0x1005;
    public static final int ChoiceMode2CustomCombineGraph = 0x1006;
    public static final int CustomCombineGraph2TextList = 0x1007;
    public static final int TextList2CustomCombineGraph = 0x1008;
    public static final int TextList2CustomCombineGraphNoUnitAndMoreThanOne = 0x1009;
    /**
     * Sent by this screen to the peer, not received: the KeyEvent's key code carries 1 when a
     * sample comparison is switched on and 0 when it is switched off.
     */
    public static final int ChoiceSampleDS2TextList = 0x100A;

    /**
     * These indices follow the order of the four labels given to resetBottomRightMenu in
     * onActivityCreated.
     */
    private static final int BTN_SAMPLE = 0;
    private static final int BTN_SAVE_SAMPLE = 1;
    private static final int BTN_MAX_MIN = 2;
    private static final int BTN_COMBINE = 3;

    private X431DataStreamManager manager;
    /**
     * Null until setFragment is called; every use checks it for null or by instanceof first, so
     * buttons pressed before a tab registers do nothing.
     */
    private ICallKeyDownFragment peer;
    private BottomActionBar actionBar;
    private BottomActionBar.Tab textTab;
    private BottomActionBar.Tab graphTab;
    private TabListener<TextListFragment> textListener;
    private TabListener<GraphGridFragment> graphListener;
    private String title;
    /**
     * Starts empty, so saving a sample before any data arrives opens the editor with an empty
     * list.
     */
    private ArrayList<BasicDataStreamBean> latest = new ArrayList<BasicDataStreamBean>();
    /**
     * While true, a sample is being compared and arChoiceSampleDS holds its values; chooseSample
     * sets both and clears both.
     */
    private boolean bSetSample;
    private ArrayList<BasicSampleDataStreamBean> arChoiceSampleDS;
    /**
     * Kept up to date by the Runnables of the two TabListeners; setMaxMin uses it to decide
     * whether the grid or the text list handles the button.
     */
    private boolean graphMode;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datastream_show, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<BasicDataStreamBean> first = (ArrayList<BasicDataStreamBean>) args.getSerializable("DataStreamShow");
        title = args.getString("DataStreamShow_Title");
        if (title != null) {
            setTitle(title);
        }
        // The manager starts with no samples; the first list from the arguments goes in through
        // updateDataStream at the end, once the tabs exist.
        manager = new X431DataStreamManager(new ArrayList<ArrayList<BasicDataStreamBean>>(), 0);
        // A copy, so the keys added for the tabs do not change this fragment's own arguments.
        Bundle tabArgs = new Bundle(args);
        tabArgs.putInt(BaseDataStreamShowingFragment.KEY_STREAM_COUNT, first == null ? 0 : first.size());
        // A mask given by the caller is kept; otherwise every stream is marked, so 4 streams give
        // "1111".
        if (!tabArgs.containsKey(BaseDataStreamShowingFragment.KEY_MASK)) {
            // one mark for each stream shown
            char[] mask = new char[first == null ? 0 : first.size()];
            java.util.Arrays.fill(mask, '1');
            tabArgs.putString(BaseDataStreamShowingFragment.KEY_MASK, new String(mask));
        }
        actionBar = new BottomActionBar(getActivity());
        textTab = tab(R.id.tab_datastream_text);
        graphTab = tab(R.id.tab_datastream_graph);
        textListener = new TabListener<TextListFragment>(getActivity(), TextListFragment.class,
                tabArgs, new Runnable() {
            @Override
            public void run() {
                graphMode = false;
            }
        }, null);
        textListener.setCallKeyDownFragment(this);
        graphListener = new TabListener<GraphGridFragment>(getActivity(), GraphGridFragment.class, tabArgs,
                new Runnable() {
                    @Override
                    public void run() {
                        graphMode = true;
                    }
                }, null);
        graphListener.setCallKeyDownFragment(this);
        textTab.setTabListener(textListener);
        graphTab.setTabListener(graphListener);
        actionBar.addTab(textTab);
        actionBar.addTab(graphTab);
        // Simulating a click on the text tab puts the text list in front on open, leaving
        // graphMode false.
        actionBar.onClick(mContentView.findViewById(R.id.tab_datastream_text));
        resetBottomRightMenu(R.string.btn_sample_datastream, R.string.btn_save_sample_datastream, R.string.btn_max_min,
                R.string.btn_combine_graph);
        if (first != null) {
            updateDataStream(first);
        }
    }

    private BottomActionBar.Tab tab(int viewId) {
        return new BottomActionBar.Tab(mContentView.findViewById(viewId)) {
            @Override
            public boolean isEnable() {
                return true;
            }
        };
    }

    /** a new sample of the values shown, sent by the engine while the screen is open */
    public void updateDataStream(ArrayList<BasicDataStreamBean> dataStreams) {
        // latest is replaced even after onDestroyView has dropped the manager, so a save still
        // uses the newest values.
        latest = dataStreams;
        if (manager != null) {
            manager.addDataStream(dataStreams);
        }
    }

    public boolean getBSetSample() {
        return bSetSample;
    }

    public ArrayList<BasicSampleDataStreamBean> getArChoiceSampleDS() {
        return arChoiceSampleDS;
    }

    @Override
    public void rightBottomClickEvent(int index, View view) {
        switch (index) {
            case BTN_SAMPLE:
                chooseSample();
                break;
            case BTN_SAVE_SAMPLE:
                saveSample();
                break;
            case BTN_MAX_MIN:
                setMaxMin();
                break;
            case BTN_COMBINE:
                // Combining only works from the text list; with the graph grid as peer the button
                // does nothing.
                if (peer instanceof TextListFragment) {
                    ((TextListFragment) peer).onCustomBtnClick();
                }
                break;
            default:
                break;
        }
    }

    /** lists the samples saved for this vehicle; the one chosen is compared with the values */
    private void chooseSample() {
        // A press while a sample is set switches the comparison off and tells the peer 0, instead
        // of opening the list again.
        if (bSetSample) {
            bSetSample = false;
            arChoiceSampleDS = null;
            tellTextList(0);
            return;
        }
        // Only samples saved for the running software package and the current model, year and
        // system are listed.
        final Vector<SampleDSUtils.SampleDSFileInfo> files = SampleDSUtils.getSampleDSFileList(
                getCallBack().getDiagnoseRunningInfo().getSoftPackageid(), DiagnoseInfo.getInstance().getModel(),
                DiagnoseInfo.getInstance().getYear(), DiagnoseInfo.getInstance().getSysId());
        SelectSampleDSFileDialog dialog = new SelectSampleDSFileDialog(getActivity(), files);
        dialog.setSelectItemCallBack(new SelectSampleDSFileDialog.SelectItemCallBack() {
            @Override
            public void onSelectItem(int position) {
                // The position indexes the same Vector that was handed to the dialog.
                arChoiceSampleDS = files.get(position).getArSampleDataStream();
                bSetSample = true;
                tellTextList(1);
            }
        });
        dialog.show();
    }

    private void tellTextList(int on) {
        if (peer != null) {
            // The KeyEvent only carries the flag in its key code; the action is fixed at
            // ACTION_DOWN.
            peer.onSetDataToFragment(ChoiceSampleDS2TextList, new KeyEvent(KeyEvent.ACTION_DOWN, on));
        }
    }

    /** opens the sample editor with the values shown now */
    private void saveSample() {
        SampleDSUtils.SampleDSFileInfo info = new SampleDSUtils.SampleDSFileInfo();
        ArrayList<BasicSampleDataStreamBean> samples = new ArrayList<BasicSampleDataStreamBean>();
        // Each value shown becomes a sample whose least and maximal values are both the current
        // value, so a reading of 850 gives the range 850 to 850.
        for (BasicDataStreamBean bean : latest) {
            BasicSampleDataStreamBean sample = new BasicSampleDataStreamBean();
            sample.setId(bean.getId());
            sample.setTitle(bean.getTitle());
            sample.setUnit(bean.getUnit());
            Double value = bean.getDbValue();
            sample.setLeast_value(value);
            sample.setMaximal_value(value);
            samples.add(sample);
        }
        info.setArSampleDataStream(samples);
        info.setSoftPackageid(getCallBack().getDiagnoseRunningInfo().getSoftPackageid());
        info.setVehicleSoftname(getCallBack().getDiagnoseRunningInfo().getCarSoftName());
        info.setModel(DiagnoseInfo.getInstance().getModel());
        info.setYear(DiagnoseInfo.getInstance().getYear());
        info.setVIN(DiagnoseInfo.getInstance().getVin());
        info.setmSysNameID(DiagnoseInfo.getInstance().getSysId());
        info.setSysName(title);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SampleDSFileInfo", info);
        // The suffix is the current time in milliseconds, so each save proposes a new name.
        bundle.putString("FileNameNoSuffix", "DS" + System.currentTimeMillis());
        ModifySampleDSFragment fragment = new ModifySampleDSFragment();
        fragment.setArguments(bundle);
        getCallBack().addFragmentStack(fragment, ModifySampleDSFragment.class.getName(), true);
    }

    private void setMaxMin() {
        // In graph mode the grid is looked up in R.id.datastream_container rather than through
        // peer; in text mode the peer handles it only if it is the text list.
        if (graphMode) {
            Object graph = getActivity().getSupportFragmentManager().findFragmentById(R.id.datastream_container);
            if (graph instanceof GraphGridFragment) {
                ((GraphGridFragment) graph).showSetMaxMinDialog();
            }
        } else if (peer instanceof TextListFragment) {
            ((TextListFragment) peer).callBackonSetMaxMinClick();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The peer sees the key first. If it does not consume it, BaseDiagnoseFragment's handling
        // applies, including the Back feedback.
        if (peer instanceof BaseDataStreamShowingFragment && ((BaseDataStreamShowingFragment) peer).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setFragment(ICallKeyDownFragment fragment) {
        peer = fragment;
    }

    @Override
    public ICallKeyDownFragment getFragment() {
        return peer;
    }

    /** the text list's mode changes: the buttons of this screen follow them */
    @Override
    public boolean onSetDataToFragment(int setDataType, KeyEvent keyEvent) {
        // The max-min button is shown while the text list displays a large or combined graph and
        // hidden when it returns to the list or enters choice mode. Any other type,
        // ChoiceSampleDS2TextList included, returns false.
        switch (setDataType) {
            case TextList2SingleLargeGraph:
            case TextList2CustomCombineGraph:
            case TextList2CustomCombineGraphNoUnitAndMoreThanOne:
            case ChoiceMode2CustomCombineGraph:
                resetBottomRightVisibility(BTN_MAX_MIN, true);
                return true;
            case SingleLargeGraph2TextList:
            case CustomCombineGraph2TextList:
            case ChoiceMode2TextList:
            case IntoChoiceMode:
                resetBottomRightVisibility(BTN_MAX_MIN, false);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyView() {
        // The manager is released and set to null, so a late updateDataStream only updates latest.
        if (manager != null) {
            manager.release();
            manager = null;
        }
        // the tabs live in the activity's fragment manager, in this screen's container
        if (getActivity() != null && !getActivity().isFinishing()) {
            textListener.remove(getActivity().getSupportFragmentManager().beginTransaction());
            graphListener.remove(getActivity().getSupportFragmentManager().beginTransaction());
        }
        super.onDestroyView();
    }
}
