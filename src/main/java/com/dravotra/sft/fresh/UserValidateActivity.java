/*
 * Runs phone verification by SMS code in two steps: first the phone field and first button, then
 * the code field and second button, with setButtonsEnabled switching which pair is active.
 * Requests go out through RequestSender with this activity as the listener. onRequestFinished
 * routes each reply by its response class: code-sending replies start mCountdownRunnable on
 * mHandler, and code-checking replies save a verified Member to AppConfig and close the screen.
 * The "old_user" extra, read in onCreate, picks the title and button label in onResume and the
 * target of gotoLoginOrRegister.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.LoginRequest;
import com.dravotra.sft.fresh.http.LoginResponse;
import com.dravotra.sft.fresh.http.LoginWithCaptchaRequest;
import com.dravotra.sft.fresh.http.LoginWithCaptchaResponse;
import com.dravotra.sft.fresh.http.SendCaptchaRequest;
import com.dravotra.sft.fresh.http.SendCaptchaResponse;
import com.dravotra.sft.fresh.http.ValidateCaptchaRequest;
import com.dravotra.sft.fresh.http.ValidateCaptchaResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.RequestSigner;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserValidateActivity extends BaseActivity implements VoListener
{
    static final String TAG = UserValidateActivity.class.getSimpleName();
    
    CommentEditViewHolder mViews;
    private Context mContext;
    /**
     * Starting value shared with CaptchaCountdownRunnable, which is built with this activity and
     * posted on mHandler after each successful code send.
     */
    int mCountdown = 120;
    
    private Member mMember;
    boolean mOldUser = false;
    
    /**
     * Created during field initialization, so it is bound to the looper of the thread that
     * constructs the activity, and its posts run there.
     */
    Handler mHandler = new Handler();
    Runnable mCountdownRunnable = new CaptchaCountdownRunnable(this);
    
    /**
     * Enables one step and disables the other. false locks the phone field and first button and
     * unlocks the code field and second button; true does the reverse.
     */
    void setButtonsEnabled(boolean enabled) {
        mViews.inputField.setEnabled(enabled);
        mViews.secondInputField.setEnabled(!enabled);
        
        mViews.submitButton.setEnabled(enabled);
        mViews.secondSubmitButton.setEnabled(!enabled);
    }
    
    /**
     * Handles the reply to submitPasswordLogin. On success the returned member takes the phone and
     * the typed code as its phone and password; it is saved only if verified, and the screen
     * closes either way. On failure the body is scanned for an "error" key whose text is shown,
     * with a generic toast when that key is missing or empty or the body is not JSON.
     */
    private void handleVerifyResponse(BaseResponse response) {
        LoginWithCaptchaResponse tmpResponse = (LoginWithCaptchaResponse)response;
        if (ResultType.SUCCESS == response.getResultType()) {
            Member member = tmpResponse.getMember();
            
            member.setPhone(mViews.inputField.getText().toString().trim());
            member.setPassword(mViews.secondInputField.getText().toString().trim());
            
            if (member.isVerified()) {
                Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                
                AppConfig.getInstance().saveMember(mContext, member);
            } else {
                Toast.makeText(mContext, "登录失败请重试", Toast.LENGTH_SHORT).show();
            }
            
            ActivityNavigator.finishActivity(this);
            
        } else {
            String error = null;
            try {
                Logger.info(TAG, "onRequestFinished:: mResponse="+tmpResponse);
                JSONObject jsonObject = new JSONObject(response.getBody());
                Iterator<String> iter = jsonObject.keys();
                String key = null;
                while (iter.hasNext()) {
                    key = (String)iter.next();
                    if ("error".equals(key)) {
                        error = jsonObject.getString(key);
                    }
                }
                
                if (error != null && !StringUtils.isEmpty(error)) {
                    Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Handles the reply to requestSmsCode, re-enabling the phone field first whatever the outcome.
     * The body's "error" and "result" strings are read if present, and unparseable JSON leaves
     * both null. Success starts the countdown and shows result as the hint. A failure with an
     * error message shows it and leaves through gotoLoginOrRegister; a failure without one shows a
     * generic toast and stays.
     */
    private void handleSendCodeResponse(BaseResponse response) {
        LoginResponse tmpResponse = (LoginResponse)response;
        String result = null;
        String error = null;
        
        mViews.inputField.setEnabled(true);
        
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            Iterator<String> iter = jsonObject.keys();
            String key = null;
            while (iter.hasNext()) {
                key = (String)iter.next();
                if ("error".equals(key)) {
                    error = jsonObject.getString(key);
                } else if ("result".equals(key)) {
                    result = jsonObject.getString(key);
                }
            }
        } catch (JSONException e) {
            
            e.printStackTrace();
        }

        if (ResultType.SUCCESS == response.getResultType()) {
            mHandler.post(mCountdownRunnable);
            
            mViews.hintText.setText(result);
        } else { // failure
            if (error != null && !StringUtils.isEmpty(error)) {
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                gotoLoginOrRegister();
            } else {
                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * Sends the phone in a LoginWithCaptchaRequest, with the second field's text as the captcha
     * and the device IMEI. An invalid phone, already toasted by getValidPhone, or an empty code
     * sends nothing.
     */
    final void submitPasswordLogin() {
        String phone = getValidPhone();
        if (!TextUtils.isEmpty(phone)) {
            String password = mViews.secondInputField.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(mContext, R.string.input_not_null, Toast.LENGTH_SHORT).show();
            } else {
                
                // The progress bar stays visible until onRequestFinished hides it for whatever
                // response arrives.
                setButtonsEnabled(false);
                mViews.progressBar.setVisibility(View.VISIBLE);
                
                LoginWithCaptchaRequest loginRequest = new LoginWithCaptchaRequest(mContext);
                loginRequest.setPhone(phone);
                loginRequest.setCaptcha(password);
                loginRequest.setDeviceId(DeviceUtils.getIMEI(mContext));
                RequestSender.send(mContext, loginRequest, this);
            }
        }
    }
    
    /**
     * Requests an SMS code for the phone through a LoginRequest whose params carry device_id,
     * phone and sign.
     */
    final void requestSmsCode() {
        String phone = getValidPhone();
        if (TextUtils.isEmpty(phone)) {
            mViews.inputField.setEnabled(true);
        } else {
            setButtonsEnabled(false);
            mViews.progressBar.setVisibility(View.VISIBLE);
            
            LoginRequest loginRequest = new LoginRequest(mContext);
            loginRequest.getParams().put("device_id", DeviceUtils.getIMEI(mContext));
            loginRequest.getParams().put("phone", phone);

            // The signature covers the GET method, the request path and the same two name=value
            // pairs put into the params, so the two must change together. sign is added only after
            // signing, so it is not part of its own input.
            final List<String> params = new ArrayList<String>();
            params.add("device_id=" + DeviceUtils.getIMEI(mContext));
            params.add("phone=" + phone);
            String sign = null;
            try {
                sign = RequestSigner.sign(mContext, "GET", loginRequest.getPath(), params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If signing throws, the request is not sent.
                return;
            }
            loginRequest.getParams().put("sign", sign);
            RequestSender.send(mContext, loginRequest, this);
        }
    }
    
    private void setupViews() {
        mViews.backButton.setVisibility(View.VISIBLE);
        mViews.backButton.setImageResource(R.drawable.screen_action_bar_back_selector);
        mViews.backButton.setOnClickListener(new ValidateCloseClickListener(this));
        mViews.titleView.setText(R.string.phone_binding);
    }
    
    /**
     * Returns the trimmed phone. When it is empty or AppConfig rejects it, a toast is shown and ""
     * is returned, so callers test the result with TextUtils.isEmpty.
     */
    private String getValidPhone() {
        String phone = mViews.inputField.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, R.string.input_phone_hint, Toast.LENGTH_SHORT).show();
            phone = "";
        } else if (!AppConfig.getInstance().isPhoneNumber(phone)){
            Toast.makeText(mContext, R.string.error_input_phone_hint, Toast.LENGTH_SHORT).show();
            phone = "";
        } 
        return phone;
    }
    
    /**
     * A new user is shown a tip and sent to UserLoginActivity; an old user goes to
     * UserRegisteActivity. Either way this screen is finished after the next one starts.
     */
    private void gotoLoginOrRegister() {
        Intent intent = new Intent();
        if (!mOldUser) {
            String message = getResources().getString(R.string.login_error_code_tip);
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            intent.setClass(mContext, UserLoginActivity.class);
        } else {
            intent.setClass(mContext, UserRegisteActivity.class);
        }
        
        ActivityNavigator.startActivityWithTransition(mContext, intent);
        ActivityNavigator.finishActivity(this);
    }
    
    /**
     * Sends a SendCaptchaRequest with the stored member's id and the typed phone. With an invalid
     * phone, or a member whose id is empty, it only re-enables the phone field.
     */
    protected void bindAccount() {
        String phone = getValidPhone();
        if (TextUtils.isEmpty(phone)) {
            mViews.inputField.setEnabled(true);
        } else {
            Member member = AppConfig.getInstance().getMember(mContext);
            SendCaptchaRequest captchaRequest = new SendCaptchaRequest(mContext);
            if (!TextUtils.isEmpty(member.getId())) {
                setButtonsEnabled(false);
                mViews.progressBar.setVisibility(View.VISIBLE);
                
                captchaRequest.setMemberId(member.getId());
                captchaRequest.setPhone(phone);
                RequestSender.send(mContext, captchaRequest, this);
            } else {
                mViews.inputField.setEnabled(true);
            }
        }
    }
    
    @Override
    public void onRequestFinished(BaseResponse response) {
        
        Logger.info(TAG, "onResponse :: response = " + response);
        
        // Hidden for every response before dispatch, matching the VISIBLE set before each send.
        mViews.progressBar.setVisibility(View.INVISIBLE);
        
        // Each branch handles one reply class; any other type only hides the progress bar.
        if (response instanceof SendCaptchaResponse) {
            SendCaptchaResponse tmpResponse = (SendCaptchaResponse)response;
            if (response.getResultType() == ResultType.SUCCESS) {
                mViews.hintText.setText(R.string.captcha_has_sent);
                mHandler.post(mCountdownRunnable);
            } else {
                Toast.makeText(mContext, R.string.captcha_send_failed, Toast.LENGTH_SHORT).show();
                mViews.inputField.setEnabled(true);
            }
        } else if (response instanceof ValidateCaptchaResponse) {
            ValidateCaptchaResponse tmpResponse = (ValidateCaptchaResponse)response;
            // Success here also needs a non-null member. A verified member is saved and the screen
            // closes; an unverified one keeps the screen open and clears and focuses the code
            // field for another try.
            if (response.getResultType() == ResultType.SUCCESS && tmpResponse.getMember() != null) {
                Member member = tmpResponse.getMember();
                
                member.setPhone(mViews.inputField.getText().toString().trim());
                member.setPassword(mViews.secondInputField.getText().toString().trim());
                
                if (member.isVerified()) {
                    Toast.makeText(mContext, R.string.login_success, Toast.LENGTH_SHORT).show();
                    
                    AppConfig.getInstance().saveMember(mContext, member);
                    ActivityNavigator.finishActivity(this);
                } else {
                    Toast.makeText(mContext, R.string.phone_bind_failed, Toast.LENGTH_SHORT).show();
                    mViews.secondInputField.setText("");
                    mViews.secondInputField.requestFocus();
                }
            } else {
                Toast.makeText(mContext, R.string.phone_bind_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof LoginResponse) {
            handleSendCodeResponse(response);
        } else if (response instanceof LoginWithCaptchaResponse) {
            handleVerifyResponse(response);
        }
    }

    /**
     * Checks the typed code in a ValidateCaptchaRequest together with mMember's id, the phone and
     * the device IMEI; mMember is the member loaded in onCreate.
     */
    protected void registerUser() {
        String phone = getValidPhone();
        if (!TextUtils.isEmpty(phone)) {
            String password = mViews.secondInputField.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(mContext, R.string.input_not_null, Toast.LENGTH_SHORT).show();
            } else {
                setButtonsEnabled(false);
                mViews.progressBar.setVisibility(View.VISIBLE);
                
                ValidateCaptchaRequest captchaRequest = new ValidateCaptchaRequest(mContext);
                captchaRequest.setMemberId(mMember.getId());
                captchaRequest.setCaptcha(password);
                captchaRequest.setPhone(phone);
                captchaRequest.setDeviceId(DeviceUtils.getIMEI(mContext));
                RequestSender.send(mContext, captchaRequest, this);
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info(TAG, "onCreate ::");
        super.onCreate(savedInstanceState);
        
        // Set before anything below uses it as the Context for toasts and requests.
        mContext = this;
        
        mViews = new CommentEditViewHolder(this);
        setupViews();
        
        // Defaults to false when the extra is absent.
        mOldUser = getIntent().getBooleanExtra("old_user", false);
        
        mMember = AppConfig.getInstance().getMember(mContext);
        
        // With no stored member and no old-user flag, the screen redirects at once; the button
        // listeners below are still attached.
        if (mMember == null && !mOldUser) {
            gotoLoginOrRegister();
        }
        
        mViews.submitButton.setOnClickListener(new CaptchaClickListener(this));
        mViews.secondSubmitButton.setOnClickListener(new BindUserClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        AnalyticsHolder.getService().onResume(this);
        
        // Title and second button label are reapplied from mOldUser on every resume, replacing the
        // title set in setupViews.
        if (mOldUser) {
            mViews.titleView.setText(getString(R.string.phone_recheck));
            mViews.secondSubmitButton.setText("登录");
        } else {
            mViews.titleView.setText(getString(R.string.phone_binding));
            mViews.secondSubmitButton.setText("绑定");
        }
    }
}
