/*
 * Shows "Loading..." while a background thread loads the back image, builds the game and menu
 * canvases, sends the ad request for the game canvas and then opens the menu; it also holds the
 * image scaler the menu uses.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsRequest;

public class LoadingCanvas extends Canvas implements Runnable {

	public static Image		back;
	ApplicationMidlet		AppMidlet;

	public LoadingCanvas(ApplicationMidlet appMidlet) {
		this.setFullScreenMode(true);
		this.AppMidlet = appMidlet;
		new Thread(this).start();
	}

	public void run() {
		try {
			back = Image.createImage("/res/back.png");
		} catch (Exception e) {
		}
		// If the image fails to load the error is dropped and back stays null, and loading carries
		// on.
		AppMidlet.GC = new GameCanvas(AppMidlet);
		AppMidlet.MC = new MenuCanvas(AppMidlet);
		AddsRequest.request(AppMidlet.GC, Constants.MLID, Constants.AppStore);
		AppMidlet.StartMenuScreen();
	}

	protected void paint(Graphics g) {
		g.setColor(25, 25, 25);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
	}

	// nearest-neighbour scaling of an image to width x height
	public static Image scaleImage(Image src, int width, int height) {
		int srcW = src.getWidth(), srcH = src.getHeight();
		int[] srcRGB = new int[srcW * srcH];
		src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
		int[] rgb = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Each target pixel copies the source pixel at the same proportional spot: scaling
				// 100 wide to 200 wide maps x = 151 to 151 * 100 / 200 = 75, and rounding down
				// keeps every index inside the source.
				rgb[y * width + x] = srcRGB[(y * srcH / height) * srcW + x * srcW / width];
			}
		}
		// Passing true keeps the alpha of the copied pixels.
		return Image.createRGBImage(rgb, width, height, true);
	}
}
