/*
 * Shows a fixed disclaimer wrapped to the screen width, with ad bars and a back image. It handles
 * keys and touches that open ad URLs or return to MC.MScreen. getTextRows splits the text into
 * rows by measuring words with the font, and it also treats a "!" after a space as a forced break.
 * pointerReleased is where touches act, and pointerPressed only logs the band.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {
	public MenuCanvas   		MC;
	int 						screenH      			= 	Constants.CANVAS_HEIGHT,
								screenW      			= 	Constants.CANVAS_WIDTH;
	int Disclaimerj,Disclaimery;	
	String DisclaimerText= "This app is for fun and entertainment based on ball bounce. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
	String []Disclaimerarray;
	Font DisclaimerFont =Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	
	public DisclamerScreen(MenuCanvas MC) 
	{
		this.MC = MC;
	}
	
	void draw(Graphics g) 
	{
		g.setColor(25,25,25);
		// The text is wrapped again on every draw call, so any change to DisclaimerText or the
		// font shows up on the next frame.
		Disclaimerarray=getTextRows(DisclaimerText, DisclaimerFont, screenW);
		Disclaimery=55-MC.AdsHeightDisplacement;
		Disclaimerj=0;
		g.setFont(DisclaimerFont);
		// Each row is drawn at x=2, with rows spaced by the font height and starting at y=55 minus
		// the ad displacement.
		for(;Disclaimerj<Disclaimerarray.length;)
		{
			g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
			Disclaimery+=DisclaimerFont.getHeight();
			Disclaimerj++;
		}
		drawAdd(g);
		drawBack(g);
		
	}

	private void drawAdd(Graphics g) {	
		try{
		// The two bars are tested separately, so either, both or neither can appear depending on
		// which ad images exist.
		if(MenuCanvas.addImg!=null)
		{
			g.setColor(246, 234, 46);
			g.fillRect(0,50-MC.AdsHeightDisplacement,screenW,2);
		}
		if(MenuCanvas.addImg1!=null)
		{
				g.setColor(246, 234, 46);
				g.fillRect(0,screenH-50-2+MC.AdsHeightDisplacement,screenW,2);
		}
		}
		catch (Exception e) {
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
	private void HandleUp() {
		
	}

	private void HandleDown() 
	{
		
	}
	
	
	/**
	 * The selection is not tracked here, so OK always opens the bottom ad URL.
	 */
	private void HandelOKKey() 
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
	
	private void HandleLeft() {
	}

	private void HandleRight() {
		MC.Currentscreen=MC.MScreen;
		
	}
	
	
	
	/**
	 * Only logs which ad band was touched; nothing is selected.
	 */
	void calculateSelectionitem(int x,int y)
	{
		if(y<50)
		{
			System.out.println("Top ADS");
			
		}
		
		else if (y>=screenH-50)
		{
			System.out.println("Bottum ADS");			
			
		}

	
	}

	protected void pointerPressed(int x, int y) 
	{
		calculateSelectionitem(x, y);
	}

	protected void pointerReleased(int x, int y) 
	{	
	    // A touch in the bottom strip outside the back-image corner goes through OK to the bottom
	    // ad. A touch in the top 50 pixels opens the top ad directly.
	    if(((x>0 && x<screenW) && (y>screenH-50 && y<screenH-LoadingCanvas.back.getHeight())) || ((x>0 && x<screenW-LoadingCanvas.back.getWidth()) && (y>screenH-50 && y<screenH)))
	    {
	    	keyPressed(Constants.OK_KEY);
	    }
		else if(x>0 && x<screenW && y>0 && y< 50)
		{
			try
			{
				MC.AppMidlet.platformRequest(MenuCanvas.addURL);
			}
			catch (Exception ee)
			{
				System.out.println("Add");
			}
		}
		else if (x>screenW-LoadingCanvas.back.getWidth()&& y>screenH-LoadingCanvas.back.getHeight())
	    {
	    	MC.Currentscreen = MC.MScreen;
	    }

	}

	protected void pointerDragged(int x, int y) 
	{
		
	}		
	
	
	
	
	
		/**
		 * Greedy word wrap: each space-separated token is added to the current row until the
		 * measured width passes width, and then the row is flushed. For example, with width 240,
		 * token widths 100 and 120 and a 6-pixel space, rowWidth becomes 100, then 226, so both
		 * stay on one row. A next token of 50 gives 282, which flushes the row and starts the next
		 * one at 50. Empty text gives an empty array.
		 */
		public static String[] getTextRows(String text, Font font, int width) {

			  char spaceChar = ' ';

			  String charAfterSpace="";
			  String lineBreak="!";
			  Vector rowsVector = new Vector();

			  StringBuffer currentRowText = new StringBuffer();

			  int prevIndex = 0;
			  int currIndex = text.indexOf(spaceChar);

			  // With no space at all, the whole text is one token and the loop runs once.
			  if (currIndex == -1) {
			  currIndex = text.length();
			  }

			  int rowWidth = 0;
			  int tokenWidth = 0;
			  int whitespaceWidth = font.stringWidth(" ");

			  String currentToken = null;

			  while (currIndex != -1) {
			  currentToken = text.substring(prevIndex, currIndex);
			  // charAfterSpace is only refreshed when at least three characters follow the space;
			  // otherwise it keeps its previous value.
			  if (currIndex < text.length()-3)
				  charAfterSpace=text.substring(currIndex+1, currIndex+2);
			  charAfterSpace.trim();

			  tokenWidth = font.stringWidth(currentToken);

			  rowWidth += tokenWidth;

			  // Counts one space width between words, but only when the row already has text.
			  if (currentRowText.length() > 0) {
			  rowWidth += whitespaceWidth;
			  }

			  // a "!" right after the space ends the current row
			  if (((currentRowText.length() > 0) && (rowWidth > width))||(lineBreak.equalsIgnoreCase(charAfterSpace))) {
				  // On a forced break, the token ends the current row instead of starting the next
				  // one.
				  if(lineBreak.equalsIgnoreCase(charAfterSpace))
					  currentRowText.append(currentToken);
				  rowsVector.addElement(currentRowText.toString());
			  currentRowText.setLength(0);
			  if(!lineBreak.equalsIgnoreCase(charAfterSpace))
			  currentRowText.append(currentToken);

			  // Reached by a width overflow or a forced break. A row is only flushed when it holds
			  // text, so a single token wider than the limit still gets its own row.
			  rowWidth = tokenWidth;
			  }
			  else {
			  if (currentRowText.length() > 0) {
			  currentRowText.append(spaceChar);
			  }

			  currentRowText.append(currentToken);
			  }

			  // The last token has been consumed, so stop before searching past the end.
			  if (currIndex == text.length()) {
			  break;
			  }
			  // Skips the "!" marker as well as the space, so the marker never appears in a row.
			  if(lineBreak.equalsIgnoreCase(charAfterSpace))
			  prevIndex = currIndex + 2;
			  else
			  prevIndex = currIndex + 1;
			  currIndex = text.indexOf(spaceChar, prevIndex);

			  if (currIndex == -1) {
			  currIndex = text.length();
			  }
			  }

			  // Emits the final partial row that no overflow flushed.
			  if (currentRowText.length() > 0) {
			  rowsVector.addElement(currentRowText.toString());
		  }

			  String[] rowsArray = new String[rowsVector.size()];
			  rowsVector.copyInto(rowsArray);

			  return rowsArray;
		}	
}
