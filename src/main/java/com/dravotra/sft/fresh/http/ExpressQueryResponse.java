package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.ExpressInfo;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressQueryResponse extends BaseResponse {

    private static final String TAG = ExpressQueryResponse.class.getSimpleName();

    private ExpressInfo expressInfo;

    @Override
    public void parseResponseBody() {
        // expressInfo stays null on an empty body or invalid JSON, so getExpressInfo can return
        // null.
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(getBody());
                // ExpressInfo is built from the whole top-level object.
                expressInfo = new ExpressInfo(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public ExpressInfo getExpressInfo() {
        return expressInfo;
    }

}
