/*
 * Robolectric tests that start a real MainActivity and call its platform channels through
 * activity.bus, the way the Dart side does. Each test checks the answer and what the call did to
 * the shadowed system: started intents, bound services, content-resolver inserts, window flags and
 * files. Every test gets a fresh activity, and the font registry, which is static, is emptied
 * after each one.
 */
package com.cyteza.mowo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import repeackage.com.qiku.id.IOAIDInterface;
import unnamed.FontRegistry;

/** The channels MainActivity registers, called the way the Dart side calls them: through the bus. */
@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void clearFonts() {
        // FontRegistry's maps are static and outlive the activity, so without this a font
        // registered in one test would still be there in the next.
        FontRegistry.fontNames.clear();
        FontRegistry.fontFiles.clear();
    }

    /** Calls through the bus (Recorder.kt) and waits: the value, or "none:null" / "error:CODE". */
    private Object call(String channel, String method, Object args) {
        // await() blocks until the reply arrives; an "ok" reply yields its raw value so tests
        // compare real objects, while any other kind collapses to its string.
        Recorder reply = RecorderKt.call(activity.bus, channel, method, args).await();
        return "ok".equals(reply.getKind()) ? reply.getValue() : reply.toString();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments are key, value pairs: map("path", "x") gives {path=x}; an odd count throws on
        // the missing value, and a non-String key fails the cast.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        // Writes into the activity's files dir, replacing any file of that name, and returns the
        // File for that path.
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void openStartsTheAppDetailsSettings() throws Exception {
        assertEquals(Boolean.TRUE, call("mwf/app_settings", "open", null));
        // Robolectric records started activities instead of launching them, so the next one is the
        // intent the call sent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals(Uri.parse("package:com.cyteza.mowo"), started.getData());
    }

    @Test
    public void unknownMethodsAreNotImplementedAndMediaCallsWithoutMapAreArgsErrors() throws Exception {
        // An unknown method answers not-implemented even when given a valid map, while a known
        // media method given no map is an ARGS error.
        assertEquals("none:null", call("mwf/app_settings", "close", null));
        assertEquals("none:null", call("mwf/media", "rotate", map("path", "x")));
        assertEquals("error:ARGS", call("mwf/media", "deleteFile", null));
    }

    @Test
    public void deviceInfoMapsComeFromTheDevice() throws Exception {
        // The shadow Build values feed device_name, which is the manufacturer and model joined by
        // a space.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");
        ShadowBuild.setBrand("acmebrand");
        Map<?, ?> info = (Map<?, ?>) call("mwf/device_info", "getLoginDeviceInfo", null);
        assertEquals("Acme X1", info.get("device_name"));
        assertEquals("X1", info.get("device_model"));
        assertEquals("phone", info.get("device_type"));
        assertEquals("android", info.get("platform"));
        assertEquals("Android " + Build.VERSION.RELEASE, info.get("os_version"));
        assertEquals(map("brand", "acmebrand", "manufacturer", "Acme"), call("mwf/device_info", "getDeviceBrand", null));
    }

    @Test
    public void getOaidReadsTheBoundVendorService() throws Exception {
        // Manufacturer "360" selects the Qiku vendor source, which binds the service matched by
        // this action and package.
        ShadowBuild.setManufacturer("360");
        IOAIDInterface.Stub service = new IOAIDInterface.Stub() {
            @Override
            public String getOAID() {
                return "oaid-360-1";
            }
        };
        // Robolectric hands this stub to any bindService call with a matching intent, so the
        // answer comes straight from getOAID.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("qiku.service.action.id").setPackage("com.qiku.id"),
                new ComponentName("com.qiku.id", "com.qiku.id.OAIDService"), service);
        assertEquals("oaid-360-1", call("mwf/device_info", "getOaid", null));
    }

    /** A Meizu id provider that answers only when the test lets it. */
    public static final class SlowIdProvider extends ContentProvider {
        /**
         * Static and counted down once, by the timeout test after its assertion; until then every
         * query blocks.
         */
        static final CountDownLatch release = new CountDownLatch(1);

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            try {
                // Blocks the lookup so that the channel's timeout, not the provider, decides the
                // answer.
                release.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and still returns the row.
                Thread.currentThread().interrupt();
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            cursor.addRow(new Object[]{"late-oaid"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void getOaidAnswersNullAfterTheTimeout() throws Exception {
        ShadowBuild.setManufacturer("Meizu");
        // Manufacturer "Meizu" selects the content-provider source, which is registered here under
        // the authority it queries.
        Robolectric.setupContentProvider(SlowIdProvider.class, "com.meizu.flyme.openidsdk");
        Recorder reply = RecorderKt.call(activity.bus, "mwf/device_info", "getOaid", null);
        // Main-looper time is simulated: at 1499 ms there is no answer yet, and one more
        // millisecond, 1500 ms in all, brings the null answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(reply.getKind());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("ok:null", reply.toString());
        // A late answer would throw "answered twice" here.
        SlowIdProvider.release.countDown();
        // Lets the provider's thread return its late row; idle() then runs whatever it posted to
        // the main looper, where a second answer would fail the test.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceIdsAreKeptInNoBackupFiles() throws Exception {
        String random = (String) call("mwf/device_info", "getRandomDeviceId", null);
        // The first call makes a 36-character id and caches it, so getCachedDeviceId then returns
        // the same one.
        assertEquals(36, random.length());
        assertEquals(random, call("mwf/device_info", "getCachedDeviceId", null));
        // cacheDeviceId answers null and replaces the cached id, which both getters then return.
        assertNull(call("mwf/device_info", "cacheDeviceId", map("uuid", "u-42", "source", "server")));
        assertEquals("u-42", call("mwf/device_info", "getCachedDeviceId", null));
        assertEquals("u-42", call("mwf/device_info", "getRandomDeviceId", null));
        // The no-backup file stores the id and its source on two lines.
        assertEquals("u-42\nserver", new String(Files.readAllBytes(
                new File(activity.getNoBackupFilesDir(), "mwf_device_id").toPath()), StandardCharsets.UTF_8));
        // ANDROID_ID is read from the shadowed Settings.Secure.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", call("mwf/device_info", "getAndroidId", null));
    }

    @Test
    public void sharePsdSharesAProviderCopyOfTheFile() throws Exception {
        byte[] bytes = "8BPS-layers".getBytes(StandardCharsets.UTF_8);
        // An upper-case .PSD extension is still accepted.
        File psd = file("art.PSD", bytes);
        assertEquals(Boolean.TRUE, call("mwf/psd", "sharePsd", map("path", psd.getPath())));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI names the file provider's psd_share path and keeps the file name unchanged.
        assertEquals("content://com.cyteza.mowo.psd_share_provider/psd_share/art.PSD", uri.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Read through the provider; left open, as Robolectric cannot close a file descriptor on Java 17.
        InputStream in = activity.getContentResolver().openInputStream(uri);
        assertArrayEquals(bytes, in.readAllBytes());
    }

    @Test
    public void sharePsdRejectsOtherAndMissingFiles() throws Exception {
        File text = file("notes.txt", new byte[]{1});
        // A non-PSD extension and a missing path both fail with SHARE_FAILED rather than ARGS.
        assertEquals("error:SHARE_FAILED", call("mwf/psd", "sharePsd", map("path", text.getPath())));
        assertEquals("error:SHARE_FAILED", call("mwf/psd", "sharePsd", Collections.emptyMap()));
    }

    /** The stream MediaStore gives for the insert into the collection that gets the id (1, 2, ... per test). */
    private ByteArrayOutputStream expectInsert(Uri collection, int id) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Robolectric hands this stream to openOutputStream on collection/id, so the bytes the
        // save copies land here.
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(collection, id), out);
        return out;
    }

    @Test
    public void saveToDownloadsInsertsACopyAndNeedsBothArguments() throws Exception {
        File psd = file("a.psd", new byte[]{8, 'B', 'P', 'S'});
        // This is the first insert of the test, so the shadow resolver gives id 1 and the answer
        // is the Downloads URI ending in /1.
        ByteArrayOutputStream copy = expectInsert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1);
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1",
                call("mwf/psd", "saveToDownloads", map("path", psd.getPath(), "fileName", "poster.psd")));
        assertArrayEquals(new byte[]{8, 'B', 'P', 'S'}, copy.toByteArray());
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("poster.psd", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // RELATIVE_PATH is the Downloads directory name.
        assertEquals("Download", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Without fileName the PSD save refuses with ARGS, whereas the media saves fall back to
        // the source's own name.
        assertEquals("error:ARGS", call("mwf/psd", "saveToDownloads", map("path", psd.getPath())));
    }

    @Test
    public void setSecureTogglesFlagSecure() throws Exception {
        // setSecure answers false for both values; only the window's FLAG_SECURE bit shows the
        // change.
        assertEquals(Boolean.FALSE, call("mwf/screen_security", "setSecure", true));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(Boolean.FALSE, call("mwf/screen_security", "setSecure", false));
        assertFalse((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    /** A font file whose name table holds family "Test Sans" and style "Bold" (Mac platform strings). */
    private static byte[] font() {
        byte[] family = "Test Sans".getBytes(StandardCharsets.ISO_8859_1);
        byte[] style = "Bold".getBytes(StandardCharsets.ISO_8859_1);
        // The buffer holds exactly 28 + 30 + 9 + 4 = 71 bytes, so array() returns the whole file
        // with no padding.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(28 + 30 + family.length + style.length);
        b.putInt(0x00010000).putShort((short) 1).put(new byte[6]);
        b.put("name".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(28).putInt(30 + family.length + style.length);
        b.putShort((short) 0).putShort((short) 2).putShort((short) 30);
        b.putShort((short) 1).putShort((short) 0).putShort((short) 0x0409).putShort((short) 1)
                .putShort((short) family.length).putShort((short) 0);
        // The second record's string offset is family.length, so "Bold" is read right after "Test
        // Sans" in the string area.
        b.putShort((short) 1).putShort((short) 0).putShort((short) 0x0409).putShort((short) 2)
                .putShort((short) style.length).putShort((short) family.length);
        b.put(family).put(style);
        return b.array();
    }

    @Test
    public void fontsAreRegisteredByTheNameInTheirFile() throws Exception {
        File ttf = file("t.ttf", font());
        // The registered name drops the family's space and joins family and style with a hyphen.
        assertEquals(Boolean.TRUE, call("mwf/media", "registerFont", map("identifier", "title", "path", ttf.getPath())));
        assertEquals(map("title", "TestSans-Bold"), call("mwf/media", "getRegisteredFonts", null));
        assertEquals(ttf, FontRegistry.fontFiles.get("TestSans-Bold"));
        // A missing file answers false rather than an error.
        assertEquals(Boolean.FALSE, call("mwf/media", "registerFont", map("identifier", "x", "path", "/no/such.ttf")));
        // Unregistering by identifier empties the map that getRegisteredFonts reports.
        assertEquals(Boolean.TRUE, call("mwf/media", "unregisterFont", map("identifier", "title")));
        assertEquals(Collections.emptyMap(), call("mwf/media", "getRegisteredFonts", null));
    }

    @Test
    public void postersAndVideosAreSavedToTheAlbum() throws Exception {
        File png = file("my photo.jpg", new byte[]{1, 2, 3});
        // Ids count up across collections within a test: the image insert gets 1 and the video
        // insert below gets 2.
        ByteArrayOutputStream image = expectInsert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1",
                call("mwf/media", "savePosterImage", map("path", png.getPath())));
        assertArrayEquals(new byte[]{1, 2, 3}, image.toByteArray());
        // A space in the file name still gives the type of its extension.
        assertEquals("image/jpeg", shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        File mp4 = file("clip.mp4", new byte[]{4, 5});
        ByteArrayOutputStream video = expectInsert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/2",
                call("mwf/media", "saveVideoToAlbum", map("path", mp4.getPath())));
        assertArrayEquals(new byte[]{4, 5}, video.toByteArray());
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(1).getContentValues();
        // An mp4 file gives video/mp4, whether the type comes from the extension or from the video
        // default.
        assertEquals("video/mp4", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // A missing source fails the save with SAVE_FAILED.
        assertEquals("error:SAVE_FAILED", call("mwf/media", "saveVideoToAlbum", map("path", "/no/clip.mp4")));
    }

    @Test
    public void deleteFileRemovesTheFile() throws Exception {
        File tmp = file("tmp.bin", new byte[]{0});
        // deleteFile answers null on success.
        assertNull(call("mwf/media", "deleteFile", map("path", tmp.getPath())));
        assertFalse(tmp.exists());
    }
}
