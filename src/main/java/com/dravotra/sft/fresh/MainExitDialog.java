/*
 * Exit confirmation dialog for MainActivity, built from the dialog_button_bar layout. Both holder
 * buttons route to this dialog's onClick, which decides by view id. button_reject dismisses the
 * dialog and switches the tab host to the Cart tab, and button_process finishes MainActivity.
 */
package com.dravotra.sft.fresh;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

class MainExitDialog extends AlertDialog implements View.OnClickListener {

    final MainActivity activity;

    /**
     * The first argument is kept for its fields; the second context and the theme go to
     * AlertDialog.
     */
    protected MainExitDialog(MainActivity context, Context context2, int theme) {
        super(context2, theme);
        activity = context;
    }

    @Override
    public void onClick(View v) {
        // Any other view id does nothing.
        if (v.getId() == R.id.button_reject) {
            dismiss();
            activity.tabHost.setCurrentTabByTag("Cart");
        } else if (v.getId() == R.id.button_process) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null root, so layout params on the XML's root element are
        // not applied.
        View contentView = ((LayoutInflater) activity.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_button_bar, null);

        ButtonBarHolder holder = new ButtonBarHolder(contentView);
        holder.rightButton.setOnClickListener(this);
        holder.leftButton.setOnClickListener(this);
        // Setting the content in onCreate replaces AlertDialog's own content area with the button
        // bar layout.
        setContentView(contentView);
    }
}
