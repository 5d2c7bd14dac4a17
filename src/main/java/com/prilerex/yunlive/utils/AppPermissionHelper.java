/*
 * Requests a set of runtime permissions through the Activity Result API and reports the outcome
 * through one PermissionCallback. A constructor registers the launcher on the host activity or
 * fragment. The with methods set the permission list and whether a settings dialog is wanted.
 * start then checks the current grants and either answers at once or launches the system request.
 * The answer comes back to handleResult, which reports success only when every requested
 * permission was granted; otherwise it may offer the app's settings screen for permissions the
 * system will no longer ask about.
 */
package com.prilerex.yunlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilerex.yunlive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 权限申请工具类
 */
public class AppPermissionHelper {
    /**
     * Registered once per helper; its result always goes to handleResult.
     */
    private final ActivityResultLauncher<String[]> permissionRequest;
    private final AbstractContext mContext;
    /**
     * Set by a with call; start and check read it without a null test, so a with call must come
     * before either.
     */
    private String[] permissions;   // 需要申请的权限列表
    /**
     * Saved by start and read later by handleResult, which runs after the system request returns.
     */
    private PermissionCallback permissionCallback;
    /**
     * When false, permanently denied permissions are still detected, but no dialog is shown.
     */
    private boolean showPermissionRationaleDialog;

