/*
 * Uploads one slice of a diagnosed system's information as a background job. The constructor
 * captures the serial number, start time, a payload type and the system's info bean. onRun
 * converts that bean into the matching Post* bean, serializes it with Gson and sends it through
 * UserAction.uploadVinList, passing the type as the upload kind. Types 2 to 6 build, in turn,
 * system info, version info, trouble-code reads, data-stream submenus and the data-stream values
 * of each submenu; any other type sends nothing and the job finishes. A refused response throws,
 * and shouldReRunOnThrowable always answers RETRY, so the queue runs onRun again from the start.
 */
package com.renvenix.diagnose.module.diagnose.model;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.action.UserAction;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnosemodule.bean.VinListData.BasicReadDSInfoBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicReadDTCInfoBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSystemInfo;
import com.renvenix.diagnosemodule.bean.VinListData.BasicVerInfo;
import com.renvenix.diagnosemodule.bean.VinListData.BasicVinListCmdBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicVinListDSBean;
import com.renvenix.diagnosemodule.bean.VinListData.PostCmdBean;
import com.renvenix.diagnosemodule.bean.VinListData.PostDataFlowSubInfo;
import com.renvenix.diagnosemodule.bean.VinListData.PostFlowInfo;
import com.renvenix.diagnosemodule.bean.VinListData.PostReadFalutCodeInfo;
import com.renvenix.diagnosemodule.bean.VinListData.PostSystemInfo;
import com.renvenix.diagnosemodule.bean.VinListData.PostVerInfo;
import com.renvenix.framework.network.http.HttpException;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 软件系统信息
 */
public class SoftSystemJob extends Job{

    /**
     * Serial number and session start time go unchanged into every uploadVinList call; because the
     * job is persisted, these fields are stored with it and restored when it runs later.
     */
    String sn, startTime;
    BasicSystemInfo basicSystemInfo;
    /**
     * Selects the switch branch in onRun and is also the kind number sent to the server; a value
     * outside 2 to 6 matches no case, so the run ends without an upload.
     */
    int type;
    public SoftSystemJob(String sn, String startTime, int type, BasicSystemInfo basicSystemInfo) {
        // Priority 100, persisted so a pending job outlives the process, held until a network is
        // available, and grouped under "sys" so the queue runs jobs of this group one at a time.
        super(new Params(100).persist().requireNetwork().groupBy("sys"));
        this.sn = sn;
        this.startTime = startTime;
        this.basicSystemInfo = basicSystemInfo;
        this.type = type;
    }

    @Override
    public void onAdded() {
       // Called when the job is stored in the queue, before any onRun; it only logs the type.
       Log.v("xlc","系统信息开始上传"+type);
    }

