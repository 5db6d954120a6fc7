/*
 * Holds the single ship and passes sprite setup, reset and drawing on to it; after each draw it
 * ends the game through the game canvas once the ship's vertical position passes below the canvas.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Concept {

	public Ship ship;
	GameCanvas GC;

	public Concept(GameCanvas gc) {
		this.GC = gc;
		ship = new Ship(this);
	}

	public void createSprite(Sprite spriteShip) {
		ship.createSprite(spriteShip);
	}

	public void resetItems() {
		ship.resetItems();
		ship.startTimer();
	}

	public void draw(Graphics g) {
		ship.draw(g);
		// the ball fell below the bottom of the screen
		if (GameCanvas.beginGame && !GameCanvas.boolGameOver
				&& Ship.posY > Constants.CANVAS_HEIGHT) {
			GC.gameOver();
		}
	}
}
