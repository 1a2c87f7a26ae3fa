/**
 * Holds a screen coordinate; the percent constructor scales by a new ToolCanvas's screen size.
 * isPointInArea tests inclusive bounds, with height before width, so X 10 and width 20 accept X 10
 * through 30.
 */
public class Point {

		public int X;
		public int Y;
		
		ToolCanvas ToolCanv;

		public Point( int x, int y )
		{
			X = x;
			Y = y;
		}

		public Point( final int x, final int y,  boolean percent )
		{
			ToolCanv = new ToolCanvas( );
			X = percent ? ( ToolCanv.screenWidth * x ) / 100 : x;
			Y = percent ? ( ToolCanv.screenHeight * y ) / 100 : y;
		}
		
		public static boolean isPointInArea( Point p, int X_Ar, int Y_Ar, int H_Ar, int W_Ar ){
			boolean bRet = false; 
			if( p.X >= X_Ar && p.X <= X_Ar + W_Ar ){
				bRet = true; 
				if( p.Y >= Y_Ar && p.Y <= Y_Ar + H_Ar )
					bRet = true; 
				else bRet = false;
			}
			else bRet = false;
			return bRet;
		}


}
