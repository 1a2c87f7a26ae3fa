/**
 * Holds one game's settings (sound flag, score, level, name) and a per-level frame delay table,
 * with accessors synchronized on the instance; updateInfo turns a menu item index into a sound or
 * level change.
 */
public class GameOptInfo {
	
	public boolean 	SOUND;
	public int 		SCORE;
	private int 	LIVE;
	public int 		LEVEL;
	
	public String GAME_NAME;
	public String GAME_STORE_NAME;

	private int maxLEVEL = 3; 
	private int minLEVEL = 1;

	public int markItem = 0;
	
	public int[] FrameDelayTime;
	
	public GameOptInfo()
	{
		GAME_NAME = new String( "default" );
				
		SCORE = 0;
		
		SOUND = true;
		
		LEVEL = 1;
		
		FrameDelayTime = new int[ 4 ];
		FrameDelayTime[ 0 ] = 140;
		FrameDelayTime[ 1 ] = 140; 
		FrameDelayTime[ 2 ] = 90;
		FrameDelayTime[ 3 ] = 60;
	}

	synchronized public void setGameName(String name)
	{
		GAME_NAME = new String( name );
	}
	
	synchronized public String readGameName()
	{
		return  new String( GAME_NAME );
	}
	
	synchronized boolean readSound()
	{
		return SOUND;
	}
	
	synchronized int readFrameDelay( )
	{
		// Indexes the delay table directly by level, so level 2 gives 90 and level 3 gives 60; the
		// table has four slots, so only levels 0 to 3 are in range.
		return FrameDelayTime[ readLevelNum() ];
	}
	
	synchronized void setSound( boolean stat )
	{
		SOUND = stat; 
	}
	
	synchronized int readLevelNum( )
	{
		return LEVEL;
	}	
	
	synchronized void setScore( int score )
	{ 
		SCORE = score;
	}

	synchronized void setLevelNum( int num )
	{
		LEVEL = num > maxLEVEL ? maxLEVEL : num;
		LEVEL = num < minLEVEL ? minLEVEL : num;
		LEVEL = num;
	}
	
	public void updateLevel()
	{
		setLevelNum( readLevelNum() );
	}
	
	public void updateSound()
	{
		setSound( readSound() );
	}

	public void updateInfo( int k ){
		switch( k ){
		case 0: setSound( true ); break;
		case 1: setSound( false ); break;
		// Items 2 to 4 select levels 1 to 3, e.g. item 3 sets level 2.
		case 2: case 3: case 4: setLevelNum( k-1 ); break;
		default: break;
		}
	}
	
	String  readLevelStr( )
	{
		String retStr = new String("");
		switch( LEVEL ){
		case 1: retStr = new String("EASY"); break;
		case 2: retStr = new String("MEDIUM"); break;
		case 3: retStr = new String("HIGH"); break;
		// Any level outside 1 to 3 yields the empty string.
		default:  
		}
		return retStr;
	}

}
