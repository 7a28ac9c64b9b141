/*
 * Finds the ListView with id view inside the given view and keeps it for reuse without further
 * lookups.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ListView;

public class ListHolder {
    public ListView listView;
    
    public ListHolder(View convertView){
        listView = (ListView)convertView.findViewById(R.id.view);
    }
}
