/*
 * Robolectric tests that run the app without a device. The first clicks each start-screen button
 * and checks the started screen's title and the asset page it loads. The second runs converter.js
 * under Rhino against known text pairs in both directions. The third sends the feedback form to a
 * local server that echoes the raw query back, so the toast shows exactly what was sent.
 */
package com.valterio.krutidev_unicode_converter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void eachButtonOfTheStartScreenOpensItsScreen() throws Exception {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // The titles array runs parallel to buttons, but pages has only three entries, so Feedback
        // at index 3 skips the WebView checks through i < pages.length.
        int[] buttons = {R.id.btn_krutidev_to_unicode, R.id.btn_unicode_to_krutidev, R.id.btn_how_to_use, R.id.btn_feedback};
        String[] titles = {"Krutidev To Unicode", "Unicode To Krutidev", "How to use", "Feedback"};
        String[] pages = {"krutidev-to-unicode.html", "unicode-to-krutidev.html", "how-to-use.html"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the Intent recorded by this click, so each pass checks
            // only the screen its own button started.
            Class<?> screen_class = Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(screen_class.asSubclass(Activity.class)).setup().get();
            assertEquals(titles[i], screen.getSupportActionBar().getTitle());
            if (i < pages.length) {
                // This assumes the WebView is the first child of the content view.
                WebView webview = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
                assertEquals("file:///android_asset/web_template/" + pages[i], shadowOf(webview).getLastLoadedUrl());
                // Opening the asset throws IOException if the page file is missing, so a matching
                // URL alone cannot pass.
                screen.getAssets().open("web_template/" + pages[i]).close();
            }
        }
    }

    @Test
    public void converterPagesConvertBothWays() throws Exception {
        Context context = Context.enter();
        ScriptableObject scope = context.initStandardObjects();
        // The path is relative to the working directory, so the test must run from the module
        // root.
        context.evaluateReader(scope, new FileReader("src/main/assets/web_template/converter.js"), "converter.js", 1, null);
        // Each pair is a Krutidev string followed by its Unicode form, and both directions must
        // match exactly. The last cases place the short-i sign and the reph differently in each
        // encoding: "fLFkj" starts with f, but "स्थिर" has ि after स्थ.
        String[] pairs = {
                "Hkkjr esjk ns'k gSA", "भारत मेरा देश है।", "å123‹ !", "०123९ !", "", "",
                "fLFkj", "स्थिर", "dk;Z", "कार्य", "oekZ", "वर्मा"};
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i + 1], ScriptableObject.callMethod(scope, "krutidevToUnicode", new Object[] {pairs[i]}));
            assertEquals(pairs[i], ScriptableObject.callMethod(scope, "unicodeToKrutidev", new Object[] {pairs[i + 1]}));
        }
    }

    @Test
    public void feedbackSendsTheFieldsTrimmedAndEncodedAndShowsTheReply() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The query is echoed undecoded, so the toast shows the request's encoding.
                byte[] reply = exchange.getRequestURI().getRawQuery().getBytes();
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        server.start();
        System.setProperty("feedback.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Activity feedback = Robolectric.setupActivity(Feedback.class);
        for (int id : new int[] {R.id.edit_text_full_name, R.id.edit_text_email, R.id.edit_text_mobile, R.id.edit_text_feedback_msg}) {
            ((EditText) feedback.findViewById(id)).setText(" a & b ");
        }
        feedback.findViewById(R.id.btn_submit_feedback).performClick();
        assertEquals("action=send_feedback&full_name=a%20%26%20b&email=a%20%26%20b&mobile=a%20%26%20b&feedback_msg=a%20%26%20b&origin=KrutidevUnicodeConverter", nextToast(0));
        // Once the server is stopped the request cannot connect, so the second click must show a
        // second toast, "Failed".
        server.stop(0);
        feedback.findViewById(R.id.btn_submit_feedback).performClick();
        assertEquals("Failed", nextToast(1));
    }

    /**
     * shown is the toast count already seen. The request finishes off the main thread, so idling
     * the main looper lets the posted toast appear.
     */
    private static String nextToast(int shown) throws InterruptedException {
        while (ShadowToast.shownToastCount() == shown) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

}
