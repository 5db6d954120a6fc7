/*
 * Draws the end-of-game score and best score centred on the canvas, and turns a key or touch into
 * either a fresh game on the game canvas or a return to the menu through the midlet.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;

public class DrawResultPage {

	GameCanvas				GC;
	ApplicationMidlet		AppMidlet;
	int						screenH					=	Constants.CANVAS_HEIGHT;
	int						screenW					=	Constants.CANVAS_WIDTH;

	public DrawResultPage(GameCanvas gc, ApplicationMidlet appMidlet) {
		this.GC = gc;
		this.AppMidlet = appMidlet;
	}

	void drawResultPage(Graphics g) {
		g.setFont(GameCanvas.ScreenFont);
		g.setColor(25, 25, 25);
		g.drawString("SCORE : " + (int) GameCanvas.score, screenW / 2, screenH / 2 - 30, Graphics.TOP | Graphics.HCENTER);
		g.drawString("BEST : " + (int) GameCanvas.MAXscore, screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);
		g.drawString("OK to play again", screenW / 2, screenH / 2 + 30, Graphics.TOP | Graphics.HCENTER);
	}

	void keyPressed(int keyCode) {
		if (keyCode == Constants.OK_KEY) {
			GC.SetInitialValue();
		} else if (keyCode == Constants.RIGHT_SOFT_KEY) {
			AppMidlet.StartMenuScreen();
		}
	}

	void pointerReleased(int x, int y) {
		// The back image's size marks a hit box in the bottom-right corner; any touch outside that
		// box restarts the game.
		if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - LoadingCanvas.back.getHeight()) {// back
			AppMidlet.StartMenuScreen();
		} else {
			GC.SetInitialValue();
		}
	}
}
