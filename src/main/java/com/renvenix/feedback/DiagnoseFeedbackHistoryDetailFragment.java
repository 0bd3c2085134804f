package com.renvenix.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Activity.diagnose.adapter.CarIconAdapter;
import com.renvenix.diagnose.Common.DateStyle;
import com.renvenix.diagnose.Common.DateUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.dao.DBManager;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.feedback.action.SettingAction;
import com.renvenix.feedback.logic.DiagLogHistoryInfoManager;
import com.renvenix.feedback.model.DiagLogHistoryDetailInfo;
import com.renvenix.feedback.model.DiagLogHistoryDetailResponse;
import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.feedback.model.DiagnosticLogCategoryInfo;
import com.renvenix.feedback.model.DiagnosticLogCategoryResponse;
import com.renvenix.feedback.widget.dialog.InputContinueFeedbackDialog;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：一键反馈历史记录详情
 */
public class DiagnoseFeedbackHistoryDetailFragment extends BaseFragment implements View.OnClickListener {
    /**反馈记录详情请求*/
    private final int REQ_QUERY_LOG_HISTORY_DETAIL_CODE = 0x838;
    /**车型信息请求*/
    private final int REQ_QUERY_CAR_BASE_INFO_CODE = 0x839;
    /**
     * 继续反馈请求
     */
    private final int REQ_CONTINUE_FEEDBACK_CODE = 0x7E0;
    private TextView tv_model;
    private TextView tv_year;
    private TextView tv_vin;
    private TextView tv_car_name;
    private TextView tv_car_version;
    private TextView tv_continue_feedback;
    private TextView tv_history_detail_date;
    private TextView tv_history_detail_currentState;
    private TextView tv_detail_num;
    private TextView tv_history_detail_remark;
    private TextView tv_history_detail_wrongemssage;
    private TextView tv_history_detail_solution;
    private TextView tv_history_detail_way;
    private LinearLayout ll_detail_title;
    private View continueFeedbackLayout;
    private DiagLogHistoryDetailInfo mDiagLogHistoryDetailInfo;
    private DiagLogHistoryInfo mDiagLogHistoryInfo;
    /**序列号*/
    private String serialNo;
    /**反馈记录ID*/
    private String logId;
    private TextView ivState;
    //车型图标gridview
    private GridView gdCarIcon;
    /** 输入反馈内容框 */
    private InputContinueFeedbackDialog input;
    /** 反馈记录备注*/
    private String feedbackRemark = "";
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting_onekey_feedback_history_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.im_bottom_button_detail);
        // On first creation the record comes from the arguments. After recreation it comes from
        // the saved state, and the arguments are not read.
        if (savedInstanceState == null) {
            mDiagLogHistoryInfo = (DiagLogHistoryInfo) getBundle().getSerializable("diagLogHistoryInfo");
        } else {
            mDiagLogHistoryInfo = (DiagLogHistoryInfo) savedInstanceState.getSerializable("diagLogHistoryInfo");
            // The key exists only if the dialog was open when state was saved. Its text is put
            // back into a recreated dialog.
            String isContinueFeedbackMessage = savedInstanceState.getString("isContinueFeedbackMessage", null);
            if (isContinueFeedbackMessage != null) {
                showContinueFeedbackInfo(mContext, getString(R.string.feedback_info), isContinueFeedbackMessage);
                // This must run after showContinueFeedbackInfo, because that call creates the
                // dialog object.
                input.setMaxInputLength(1000 - mDiagLogHistoryInfo.getInputContent().length());
            }
        }
        initView();
    }


    private void initView() {
        setHomeRightVisibility(View.GONE);
        // Views are found through the activity's hierarchy, which holds this fragment's view once
        // onActivityCreated runs.
        ll_detail_title = (LinearLayout) getActivity().findViewById(R.id.ll_detail_title);
        tv_history_detail_date = (TextView) getActivity().findViewById(R.id.tv_history_detail_date);
        tv_history_detail_currentState = (TextView) getActivity().findViewById(R.id.tv_history_detail_currentState);
        tv_detail_num = (TextView) getActivity().findViewById(R.id.tv_detail_num);
        tv_history_detail_remark = (TextView) getActivity().findViewById(R.id.tv_history_detail_remark);
        tv_history_detail_wrongemssage = (TextView) getActivity().findViewById(R.id.tv_history_detail_wrongemssage);
        tv_history_detail_solution = (TextView) getActivity().findViewById(R.id.tv_history_detail_solution);
        tv_history_detail_way = (TextView) getActivity().findViewById(R.id.tv_history_detail_way);
        tv_model = (TextView) getActivity().findViewById(R.id.tv_model);
        tv_year = (TextView) getActivity().findViewById(R.id.tv_year);
        tv_car_name = (TextView) getActivity().findViewById(R.id.tv_car_name);
        tv_car_version = (TextView) getActivity().findViewById(R.id.tv_car_version);
        tv_vin=(TextView) getActivity().findViewById(R.id.tv_vin);
        tv_continue_feedback = (TextView) getActivity().findViewById(R.id.tv_continue_feedback);
        tv_continue_feedback.setOnClickListener(this);
        continueFeedbackLayout = getActivity().findViewById(R.id.layout_continue_feedback);
        gdCarIcon = (GridView) getActivity().findViewById(R.id.gd_caricon);
        ivState = (TextView) getActivity().findViewById(R.id.iv_state);
        initparamters();
        // This runs after initparamters, so hiding applies whatever the request results later set.
        if(Tools.isHideCarModelYear(mContext)) {
            tv_model.setVisibility(View.GONE);
            tv_year.setVisibility(View.GONE);
        }
    }

    private void initparamters() {
        if (mDiagLogHistoryInfo != null) {
            serialNo = mDiagLogHistoryInfo.getSerialNo();
            // State 0 is in process, 2 is done, and every other value is pending. Only the done
            // state can show the continue button.
            if (mDiagLogHistoryInfo.getCurrentState() == 0) {
                ivState.setText(R.string.diagloghistory_inprocess);
                ivState.setBackground(mContext.getResources().getDrawable(R.drawable.common_btn_bg_press_tcar));
                continueFeedbackLayout.setVisibility(View.GONE);
            } else if (mDiagLogHistoryInfo.getCurrentState() == 2) {
                ivState.setText(R.string.diagloghistory_done);
                ivState.setBackground(mContext.getResources().getDrawable(R.drawable.common_btn_bg_disable_tcar));
                // Continuing is offered only for done records whose text is at most 950
                // characters. The dialog then allows 1000 minus that length, so at least 50
                // characters remain. At 951 or more the button is hidden.
                if (mDiagLogHistoryInfo.getInputContent().length() > 950) {
                    continueFeedbackLayout.setVisibility(View.GONE);
                } else {
                    continueFeedbackLayout.setVisibility(View.VISIBLE);
                }
            } else {
                ivState.setText(R.string.diagloghistory_pending);
                ivState.setBackground(mContext.getResources().getDrawable(R.drawable.common_btn_bg_progress_tcar));
                continueFeedbackLayout.setVisibility(View.GONE);
            }
            String logName = mDiagLogHistoryInfo.getLogName().replace(serialNo, "");
            // The name with every occurrence of serialNo removed must end in an 18-character
            // suffix, which is dropped to get the package ID. A 22-character remainder yields its
            // first 4 characters. Anything shorter than 18 throws StringIndexOutOfBoundsException.
            String softPackageID = logName.substring(0, logName.length() - 18);
            logId = mDiagLogHistoryInfo.getLogId();
            tv_detail_num.setText(serialNo);
            StringBuilder sb = new StringBuilder();
            if (!StringUtils.isEmpty(mDiagLogHistoryInfo.getFeedbackTime())) {
                sb.append(getString(R.string.feedback_time));
                sb.append(mDiagLogHistoryInfo.getFeedbackTime());
                sb.append("\r\n");
            }
            if (!StringUtils.isEmpty(mDiagLogHistoryInfo.getInputContent())) {
                sb.append(mDiagLogHistoryInfo.getInputContent());
            }
            tv_history_detail_remark.setText(sb.toString());
            // When no local icon matches, a placeholder icon is built from the package ID alone
            // and marked as not downloaded.
            CarIcon selectedIcon = CarIconUtils.getInstance(mContext).getCarIconBySoftId(serialNo, softPackageID);
            if (selectedIcon == null) {
                selectedIcon = new CarIcon();
                selectedIcon.setSerialNo(serialNo);
                selectedIcon.setName(softPackageID);
                selectedIcon.setName_zh(softPackageID);
                selectedIcon.setSname(softPackageID);
                selectedIcon.setSname_zh(softPackageID);
                selectedIcon.zhShowName = softPackageID;
                selectedIcon.setSoftPackageId(softPackageID);
                selectedIcon.setIsDownload(false);
            } else {
                selectedIcon.initZHShowName(mContext);
            }
            tv_car_name.setText(selectedIcon.getName());
            tv_car_version.setText(selectedIcon.getVersionNo());
            List<CarIcon> carList = new ArrayList<CarIcon>();
            carList.add(selectedIcon);
            CarIconAdapter carIconAdapter = new CarIconAdapter(mContext);
            gdCarIcon.setAdapter(carIconAdapter);
            carIconAdapter.setList(carList);
            carIconAdapter.notifyDataSetChanged();
            selectedIcon.getVersionNo();
            LoadDialog.show(mContext);
            request(REQ_QUERY_LOG_HISTORY_DETAIL_CODE);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case REQ_QUERY_LOG_HISTORY_DETAIL_CODE:
                return new SettingAction(mContext).queryDiagnosticLogDetail(logId);
            case REQ_QUERY_CAR_BASE_INFO_CODE:
                return new SettingAction(mContext).queryDiagnosticLogCategory(logId);
            case REQ_CONTINUE_FEEDBACK_CODE:
                // This runs on the background thread and writes the cleaned text back to the field
                // before it is sent.
                feedbackRemark = replaceSpecialChar(feedbackRemark);
                return new SettingAction(mContext).reopenDiagnosticLog(logId, feedbackRemark);
        }
        // Request codes not handled here fall through to the base class.
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Responses may arrive after the fragment is detached, and view updates must be skipped
        // then.
        if (!this.isAdded()) {
            return;
        }
        switch (requestCode) {
            case REQ_QUERY_LOG_HISTORY_DETAIL_CODE:
                if (result != null) {
                    DiagLogHistoryDetailResponse historyDetail = (DiagLogHistoryDetailResponse) result;
                    mDiagLogHistoryDetailInfo = historyDetail.getDiagLogDetailDTO();
                    if (mDiagLogHistoryDetailInfo != null) {
                        tv_history_detail_wrongemssage.setText(mDiagLogHistoryDetailInfo.getErrorMessage());
                        // An empty solution leaves the field blank, so refreshCategory can fill in
                        // an auto reply.
                        if (!TextUtils.isEmpty(mDiagLogHistoryDetailInfo.getSolution())) {
                            tv_history_detail_solution.setText(mDiagLogHistoryDetailInfo.getSolution());
                        }
                        tv_history_detail_way.setText(mDiagLogHistoryDetailInfo.getUserOperatePath());
                    }
                }
                // 请求车型信息
                request(REQ_QUERY_CAR_BASE_INFO_CODE);

                break;
            case REQ_QUERY_CAR_BASE_INFO_CODE:
                LoadDialog.dismiss(mContext);
                if (result != null) {
                    List<DiagnosticLogCategoryInfo> categoryInfoList = ((DiagnosticLogCategoryResponse) result).getDiagLogCategoryDTOList();
                    // Only the first category entry is shown. A null or empty list leaves the "--"
                    // placeholders unset and the layout defaults in place.
                    if (categoryInfoList != null && categoryInfoList.size() > 0) {
                        refreshCategory(categoryInfoList.get(0));
                    }
                }
                break;
            case REQ_CONTINUE_FEEDBACK_CODE:
                LoadDialog.dismiss(mContext);
                if (result != null) {
                    BaseResponse response = (BaseResponse) result;
                    if (response.getCode() == 0) {
                        NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.continue_feedback_success));
                        // 更新当前页面数据
                        mDiagLogHistoryInfo.setReaded(4);
                        DBManager.getInstance(mContext).getDaoSession().getDiagLogHistoryInfoDao().update(mDiagLogHistoryInfo);
                        DiagLogHistoryInfoManager.getInstance(mContext).setNewSend(true);
                        continueFeedbackLayout.setVisibility(View.GONE);
                    } else if (response.getCode() == 616) {
                        NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.conyinue_feedback_failure_616));
                    } else {
                        NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.continue_feedback_failure));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void refreshCategory(DiagnosticLogCategoryInfo categoryInfo) {
        // Empty server values are shown as "--" rather than a blank field.
        tv_model.setText(StringUtils.isEmpty(categoryInfo.getModel()) ? "--" : categoryInfo.getModel());
        tv_year.setText(StringUtils.isEmpty(categoryInfo.getYear()) ? "--" : categoryInfo.getYear());
        tv_vin.setText(StringUtils.isEmpty(categoryInfo.getVin()) ? "--" : categoryInfo.getVin());
        if (!StringUtils.isEmpty(categoryInfo.getSubLogType())) {
            String subLogType = categoryInfo.getSubLogType();
            switch (subLogType) {
                case "11":
                case "21":
                    // The auto reply is used only when the record is not done and no solution is
                    // shown. The detail request runs before this one and fills any server solution
                    // first, so a real solution is never overwritten.
                    if(((mDiagLogHistoryInfo.getCurrentState() < 2) && StringUtils.isEmpty(tv_history_detail_solution.getText().toString())))
                        tv_history_detail_solution.setText(R.string.feedback_auto_reply_a);
                    // The problem type is written into the date field with a leading colon.
                    // Subtypes not listed leave both fields unchanged.
                    tv_history_detail_date.setText(":" + getString(R.string.problem_type_consult_error));
                    break;
                case "12":
                case "22":
                    if(((mDiagLogHistoryInfo.getCurrentState() < 2) && StringUtils.isEmpty(tv_history_detail_solution.getText().toString())))
                        tv_history_detail_solution.setText(R.string.feedback_auto_reply_b);
                    tv_history_detail_date.setText(":" + getString(R.string.problem_type_special_functions));
                    break;
                case "13":
                case "23":
                    if(((mDiagLogHistoryInfo.getCurrentState() < 2) && StringUtils.isEmpty(tv_history_detail_solution.getText().toString())))
                        tv_history_detail_solution.setText(R.string.feedback_auto_reply_c);
                    tv_history_detail_date.setText(":" + getString(R.string.problem_type_system_function));
                    break;
                // Subtypes 14 and 24 reuse the second auto reply.
                case "14":
                case "24":
                    if(((mDiagLogHistoryInfo.getCurrentState() < 2) && StringUtils.isEmpty(tv_history_detail_solution.getText().toString())))
                        tv_history_detail_solution.setText(R.string.feedback_auto_reply_b);
                    tv_history_detail_date.setText(":" + getString(R.string.problem_type_others));
                    break;

            }
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        switch (requestCode) {
            case REQ_CONTINUE_FEEDBACK_CODE:
                LoadDialog.dismiss(mContext);
                NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.continue_feedback_failure));
                break;
            case REQ_QUERY_LOG_HISTORY_DETAIL_CODE:
                // 请求车型信息
                request(REQ_QUERY_CAR_BASE_INFO_CODE);
                break;
            case REQ_QUERY_CAR_BASE_INFO_CODE:
                LoadDialog.dismiss(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_continue_feedback) {
            showContinueFeedbackInfo(mContext, getString(R.string.feedback_info), "");
            // The total stays within 1000 characters. With 400 characters already stored, the
            // dialog accepts 600. A null input content throws here.
            input.setMaxInputLength(1000 - mDiagLogHistoryInfo.getInputContent().length());
        }
    }

    /**
     * 继续反馈弹出框
     *
     * @param mContext
     * @param title
     * @param message
     */
    private void showContinueFeedbackInfo(Context mContext, String title, String message) {
        input = new InputContinueFeedbackDialog(mContext, getString(R.string.feedback_info), "") {

            @Override
            public void yesOnClick(String input) {
                if (!StringUtils.isEmpty(input)) {
                    // The stored remark is a bracketed timestamp, a space, the text and a trailing
                    // space. Empty input keeps the dialog open and shows a prompt instead.
                    feedbackRemark = "[" + DateUtils.currentDateTime(DateStyle.YYYY_MM_DD_HH_MM_SS) + "] " + input + " ";
                    dismiss();
                    DiagnoseFeedbackHistoryDetailFragment.this.request(REQ_CONTINUE_FEEDBACK_CODE);
                    LoadDialog.show(mContext);
                } else {
                    NToast.showSnackErrorMessage(DiagnoseFeedbackHistoryDetailFragment.this.getView(), mContext, mContext.getString(R.string.more_feedback_info));
                }
            }

            @Override
            public void noOnClick(String input) {
            }
        };
        input.showDialog(mContext, title, message, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the record lets recreation work without the original arguments.
        outState.putSerializable("diagLogHistoryInfo", mDiagLogHistoryInfo);

        // Typed text is saved only while the dialog is visible, and the saved key is what reopens
        // it on restore.
        if (input != null && input.isShowing()) {
            outState.putString("isContinueFeedbackMessage", input.getInput());
        }
    }

    /**
     * 剔除特殊字符
     *
     * @param text
     */
    private String replaceSpecialChar(String text) {
        // Null passes through as null. Only single whitespace control characters are turned into
        // spaces; the length is unchanged.
        if (text == null) {
            return null;
        }
        text = text.replace("\n", " ");
        text = text.replace("\r", " ");
        text = text.replace("\t", " ");
        text = text.replace("\f", " ");
        text = text.replace("\u000B", " ");
        return text;
    }
}
