package com.hw.golocar.modules.dynamic;

import com.hw.golocar.data.beans.CheckResult;
import com.hw.golocar.data.beans.RemoteCode;
import com.hw.golocar.data.beans.report.DiagnoseReportBean;

import java.util.List;

import rx.Observable;

/**
 * Argument order varies: saveDiagnoseReportInfo takes brand before model, while makeSaleOrder and
 * checkOrder take model before brand.
 */
public interface IDynamicReppsitory {

    /**
     * The returned token is what saveDiagnoseReportInfo expects as its last argument.
     */
    Observable<String> getToken();

    /**
     * 保存诊断报告
     *
     * @param reportId
     * @param orderNo
     * @param vin
     * @param model
     * @param brand
     * @param sn
     * @param owner
     * @param ownerTel
     * @param addr
     * @param report
     * @param token
     * @return
     */
    Observable<Object> saveDiagnoseReportInfo(String reportId, String orderNo, String vin, String brand,
                                              String model, String sn, String owner, String ownerTel, String addr,
                                              String city, String province, String code, String report,
                                              int status, String token);

    /**
     * 获取诊断报告列表
     *
     * @param userId
     * @param page
     * @return
     */
    Observable<List<DiagnoseReportBean>> getDiagnoseReportList(Long userId, int page);

    /**
     * 获取远程诊断编号
     *
     * @param vin
     * @param mobile
     * @param diagnosticsDate
     * @param diaGnosticsAddr
     * @param location
     * @return
     */
    Observable<RemoteCode> getRemoteDiagnoseCode(String vin, String mobile, String diagnosticsDate,
                                                 String diaGnosticsAddr, String location);

    /**
     * 删除诊断报告
     *
     * @param reportId
     * @return
     */
    Observable<Object> delReport(String reportId);

    /**
     * 保存订单信息
     *
     * @param orderNo
     * @param vin
     * @param model
     * @param brand
     * @param comNo
     * @param qRcode
     * @return
     */
    Observable<Object> makeSaleOrder(String orderNo, String vin, String model, String brand, String comNo, String qRcode);

    /**
     * 对用户选择的订单进行状态校验
     *
     * @param orderNo
     * @param comNo
     * @param vin
     * @param code
     * @return
     * @//返回结果集   0-查询出错   1-查询结果正确   -1-无法查到确定的唯一订单
     */
    Observable<CheckResult> checkOrder(String orderNo, String comNo, String vin, String code, String model, String brand);

}
