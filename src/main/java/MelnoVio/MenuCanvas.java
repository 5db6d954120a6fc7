/*
 * Runs the main menu: paints a scaled background, two ad images and either the five-item list or
 * one of the help, about and disclaimer sub-screens, and sends keys and touches to whichever is
 * open. The selection index covers the menu rows plus an ad slot above and below, and the arrow
 * keys wrap around all of them. Confirming a row starts the game, exits, opens an ad link, or
 * opens a sub-screen by using the row index as the screen number.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas {

	int						screenH					=	Constants.CANVAS_HEIGHT;
	int						screenW					=	Constants.CANVAS_WIDTH;
	/**
	 * Read from the game canvas when this menu is built and used to shift both ad slots.
	 */
	int						AdsHeightDisplacement	=	GameCanvas.AdsHeightDisplacement;

	// screen numbers follow the menu item that opens them
	int		MScreen		= 0;
	int		HScreen		= 2;
	int		AScreen		= 3;
	int		DScreen		= 4;
	int		Currentscreen	= MScreen;

	String[]	MenuItem	= { "Start Game", "Help", "About", "Disclaimer", "Exit" };
	int		MaxMenuItem	= MenuItem.length;
	// 0 is the top ad, MaxMenuItem + 1 the bottom ad
	int		selectedMenu	= 1;
	/**
	 * Row i, counting from 0, starts at MenuTop + i * ItemGap, so Exit sits at 110 + 4 * 40 = 270.
	 */
	int		MenuTop		= 110;
	int		ItemGap		= 40;

	public static Image		addImg, addImg1;
	public static String	addURL, addURL1;
	Image					background;

	ApplicationMidlet		AppMidlet;
	HelpScreen				HS;
	Aboutscreen				AS;
	DisclamerScreen			DS;

	public MenuCanvas(ApplicationMidlet appMidlet) {
		this.setFullScreenMode(true);
		this.AppMidlet = appMidlet;
		HS = new HelpScreen(this);
		AS = new Aboutscreen(this);
		DS = new DisclamerScreen(this);
		try {
			background = LoadingCanvas.scaleImage(
					Image.createImage("/res/background.png"), screenW, screenH);
		} catch (Exception e) {
		}
	}

	protected void paint(Graphics g) {
		g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		// The top ad hangs above y = 50 - displacement, and the bottom ad starts at screenH - 50 +
		// displacement.
		g.drawImage(addImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
		g.drawImage(addImg1, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
		if (Currentscreen == HScreen) {
			HS.draw(g);
		} else if (Currentscreen == AScreen) {
			AS.draw(g);
		} else if (Currentscreen == DScreen) {
			DS.draw(g);
		} else {
			drawMenu(g);
		}
	}

	void drawMenu(Graphics g) {
		g.setFont(GameCanvas.ScreenFont);
		g.setColor(246, 234, 46);
		if (selectedMenu == 0) {
			g.fillRect(0, 50 - AdsHeightDisplacement, screenW, 2);
		} else if (selectedMenu == MaxMenuItem + 1) {
			g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, screenW, 2);
		} else {
			// The bar is half a row tall and sits over the row's text: selection 3 (About) fills y
			// 190 to 210.
			g.fillRect(0, MenuTop + (selectedMenu - 1) * ItemGap, screenW, ItemGap / 2);
		}
		g.setColor(25, 25, 25);
		for (int i = 0; i < MaxMenuItem; i++) {
			g.drawString(MenuItem[i], screenW / 2, MenuTop + i * ItemGap, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void keyPressed(int keyCode) {
		if (Currentscreen == HScreen) {
			HS.keyPressed(keyCode);
		} else if (Currentscreen == AScreen) {
			AS.keyPressed(keyCode);
		} else if (Currentscreen == DScreen) {
			DS.keyPressed(keyCode);
		} else {
			switch (keyCode) {
			case Constants.UP_KEY:
				selectedMenu--;
				// Moving up from the top ad slot wraps to the bottom one, across all MaxMenuItem +
				// 2 positions.
				if (selectedMenu < 0)
					selectedMenu = MaxMenuItem + 1;
				break;
			case Constants.DOWN_KEY:
				selectedMenu++;
				if (selectedMenu > MaxMenuItem + 1)
					selectedMenu = 0;
				break;
			case Constants.OK_KEY:
				HandelOKKey();
				break;
			}
		}
		repaint();
	}

	private void HandelOKKey() {
		// Ad slots open their link through the platform, and any failure is ignored.
		if (selectedMenu == 0 || selectedMenu == MaxMenuItem + 1) {
			try {
				AppMidlet.platformRequest(selectedMenu == 0 ? addURL : addURL1);
			} catch (Exception ee) {
			}
		} else if (selectedMenu == 1) {
			AppMidlet.StartGame();
		} else if (selectedMenu == MaxMenuItem) {
			AppMidlet.ExitApp();
		} else {
			// Only rows 2 to 4 reach here, and each becomes the matching screen number.
			Currentscreen = selectedMenu;
		}
	}

	// a touch selects the row under it and opens it
	void calculateSelectionitem(int x, int y) {
		if (y < 50 - AdsHeightDisplacement) {
			selectedMenu = 0;
		} else if (y >= screenH - 50 + AdsHeightDisplacement) {
			selectedMenu = MaxMenuItem + 1;
		} else if (y >= MenuTop && y < MenuTop + MaxMenuItem * ItemGap) {
			// Integer division picks the row: y = 195 gives (195 - 110) / 40 + 1 = 3, which is
			// About.
			selectedMenu = (y - MenuTop) / ItemGap + 1;
		} else {
			// A touch in the gap between an ad and the list changes nothing.
			return;
		}
		HandelOKKey();
	}

	protected void pointerPressed(int x, int y) {
		if (Currentscreen == HScreen) {
			HS.pointerPressed(x, y);
		} else if (Currentscreen == AScreen) {
			AS.pointerPressed(x, y);
		} else if (Currentscreen == DScreen) {
			DS.pointerPressed(x, y);
		} else {
			calculateSelectionitem(x, y);
		}
		repaint();
	}

	/**
	 * A release only goes to an open sub-screen, because the menu itself acts on the press.
	 */
	protected void pointerReleased(int x, int y) {
		if (Currentscreen == HScreen) {
			HS.pointerReleased(x, y);
		} else if (Currentscreen == AScreen) {
			AS.pointerReleased(x, y);
		} else if (Currentscreen == DScreen) {
			DS.pointerReleased(x, y);
		}
		repaint();
	}
}
