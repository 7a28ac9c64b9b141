/*
 * Shows a volume level in a custom toast. The toast and its VolumnView are built on the first
 * call, and each later call only updates the bar and shows the same toast again.
 */
package com.dravotra.sft.videoView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.R;

public class VolumeToast {
	private Context context;
	private VolumnView volumeView;
	private Toast toast;
	
	public VolumeToast(Context context) {
		this.context = context;
	}
	
	public void showVolume(float percentage) {
		// The toast and VolumnView are built only once, so rapid volume changes during a drag
		// reuse them.
		if (toast == null) {
			toast = new Toast(context);
			View layout = LayoutInflater.from(context).inflate(R.layout.fresh_item_video_volumn, null);
			volumeView = (VolumnView) layout.findViewById(R.id.volumn);
			toast.setView(layout);
			// The toast is anchored at the bottom, 100 px up from the edge.
			toast.setGravity(Gravity.BOTTOM, 0, 100);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		
		volumeView.setProgress(percentage);
		toast.show();
	}
}
