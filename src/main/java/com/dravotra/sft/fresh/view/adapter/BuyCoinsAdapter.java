/*
 * Reads the string array once in the constructor and serves its entries as items whose id is their
 * position; each row shows the entry text in textGold.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravotra.sft.fresh.R;

/**
 * The coin packs of the buy-coins screen, one row each, from the fresh_gold_moneys array.
 */
public class BuyCoinsAdapter extends BaseAdapter {

    private String[] packs;
    private Context context;

    public BuyCoinsAdapter(Context context) {
        this.context = context;
        // The array is read only here, so the rows never change after construction.
        this.packs = context.getResources().getStringArray(R.array.fresh_gold_moneys);
    }

    @Override
    public int getCount() {
        return packs.length;
    }

    @Override
    public Object getItem(int position) {
        return packs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused with only its text replaced, which saves an inflate each time a
        // row scrolls into view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fresh_item_buy_coins, parent, false);
        }
        ((TextView) view.findViewById(R.id.textGold)).setText(packs[position]);
        return view;
    }
}
