/*
 * Wraps runtime permission requests for several permission groups. Each request chains the
 * PermissionUtils builder: permission list, an optional rationale, a callback, then request. The
 * caller's CallBack receives the granted list only through FullCallback.onGranted. On denial,
 * deniedDialog shows a prompt whose right button opens this app's system details settings page.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;

import java.util.List;

public class PermissionRequestUtils {

    /**
     * 请求相机存储权限
     * @param context 上下文
     */
    public static void requestCameraAndStorage(Context context, CallBack callBack) {
        // Storage and camera are asked for in one request. With FullCallback, onGranted runs only
        // when none of them is denied; any single denial goes to onDenied instead.
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        callBack.onGranted(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Denied-forever and ordinary denials are treated alike. Neither list
                        // reaches the caller, who is simply never called back.
                        deniedDialog(context, "您禁止相关应用权限，请到设置-->应用管理-->久宝-->应用权限开启相关权限再试");
                    }
                })
                .request();
    }

    /**
     * 请求电话权限
     * @param context 上下文
     */
    public static void requestReadPhoneState(Context context, CallBack callBack) {
        // This is the only request with a rationale. It always answers again(true), so the request
        // continues without showing any explanation first.
        PermissionUtils.permission("android.permission.READ_PHONE_STATE")
                .rationale(shouldRequest -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        callBack.onGranted(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        deniedDialog(context, "您禁止了电话权限，请到设置-->应用管理-->久宝-->应用权限开启电话权限再试");
                    }
                })
                .request();
    }

    /**
     * 请求存储权限
     * @param context 上下文
     */
    public static void requestStorage(Context context, CallBack callBack) {
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        callBack.onGranted(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        deniedDialog(context, "您禁止相关应用权限，请到设置-->应用管理-->久宝-->应用权限开启相关权限再试");
                    }
                })
                .request();
    }

    /**
     * 请求录音权限
     * @param context 上下文
     */
    public static void requestRecordAudio(Context context, CallBack callBack) {
        // Camera, audio and both storage permissions are requested together, so the callback needs
        // all four granted.
        PermissionUtils.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        callBack.onGranted(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        deniedDialog(context, "您禁止相关应用权限，请到设置-->应用管理-->久宝-->应用权限开启相关权限再试");
                    }
                })
                .request();
    }

    /**
     * The dialog's left and right buttons carry the two labels. Only a RIGHT click starts the
     * app-details settings intent for this package; other clicks start nothing here.
     */
    public static void deniedDialog(Context context, String content) {
        new ComDialog(context, "温馨提示", "暂不开启", "开启", content,
                dialogClick -> {
                    if (dialogClick == ComEnum.DialogClick.RIGHT)
                        ActivityUtils.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName()));
                })
                .show();
    }

    /**
     * There is no denial method, so a caller learns of a denial only through the dialog shown to
     * the user.
     */
    public interface CallBack {
        void onGranted(List<String> permissionsGranted);
    }

    /**
     * 获取联系人Permission
     * @param context 上下文
     */
    public static void requestContacts(Context context, CallBack callBack) {
        // Follows the same pattern as the other requests, with the single contacts permission.
        PermissionUtils.permission("android.permission.READ_CONTACTS")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        callBack.onGranted(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        deniedDialog(context, "您禁止相关应用权限，请到设置-->应用管理-->久宝-->应用权限开启相关权限再试");
                    }
                })
                .request();
    }
}
