/*
 * Turns a body shaped as a quoted script assignment into plain description text, turning escaped
 * newlines into real ones and dropping all backslashes.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

public class DescriptionResponse extends BaseResponse {

    private static final String TAG = DescriptionResponse.class.getSimpleName();
    
    private String description;

    @Override
    public void parseResponseBody() {
        if(StringUtils.isEmpty(getBody())){
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        }else{
            try{
                // strip the leading "var desc='" and the trailing "';" around the text
                String temp = getBody().replaceAll("\\\\n", "\n").replace("\\", "").replaceFirst("var desc='", "");
                // Reversing turns the last "';" into the first ";'", so replaceFirst removes only
                // the closing one. For body var desc='a\nb'; the line above gives a, newline, b';
                // and this line leaves a, newline, b.
                description = new StringBuffer(new StringBuffer(temp).reverse().toString().replaceFirst(";'", "")).reverse().toString();
                Logger.debug(TAG, "body:" + description);
            }catch(Exception e){
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: Exception Error => " + e.getMessage());
            }
        }

    }
    
    /**
     * Declares GBK as this response's character encoding.
     */
    @Override
    public String getEncoding(){
        return "GBK";
    }

    public String getDescription() {
        return description;
    }

}
