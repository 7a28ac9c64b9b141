package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's listener, which no registry serves. status: 0 a newer
 * version exists, 1 none, 2 not on Wi-Fi while checking only there, 3 the check failed.
 */
public interface l {

	void a(int status, UpdateResponse response);
}
