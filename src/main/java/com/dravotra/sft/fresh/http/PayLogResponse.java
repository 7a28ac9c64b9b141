/*
 * Builds one flat, newest-first list of PayLog records from a JSON object in which every key holds
 * an array of records. Each record gets a string resource id from its key: "alipay_quick" maps to
 * R.string.pay_type_1 and any other key to R.string.pay_type_2.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.PayLog;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayLogResponse extends BaseResponse {

    private static final String TAG = PayLogResponse.class.getSimpleName();

    private List payLogs = new ArrayList();

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                // Clearing comes before parsing, so malformed JSON leaves the list empty, while an
                // empty body leaves it untouched.
                payLogs.clear();
                JSONObject b = new JSONObject(getBody());
                // Records are appended in key order, with non-array or empty arrays skipped; the
                // sort below fixes the final order.
                Iterator<String> itKeys = b.keys();
                while (itKeys.hasNext()) {
                    String logType = itKeys.next();
                    JSONArray jaPayLogs = b.optJSONArray(logType);
                    if (jaPayLogs != null && jaPayLogs.length() > 0) {
                        for (int i = 0; i < jaPayLogs.length(); i++) {
                            PayLog payLog = new PayLog(jaPayLogs.optJSONObject(i));
                            payLog.setPay_type_res_id("alipay_quick".equals(logType) ? R.string.pay_type_1 : R.string.pay_type_2);
                            payLogs.add(payLog);
                        }
                    }
                }

                // Sort by notify time, newest first
                for (int i = 0; i < payLogs.size(); i++) {
                    // Swap sort: slot i ends up holding the largest remaining notify time by
                    // compareTo. For times b, a, c, the pass with i=0 gives c, a, b and the pass
                    // with i=1 gives c, b, a.
                    for (int j = i; j < payLogs.size(); j++) {
                        if (((PayLog) payLogs.get(j)).getNotify_time().compareTo(((PayLog) payLogs.get(i)).getNotify_time()) > 0) {
                            // The displaced entry is rebuilt from its stored json, and its
                            // resource id, which is set outside the JSON, is copied over. A
                            // JSONException here stops the sort and leaves the list partly sorted.
                            PayLog swap = new PayLog(new JSONObject(((PayLog) payLogs.get(i)).json));
                            swap.setPay_type_res_id(((PayLog) payLogs.get(i)).getPay_type_res_id());
                            payLogs.set(i, payLogs.get(j));
                            payLogs.set(j, swap);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public List getPayLogs() {
        return payLogs;
    }
}
