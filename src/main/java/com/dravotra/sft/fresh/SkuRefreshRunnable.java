/*
 * Wraps SelectSkuActivity.layoutPropRows in a Runnable so it can be passed to any API that takes
 * one.
 */
package com.dravotra.sft.fresh;

/**
 * 刷新商品规格
 */
class SkuRefreshRunnable implements Runnable {

    final SelectSkuActivity activity;

    SkuRefreshRunnable(SelectSkuActivity act) {
        this.activity = act;
    }


    @Override
    public void run() {
        this.activity.layoutPropRows();
    }
}
