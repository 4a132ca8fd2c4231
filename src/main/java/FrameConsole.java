import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * The console window: the canvas inside a scroll pane, with the Fichier and Propriétés menus.
 */
public class FrameConsole extends Frame implements WindowListener, ActionListener, KeyListener {
    public static boolean open=false;	/** console ouverte des qu'elle est la première fois appelée **/
    public CanvasConsole cc;			/** la classe gérant le canevas de la console **/
    public ScrollPane sp;				/** le panneau permettant de scroller la console **/
    private MenuBar mb=new MenuBar();	/** la barre des 2 menus déroulants **/
    private Menu m1=new Menu("Fichier");
    private MenuItem mfs=new MenuItem("Sauver");
    private MenuItem mfe=new MenuItem("Effacer");
    private MenuItem mfmp=new MenuItem("Mise en page");
    private MenuItem mfi=new MenuItem("Imprimer");
    private MenuItem mff=new MenuItem("Fermer");
    private Menu m2=new Menu("Propriétés");
    private MenuItem mpp=new MenuItem("Police");
    private MenuItem mpcf=new MenuItem("Configuration");
    private MenuItem mpc=new MenuItem("Couleur");
    public PageFormat pf=null;			/** format de page, initialisé au premier appel des menus imprimer ou mise en page **/
    public FrameConsole() {
    	super();
    }

    public void ouvre() {
    	// Set first so that the ConsolePrinter and ConsoleReader constructors do not call ouvre
    	// again.
    	open=true;
    	setMenuBar(mb);
    	mb.add(m1);
    	m1.add(mfs);
    	m1.add(mfe);
    	m1.addSeparator();
    	m1.add(mfmp);
    	m1.add(mfi);
    	m1.addSeparator();
    	m1.add(mff);
    	mb.add(m2);
    	m2.add(mpp);
    	m2.add(mpcf);
    	m2.add(mpc);
    	mfmp.addActionListener(this);
    	mfi.addActionListener(this);
    	mfs.addActionListener(this);
    	mfe.addActionListener(this);
    	mff.addActionListener(this);
    	mpp.addActionListener(this);
    	mpcf.addActionListener(this);
    	mpc.addActionListener(this);
    	addWindowListener(this);

        setTitle ("Console");
        setSize (320, 240);
		sp=new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
		// The canvas shows at most the last 80 lines.
		sp.add(cc=new CanvasConsole(this, 80));
		add(sp);
        setVisible (true);
    }
    	
    /*	Pour l'écriture au clavier dans la Frame	*/
    public void setKeyListeners () {
    	// Each call adds Console.in again to both the frame and the canvas.
    	addKeyListener(Console.in);
    	cc.addKeyListener(Console.in);
    }

    /** envoi de s vers le port d'écriture de la console **/
    public void print(String s) {
    	cc.print(s);
    }

    public void sauver() {
        FileDialog fd=new FileDialog(this,"Sauver",FileDialog.SAVE);
        
        /** sélection du fichier à sauvegarder **/
        fd.setVisible(true);                	
        String nom = fd.getDirectory();
        String fichier = fd.getFile();

        // The directory is null when the dialog is cancelled, and then nothing is written.
        if(!(nom==null)) {
            try {
            	/** sauvegarde à l'endroit choisi du fichier **/
            	File fout=new File(nom+fichier);
            	FileOutputStream fs=new FileOutputStream(fout);
            	OutputStreamWriter osw=new OutputStreamWriter(fs);
            	PrintWriter output =new PrintWriter(osw);
                cc.sauve(output);
                // Closing flushes the lines 0 to lc written by sauve.
                output.close();
            }
            catch (IOException e) {
            	System.out.println("Erreur de sauvegarde");
            }
        }
    }

    /**
     * With no page format yet, A4 defaults are built. Printing runs only if the dialog is
     * confirmed, and errors are only reported on standard output.
     */
    public void imprimer() {
        PrinterJob job=PrinterJob.getPrinterJob();
        /** SI PAS DE SPECIFICATIONS EXISTANTES, ON PREND ICI AU MOINS UN FORMAT PAR DEFAUT **/
        if(pf==null)
        	miseEnPageInitiale();

        job.setPrintable(cc,pf);
        if (job.printDialog()) {
        	try {
        		job.print();
        	} 
        	catch (PrinterException e) { 
        		System.out.println("Erreur d'impression"); 
        	}
        }
    }

    public void miseEnPageInitiale() {
    	pf=new PageFormat();
    	Paper pp=new Paper();
    	// A4 in points at 72 per inch: 210 mm and 297 mm.
    	double a4h=595.2755905511812;
    	double a4v=841.8897637795276;
    	pp.setSize(a4h,a4v);
    	// 28.346 points is 1 cm. The margins are 1 cm on each side, so 56.693 points are removed
    	// from each dimension.
    	pp.setImageableArea(28.346,28.346,a4h-56.693,a4v-56.693);
    	pf.setPaper(pp);
    }

    public void miseEnPage() {
        PrinterJob job=PrinterJob.getPrinterJob();        
        if (pf==null)
        	miseEnPageInitiale();
        // pageDialog returns the format it was given when the user cancels.
        pf=job.pageDialog(pf);
    }

    public void effacer() {
    	cc.effacer();
    }

    /******	METHODES DU KeyListener	******/
    /** ne sert à rien actuellement **/
    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /** affichage du code de la touche tapée sur la sortie standard **/
    public void keyTyped(KeyEvent e) {
		// Prints the numeric code of the typed character.
		System.out.println((int) e.getKeyChar());
    }

    /*******  METHODES DU LISTENER	***************************************/
    public void windowClosed(WindowEvent e) {
    }

    /** fermeture et sortie de la fenêtre **/
    public void windowClosing(WindowEvent e) {
    	// Closing the window ends the whole program.
    	dispose();
    	System.exit(0);
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    /******* METHODES DU ACTIONLISTENER	***************************************/
    public void actionPerformed(ActionEvent e) {
    	// Fermer exits at once without disposing of the window.
    	if (e.getSource()==mff)
    		/** fermeture et sortie **/
    		System.exit(0);
    	if (e.getSource()==mfmp)
    		miseEnPage();
    	if (e.getSource()==mfi)
    		imprimer();
    	if (e.getSource()==mfs)
    		sauver();
    	if (e.getSource()==mfe) 
    		effacer();
    }
	
}