    @Override
    public void onRun() throws Throwable {
        // A new UserAction and Gson are made on each run and nothing from an earlier run is kept,
        // so a retry rebuilds the whole payload from basicSystemInfo.
        UserAction action = new UserAction(GDApplication.getContext());
        Gson gson = new Gson();
        // Each case builds its own payload and makes its own upload calls; there is no default
        // branch.
        switch (type) {
            case 2:
                PostSystemInfo postSystemInfo = new PostSystemInfo();
                // Maps the system's communication and identity fields one to one; the four GGP
                // type values are turned into strings by concatenation with an empty string, so a
                // value of 3 is sent as "3".
                postSystemInfo.setBaud_rate(basicSystemInfo.getBiteType());
                postSystemInfo.setCommunicae_pin(basicSystemInfo.getCommunicatePin());
                postSystemInfo.setFlow_ggp_type(basicSystemInfo.getReadDSGGPType() + "");
                postSystemInfo.setGgp_type(basicSystemInfo.getGGPType() + "");
                postSystemInfo.setVersion_ggp_type(basicSystemInfo.getVerInfoGGPType() + "");
                postSystemInfo.setDtc_ggp_type(basicSystemInfo.getReadDTCGGPType() + "");
                postSystemInfo.setObd_type(basicSystemInfo.getConnecterType());
                postSystemInfo.setProtocol_type(basicSystemInfo.getProtocolType());
                postSystemInfo.setSystem_text_id(basicSystemInfo.getSystemID());
                postSystemInfo.setSystem_type(basicSystemInfo.getSysType());
                postSystemInfo.setSystem_name(basicSystemInfo.getSystemName());
                postSystemInfo.setSystem_uid(basicSystemInfo.getSystemUUID());
                postSystemInfo.setClean_dtc_calc_id(basicSystemInfo.getClearDTCArithID());

                // Four command lists: entering the system, leaving it, entering version reading,
                // and clearing trouble codes. Each list stays empty when its source is empty and
                // is still attached to the post bean.
                List<PostCmdBean> listEntersystem = new ArrayList();
                List<PostCmdBean> listExitsystem = new ArrayList();
                List<PostCmdBean> listEnterversion = new ArrayList();
                List<PostCmdBean> listClear = new ArrayList();
                // Enter, exit and version-entry commands each copy algorithm ID, attribute, data
                // and type; the three loops differ only in their source and target lists.
                for (int i = 0; i < basicSystemInfo.getArCMDEnterSys().size(); i++) {
                    BasicVinListCmdBean bean = (BasicVinListCmdBean) basicSystemInfo.getArCMDEnterSys().get(i);
                    PostCmdBean postCmdBean = new PostCmdBean();
                    postCmdBean.setCalc_id(bean.getArithID());
                    postCmdBean.setProperty(bean.getCmdAtt());
                    postCmdBean.setData(bean.getCmdData());
                    postCmdBean.setType(bean.getCmdType());
                    listEntersystem.add(postCmdBean);
                }

                for (int i = 0; i < basicSystemInfo.getArCMDExitSys().size(); i++) {
                    BasicVinListCmdBean bean = (BasicVinListCmdBean) basicSystemInfo.getArCMDExitSys().get(i);
                    PostCmdBean postCmdBean = new PostCmdBean();
                    postCmdBean.setCalc_id(bean.getArithID());
                    postCmdBean.setProperty(bean.getCmdAtt());
                    postCmdBean.setData(bean.getCmdData());
                    postCmdBean.setType(bean.getCmdType());
                    listExitsystem.add(postCmdBean);
                }

                for (int i = 0; i < basicSystemInfo.getArIniVerInfo().size(); i++) {
                    BasicVinListCmdBean bean = (BasicVinListCmdBean) basicSystemInfo.getArIniVerInfo().get(i);
                    PostCmdBean postCmdBean = new PostCmdBean();
                    postCmdBean.setCalc_id(bean.getArithID());
                    postCmdBean.setProperty(bean.getCmdAtt());
                    postCmdBean.setData(bean.getCmdData());
                    postCmdBean.setType(bean.getCmdType());
                    listEnterversion.add(postCmdBean);
                }

                // Clear-trouble-code commands arrive as plain strings, so only the data field of
                // each PostCmdBean is set and the other fields are left unset.
                for (int i = 0; i < basicSystemInfo.getArCMDClearDTC().size(); i++) {
                    String cmdClear = (String) basicSystemInfo.getArCMDClearDTC().get(i);
                    PostCmdBean postCmdBean = new PostCmdBean();
                    postCmdBean.setData(cmdClear);
                    listClear.add(postCmdBean);
                }

                // The lists are attached only after they are filled; the JSON below is taken from
                // the finished bean.
                postSystemInfo.setSys_enter_cmd(listEntersystem);
                postSystemInfo.setSys_out_cmd(listExitsystem);
                postSystemInfo.setVer_enter_cmd(listEnterversion);
                postSystemInfo.setClean_dtc_cmd(listClear);
                // Serialized at this point, so the logged text and the uploaded text are the same
                // string.
                String systeminfo = gson.toJson(postSystemInfo);
                // The code and payload are logged; a code other than success throws, so the job
                // is run again.
                BaseResponse systeminfoInfo = action.uploadVinList(sn, startTime, 2, systeminfo );
                Log.v("xlc","诊断系统信息--"+systeminfoInfo.getCode()+systeminfo);
                if (!systeminfoInfo.isSuccess()) {
                    throw new HttpException("system info upload refused: " + systeminfoInfo.getCode());
                }

                break;
            case 3:
                // Version info carries the system UUID and one entry per BasicVerInfo with
                // algorithm info, ID, name, type and current value, plus its command strings
                // wrapped as data-only PostCmdBeans.
                PostVerInfo postVerInfo = new PostVerInfo();
                postVerInfo.setSystem_uid(basicSystemInfo.getSystemUUID());
                List<PostVerInfo.VersionInfoListBean> versionInfoList = new ArrayList<>();
                List list = basicSystemInfo.getArrVersonInfo();
                for (int i = 0; i < list.size(); i++) {
                    BasicVerInfo basicVerInfo = (BasicVerInfo) list.get(i);
                    PostVerInfo.VersionInfoListBean versionInfoListBean = new PostVerInfo.VersionInfoListBean();
                    versionInfoListBean.setCalc(basicVerInfo.getArithInfo());
                    versionInfoListBean.setId(basicVerInfo.getId());
                    versionInfoListBean.setName(basicVerInfo.getName());
                    versionInfoListBean.setType(basicVerInfo.getVerInfotype());
                    versionInfoListBean.setValue(basicVerInfo.getCurrentValue());
                    List<PostCmdBean> cmdList = new ArrayList<>();
                    for (int j = 0; j < basicVerInfo.getArrCmd().size(); j++) {
                        String bean = (String) basicVerInfo.getArrCmd().get(j);
                        PostCmdBean cmdBean = new PostCmdBean();
                        cmdBean.setData(bean);
                        cmdList.add(cmdBean);
                    }
                    versionInfoListBean.setCmd(cmdList);
                    versionInfoList.add(versionInfoListBean);
                }
                postVerInfo.setVersion_info_list(versionInfoList);
                String versionInfo = gson.toJson(postVerInfo);
                // Sent as kind 3; on refusal the exception makes the next run rebuild and resend
                // the version payload.
                BaseResponse versionInfos = action.uploadVinList(sn, startTime, 3, versionInfo);
                Log.v("xlc","版本信息---"+versionInfos.getCode()+versionInfo);
                if (!versionInfos.isSuccess()) {
                    throw new HttpException("version info upload refused: " + versionInfos.getCode());
                }


                break;
            case 4:
                // Trouble-code read info gives one entry per read menu with algorithm ID, menu ID
                // and name, and read type, plus its command strings as data-only commands.
                PostReadFalutCodeInfo postInfo = new PostReadFalutCodeInfo();
                postInfo.setSystem_uid(basicSystemInfo.getSystemUUID());

                List<PostReadFalutCodeInfo.ReadDtcInfoListBean> readDtcInfoList = new ArrayList<>();
                List readDTCInfo = basicSystemInfo.getArrReadDTCInfo();
                for (int i = 0; i < readDTCInfo.size(); i++) {
                    BasicReadDTCInfoBean basicReadDTCInfoBean = (BasicReadDTCInfoBean) readDTCInfo.get(i);
                    PostReadFalutCodeInfo.ReadDtcInfoListBean readDtcInfoListBean = new PostReadFalutCodeInfo.ReadDtcInfoListBean();
                    readDtcInfoListBean.setCalc_id(basicReadDTCInfoBean.getArithID());
                    readDtcInfoListBean.setMenu_id(basicReadDTCInfoBean.getMenuID());
                    readDtcInfoListBean.setMenu_name(basicReadDTCInfoBean.getMenuName());
                    readDtcInfoListBean.setRead_dtc_type(basicReadDTCInfoBean.getDataType());
                    List<PostCmdBean> cmdList = new ArrayList<>();
                    for (int j = 0; j < basicReadDTCInfoBean.getArrCmd().size(); j++) {
                        String bean = (String) basicReadDTCInfoBean.getArrCmd().get(j);
                        PostCmdBean cmdBean = new PostCmdBean();
                        cmdBean.setData(bean);
                        cmdList.add(cmdBean);
                    }
                    readDtcInfoListBean.setRead_dtc_cmd(cmdList);
                    readDtcInfoList.add(readDtcInfoListBean);
                }
                postInfo.setRead_dtc_info_list(readDtcInfoList);
                String read_dtc_info = gson.toJson(postInfo);
                // Sent as kind 4, with the same refusal handling as the other kinds.
                BaseResponse read_dtc_infos = action.uploadVinList(sn, startTime, 4, read_dtc_info);
                Log.v("xlc","故障码数据---"+read_dtc_infos.getCode()+read_dtc_info);
                if (!read_dtc_infos.isSuccess()) {
                    throw new HttpException("trouble code upload refused: " + read_dtc_infos.getCode());
                }

                break;
            case 5:
                // Data-stream submenus give one entry per BasicReadDSInfoBean with menu ID and
                // name and its entry commands copied in full; flow_num is the count of its data
                // items as a string, so a submenu with 12 items sends "12". The items themselves
                // are sent by type 6.
                PostDataFlowSubInfo postCMDParent = new PostDataFlowSubInfo();
                postCMDParent.setSystem_uid(basicSystemInfo.getSystemUUID());
                List arrReadDSInfo = basicSystemInfo.getArrReadDSInfo();
                List<PostDataFlowSubInfo.FlowSubMenuListBean> subMenuListBeans = new ArrayList<>();
                for (int i = 0; i < arrReadDSInfo.size(); i++) {
                    BasicReadDSInfoBean basicReadDSInfoBean = (BasicReadDSInfoBean) arrReadDSInfo.get(i);
                    PostDataFlowSubInfo.FlowSubMenuListBean flowSubMenuListBean = new PostDataFlowSubInfo.FlowSubMenuListBean();
                    flowSubMenuListBean.setFlow_num(basicReadDSInfoBean.getArrDsData().size()+"");
                    flowSubMenuListBean.setSub_menu_id(basicReadDSInfoBean.getMenuId());
                    flowSubMenuListBean.setSub_menu_name(basicReadDSInfoBean.getMenuName());
                    List<PostCmdBean> cdmListBean = new ArrayList<>();
                    for (int j = 0; j < basicReadDSInfoBean.getArrIniCmd().size(); j++) {
                        BasicVinListCmdBean basicVinListCmdBean = (BasicVinListCmdBean) basicReadDSInfoBean.getArrIniCmd().get(j);
                        PostCmdBean cmdBean = new PostCmdBean();
                        cmdBean.setCalc_id(basicVinListCmdBean.getArithID());
                        cmdBean.setProperty(basicVinListCmdBean.getCmdAtt());
                        cmdBean.setData(basicVinListCmdBean.getCmdData());
                        cmdBean.setType(basicVinListCmdBean.getCmdType());
                        cdmListBean.add(cmdBean);
                    }
                    flowSubMenuListBean.setFlow_enter_cmd(cdmListBean);
                    subMenuListBeans.add(flowSubMenuListBean);
                }
                postCMDParent.setFlow_sub_menu_list(subMenuListBeans);
                String submenu = gson.toJson(postCMDParent);
                // Sent as kind 5.
                BaseResponse uploadVinlistInfo = action.uploadVinList(sn, startTime, 5,submenu );
                Log.v("xlc","数据流子菜单---"+uploadVinlistInfo.getCode()+submenu);
                if (!uploadVinlistInfo.isSuccess()) {
                    throw new HttpException("data stream submenu upload refused: " + uploadVinlistInfo.getCode());
                }

                break;
            case 6:
                // Data-stream values make one upload per submenu rather than one per job, each
                // with the system UUID, the submenu ID and that submenu's items. If the upload for
                // submenu k is refused, the exception leaves the loop and the retry starts again
                // at the first submenu, so submenus before k are sent again.
                List arrReadDSInfo1 = basicSystemInfo.getArrReadDSInfo();
                for (int i=0; i<arrReadDSInfo1.size(); i++){
                    BasicReadDSInfoBean basicReadDSInfoBean = (BasicReadDSInfoBean) arrReadDSInfo1.get(i);
                    PostFlowInfo postFlowInfo = new PostFlowInfo();
                    postFlowInfo.setSystem_uid(basicSystemInfo.getSystemUUID());
                    postFlowInfo.setSub_menu_id(basicReadDSInfoBean.getMenuId());
                    List<PostFlowInfo.FlowInfoListBean> flowInfoList = new ArrayList<>();
                    // Each item keeps algorithm ID, ID, name, unit and value, and its command
                    // strings become data-only commands.
                    for (int j=0; j<basicReadDSInfoBean.getArrDsData().size(); j++){
                        BasicVinListDSBean basicVinListDSBean = (BasicVinListDSBean) basicReadDSInfoBean.getArrDsData().get(j);
                        PostFlowInfo.FlowInfoListBean flowInfoListBean = new PostFlowInfo.FlowInfoListBean();
                        flowInfoListBean.setCalc(basicVinListDSBean.getArithID());
                        flowInfoListBean.setId(basicVinListDSBean.getDsID());
                        flowInfoListBean.setName(basicVinListDSBean.getDsName());
                        flowInfoListBean.setUnit(basicVinListDSBean.getDsUnit());
                        flowInfoListBean.setValue(basicVinListDSBean.getDsValue());
                        List<PostCmdBean> cdmList = new ArrayList<>();
                        for (int x=0; x<basicVinListDSBean.getArrCMD().size(); x++){
                            String s = (String) basicVinListDSBean.getArrCMD().get(x);
                            PostCmdBean cmdBean = new PostCmdBean();
                            cmdBean.setData(s);
                            cdmList.add(cmdBean);
                        }
                        flowInfoListBean.setCmd(cdmList);
                        flowInfoList.add(flowInfoListBean);
                    }
                    postFlowInfo.setFlow_info_list(flowInfoList);
                    String flow_info = gson.toJson(postFlowInfo);
                    BaseResponse flowInfo = action.uploadVinList(sn, startTime, 6, flow_info);
                    // The submenu ID is logged because this case makes several uploads per run.
                    Log.v("xlc", "数据流--      菜单=" + postFlowInfo.getSub_menu_id() + "code=" + flowInfo.getCode() + flow_info);
                    // Throwing here skips the remaining submenus of this run.
                    if (!flowInfo.isSuccess()) {
                        throw new HttpException("data stream upload refused: " + flowInfo.getCode());
                    }

                }

                break;
        }
    }

    /**
     * Nothing is undone on cancellation; a cancelled job's payload is not sent again.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Retries after any throwable, including errors while building the payload, not only
        // refused uploads; apart from the queue's own run limit there is no bound.
        return RetryConstraint.RETRY;
    }
}
