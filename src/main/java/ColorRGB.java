/**
 * Holds one RGB color as three public channel ints; the percent constructor scales each 0 to 100
 * value to 0 to 255 with integer division, so 50 gives 127.
 */
public class ColorRGB {

	// variables
	public int cRED;
	public int cGREEN;
	public int cBLUE;
	private static int cMAX = 255;

	// cosntructors
	public ColorRGB( int r, int g, int b )
	{
		cRED = r;
		cGREEN = g;
		cBLUE = b;
	}
	
	public ColorRGB()
	{
		cRED = 0;
		cGREEN = 0;
		cBLUE = 0;
	}

	public ColorRGB( final int r, final int g, final int b,  boolean percent  )
	{
		cRED = percent ? ( cMAX * r ) / 100 : r;
		cGREEN = percent ? ( cMAX * g ) / 100 : g;
		cBLUE = percent ? ( cMAX * b ) / 100 : b;
	}
}
