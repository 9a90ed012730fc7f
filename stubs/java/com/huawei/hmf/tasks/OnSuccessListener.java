// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnSuccessListener (not served by a registry).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
