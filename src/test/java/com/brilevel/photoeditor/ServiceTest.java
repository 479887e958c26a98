/*
 * Tests the push handler, OneSignalNotificationExtenderService, and the sticker request sent
 * through VideoMotionClient. Pushes arrive through the stub base service as "title", "body" and
 * "additionalData" extras. A local StickerServer serves the image URLs the pushes point at; it
 * starts before each test and stops after it. The sticker test uses its own recording HTTP server
 * instead, to capture the raw request.
 */
package com.brilevel.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brilevel.photoeditor.onesignal.OneSignalNotificationExtenderService;
import com.brilevel.photoeditor.service.VideoMotionClient;
import com.brilevel.photoeditor.service.VideoMotionService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model.ImageItem;
import stickerserver.StickerServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Serves files from the stubs/stickers folder. URLs are built from baseUrl(), so they follow
     * whatever port start(0) binds.
     */
    final StickerServer server = new StickerServer(new File("stubs/stickers"));

    @Before
    public void start() throws Exception {
        server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    Notification push(String additionalData) {
        Intent intent = new Intent().putExtra("title", "Hello").putExtra("body", "New spirals");
        if (additionalData != null) intent.putExtra("additionalData", additionalData);
        // The stub's onStartCommand calls onNotificationProcessing on this thread, so anything
        // posted is visible when startCommand returns.
        Robolectric.buildService(OneSignalNotificationExtenderService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Exactly one notification must have been posted, whichever path the service took.
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void pushWithImageBecomesBigPicture() {
        Notification n = push("{\"image\":\"" + server.baseUrl() + "stickers/sticker_01.png\",\"title\":\"Big\"}");
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(64, picture.getWidth());
        // The "title" in the data becomes the big-picture title, and the push body becomes the
        // summary.
        assertEquals("Big", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        assertEquals("New spirals", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    @Test
    public void pushWithoutDataOrPictureFallsBack() {
        Notification n = push(null);
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        // With no data, the body becomes the title and the app name the text. This differs from
        // the failed-image case below, which keeps the push title.
        assertEquals("New spirals", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Neon Photo Editor", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pushWhoseImageFailsGetsThePlainNotification() {
        Notification n = push("{\"image\":\"" + server.baseUrl() + "stickers/missing.png\"}");
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void stickerRequestCarriesAuthorizationAndForm() throws Exception {
        List<String> seen = new ArrayList<>();
        // Binds loopback on port 0, so the system picks a free port that getAddress() reports.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            seen.add(exchange.getRequestHeaders().getFirst("Authorization"));
            seen.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Replies with one sticker so the parsed body can be checked below.
            byte[] body = "{\"data\":[{\"path\":\"p.png\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        recorder.start();
        ArrayList<ImageItem> data;
        try {
            // BASE_URL is static and is set before getClient, so the client built here targets the
            // recorder.
            VideoMotionClient.BASE_URL = "http://127.0.0.1:" + recorder.getAddress().getPort() + "/";
            data = VideoMotionClient.getClient(false).create(VideoMotionService.class)
                    .getStickers("neon", 15, 30).execute().body().data;
        } finally {
            // Stopping in finally frees the port even when the call throws.
            recorder.stop(0);
        }
        assertEquals("POST /sticker-list", seen.get(0));
        // The Authorization header carries the package name.
        assertEquals("com.brilevel.photoeditor", seen.get(1));
        // The interceptor's content-type gives way to the form body's own type on the wire.
        assertEquals("category=neon&limit=15&offset=30", seen.get(2));
        assertEquals("p.png", data.get(0).path);
    }
}
