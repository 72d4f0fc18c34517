/*
 * Fires once from a Timer, hops onto the activity's UI thread to show a short toast, then drops
 * itself from the shared task list; nothing happens if the activity is gone or setValid(false)
 * came first.
 */
package com.dm.accelerator.safe;

import android.app.Activity;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TimerTask;

/**
 * @packageName: com.dm.accelerator.safe
 * @description: 安全定时器任务
 */
class SafeTimerTask extends TimerTask {
    /**
     * Weak so a pending task does not keep a finished activity alive.
     */
    private WeakReference<Activity> mReference;
    private List<SafeTimerTask> mList;
    private boolean mIsValid = true;

    @Override
    public void run() {
        Activity activity = mReference.get();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            if (mIsValid) {
                Toast.makeText(activity, "泡芙加速器切换至后台运行", Toast.LENGTH_SHORT).show();
                mList.remove(this);
            }
        });
    }

    public SafeTimerTask(Activity reference, List<SafeTimerTask> list) {
        this.mReference = new WeakReference<>(reference);
        this.mList = list;
    }

    public void setValid(boolean valid) {
        this.mIsValid = valid;
    }
}
