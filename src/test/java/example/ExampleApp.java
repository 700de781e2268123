/*
 * Starts MainActivity under Robolectric and calls a series of channel methods on its bus as the
 * Dart side would, printing each reply. It asserts nothing, so it shows what each handler answers
 * rather than checking it. The calls run in the order written, touching settings, device ids, a
 * PSD file, screen security and fonts.
 */
package example;

import com.cyteza.mowo.MainActivity;
import com.cyteza.mowo.RecorderKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Starts MainActivity and plays the Dart side: a few method calls through its bus, replies printed. */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    private MainActivity activity;

    /** Calls through the bus as the Dart side does (Recorder.kt) and prints the reply. */
    private void call(String channel, String method, Object args) {
        // The reply is awaited before printing, so each call finishes before the next starts.
        System.out.println(channel + " " + method + "(" + args + ") -> " + RecorderKt.call(activity.bus, channel, method, args).await());
    }

    @Test
    public void dartSideCalls() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File psd = new File(activity.getFilesDir(), "cover.psd");
        // The PSD calls only need a file at that path; four bytes written under the files dir are
        // enough.
        Files.write(psd.toPath(), new byte[]{'8', 'B', 'P', 'S'});
        Map<String, Object> font = new HashMap<>();
        font.put("identifier", "title");
        // The same map is sent to registerFont and later to rotate, so both replies show how the
        // media channel handles it.
        font.put("path", "/system/fonts/none.ttf");

        call("mwf/app_settings", "open", null);
        call("mwf/device_info", "getLoginDeviceInfo", null);
        call("mwf/device_info", "getRandomDeviceId", null);
        call("mwf/device_info", "getCachedDeviceId", null);
        call("mwf/psd", "sharePsd", java.util.Collections.singletonMap("path", psd.getPath()));
        call("mwf/psd", "saveToDownloads", java.util.Collections.singletonMap("path", psd.getPath()));
        call("mwf/screen_security", "setSecure", true);
        call("mwf/media", "registerFont", font);
        call("mwf/media", "getRegisteredFonts", null);
        call("mwf/media", "rotate", font);
    }
}
