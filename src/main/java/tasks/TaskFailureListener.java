/*
 * Failure handler for an HMF task that only looks at the exception message when it is non-empty.
 */
package tasks;

import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public TaskFailureListener() {
    }

    public final void onFailure(Exception e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            "rewardTask failure. errorMessage".concat(e.getMessage());
        }
    }
}
