/*
 * Lets the user create, confirm, check or remove an unlock pattern kept by LockPatternStore.
 * setPassword handles setup: with no stored pattern the first drawing is saved and a matching
 * second drawing completes setup, while a mismatch wipes the store so setup starts over.
 * verifyPattern checks drawings against a stored pattern, closes the screen with RESULT_OK on a
 * match, and closes it after too many misses. updateUI turns a result code into the message, color
 * and icon for the current mode, and the "unsetpasswd" extra switches a match into removing the
 * pattern.
 */
package com.dravotra.sft.fresh;

import android.os.Bundle;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.LockPatternStore;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.dravotra.sft.fresh.view.LockPatternView.DisplayMode;

import java.util.ArrayList;
import java.util.List;

public class LockActivity extends BaseActivity {

    static final String tag = LockActivity.class.getSimpleName();
    /**
     * Cells of an earlier attempt; verifyPattern compares each wrong drawing with it to count
     * repeats, and reads it only when it is non-empty.
     */
    List patternCells = new ArrayList();
    private LockPatternHolder binding;
    /**
     * Taken from the "unsetpasswd" extra. When true, a match in check mode clears the stored
     * pattern and a mismatch closes the screen.
     */
    private boolean unsetPassword;

    /**
     * Counts wrong drawings in a row that equal patternCells; reaching 5 closes the screen.
     */
    private short repeatCount = 0;
    /**
     * Counts all wrong drawings during this screen's life; reaching 10 closes the screen.
     */
    private short failCount = 0;
    String headerText;
    /**
     * True when no pattern was stored at onCreate. It is not reset after the first save, so the
     * confirming drawing still gets the first-time messages.
     */
    private boolean firstTime;
    LockPatternStore passwordManager;

    private void setupPatternListener() {
        binding.lockPatternView.setOnPatternListener(new LockPatternListener(this));
    }

	private void showToast(int resourceId) {
		Toast.makeText(this, getString(resourceId), Toast.LENGTH_SHORT).show();
	}

    /**
     * The codes follow LockPatternStore.checkPattern: 1 is a match and 0 a mismatch. Any other
     * value takes the last branch, including the -1 that setPassword passes after the first save.
     */
    protected void updateUI(int result) {
    	Logger.info(tag, "updateUI :: result =" + result + " firsttime=" + firstTime + " unsetpasswd=" + unsetPassword);
        if (result == 0) {
            // In setup, a mismatch asks for the pattern twice again. In check mode it shows the
            // change message and, in remove mode, also leaves the screen.
            if (firstTime) {
                binding.messageText.setText(getString(R.string.lock_twice));
                binding.iconView.setImageResource(R.drawable.lock_icon);
            } else {
                binding.messageText.setTextColor(getResources().getColor(R.color.template_grey));
                binding.messageText.setText(getString(R.string.lock_change));
                if (unsetPassword) {
                	showToast(R.string.lock_change);
                    ActivityNavigator.finishActivity(this);
                }
            }
        } else if (result == 1) {
            binding.messageText.setTextColor(getResources().getColor(R.color.content_orange));
            if (firstTime) {
                binding.messageText.setText(getString(R.string.lock_saved));
                binding.iconView.setImageResource(R.drawable.lock_icon_selected);
            } else {
            	// Remove mode clears the pattern, the lock state and the checked flag together, so
            	// no part of the old lock remains stored.
            	if (unsetPassword) {
            		binding.messageText.setText(getString(R.string.lock_removed));
            		passwordManager.clearPattern();
            		passwordManager.clearLockState();
            		passwordManager.setLockChecked(false);
            		Logger.info(tag, " set false checked = " + passwordManager.isLockChecked());
            		showToast(R.string.lock_removed);
            		ActivityNavigator.finishActivity(this);
            	} else {
            		binding.messageText.setText(getString(R.string.lock_pass));
            	}
            }
        } else {
            binding.messageText.setTextColor(getResources().getColor(R.color.content_orange));
            binding.messageText.setText(getString(R.string.lock_fail));
            binding.iconView.setImageResource(R.drawable.lock_icon_selected);
        }
        binding.messageText.invalidate();
        // Every result clears the drawn pattern, so the next attempt starts on an empty grid.
        binding.lockPatternView.clearPattern();
    }

