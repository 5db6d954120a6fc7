/*
 * MIDlet entry point that shows a loading canvas on first start, then switches the display between
 * the menu and game canvases that loading fills in, and ends the app on request.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

	Display			display;
	MenuCanvas		MC;
	GameCanvas		GC;

	protected void startApp() {
		// startApp runs again after each resume, so the null check keeps the loading step to the
		// first start.
		if (display == null) {
			display = Display.getDisplay(this);
			display.setCurrent(new LoadingCanvas(this));
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	void StartMenuScreen() {
		display.setCurrent(MC);
	}

	void StartGame() {
		GC.SetInitialValue();
		display.setCurrent(GC);
	}

	void ExitApp() {
		destroyApp(true);
		notifyDestroyed();
	}
}
