/*
 * Mutable settings holder that pairs an enabled flag, true by default, with a rank string that
 * defaults to "rank".
 */
package com.dravotra.sft.fresh.model;

public class RankSetting {

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	private boolean enabled=true;
	private String rank="rank";
	
}
