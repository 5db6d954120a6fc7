package ValleTor.gameResources.gameLevel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Loads layouts from /maps/<n>.txt and caches one array per map. A cached map whose cell [0][0] is
 * 0 counts as unloaded and is re-read by CurrentMap.
 */
public class Maps {
    public int Elements=27;
    
    public int[] MaxCol={21,21,21,21,21,21};
    
    /**
     * GetMap reads exactly MaxRow rows of MaxCol cells for each map index, so these sizes must
     * match the files.
     */
    public int[] MaxRow={101,200,316,351,326,300};
    
    
    public int MapNumber=0;//first Map to display when start the game
    private String MapTextFile;
    /**
     * Reads a resource file into a trimmed string.
     */
    public String loadTextFiles(String FileName) {
        String strF = "";
        try {
            
            
            Class c = this.getClass(); //access class information while program is running
            InputStream is = c.getResourceAsStream(FileName);
            StringBuffer buffer = new StringBuffer();
            // Each byte becomes its own String in the default encoding, so only single-byte text
            // survives intact.
            byte[] chunk = new byte[1];
            while (is.read(chunk) != -1) { //read this input stream into a Chunk
                buffer.append(new String(chunk)); //string buffer to keep adding data to string
            }
            is.close();
            // The trim drops the trailing newline. On IOException the result is an empty string.
            strF = buffer.toString().trim();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strF;
    }

   
    /**
     * Splits on the literal separator. Adjacent separators yield empty strings, and input without
     * one yields a single element, so cells need exactly one space between them.
     */
    public String[] split(String original, String separator) {
        Vector nodes = new Vector();
        int index = original.indexOf(separator);

        while (index >= 0) {
            nodes.addElement(original.substring(0, index));
            original = original.substring(index + separator.length());
            index = original.indexOf(separator);
        }
        nodes.addElement(original);

        String result[] = new String[nodes.size()];

        if (nodes.size() > 0) {
            for (int loop = 0; loop < nodes.size(); loop++) {
                result[loop] = (String) nodes.elementAt(loop);
            }
        }
        return result;
    }
//Read from string
    public String[] readLines(String str,String [] Arr) {

        // A line is stored only when a newline follows it, and text after the last newline is
        // dropped. Arr needs one slot per newline.
        int j=0;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {

                char ch = str.charAt(i);

                if (ch == '\n') {
                        String oneLine = sb.toString();
                        Arr[j]=oneLine;
                        j++;
                        sb.delete(0, sb.length());
                }
                        // The newline starts the next line. GetMap trims it, along with any
                        // trailing carriage return.
                        sb.append(ch);

        }
        return Arr;
    }
    
//Get Map From Text file
    public int [][] GetMap(int level){

        int [][]CurrentMap;
        // The result is indexed [row][column]. Extra columns are ignored, while a short row or a
        // non-number throws.
        CurrentMap=new int [MaxRow[level]][MaxCol[level]];
        String RowArray[]=new String [MaxRow[level]];
        MapTextFile = loadTextFiles("/maps/"
				+ level + ".txt");
        RowArray=readLines(MapTextFile,RowArray);

        for(int j=0;j<MaxRow[level];j++){

            String ColArray[]=split(RowArray[j].trim()," ");

                    for(int i=0;i<MaxCol[level];i++){
                    	CurrentMap[j][i]=Integer.parseInt(ColArray[i]);
                      }
        }
        return CurrentMap;
    }

    /**
     * These are [MaxCol][MaxRow] arrays of zeros. Their zero at [0][0] makes the first CurrentMap
     * call load from file.
     */
    public int[][] Map1=new int [MaxCol[0]][MaxRow[0]];  
    public int[][] Map2=new int [MaxCol[1]][MaxRow[1]];
    public int[][] Map3=new int [MaxCol[2]][MaxRow[2]];
    public int[][] Map4=new int [MaxCol[3]][MaxRow[3]];
    public int[][] Map5=new int [MaxCol[4]][MaxRow[4]]; 
    public int[][] Map6=new int [MaxCol[5]][MaxRow[5]];
    public int[][] Map7;// if we have map 7 we define it here
    public int[][] Map8;// if we have map 8 we define it here
    public int[][] Map9;// if we have map 9 we define it here
    public int[][] Map10;// if we have map 10 we define it here

    public Image Characters;
    public static Sprite sprite_Characters;
 
    // Returns the map for MapNumber, loading it from file when it was reset
    public int[][] CurrentMap(){
    	
        // A map whose file starts with 0 is re-read on every call.
        if(MapNumber==0){
        	if(Map1[0][0]==0)
        	Map1=GetMap(0);
            return Map1;
        }
        
        else if(MapNumber==1){
        	if(Map2[0][0]==0)
        	Map2=GetMap(1);
            return Map2;
        }
        else if(MapNumber==2){
        	if(Map3[0][0]==0)
            Map3=GetMap(2);
            return Map3;
        }
        else if(MapNumber==3){
        	if(Map4[0][0]==0)
        	Map4=GetMap(3);
            return Map4;
        }
        else if(MapNumber==4){
        	if(Map5[0][0]==0)
        	Map5=GetMap(4);
            return Map5;
        }
        else if(MapNumber==5){
        	if(Map6[0][0]==0)
        	Map6=GetMap(5);
            return Map6;
        }
        else if(MapNumber==6){
        	if(Map7[0][0]==0)
        	Map7=GetMap(6);
            return Map7;
        }
        else if(MapNumber==7){
        	if(Map8[0][0]==0)
        	Map8=GetMap(7);
            return Map8;
        }
        else if(MapNumber==8){
        	if(Map9[0][0]==0)
        	Map9=GetMap(8);
            return Map9;
        }
        else if(MapNumber==9){
        	if(Map10[0][0]==0)
        	Map10=GetMap(9);
            return Map10;
        }
        
        else{ //by default
        	// Any other MapNumber falls back to map 0.
        	if(Map1[0][0]==0)
        	Map1=GetMap(0);
            return Map1;
        }

   }
    
        /*
         * reset the current map so it is loaded again
    	 */
	    public void MarioDead_ResetMap() {
	
	
	        // Marks only the current map, for MapNumber 0 to 6.
	        if (MapNumber == 0) {
	
	            Map1[0][0] = 0;
	        } else if (MapNumber == 1) {
	            Map2[0][0] = 0;
	        } else if (MapNumber == 2) {
	        	Map3[0][0] = 0;
	        } else if (MapNumber == 3) {
	        	 Map4[0][0] = 0;
	        } else if (MapNumber == 4) {
	        	Map5[0][0] = 0;
	        } else if (MapNumber == 5) {
	            Map6[0][0] = 0;
	        } else if (MapNumber == 6) {
	            Map7[0][0] = 0;
	        }
	    }
	    /*
         * reset the map if game is over
    	 */
	    public void GameOver_ResetMap() {
	    	// The zero goes into each cached array itself, so anyone holding one sees its first
	    	// cell cleared.
	    	Map1[0][0] = 0;
	        Map2[0][0] = 0;
            Map3[0][0] = 0;
            Map4[0][0] = 0;
            Map5[0][0] = 0;
            Map6[0][0] = 0;
	    }

	    /*
         * clears every cell of the passed map for the current map size
		 */
	     public int[][] PassedMap(int[][] PassedMap){
	    	 
	    	 	// Clears cells using the current map's sizes. The array passed in must be at least
	    	 	// that large and is returned as given.
	    	 	for(int i=0; i<MaxCol[MapNumber];i++){
	    	 		for(int j=0; j<MaxRow[MapNumber];j++){
	    	 	PassedMap[j][i] = 0;
	    	 	}
	    	 }
	    	 	return PassedMap ;
	     }
     
    }
