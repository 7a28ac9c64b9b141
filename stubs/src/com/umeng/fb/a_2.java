package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Umeng feedback agent, which no registry serves. Its conversation server can't
 * be had here: c() (fetch new replies) does nothing and e() (open the conversation) says so.
 */
public class a_2 {

	private final Context context;

	public a_2(Context context) {
		this.context = context;
	}

	public void c() {
	}

	public void e() {
		Toast.makeText(context, "意见反馈暂不可用", Toast.LENGTH_SHORT).show();
	}
}
