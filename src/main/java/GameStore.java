/**
 * Creates four default GameOptInfo entries, one per slot of the public table.
 */
public class GameStore {

	public GameOptInfo[] GameOptInfoTab;
	
	public GameStore( )
	{
		GameOptInfoTab = new GameOptInfo[ 4 ];
		for( int i = 0; i < GameOptInfoTab.length; ++i )
		{
			GameOptInfoTab[ i ] = new GameOptInfo( );
		}
	}

}
