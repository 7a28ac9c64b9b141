/*
 * Opens SelectSkuActivity with a fade transition when the SKU row is tapped. It passes the current
 * product as an extra with action action_none. When the product has no props, a no_prop_window_msg
 * toast is shown instead.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.SelectSkuActivity;

class SelectSkuClickListener implements View.OnClickListener {

    final ProductDetailFragment fragment;

    SelectSkuClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // At least one prop is required, since otherwise there is nothing to pick.
        if (fragment.product != null
                && fragment.product.getProps() != null
                && fragment.product.getProps().size() >= 1) {
            Intent intent = new Intent(fragment.getActivity(),
                    SelectSkuActivity.class);
            intent.setAction("action_none");
            intent.putExtra("product", fragment.product);
            fragment.getActivity().startActivity(intent);
            fragment
                    .getActivity()
                    .overridePendingTransition(R.anim.van_alpha_in,
                            R.anim.van_alpha_out);
        } else {
            Toast.makeText(fragment.getActivity(),
                    fragment.getString(R.string.no_prop_window_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
