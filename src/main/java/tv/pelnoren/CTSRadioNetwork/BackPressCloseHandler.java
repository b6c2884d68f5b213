/*
 * Implements press-back-twice-to-exit: one back press records the time and shows a toast, and a
 * second press within 3000 ms finishes the activity.
 */
package tv.pelnoren.CTSRadioNetwork;

import android.app.Activity;
import android.widget.Toast;

/**
 * 백버튼을 눌렀을 때 앱 종료 되도록 설정
 */
public class BackPressCloseHandler {

    private long backKeyPressedTime = 0;
    private Toast toast;
    private Activity activity;

    public BackPressCloseHandler(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        // Because the time starts at 0, the first press always takes this branch. A press 2500 ms
        // later finishes the activity, while one 3500 ms later only restarts the window.
        if (System.currentTimeMillis() > backKeyPressedTime + 3000) {
            backKeyPressedTime = System.currentTimeMillis();
            showGuide();
            return;
        }else if(System.currentTimeMillis() <= backKeyPressedTime + 3000){
            activity.finish();
            toast.cancel();
        }
    }

    public void showGuide() {
        toast = Toast.makeText(activity, R.string.class_BackPressCloseHandler__message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
