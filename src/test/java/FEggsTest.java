/*
 * Drives the FEggs MIDlet end to end through MicroEmulator. Key presses and soft-button commands
 * go in through DisplayAccess, and each result is read back from the splash screen, its options
 * object, the hens, the paddle, the play canvas or the trajectory, mostly through reflection on
 * private fields. The static handles are filled once in startMidlet and shared by every test. Each
 * input helper returns only after the emulator's event thread has caught up, and waitFor polls for
 * effects that game threads produce later.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;

/**
 * The jobs of the game, one test each, run in order on the one FEggs MIDlet that MicroEmulator starts
 * headless (its threads never end, so it is started once per JVM).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FEggsTest {

    /**
     * Negative codes passed to keyPressed for the arrow keys; step6 maps each one to one of the
     * paddle's four places.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    static FEggs game;
    static DisplayAccess display;
    static Splash splash;
    static FEggs.HenThread[] hens;

    @BeforeClass
    public static void startMidlet() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "FEggs"});
        game = (FEggs) MIDletBridge.getCurrentMIDlet();
        display = MIDletBridge.getMIDletAccess(game).getDisplayAccess();
        // Private fields are read once, so later tests assume the same splash and hen objects stay
        // in use across new games.
        splash = (Splash) read(game, "mySplash");
        hens = (FEggs.HenThread[]) read(game, "henThreads");
    }

    @Test
    public void step1StartLoadsEveryImageThenShowsTheMenu() throws Exception {
        // The loaded flag must still be false here, so the splash has to be shown before image
        // loading ends.
        waitFor(() -> display.getCurrent() == splash);
        assertFalse(splash.mB_LOADED);
        assertEquals("Loading ...", Splash.LOADING);
        waitFor(() -> splash.mB_LOADED);
        // Values of p above 100 mean the progress bar is full.
        assertTrue("progress bar filled", splash.p > 100);
        Image[][] loaded = {splash.ImBaskets, splash.BrokenEggs, splash.ImEggs, splash.ImSmEg, splash.ImBiEg,
                splash.ImNoEg, splash.ImHuEg, splash.ImHensA, splash.ImHensB, splash.ImHensC, splash.ImHensD};
        for (Image[] images : loaded)
            for (Image image : images)
                assertNotNull(image);
        for (int i = 0; i < 4; i++)
            assertNotNull(splash.ImFigures[i]);
        // In these tests screen 1 is the menu, 2 the game, 3 the options and 4 the help.
        assertEquals(1, splash.CURRENT_SCREEN);
        // These calls only wait until the Ok and Exit buttons are shown; they press nothing.
        softKey("Ok");
        softKey("Exit");
    }

    @Test
    public void step2MenuMarkerMovesAndStopsAtTheEnds() throws Exception {
        // UP on item 0 stays at 0, and DOWN stops at 2, so the menu has items 0 to 2.
        key(UP);
        assertEquals(0, splash.NumCurrent);
        key(DOWN);
        assertEquals(1, splash.NumCurrent);
        key(DOWN);
        key(DOWN);
        assertEquals(2, splash.NumCurrent);
        key(UP);
        key(UP);
        assertEquals(0, splash.NumCurrent);
    }

    @Test
    public void step3OptionsSetLevelAndSoundThenBack() throws Exception {
        GameOptInfo options = splash.gameOptInfo;
        // DOWN moves from item 0 to the options item 1, and Ok opens screen 3.
        key(DOWN);
        press("Ok");
        assertEquals(3, splash.CURRENT_SCREEN);
        softKey("Back");
        // Six DOWN presses stop on item 4, the last one, whose Set picks level 3 with frame delay
        // 60.
        for (int i = 0; i < 6; i++)
            key(DOWN);
        assertEquals(4, options.markItem);
        press("Set");
        assertEquals(3, options.readLevelNum());
        assertEquals(60, options.readFrameDelay());
        // Three UP presses from 4 reach item 1, whose Set turns sound off; two more stop at 0,
        // whose Set turns it on again.
        key(UP);
        key(UP);
        key(UP);
        press("Set");
        assertFalse(options.readSound());
        key(UP);
        key(UP);
        assertEquals(0, options.markItem);
        press("Set");
        assertTrue(options.readSound());
        // The menu marker is still on item 1, which step4 relies on.
        press("Back");
        assertEquals(1, splash.CURRENT_SCREEN);
        softKey("Ok");
    }

    @Test
    public void step4HelpThenBack() throws Exception {
        key(DOWN);
        assertEquals(2, splash.NumCurrent);
        press("Ok");
        assertEquals(4, splash.CURRENT_SCREEN);
        press("Back");
        assertEquals(1, splash.CURRENT_SCREEN);
        softKey("Exit");
    }

    @Test
    public void step5NewGameHandsLevelAndSoundToTheHens() throws Exception {
        // Two UP presses take the marker from help at 2 back to 0, the precondition of newGame.
        key(UP);
        key(UP);
        newGame();
        assertEquals(2, splash.CURRENT_SCREEN);
        softKey("Home");
        // Level 3 and sound on, chosen in step3, must reach each hen's private fields.
        for (FEggs.HenThread hen : hens) {
            assertEquals(60, read(hen, "FRAME_DELAY"));
            assertEquals(true, read(hen, "SOUND"));
            assertTrue(hen.SHOW);
        }
    }

    @Test
    public void step6PlayKeysPutThePlayerAtTheFourPlaces() throws Exception {
        // Each pair is a key and the expected paddle place. The last pair leaves the player at
        // place 1, where step7 starts.
        int[][] keysAndPlaces = {{RIGHT, 2}, {DOWN, 3}, {LEFT, 1}, {UP, 0},
                {Canvas.KEY_NUM0, 2}, {Canvas.KEY_NUM7, 3}, {Canvas.KEY_NUM1, 0}, {Canvas.KEY_NUM4, 1}};
        for (int[] keyAndPlace : keysAndPlaces) {
            key(keyAndPlace[0]);
            assertEquals(keyAndPlace[1], place());
        }
    }

    @Test
    public void step7PlayCatchScoresMissCostsALifeAndNoLivesIsGameOver() throws Exception {
        // left down catches the eggs of the lower left hen; the other hens' eggs break
        assertEquals(1, place());
        // Each wait allows up to 40 seconds. Lives start at 4, as step8 shows.
        waitFor(() -> score() > 0);
        waitFor(() -> lives() < 4);
        waitFor(() -> lives() == 0);
        // Game over shows as every hen hidden.
        waitFor(() -> !anyHenShown());
    }

    @Test
    public void step8HomeStopsTheHensAndANewGameStartsAfresh() throws Exception {
        press("Home");
        assertSame(splash, display.getCurrent());
        assertEquals(1, splash.CURRENT_SCREEN);
        assertFalse(anyHenShown());
        newGame();
        // A score of 0 and 4 lives show that the counters were reset, not carried over from step7.
        assertEquals(0, score());
        assertEquals(4, lives());
        assertTrue(anyHenShown());
        press("Home");
        assertFalse(anyHenShown());
    }

    @Test
    public void step9MoreThanThirtyPointsEndsTheGameWithLivesLeft() throws Exception {
        newGame();
        Object canvas = display.getCurrent();
        // SCORE is written straight into the canvas to pass 30 without playing. The test then
        // expects the hens to stop while lives remain.
        write(canvas, "SCORE", 31);
        waitFor(() -> !anyHenShown());
        assertTrue(lives() > 0);
        press("Home");
    }

    @Test
    public void stepZExitEndsTheMidlet() throws Exception {
        // Once Exit ends FEggs, the emulator makes its launcher the current MIDlet, and that
        // switch is how the end is detected.
        display.commandAction(softKey("Exit").getCommand(), splash);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != game);
        assertEquals("org.microemu.app.launcher.Launcher", MIDletBridge.getCurrentMIDlet().getClass().getName());
    }

    static void newGame() throws Exception {
        // The marker must be on item 0, the new-game item, before Ok is sent.
        assertEquals(0, splash.NumCurrent);
        press("Ok");
        assertEquals("FEggs$PlayCanvas", display.getCurrent().getClass().getName());
    }

    static int place() throws Exception {
        return ((FEggs.Paddle) read(game, "myPaddle")).CURR_FIGURES;
    }

    static int score() throws Exception {
        return (Integer) read(read(game, "myCanvas"), "SCORE");
    }

    static int lives() throws Exception {
        Trajectory trajectory = (Trajectory) read(game, "m_Trajectory");
        // Lives left are LIVE minus DEAD.
        return trajectory.LIVE - trajectory.DEAD;
    }

    static boolean anyHenShown() {
        for (FEggs.HenThread hen : hens)
            if (hen.SHOW)
                return true;
        return false;
    }

    /** Presses a key; handled() waits until the emulator's event thread has handled what came before. */
    static void key(int code) throws Exception {
        display.keyPressed(code);
        display.keyReleased(code);
        handled();
    }

    static void handled() throws Exception {
        CountDownLatch handled = new CountDownLatch(1);
        // callSerially queues the countdown behind events already posted, so the latch opens only
        // after they are handled; the test fails after 10 seconds.
        display.getDisplay().callSerially(handled::countDown);
        assertTrue(handled.await(10, TimeUnit.SECONDS));
    }

    /** The soft button the emulator shows with this label. */
    static SoftButton softKey(String label) throws Exception {
        // A one-element array lets the lambda hand back the button. The loop does not break, so
        // the last match wins.
        SoftButton[] found = new SoftButton[1];
        waitFor(() -> {
            for (Object button : DeviceFactory.getDevice().getSoftButtons()) {
                Command command = ((SoftButton) button).getCommand();
                if (command != null && command.getLabel().trim().equals(label))
                    found[0] = (SoftButton) button;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void press(String label) throws Exception {
        // The command goes to whatever screen is current at that moment.
        display.commandAction(softKey(label).getCommand(), display.getCurrent());
        handled();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 40 seconds, polled every 20 ms, and the test fails with "timed out".
        long end = System.currentTimeMillis() + 40000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static Object read(Object owner, String name) throws Exception {
        return field(owner, name).get(owner);
    }

    static void write(Object owner, String name, Object value) throws Exception {
        field(owner, name).set(owner, value);
    }

    static Field field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses;
        // setAccessible allows private fields to be read and written.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
