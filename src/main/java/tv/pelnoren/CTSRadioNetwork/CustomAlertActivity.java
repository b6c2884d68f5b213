/*
 * Shows a modal alert screen sized to 80% of the device width. When started with the
 * LOCK_SCREEN_BIBLE_DB_DOWNLOADING flag, it deletes any existing bible database file and starts a
 * FileLoader download to that path. When the loader reports back, it returns RESULT_OK or
 * RESULT_CANCELED to the caller and closes with a fade. Back presses are ignored, so the loader
 * callback is the only path in this class that closes the screen.
 */
package tv.pelnoren.CTSRadioNetwork;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * 성경 db 다운로드 중 표시되는 알림 화면
 */
public class CustomAlertActivity extends AppCompatActivity {

    LinearLayout alertLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Utility Class
        Utility utility = new Utility();
        utility.lockScreenTopDisplay(this);

        setContentView(R.layout.activity_custom_alert);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //API 26을 제외하고 세로 방향 고정
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //전체적인 루트 레이아웃 조정
        RelativeLayout rootRelativeLayout = findViewById(R.id.rootRelativeLayout);
        ViewGroup.LayoutParams rootRelativeLayoutLp = rootRelativeLayout.getLayoutParams();
        // The root layout takes the full device width as reported by Utility, and the alert box
        // below is sized against that same width.
        rootRelativeLayoutLp.width = utility.getDeviceWidth(this);
        rootRelativeLayout.setLayoutParams(rootRelativeLayoutLp);

        //디바이스의 80%의 width를 구한다.
        double eightyPercentDeviceWidth = utility.getDeviceWidth(this) * 0.8;

        alertLinearLayout = findViewById(R.id.alertLinearLayout);
        ViewGroup.LayoutParams alertLinearLayoutLp = alertLinearLayout.getLayoutParams();
        // The cast truncates. A device 1080 pixels wide gives 864.0 and a width of 864, while one
        // 1081 pixels wide gives 864.8 and also 864.
        alertLinearLayoutLp.width = (int) eightyPercentDeviceWidth;
        alertLinearLayout.setLayoutParams(alertLinearLayoutLp);

        Bundle bundle = getIntent().getBundleExtra("ALERT_INFORMATION");
        // Only the LOCK_SCREEN_BIBLE_DB_DOWNLOADING flag, matched ignoring case, starts work. A
        // missing bundle or any other flag leaves the screen displayed without a download.
        if(bundle != null) {
            String alertFlag = bundle.getString("alertFlag");
            if(alertFlag.equalsIgnoreCase("LOCK_SCREEN_BIBLE_DB_DOWNLOADING")) {
                startBibleDownload();
            }
        }

    }

    /**
     * The empty body swallows back presses, so the user cannot leave while the download is
     * running.
     */
    @Override
    public void onBackPressed() {

    }

    public void startBibleDownload() {

        //성경 다운로드
        File file = getDatabasePath("app_bible.db");

        // The existing database file is removed first, so the download writes a fresh copy at the
        // same path.
        if(file.exists()) {
            file.delete();
        }

        //file download start
        FileLoader fileLoader = new FileLoader(getApplicationContext(), Constant.lockScreenBibleDbPath, file.getAbsolutePath(), "", "LOCK_SCREEN_BIBLE_DB", true);
        fileLoader.setOnFileLoaderResultListener(new FileLoader.OnFileLoaderResultListener() {
            @Override
            public void fileLoaderResultListener(String result) {

                // Only a result equal to OK, ignoring case, reports RESULT_OK. Any other string
                // reports RESULT_CANCELED to the starting activity.
                if(result.equalsIgnoreCase("OK")) {
                    //result is ok
                    setResult(RESULT_OK, new Intent());
                } else {
                    //result is fail
                    setResult(RESULT_CANCELED, new Intent());
                }

                finish();
                // Replaces the default exit transition with the no-animation and hide-with-alpha
                // resources.
                overridePendingTransition(R.anim.activity_no_animation, R.anim.hide_with_alpha);

            }
        });
    }
}
