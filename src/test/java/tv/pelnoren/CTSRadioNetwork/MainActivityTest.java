/*
 * Robolectric tests of MainActivity's permission dialogs and back button. Permissions start out
 * denied unless a test grants them through the shadow application. Dialog buttons are pressed
 * through clickOnDialog, and system permission results are simulated by answering the started
 * request activity. The cases cover no dialog when all permissions are granted, the basic group
 * followed by the phone-state group, the negative button, dialog restore from saved state, and the
 * double back press.
 */
package tv.pelnoren.CTSRadioNetwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test must assign the controller, because tearDown destroys it after every test.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /**
     * Resetting the shadow record before clicking means that any dialog found afterwards was shown
     * by the click; idling runs the work the click posted.
     */
    private AlertDialog clickOnDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void launcherOpensMainActivityWithNoDialogWhenAllGranted() {
        grant(Constant.permissionArrayList);
        grant(Constant.permissionPhoneStateArrayList);
        // The package's launcher intent must resolve to MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();

        // No dialog was shown because both groups are already granted.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void permissionDialogRequestsMissingThenAsksPhoneState() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Nothing is granted, so the first dialog must list every basic permission name.
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        for (String name : Constant.permissionNameArrayList) {
            assertTrue(message, message.contains(name));
        }
        // The phone-state group is not checked until the basic group is fully granted.
        assertFalse(message.contains(Constant.permissionNamePhoneStateArrayList[0]));

        clickOnDialog(DialogInterface.BUTTON_POSITIVE);
        // All basic permissions are denied, so the whole list is requested in its order.
        assertArrayEquals(Constant.permissionArrayList, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // 시스템이 보내는 것처럼 결과를 돌려준다
        grant(Constant.permissionArrayList);
        // Robolectric starts the permission request as an activity for result; answering it with
        // names and results delivers onRequestPermissionsResult, and the results array must line
        // up with the names.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", Constant.permissionArrayList)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{
                        PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog phoneState = ShadowAlertDialog.getLatestAlertDialog();
        // Only the phone-state group is left, so the message is its single name followed by the
        // closing line.
        assertEquals(Constant.permissionNamePhoneStateArrayList[0] + "\n권한이 필요합니다.", shadowOf(phoneState).getMessage().toString());
        clickOnDialog(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(Constant.permissionPhoneStateArrayList, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void negativeButtonClosesApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        clickOnDialog(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void dialogComesBackAfterProcessDeath() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Bundle saved = new Bundle();
        // Saving state and destroying the activity stands in for the system killing the process.
        controller.saveInstanceState(saved).pause().stop().destroy();
        // 새 프로세스처럼 static 값이 비어 있고, 그 사이 권한은 모두 허용되었다
        for (String name : new String[]{"alertFlag", "message"}) {
            // The static fields are cleared through reflection, so the restored dialog cannot rely
            // on values left from the old process.
            Field field = AlertDialogPermissionFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        grant(Constant.permissionArrayList);
        grant(Constant.permissionPhoneStateArrayList);
        ShadowAlertDialog.reset();

        // Restoring from the bundle brings the old dialog back even though every permission is now
        // granted, and its message still names the basic group.
        controller = Robolectric.buildActivity(MainActivity.class).setup(saved);

        AlertDialog dialog = clickOnDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(dialog).getMessage().toString().contains(Constant.permissionNameArrayList[0]));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void firstBackShowsToastSecondCloses() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // The first press only shows the toast; the second, right after, finishes the activity.
        activity.onBackPressed();
        assertEquals(app.getString(R.string.class_BackPressCloseHandler__message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
