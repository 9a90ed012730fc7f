/*
 * Supplies the PermissionX forward-to-settings step, which shows a dialog sending the user to
 * system settings for the denied permissions. The message text depends on the kind passed at
 * construction.
 */
package com.solsalix.photorepair.extensions;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class PermissionDeniedCallback implements ForwardToSettingsCallback {
    public final int kind;

    public PermissionDeniedCallback(int kind) {
        this.kind = kind;
    }

    @Override // com.permissionx.guolindev.callback.ForwardToSettingsCallback
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        // Kind 0 selects the general storage-feature wording. Every other value falls through to
        // the customer-service wording. Both branches use the same confirm and cancel labels.
        switch (kind) {
            case 0:
                scope.showForwardToSettingsDialog(deniedList, "存储权限已被拒绝，如需使用相关等功能请去开启该权限", "去开启", "取消");
                break;
            default:
                scope.showForwardToSettingsDialog(deniedList, "存储权限已被拒绝，如需为您提供客服功能服务请去开启该权限 ", "去开启", "取消");
        }
    }
}
