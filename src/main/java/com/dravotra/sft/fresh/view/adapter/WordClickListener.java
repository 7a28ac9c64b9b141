/*
 * Shared click handler for the word cells in WordListAdapter: it reads the clicked TextView's text
 * and passes it to the adapter's word-selected callback, if one is set.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;
import android.widget.TextView;

class WordClickListener implements View.OnClickListener {

	final WordListAdapter adapter;
	
	WordClickListener(WordListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		if (v instanceof TextView) {
			String word = (String) ((TextView) v).getText();
			if (adapter.listener != null) {
				adapter.listener.onValue(word);
			}
		}

	}

}
