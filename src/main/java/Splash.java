/*
 * Draws the game's start screens on a Canvas: a splash image with a loading bar while mB_LOADED is
 * false, then one of four screens chosen by CURRENT_SCREEN (1 main menu, 2 blank, 3 sound and
 * level options, 4 help text). The class never sets mB_LOADED, CURRENT_SCREEN or the bar width p
 * after construction; they are public so other code can set them and call repaint. UP and DOWN
 * keys move the menu cursor NumCurrent or the options cursor gameOptInfo.markItem, clamped at the
 * ends, and then repaint. paint stores its Graphics in m_G, which addOptions and showOptions use
 * for colour.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * @description  This class implements interface for Game Splash screen, making
 *               standard game screen, running of progress bar & creating options screen ...
 */
class Splash extends Canvas {

    /**
     * BACKGROUND_COLOR is a packed 0xRRGGBB value, so 0 is black; screen 2 fills the whole canvas
     * with it.
     */
    static public final int
            BACKGROUND_COLOR = 0,
            COMMAND_RIGHT = -21,
            COMMAND_LEFT = -20;
    /**
     * Static, so every instance shares it; paint sets it to " Loaded " when screen 1 is drawn, and
     * the change lasts for the rest of the run.
     */
    static public String LOADING = "Loading ...";
    public int WIDTH, HEIGHT;
    /**
     * Top-left corner of the bar fill, copied from m_prStp; the outline is drawn one pixel up and
     * left of it.
     */
    private int X0, Y0;
    /**
     * StepH is the fill height, one pixel less than FrameHeight so the fill fits inside the
     * outline.
     */
    private int StepW, StepH;
    /**
     * Both are derived from the screen size in the constructor; for example a 176x208 screen gives
     * 176 - 35 = 141 by 208 / 25 = 8.
     */
    private int FrameWidth, FrameHeight;
    /**
     * TX0 and TY0 anchor the LOADING text at its bottom centre.
     */
    private int TX0;
    public int TY0;
    private Font textFont;
    /**
     * memColor is taken from the Graphics at the start of paint; restoreMemAtr puts it back
     * together with memFont, the default font.
     */
    private int memColor;
    private Font memFont;
    /**
     * The Graphics passed to the latest paint call. addOptions draws through it, so it must not be
     * called before the first paint.
     */
    private Graphics m_G;
    private String[] m_SplStrings;
    public ToolCanvas m_SplToolCanvas;
    private ColorRGB m_BlackText;
    private ColorRGB m_YellowProgressFld;
    private ColorRGB m_YellowText;
    private ColorRGB m_ProgressFld;
    /**
     * While false, paint shows the splash and a growing bar. Once true, the splash reference is
     * dropped and CURRENT_SCREEN picks the screen.
     */
    public boolean mB_LOADED;
    /**
     * Index of the highlighted main menu entry. setBlinkingElem keeps it within 0..2.
     */
    public int NumCurrent;
    private Point[] m_SplPoints;
    public String m_CurrentSplStr;
    public Point m_CurrentSplPoint;
    private ColorRGB m_CurrentColor;
    /**
     * Four shades of yellow, from brightest to darkest, cycled by both Blinking methods.
     */
    public ColorRGB TabColors[];
    /**
     * Width of the bar fill in pixels; paintProgress clamps it to FrameWidth.
     */
    public int p;
    /**
     * Index into TabColors. It is wrapped back to 0 before use once it reaches the table length.
     */
    private int m_blinkStep;
    Display disp;
    private Image splash;
    private String m_StrSELECT, m_StrEXIT;
    private Point m_prStp;
    private Point m_txtStp;
    private Point[] m_OptionPoints;
    private String[] m_OptionStrings;
    private Point[] m_HelpPoints;
    private String[] m_HelpStrings;
    /**
     * 1 menu, 2 blank, 3 options, 4 help; any other value, including the initial 0, draws nothing
     * after loading.
     */
    public int CURRENT_SCREEN;
    GameOptInfo gameOptInfo;
    Font m_biguFont, m_bigBFont;
    private int m_bigBFontHeight;
    public Image[] ImBaskets;
    public Image[] BrokenEggs;
    public Image[] ImEggs;
    public Image[] ImSmEg;
    public Image[] ImBiEg;
    public Image[] ImNoEg;
    public Image[] ImHuEg;
    public Image[] ImFigures;
    public Image[] ImHensA, ImHensC, ImHensB, ImHensD;
    private Image bg;
    public Command cmd_ok_home;
    private GameStore gamestore;

