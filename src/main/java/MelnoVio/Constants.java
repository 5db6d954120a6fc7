/*
 * Shared static settings: default canvas sizes, a touch flag, key codes, label and URL strings,
 * and a text-width helper. The canvas sizes and isTouch are not final, so other code can reassign
 * them at run time.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

public class Constants {

	/**
	 * Screen classes copy these values into their own fields when they are constructed.
	 */
	public static int CANVAS_WIDTH = 240;
	public static int CANVAS_HEIGHT = 400;
	public static boolean isTouch = false;

	public static int CANVAS_WIDTH_orn = 240;
	public static int CANVAS_HEIGHT_orn = 320;

	/**
	 * Navigation, OK, soft and clear keys use negative codes here, so they cannot collide with the
	 * positive character codes below.
	 */
	public final static int UP_KEY = -1;
	public final static int DOWN_KEY = -2;
	public final static int RIGHT_KEY = -4;
	public final static int LEFT_KEY = -3;
	public final static int OK_KEY = -5;
	public final static int RIGHT_SOFT_KEY = -7;
	public final static int LEFT_SOFT_KEY = -6;
	/**
	 * 48 to 57 are the character codes of '0' to '9', which Canvas reports for numeric keys.
	 */
	public final static int ZERO_KEY = 48;
	public final static int ONE_KEY = 49;
	public final static int TWO_KEY = 50;
	public final static int THREE_KEY = 51;
	public final static int FOUR_KEY = 52;
	public final static int FIVE_KEY = 53;
	public final static int SIX_KEY = 54;
	public final static int SEVEN_KEY = 55;
	public final static int EIGHT_KEY = 56;
	public final static int NINE_KEY = 57;
	
	public static final int Q_ZERO_KEY = 109;
	public static final int Q_ONE_KEY = 114;
	public static final int Q_TWO_KEY = 116;
	public static final int Q_THREE_KEY = 121;
	public static final int Q_FOUR_KEY = 102;
	public static final int Q_FIVE_KEY = 103;
	public static final int Q_SIX_KEY = 104;
	public static final int Q_SEVEN_KEY = 118;
	public static final int Q_EIGHT_KEY = 98;
	public static final int Q_NINE_KEY = 110;
	
	/**
	 * Taken from Canvas, so they follow the platform's own values.
	 */
	public static final int ASTERIC_KEY = Canvas.KEY_STAR;
	public static final int HASH_KEY = Canvas.KEY_POUND;
	public static final int CLEAR_KEY = -8;
	
	
	public static final String MENU = "MENU";
	public static final String PROFILE = "PROFILE";
	
	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";
	public static final String LEADER_PIN = "Pin";
	public static final String NOTES = "Notes";
	public static final String CompanyURL  ="www.studio.example";
	
	public static final String ApplicationName = "Country Flags";
	
	/**
	 * Measures with the default font, so the result can differ from the width the screens get with
	 * their own fonts.
	 */
	public static int getStringWidth(String str){
		return Font.getDefaultFont().stringWidth(str);
	}
	
	// # predefined Array of Position for striking specified characters
	public static final  int[] CHARACTER_POSITION_ARRAY		=			{0,2,32,36,40,44,48,52,57,61,66,69,74,76};
	// # predefined Array of specified characters for small Letters
	public static final String SMALL_LATTER					=			" 0_$()\"\'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	public static final String help 						= 			"Help ! ";
	public static final String disclamer 					= 			"Disclaime ! ";
	public static final String AppStore 					=	 		"others" ;
	public static final String HyperLink 					= 			"http://www.studio.example/privacy-policy.html" ;
	public static final String MLID                         =           "APP_ID_PLACEHOLDER";
}
