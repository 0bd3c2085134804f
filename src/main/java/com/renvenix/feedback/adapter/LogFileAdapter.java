/*
 * Binds diagnostic log file records to rows that show the filename without its extension, the
 * creation time and a delete button. A delete click is passed back to the owning
 * SendDiagnosticLogFragment through removeLogFileAtPosition, which does the removal; the adapter
 * only reports the bound position. While isDiagnosing, which is fixed at construction, the delete
 * button is hidden.
 */
package com.renvenix.feedback.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.feedback.SendDiagnosticLogFragment;
import com.renvenix.x431.diag.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 反馈日志列表适配器
 */
public class LogFileAdapter extends ViewHolderAdapter<LogFileAdapter.LogFileViewHolder, DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo>{
    /**
     * Owning fragment; its context feeds the base adapter, and it receives delete requests.
     */
    private SendDiagnosticLogFragment mContext;
    private boolean isDiagnosing;

    public LogFileAdapter(SendDiagnosticLogFragment context, List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> list, boolean isDiagnosing) {
        super(context.getContext(), list);
        mContext = context;
        this.isDiagnosing = isDiagnosing;
    }

    public static class LogFileViewHolder extends ViewHolder {
        private TextView tvLogFileName; // 日志名称
        private TextView tvLogTime; // 诊断与测试时间
        private ImageView ivDeleteFile; // 删除文件按钮

        public LogFileViewHolder(View itemView) {
            super(itemView);
            tvLogFileName = itemView.findViewById(R.id.tv_feedback_log_filename);
            tvLogTime = itemView.findViewById(R.id.tv_feedback_log_time);
            ivDeleteFile = itemView.findViewById(R.id.iv_delete_file);
        }
    }

    @Override
    public LogFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_log_file, parent);
        LogFileViewHolder viewHolder = new LogFileViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LogFileViewHolder holder, final int position) {
        DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo logFileInfo = getDatas().get(position); // 日志文件信息

        String showFilename = logFileInfo.getFilename();
        // Cuts at the first dot, so a.b.zip shows as a; a name without a dot is shown whole.
        int offsetIndex = logFileInfo.getFilename().indexOf(".");
        if (offsetIndex != -1) {
            showFilename = logFileInfo.getFilename().substring(0, offsetIndex);
        }
        holder.tvLogFileName.setText(showFilename); // 日志名称

        // The English locale keeps the digits Western whatever the device language; getCreateDate
        // is read as epoch milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        String diagnoseTime = simpleDateFormat.format(new Date(logFileInfo.getCreateDate()));
        holder.tvLogTime.setText(diagnoseTime); // 诊断与测试时间

        // Only ever hides the button; when isDiagnosing is false the button keeps the layout's own
        // visibility.
        if (isDiagnosing) {
            holder.ivDeleteFile.setVisibility(View.GONE);
        }

        // The listener keeps the position from bind time, so the list must be refreshed after a
        // removal for each row to report its current index.
        holder.ivDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mContext)
                    mContext.removeLogFileAtPosition(position);
            }
        });
    }
}
