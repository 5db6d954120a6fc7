/*
 * Sets up and runs the play screen: it loads and scales the game images, draws either the game or
 * the result page with ad banners at top and bottom and a back button, and sends key and pointer
 * input to a Concept object and its ship. The constructor must load images before createSprite,
 * because the sprite is built from imgShip. SetInitialValue resets the static game flags, reads
 * the stored best score and starts a 10 ms AnimationGame timer. paint reads the static flags
 * (boolready, beginGame, boolGameOver, boolLevelCleared, level, score) to choose which overlay to
 * show. selectedMenu picks 0 for the top ad, MaxMenuItem for the game and MaxMenuItem+1 for the
 * bottom ad.
 */
package MelnoVio;

import ValleTor.gameResources.Concept;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce {

	/**
	 * Replaced in the constructor by a small or medium font, depending on screen height.
	 */
	public static Font ScreenFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
            Font.SIZE_MEDIUM);
	String str_score="";
	int						screenH					=	Constants.CANVAS_HEIGHT;
	int						screenW					=	Constants.CANVAS_WIDTH;


	/**
	 * Screen ids; CurrentScreen decides whether paint and input go to the game section or to
	 * drawResult.
	 */
	int		GScreen		= 1;
	int		RScreen		= 2;
	int		CurrentScreen	= GScreen;

	// CONTROL BITS

	int		MaxMenuItem	= 1;
	/**
	 * Cursor over the ad/game items, kept in the range selectedMenuMinValue..selectedMenuMaxValue.
	 */
	int		selectedMenu	= 1;
	int		selectedMenuMinValue, selectedMenuMaxValue;
	/**
	 * Index 0 is the top ad and index 1 the bottom ad; each one controls both drawing that banner
	 * and whether it can be selected.
	 */
	public static boolean[]	isAsdOn		= { true, true };
	/**
	 * False while the size reported to sizeChanged differs from the Constants size; paint then
	 * shows only a message, and input is ignored.
	 */
	boolean					screen_size				= true;

	public static boolean boolready = true;
	public static boolean boolGameOver = false;	
	public static boolean boolLevelCleared = false;
	public static boolean beginGame = false;
	
	Image iFScreen, tempImg;

	// IMAGE TYPE
	public Image			background;
	public static Image				imgReady, imgGameOver,imgPause,imgShip,imgLeft, imgRight, imgBackground_1,imgBrick,imgLevelCleared;
	Sprite spriteShip;
	public static Image imgWall,imgQueen;
	/**
	 * Pixels that shrink both 50-pixel ad bands on screens at most 320 tall; e.g. height 320 gives
	 * a top band ending at y=35 and a bottom band starting at 320-50+15=285.
	 */
	public static int				AdsHeightDisplacement	= 0;

	// Public values
	public static double				score					= 0.0;
	public static double				MAXscore				= 0.0;
       
	Timer					AnimationTimer;
	MenuCanvas				MC;
	ApplicationMidlet		AppMidlet;
	DrawResultPage					drawResult;
	Concept con;
	/**
	 * Shorter and longer screen side, so controls, bricks, queen and ship scale the same in either
	 * orientation.
	 */
	int tempScreenW=0;
	int tempScreenH=0;
	public static int gameLevel=2;
	public static boolean handleOk = false;
	
	/**
	 * Any size other than the fixed Constants size flags the canvas as unusable until the original
	 * size returns.
	 */
	protected void  sizeChanged(int w, int h){
        if( w!=Constants.CANVAS_WIDTH || h!=Constants.CANVAS_HEIGHT ){
            screen_size=false;
        }else{
            screen_size=true;
           
        }
    }
	
	public GameCanvas (ApplicationMidlet appMidlet) {
		this.setFullScreenMode(true);
		if (screenH <= 320) {
			// smaller font for small screens
			ScreenFont= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
		            Font.SIZE_SMALL);
			AdsHeightDisplacement = 15;
		}else{
 			ScreenFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
		            Font.SIZE_MEDIUM);
			AdsHeightDisplacement = 0;
		}
		// E.g. 240x320 and 320x240 both give tempScreenW 240 and tempScreenH 320.
		if(screenW<screenH){
			tempScreenW=screenW;
			tempScreenH=screenH;
		}else{
			tempScreenW=screenH;
			tempScreenH=screenW;
		}

		this.AppMidlet						=appMidlet;
		drawResult					= new DrawResultPage(this, appMidlet);

		 con=new Concept(this);
		LoadImage();
		// Needs imgShip loaded, since createSprite reads its width and height.
		createSprite();
		screen_size =true;		
		// Needs the isAsdOn values, which set the selection bounds.
		selectedMenuMinMaxValue();
	}

	public static int level;
	
	/**
	 * Prepares a new game; called before play, since it is the only place here that starts the
	 * timer.
	 */
	void SetInitialValue(){
        beginGame=false;
		resetItems();
		level=1;
		gameLevel=1;

		
        CurrentScreen		= GScreen;
        boolGameOver = false;        
        boolLevelCleared=false;
        boolready	= true;        
        selectedMenu		= 1;	
		handleOk=true;
				str_score=rms_counter.Get("MAXscore");
        // No stored value gives a best score of 0.
        if (str_score.length()==0) {
			MAXscore=0;
		}else{
			try {
				// Text that is not an integer throws; the exception is swallowed and MAXscore
				// keeps its previous value.
				MAXscore=Integer.parseInt(str_score);
			} catch (Exception e) {
			}
		}    
        
        score					= 1;
        con.resetItems();
		startTimer();
	}
	
	void resetItems() {
		
	}
	/**
	 * Clears beginGame whenever the canvas leaves the display.
	 */
	protected void hideNotify() {
		super.hideNotify();
		beginGame=false;
	}


	
	public static int gameTimerSpeed = 50;

	/**
	 * Method LoadImage() load all images which are used in application
	 */


	void LoadImage() {
		try {		
		imgBackground_1   = LoadingCanvas.scaleImage(
				Image.createImage("/res/item/background/bg.png"), screenW, screenH);
		} catch (Exception e) {
		}
		
		try {
			imgLeft   = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/controls/left.png"),(int)(tempScreenW*0.16666666666666663), (int)(tempScreenH*0.103125));
			
			} catch (Exception e) {
			}
		
		try {
			imgRight   = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/controls/right.png"),(int)(tempScreenW*0.16666666666666663), (int)(tempScreenH*0.103125));
				} catch (Exception e) {
				}
		
		try {
			imgReady   = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/decorator/ready.png"),(int)(screenW*0.8333333333333334), (int)(screenH*0.25));
			} catch (Exception e) {
			}
		
		try {
			imgGameOver   = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/decorator/gameover.png"),(int)(screenW*0.8333333333333334), (int)(screenH*0.25));
			} catch (Exception e) {
			}
		
		try {
			imgLevelCleared   = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/decorator/next_level.png"),(int)(screenW*0.8333333333333334), (int)(screenH*0.25));
			} catch (Exception e) {
			}		
		
		try {
			imgPause   = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/decorator/pause.png"),(int)(screenW*0.8333333333333334), (int)(screenH*0.25));
			} catch (Exception e) {
			}
	
		try {
			// Fallback ad image, sized to the full width and the 50-pixel ad band.
			tempImg = LoadingCanvas.scaleImage(
					Image.createImage("/res/add.png"),screenW, 50);
			} catch (Exception e) {
			}
		try {
			iFScreen = LoadingCanvas.scaleImage(
					Image.createImage("/res/background.png"), screenW, screenH);
		}
			 catch (Exception e) {
			}
		
		try {
			imgBrick   = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/gameObjects/brick1.png"),(int)(tempScreenW*0.15000000000000002), (int)(tempScreenH*0.03125));
			} catch (Exception e) {
			}
		try {
			imgWall   = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/gameObjects/wall.png"),(int)(screenW*0.20833333333333337), screenH);
			} catch (Exception e) {
			}				
		
	
		try {
			imgQueen   = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/gameObjects/queen.png"),(int)(tempScreenW*0.5833333333333334), (int)(tempScreenH*0.625));
			} catch (Exception e) {
			}
				
		loadShip();
	}
	
	/**
	 * Ship scales to 1/16 of the short side by 3/64 of the long side, e.g. 15x15 on 240x320.
	 */
	void loadShip() {
		try {		
		imgShip   = LoadingCanvas.scaleImage(
				Image.createImage("/res/item/gameObjects/ship.png"), (int)(tempScreenW*0.0625), (int)(tempScreenH*0.046875));
		} catch (Exception e) {
		}
	
	}

	void createSprite()
	{
		spriteShip=new Sprite(imgShip, imgShip.getWidth(), imgShip.getHeight());
		con.createSprite(spriteShip);	
	}
	
	/**
	 * With MaxMenuItem 1 and both ads on, the range is 0..2; turning off the top ad raises the
	 * minimum to 1, and turning off the bottom ad lowers the maximum to 1.
	 */
	void selectedMenuMinMaxValue() {
		if (isAsdOn[0]) {
			selectedMenuMinValue = 0;
		} else {
			selectedMenuMinValue = 1;
		}
		if (isAsdOn[1]) {
			selectedMenuMaxValue = MaxMenuItem + 1;
		} else {
			selectedMenuMaxValue = MaxMenuItem;
		}
	}
       

        
	/**
	 * Draws back to front: clear, background, game or result page, then ads and the back button
	 * last so they stay on top.
	 */
	public void paint (Graphics g) {
		if (!screen_size) {
			beginGame=false;
			showisOrientationChange(g);
			return;
		}
		g.setColor(25, 25, 25);
		g.fillRect(0,0, screenW, screenH);
		drawBackground(g);
		// Resets any clip a previous drawing step may have left.
		g.setClip(0, 0, screenW, screenH);
		g.setColor(255, 255, 255);
		/** Paint all elements **/
		if (CurrentScreen == GScreen) {

			drawGamesection(g);
		} else if (CurrentScreen == RScreen) {
			drawResult.drawResultPage(g);
		}

		drawAdd(g);
		drawBack(g);
	}

	/**
	 * Uses the canvas's actual getWidth/getHeight, because the Constants size no longer matches.
	 */
	private void showisOrientationChange( Graphics g ){

        int W              = this.getWidth();
        int H             = this.getHeight();
        g.setColor( 25, 25,25);
        g.fillRect(0, 0, W, H);

        g.setColor( 255, 255, 255);
        g.drawString( "screen orientation change",W/2,55, Graphics.TOP|Graphics.HCENTER );
        g.drawString( "is not supported",W/2,75, Graphics.TOP|Graphics.HCENTER );
        g.drawString( "Please switch back to",W/2,95, Graphics.TOP|Graphics.HCENTER );
        g.drawString( "previous screen orientation",W/2,115, Graphics.TOP|Graphics.HCENTER );

    }    
	
	void drawGamesection(Graphics g) {
		g.drawImage(imgBackground_1, screenW/2, screenH/2, Graphics.VCENTER|Graphics.HCENTER);
		con.draw(g);
		drawScore(g);
		// Only one overlay is drawn, in priority order: ready, then pause (game not begun, not
		// over, not cleared), then game over, then level cleared.
		if(boolready){
            drawReady(g);
        }else if(!boolready && !beginGame && !boolGameOver && !boolLevelCleared){
            drawPause(g);
        }else if(boolGameOver){
            drawGameOver(g);
        }else if(boolLevelCleared){
            drawImgNextLevel(g);
        }
      		// Past level 7 the queen image is drawn centred over the board.
      		if(level>7)	  		
      			g.drawImage(imgQueen, screenW/2, screenH/2, Graphics.VCENTER | Graphics.HCENTER );
		/** Draw all controls icon  **/

		drawControls(g);
		g.setColor(255, 255, 255);
	}
	
  public void drawScore(Graphics graphics) {
		int gap=2;
		graphics.setFont(ScreenFont);
		graphics.setColor(255, 255, 255);
		// Placed just below the top ad band, e.g. y=35 on small screens.
		graphics.drawString("SCORE :"+(int)score,gap, 50-AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
	}	
  
  public void drawReady(Graphics graphics) {
		// Offsets by imgGameOver's height, which LoadImage scales to the same size as imgReady.
		graphics.drawImage(imgReady, screenW/2, screenH/2-imgGameOver.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER );
	}   

  public void drawPause(Graphics graphics) {
		graphics.drawImage(imgPause, screenW/2, screenH/2-imgPause.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER );
	}
  
  public void drawGameOver(Graphics graphics) {
		graphics.drawImage(imgGameOver, screenW/2, screenH/2-imgGameOver.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER );
	}  
	
	public void drawControls(Graphics graphics) {
		drawLeft(graphics);
		drawRight(graphics);

		
	}

	public void drawLeft(Graphics graphics) {
		// Bottom-left corner, sitting on the top edge of the bottom ad band.
		graphics.drawImage(imgLeft, 0, screenH-50+AdsHeightDisplacement-imgLeft.getHeight(),  Graphics.TOP | Graphics.LEFT);
	}

	public void drawRight(Graphics graphics) {
		graphics.drawImage(imgRight, screenW-imgRight.getWidth(), screenH-50+AdsHeightDisplacement-imgRight.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	
	private void drawBackground(Graphics g) {
		g.drawImage(iFScreen, screenW/2, screenH/2, Graphics.VCENTER|Graphics.HCENTER);

	}
	public void drawImgNextLevel(Graphics g)
	  {
		  g.drawImage(imgLevelCleared, screenW/2, screenH/2-imgLevelCleared.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER );
	  }   

	/**
	 * Vibrates for one second, stops play, and saves the best score truncated to an integer so
	 * SetInitialValue can parse it.
	 */
	public void gameOver() {
		Display.getDisplay(AppMidlet).vibrate(1000);
		boolGameOver = true;
		beginGame = false;
		if (score > MAXscore) {
			MAXscore = score;
			// stored as an integer so SetInitialValue can parse it back
			rms_counter.Set("MAXscore", (int)MAXscore+"");
		}
        
	}

	/**
	 * After this, paint, keys and taps go to drawResult.
	 */
	void changeScreen() {
		this.CurrentScreen		= RScreen;
	}
           
       

	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(),
				screenH - LoadingCanvas.back.getHeight(), Graphics.TOP
						| Graphics.LEFT);
	}

	/**
	 * serviceRepaints blocks until the requested paint has run, so callers see the new frame at
	 * once.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	public void keyPresssedMenu(int keyCode) {
		switch(keyCode)
		{
		
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.LEFT_KEY:
			HandleLeft();
			break;
		case Constants.RIGHT_KEY:
			HandleRight();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;
		case Constants.LEFT_SOFT_KEY: {
			HandleLeftSoft();
			break;
		}
		case Constants.RIGHT_SOFT_KEY: {
			HandleRightSoft();
			break;
		}
		}
	}

	/**
	 * Each handled key triggers an immediate repaint.
	 */
	protected void keyPressed(int keyCode) {
		if (screen_size) {
			if (CurrentScreen == GScreen) {
				keyPresssedMenu(keyCode);
			} else {
				drawResult.keyPressed(keyCode);
			}
			mypaint();
		}
	}


	/**
	 * Releases reach the ship only while a game is running.
	 */
	protected void keyReleased(int keyCode) {
		if (screen_size) {
			if(beginGame)
				con.ship.keyReleased();
			}
	}

	/**
	 * beginGame is set from the value before wrapping below the minimum; e.g. with both ads on, 1
	 * goes to 0 (top ad, game stopped), and 0 goes to -1, which wraps to 2.
	 */
	private void HandleUp() {
		selectedMenu--;
		if(selectedMenu!=MaxMenuItem)
        	beginGame=false;
        if(selectedMenu==MaxMenuItem)
        	beginGame=true;
		if (selectedMenu < selectedMenuMinValue)
			selectedMenu = selectedMenuMaxValue;
	}

	private void HandleDown() {
		selectedMenu++;
		if(selectedMenu!=MaxMenuItem)
        	beginGame=false;
        if(selectedMenu==MaxMenuItem)
        	beginGame=true;
		if (selectedMenu > selectedMenuMaxValue)
			selectedMenu = selectedMenuMinValue;
	}

	private void HandleLeft() {
		con.ship.HandleLeft();
	}

	private void HandleRight() {
		con.ship.HandleRight();
	}

	/**
	 * Selection 0 opens the top ad URL and MaxMenuItem+1 the bottom one; any other value starts
	 * play and passes OK to the ship.
	 */
	private void HandelOKKey() {
		if (selectedMenu == 0) {
        	beginGame=false;
			openTopURl();
		} else if (selectedMenu == MaxMenuItem + 1) {
        	beginGame=false;
			openBottumURl();
		} else {
			beginGame = true;
			con.ship.HandleOk();
		}
	}

	void HandleLeftSoft() {
	}

	/**
	 * Right soft key leaves the game for the menu screen.
	 */
	void HandleRightSoft() {
		beginGame=false;
		AppMidlet.StartMenuScreen();
	}

	/**
	 * Creates the timer only once; AnimationGame runs every 10 ms after a 10 ms delay.
	 */
	void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer
			.schedule(new AnimationGame(this), 10, 10);
		} 
	}
	

	void endTimer() {
		AnimationTimer.cancel();
	}


	/**
	 * Tests zones in order: back button corner first (so it wins over the bottom band), then top
	 * band, bottom band, right half, left half. E.g. on 240x320 with offset 15, y=20 selects the
	 * top ad, y=300 the bottom ad, and (200,150) moves right. A tap exactly at x=screenW/2 only
	 * sets beginGame.
	 */
	void calculateSelectionitem(int x, int y) {
		if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - LoadingCanvas.back.getHeight()) {// back
        	beginGame=false;
			AppMidlet.StartMenuScreen();
		} else if (y < 50 - AdsHeightDisplacement) {
			System.out.println("Top ADS");
			selectedMenu = 0;
			HandelOKKey();
		} else if (y >= screenH - 50 + AdsHeightDisplacement) {
			System.out.println("Bottum ADS");
			selectedMenu = MaxMenuItem + 1;
			HandelOKKey();
		} else if (x > screenW / 2 && y > 50 - AdsHeightDisplacement
				&& y < screenH - 50 + AdsHeightDisplacement) {
			System.out.println("We are in calculate handle left");
			beginGame = true;
			selectedMenu = 1;
			HandleRight();

		} else if (x < screenW / 2 && y > 50 - AdsHeightDisplacement
				&& y < screenH - 50 + AdsHeightDisplacement) {
			beginGame = true;
			selectedMenu = 1;
			HandleLeft();
		}
		else {
			beginGame = true;
		}
		mypaint();
	}

	/**
	 * On the result screen a press is forwarded to drawResult's pointerReleased.
	 */
	protected void pointerPressed(int x, int y) {
		if (screen_size) {
			if (CurrentScreen == GScreen) {
				calculateSelectionitem(x, y);
			} else {
				drawResult.pointerReleased(x, y);
			}
		}
	}

	/**
	 * A release in the back button corner returns to the menu; otherwise it stops the ship's
	 * movement during play.
	 */
	protected void pointerReleased(int x, int y) {
		if (screen_size) {
			if (x > screenW - LoadingCanvas.back.getWidth()
					&& y > screenH - LoadingCanvas.back.getHeight()) {// back
	        	beginGame=false;
				AppMidlet.StartMenuScreen();
			} else if(beginGame)
				con.ship.keyReleased();
		}
		
	}

	protected void pointerDragged(int x, int y) {

	}		

	/**
	 * Element 0 is the image and element 1 the URL; both ad slots get the same ad, and a null
	 * image falls back to tempImg with a fixed default URL.
	 */
	public void adsReceived(Vector vector) {		
		MenuCanvas.addImg=(Image) vector.elementAt(0);
		MenuCanvas.addURL=(String) vector.elementAt(1);
		MenuCanvas.addImg1=(Image) vector.elementAt(0);
		MenuCanvas.addURL1=(String) vector.elementAt(1);	
		if (MenuCanvas.addImg == null) {
			MenuCanvas.addImg = tempImg;
			MenuCanvas.addURL = "http://www.adsprovider.example/";
		}
		if (MenuCanvas.addImg1 == null) {
			MenuCanvas.addImg1 = tempImg;
			MenuCanvas.addURL1 = "http://www.adsprovider.example/";
		}	
		mypaint();
	}

	/**
	 * Both slots fall back to tempImg and the default URL.
	 */
	public void adsReceivedError(int errorCode) {

		try {
			MenuCanvas.addImg1=MenuCanvas.addImg=tempImg;
			MenuCanvas.addURL=MenuCanvas.addURL1 = "http://www.adsprovider.example/";
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * A selected top ad gets a 2-pixel yellow line at the band edge, and a selected bottom ad gets
	 * a yellow fill 2 pixels above its banner. The top banner is anchored by its bottom edge at
	 * y=50-offset. Any exception, such as an ad image that is still null, is swallowed so painting
	 * continues.
	 */
	private void drawAdd(Graphics g) {
		try {
			if (selectedMenu == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg
						.getWidth(), 2);
			}
			if (selectedMenu == MaxMenuItem + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - (50) - 2 + AdsHeightDisplacement,
						MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1
								.getHeight());
			}
			if (isAsdOn[0]) {
				g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement,
						Graphics.BOTTOM | Graphics.LEFT);
			}
			if (isAsdOn[1]) {
				g.drawImage(MenuCanvas.addImg, 0, screenH - (50)
						+ AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Failures of platformRequest are ignored.
	 */
	void openBottumURl() {
		try {
			AppMidlet.platformRequest(MenuCanvas.addURL1);

		} catch (Exception ee) {

		}
	}

	void openTopURl() {
		try {
			AppMidlet.platformRequest(MenuCanvas.addURL);

		} catch (Exception ee) {
		}
	}


}