    Splash(Image splash, Image bg, Display disp, GameStore gamestore, Command cmd_ok_home) {

        this.gamestore = gamestore;

        this.bg = bg;
        this.cmd_ok_home = cmd_ok_home;

        ImBaskets = new Image[4];
        BrokenEggs = new Image[2];
        ImEggs = new Image[4];
        ImSmEg = new Image[73];
        ImBiEg = new Image[73];
        ImNoEg = new Image[37];
        ImHuEg = new Image[37];
        ImFigures = new Image[5];
        ImHensA = new Image[4];
        ImHensC = new Image[4];
        ImHensB = new Image[4];
        ImHensD = new Image[4];

        m_biguFont = Font.getFont(Font.FACE_PROPORTIONAL,
                Font.STYLE_UNDERLINED,
                Font.SIZE_LARGE);

        m_bigBFont = Font.getFont(Font.FACE_PROPORTIONAL,
                Font.STYLE_BOLD,
                Font.SIZE_LARGE);

        // The options screen reads sound and level from this first table entry only, and moves its
        // markItem.
        gameOptInfo = gamestore.GameOptInfoTab[0];
        CURRENT_SCREEN = 0;
        m_OptionPoints = new Point[5];
        m_OptionStrings = new String[5];
        this.disp = disp;
        this.splash = splash;

        m_blinkStep = 0;
        m_SplPoints = new Point[3];
        m_SplStrings = new String[3];

        TabColors = new ColorRGB[4];

        // The 000 literals are octal zero, which is plain 0.
        TabColors[0] = new ColorRGB(240, 192, 000);
        TabColors[1] = new ColorRGB(227, 182, 000);
        TabColors[2] = new ColorRGB(180, 144, 000);
        TabColors[3] = new ColorRGB(160, 130, 000);

        NumCurrent = 0;
        mB_LOADED = false;

        m_BlackText = new ColorRGB(000, 000, 000);
        m_YellowText = new ColorRGB(240, 192, 000);
        m_ProgressFld = new ColorRGB(40, 200, 000);
        m_YellowProgressFld = new ColorRGB(240, 192, 000);
        // A helper canvas made only to read the display size into WIDTH and HEIGHT.
        m_SplToolCanvas = new ToolCanvas();
        WIDTH = m_SplToolCanvas.screenWidth;
        HEIGHT = m_SplToolCanvas.screenHeight;

        // Indices 0-1 are the sound choices and 2-4 the level choices; markItem moves across all
        // five as a single list.
        m_OptionPoints[0] = new Point(25, 20, true);    // sound on
        m_OptionStrings[0] = new String("YES");
        m_OptionPoints[1] = new Point(25, 32, true);    // sound off
        m_OptionStrings[1] = new String("NO");

        m_OptionPoints[2] = new Point(25, 60, true);
        m_OptionStrings[2] = new String("EASY");

        m_OptionPoints[3] = new Point(25, 72, true);
        m_OptionStrings[3] = new String("MEDIUM");

        m_OptionPoints[4] = new Point(25, 84, true);
        m_OptionStrings[4] = new String("HIGH");

        // Menu items are drawn bottom-centred at these points, so X = 50 is the centre of each
        // label.
        m_SplPoints[0] = new Point(50, 25, true);
        m_SplStrings[0] = new String("NEW  GAME");

        m_SplPoints[1] = new Point(50, 45, true);
        m_SplStrings[1] = new String("OPTIONS");

        m_SplPoints[2] = new Point(50, 65, true);
        m_SplStrings[2] = new String("HELP");

        m_StrSELECT = new String("SELECT");
        m_StrEXIT = new String("EXIT");

        memFont = Font.getDefaultFont();
        textFont = Font.getFont(Font.FACE_PROPORTIONAL,
                Font.STYLE_PLAIN,
                Font.SIZE_SMALL);

        // Origin of the loading bar; the frame and fill are placed from it.
        m_prStp = new Point(10, 93, true);

        X0 = m_prStp.X;
        Y0 = m_prStp.Y;
        // StepW repeats FrameWidth / 10; for a width of 176 that is 141 / 10 = 14.
        FrameWidth = WIDTH - (WIDTH / 5);
        FrameHeight = HEIGHT / 25;
        StepW = (WIDTH - (WIDTH / 5)) / 10;
        StepH = (HEIGHT / 25) - 1;

        m_txtStp = new Point(50, 90, true);

        TX0 = m_txtStp.X;
        TY0 = m_txtStp.Y;

        p = 0;
        // The menu starts on its first entry, matching NumCurrent = 0.
        m_CurrentSplStr = m_SplStrings[0];
        m_CurrentSplPoint = m_SplPoints[0];

        // paint walks all 8 help entries, so every point and string must be set before screen 4 is
        // drawn. The order of the two assignments below does not matter.
        m_HelpPoints = new Point[8];
        m_HelpStrings = new String[8];

        m_HelpPoints[0] = new Point(5, 05, true);
        m_HelpStrings[0] = new String(" --- N A V I G A T I O N ---");

        m_HelpPoints[1] = new Point(5, 18, true);
        m_HelpStrings[1] = new String("LEFT UP-button 1");

        m_HelpPoints[2] = new Point(5, 30, true);
        m_HelpStrings[2] = new String("LEFT DOWN-button 4");

        m_HelpPoints[3] = new Point(5, 42, true);
        m_HelpStrings[3] = new String("RIGHT UP-button 0");

        m_HelpPoints[4] = new Point(5, 54, true);
        m_HelpStrings[4] = new String("RIGHT DOWN-button 7");

        m_HelpPoints[5] = new Point(5, 66, true);
        m_HelpStrings[5] = new String("5-WAY NNAVIGATION BUTTON");

        m_HelpPoints[6] = new Point(5, 81, true);

        m_HelpStrings[6] = new String("By Acme Games Studio,");
        m_HelpStrings[7] = new String("Team, 2005 Poland");

        m_HelpPoints[7] = new Point(5, 91, true);
    }