    /**
     * Example: the user draws A, so it is saved. Then drawing B, which differs from A, gives
     * updateUI(0), and the store is wiped, so the next drawing starts setup again. Drawing A and
     * then A again shows the saved toast, sets RESULT_OK and marks the lock checked.
     */
    protected void setPassword(List lockpatterncells) {
        boolean lockExists = passwordManager.hasPattern();
        Logger.info(tag, "setpassword :: haslock = " + lockExists + " checked=" + passwordManager.checkPattern(lockpatterncells) + "pattern size =" + lockpatterncells.size() + "lockPatternCells size = " + patternCells.size());
        // An empty drawing with no stored pattern misses both tests and falls through to the
        // wiping branch.
        if (!lockExists && lockpatterncells.size() > 0) {
            passwordManager.savePattern(lockpatterncells);
            updateUI(-1);
        } else if (lockExists && passwordManager.checkPattern(lockpatterncells) == 1) {
            // The result is set before finishing, so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            updateUI(1);
            passwordManager.setLockChecked(true);
            Logger.info(tag, " set true checked = " + passwordManager.isLockChecked());
            showToast(R.string.lock_saved);
            ActivityNavigator.finishActivity(this);
        } else {
            updateUI(0);
            passwordManager.clearPattern();
            passwordManager.clearLockState();
            Logger.info(tag, "setpassword :: failed");
        }
    }

    /**
     * Example: nine wrong drawings leave failCount at 9, and the view shows the Wrong display each
     * time. The tenth drawing brings it to 10 and closes the screen.
     */
    protected void verifyPattern(List lockPatternCells) {
        int result = passwordManager.checkPattern(lockPatternCells);
        if (result == 1) {
            setResult(RESULT_OK);
            updateUI(result);
            passwordManager.setLockChecked(true);
            Logger.info(tag, " set true checked = " + passwordManager.isLockChecked());
            binding.lockPatternView.clearPattern();
            ActivityNavigator.finishActivity(this);
        } else {
            if (result == 0) {
                Logger.info(tag, "error toast");
                updateUI(result);
                failCount = (short) (failCount + 1);
                // A wrong drawing equal to patternCells adds to the repeat count, and any other
                // resets it to 1. Only an unbroken run of equal drawings can therefore reach 5.
                if (patternCells.size() > 0 && LockPatternStore.serializePattern(lockPatternCells).equals(LockPatternStore.serializePattern(patternCells))) {
                    repeatCount = (short) (repeatCount + 1);
                } else {
                    repeatCount = 1;
                }
                if (failCount >= 10 || repeatCount >= 5) {
                    Logger.info(tag, "verifyPattern :: too many failed attempts, checked = " + passwordManager.isLockChecked());
                    ActivityNavigator.finishActivity(this);
                } else {
                    // While below both limits, the view marks the attempt as wrong so the user can
                    // try again.
                    binding.lockPatternView.setDisplayMode(DisplayMode.Wrong);
                }
            } else {
                // Any result other than 0 or 1 only resets the view and the message; it counts
                // toward neither limit.
                Logger.info(tag, "error toast");
                binding.lockPatternView.clearPattern();
                updateUI(result);
                binding.lockPatternView.clearPattern();
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creation is reported to ApplicationUtils before super, and onStop sends the matching
        // ON_STOP report.
        ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_CREATE);
        super.onCreate(savedInstanceState);
        binding = new LockPatternHolder(this);
        passwordManager = new LockPatternStore(this);

        boolean lockExists = passwordManager.hasPattern();
        Logger.info(tag, "onCreate lockExists = " + lockExists);

        Member loginedMember = AppConfig.getInstance().getMember(this);
        // With no stored pattern the screen enters setup mode. Otherwise it asks for verification
        // and shows the member's avatar, or the default icon when there is no member or the avatar
        // is "default".
        if (!lockExists) {
            binding.iconView.setImageResource(R.drawable.lock_icon);
            firstTime = true;
        } else {
            headerText = getString(R.string.lock_header);
            binding.messageText.setText(getString(R.string.lock_verify));
            if (loginedMember != null && !loginedMember.getAvatar().equals("default")) {
				ImageDisplayUtils.display(binding.iconView, loginedMember.getAvatar(), DisplayOptionsFactory.memoryAndDiskOptions(R.drawable.default_member_icon));
            } else {
                binding.iconView.setImageResource(R.drawable.default_member_icon);
            }
        }
        
        // Remove mode only takes effect once a pattern exists, since its branches in updateUI need
        // firstTime to be false.
        unsetPassword = getIntent().getBooleanExtra("unsetpasswd", false);
        setupPatternListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
    }
    
    @Override
    protected void onStop() {
        ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_STOP);
        super.onStop();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }
}
