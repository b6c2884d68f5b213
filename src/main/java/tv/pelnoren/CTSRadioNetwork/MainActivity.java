/*
 * Start screen that checks two permission groups from Constant in order: the basic group first,
 * then the phone-state group only once every basic permission is granted. Missing permissions are
 * listed by display name in an AlertDialogPermissionFragment tagged with a flag. The fragment's
 * buttons call back into doPositiveClick, which requests the still-denied permissions of that
 * flag's group, and doNegativeClick, which finishes. Every permission result reruns
 * checkPermission, so a dialog comes back until both groups are granted. Back presses go to
 * BackPressCloseHandler.
 */
package tv.pelnoren.CTSRadioNetwork;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 앱 시작 화면: 권한 확인, 백버튼 종료
 */
public class MainActivity extends AppCompatActivity {

    private BackPressCloseHandler backPressCloseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backPressCloseHandler = new BackPressCloseHandler(this);
        checkPermission();
    }

    //기본 권한을 먼저, 모두 허용되면 전화상태 권한을 확인
    private void checkPermission() {
        // showPermissionAlert returns true when it showed a dialog, so the phone-state group is
        // checked only when nothing in the basic group is denied.
        if (!showPermissionAlert("PERMISSION", Constant.permissionArrayList, Constant.permissionNameArrayList)) {
            showPermissionAlert("CUSTOMIZED_PERMISSION", Constant.permissionPhoneStateArrayList, Constant.permissionNamePhoneStateArrayList);
        }
    }

    //허용되지 않은 권한이 있으면 알림을 띄운다
    private boolean showPermissionAlert(String flag, String[] permissions, String[] permissionNames) {
        // The indexes are used on both arrays, so permissionNames must run parallel to
        // permissions; with indexes 0 and 2 denied the message is name0, name2, then the closing
        // line.
        List<Integer> deniedIndexes = deniedIndexes(permissions);
        if (deniedIndexes.isEmpty()) {
            return false;
        }
        StringBuilder message = new StringBuilder();
        for (int i : deniedIndexes) {
            message.append(permissionNames[i]).append("\n");
        }
        message.append("권한이 필요합니다.");
        // The flag is both the fragment tag and the value later handed back to doPositiveClick or
        // doNegativeClick.
        AlertDialogPermissionFragment.getInstance(flag, this, message.toString()).show(getFragmentManager(), flag);
        return true;
    }

    public void doPositiveClick(String flag) {
        // Any flag other than "PERMISSION" selects the phone-state group.
        String[] permissions = flag.equals("PERMISSION") ? Constant.permissionArrayList : Constant.permissionPhoneStateArrayList;
        List<String> deniedPermissions = new ArrayList<>();
        // Denied permissions are worked out again at click time, so any granted since the dialog
        // opened are not requested again.
        for (int i : deniedIndexes(permissions)) {
            deniedPermissions.add(permissions[i]);
        }
        ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]), 0);
    }

    //허용되지 않은 권한의 위치
    private List<Integer> deniedIndexes(String[] permissions) {
        List<Integer> deniedIndexes = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedIndexes.add(i);
            }
        }
        return deniedIndexes;
    }

    public void doNegativeClick(String flag) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are not read; checking again shows the same dialog after a denial or
        // moves on to the next group after a grant.
        checkPermission();
    }

    @Override
    public void onBackPressed() {
        backPressCloseHandler.onBackPressed();
    }
}
