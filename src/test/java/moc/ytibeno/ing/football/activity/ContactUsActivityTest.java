/*
 * Drives the contact screen against the stub server after a seeded login. It checks that the phone
 * and name fields are filled from the server's answer and that the call button starts a dial
 * intent for the same number. It also checks that tapping the description saves a picture whose
 * bytes equal the server's files/qrcode.png.
 */
package moc.ytibeno.ing.football.activity;

import static moc.ytibeno.ing.football.TestSupport.PASSWORD;
import static moc.ytibeno.ing.football.TestSupport.PHONE;
import static moc.ytibeno.ing.football.TestSupport.login;
import static moc.ytibeno.ing.football.TestSupport.server;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.common.library.util.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import moc.ytibeno.ing.football.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    @Test
    public void showsTheContactInfoDialsAndSavesTheQrPicture() throws IOException {
        // Starting the stub server first points the app's network settings at it before both the
        // login and the screen's own request.
        server();
        login(PHONE, PASSWORD);
        ContactUsActivity act = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        TextView phone = act.findViewById(R.id.tvPhone);
        // The number arrives from another thread, so the looper is run until the text is
        // non-empty; checking at once would see an empty view.
        waitUntil(() -> phone.getText().length() > 0);
        assertEquals("4008001234", phone.getText().toString());
        assertEquals("足球商城客服中心", ((TextView) act.findViewById(R.id.tvUserName)).getText().toString());

        act.findViewById(R.id.tvCall).performClick();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        act.findViewById(R.id.tvDesc).performClick();
        // The save is asynchronous: the toast signals that the file has been written before its
        // bytes are compared with the server's copy.
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(FileUtils.getZhilian(), "qrcode.png");
        try (InputStream in = new URL(server().url + "files/qrcode.png").openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }
}
