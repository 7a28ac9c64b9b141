/*
 * Supplies three pages for one Product: ProductDetailFragment, ProductDetailFragment2 and
 * ProductDetailRecoredFragment at positions 0, 1 and 2. Each page is titled from a string
 * resource. Every page gets the same product through a public field set right after
 * Fragment.instantiate, not through arguments.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.view.fragment.ProductDetailFragment;
import com.dravotra.sft.fresh.view.fragment.ProductDetailFragment2;
import com.dravotra.sft.fresh.view.fragment.ProductDetailRecoredFragment;

public class ProductDetailPagerAdapter extends FragmentStatePagerAdapter {

	private Product product;

	private Context context;

	public ProductDetailPagerAdapter(Context context,
			FragmentManager fragmentManager, Product product) {
		super(fragmentManager);
		this.context = context;
		this.product = product;
	}

	@Override
	public int getCount() {
		// Fixed at three pages; the final branches in getItem and getPageTitle map any other
		// position to the first page.
		return 3;
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment f = null;
		if (pos == 0) {
			ProductDetailFragment pdf = (ProductDetailFragment) Fragment
					.instantiate(context,
							ProductDetailFragment.class.getName());
			// instantiate passes no arguments here, so the product reaches the fragment only
			// through this field; a fragment the manager recreates from saved state does not pass
			// through getItem.
			pdf.product = product;

			f = pdf;
		} else if (pos == 1) {
			ProductDetailFragment2 pdf = (ProductDetailFragment2) Fragment
					.instantiate(context,
							ProductDetailFragment2.class.getName());
			pdf.product = product;

			f = pdf;
		} else if (pos == 2) {
			ProductDetailRecoredFragment pdf = (ProductDetailRecoredFragment) Fragment
					.instantiate(context,
							ProductDetailRecoredFragment.class.getName());
			pdf.product = product;

			f = pdf;
		}

		else {
			ProductDetailFragment pdf = (ProductDetailFragment) Fragment
					.instantiate(context,
							ProductDetailFragment.class.getName());
			pdf.product = product;

			f = pdf;
		}

		return f;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles follow the same mapping as getItem: 0 fresh_detail, 1 fresh_comment, 2
		// fresh_record, anything else fresh_detail.
		return position == 0 ? context.getString(R.string.fresh_detail)
				: position == 1 ? context.getString(R.string.fresh_comment)
						: position == 2 ? context
								.getString(R.string.fresh_record) : context
								.getString(R.string.fresh_detail);
	}

}
