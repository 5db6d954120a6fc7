/*
 * Shows the About screen, with centred app and developer text, a privacy-policy link, ad highlight
 * bars and a back image, and handles its keys and touches. SelectedItem is the shared state: 0 is
 * the top ad, 1 is the link and MaxItem+1 is the bottom ad. Up/down keys cycle it and
 * pointerPressed sets it from the touch position. OK, or a later pointerReleased that sends OK,
 * opens the matching URL through MC.AppMidlet.platformRequest. The right soft key or a tap on the
 * back image sets MC.Currentscreen to MC.MScreen.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
	public MenuCanvas   		MC;
	/**
	 * Copied from Constants when the object is built, so later changes to the Constants sizes do
	 * not reach an existing screen.
	 */
	int 						screenH      			= 	Constants.CANVAS_HEIGHT,
								screenW      			= 	Constants.CANVAS_WIDTH;
	Font 						Aboutfont 			=	Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Starts on 1, the privacy link; MaxItem 1 puts the bottom ad at index 2.
	 */
	int 						SelectedItem 			=  	1,
								MaxItem					=	1,
								selectedMenuMinValue, 	
								selectedMenuMaxValue;
	/**
	 * Flags for the top and bottom ad slots; with both true, the selection range becomes 0..2.
	 */
	boolean 					isAsdOn []				=	{true,true}; 
	public Aboutscreen(MenuCanvas MC) {
		this.MC = MC;
		selectedMenuMinMaxValue();
	
	}
	
	/**
	 * Widens the selection range by one at each end for each enabled ad slot, so HandleUp and
	 * HandleDown can reach 0 and MaxItem+1.
	 */
	void selectedMenuMinMaxValue()
	{
		if(isAsdOn[0])
		{
			selectedMenuMinValue	=	0;
		}	
		else
		{
			selectedMenuMinValue = 1;
		}
		if(isAsdOn[1])
		{
			selectedMenuMaxValue	=	MaxItem+1;
		}	
		else
		{
			selectedMenuMaxValue = MaxItem;
		}
	}
	
	/**
	 * Text lines start at y=55 and step by font height plus 5, all lifted by
	 * AdsHeightDisplacement.
	 */
	void draw(Graphics g) 
	{
		g.setColor(25,25,25);
		g.setFont(Aboutfont);
		g.drawString("Mr",screenW/2,55-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Ball",screenW/2,55+Aboutfont.getHeight()+5-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Version: 1.0.0",screenW/2,55+2*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Developed By:",screenW/2,55+3*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		g.drawString("Sample Studio",screenW/2,55+4*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		
		drawHyperLink(g);
		drawBack(g);
		// The underline branch in drawAdd sets no colour, so it uses the dark grey left by
		// drawHyperLink.
		drawAdd(g);
		drawBack(g);
		
	}
	private void drawHyperLink(Graphics g) {
		g.setColor(25,25,25);
		// Places the link one line (font height plus 5) above the 50-pixel bottom ad strip.
		g.drawString("Read Privacy policy",screenW/2,screenH-50-(Aboutfont.getHeight()+5)+MC.AdsHeightDisplacement, Graphics.TOP|Graphics.HCENTER);
		
	}
	private void drawAdd(Graphics g) {	
		try
		{
			// Draws only one mark: the top or bottom bar when that ad is selected and its image
			// exists, otherwise the link underline.
			if(MenuCanvas.addImg!=null && SelectedItem ==0 )
			{
				g.setColor(246, 234, 46);
				g.fillRect(0,50-MC.AdsHeightDisplacement,screenW,2);
			}
			else if(MenuCanvas.addImg1!=null && (SelectedItem == (MaxItem+1)))
			{
				g.setColor(246, 234, 46);
				g.fillRect(0,screenH-50-2+MC.AdsHeightDisplacement,screenW,2);
			}
			else
			{
				// underline the privacy policy link
				g.fillRect(screenW/2-Aboutfont.stringWidth("Read Privacy policy")/2,screenH-50-5+MC.AdsHeightDisplacement,Aboutfont.stringWidth("Read Privacy policy"),2);
			}
		}
		catch (Exception e)
		{
			
		}
	}

	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
		
	}
		
	void loadImage() {
		
	}
	protected void keyPressed(int keyCode) {
		switch (keyCode) 
		{
			case Constants.DOWN_KEY:
				HandleDown();
				break;
			case Constants.UP_KEY:
				HandleUp();
				break;
				
			case Constants.RIGHT_SOFT_KEY:
				HandleRight();
				break;
				
			case Constants.LEFT_SOFT_KEY:
				HandleLeft();
				break;
				
			case Constants.OK_KEY:
				HandelOKKey();
				break;
				
			}
	}
	/**
	 * Wraps around: from 0 it goes to -1, which is below the minimum, so it jumps to
	 * selectedMenuMaxValue (2).
	 */
	private void HandleUp() {
		SelectedItem--;
		if(SelectedItem<selectedMenuMinValue)
		{
			SelectedItem = selectedMenuMaxValue;
		}
		
		
	}

	private void HandleDown() 
	{
		SelectedItem++;
		if(SelectedItem>selectedMenuMaxValue)
		{
			SelectedItem = selectedMenuMinValue;
		}
		
		
	}
	
	
	private void HandelOKKey() 
	{
		// Any exception from platformRequest is only printed, so the screen stays as it is.
		if(SelectedItem == 0)
		{
			try
			{
				MC.AppMidlet.platformRequest(MenuCanvas.addURL);	
			}
			catch (Exception ee) {
				System.out.println("Add");
			}	
		}
		else if(SelectedItem == 1 )
		{
			try{

				MC.AppMidlet.platformRequest(Constants.HyperLink);
			}
			catch (Exception ee) {
					System.out.println("Add");
				}
		}
		else if(SelectedItem == MaxItem+1)
		{
			try
			{
				MC.AppMidlet.platformRequest(MenuCanvas.addURL1);	
			}
			catch (Exception ee) 
			{
				System.out.println("Add");
			}
		}
		
	}
	
	private void HandleLeft() {
	}

	private void HandleRight() {
		MC.Currentscreen=MC.MScreen;
		
	}
	
	
	
	/**
	 * Maps a touch to a selection by vertical band: above the top strip gives 0, the last 50
	 * pixels give 2, and the line just above that gives the link.
	 */
	void calculateSelectionitem(int x,int y)
	{
		if(y<50-MC.AdsHeightDisplacement)
		{
			System.out.println("Top ADS");
			SelectedItem = 0;
		}
		
		else if (y>=screenH-50)
		{
			System.out.println("Bottum ADS");			
			SelectedItem = 2;
		}
		else if(y>=screenH-50-(Aboutfont.getHeight()+5) && y<screenH-50)
		{
			System.out.println("HyperLink");
			SelectedItem = 1;	
		}	
	}

	protected void pointerPressed(int x, int y) 
	{
		calculateSelectionitem(x, y);
	}

	protected void pointerReleased(int x, int y) 
	{	
	    // Fires OK for the bottom strip (excluding the back-image corner), the link band or the
	    // top 50 pixels. It acts on the SelectedItem set by pointerPressed.
	    if(((x>0 && x<screenW) && (y>screenH-50 && y<screenH-LoadingCanvas.back.getHeight())) || ((x>0 && x<screenW-LoadingCanvas.back.getWidth()) && (y>screenH-50 && y<screenH)))
	    {
	    	keyPressed(Constants.OK_KEY);
	    }
	    else if((y>=screenH-50-(Aboutfont.getHeight()+5) && y<screenH-50))
	    {
	    	keyPressed(Constants.OK_KEY);
	    }
		else if(x>0 && x<screenW && y>0 && y< 50)
		{
			keyPressed(Constants.OK_KEY);
		}
		else if (x>screenW-LoadingCanvas.back.getWidth()&& y>screenH-LoadingCanvas.back.getHeight())
	    {
	    	MC.Currentscreen = MC.MScreen;
	    }

	}

	protected void pointerDragged(int x, int y) 
	{
		
	}		
	
}
