/*
 * Binds each DiagnoseReportBean to a report row: model text, VIN, date, a fault badge and a
 * background chosen by report type. It also shows a month header above a row when its month
 * differs from the row before. created_at is read in one of two ways. If it contains ':', it is
 * taken as a formatted date. Otherwise it is digits of epoch seconds or milliseconds, and only
 * this form can get a header, which NeedShowTitle decides. AppApplication.isCN() picks the Chinese
 * or English formatters throughout. A throttled row click either loads a local blackbox record
 * into shared Constants fields and opens the datastream screen (type 4), or opens the share screen
 * with the report's fields.
 */
package com.hw.golocar.modules.home.diagnose.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.DateUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamSelectActivity;
import com.renvenix.diagnose.activity.share.ShareReportActivity;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.dao.BlackBoxDataBeanDao;
import com.renvenix.diagnose.module.dao.BlackboxDBManager;
import com.hw.baseproject.widget.recyclerview.CommonAdapter;
import com.hw.baseproject.widget.recyclerview.base.ViewHolder;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.beans.report.DiagnoseReportBean;
import com.jakewharton.rxbinding.view.RxView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 描述:diagnostic report 列表页 adapter
 */

public class DiagnoseReportAdapter extends CommonAdapter<DiagnoseReportBean>{

