/*
 * Background thread that loads the game's images into a Splash screen's arrays one step at a time,
 * moving a progress value and repainting after each step. After the last step it marks loading
 * done, switches to screen 1 and adds the OK command; the next loop pass shows options or
 * repaints, then stops the thread.
 */
import javax.microedition.lcdui.Image;

class Loader extends Thread {

	private Splash m_Splash; 
    public boolean LOADING = true;
    
	private int k = 0;
	/**
	 * Number of load steps; each k from 0 to 250 fills one array slot.
	 */
	private final int ALLPICTURES = 251;
	
	public Loader( ){}  
	/**
	 * Must be called before the thread starts, since run reads m_Splash without a null check.
	 */
	public void glueToSplash( Splash splash )
    { 
		m_Splash = splash;  
    } 
	public void stopThread( )
	{
		LOADING = false;
	}
	public void run()
    { 
		while( LOADING )
		{
			// LOADING ALL PICTURES - SPRITESHEETS
			if( ! m_Splash.mB_LOADED )
			{
				for( k = 0; k < ALLPICTURES; ++k )
				{
					LOADING = k < ALLPICTURES;
					// Maps the step to progress by screen width, e.g. at 176 pixels step 250 gives
					// 139; any other width leaves p unchanged.
					if( m_Splash.WIDTH == 176 )
						m_Splash.p = k/2 + 14;
					else if( m_Splash.WIDTH == 128 )
						m_Splash.p = k/3 + 19;
					else if( m_Splash.WIDTH == 120 )
						m_Splash.p = k/3 + 12;
					else if( m_Splash.WIDTH == 220 )
						m_Splash.p = (k/4)*3;
					else if( m_Splash.WIDTH == 240 )
						m_Splash.p = (k/4)*3 + 5;
					else if( m_Splash.WIDTH == 160 )
						m_Splash.p = k/2 + 14;
					try{
						Thread.sleep( 10 );	
						m_Splash.repaint(0, m_Splash.TY0, m_Splash.WIDTH, m_Splash.HEIGHT-m_Splash.TY0);
						if( k >= 0 && k < 4 )
						{
							if( k < 2 )
								m_Splash.ImBaskets[ k ] = Image.createImage("/res/label/basket0.png");
							else
								m_Splash.ImBaskets[ k ] = Image.createImage("/res/label/basket2.png");
						}
						else if( k >= 4 && k < 6 )
						{
							final int i = k - 4;
							m_Splash.BrokenEggs[ i ] = Image.createImage("/resources/br/br"+i+".png");
						}
						else if( k >= 6 && k < 10 )
						{
							final int i = k - 6;
							m_Splash.ImEggs[ i ] = Image.createImage("/res/br/ebr"+i+".png");
						}
						// Small eggs
						else if( k >= 10 && k < 46 )
						{
							final int i = k - 10;
							m_Splash.ImSmEg[i] = Image.createImage("/res/eggs/j"+i+".png");
						}
						else if( k >= 46 && k < 82 )
						{
							// Stores frames j0 to j35 again in slots 36 to 71, so with step 82 the
							// small-egg array holds 73 entries.
							final int i = k - 46; 
							m_Splash.ImSmEg[i+36] = Image.createImage("/res/eggs/j"+i+".png");
						}
						else if( k >= 82 && k < 83 )
						{
							m_Splash.ImSmEg[72] = Image.createImage("/res/eggs/j0.png");
						}
						// Big eggs reuse the small egg frames in reverse order
						else if( k >= 83 && k <= 155 )
						{
							// Copies instead of loading: step 83 sets slot 0 from small slot 72
							// and step 155 sets slot 72 from slot 0, so steps 10 to 82 must
							// already have run.
							final int i = k - 83, n = 155 - k;
							m_Splash.ImBiEg[i] = m_Splash.ImSmEg[n];
						}
						else if( k >= 156 && k < 192 )
						{
							final int i = k - 156;
							m_Splash.ImNoEg[i] = Image.createImage("/res/eggs/j"+i+".png");
						}
						else if( k >= 192 && k < 193 )
						{
							m_Splash.ImNoEg[36] = Image.createImage("/res/eggs/j0.png");
						}
						else if( k >= 193 && k < 194 )
						{
							m_Splash.ImHuEg[ 0 ] = Image.createImage("/res/eggs/j0.png");
						}
						else if( k >= 194 && k < 231 )
						{
							// Loads frames in reverse: step 194 puts j36 in slot 0 and step 230
							// puts j0 in slot 36.
							final int n = 230 - k, i = k - 194;
							m_Splash.ImHuEg[i] = Image.createImage("/res/eggs/j"+n+".png");
						}
						else if( k >= 231 && k < 235 )
						{
							final int i = k - 231;
							m_Splash.ImFigures[i] = Image.createImage("/res/figures/f"+i+".png");
						}
						else if( k >= 235 && k < 239 )
						{
							final int i = k - 235;
							m_Splash.ImHensA[i] = Image.createImage("/res/ha/l"+i+".png");
						}
						// Hensen C
						else if( k >= 239 && k < 243 )
						{
							final int i = k - 239;
							m_Splash.ImHensC[i] = Image.createImage("/res/hc/c"+i+".png");
						}
						// Hensen B
						else if( k >= 243 && k < 247 )
						{
							final int i = k - 243;
							m_Splash.ImHensB[i] = Image.createImage("/res/hb/b"+i+".png");
						}
						// Hensen D
						else if( k >= 247 && k < ALLPICTURES )
						{
							final int i = k - 247;
							m_Splash.ImHensD[i] = Image.createImage("/res/hd/d"+i+".png");
						}
					}
					catch( Exception e )
					{
						// Shows the error on the splash, then ends both loops, so later images
						// stay unloaded.
						Splash.LOADING = "Error: "+e.getMessage();
						m_Splash.repaint();
						stopThread( );
						break;
					}
					if( k == ALLPICTURES - 1 )
					{
						m_Splash.mB_LOADED = true;
						m_Splash.CURRENT_SCREEN = 1; // OPTIONS SCREEN
						//ADDING THE OK COMMAND
						m_Splash.addCommand( m_Splash.cmd_ok_home );
					}
				}
			}
			else if( m_Splash.mB_LOADED )
			{
				try{
					Thread.sleep( 127 );
					// Screen 1 sets the status text and adds the options, screen 3 only repaints,
					// and any other screen does nothing before the thread stops.
					switch( m_Splash.CURRENT_SCREEN ){
					case 1:
						Splash.LOADING = " Loaded ";
						m_Splash.addOptions();
						m_Splash.repaint();
						break;
					case 3:
						m_Splash.repaint();
						break;	
					}
					stopThread( );
				}
				catch( Exception e ){}
			} 
		}
     } 
}
