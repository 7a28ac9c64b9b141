/*
 * Parses the "messages" array of the reply into PrivateMsg objects, kept in one reused list that
 * getMessages returns directly. The raw body and each parsed message are also written to the info
 * log.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessageHistoryResponse extends BaseResponse {

    private static final String TAG = PrivateMessageHistoryResponse.class.getSimpleName();

    private List messages = new ArrayList();

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                // Logs the raw body under the literal tag "tesg" before any parsing, so malformed
                // bodies are logged as well.
                Logger.info("tesg","body ="+getBody());
                JSONObject b = new JSONObject(getBody());
                // Clearing happens only after the body parses, so an empty or malformed body keeps
                // the earlier messages. A missing "messages" array leaves the list empty.
                messages.clear();

                JSONArray ja = b.optJSONArray("messages");
                if (ja != null) {
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.optJSONObject(i);
                        // If a PrivateMsg constructor throws, the loop stops and the list keeps
                        // the messages already added.
                        PrivateMsg privateMsg = new PrivateMsg(jo);
                        Logger.info(TAG, "parseResonseData :: msg=" + privateMsg);

                        messages.add(privateMsg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public List getMessages() {
        return messages;
    }
}
