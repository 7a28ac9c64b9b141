/*
 * Guest is a serializable holder for one RcUser, with an accessor, a mutator and a toString;
 * unlike the other models it does no JSON parsing.
 */
package com.dravotra.sft.fresh.model;

import java.io.Serializable;

public class Guest implements Serializable {
	private static final long serialVersionUID = 1L;
	private RcUser rc_user;

	public RcUser getRc_user() {
		return rc_user;
	}

	public void setRc_user(RcUser rc_user) {
		this.rc_user = rc_user;
	}

	@Override
	public String toString() {
		return "Guest [rc_user=" + rc_user + "]";
	}

}
