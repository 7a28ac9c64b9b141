/*
 * Shows a grid of report reasons and sends a community report about a topic or reply, then closes
 * once the server answers. onCreate reads the "topic", "reply" and "topic_reply" extras, fills the
 * grid through initReasons and attaches listeners to the back and submit text views. submitReport
 * builds the request and passes this activity as the VoListener, so the answer comes back through
 * onRequestFinished. Create and stop are reported to ApplicationUtils; pause and resume are
 * reported to the analytics service.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.CommunityReportRequest;
import com.dravotra.sft.fresh.http.CommunityReportRequest.ReportType;
import com.dravotra.sft.fresh.http.CommunityReportResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.model.TopicReply;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.SingleChoiceAdapter;

public class ReportActivity extends Activity implements VoListener {

    Context context;

    /**
     * Filled from intent extras in onCreate; a key the launching intent did not set leaves the
     * matching field null.
     */
    Topic topic;
    GroupReply reply;
    TopicReply topicReply;

    private static final String TAG = ReportActivity.class.getSimpleName();

    SingleChoiceAdapter mReasonAdapter;
    private GridLayoutHolder binding;
    String[] mReasons;

    private void setListeners() {
        binding.leftText.setOnClickListener(new ReportBackClickListener(this));
        binding.rightText.setOnClickListener(new ReportSubmitClickListener(this));
    }

    /**
     * A null type only shows a toast and sends nothing. Otherwise the request carries the device
     * IMEI, the reportable id, the type and the reason. Because this activity is passed as the
     * listener, the result arrives in onRequestFinished.
     */
    final void submitReport(String id, ReportType type, String reason) {
        if (type == null) {
            Toast.makeText(context, "UnKnow Report Type", Toast.LENGTH_SHORT).show();
        } else {
            Logger.info(TAG, "apiReport :: id :" + id + " type :" + type.name + " reason :" + reason);
            CommunityReportRequest req = new CommunityReportRequest(context);
            req.setDeviceId(DeviceUtils.getIMEI(context));
            req.setReportableId(id);
            req.setReportType(type);
            req.setReason(reason);
            RequestSender.send(context, req, this);
        }
    }

    private void initReasons() {
        mReasons = getResources().getStringArray(R.array.report_reasons);
        mReasonAdapter = new SingleChoiceAdapter(context, mReasons);
        binding.gridView.setAdapter(mReasonAdapter);
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        // Null and other response types are ignored and the screen stays open; for a report
        // response, success and failure each show their own toast and then finish the activity.
        if (response != null && response instanceof CommunityReportResponse) {
            CommunityReportResponse resp = (CommunityReportResponse) response;
            if (ResultType.SUCCESS == resp.getResultType()) {
                Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "举报失败", Toast.LENGTH_SHORT).show();
            }
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The create state is reported before super.onCreate, matching the stop report, which also
        // comes before the super call.
        ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_CREATE);

        Logger.info(TAG, "onCreate ::");
        super.onCreate(savedInstanceState);
        // context must be set before initReasons, because the adapter is built with it.
        context = this;
        // The holder must exist before initReasons and setListeners, which both use its views.
        binding = new GridLayoutHolder(this);

        topic = (Topic) getIntent().getSerializableExtra("topic");
        reply = (GroupReply) getIntent().getSerializableExtra("reply");
        topicReply = (TopicReply) getIntent().getSerializableExtra("topic_reply");
        initReasons();
        setListeners();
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
    }

    @Override
    protected void onStop() {
        ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_STOP);

        super.onStop();
    }

}
