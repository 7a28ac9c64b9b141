/*
 * Finds only the PullDownView with id contacts_list inside the given view. The cast fails if that
 * id holds another view type.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.view.PullDownView;

public class PullDownHolder2 {
    public PullDownView pullDownView;
    
    public PullDownHolder2(View convertView){
        pullDownView = (PullDownView)convertView.findViewById(R.id.contacts_list);
    }
}
