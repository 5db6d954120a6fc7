/*
 * Runs a jumping ship over a vertically scrolling brick map. resetItems loads the level's map
 * through Maps and sets the ship and playfield geometry, and createSprite supplies the ship and
 * brick sprites, so both must run before draw. accelerate moves the ship along a jump arc driven
 * by count, moves it sideways from the goLeft/goRight key flags and scrolls the map by raising
 * Deca. draw paints the visible rows and, when a falling ship meets a brick, lands it there and
 * resets count to start the next jump. Much of this state is static and shared.
 */
package ValleTor.gameResources;

import ValleTor.gameResources.gameLevel.Maps;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Ship {
	private Concept con;
	public static Sprite SpriteShip;
	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	public static int posX = 2;
	public static int posY = 2;
	public static int lB;
	public static int dy;
	public static int dx;
	public static boolean goLeft=false;
	public static boolean goRight=false;
	Timer AnimationTimer;
	/**
	 * Steps into the current jump: below maxS the ship rises and from maxS on it falls. draw sets
	 * it back to 0 on landing.
	 */
	public static int count = 0;
	public int Deca = 0; // The row offset from the start of the level for making scroll
	public int bottomRow;
	public int visibleRows;
	static Sprite spriteBrick; // The Sprite of the Brick
	int tempMap[][];
	static int brickWidth;
	static int brickHeight;
	int levelLength;
	int gameArea;
	public static int startX, startY, endX;
	int loopI, loopJ;
	int tempScreenW = 0;
	int tempScreenH = 0;
	int ballWidth;
	int ballHeight;
	static boolean collisionFlag = false;
	/**
	 * Y of the brick last landed on, starting at screenH. accelerate pushes it down while the map
	 * scrolls.
	 */
	public static int lbound;
	int brickCount = 0;
	int maxS;
	Maps maps;
	int screenBallDx1;
	int screenBallDx2;
	int screenBallDy1;
	int decaDy;
	int Balltimer;

	public Ship(Concept con) {

		// Important: make tempScreenW has the small value and
		// tempScreenH has the large value
		if (screenW < screenH) {
			// tempScreenW is always the smaller screen side and becomes the playfield width in
			// resetItems.
			tempScreenW = screenW;
			tempScreenH = screenH;
		} else {
			tempScreenW = screenH;
			tempScreenH = screenW;
		}

		// Just for different screen resolution adjustment
		if (screenH < 200) {
			screenBallDx1 = 1;
			screenBallDx2 = 2;
			screenBallDy1 = 1;
			decaDy = 1;
		} else if (screenH < 320) {
			screenBallDx1 = 1;
			screenBallDx2 = 2;
			screenBallDy1 = 2;
			decaDy = 1;
		} else {
			screenBallDx1 = 3;
			screenBallDx2 = 4;
			screenBallDy1 = 4;
			decaDy = 3;
		}

		maps = new Maps();
		this.con = con;

	}

	public void resetItems() {
		checkLevel();// check the level then set The Map
		// Subtracts the full ship width rather than half, so the ship starts slightly left of
		// centre.
		posX = screenW / 2 - GameCanvas.imgShip.getWidth();// Center - ship width
		goLeft=false;
		goRight=false;
		lB = screenH - 50 + GameCanvas.AdsHeightDisplacement
				- GameCanvas.imgBrick.getHeight() + 3 - GameCanvas.imgShip.getHeight();
		posY = lB;
		count = 0;
		brickCount = 0;
		brickWidth = GameCanvas.imgBrick.getWidth();
		brickHeight = GameCanvas.imgBrick.getHeight();
		// Centres a playfield of tempScreenW. For example, a 240x320 screen gives startX 0 and
		// endX 240.
		startX = screenW / 2 - tempScreenW / 2;
		endX = startX + tempScreenW;
		startY = screenH - 50 + GameCanvas.AdsHeightDisplacement
				- brickHeight;
		levelLength = tempMap.length;
		gameArea = (screenH - 2 * GameCanvas.AdsHeightDisplacement - 100)
				/ brickHeight;
		loopI = gameArea;
		ballWidth = GameCanvas.imgShip.getWidth();
		ballHeight =  GameCanvas.imgShip.getHeight();
		lbound = screenH;
		Deca = 0;
		// The Max distance that the ball can reach it
		maxS = 7 * GameCanvas.imgBrick.getHeight();
	}

	// use this method for setting the map of the current level
	void checkLevel() {
		// Levels 6 and 7+ both use map index 5, and a level below 1 leaves tempMap unchanged.
		// GameOver_ResetMap clears the load markers so CurrentMap rereads the map from file.
		if (GameCanvas.level == 1) {
			maps.MapNumber = 0;
			maps.GameOver_ResetMap();
			tempMap = maps.CurrentMap();
		} else if (GameCanvas.level == 2) {
			maps.MapNumber = 1;
			maps.GameOver_ResetMap();
			tempMap = maps.CurrentMap();
		} else if (GameCanvas.level == 3) {
			maps.MapNumber = 2;
			maps.GameOver_ResetMap();
			tempMap = maps.CurrentMap();
		} else if (GameCanvas.level == 4) {
			maps.MapNumber = 3;
			maps.GameOver_ResetMap();
			tempMap = maps.CurrentMap();
		} else if (GameCanvas.level == 5) {
			maps.MapNumber = 4;
			maps.GameOver_ResetMap();
			tempMap = maps.CurrentMap();
		} else if (GameCanvas.level == 6) {
			maps.MapNumber = 5;
			maps.GameOver_ResetMap();
			tempMap = maps.CurrentMap();
		} else if (GameCanvas.level >= 7) {
			maps.MapNumber = 5;
			maps.GameOver_ResetMap();
			tempMap = maps.CurrentMap();
		}
	}

	public void createSprite(Sprite SpriteShip) {
		Ship.SpriteShip = SpriteShip;
		spriteBrick = new Sprite(GameCanvas.imgBrick,
				GameCanvas.imgBrick.getWidth(), GameCanvas.imgBrick.getHeight());
	}

	public void draw(Graphics g) {
		
		SpriteShip.setFrame(0);
		SpriteShip.setPosition(posX, posY);
		SpriteShip.paint(g);
		int tempX = startX;
		int tempY = startY;
		// Row levelLength-1 is drawn at the bottom, and raising Deca moves the view up toward row
		// 0.
		bottomRow = levelLength - 1 - Deca;
		visibleRows = screenH / GameCanvas.imgBrick.getHeight();

		// Draws up to visibleRows+1 rows, moving tempY up one brick height per row and stopping at
		// row 0.
		for (int i = bottomRow; i >= bottomRow - visibleRows && i >= 0; i--) {
			// Each cell advances brickWidth/3, so the 21 columns span 7 brick widths, matching the
			// right wall.
			for (int j = 0; j < 21; j++) {
				if (tempMap[i][j] == 1) {
					spriteBrick.setFrame(0);
					spriteBrick.setPosition(tempX, tempY);
					spriteBrick.paint(g);
					// Check the collision with the brick
					if (count > (maxS + (maxS / 4))
							&& SpriteShip.collidesWith(spriteBrick, true)) {
						if (count >= maxS) {
							// The ship's bottom must lie within the brick's height. It is then
							// snapped on top and count reset.
							if (posY + GameCanvas.imgShip.getHeight() >= tempY
									&& posY + GameCanvas.imgShip.getHeight() <= tempY + brickHeight) {

								count = 0;
								posY = tempY - GameCanvas.imgShip.getHeight();
								lbound = tempY;
								if (i == 0) {
									// landed on the last row: level cleared
									GameCanvas.beginGame = false;
									GameCanvas.boolLevelCleared = true;
								}
						
							}
						}
					}
				}
				tempX += (brickWidth / 3);
			}
			tempY -= brickHeight;
			tempX = startX;
		}
		// draw the Wall
		g.drawImage(GameCanvas.imgWall, startX, 0, Graphics.TOP | Graphics.RIGHT);
		g.drawImage(GameCanvas.imgWall, startX + 7 * brickWidth, 0, Graphics.TOP | Graphics.LEFT);
	}
	
	public void HandleLeft(){
		goLeft=true;
	}
	public void HandleRight(){
		goRight=true;
	}
	public void HandleDown(){
		
	}
	public void HandleUp(){
		
	}
	public void HandleOk(){
		
	}
	
	public void keyReleased(){
		goLeft=false;
		goRight=false;
	}

	public void startTimer() {
		// use for different screen resolution
		if (screenH > 320 && screenW > 240)
			Balltimer = 10;
		else
			Balltimer = 50;

		// Creates the timer only once, so later calls only recompute Balltimer.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationShip(this), 10, Balltimer);
		}
	}
	void accelerate() {
		if (GameCanvas.beginGame) {
			// While the last landing is above the lower third, lbound drops by decaDy each tick.
			// Every 16th tick, Deca also grows by decaDy and score by 1.
			if (lbound < screenH - (screenH / 3)) {
				brickCount++;
				if (brickCount > 15) {
					brickCount = 0;
					Deca += decaDy;
					brickCount = 0;
					GameCanvas.score += 1;
				}
				lbound += decaDy;// move down
			}

			// move the ship up and down
			if (count >= maxS) {
				if (count > (maxS + (maxS / 2))) {
					posY += screenBallDy1;
					dx = screenBallDx1;
					count += screenBallDy1;
				} else {
					dx = screenBallDx2;
					posY += screenBallDy1;
					count += screenBallDy1;
				}
			} else if (count >= 0) {

				if (count > (maxS - (maxS / 2))) {
					dx = screenBallDx2;
					posY -= screenBallDy1;
					count += screenBallDy1;
				} else {
					dx = screenBallDx1;
					posY -= screenBallDy1;
					count += screenBallDy1;
				}
			}
		}
		
		if (GameCanvas.beginGame) {
			// move the ship left or right
			if (goRight) {
				posX += dx;
				// Passing endX wraps the ship to just outside the left edge, and passing startX
				// wraps it to endX.
				if (posX > endX) {
				  posX = startX- GameCanvas.imgShip.getWidth();
				}
			}

			if (goLeft) {
				posX -= dx;
				if (posX + GameCanvas.imgShip.getWidth() < startX) {
					posX = endX;
				}
			}
		}
		
	}

}
