/*
 * Receives finished patterns from LockPatternView for LockActivity. Each one goes either to
 * verification or to setting a new password, and then a copy of the drawn cells is kept. Only the
 * completion callback does work; start, cell-added and cleared events are ignored.
 */
package com.dravotra.sft.fresh;

import com.dravotra.sft.fresh.utils.LockPatternStore;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.LockPatternView;

import java.util.List;

class LockPatternListener implements LockPatternView.OnPatternListener {

    final LockActivity activity;

    LockPatternListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(List pattern) {
        // Only the serialized form of the pattern is logged.
        Logger.info(LockActivity.tag, "onPatternDetected :: result=" + LockPatternStore.serializePattern(pattern));
        // headerText is set only when the screen opened with a stored pattern: then a draw is
        // checked against it, otherwise it sets up a new one.
        String text = activity.getString(R.string.lock_header);

        // The mode is chosen by comparing text, so headerText must hold exactly the lock_header
        // string for verification to run.
        if (text.equals(activity.headerText)) {
            activity.verifyPattern(pattern);
        } else {
            activity.setPassword(pattern);
        }

        // The cells are copied after verifyPattern or setPassword runs, so those calls still see
        // the previous contents of patternCells.
        activity.patternCells.clear();
        activity.patternCells.addAll(pattern);
    }

    @Override
    public void onPatternCellAdded(List pattern) {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternStart() {
    }
}
