/*
 * Robolectric tests drive Main and ShareActivity through each sharing path: a test picks options
 * on the share screen by clicking view ids, presses share, then waits for the intent Main starts
 * and checks its action, type, extras or data. A fresh GameServer is started before each test on
 * the port named by the sudoku.server property and stopped after it. Share links in the sent text
 * are checked by asking that server's uexpand.php directly for the stored data. Tests set static
 * fields of GameState, RankManager and Main, so each one depends on the values left in those
 * statics. Replies that arrive later are awaited by polling helpers that idle the main looper.
 */
package com.bellatro.sudokufree;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.bellatro.sudokufree.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing: opening the share screen, sending a loadable game, a link, the grid image and a rank,
 * and opening a shared link, against the game server stand-in on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Prefix written before the share id in shared text; linkId and the link-opening test cut the
     * id out after it.
     */
    private static final String LINK = "http://www.puzzlehub.example/sudokushare?p=";

    private GameServer server;
    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void startServerAndMain() throws Exception {
        // Started before Main is built, so the port Main.baseUrl points at is already listening.
        server = StubServer.start();
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        // Forgets whatever setup started, so awaitStarted only sees intents caused by the test
        // itself.
        shadowOf(main).clearNextStartedActivities();
        // the user-content consent was given before (its own screen is tested elsewhere)
        GameState.ugcConsentPending = false;
        RankManager.lastScore = -1;
    }

    @After
    public void stopServer() {
        // Each test starts the server on the same fixed port, so it must be freed here for the
        // next start to bind.
        server.stop();
    }

    @Test
    public void winScreenShareButtonOpensShareScreen() {
        WinViewHelper.showWinView(main);
        main.findViewById(R.id.win_view).findViewById(R.id.shareview).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankViewShareButtonOpensShareScreen() {
        GameState.country = "France";
        GameState.region = "Brittany";
        GameState.town = "Rennes";
        RankManager.showRankView(main);
        main.findViewById(R.id.rank_view).findViewById(R.id.share).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesLoadableGameAsLinkByEmailAndOtherApp() throws Exception {
        Board board = GameState.gameState;
        // The entered digit makes the part-completed game differ from the initial one, which the
        // last assertion of this test relies on.
        enterOneDigit(board);

        ShareActivity share = openShareScreen();
        // The share button comes last, after the content, variant and target choices it reads.
        click(share, R.id.loadable_game, R.id.part_completed, R.id.email, R.id.share);
        // Email goes through a chooser, while the "other" target below starts ACTION_SEND
        // directly.
        Intent mail = unwrapChooser(awaitStarted(main));
        assertEquals("message/rfc822", mail.getType());
        // Round trip: link text to id, id to server data, which must equal the current board;
        // serialize(0, true) is expected to give the initial layout instead.
        assertEquals(board.serialize(0, false), expand(linkId(mail.getStringExtra(Intent.EXTRA_TEXT))));

        share = openShareScreen();
        click(share, R.id.loadable_game, R.id.initial_game, R.id.other, R.id.share);
        Intent other = awaitStarted(main);
        assertEquals(Intent.ACTION_SEND, other.getAction());
        String initial = expand(linkId(other.getStringExtra(Intent.EXTRA_TEXT)));
        assertEquals(board.serialize(0, true), initial);
        assertFalse(initial.equals(board.serialize(0, false)));
    }

    @Test
    public void sharesAppLinkByTwitter() throws Exception {
        ShareActivity share = openShareScreen();
        click(share, R.id.share_link, R.id.twitter, R.id.share);
        Intent tweet = awaitStarted(main);
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        Uri uri = tweet.getData();
        assertEquals("twitter.com", uri.getHost());
        assertTrue(uri.getQueryParameter("url").startsWith(StoreLinks.getStoreUrl()));
        assertTrue(uri.getQueryParameter("text").startsWith(share.messageField.getText().toString().trim()));

        // A text that fits 140 alone but not with the link is cut so that both fit.
        share.messageField.setText(new String(new char[130]).replace('\0', 'a'));
        share.findViewById(R.id.share).performClick();
        uri = awaitStarted(main).getData();
        assertEquals(140, uri.getQueryParameter("text").length() + uri.getQueryParameter("url").length());
    }

    @Test
    public void sharesGridImageOnceStoragePermissionIsGranted() throws Exception {
        ShareActivity share = openShareScreen();
        click(share, R.id.image_grid, R.id.other, R.id.share);
        // Tapping share for an image first asks for storage permission with Main's request code;
        // nothing is sent yet.
        assertEquals(Main.REQUEST_WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main).clearNextStartedActivities();

        // Robolectric records the request but does not answer it, so the grant is set on the
        // shadow and the result callback is called by hand.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(Main.REQUEST_WRITE_EXTERNAL_STORAGE,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent image = unwrapChooser(awaitStarted(main));
        assertEquals("image/png", image.getType());
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.bellatro.sudokufree.Main", uri.getAuthority());
        File png = new File(new File(Environment.getExternalStorageDirectory(), "attachments"),
                StringHelper.getResourceString(R.string.sudoku) + ".png");
        assertTrue(png.length() > 0);
        // getUriForFile puts the file's absolute path after a root segment, so the Uri path ends
        // with it.
        assertTrue(uri.getPath().endsWith(png.getAbsolutePath()));
    }

    @Test
    public void deniedStoragePermissionShowsDenialToast() {
        ShareActivity share = openShareScreen();
        click(share, R.id.image_grid, R.id.email, R.id.share);
        // Cleared so the null check below only sees starts after the denial.
        shadowOf(main).clearNextStartedActivities();
        main.onRequestPermissionsResult(Main.REQUEST_WRITE_EXTERNAL_STORAGE,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(StringHelper.getResourceString(R.string.permissiondenied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sharesRankFetchedFromServer() throws Exception {
        // The server is new for this test, so unless the app sent a higher score, r.php answers
        // zero-based 0 for each scope, shown as rank 1.
        GameState.totalScore = 4321;
        GameState.town = "Rennes";
        ShareActivity share = openShareScreen();
        // Choosing rank fills the message from a server reply that arrives later, so share is not
        // pressed yet.
        click(share, R.id.share_rank, R.id.email);
        EditText message = share.messageField;
        // waitFor gives up silently; the assertions below fail instead if the text never came.
        waitFor(() -> message.getText().length() > 0);
        String rankText = message.getText().toString();
        assertTrue(rankText, rankText.startsWith(StringHelper.getResourceString(R.string.ranked) + " 1"));
        assertTrue(rankText.contains("Rennes"));

        click(share, R.id.share);
        assertTrue(unwrapChooser(awaitStarted(main)).getStringExtra(Intent.EXTRA_TEXT).startsWith(rankText));
    }

    @Test
    public void openingSharedLinkSavesCurrentGameAndLoadsSharedOne() throws Exception {
        Board board = GameState.gameState;
        int[] cell = enterOneDigit(board);
        String shared = board.serialize(0, false);
        ShareActivity share = openShareScreen();
        click(share, R.id.loadable_game, R.id.part_completed, R.id.other, R.id.share);
        String link = awaitStarted(main).getStringExtra(Intent.EXTRA_TEXT);
        // Keeps the link from its prefix up to the first whitespace.
        link = link.substring(link.indexOf(LINK)).split("\\s")[0];

        // Undoes the move so the current board differs from the shared one.
        board.setValueRaw(cell[0], cell[1], 0);
        String current = board.serialize(0, false);
        // The current game is saved under this title when the link loads, and loadGame reads it
        // back under it.
        String title = Main.getTitleText();
        // Delivers the link to the running Main as a new VIEW intent.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        waitFor(() -> GameState.gameState.serialize(0, false).equals(shared));
        assertEquals(shared, GameState.gameState.serialize(0, false));
        assertTrue(GameStorage.loadGame(main, title));
        assertEquals(current, GameState.gameState.serialize(0, false));

        // Opened after a won game, the shared game is played on the clock.
        Main.gameOver = true;
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        waitFor(() -> GameState.gameState.serialize(0, false).equals(shared));
        assertFalse(Main.gameOver);

        // Started from the link, the game keeps its moves when the activity is rebuilt.
        // The board, saved at destroy, differs from the shared game until this Main's link is answered.
        GameState.gameState.setValueRaw(cell[0], cell[1], 0);
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(Main.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        // The board saved at destroy lacks the digit, so reaching the shared game here shows the
        // new Main loaded its link.
        waitFor(() -> GameState.gameState.serialize(0, false).equals(shared));
        GameState.gameState.setValueRaw(cell[0], cell[1], 0);
        controller.recreate();
        // This wait is expected to run out after about 5 seconds: the assertion below passes only
        // if recreate did not load the link again.
        waitFor(() -> GameState.gameState.serialize(0, false).equals(shared));
        assertEquals(current, GameState.gameState.serialize(0, false));
    }

    /** Opens the share screen the way the app does, from Main. */
    private ShareActivity openShareScreen() {
        // Under Robolectric this only records the intent, so the test builds ShareActivity from
        // it, with the same extras; share intents still show up on Main's shadow.
        Main.startShareActivity(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * Clicks in the given order, so each click sees the choices made before it; an id not on
     * screen throws.
     */
    private static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /** Puts a digit in the first empty cell and returns its row and column. */
    private static int[] enterOneDigit(Board board) {
        // Rows and columns run 1 to 9, so the board arrays are indexed from 1.
        for (int r = 1; r <= 9; r++) {
            for (int c = 1; c <= 9; c++) {
                if (!board.fixed[r][c] && board.values[r][c] == 0) {
                    // Enters the solution digit, so the move is correct, through setValue rather
                    // than the setValueRaw used to clear it.
                    board.setValue(r, c, board.solution[r][c]);
                    return new int[] {r, c};
                }
            }
        }
        throw new AssertionError("no empty cell");
    }

    /** Volley answers on its own threads and delivers on the main looper: idle it until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds; on timeout it returns without failing.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits the same way for an activity start. */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 250; i++) {
            // Idles before the first check so a start already posted is found without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadow.getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }

    private static Intent unwrapChooser(Intent intent) {
        // Fails unless the intent is a chooser; the real intent rides in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(inner);
        return inner;
    }

    /** The id the app's link carries. */
    private static String linkId(String text) {
        int at = text.indexOf(LINK);
        assertTrue(text, at >= 0);
        return text.substring(at + LINK.length()).split("\\s")[0];
    }

    /** What the server holds for a share id. */
    private static String expand(String id) throws Exception {
        // uexpand.php refuses requests without f and a numeric g, so x and 0 only satisfy those
        // checks.
        URL url = new URL(Main.baseUrl + "uexpand.php?a=" + id + "&f=x&g=0");
        // An unknown id gets a 404, and openStream then throws before any assertion runs.
        try (InputStream in = url.openStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reply, reply.startsWith("GEM:>"));
            // Drops the five characters of "GEM:>".
            return reply.substring(5);
        }
    }
}
