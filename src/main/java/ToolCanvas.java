/*
 * Empty-painting Canvas whose field initialisers read the display width and height once, at
 * construction; the two getters return those stored values.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class ToolCanvas extends Canvas {

    private Display m_display;

    private Font m_FontLarge;

    private Font m_FontMedium;

    public int screenWidth = getWidth();

    public int screenHeight = getHeight();

    public ToolCanvas() {
    }

    public int getToolCanvasHeight() {
        return screenHeight;
    }

    public int getToolCanvasWidth() {
        return screenWidth;
    }

    protected void paint(Graphics g) {
    }
}
