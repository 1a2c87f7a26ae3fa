/*
 * Runs a four-hen egg-catching game on a MIDP phone. The constructor loads images through Splash,
 * builds the play canvas, the paddle and one HenThread per hen, and startApp then starts those
 * threads. commandAction moves between numbered Splash screens and the play canvas, using
 * mySplash.CURRENT_SCREEN and the selected item NumCurrent. While a hen is shown, its thread steps
 * through hen frames and then moves an egg along its trajectory points, repainting the canvas each
 * step. A hit against the paddle's CURR_FIGURES raises the score, and an egg reaching its break
 * index raises m_Trajectory.DEAD, which PlayCanvas turns into remaining lives and game-over
 * screens.
 */
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class FEggs extends MIDlet implements CommandListener
{

    /**
     * commandAction compares commands by reference, so CMD_OK_HOME and CMD_SELECT_MENU are
     * different commands even though they share a label and type.
     */
    private static final Command CMD_EXIT       = new Command(" Exit ", Command.EXIT, 0);
    private static final Command CMD_OK_HOME    = new Command(" Ok ", Command.OK, 0);
    private static final Command CMD_SELECT_MENU= new Command(" Ok ", Command.OK, 0);
    private static final Command CMD_OK_EMPTY   = new Command("", Command.OK, 0);
    private static final Command CMD_HOME_GAME  = new Command(" Home ", Command.EXIT, 0);
    private static final Command CMD_SAVE_GAME  = new Command(" Save ", Command.OK, 0);
    private static final Command CMD_ACCEP_OPTION  = new Command(" Set ", Command.OK, 0);
    private static final Command CMD_BACK       = new Command(" Back ", Command.EXIT, 0);
    private PlayCanvas myCanvas;
    private boolean done = false;
    private Display   myDisplay;
    /**
     * Shared by all four hen threads, so only one repaint-and-wait pair runs at a time.
     */
    private Object repaintLock = new Object();
    private HenThread[] henThreads;
    private Trajectory m_Trajectory;
    private Paddle myPaddle;
    private ToolCanvas m_ToolCanvas;
    private boolean FIRST_TIME;

    /**
     * Canvas size, taken once from a ToolCanvas and used to centre the score and game-over text.
     */
    int m_Height, m_Width;

    Image[] ImSmEg;
    Image[] ImNoEg;
    Image[] ImBiEg;
    Image[] ImHuEg;

    Image[] ImEggs;
    Image[] ImFigures;
    Image[] ImHensA;
    Image[] ImHensC;
    Image[] ImHensB;
    Image[] ImHensD;
    Image[] ImBaskets;
    Image ImGameBg;


    /**
     * Hen anchor positions: A and B sit at x=1 on the left side, C and D at x=175 on the right
     * side, and A/C are higher (y=43) than B/D (y=87).
     */
    private Point m_HenBaseA;
    private Point m_HenBaseC;
    private Point m_HenBaseB;
    private Point m_HenBaseD;

    private Image[]   BrokenEggs;
    private Image     splash;
    private Image     bg;
    private Form      mainScreen;
    private Splash    mySplash;
    /**
     * Holds the option values (sound, frame delay) that are passed to the hens when a game starts.
     */
    private GameStore myGameStore = new GameStore();
    private Loader    myLoader;

    /**
     Constructor of the midlet
     */
    public FEggs()
    {
        // Default options: sound on, level 1, stored in slot 0, which is the only slot read here.
        myGameStore.GameOptInfoTab[0].setSound(true);
        myGameStore.GameOptInfoTab[0].setLevelNum(1);
        myDisplay=Display.getDisplay(this);
        m_ToolCanvas = new ToolCanvas();
        m_Height = m_ToolCanvas.getHeight();
        m_Width = m_ToolCanvas.getWidth();
        // m_Trajectory must exist before PlayCanvas is built, because the PlayCanvas constructor
        // reads its LIVE and DEAD values.
        m_Trajectory = new Trajectory(m_ToolCanvas);

        ImEggs = new Image[4];
        BrokenEggs = new Image[2];
        ImSmEg  = new Image[72];
        ImBiEg = new Image[72];
        ImNoEg = new Image[36];
        ImHuEg = new Image[36];
        ImFigures = new Image[4];
        ImHensA = new Image[4];
        ImHensC = new Image[4];
        ImHensB = new Image[4];
        ImHensD = new Image[4];
        ImBaskets = new Image[4];
        
        m_HenBaseA = new Point(1,43);
        m_HenBaseB= new Point(1,87);
        m_HenBaseC= new Point(175,43);
        m_HenBaseD = new Point(175,87);
        
        
        try {
        	 // If either image fails to load, mainScreen holds an error Form, and startApp shows
        	 // that Form in place of the splash.
        	 splash = Image.createImage("/res/splash.png");
             bg     = Image.createImage("/res/bg.png");
        } catch (Exception e) {
        	// so display errors if there are any
        	mainScreen = new Form("Error: "+e.getMessage());	
        }


        mySplash    = new Splash(splash, bg, myDisplay, myGameStore, CMD_OK_HOME);
        myCanvas= new PlayCanvas(this);


        // The arrays allocated above are replaced here by the ones Splash holds, so the canvas,
        // paddle and hens all draw Splash's images. This has to come before createHenThreads and
        // the Paddle constructor, which take these arrays.
        ImBaskets= mySplash.ImBaskets;

        ImEggs = mySplash.ImEggs;
        ImSmEg = mySplash.ImSmEg;
        ImNoEg  = mySplash.ImNoEg;
        ImBiEg = mySplash.ImBiEg ;
        ImHuEg = mySplash.ImHuEg;
        ImHensA = mySplash.ImHensA ;
        ImHensC = mySplash.ImHensC;
        ImHensB = mySplash.ImHensB;
        ImHensD = mySplash.ImHensD;

        ImFigures = mySplash.ImFigures;
        try {
            ImGameBg= Image.createImage("/res/label/gamebg.png");
            for(int ii=0; ii<BrokenEggs.length;ii++) BrokenEggs[ii]=null;
        } catch (Exception e) {
            // so display errors if there are any
            mainScreen = new Form("Error: "+e.getMessage());
        }
        
        // Needs myCanvas, the trajectory tables and the egg and hen images, all of which are set
        // up above.
        createHenThreads();

        // The Paddle constructor reads ImFigures[1], so the figure array must already be filled
        // with at least two images.
        myPaddle = new Paddle(this,ImFigures);

        // The splash is made current before the Loader is attached and started.
        myDisplay.setCurrent(mySplash);
        myLoader = new Loader();
        myLoader.glueToSplash(mySplash);
        myLoader.start();

        mySplash.addCommand(CMD_EXIT);
        mySplash.setCommandListener(this);
        myCanvas.setCommandListener(this);


    }
    /**
     Creates and configures one animation thread per hen
     */
     void createHenThreads()
    {

        henThreads= new HenThread[4];


        // Hen 0 waits 17333 ms before its loop begins. Its eggs follow TrAPoints, it breaks an egg
        // at index 57, and it can be caught by figure 0 at egg indexes 22..27 or by figure 1 at
        // 39..44. The other hens use different start delays (2800, 5500 and 16000 ms), so they
        // begin at different times.
        henThreads[0] = new HenThread(this, 17333, ImHensC, myCanvas, BrokenEggs[1], m_Trajectory.TrAPoints, 1);
        henThreads[0].setMaxSteps(76);
        // Only the second argument is used by HenThread: it becomes SLEEP_QUE, the number of
        // catches in the second window before the dotted ring and the first-window-only rule
        // apply.
        henThreads[0].setMaxEggs(72, 3);
        henThreads[0].setBrokenPoint(37, 132);
        // Arguments: break index, break spread, first catch figure, second catch figure, first
        // window start, second window start. Each window covers six egg indexes starting at the
        // given one.
        henThreads[0].setBrokenEgg(57, 1, 0, 1, 22, 39);
        henThreads[0].setStartPoint(m_HenBaseA.X, m_HenBaseA.Y);
        // These per-hen delays apply only until a game is started from the home screen, which
        // replaces them with the option frame delay.
        henThreads[0].setFrameDelay(160);
        henThreads[0].addTabPict(ImSmEg);
        henThreads[0].setPictAnchor(Graphics.BOTTOM, Graphics.LEFT);

        // Hens 1 and 3 use the same figure for both catch slots. For them the if/else-if in run
        // only ever checks the first window.
        henThreads[1] = new HenThread(this, 2800, ImHensD, myCanvas, BrokenEggs[1], m_Trajectory.TrBPoints, 1);
        henThreads[1].setMaxSteps(40);
        henThreads[1].setMaxEggs(36, 7);
        henThreads[1].setBrokenPoint(25, 130);
        henThreads[1].setBrokenEgg(29, 1, 1, 1, 17, 17);
        henThreads[1].setStartPoint(m_HenBaseB.X, m_HenBaseB.Y);
        henThreads[1].setFrameDelay(130);
        henThreads[1].addTabPict(ImNoEg);
        henThreads[1].setPictAnchor(Graphics.BOTTOM, Graphics.LEFT);


         henThreads[2] = new HenThread(this, 5500, ImHensA, myCanvas, BrokenEggs[1], m_Trajectory.TrCPoints, 3);
        henThreads[2].setMaxSteps(76);
        henThreads[2].setMaxEggs(72, 5);
        henThreads[2].setBrokenPoint(136, 132);
        henThreads[2].setBrokenEgg(54, 1, 2, 3, 22, 39);
        henThreads[2].setStartPoint(m_HenBaseC.X, m_HenBaseC.Y);
        henThreads[2].setFrameDelay(120);
        henThreads[2].addTabPict(ImBiEg);
        // The right-hand hens are anchored at their right edge, so x=175 is where the hen image
        // ends rather than where it begins.
        henThreads[2].setPictAnchor(Graphics.BOTTOM, Graphics.RIGHT);


        henThreads[3] = new HenThread(this, 16000, ImHensB, myCanvas, BrokenEggs[1], m_Trajectory.TrDPoints, 3);
        henThreads[3].setMaxSteps(40);
        henThreads[3].setMaxEggs(36, 7);
        henThreads[3].setBrokenPoint(144, 130);
        henThreads[3].setBrokenEgg(29, 1, 3, 3, 17, 17);
        henThreads[3].setStartPoint(m_HenBaseD.X, m_HenBaseD.Y);
        henThreads[3].setFrameDelay(145);
        henThreads[3].addTabPict(ImHuEg);
        henThreads[3].setPictAnchor(Graphics.BOTTOM, Graphics.RIGHT);


        FIRST_TIME=true;
    }

    protected void startApp() throws MIDletStateChangeException
    {
        myDisplay.setCurrent(mySplash);
        // Any error Form recorded during construction replaces the splash that was just set.
        if(mainScreen!=null) myDisplay.setCurrent(mainScreen);


        // pauseHenThreads sets henThreads to null, and this line rebuilds the hens in that case.
        if(henThreads==null)createHenThreads();

        myPaddle.start();
        // The stop flags are cleared before start() is called, so each run loop is already enabled
        // when its initial wait ends.
        runHenThreads();
        startHenThreads();

    }


    private void startHenThreads()
    {
          for(int ii=0;ii<henThreads.length;ii++)
          {
              // Threads that are already running are skipped, because start() may be called only
              // once on a running thread.
              if( !henThreads[ii].isAlive()) henThreads[ii].start();
          }
    }
    private void runHenThreads()
    {
          for(int ii=0;ii<henThreads.length;ii++)
          {
              // Clears the stop flag only on threads that are not yet running.
              if( !henThreads[ii].isAlive()) henThreads[ii].startThread();
          }
    }

    protected void pauseApp()
    {
        // A pause request ends the MIDlet: it releases the display and reports itself destroyed
        // rather than suspending.
        done = true;
        destroyApp(false);
        notifyDestroyed();
    }
   private void pauseHenThreads()
    {
         if( henThreads!=null )
         {
              for(int ii=0;ii<henThreads.length;ii++)
              {
                   // Each hen leaves its loop at the next check of the volatile stop flag, which
                   // happens after the current frame's sleep.
                   henThreads[ii].stopThread();
              }
              // Dropping the array lets startApp create fresh hens through createHenThreads.
              henThreads=null;        
         }   
          
    }

    protected void destroyApp(boolean unconditional)
    {
        // Only the display is released here; the callers (the exit command and pauseApp) follow
        // this with notifyDestroyed.
        myDisplay.setCurrent(null);
    }

    /**
    Command actions are handled here
    */
    public void commandAction(Command c, Displayable d)
    {
        if(c == CMD_EXIT)
        {
            destroyApp(false);
            notifyDestroyed();
        }
        else if((c == CMD_OK_HOME)&&(mySplash.NumCurrent==0)&&(mySplash.CURRENT_SCREEN==1))
        {
            // Home screen item 0: enter the game. The home commands are removed from the splash
            // and the canvas is shown. Each hen is then given the sound and frame-delay options,
            // its SLEEP_CORR is reset to 1, and it is made visible. Making a hen visible also
            // resets score, lives and its step counter through makeReset.
            removeHomeCMD();
            mySplash.CURRENT_SCREEN=2;
            myCanvas.repaint();
            myDisplay.setCurrent(myCanvas);

            henThreads[0].setGameParameter(myGameStore.GameOptInfoTab[0].readSound()
                                            ,myGameStore.GameOptInfoTab[0].readFrameDelay());
            henThreads[0].SLEEP_CORR=1;                                            
            henThreads[0].makeShow(true);
            henThreads[1].setGameParameter(myGameStore.GameOptInfoTab[0].readSound()
                                            ,myGameStore.GameOptInfoTab[0].readFrameDelay());
            henThreads[1].SLEEP_CORR=1;                                            
            henThreads[1].makeShow(true);
            henThreads[2].setGameParameter(myGameStore.GameOptInfoTab[0].readSound()
                                            ,myGameStore.GameOptInfoTab[0].readFrameDelay());
            henThreads[2].SLEEP_CORR=1;                                            
            henThreads[2].makeShow(true);
            henThreads[3].setGameParameter(myGameStore.GameOptInfoTab[0].readSound()
                                            ,myGameStore.GameOptInfoTab[0].readFrameDelay());
            henThreads[3].SLEEP_CORR=1;                                            
            henThreads[3].makeShow(true);
            // The Home command goes on the canvas, because the canvas is the current screen during
            // play.
            myCanvas.addCommand(CMD_HOME_GAME);

        }
        else if((c == CMD_OK_HOME)&&(mySplash.NumCurrent==1)&&(mySplash.CURRENT_SCREEN==1))
        {
            // Home screen item 1 opens screen 3, where Set and Back replace the home commands.
            mySplash.CURRENT_SCREEN=3;
            removeHomeCMD();
            mySplash.addCommand(CMD_ACCEP_OPTION);
            mySplash.addCommand(CMD_BACK);
            mySplash.repaint();
        }
        else if((c == CMD_BACK)&&(mySplash.NumCurrent==1)&&(mySplash.CURRENT_SCREEN==3))
        {
            // Back from screen 3 restores the home screen and its Ok/Exit commands.
            mySplash.CURRENT_SCREEN=1;
            mySplash.removeCommand(CMD_ACCEP_OPTION);
            mySplash.removeCommand(CMD_BACK);
            addHomeCMD();
            mySplash.repaint();
        }
        else if((c == CMD_ACCEP_OPTION)&&(mySplash.CURRENT_SCREEN==3))
        {
           // Applies whichever option item Splash currently has marked.
           mySplash.gameOptInfo.updateInfo(mySplash.gameOptInfo.markItem);
           mySplash.repaint();   
        }
        else if((c == CMD_OK_HOME)&&(mySplash.NumCurrent==2)&&(mySplash.CURRENT_SCREEN==1))
        {
            // Home screen item 2 opens screen 4, which offers Back plus an OK command with an
            // empty label.
            mySplash.CURRENT_SCREEN=4;
            removeHomeCMD();
            mySplash.addCommand(CMD_BACK);
            mySplash.addCommand(CMD_OK_EMPTY);
            mySplash.repaint();
        }
        else if((c == CMD_BACK)&&(mySplash.CURRENT_SCREEN==4))
        {
            // Back from screen 4 removes both of that screen's commands and returns to the home
            // screen.
            mySplash.CURRENT_SCREEN=1;
            mySplash.removeCommand(CMD_OK_EMPTY);
            mySplash.removeCommand(CMD_BACK);
            addHomeCMD();
            mySplash.repaint();
        }
        else if((c == CMD_OK_HOME)&&(mySplash.NumCurrent==3)&&(mySplash.CURRENT_SCREEN==1))
        {
            // Home screen item 3 opens screen 5 with the same Set and Back commands as screen 3.
            mySplash.CURRENT_SCREEN=5;
            removeHomeCMD();
            mySplash.addCommand(CMD_ACCEP_OPTION);
            mySplash.addCommand(CMD_BACK);
            mySplash.repaint();
        }
        else if(c == CMD_HOME_GAME)
        {
            // Returns from play to the home screen. Hiding each hen also resets STEP, SCORE and
            // DEAD through makeReset, so the next game starts fresh.
            mySplash.removeCommand(CMD_HOME_GAME);
            mySplash.removeCommand(CMD_OK_EMPTY);
            mySplash.CURRENT_SCREEN=1;
            addHomeCMD();
            mySplash.repaint();
            myDisplay.setCurrent(mySplash);
            henThreads[0].makeShow(false);
            henThreads[1].makeShow(false);
            henThreads[2].makeShow(false);
            henThreads[3].makeShow(false);
        }
        else if((c == CMD_SAVE_GAME)&&(mySplash.CURRENT_SCREEN==2))
        {
        
        }

    }
     private void addHomeCMD()
     {
            // Ok and Exit are the commands the home screen (CURRENT_SCREEN 1) relies on; the
            // sub-screen branches remove them and the Back branches restore them.
            mySplash.addCommand(CMD_OK_HOME);
            mySplash.addCommand(CMD_EXIT);   
     }
     private void removeHomeCMD()
     {
            mySplash.removeCommand(CMD_OK_HOME);
            mySplash.removeCommand(CMD_EXIT);   
     }

    // static nested class for the Canvas
    static class PlayCanvas extends Canvas
    {
        /**
         * Back-reference used to reach the paddle, hens, trajectory tables and images of the
         * running MIDlet.
         */
        private final FEggs game;
        private int SCORE;

        /**
         * Remaining lives, recomputed on every paint as LIVE minus DEAD.
         */
        public int LIVE_COUNT;
        /**
         * Arrow-key position: H_POS is 0 (left) or 2 (right) and V_POS is 0 (up) or 1 (down).
         * Their sum selects figure 0 (up-left), 1 (down-left), 2 (up-right) or 3 (down-right).
         */
        int H_POS;
        int V_POS;

        /**
        Constructor of The Canvas. Will store a reference to the Outer class so we can communicate.
        @param game The MIDLet calling this Canvas
        */
        PlayCanvas(FEggs game)
        {
            this.game = game;
            this.SCORE = 0 ;
            this.H_POS = 0 ;
            this.V_POS = 0 ;
            // Lives at creation, before any egg has broken.
            this.LIVE_COUNT = game.m_Trajectory.LIVE -game.m_Trajectory.DEAD;
        }

        /**
        Method to detect key being pressed
        @param keyCode The key being pressed
        */
        public void keyPressed(int keyCode)
        {
            // Number keys pick a figure directly: 1 gives 0, 4 gives 1, 0 gives 2 and 7 gives 3.
            // They leave H_POS and V_POS unchanged.
            switch(keyCode)
            {
                case KEY_NUM0:
                        game.myPaddle.CURR_FIGURES = 2;
                    break;
                case KEY_NUM1:
                        game.myPaddle.CURR_FIGURES = 0;
                    break;
                case KEY_NUM4:
                        game.myPaddle.CURR_FIGURES = 1;
                    break;
                case KEY_NUM7:
                        game.myPaddle.CURR_FIGURES = 3;
                    break;
            }

             // A key can match both switches; the arrow mapping then overrides the figure picked
             // by the number key.
             int action = getGameAction(keyCode);
            switch(action)
            {
                case RIGHT:
                    this.H_POS=2;
                    // Only one axis changes per key, so the other comes from the last arrow press.
                    // For example, pressing DOWN after RIGHT gives 1+2=3.
                    game.myPaddle.CURR_FIGURES = V_POS + H_POS;
                    break;

                case LEFT:
                    this.H_POS=0;
                    game.myPaddle.CURR_FIGURES = V_POS + H_POS;
                    break;

                case UP:
                    this.V_POS=0;
                    game.myPaddle.CURR_FIGURES = V_POS + H_POS;
                    break;

                case DOWN:
                    this.V_POS=1;
                    game.myPaddle.CURR_FIGURES = V_POS + H_POS;
                    break;
            }
        } /* keyPressed */



        /**
         * Will increase the SCORE by one (Point) 
         */
        public synchronized void IncreasePoints()
        {
            // Called from hen threads on a catch; the method is synchronized so concurrent catches
            // each add one.
            this.SCORE+=1;
        }                                       
        /**
         *
         * Will reset the SCORE
         */
        public synchronized void resetPoints()
        {
            SCORE=0;
        }
        /**
         *
         * Will increase (stat true) or decrease the number of lost lives by one
         */
        public synchronized void DecreaseLive(boolean stat)
        {
          // true adds one lost life and false takes one back. The caller in HenThread then clamps
          // DEAD to at most LIVE.
          if(stat) this.game.m_Trajectory.DEAD+=1;
          else this.game.m_Trajectory.DEAD-=1;
        }
        /**
         * Will read the LIVE_COUNT
         */
        public synchronized boolean readLive()
        {
           // True once no lives remain, judged by the LIVE_COUNT value computed on the last paint.
           return this.LIVE_COUNT==0;
        }

        public void paint(Graphics g)
        {
            synchronized(g)
            {
                // Drawing order: background, score, edge lines, the player figure and basket, the
                // hens and eggs, the lives, and last any game-over box on top.
                g.drawImage(game.ImGameBg,0,0,Graphics.TOP | Graphics.LEFT);
                g.setColor(0, 0, 0);
                // The score is drawn centred horizontally, one eighth of the way down the screen.
                g.drawString(String.valueOf(SCORE), game.m_Width / 2, game.m_Height / 8, Graphics.HCENTER | Graphics.TOP);

                g.setColor(0, 0, 0);
                // Two 1-pixel lines offset by one pixel give a 2-pixel-thick diagonal: two on the
                // left edge and two on the right edge.
                g.drawLine(0, 48, 19, 60);
                g.drawLine(0, 49, 19, 61);
                g.drawLine(0, 90, 17, 102);
                g.drawLine(0, 91, 17, 103);
                
                g.drawLine(157, 60, 176,48);
                g.drawLine(157, 61, 176,49);
                g.drawLine(176, 91, 157,102);
                g.drawLine(176, 92, 157,103);

                // The current figure index selects both the image and its screen position from the
                // trajectory table.
                g.drawImage(game.ImFigures[game.myPaddle.CURR_FIGURES],
                game.m_Trajectory.FiguresPoints[game.myPaddle.CURR_FIGURES].X,
                game.m_Trajectory.FiguresPoints[game.myPaddle.CURR_FIGURES].Y,
                Graphics.TOP | Graphics.LEFT);

                // The basket uses the same index as the figure, so the two always move together.
                g.drawImage(game.ImBaskets[game.myPaddle.CURR_FIGURES],
                game.m_Trajectory.BasketPoints[game.myPaddle.CURR_FIGURES].X,
                game.m_Trajectory.BasketPoints[game.myPaddle.CURR_FIGURES].Y,
                Graphics.TOP | Graphics.LEFT);

                 if(game.henThreads!=null)
                 {
                    for(int ii=0;ii<game.henThreads.length;ii++)
                    {
                        // Each hen draws either its own frame or its egg, depending on how far its
                        // step counter has advanced.
                        game.henThreads[ii].paint(g);
                    }
                 }
                 // One egg icon is drawn per remaining life, at the positions listed in
                 // LivePoints.
                 LIVE_COUNT =game.m_Trajectory.LIVE - game.m_Trajectory.DEAD;
                 for(int kk=0;kk< (game.m_Trajectory.LIVE - game.m_Trajectory.DEAD);kk++)
                 {
                     g.drawImage(game.ImEggs[1],game.m_Trajectory.LivePoints[kk].X,game.m_Trajectory.LivePoints[kk].Y,Graphics.TOP | Graphics.LEFT);
                 }
                 // With no lives left, every hen is hidden so its thread idles, and a
                 // double-outlined rounded box shows the game-over text at mid-screen.
                 if(LIVE_COUNT==0)
                 {
                     game.henThreads[0].SHOW=false;
                     game.henThreads[1].SHOW=false;
                     game.henThreads[2].SHOW=false;
                     game.henThreads[3].SHOW=false;
                     g.setColor(0, 0, 0);
                     g.drawString("G A M E   O V E R",game.m_Width/2, game.m_Height/2, Graphics.HCENTER | Graphics.BASELINE);
                     g.setStrokeStyle(Graphics.SOLID);
                     g.drawRoundRect(game.m_Width/10,game.m_Height/2-18,game.m_Width*8/10,24,16,16);
                     g.drawRoundRect(game.m_Width/10-1,game.m_Height/2-18-1,game.m_Width*8/10+2,26,17,17);
                }

                // A score of 31 or more ends play in the same way, but with its own message.
                if(SCORE>30)
                {
                     game.henThreads[0].SHOW=false;
                     game.henThreads[1].SHOW=false;
                     game.henThreads[2].SHOW=false;
                     game.henThreads[3].SHOW=false;
                     g.setColor(0, 0, 0);
                     g.drawString("GAME OVER- Time expired",game.m_Width/2, game.m_Height/2, Graphics.HCENTER | Graphics.BASELINE);
                     g.setStrokeStyle(Graphics.SOLID);
                     g.drawRoundRect(game.m_Width/10,game.m_Height/2-18,game.m_Width*8/10,24,16,16);
                     g.drawRoundRect(game.m_Width/10-1,game.m_Height/2-18-1,game.m_Width*8/10+2,26,17,17);
                     
                }
            } /* synchronized */
        } /* paint */
    } /* PlayCanvas */

    // thread holding the player's current position
    static class Paddle extends Thread
    {

        private final FEggs game;
        /**
         * Figure currently held by the player, 0..3. keyPressed writes it, and PlayCanvas and each
         * HenThread read it to draw the figure and to test for catches.
         */
        public int CURR_FIGURES;
        int XXX, YYY;

        Image[] m_Figures;
        int x, y;

        Image refToFigure;

        public Paddle(FEggs game)
        {
            this.game = game;
            this.CURR_FIGURES=0;
            XXX=35;
            YYY=55;
            this.m_Figures = null;
            this.refToFigure = null;
            this.x = 30;
            this.y = 30;
        }
        public Paddle(FEggs game, Image[] ImgTab)
        {
            this.game = game;
            this.CURR_FIGURES=0;
            XXX=35;
            YYY=55;
            this.m_Figures = ImgTab;
            // Requires ImgTab to hold at least two images.
            this.refToFigure = m_Figures[1];
            this.x = 30;
            this.y = 30;
        }

        public void run()
        {

            try
            {
                // Keeps the thread alive, waking every 10 ms. An interruption ends the loop and
                // records its message in mainScreen.
                while (true)
                {
                    Thread.sleep(10);
                }
            }

            catch (Exception e)
            {
                // so display errors if there are any
                game.mainScreen = new Form("Error: "+e.getMessage());
            }
        }

    }

    // thread animating one hen and its eggs
    static class HenThread extends Thread
    {
        private final FEggs game;
        /**
         * Whether this hen is active. While false, run loops without advancing and nothing moves.
         */
        public boolean SHOW;

        private int GIFT;
        /**
         * Extra milliseconds added to every frame sleep. It starts at 0, so by default the frame
         * delay alone sets the pace.
         */
        private int GRAVITY_SPEED;
        private int WAITING_TIME;
        private int FRAME_DELAY;
        private boolean SOUND;

        private int x, y;
        private int size;
        private PlayCanvas myCanvas;
        /**
         * Starts true so the run loop stays off until startThread clears it.
         */
        private volatile boolean stopThread = true;
        /**
         * Catch rules: the egg counts as caught when the paddle shows CATCHED_FIG and the egg
         * index is in CATCHED_EGG..CATCHED_EGG+5, or when it shows CATCHED_FIG2 and the index is
         * in CATCHED2_EGG..CATCHED2_EGG+5. BROKEN_EGG_DIR spreads the two broken halves sideways.
         */
        private int CATCHED_FIG, CATCHED_FIG2, CATCHED_EGG, CATCHED2_EGG, BROKEN_EGG_DIR;

        private int BASE_POINT_X, BASE_POINT_Y;


        Image[] m_EggsRotate;
        Image m_BrokenEgg;
        int AVOID_BASKET_NUM;


        private Image[] pictTab;
        private Point[] pointsTab;

        /**
         * Frame counter: 0 is a pause, 1..3 show hen frames, from 4 on STEP-4 is the egg index,
         * and above MAX_STEP the cycle restarts.
         */
        private int STEP;
        private int MAX_STEP;
        private int CURR_EGG;
        private int CURR_HEN;


        private Image[] HenTab;
        private int MAX_DOWN;
        private int LENGTH_HEN_TAB;
        private int MAX_EGG;
        private int BROKEN_EGG;

        private Point BrokenPoint;

        private Point[] points;

        private int V_HenAnchor;
        private int H_HenAnchor;

        /**
         * Counts catches in the second window, from 1 up to SLEEP_QUE. When it equals SLEEP_QUE,
         * the second window is disabled and the egg gets a dotted ring.
         */
        private int SLEEP_CORR;
        private int SLEEP_QUE;
        private boolean EGG_VISIBLE= false;

        /**
         * Constructor to create the animation
         *
         * @param game The outer class
         * @param waitingtime Delay before the animation starts
         * @param HenTab The images of the hen
         * @param myCanvas The canvas to repaint
         * @param brokenegg The image of the broken egg
         * @param points The trajectory of the egg
         * @param avbn
         */
        HenThread(FEggs game,int waitingtime,  Image[] HenTab, PlayCanvas myCanvas, Image brokenegg, Point[] points, int avbn)
        {

            this.game = game;
            this.GRAVITY_SPEED=0;
            this.WAITING_TIME = 3000;
            this.FRAME_DELAY = 120;
            this.stopThread = true;
            this.EGG_VISIBLE=false;
            this.SLEEP_CORR=1;
            this.SHOW=false;

            this.AVOID_BASKET_NUM=avbn;
            
            // The parameter overrides the 3000 ms default set above.
            this.WAITING_TIME =waitingtime;


            this.STEP=0;
            this.CURR_EGG=0;
            this.CURR_HEN=0;
            this.LENGTH_HEN_TAB=4;
            this.HenTab=HenTab;

            this.points = points;

            this.m_BrokenEgg=brokenegg;

            this.x = 30;
            this.y = 30;
            this.myCanvas=myCanvas;
            this.V_HenAnchor=Graphics.TOP;
            this.H_HenAnchor=Graphics.LEFT;

        }
        /**
         *setGameParameter
             sound
             framedelay
         */
        public void setGameParameter(boolean sound, int framedelay)
        {
            // The frame delay from the options replaces the per-hen value set in createHenThreads.
            synchronized(this)
            {
                this.SOUND=sound;
                this.FRAME_DELAY = framedelay;
            }
        }
        
        public void setPictAnchor(int Van, int Han)
        {
                 V_HenAnchor=Van;
                 H_HenAnchor=Han;    
        }
        /**
         * Showing or hiding a hen always resets it. Because makeReset also clears SCORE and DEAD,
         * this resets the whole game.
         */
        public void makeShow(boolean b)
        {
            synchronized(this)
            {
                this.SHOW=b;
                makeReset();
            }
        }
        /**
          makeReset/GameReset
        */
        public void makeReset()
        {
            synchronized(this)
            {
                 this.STEP=0;
                 this.CURR_EGG=0;
                 this.CURR_HEN=0;
                 // These shared values are written under this hen's own lock, not the canvas lock.
                 // Each hen writes the same zero values.
                 myCanvas.SCORE=0;
                 this.game.m_Trajectory.DEAD=0;
                 this.myCanvas.repaint();
            }
            
        }
        /**
          GameOver
        */
        public void GameOver()
        {
            // Clears the same counters as makeReset but leaves the score, lives and canvas
            // untouched.
            this.SHOW=false;
            this.STEP=0;
            this.CURR_EGG=0;
            this.CURR_HEN=0;
        }


        /**
          setMaxSteps
          @param maxstep
        */
        public void setMaxSteps(int maxstep)
        {
            MAX_STEP=maxstep;

        }
        public void setBrokenPoint(int x, int y)
        {
            // Top-left corner where the two broken halves are drawn.
            BrokenPoint = new Point(x, y);
        }
        /**
          setBrokenEgg
        */
        public void setBrokenEgg(int egg,int dir , int catchedFig, int catchedFig2, int catchedEgg, int catched2Egg)
        {
            // The value passed as egg is the egg index at which a life is lost and the broken
            // image replaces the moving egg.
            CATCHED_EGG=catchedEgg;
            CATCHED2_EGG=catched2Egg;
            CATCHED_FIG=catchedFig;
            this.BROKEN_EGG= egg;
            CATCHED_FIG2=catchedFig2;
            BROKEN_EGG_DIR=dir;


        }

        public void setMaxEggs(int maxegg, int que)
        {
            // maxegg is stored but not read anywhere in this class; que sets SLEEP_QUE.
            this.MAX_EGG= maxegg;
            this.SLEEP_QUE=que;
        }
        
        synchronized public void setGravitySpeed(int speed)
        {
            this.GRAVITY_SPEED = speed;
        }

        synchronized public void setWaitingTime(int waittime)
        {
            this.WAITING_TIME = waittime;
        }

        synchronized public void setFrameDelay(int framedelay)
        {
            this.FRAME_DELAY = framedelay;
        }

        void addTabPict(Image[] ImageTab)
        {
                // Egg images indexed by egg position. paint only uses indexes below BROKEN_EGG.
                this.m_EggsRotate=ImageTab;
        }

        void setStartPoint(int x, int y)
        {
                this.x=x;
                this.y=y;
                this.BASE_POINT_X=x;
                this.BASE_POINT_Y=y;
        }
        /**
         * Puts x and y back to the values last given to setStartPoint.
         */
        void restoreStartPoint()
        {
                this.x=this.BASE_POINT_X;
                this.y=this.BASE_POINT_Y;
        }
        void setXYPos(int xx, int yy)
        {
                this.x=xx;
                this.y=yy;
        }
        /**
         * The loop notices the flag only at its next check, so a frame already in progress still
         * completes.
         */
        void stopThread()
        {
                this.stopThread  = true;
        }
        void startThread()
        {
                this.stopThread  = false;
        }

        /**
         * Called from PlayCanvas.paint while this thread may be changing STEP and CURR_EGG, so it
         * draws whatever step was current when the repaint happened.
         */
        public void paint(Graphics g)
        {
            // During steps 0..3 the hen animates and no egg is drawn. When STEP is 0, CURR_HEN is
            // 0 from the reset.
            if(STEP<this.LENGTH_HEN_TAB)
            {
                    g.drawImage(this.HenTab[this.CURR_HEN],this.BASE_POINT_X,this.BASE_POINT_Y,V_HenAnchor|H_HenAnchor);
            }
            else
            {
                    g.drawImage(this.HenTab[0],this.BASE_POINT_X,this.BASE_POINT_Y,V_HenAnchor|H_HenAnchor);

                    // The dotted white stroke is set here for the ring drawn around the egg.
                    g.setStrokeStyle(Graphics.DOTTED);
                    g.setColor(255,255,255);
                    if(CURR_EGG<this.BROKEN_EGG)
                    {
                        g.drawImage(this.m_EggsRotate[CURR_EGG],this.points[CURR_EGG].X,this.points[CURR_EGG].Y,Graphics.TOP | Graphics.LEFT);
                        // A 16x16 circle offset by 3 pixels rings the egg. It appears only once
                        // SLEEP_CORR has reached SLEEP_QUE, which means the second catch window is
                        // disabled.
                        if(EGG_VISIBLE && SLEEP_CORR==SLEEP_QUE)
                        {
                                g.drawArc(this.points[CURR_EGG].X-3,this.points[CURR_EGG].Y-3,16,16,0,360);
                        }
                    }
                    else
                    {
                        // With dir=1 the two halves land 4 pixels left of and 6 pixels right of
                        // the break point.
                        g.drawImage(game.ImEggs[2],this.BrokenPoint.X-BROKEN_EGG_DIR*4,this.BrokenPoint.Y,Graphics.TOP | Graphics.LEFT);
                        g.drawImage(game.ImEggs[3],this.BrokenPoint.X+BROKEN_EGG_DIR*6,this.BrokenPoint.Y,Graphics.TOP | Graphics.LEFT);
                    }
            }
        }

        public void run()
        {
            try
            {
                // Staggered start: each hen waits its own time before its loop can run.
                Thread.sleep(this.WAITING_TIME);
            }
            catch (Exception e)
            {
                // so display errors if there are any
                game.mainScreen = new Form("Error: "+e.getMessage());
            }

            // The loop runs only if startThread was called before this point. Otherwise the thread
            // ends after its initial wait.
            while (!stopThread)
            {
                // While hidden, the loop repeats at once without sleeping.
                if(this.SHOW==false){} // idle until shown
                else
                { 

                    // Step 0 is a pause before a new egg. Together with the common sleep below, it
                    // waits two frame delays.
                    if(STEP==0)
                    {
                    
                        try
                           {

                              Thread.sleep(this.FRAME_DELAY+this.GRAVITY_SPEED);
                              // When the second-window catches are used up, the egg is marked
                              // visible so its ring can be drawn.
                              if(SLEEP_CORR==SLEEP_QUE) EGG_VISIBLE=true;

                           }
                        catch (InterruptedException ie)
                            {
                                game.mainScreen = new Form("Error: "+ie.getMessage());
                            }

                    }
                    else if(STEP>this.MAX_STEP)
                    {
                            // End of a cycle: STEP goes to 0 here and then to 1 by the increment
                            // below, so the step-0 pause is skipped after a catch or a fall. Stop
                            // followed by start leaves the loop running.
                            this.STEP=0;
                            stopThread();
                            restoreStartPoint();
                            startThread();
                    }

                    else if(STEP<this.LENGTH_HEN_TAB && STEP>=0)
                    {

                        // Hen frames 1..3 play. A warning sound on frame 3 signals that the egg is
                        // about to appear.
                        this.CURR_EGG=0;
                        this.CURR_HEN=STEP;
                            if((CURR_HEN==3)&&(SOUND))
                            {
                                AlertType.WARNING.playSound(game.myDisplay);
                             }
                        // serviceRepaints blocks until the frame is painted, so the canvas draws
                        // this step's values. The shared lock keeps the other hens from
                        // interleaving their repaint calls.
                        synchronized(game.repaintLock)
                        {
                            myCanvas.repaint();
                            myCanvas.serviceRepaints();
                        }
                    }
                    else
                    {
                            // Example for hen 0: STEP 26 gives egg index 22, the first index of
                            // its figure-0 catch window (22..27).
                            this.CURR_EGG=STEP-this.LENGTH_HEN_TAB;
                            this.CURR_HEN=0;
                            this.EGG_VISIBLE=true;
                            // The first window is checked whenever the figure matches, so the
                            // second window is reached only when the paddle shows a different
                            // figure.
                            if(game.myPaddle.CURR_FIGURES==CATCHED_FIG)
                            {
                                // A catch in the first window also resets SLEEP_CORR to 1, which
                                // turns the second window back on.
                                if( CURR_EGG>=CATCHED_EGG && CURR_EGG<=(CATCHED_EGG+5))
                                {
                                    myCanvas.IncreasePoints();
                                    this.EGG_VISIBLE=false;
                                     this.SLEEP_CORR=1;
                                    if(SOUND)
                                    {
                                        AlertType.INFO.playSound(game.myDisplay);
                                    }
                                    // Jumping past MAX_STEP ends the egg's fall. After the
                                    // increment below, the next pass takes the restart branch, so
                                    // a caught egg never reaches its break index.
                                    this.STEP=this.MAX_STEP+1;
                                }
                            }
                            else if((this.game.myPaddle.CURR_FIGURES==CATCHED_FIG2)&&(this.SLEEP_CORR!=this.SLEEP_QUE))
                            {
                                if( CURR_EGG>=CATCHED2_EGG && CURR_EGG<=(CATCHED2_EGG+5))
                                {
                                    myCanvas.IncreasePoints();
                                    this.EGG_VISIBLE=false;
                                    if(SOUND)
                                    {
                                        AlertType.INFO.playSound(game.myDisplay);
                                    }
                                    this.STEP=this.MAX_STEP+1;
                                    // The count grows by one per second-window catch and never
                                    // exceeds SLEEP_QUE. With SLEEP_QUE 3 it goes 1, 2, 3, and
                                    // then the second window stays off until a first-window catch.
                                    this.SLEEP_CORR++;
                                    this.SLEEP_CORR=(this.SLEEP_CORR<this.SLEEP_QUE+1)? this.SLEEP_CORR : this.SLEEP_QUE;
                                }
                            }
                            // The index passes BROKEN_EGG only once per fall, so each uncaught egg
                            // costs exactly one life.
                            if(CURR_EGG==this.BROKEN_EGG)
                            {
                                    if(SOUND)
                                    {
                                        AlertType.ALARM.playSound(game.myDisplay);
                                    }
                                synchronized(myCanvas)
                                {
                                   myCanvas.DecreaseLive(true);
                                   // DEAD is clamped to LIVE so the lives shown never go below
                                   // zero.
                                   this.game.m_Trajectory.DEAD=(this.game.m_Trajectory.DEAD>this.game.m_Trajectory.LIVE)?this.game.m_Trajectory.LIVE:this.game.m_Trajectory.DEAD;
                                }
                            }
                           synchronized(game.repaintLock)
                            {
                               myCanvas.repaint();
                               myCanvas.serviceRepaints();
                            }
                    }

                     try
                        {
                            // STEP advances even after a catch or a reset, and each pass then
                            // sleeps one frame delay plus GRAVITY_SPEED.
                            STEP++;
                            Thread.sleep(this.FRAME_DELAY+this.GRAVITY_SPEED);

                        }
                     catch (InterruptedException ie)
                        {
                                game.mainScreen = new Form("Error: "+ie.getMessage());
                        }
                }
            }
        }

    }
}
