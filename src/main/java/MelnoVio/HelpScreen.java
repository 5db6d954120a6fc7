/*
 * Shows a fixed help text wrapped to the screen width and scrolls it upward a little on every draw
 * while it is taller than the space between the ad bands. Key and pointer input can open the ad
 * URLs held by MC or switch MC back to its main screen. It also provides a word wrapper that
 * splits on spaces and treats '!' after a space as a forced line break.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

	public MenuCanvas 		MC;
	int						screenH					=	Constants.CANVAS_HEIGHT;
	int						screenW					=	Constants.CANVAS_WIDTH;
	int Helpj,Helpy;	
	/**
	 * Current scroll offset in pixels; it persists across draws.
	 */
	int ReduceHieghtBy=0;
	String HelpText="How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Press Left or right to move the Mr. bal l ! 5. Get the ball at the top, so that he can meet Miss Ball.";
	String[] Helparray;
	Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public HelpScreen (MenuCanvas MC) {
		this.MC          = MC;
    }

        
	/**
	 * Re-wraps the text on every call. Rows start at y=55 minus the offset, and while the last row
	 * ends past the bottom band the offset grows by 5 per draw. E.g. 20 rows of height 13 end at
	 * 315 > 270 on a 320-high screen, so the offset climbs until 315-offset < 55, which happens at
	 * 265, and then it resets to 0.
	 */
	void draw(Graphics g) {
		Helparray = DisclamerScreen.getTextRows(HelpText, HelpFont, screenW);
		Helpy=55;
		Helpj=0;
		g.setFont(HelpFont);
		g.setColor(25, 25, 25);
		// Clips to the space between the bands, e.g. y 55 to 265 on a 320 screen with no offset.
		g.setClip(0, 55-MC.AdsHeightDisplacement, screenW, screenH-2*(55-MC.AdsHeightDisplacement));
		while (Helpj<Helparray.length) {			
			g.drawString(Helparray[Helpj], 2, Helpy-ReduceHieghtBy, 0);
			Helpy=Helpy+HelpFont.getHeight();
			Helpj++;
		}
		if (Helpy>screenH-50+MC.AdsHeightDisplacement) {
			ReduceHieghtBy+=5;
			if(Helpy-ReduceHieghtBy<55-MC.AdsHeightDisplacement){
				ReduceHieghtBy=0;
			}
		}
		// Removes the clip so the ad lines and back button draw fully.
		g.setClip(0, 0, screenW, screenH);
		drawAdd(g);
		drawBack(g);		
	}
	
	/**
	 * Draws only separator lines: a yellow top line when addImg exists and a black bottom line
	 * when addImg1 exists.
	 */
	private void drawAdd(Graphics g)	{
        try {
            if(MC.addImg!=null){
                g.setColor(246, 234, 46);
                g.fillRect(0, 50-MC.AdsHeightDisplacement,screenW, 2);
            }
            if(MC.addImg1!=null){
                g.setColor(0, 0, 0);
                g.fillRect(0, screenH-(50)+MC.AdsHeightDisplacement-2,screenW, 2);
            }
            } catch (Exception e) {
                    }
	}
    
	void drawBack (Graphics g){
		g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
	}
	
	void loadImage(){
	}
	
    protected void keyPressed (int keyCode)
    {	
    	switch(keyCode)
    	{
		case Constants.UP_KEY:
		{
			HandleUp();
			break;
		}
    	case Constants.DOWN_KEY:
		{
			HandleDown();
			break;
		}
		case Constants.OK_KEY:
		{
			HandelOKKey();
			break;
		}
		case Constants.LEFT_SOFT_KEY:
		{
			HandleLeft();
			break;
		}
		case Constants.RIGHT_SOFT_KEY:
		{	
			HandleRight();
			break;
		}
    	}
    }

    private void HandleUp(){
    }
    private void HandleDown(){

    }
  
	/**
	 * Opens addURL1; failures are only logged.
	 */
	private void HandelOKKey(){
		try{
            MC.AppMidlet.platformRequest(MC.addURL1);
        }catch(Exception ee){
           System.out.println("Add");
        }
    }
    
	private void HandleLeft(){
    }
    
	/**
	 * Returns MC to its main screen.
	 */
	private void HandleRight(){
    	MC.Currentscreen=MC.MScreen;
    }
    
	void calculateSelectionitem(int x,int y){
		if(y<50)
    	{
    		System.out.println("Top ADS");
    	}
		else if(y>=screenH-50){
    		System.out.println("Bottum ADS");
    	}
	}
    protected void pointerPressed (int x, int y){
    	calculateSelectionitem(x,y);
    }
    
    protected void pointerReleased (int x, int y){
    	// && binds before ||, so two rectangles count: the full-width bottom strip above the back
    	// button's top edge, or the bottom strip to the left of the back button.
    	if(x>0 && x<screenW && y>screenH-50 && y<screenH-LoadingCanvas.back.getHeight() || x>0 && x<screenW-LoadingCanvas.back.getWidth() && y>screenH-50 && y<screenH)
    	{
    		keyPressed(Constants.OK_KEY);
    	}
    	else if(x>0 && x<screenW && y>0 && y<50)
    	{
    		try{
    			MC.AppMidlet.platformRequest(MC.addURL);
    		}catch(Exception ee){
    			System.out.println("Add");
    		}
    	}
    	else if(x>screenW-LoadingCanvas.back.getWidth() && y>screenH-LoadingCanvas.back.getHeight())
    	{
    		MC.Currentscreen=MC.MScreen;
    	}
    }
    
    protected void pointerDragged (int x, int y){
    	
    }
    
  //Wraps word for multiline display
    public static String[] getTextRows(String text, Font font, int width) {
    	// A row ends when adding the next token would pass width, or when a '!' follows the space
    	// after the token.
    	char spaceChar			= ' ';
    	String charAfterSpace	= "";
    	String lineBreak		= "!";

    	Vector rows             = new Vector();
        StringBuffer currentRowText = new StringBuffer();

        int prevIndex           = 0;
        // No space means the whole text is one token.
        int currIndex           = text.indexOf(spaceChar);
        if(currIndex==-1) currIndex = text.length();
        int rowWidth            = 0;
        int tokenWidth          = 0;
        int whitespaceWidth     = font.stringWidth(" ");
        String currentToken     = null;

        while (currIndex != -1) {
            currentToken = text.substring(prevIndex, currIndex);
	        // Checks the character just after the space; near the end of the text the previous
	        // value is kept.
	        if( currIndex<text.length()-3)
	            charAfterSpace =text.substring( currIndex+1, currIndex+2);
            charAfterSpace.trim();
            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;
            if (currentRowText.length() > 0) {
                rowWidth += whitespaceWidth;
            }
            // A forced break ends the row with the current token; an overflow moves the token to a
            // new row.
            if((currentRowText.length()>0 && rowWidth> width) || lineBreak.equalsIgnoreCase(charAfterSpace)) {
                // Wrap when the row is full or a '!' line break follows.
                if(lineBreak.equalsIgnoreCase(charAfterSpace))
                    currentRowText.append(currentToken);
                rows.addElement(currentRowText.toString());
                // Reset the row text
                currentRowText.setLength(0);
                // Now add token to a new row...
                if(!lineBreak.equalsIgnoreCase(charAfterSpace))
                    currentRowText.append(currentToken);
                rowWidth = tokenWidth;
            }else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }
            if(currIndex==text.length())
                break;
	        // Skips both the space and the '!', e.g. "a !b" gives the tokens "a" and "b".
	        if(lineBreak.equalsIgnoreCase(charAfterSpace))
                prevIndex = currIndex+2;
            else
                prevIndex = currIndex+1;
            currIndex = text.indexOf(spaceChar, prevIndex);
            if(currIndex==-1) currIndex = text.length();
        }
        // Adds the last row, which is still unsaved.
        if (currentRowText.length() > 0) {
            rows.addElement(currentRowText.toString());
        }

        String[] result = new String[rows.size()];
        rows.copyInto(result);
        return result;
    }
	
	
}
