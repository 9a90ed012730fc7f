// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnFailureListener (not served by a registry).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
