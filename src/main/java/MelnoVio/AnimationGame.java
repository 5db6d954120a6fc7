package MelnoVio;

import java.util.TimerTask;

// the game loop tick: moves on from Ready, Next Level and Game Over, then repaints
public class AnimationGame extends TimerTask {

	GameCanvas GC;

	public AnimationGame(GameCanvas gc) {
		this.GC = gc;
	}

	public void run() {
		if (GameCanvas.beginGame) {
			GameCanvas.boolready = false;
			if (GameCanvas.boolLevelCleared) {
				GameCanvas.boolLevelCleared = false;
				GameCanvas.level++;
				GameCanvas.gameLevel++;
				GC.con.resetItems();
			} else if (GameCanvas.boolGameOver) {
				GameCanvas.beginGame = false;
				GC.changeScreen();
			}
		}
		GC.mypaint();
	}
}
