// Stand-in for PRDownloader's request builder and request (obfuscated n8), which no registry serves: a() builds, G(listener) downloads on a thread and answers on the main thread.
package n8;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class e_2 {
    private final String url;
    private final String dirPath;
    private final String fileName;

    e_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public e_2 a() {
        return this;
    }

    public void G(b_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream();
                 OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                main.post(listener::b);
            } catch (Exception e) {
                main.post(() -> listener.a(new a_2(e)));
            }
        }).start();
    }
}