    /*
    * @Parameters:     -
    * @Description:   Add Options
    * @Return values: -
    *
    */
    public void addOptions()
    {
        // Draws all three menu labels in plain yellow, each bottom-centred at its point.
        m_G.setColor(m_YellowText.cRED, m_YellowText.cGREEN, m_YellowText.cBLUE);

        for (int i = 0; i < m_SplPoints.length; i++) {
            m_G.drawString(
                    m_SplStrings[i],
                    m_SplPoints[i].X,
                    m_SplPoints[i].Y,
                    (Graphics.BOTTOM | Graphics.HCENTER));
        }
    }

    /*
     * @Parameters:     -
     * @Description:   It's paint -
     * @Return values: -
     */
    public void paint(Graphics g)
    {
        // All drawing is done while holding the lock on g; the nested synchronized blocks in the
        // helpers take the same lock again, which Java allows.
        synchronized (g) {
            m_G = g;
            // The colour is saved so restoreMemAtr can restore it once the screen is drawn.
            memColor = g.getColor();
            g.setFont(textFont);
            g.setStrokeStyle(Graphics.SOLID);
            //------------------------------------------------
            if (!mB_LOADED) {
                // The splash image goes first so the bar and text paint over it.
                g.drawImage(splash, 0, 0, Graphics.TOP | Graphics.LEFT);
                paintProgress(g);
            }
            //------------------------------------------------
            if (mB_LOADED) {
                // Releases the splash image once loading is done; nothing else in the class reads
                // it after this point.
                splash = null;
                switch (CURRENT_SCREEN) {
                    case 1:
                        LOADING = " Loaded ";
                        g.drawImage(bg,
                                0, 0,
                                Graphics.TOP | Graphics.LEFT);
                        // Screen 1 keeps the completed bar visible under the menu, then draws the
                        // labels and the arrow markers beside the selected entry.
                        this.paintFullProgress(g);
                        addOptions();
                        drawOptMarker(g);
                        break;
                    case 2:
                        g.setColor(BACKGROUND_COLOR);
                        g.fillRect(0, 0, WIDTH, HEIGHT);
                        break;
                    case 3:
                        g.drawImage(bg,
                                0, 0,
                                Graphics.TOP | Graphics.LEFT);
                        showOptions(g);
                        drawOptMarker(g);
                        break;
                    case 4:
                        g.drawImage(bg,
                                0, 0,
                                Graphics.TOP | Graphics.LEFT);
                        g.setColor(m_YellowText.cRED, m_YellowText.cGREEN, m_YellowText.cBLUE);
                        // Each help line is drawn from its top-left corner at its paired point.
                        for (int i = 0; i < m_HelpStrings.length; i++) {
                            g.drawString(m_HelpStrings[i], m_HelpPoints[i].X, m_HelpPoints[i].Y,
                                    Graphics.TOP | Graphics.LEFT);
                        }
                        break;
                }
            }
        }
        // Runs after the lock is released, so the next user of g starts with the saved colour and
        // the default font.
        restoreMemAtr(g);
    }

