/*
 * Boots the real ApplicationMidlet once in headless MicroEmulator at 240x400, then drives it
 * through DisplayAccess key and pointer events and waits on the static state of MenuCanvas,
 * GameCanvas and Ship. All tests share that one MIDlet and its statics, so each test first resets
 * the screen with menu() or startGame() instead of relying on the previous test. Methods run in
 * name order. Link openings are checked through the texts the emulator reports to its Message
 * listener.
 */
package MelnoVio;

import static org.junit.Assert.*;

import ValleTor.gameResources.Ship;
import ValleTor.gameResources.gameLevel.Maps;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

// the real MIDlet in headless MicroEmulator, played with keys and touches
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MrBallTest {

	static ApplicationMidlet m;
	static DisplayAccess d;
	/**
	 * Collects the text of every emulator message; tests clear it before waiting on a new link, so
	 * an older message cannot satisfy the wait.
	 */
	static Vector messages = new Vector();

	@BeforeClass
	public static void start() {
		// Registered before Headless.main, so messages from startup are caught as well.
		Message.addListener((level, title, text, e) -> messages.addElement(text));
		Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "400",
				"MelnoVio.ApplicationMidlet" });
		m = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
		d = MIDletBridge.getMIDletAccess().getDisplayAccess();
		// The menu canvas may appear after Headless.main returns, so setup waits for it to be
		// current.
		waitFor(() -> m.MC != null && d.getCurrent() == m.MC);
	}

	/**
	 * Events are handled on emulator threads, so checks poll every 10 ms and fail with "timed out"
	 * after 5 seconds.
	 */
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
	}

	static void key(int keyCode) {
		d.keyPressed(keyCode);
		d.keyReleased(keyCode);
	}

	static void touch(int x, int y) {
		d.pointerPressed(x, y);
		d.pointerReleased(x, y);
	}

	/**
	 * Forces the menu screen and selection, whatever screen the previous test left behind.
	 */
	static void menu() {
		m.StartMenuScreen();
		m.MC.Currentscreen = m.MC.MScreen;
		m.MC.selectedMenu = 1;
		waitFor(() -> d.getCurrent() == m.MC);
	}

	static void startGame() {
		menu();
		key(Constants.OK_KEY);
		// A bottomRow of 100 is what this test expects once the first map is loaded.
		waitFor(() -> d.getCurrent() == m.GC && m.GC.con.ship.bottomRow == 100);
	}

	@Test
	public void startOpensMenuWithFallbackAds() {
		assertNotNull(MenuCanvas.addImg);
		assertNotNull(MenuCanvas.addImg1);
		assertEquals("http://www.adsprovider.example/", MenuCanvas.addURL1);
	}

	@Test
	public void helpAboutDisclaimerOpenAndGoBack() {
		menu();
		touch(120, 160);
		waitFor(() -> m.MC.Currentscreen == m.MC.HScreen);
		key(Constants.RIGHT_SOFT_KEY);
		waitFor(() -> m.MC.Currentscreen == m.MC.MScreen);
		key(Constants.DOWN_KEY);
		key(Constants.OK_KEY);
		waitFor(() -> m.MC.Currentscreen == m.MC.AScreen);
		touch(230, 390);
		waitFor(() -> m.MC.Currentscreen == m.MC.MScreen);
		key(Constants.DOWN_KEY);
		key(Constants.OK_KEY);
		waitFor(() -> m.MC.Currentscreen == m.MC.DScreen);
		key(Constants.RIGHT_SOFT_KEY);
		waitFor(() -> m.MC.Currentscreen == m.MC.MScreen);
		// on a short screen the help text scrolls up, then starts again
		m.MC.HS.screenH = 150;
		Graphics g = Image.createImage(240, 400).getGraphics();
		for (int i = 0; i < 100; i++)
			m.MC.HS.draw(g);
		// Restores the height and scroll offset so later tests see the normal help screen.
		m.MC.HS.screenH = 400;
		assertTrue(m.MC.HS.ReduceHieghtBy < 500);
		m.MC.HS.ReduceHieghtBy = 0;
	}

	@Test
	public void privacyLinkAndAdsAreRequested() {
		menu();
		// The first OK opens the chosen screen; the second activates its item 1, whose link must
		// then show up among the messages.
		m.MC.selectedMenu = 3;
		m.MC.AS.SelectedItem = 1;
		key(Constants.OK_KEY);
		key(Constants.OK_KEY);
		waitFor(() -> messages.toString().contains(Constants.HyperLink));
		menu();
		messages.removeAllElements();
		touch(120, 10);
		waitFor(() -> messages.toString().contains(MenuCanvas.addURL));
		// the top ad opens its own link on Help and Disclaimer too
		MenuCanvas.addURL = "http://top.example/";
		for (int screen : new int[] { m.MC.HScreen, m.MC.DScreen }) {
			m.MC.Currentscreen = screen;
			messages.removeAllElements();
			touch(120, 10);
			waitFor(() -> messages.toString().contains(MenuCanvas.addURL));
		}
		// Puts back the ad URL that later tests compare against.
		MenuCanvas.addURL = MenuCanvas.addURL1;
	}

	@Test
	public void menuAndAboutSelectionWrapPastTheAds() {
		menu();
		// Selection wraps: UP from 0 goes to 6, and DOWN from 6 goes back to 0.
		key(Constants.UP_KEY);
		waitFor(() -> m.MC.selectedMenu == 0);
		key(Constants.UP_KEY);
		waitFor(() -> m.MC.selectedMenu == 6);
		key(Constants.DOWN_KEY);
		waitFor(() -> m.MC.selectedMenu == 0);
		m.MC.Currentscreen = m.MC.AScreen;
		m.MC.AS.SelectedItem = 1;
		// About items cycle over 0..2: two DOWNs from 1 reach 0, then UP from 0 reaches 2.
		key(Constants.DOWN_KEY);
		key(Constants.DOWN_KEY);
		waitFor(() -> m.MC.AS.SelectedItem == 0);
		key(Constants.UP_KEY);
		waitFor(() -> m.MC.AS.SelectedItem == 2);
	}

	@Test
	public void gameStartsSteersAndPauses() {
		startGame();
		assertTrue(GameCanvas.boolready);
		key(Constants.OK_KEY);
		waitFor(() -> !GameCanvas.boolready && GameCanvas.beginGame);
		int x = Ship.posX;
		// The key stays pressed until the ship has moved, since steering lasts only while it is
		// held.
		d.keyPressed(Constants.LEFT_KEY);
		waitFor(() -> Ship.posX != x);
		d.keyReleased(Constants.LEFT_KEY);
		waitFor(() -> !Ship.goLeft);
		// hideNotify pauses by clearing beginGame; OK resumes play.
		m.GC.hideNotify();
		assertFalse(GameCanvas.beginGame);
		key(Constants.OK_KEY);
		waitFor(() -> GameCanvas.beginGame);
	}

	@Test
	public void clearedLevelStartsTheNextMap() {
		startGame();
		// the floor scrolled away: map row 0 stands four rows above the ball
		m.GC.con.ship.Deca = 96;
		key(Constants.OK_KEY);
		waitFor(() -> GameCanvas.boolLevelCleared);
		// The touch resumes play; the next AnimationGame tick raises level and gameLevel from 1 to
		// 2 and resets the items, loading a map whose bottomRow is 199.
		touch(120, 200);
		waitFor(() -> GameCanvas.level == 2 && GameCanvas.gameLevel == 2 && m.GC.con.ship.bottomRow == 199);
	}

	@Test
	public void fallEndsGameAndResultPageStoresBest() {
		startGame();
		key(Constants.OK_KEY);
		waitFor(() -> GameCanvas.beginGame);
		GameCanvas.score = 1000;
		// A posY below the 400-pixel screen ends the game, which stores the score of 1000 under
		// MAXscore.
		Ship.posY = 401;
		waitFor(() -> GameCanvas.boolGameOver);
		assertEquals("1000", rms_counter.Get("MAXscore"));
		key(Constants.OK_KEY);
		waitFor(() -> m.GC.CurrentScreen == m.GC.RScreen);
		// Clearing the in-memory best and then reading 1000 after restart shows the best comes
		// back from the record store.
		GameCanvas.MAXscore = 0;
		key(Constants.OK_KEY);
		waitFor(() -> m.GC.CurrentScreen == m.GC.GScreen);
		assertTrue(GameCanvas.boolready);
		assertEquals(1000, (int) GameCanvas.MAXscore);
		m.GC.changeScreen();
		key(Constants.RIGHT_SOFT_KEY);
		waitFor(() -> d.getCurrent() == m.MC);
	}

	@Test
	public void getTextRowsWrapsOnWidthAndExclamation() {
		Font font = Font.getDefaultFont();
		// The width fits exactly "aa bb", so "cc" moves to a second row.
		String[] rows = DisclamerScreen.getTextRows("aa bb cc", font, font.stringWidth("aa bb"));
		assertArrayEquals(new String[] { "aa bb", "cc" }, rows);
		// '!' forces a break and is dropped from the text.
		rows = DisclamerScreen.getTextRows("aa !bb cc dd", font, 1000);
		assertArrayEquals(new String[] { "aa", "bb cc dd" }, rows);
	}

	@Test
	public void everyMapHasItsRowsFloorAndGoal() {
		Maps maps = new Maps();
		for (int level = 0; level < 6; level++) {
			int[][] map = maps.GetMap(level);
			assertEquals(maps.MaxRow[level], map.length);
			assertEquals(21, map[0].length);
			assertEquals(1, map[0][0]);
			assertEquals(1, map[map.length - 1][0]);
		}
	}

	@Test
	public void rmsCounterOnMissingAndStoredKeys() {
		// A key with no record reads as ""; the second Set overwrites record 1 rather than adding
		// one.
		assertEquals("", rms_counter.Get("missing"));
		rms_counter.Set("stored", "7");
		rms_counter.Set("stored", "8");
		assertEquals("8", rms_counter.Get("stored"));
	}

	// ends the MIDlet, so it runs last
	@Test
	public void zExitEndsTheMidlet() {
		menu();
		// With selection 5, OK ends the MIDlet; the test waits until the bridge no longer reports
		// it.
		m.MC.selectedMenu = 5;
		key(Constants.OK_KEY);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != m);
	}
}
