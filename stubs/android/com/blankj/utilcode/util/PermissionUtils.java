/* Stand-in for AndroidUtilCode (com.blankj.utilcode.util.PermissionUtils): answers from the platform's granted permissions
 * (no system dialog here; Robolectric's ShadowApplication.grantPermissions decides what is granted). */
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);
    }

    public interface ShouldRequest {
        void again(boolean again);
    }

    private final List<String> permissions;
    private OnRationaleListener rationale;
    private FullCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        this.rationale = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> denied = denied();
        if (!denied.isEmpty() && rationale != null) {
            // asked once more (the answer can only change if the platform's grants changed meanwhile)
            rationale.rationale(again -> answer(again ? denied() : denied));
        } else {
            answer(denied);
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (Utils.getApp().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        return denied;
    }

    private void answer(List<String> denied) {
        if (callback == null) return;
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions));
        } else {
            // The first list is always empty here, unlike AndroidUtilCode, which puts there the
            // denied permissions the system will no longer ask for.
            callback.onDenied(new ArrayList<String>(), denied);
        }
    }
}