    /*
    * @Parameters:     -
    * @Description:   It's restore memory attributes befor...
    * @Return values: -
    *
    */
    public synchronized void restoreMemAtr(Graphics g) {
        g.setColor(memColor);
        g.setFont(memFont);
    }

    /*
    * @Parameters:     Graphics g
    * @Description:   It's Draw option marker
    * @Return values: -
    *
    */
    public void drawOptMarker(Graphics g) {
        // h1 is half the text height; the markers converge on a point this far from the text
        // baseline or top.
        int h1 = textFont.getHeight() / 2;
        int Y = 0, X = 0, sL = 0;

        synchronized (g) {

            if (CURRENT_SCREEN == 1) {
                // The width of the first label sets the marker spacing, so the markers stay the
                // same distance apart whichever entry is selected.
                sL = textFont.stringWidth(m_SplStrings[0]);
                Y = m_SplPoints[NumCurrent].Y;
                X = m_SplPoints[NumCurrent].X;
                g.setColor(m_YellowProgressFld.cRED, m_YellowProgressFld.cGREEN, m_YellowProgressFld.cBLUE);

                g.drawLine(X - (sL / 2) - 2 - h1 - 4, Y - h1 - 2, X - (sL / 2) - 2 - 4, Y - h1);
                g.drawLine(X - (sL / 2) - 2 - h1 - 4, Y - h1 - 1, X - (sL / 2) - 2 - 4, Y - h1);
                g.drawLine(X - (sL / 2) - 2 - h1 - 4, Y - h1, X - (sL / 2) - 2 - 4, Y - h1);
                g.drawLine(X - (sL / 2) - 2 - h1 - 4, Y - h1 + 1, X - (sL / 2) - 2 - 4, Y - h1);
                g.drawLine(X - (sL / 2) - 2 - h1 - 4, Y - h1 + 2, X - (sL / 2) - 2 - 4, Y - h1);

                g.drawLine(X + h1 + 2 + (sL / 2) + 4, Y - h1 - 2, X + 2 + (sL / 2) + 4, Y - h1);
                g.drawLine(X + h1 + 2 + (sL / 2) + 4, Y - h1 - 1, X + 2 + (sL / 2) + 4, Y - h1);
                g.drawLine(X + h1 + 2 + (sL / 2) + 4, Y - h1, X + 2 + (sL / 2) + 4, Y - h1);
                g.drawLine(X + h1 + 2 + (sL / 2) + 4, Y - h1 + 1, X + 2 + (sL / 2) + 4, Y - h1);
                g.drawLine(X + h1 + 2 + (sL / 2) + 4, Y - h1 + 2, X + 2 + (sL / 2) + 4, Y - h1);

            }

            if (CURRENT_SCREEN == 3) {
                sL = textFont.stringWidth(m_SplStrings[0]);
                // Options labels are drawn top-left at X, so the markers sit before X and after X
                // + sL, meeting at Y + h1, about the label's mid-height.
                Y = m_OptionPoints[gameOptInfo.markItem].Y;
                X = m_OptionPoints[gameOptInfo.markItem].X;
                g.setColor(m_YellowProgressFld.cRED, m_YellowProgressFld.cGREEN, m_YellowProgressFld.cBLUE);

                g.drawLine(X - h1 - 2, Y + h1 - 2, X - 3, Y + h1);
                g.drawLine(X - h1 - 2, Y + h1 - 1, X - 3, Y + h1);
                g.drawLine(X - h1 - 2, Y + h1, X - 3, Y + h1);
                g.drawLine(X - h1 - 2, Y + h1 + 1, X - 3, Y + h1);
                g.drawLine(X - h1 - 2, Y + h1 + 2, X - 3, Y + h1);

                g.drawLine(X + h1 + 2 + sL, Y + h1 - 2, X + 3 + sL, Y + h1);
                g.drawLine(X + h1 + 2 + sL, Y + h1 - 1, X + 3 + sL, Y + h1);
                g.drawLine(X + h1 + 2 + sL, Y + h1, X + 3 + sL, Y + h1);
                g.drawLine(X + h1 + 2 + sL, Y + h1 + 1, X + 3 + sL, Y + h1);
                g.drawLine(X + h1 + 2 + sL, Y + h1 + 2, X + 3 + sL, Y + h1);
            }
        }
    }

