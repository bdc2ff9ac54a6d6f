/*
 * Robolectric tests of the feedback form: attaching pictures or a video, validating the text,
 * uploading to the test server, and the history list reloading. setUp logs in and opens the form
 * from the history screen, so results flow back the way the app sends them. pick() drives the
 * grid's add cell and the choice dialog, then feeds a result straight to PictureSelectionConfig's
 * listener instead of running the gallery screen. The grid keeps its add cell at position 0 while
 * there is room, which is why pick() taps child 0 and attachments start at child 1. Submissions
 * are checked against the rows and files the server stored.
 */
package moc.ytibeno.ing.football.activity.question;

import static moc.ytibeno.ing.football.TestSupport.PASSWORD;
import static moc.ytibeno.ing.football.TestSupport.PHONE;
import static moc.ytibeno.ing.football.TestSupport.login;
import static moc.ytibeno.ing.football.TestSupport.server;
import static moc.ytibeno.ing.football.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.library.net.RetrofitManager;
import com.common.library.util.sp.SPHelper;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.adapter.CommitQuestionAdapter;
import moc.ytibeno.ing.football.adapter.FeedQuestionAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommitQuestionActTest {
    /**
     * The history screen is kept so a test can hand it the form's result and watch its list
     * reload.
     */
    private FeedQuestionAct feed;
    private CommitQuestionAct act;
    private RecyclerView grid;

    @Before
    public void setUp() {
        server();
        login(PHONE, PASSWORD);
        feed = Robolectric.buildActivity(FeedQuestionAct.class).setup().get();
        // The form is built from the intent the history screen started, so it gets the same extras
        // as in the app.
        feed.findViewById(R.id.tvQuestion).performClick();
        Intent next = shadowOf(feed).getNextStartedActivity();
        act = Robolectric.buildActivity(CommitQuestionAct.class, next).setup().get();
        grid = act.findViewById(R.id.reclyView);
    }

    /** Taps the grid's add cell, picks "图片" or "视频" in ChooseDialog, and hands the gallery's answer back. */
    private void pick(int choice, LocalMedia media) throws InterruptedException {
        // Waits real time and then runs queued main looper work before each tap on the add cell.
        Thread.sleep(900);
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice == 0 ? R.id.tvImage : R.id.tvVideo).performClick();
        // getNextStartedActivity consumes the gallery start, so each later pick checks only its
        // own start.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Calls the gallery's result listener directly with one chosen item, then drains the
        // looper so the grid updates.
        PictureSelectionConfig.listener.onResult(List.of(media));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LocalMedia picture(String name) throws IOException {
        File file = new File(act.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 8 by 8 PNG, so the upload has actual bytes to compare with what the
            // server serves.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setSize(file.length());
        media.setMimeType("image/png");
        return media;
    }

    @Test
    public void feedbackWithAPictureIsUploadedAndStored() throws IOException, InterruptedException {
        LocalMedia media = picture("shot.png");
        pick(0, media);
        // One picture plus the add cell gives two items.
        assertEquals(2, grid.getAdapter().getItemCount());

        act.findViewById(R.id.tvQuestion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting with empty content shows the prompt and leaves the form open.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        ((EditText) act.findViewById(R.id.etContent)).setText("抽奖记录打不开");
        // The counter shows typed characters over the limit: the seven characters typed give
        // 7/224.
        assertEquals("7/224", ((TextView) act.findViewById(R.id.tvLimit)).getText().toString());
        act.findViewById(R.id.tvQuestion).performClick();
        waitUntil(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());

        // The newest stored feedback is the one just sent; its attachment has type 0 for a
        // picture.
        List<JsonObject> stored = server().store.t("feedbacks");
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals("抽奖记录打不开", last.get("description").getAsString());
        JsonObject file = last.getAsJsonArray("images_video").get(0).getAsJsonObject();
        assertEquals(0, file.get("type").getAsInt());
        // The server serves the uploaded file at the stored URL, and its bytes must equal the PNG
        // written on disk.
        try (InputStream in = new URL(file.get("url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(media.getRealPath()).toPath()), in.readAllBytes());
        }

        // Hands RESULT_OK to the history screen as the form would, which reloads the list.
        shadowOf(feed).receiveResult(new Intent(feed, CommitQuestionAct.class), Activity.RESULT_OK, null);
        RecyclerView list = feed.findViewById(R.id.reclyView);
        // Waits until the first row is the new feedback's id and rows are laid out, since the
        // reload is asynchronous.
        waitUntil(() -> ((FeedQuestionAdapter) list.getAdapter()).getData().stream().findFirst().map(f -> f.getId() == last.get("id").getAsInt()).orElse(false) && list.getChildCount() > 0);
        assertEquals("待回复", ((TextView) list.getChildAt(0).findViewById(R.id.tvType)).getText().toString());
    }

    @Test
    public void pickerKeepsOneVideoUnder50MiBAndDeletingRestoresTheAddCell() throws IOException, InterruptedException {
        LocalMedia big = picture("big.png");
        // 52428801 bytes is one byte over 50 MiB, so the pick is refused and the grid still holds
        // only the add cell.
        big.setSize(52428801L);
        pick(0, big);
        assertEquals("选择的图片或者视频不能超过100M", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid.getAdapter().getItemCount());

        pick(1, picture("clip.mp4"));
        // With a video already attached, choosing video again shows a toast and starts no gallery.
        grid.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("只能上传一个视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());

        // After the video and two pictures the add cell remains; a third picture fills the grid to
        // four attachments and removes it.
        pick(0, picture("a.png"));
        pick(0, picture("b.png"));
        CommitQuestionAdapter adapter = (CommitQuestionAdapter) grid.getAdapter();
        assertTrue(adapter.isHadAddFlag());
        pick(0, picture("c.png"));
        assertEquals(4, adapter.contentSize());
        assertFalse(adapter.isHadAddFlag());

        // Deleting an attachment brings the add cell back at position 0, so the count stays at
        // four: three attachments and the add cell.
        grid.getChildAt(1).findViewById(R.id.ivDel).performClick();
        assertEquals(4, adapter.getItemCount());
        assertEquals(-1, adapter.getData().get(0).getType());
    }

    @Test
    public void anUploadRefusedForALapsedLoginPostsNoFeedback() throws IOException, InterruptedException {
        pick(0, picture("late.png"));
        // Replacing the stored token makes the upload fail with the server's login message, so no
        // feedback row is added.
        SPHelper.getInstance().put("app_token", "lapsed");
        int before = server().store.t("feedbacks").size();

        ((EditText) act.findViewById(R.id.etContent)).setText("图片上传失败");
        act.findViewById(R.id.tvQuestion).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        assertEquals(before, server().store.t("feedbacks").size());
    }

    @Test
    public void afterAFailedSubmitTheFeedbackIsSentWithTheAttachmentsLeft() throws IOException, InterruptedException {
        pick(0, picture("one.png"));
        pick(0, picture("two.png"));
        ((EditText) act.findViewById(R.id.etContent)).setText("附件少了一个");
        act.findViewById(R.id.tvQuestion).performClick();
        // Waits for the submit's running calls to end before cutting the server off, then waits
        // offline for the network failure toast.
        Thread.sleep(2000);
        while (RetrofitManager.getInstance().getDispatcher().runningCallsCount() > 0) Thread.sleep(20);
        TestSupport.offline(() -> waitUntil(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast())));

        // Child 2 is the second picture; after removing it the form is submitted online with the
        // one attachment left.
        grid.getChildAt(2).findViewById(R.id.ivDel).performClick();
        Thread.sleep(900);
        act.findViewById(R.id.tvQuestion).performClick();
        waitUntil(act::isFinishing);
        List<JsonObject> stored = server().store.t("feedbacks");
        // The stored feedback lists only the remaining attachment.
        assertEquals(1, stored.get(stored.size() - 1).getAsJsonArray("images_video").size());
    }
}
