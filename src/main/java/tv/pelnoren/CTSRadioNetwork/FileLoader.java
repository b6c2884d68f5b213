/*
 * Downloads a URL to a file path on a new background thread that the constructor starts at once,
 * then posts "OK" or "FAIL" to the main thread. There the listener given to
 * setOnFileLoaderResultListener is called if it is set by then. download reports success only for
 * an HTTP 200 response whose body was copied in full. On an IOException it deletes the target
 * file.
 */
package tv.pelnoren.CTSRadioNetwork;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 파일 다운로드: 백그라운드 스레드에서 받고, 결과("OK" 또는 "FAIL")는 메인 스레드에서 알린다
 */
public class FileLoader {

    private OnFileLoaderResultListener onFileLoaderResultListener;

    public interface OnFileLoaderResultListener {
        void fileLoaderResultListener(String result);
    }

    //option, optionFlag 는 호출하는 곳에서 쓰임이 없다
    public FileLoader(Context context, String url, String filePath, String option, String flag, boolean optionFlag) {
        // The handler is tied to the main looper here, so the result callback runs on the main
        // thread whichever thread did the download.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = download(url, filePath) ? "OK" : "FAIL";
            handler.post(() -> {
                // The listener is read only when the posted task runs, so one set after
                // construction still gets the result if it is set before then; if none is set, the
                // result is dropped.
                if (onFileLoaderResultListener != null) {
                    onFileLoaderResultListener.fileLoaderResultListener(result);
                }
            });
        }).start();
    }

    public void setOnFileLoaderResultListener(OnFileLoaderResultListener listener) {
        onFileLoaderResultListener = listener;
    }

    private boolean download(String url, String filePath) {
        File file = new File(filePath);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200, for example 404, returns before the file is opened, so an
            // existing file at filePath is left as it was.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            file.getParentFile().mkdirs();
            // FileOutputStream truncates an existing file, so old contents are replaced only after
            // a 200 response; both streams are closed by try-with-resources.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream, and only the first read bytes are written
                // because the last chunk is usually shorter than 8192.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (IOException e) {
            //받다가 끊긴 파일은 남기지 않는다
            file.delete();
            return false;
        }
    }
}
