/*
 * Checks that a report reason is chosen and submits it for the item the ReportActivity holds.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.http.CommunityReportRequest.ReportType;

class ReportSubmitClickListener implements View.OnClickListener {
	final ReportActivity activity;

	ReportSubmitClickListener(ReportActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// A negative selected position means no reason is picked, so a toast asks for one and
		// nothing is sent.
		if (this.activity.mReasonAdapter.getSelectedPosition() < 0) {
			Toast.makeText(this.activity.context, "请选择一个举报理由.",
	                Toast.LENGTH_SHORT).show();
			return;
		}
		String reason = this.activity.mReasons[this.activity.mReasonAdapter.getSelectedPosition()];
		String id = "";
		ReportType type = null;
		// Topic wins over reply and topicReply when several are set, and both reply kinds are sent
		// as Reply; if none is set, submitReport gets an empty id and a null type.
		if (this.activity.topic != null) {
			type = ReportType.Topic;
			id = this.activity.topic.getId();
		} else if (this.activity.reply != null){
			type = ReportType.Reply;
			id = this.activity.reply.getId();
		} else if (this.activity.topicReply != null){
			type = ReportType.Reply;
			id = this.activity.topicReply.getId();
		}
		this.activity.submitReport(id, type, reason);
	}
}