    /**
     * The Activity Result API requires registration before the host is started, so the helper must
     * be created early, for example as a field initializer or in onCreate.
     */
    public AppPermissionHelper(FragmentActivity activity) {
        mContext = new AbstractContext(activity);
        permissionRequest = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> handleResult(result));
    }

    public AppPermissionHelper(Fragment fragment) {
        mContext = new AbstractContext(fragment);
        permissionRequest = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> handleResult(result));
    }

    /**
     * A permission counts as granted only if the result map holds true for it; a missing entry
     * counts as denied. For example, requesting camera and microphone with only camera granted
     * ends in (false, false).
     */
    private void handleResult(Map<String, Boolean> result) {

        boolean isPermissionGranted = true;
        if (this.permissions == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            Boolean p = result.get(permission);
            if (p == null || !p) {
                isPermissionGranted = false;
                break;
            }
        }

        if (isPermissionGranted) {
            // (false, true) means every permission was granted just now through the system
            // request.
            this.permissionCallback.onPermissionSuccess(false, true);
        } else {
            // The deny list is rebuilt from the current grant state rather than from the result
            // map.
            final ArrayList<String> denyList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(mContext.getContext(), permissions[i]) == PackageManager.PERMISSION_DENIED) {
                    denyList.add(permissions[i]);
                }
            }
            checkDeniedPermissionsNeverAskAgain(mContext.getContext(), mContext.getContext().getString(R.string.perm_tip), R.string.setting, R.string.cancel, denyList);
            // The callback gets (false, false) after the dialog decision, whether or not a dialog
            // was shown.
            this.permissionCallback.onPermissionSuccess(false, false);
        }
    }

    public AppPermissionHelper with(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public AppPermissionHelper with(String permission) {
        this.permissions = new String[]{permission};
        return this;
    }

    /**
     * This overload sets only the dialog flag and leaves the permission list as it is.
     */
    public AppPermissionHelper with(boolean showRational) {
        this.showPermissionRationaleDialog = showRational;
        return this;
    }

    /**
     * Static check against any activity; an empty array yields true. The loop does not stop at the
     * first missing grant, but the result is the same.
     */
    public static boolean check(FragmentActivity activity, String... permission) {
        boolean isPermissionGranted = true;
        for (int i = 0; i < permission.length; i++) {
            // 检测是否有权限
            if (ActivityCompat.checkSelfPermission(activity, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = false;
            }
        }
        return isPermissionGranted;
    }

    /**
     * 权限申请
     *
     * @param callback 回调
     */
    public void start(PermissionCallback callback) {
        start(callback, false);
    }

    /**
     * Outcomes: if every permission is already granted, the callback gets (true, false). With
     * onlyCheck and any grant missing, it gets (false, false) and no prompt appears. Otherwise the
     * system request is launched, and the answer arrives later in handleResult.
     */
    public void start(PermissionCallback callback, boolean onlyCheck) {
        this.permissionCallback = callback;
        boolean isPermissionGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            // 检测是否有权限
            if (ActivityCompat.checkSelfPermission(mContext.getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = false;
            }
        }

        if (isPermissionGranted) {
            callback.onPermissionSuccess(true, false);
        } else if (onlyCheck) {
            callback.onPermissionSuccess(false, false);
        } else {
            permissionRequest.launch(permissions);
        }
    }

    /**
     * Instance form of the static check, using the stored list and the host's context.
     */
    public boolean check() {
        boolean isPermissionGranted = true;
        for (String permission : permissions) {
            // 检测是否有权限
            if (ActivityCompat.checkSelfPermission(mContext.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = false;
            }
        }
        return isPermissionGranted;
    }

    /**
     * 检查拒绝权限，存在不再询问的权限时返回true（并按需弹出去设置的提示）
     */
    public boolean checkDeniedPermissionsNeverAskAgain(final Object object,
                                                       String rationale,
                                                       @StringRes int positiveButton,
                                                       @StringRes int negativeButton, List<String> deniedPerms) {
        // A denied permission whose rationale flag is false is treated as never ask again. The
        // loop returns at the first such permission, so at most one dialog appears per call, and
        // an empty list returns false. The object passed in from handleResult is the host context,
        // which is an activity for both constructors.
        for (String perm : deniedPerms) {
            if (!shouldShowRequestPermissionRationale(object, perm)) {
                //系统不再申请这个权限，走这里
                if (showPermissionRationaleDialog) {
                    AlertDialog create = new AlertDialog.Builder(mContext.getContext())
                            .setMessage(rationale)
                            .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The positive button opens this app's system details page,
                                    // where the user can grant the permission by hand.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", mContext.getContext().getPackageName(), null);
                                    intent.setData(uri);
                                    mContext.getContext().startActivity(intent);
                                }
                            }).setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                                // The negative button only dismisses the dialog.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create();
                    create.show();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否需要展示"再去申请权限"的提示
     */
    private static boolean shouldShowRequestPermissionRationale(Object object, String perm) {
        // Handles platform activities and both fragment types; any other object returns false,
        // which the caller reads as never ask again.
        if (object instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, perm);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(perm);
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).shouldShowRequestPermissionRationale(perm);
        }
        return false;
    }

    /**
     * alreadyGranted is true only when start found every permission held; granted is true only
     * when the system request returned all of them granted.
     */
    public interface PermissionCallback {
        void onPermissionSuccess(boolean alreadyGranted, boolean granted);
    }

    /**
     * Wraps whichever host was given, so the rest of the class gets a Context without knowing
     * which constructor ran.
     */
    class AbstractContext {

        private Fragment mFragment;
        private FragmentActivity mActivity;

        public AbstractContext(FragmentActivity activity) {
            mActivity = activity;
        }

        public AbstractContext(Fragment fragment) {
            mFragment = fragment;
        }

        public Context getContext() {
            if (mActivity != null) {
                return mActivity;
            } else if (mFragment != null) {
                // For a fragment host the context is its activity; requireActivity throws if the
                // fragment is not attached.
                return mFragment.requireActivity();
            }
            return null;
        }

        /**
         * Registers on whichever host is set and returns null when neither is.
         */
        public final <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull ActivityResultContract<I, O> contract, @NonNull ActivityResultCallback<O> callback) {
            if (mActivity != null) {
                return mActivity.registerForActivityResult(contract, callback);
            } else if (mFragment != null) {
                return mFragment.registerForActivityResult(contract, callback);
            }
            return null;
        }


    }
}