    /*
    * @Parameters:     -
    * @Description:   It's show Options screen
    * @Return values: -
    */
    public void showOptions(Graphics g) {
        // The headers use bottom-left anchoring at these points, so they sit just above the first
        // label of each group.
        Point soundPoint = new Point(10, 15, true);
        Point levelPoint = new Point(10, 55, true);

        // h, h1 and h3 scale the selection dots to the font: the diameter is h1, 2h to the left of
        // the label and h3 below its top.
        int h = textFont.getHeight();
        int h1 = textFont.getHeight() / 2;
        int h3 = textFont.getHeight() / 4;

        synchronized (g) {
            g.setFont(m_biguFont);

            m_G.setColor(m_YellowText.cRED, m_YellowText.cGREEN, m_YellowText.cBLUE);
            g.drawString("    S O U N D    ",
                    soundPoint.X,
                    soundPoint.Y,
                    (Graphics.BOTTOM | Graphics.LEFT));

            m_G.setColor(m_YellowText.cRED, m_YellowText.cGREEN, m_YellowText.cBLUE);
            g.drawString("    L E V E L    ",
                    levelPoint.X,
                    levelPoint.Y,
                    (Graphics.BOTTOM | Graphics.LEFT));

            g.setFont(textFont);

            m_G.setColor(m_YellowText.cRED, m_YellowText.cGREEN, m_YellowText.cBLUE);

            for (int i = 0; i < m_OptionStrings.length; i++) {
                g.drawString(m_OptionStrings[i],
                        m_OptionPoints[i].X,
                        m_OptionPoints[i].Y,
                        Graphics.TOP | Graphics.LEFT);

            }

            // readSound true puts the dot beside YES, otherwise beside NO.
            if (gameOptInfo.readSound()) {
                g.fillArc(m_OptionPoints[0].X - 2 * h, m_OptionPoints[0].Y + h3, h1, h1, 0, 360);
            } else {
                g.fillArc(m_OptionPoints[1].X - 2 * h, m_OptionPoints[1].Y + h3, h1, h1, 0, 360);
            }

            // Levels 1-3 map to option points 2-4; any other value draws no level dot.
            switch (gameOptInfo.readLevelNum()) {
                case 1:
                    g.fillArc(m_OptionPoints[2].X - 2 * h, m_OptionPoints[2].Y + h3, h1, h1, 0, 360);
                    break;
                case 2:
                    g.fillArc(m_OptionPoints[3].X - 2 * h, m_OptionPoints[3].Y + h3, h1, h1, 0, 360);
                    break;
                case 3:
                    g.fillArc(m_OptionPoints[4].X - 2 * h, m_OptionPoints[4].Y + h3, h1, h1, 0, 360);
                    break;
            }
        }
    } //end of showOptions

    /*
    * @Parameters:     Graphics g
    * @Description:   It's blinking func
    * @Return values: -
    *
    */
    public void Blinking(int startpos, Graphics g)
    {
        // The step wraps before use, so over successive calls it runs 0, 1, 2, 3, then 0 again.
        m_blinkStep = (m_blinkStep < TabColors.length) ? m_blinkStep : 0;

        synchronized (g) {
            g.setFont(textFont);
            g.setColor(TabColors[m_blinkStep].cRED,
                    TabColors[m_blinkStep].cGREEN,
                    TabColors[m_blinkStep].cBLUE);

            g.setColor(TabColors[m_blinkStep].cRED,
                    TabColors[m_blinkStep].cGREEN,
                    TabColors[m_blinkStep].cBLUE);
            // Redraws only the options label under markItem in the current shade, over the yellow
            // one.
            g.drawString(m_OptionStrings[gameOptInfo.markItem],
                    m_OptionPoints[gameOptInfo.markItem].X,
                    m_OptionPoints[gameOptInfo.markItem].Y,
                    Graphics.TOP | Graphics.LEFT);

            // Yellow is set back so later drawing on g does not take the blink shade.
            g.setColor(m_YellowText.cRED, m_YellowText.cGREEN, m_YellowText.cBLUE);
        }

        m_blinkStep++;
    }

    /*
    * @Parameters:     direction:true = UP; false = DOWN
    * @Description:   Set marker
    * @Return values: -
    */
    private void setBlinkingOption(boolean up)
    {
        // Clamps, not wraps: at 0, UP stays at 0; at 4, DOWN goes to 5 and is cut back to 4.
        if (up) {
            gameOptInfo.markItem--;
            gameOptInfo.markItem =
                    (gameOptInfo.markItem < 0) ? 0 : gameOptInfo.markItem;
        } else {
            gameOptInfo.markItem++;
            gameOptInfo.markItem =
                    (gameOptInfo.markItem < (m_OptionStrings.length - 1))
                    ? gameOptInfo.markItem :
                    m_OptionStrings.length - 1;
        }
    }

