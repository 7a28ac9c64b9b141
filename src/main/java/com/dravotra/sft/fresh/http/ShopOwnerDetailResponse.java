/*
 * Maps a JSON body onto a ShopOwnerDetail with Gson, which matches JSON keys to the class's fields
 * by name.
 */
package com.dravotra.sft.fresh.http;

import android.text.TextUtils;

import com.dravotra.sft.fresh.model.ShopOwnerDetail;
import com.google.gson.Gson;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;

public class ShopOwnerDetailResponse extends BaseResponse {

    private static final String TAG = ShopOwnerDetailResponse.class.getSimpleName();

    /**
     * Null when the body is empty, because the early return skips the mapping.
     */
    private ShopOwnerDetail shopOwnerDetail;

    @Override
    public void parseResponseBody() {

        if (TextUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        } else {
            // The whole body is logged at warn level before it is mapped.
            Logger.warn(TAG, "parseResponseBody :: body = " + getBody().toString());
            Gson gson = new Gson();
            shopOwnerDetail = gson.fromJson(getBody(), ShopOwnerDetail.class);
        }
    }

    public ShopOwnerDetail getShopOwnerDetail() {
        return shopOwnerDetail;
    }

}
