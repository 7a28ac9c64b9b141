package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reports a topic or a reply; getCacheKey returns the signed JSON body.
 */
public class CommunityReportRequest extends ApiRequest {

    public enum ReportType {
        /**
         * name is the value sent as reportable_type.
         */
        Topic("Topic"), Reply("Reply");

        public final String name;

        ReportType(String name) {
            this.name = name;
        }
    }

    private ReportType reportType;

    private String reason;

    private String deviceId;

    private String reportableId;

    private Context context;

    public CommunityReportRequest(Context context) {
        this.context = context;
    }

    public void setReportType(ReportType reportType) {
        this.reportType = reportType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setReportableId(String reportableId) {
        this.reportableId = reportableId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String getPath() {
        return "/reports";
    }

    @Override
    public int getMethod() {
        return 1; // POST
    }

    @Override
    public Class getResponseClass() {
        return CommunityReportResponse.class;
    }

    @Override
    public String getCacheKey() {
        // Stays "" if anything below throws, for instance when reportType was never set.
        String args = "";
        try {
            List<String> paramStrings = new ArrayList<String>();
            JSONObject jsonObject = new JSONObject(); // 第一层object
            JSONObject moveObject = new JSONObject(); // 第二层object
            moveObject.put("device_id", deviceId);
            moveObject.put("reportable_id", reportableId);
            moveObject.put("reportable_type", reportType.name);
            moveObject.put("reason", reason);
            // The body nests the fields under "report", while "sign" sits beside it at the top
            // level.
            jsonObject.put("report", moveObject);

            // 添加所有参数
            paramStrings.add("device_id=" + deviceId);
            paramStrings.add("reportable_id=" + reportableId);
            paramStrings.add("reportable_type=" + reportType.name);
            paramStrings.add("reason=" + reason);
            // The signed list carries the same four report fields as the body, in the same order.
            jsonObject.put("sign", RequestSigner.sign(context, "POST", getPath(), paramStrings));

            args = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return args;
    }
}
