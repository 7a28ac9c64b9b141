/*
 * Request for the fixed path /shopping_lists, with no parameters, whose reply is read as a
 * ShoppingListsResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class ShoppingListsRequest extends ApiRequest {

    @Override
    public String getPath() {
        return "/shopping_lists";
    }

    @Override
    public Class getResponseClass() {
        return ShoppingListsResponse.class;
    }

}