    /**
     * Pixel widths resolved once in the constructor. They are the model text's max width with and
     * without the fault badge.
     */
    private int dp_200,dp_Max;
    /**
     * The English and Chinese formatter sets are kept as fields and reused on every bind. The
     * *Title_* patterns give the month header text, and the *Sort_* patterns feed NeedShowTitle's
     * year-month comparison.
     */
    private SimpleDateFormat sdf_en = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",Locale.ENGLISH);
    private SimpleDateFormat sdfTitle_en = new SimpleDateFormat("MM/yyyy",Locale.ENGLISH);
    private SimpleDateFormat sdfSort_en = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);

    private SimpleDateFormat sdf_cn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
    private SimpleDateFormat sdfTitle_cn = new SimpleDateFormat("MM-dd",Locale.CHINA);
    private SimpleDateFormat sdfSort_cn = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
    /**
     * 构造方法
     */
    public DiagnoseReportAdapter(Context context, int layoutId, List<DiagnoseReportBean> datas) {
        super(context, layoutId, datas);
        // Both dimensions are read from resources once, so convert does no resource lookups per
        // row.
        dp_200 = context.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        dp_Max = context.getResources().getDimensionPixelOffset(R.dimen.dp_780);
    }

    @Override
    protected void convert(ViewHolder holder, final DiagnoseReportBean bean, int position) {

        //车型、车系
        String modelInfo = bean.getCar_brand();

        // An OBD report (type 2) replaces the brand with the fixed text "OBDII". The car style is
        // still appended after it.
        if (bean.getReport_type() == 2){
            modelInfo = "OBDII";
        }

        // The style is appended as ",style" unless it is empty or the literal text "null", which
        // would otherwise show up in the row.
        if (!StringUtils.isEmpty(bean.getCar_style()) && !bean.getCar_style().equalsIgnoreCase("null")){

            modelInfo+="," + bean.getCar_style();
        }

        TextView textViewDate = (TextView) holder.getView(R.id.tv_report_date);
        // Rows are recycled, so the header is hidden first. Only the numeric-timestamp branch may
        // show it again for this position.
        textViewDate.setVisibility(View.GONE);

        final String created_at = bean.getCreated_at();
        if (!StringUtils.isEmpty(created_at)){
            // A ':' marks created_at as an already formatted date. These rows never get a month
            // header, and the date column comes from DateUtils using the patterns passed here.
            if (created_at.contains(":")){
                // Blackbox reports (type 4) show "B" plus their creation time in place of model
                // text. This replaces any brand or style set above.
                if (bean.getReport_type() == 4){
                    modelInfo = "B" + created_at;
                }

                if (AppApplication.isCN()){

                    String reportDate = DateUtils.getTimeForAmerican(created_at,
                            "yyyy-MM-dd");
                    holder.setText(R.id.diagnose_report_time,reportDate );
                }else {
                    String reportDate = DateUtils.getTimeForAmerican(String.valueOf(DateUtils.getStringToDateTime(created_at,
                            "yyyy-MM-dd HH:mm:ss")), "MM/dd/yyyy");
                    holder.setText(R.id.diagnose_report_time,reportDate);
                }


            }else {

                // Values of more than 10 characters are treated as milliseconds. Shorter values
                // are seconds and get "000" appended, so a 10-digit seconds value becomes a
                // 13-digit millisecond value for new Date(long). Long.parseLong throws on
                // non-digit input.
                String nameBeanTime = created_at.length() > 10 ? created_at : created_at + "000";

                Date date = new Date(Long.parseLong(nameBeanTime));

                String reportDateString = null;

                if (AppApplication.isCN()){
                    reportDateString = sdf_cn.format(date);
                }else {
                    reportDateString = sdf_en.format(date);
                }


                if (bean.getReport_type() == 4){
                    modelInfo = "B"+reportDateString;
                }
                // The first 10 characters of either full pattern are the date alone: "MM/dd/yyyy"
                // for English and "yyyy-MM-dd" for Chinese. The time part is dropped.
                holder.setText(R.id.diagnose_report_time,reportDateString.substring(0, 10));


                // When a header is shown, its text is "MM-dd" for Chinese and "MM/yyyy" for
                // English.
                if (NeedShowTitle(position)) {

                    textViewDate.setVisibility(View.VISIBLE);
                    if (AppApplication.isCN()){

                        textViewDate.setText(sdfTitle_cn.format(date));
                    }else {

                        textViewDate.setText(sdfTitle_en.format(date));
                    }

                } else {
                    textViewDate.setVisibility(View.GONE);
                }

            }
        }

        holder.setText(R.id.diagnose_report_car_model, modelInfo);

        holder.setText(R.id.diagnose_report_car_vin, bean.getVin());

        // With faults, the badge appears and the model text is capped at the narrower dp_200 so it
        // leaves room for the badge. Without faults it may grow to dp_780.
        if (bean.getFault_count() > 0){
            holder.setVisible(R.id.diagnose_report_car_faultcode, View.VISIBLE);

            holder.getTextView(R.id.diagnose_report_car_model).setMaxWidth(dp_200);


        }else {
            holder.getTextView(R.id.diagnose_report_car_model).setMaxWidth(dp_Max);
            holder.setVisible(R.id.diagnose_report_car_faultcode, View.GONE);
        }


        // Types 1, 2 and 3 have their own styles. Every other type, including 4 and 5, gets the
        // blackbox style.
        if (bean.getReport_type() == 1){

            holder.setBackgroundRes(R.id.diagnose_report_type_layout, R.drawable.item_diagnose_report_type_full);

            holder.setBackgroundRes(R.id.diagnose_report_type_img, R.mipmap.report_type_full);

        }else if (bean.getReport_type() == 2){

            holder.setBackgroundRes(R.id.diagnose_report_type_layout, R.drawable.item_diagnose_report_type_o);

            holder.setBackgroundRes(R.id.diagnose_report_type_img, R.mipmap.report_type_obd);

        } else if (bean.getReport_type() == 3){

            holder.setBackgroundRes(R.id.diagnose_report_type_layout, R.drawable.item_diagnose_report_type_remote);

            holder.setBackgroundRes(R.id.diagnose_report_type_img, R.mipmap.report_type_remote);


        } else {

            holder.setBackgroundRes(R.id.diagnose_report_type_layout, R.drawable.item_diagnose_report_type_blackbox);

            holder.setBackgroundRes(R.id.diagnose_report_type_img, R.mipmap.report_type_blackbox);

        }
        // Clicks on the whole row are throttled. Only the first click in any 1-second window is
        // passed on, so a quick double tap opens one screen.
        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // A type 4 report has no URL to share. It is found in the local blackbox database
                // by Time equal to the row's created_at, and only the first match is used.
                if (bean.getReport_type() == 4){

                    List<BlackBoxDataBean> blackBoxDataBeanDao_query = BlackboxDBManager.getInstance(mContext).getBlackboxDao().queryBuilder().where(BlackBoxDataBeanDao.Properties.Time.eq(created_at)).list();


                    // With no matching record, nothing is filled and no screen opens.
                    if (blackBoxDataBeanDao_query != null && !blackBoxDataBeanDao_query.isEmpty()){

                        BlackBoxDataBean bean = blackBoxDataBeanDao_query.get(0);
                        // The shared static list is created once and then cleared on later clicks,
                        // so entries from a previously opened record do not pile up.
                        if (Constants.blackboxListDsBeans == null){
                            Constants.blackboxListDsBeans = new ArrayList<>();
                        }else {
                            Constants.blackboxListDsBeans.clear();
                        }

                        if (bean.getDsLists() != null && bean.getDsLists().size() > 0){
                            Constants.blackboxListDsBeans.addAll(bean.getDsLists());
                            Constants.blackboxContent = bean.getData();
                            // The record's data-stream list, content and start time are placed in
                            // static Constants fields before the datastream screen starts. No
                            // values travel in the intent. parseLong throws if the stored time is
                            // not numeric.
                            Constants.START_RECORD_TIME = Long.parseLong(bean.getTime());

                        }else {
                            List<BlackBoxDataBean> blackBoxDataBeanDao_query1 = BlackboxDBManager.getInstance(mContext).getBlackboxDao().queryBuilder().where(BlackBoxDataBeanDao.Properties.Time.eq(created_at)).list();

                            if (blackBoxDataBeanDao_query1 != null) {
                                BlackBoxDataBean bean1 = blackBoxDataBeanDao_query.get(0);

                                if (bean1.getDsLists() != null && bean1.getDsLists().size() > 0) {

                                    Constants.blackboxListDsBeans.addAll(bean1.getDsLists());
                                    Constants.blackboxContent = bean1.getData();
                                    Constants.START_RECORD_TIME = Long.parseLong(bean1.getTime());

                                }
                            }

                        }

                        // This activity is started only after at least one matching record was
                        // found.
                        Intent intent_data = new Intent(mContext, BlackBoxDatastreamSelectActivity.class);
                        mContext.startActivity(intent_data);

                    }

                }else {
                    // Non-blackbox reports open the share screen. The extras carry the report URL,
                    // type, brand, style, fault count and a fixed title string.
                    Intent intent = new Intent(mContext,ShareReportActivity.class);
                    intent.putExtra("url",bean.getUrl());
                    intent.putExtra("report_type",bean.getReport_type());
                    intent.putExtra("car_brand",bean.getCar_brand());
                    intent.putExtra("car_style",bean.getCar_style());
                    intent.putExtra("fault_count",bean.getFault_count());
                    intent.putExtra("title",getContext().getString(R.string.car_diagnose_inspection_report));
                    getContext().startActivity(intent);
                }


            }
        });

    }

    /**
     * Returns true for the first row, and when the previous row's created_at is empty or contains
     * ':'. Otherwise it returns true only when the two rows differ in year-month. It returns false
     * when the item itself is null.
     */
    private boolean NeedShowTitle(int position) {

        if (mDatas.get(position) != null){

            String created_at = mDatas.get(position).getCreated_at();

            // Applies the same seconds/milliseconds rule as convert, so both rows are compared on
            // the same scale.
            String createdMillis = created_at.length() > 10 ? created_at : created_at + "000";
            if (position == 0){
                return true;
            }else {
                String created_atlast = mDatas.get(position - 1).getCreated_at();
                if (StringUtils.isEmpty(created_atlast) || created_atlast.contains(":")) {
                    return true;
                }
                String lastCreatedMillis = created_atlast.length() > 10 ? created_atlast : created_atlast + "000";

                String createdDate;
                String substringLast;
                if (AppApplication.isCN()){

                    createdDate = sdfSort_cn.format(new Date(Long.parseLong(createdMillis)));

                }else {

                    createdDate = sdfSort_en.format(new Date(Long.parseLong(createdMillis)));

                }

                // The first 7 characters of "yyyy-MM-dd" are "yyyy-MM". Two rows on different days
                // of the same month therefore compare equal and get no new header.
                String s = createdDate.substring(0, 7);
                if (AppApplication.isCN()) {
                    substringLast = sdfSort_cn.format(new Date(Long.parseLong(lastCreatedMillis))).substring(0, 7);
                } else {
                    substringLast = sdfSort_en.format(new Date(Long.parseLong(lastCreatedMillis))).substring(0, 7);
                }


                return !s.equals(substringLast);


            }
        }
        return false;
    }
}
