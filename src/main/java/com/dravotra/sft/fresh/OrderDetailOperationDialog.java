/*
 * Confirmation dialog for an order operation. onCreate inflates a two-button layout and shows a
 * message chosen by the order's operation code, and onClick handles both buttons. The left button
 * marks a delete when the code is 2, calls requestCancelOrder and dismisses; the right button only
 * dismisses.
 */
package com.dravotra.sft.fresh;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

class OrderDetailOperationDialog extends AlertDialog implements View.OnClickListener {

    final OrderDetailActivity activity;

    /**
     * theme goes straight to AlertDialog, while activity supplies the order, the strings, the
     * inflater context and the request call.
     */
    protected OrderDetailOperationDialog(final OrderDetailActivity activity,
                                         final Context context, final int theme) {
        super(context, theme);
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.bar_left_button) {
            // operation code 2 means the order is being deleted
            if (this.activity.order != null &&
                    2 == this.activity.order.getOperation_code()) {
                // isDeleting is set before requestCancelOrder, so the flag is already true while
                // that call runs.
                this.activity.isDeleting = true;
            }

            this.activity.requestCancelOrder();

            this.dismiss();
        } else if (v.getId() == R.id.bar_right_button) {
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater flater = (LayoutInflater) this.activity.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = flater.inflate(R.layout.fresh_item_confirm_dialog, null);
        final ButtonBarViewHolder holder = new ButtonBarViewHolder(view);
        // Codes other than 1 and 2 leave the message empty. Unlike onClick, this reads order
        // without a null check, so the dialog must only be shown once an order exists.
        String tip = "";
        if (1 == this.activity.order.getOperation_code()) {
            tip = this.activity.getString(R.string.fresh_order_cancle_dialog_content);
        } else if (2 == this.activity.order.getOperation_code()) {
            tip = this.activity.getString(R.string.fresh_order_delete_dialog_content);
        }
        holder.messageText.setText(tip);
        setContentView(view);
        // Both buttons share this dialog as their listener and are told apart by view id in
        // onClick.
        holder.rightButton.setOnClickListener(this);
        holder.leftButton.setOnClickListener(this);
    }
}