    /*
    * @Parameters:     non
    * @Description:   It's paint progress bar ...
    * @Return values: non
    */
    private void paintProgress(Graphics g) {

        synchronized (g) {
            g.setColor(m_YellowProgressFld.cRED,
                    m_YellowProgressFld.cGREEN,
                    m_YellowProgressFld.cBLUE);
            g.drawRect(X0 - 1, Y0 - 1, FrameWidth, FrameHeight);

            g.drawString(LOADING,
                    TX0,
                    TY0,
                    (Graphics.BOTTOM | Graphics.HCENTER));

            // The bar cannot overflow its frame; for example p = 200 with FrameWidth = 141 is
            // drawn as 141.
            p = (p > FrameWidth) ? FrameWidth : p;
            // The fill keeps the yellow set above, the same colour as the outline.
            g.fillRect(X0, Y0, p, StepH);

            g.drawString(LOADING,
                    TX0,
                    TY0,
                    (Graphics.BOTTOM | Graphics.HCENTER));
        }
    }

    /*
    * @Parameters:     non
    * @Description:   It's paint progress bar ...
    * @Return values: non
    */
    private void paintFullProgress(Graphics g) {

        // Draws the bar with the current p, which was last clamped by paintProgress.
        synchronized (g) {
            g.setColor(m_YellowProgressFld.cRED, m_YellowProgressFld.cGREEN, m_YellowProgressFld.cBLUE);
            g.drawRect(X0 - 1, Y0 - 1, FrameWidth - 1, FrameHeight);

            g.fillRect(X0, Y0, p, StepH);

            g.drawString(LOADING,
                    TX0,
                    TY0,
                    (Graphics.BOTTOM | Graphics.HCENTER));
        }
    }//end of paintFullProgress

    /*
    * @Parameters:     direction:true = UP; false = DOWN
    * @Description:   Set marker
    * @Return values: -
    */
    private void setBlinkingElem(boolean up) {

        // Keeps NumCurrent within the three menu entries, with no wrap-around.
        if (up) {
            NumCurrent--;
            NumCurrent = (NumCurrent < 0) ? 0 : NumCurrent;
        } else {
            NumCurrent++;
            NumCurrent = (NumCurrent < m_SplStrings.length) ?
                    NumCurrent : m_SplStrings.length - 1;
        }
    }//end of setBlinkingElem

    /*
    * @Parameters:     non
    * @Description:   It's blinking func ...
    * @Return values: non
    */
    public void Blinking(Graphics g)
    {
        // Redraws the selected menu label at the same point and anchor in the next shade, then
        // advances the step.
        synchronized (g) {
            m_blinkStep = (m_blinkStep < TabColors.length) ? m_blinkStep : 0;
            g.setColor(TabColors[m_blinkStep].cRED,
                    TabColors[m_blinkStep].cGREEN,
                    TabColors[m_blinkStep].cBLUE);
            g.drawString(m_SplStrings[NumCurrent],
                    m_SplPoints[NumCurrent].X,
                    m_SplPoints[NumCurrent].Y,
                    (Graphics.BOTTOM | Graphics.HCENTER));
            m_blinkStep++;
        }
    }//end of Blinking

    /*
    * @Parameters:     non
    * @Description:   It's keyPressed
    * @Return values: non
    */
    protected void keyPressed(int keyCode) {

        int game_action;

        // Game actions let the same code handle both keypad and direction keys. Actions other than
        // UP and DOWN fall through with no repaint.
        game_action = getGameAction(keyCode);

        switch (game_action) {
            case Canvas.UP:
                switch (CURRENT_SCREEN) {
                    case 1:
                        setBlinkingElem(true);
                        break;
                    case 3:
                        setBlinkingOption(true);
                        break;
                }//end switch
                // The repaint moves the arrow markers, or the options markers, to the new
                // selection.
                repaint();
                break;
            case Canvas.DOWN:
                switch (CURRENT_SCREEN) {
                    case 1:
                        setBlinkingElem(false);
                        break;
                    case 3:
                        setBlinkingOption(false);
                        break;
                }//end switch
                repaint();
        }//end  switch
    }//end of keyPressed
}//end of Splash
