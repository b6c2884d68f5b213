package tv.pelnoren.CTSRadioNetwork;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 화면 관련 공통 기능
 */
public class Utility {

    //잠금화면 위에 화면 표시
    public void lockScreenTopDisplay(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    //디바이스 가로 크기 (px)
    public int getDeviceWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
