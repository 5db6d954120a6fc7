package ValleTor.gameResources;

import java.util.TimerTask;

// Ship's timer: moves the ball each tick
public class AnimationShip extends TimerTask {

	Ship ship;

	public AnimationShip(Ship ship) {
		this.ship = ship;
	}

	public void run() {
		ship.accelerate();
	}
}
