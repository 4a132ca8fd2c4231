import java.awt.Canvas;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Screen and printable view of the console text. lignes always holds at least one String, and lc
 * indexes the last one, which receives new text.
 */
public class CanvasConsole extends Canvas implements Printable{
	public static boolean open=false;
	public boolean curseur; 		/** indique si le curseur clignotant est affiché **/
	private CurseurCanvasConsole ccc;
	public int lc;					/** n° de la ligne courante, sur laquelle on doit tatouer **/
	public Vector lignes;			/** les lignes de caractères (les strings) affichées à l'écran **/
    private Font font;				/** le font utilisé pour l'affichage **/
    private FrameConsole fc;		/** la fenêtre console contenant le canevas **/
    private boolean top;			/** indique si la position de défilement doit être recalculée dès que possible **/
    private int size;				/** la dimension du font utilisé pour l'impression **/
    private int width;				/** le nombre de caractères qu'on peut inscrire sur une ligne d'une page imprimée **/
    private int height;				/** le nombre de lignes qu'on peut inscrire sur une page imprimée **/
    public int maxl;				/** le plus grand nombre de lignes affichables à l'écran **/

	/** Nouvelle instance :
	 *  début nouvelle ligne en colonne 0,
	 *  curseur affiché **/
    public CanvasConsole (FrameConsole fc, int maxl) {
    	super();
    	this.font=new Font("Courier", Font.PLAIN, 12);
    	this.top=true;
    	this.size=12;
    	// Start with one empty line so that lc 0 is a valid index for print and paint.
    	lignes=new Vector();
    	this.maxl=maxl;
    	this.fc=fc;
    	lc=0;
    	lignes.add(new String(""));
    	curseur=true;
        ccc=new CurseurCanvasConsole(this,700); // le curseur clignote avec ce rythme
        ccc.start();
    }

    /** Permet d'effacer l'écran de la console.**/
    public synchronized void effacer() {
    	// Reset to the same state as the constructor: one empty line at index 0.
    	lc=0;
    	lignes=new Vector();
    	lignes.add(new String(""));
    	top=true;
    	repaint();
    }

    /** Permet de sauver le contenu de la console dans le fichier déterminé par out .**/
    public void sauve(PrintWriter out) {
    	/** On sauve l'ensemble des lignes de la console **/
    	for(int i=0;i<=lc;i++) 
    		out.println((String) lignes.elementAt(i));
    }

    /** permet d'inscrire dans la console la chaine s
     * Les caractères spéciaux +\n+ sont traités comme une "newline" **/
    public synchronized void print (String s) {
        // With true, each "\n" comes back as its own token, so "a\n\nb" gives a, \n, \n, b: two
        // new lines, one of them empty.
        StringTokenizer st = new StringTokenizer(s, "\n", true);
        String morceau,texte;
        while (st.hasMoreTokens()) {
        	morceau=st.nextToken();
            if (morceau.length()==1 && morceau.charAt(0)=='\n') {
            	lignes.add(new String(""));
            	lc++;
            }
            else {
            	// Text tokens are added to the end of the current line after format is applied to
            	// what is stored.
            	texte=format((String) lignes.elementAt(lc));
               	lignes.setElementAt(texte.concat(morceau),lc);
            }
        }
        // Asks the next paint to recompute the scroll position so the new text shows.
        top=true;
        repaint();
    }
    
    /*** méthode utilisée pour formater une ligne avant de la tatouer sur une console ou une console imprimée ***/
    public String format(String s) {
    	/** par défaut, pas de formatage**/
    	return s;
    }

    /** permet d'afficher le contenu de la console
     * et le curseur si celui ci est affiché **/
    public void paint (Graphics g) {
    	// Height fits maxl lines of 14 pixels plus 5 pixels of margin; maxl 80 gives 1125 pixels.
    	setSize(fc.sp.getViewportSize().width,maxl*14+5); /** ajuste le canevas à la largeur visible du panneau de défilement **/
    	fc.validate();
        Graphics2D g2=(Graphics2D) g;
        g2.setFont(font);
    	String texte;
    	String chaine;
        int adj,lpr;
        adj=0;
		/** pour determiner la première ligne à afficher,
		 *  on se base sur le nombre de lignes occupées : **/
        if (lc+1>maxl) lpr=lc-maxl+1; else lpr=0;
    	// Only the last maxl lines are drawn; with maxl 80 and lc 99, drawing starts at line 20.
    	for(int ligne=lpr;ligne<=lc;ligne++) {
    		/** on écrit segment après segment toute les lignes à partir de lpr jusque lc **/
    		texte=(String) lignes.elementAt(ligne);
        	texte=format(texte);
    		// Each line takes 14 pixels, with its baseline 13 pixels down and 4 pixels from the
    		// left.
    		g2.drawString(texte,4,13+(ligne-lpr)*14);
    	}
		/** et on écrit au bout de la ligne courante la ligne en cours de saisie au clavier **/
    	texte=(String) lignes.elementAt(lc);
    	texte=format(texte);
    	if (Console.line!=null) {
    		chaine=Console.line;
    		// Typed text goes right after the current line, counting 7 pixels per character of the
    		// 12 point Courier font.
    		g2.drawString(chaine,4+texte.length()*7,13+(lc-lpr)*14);
    		adj=chaine.length();
    	}
    	/** et on aligne le curseur comme il se doit au bout de la ligne en cours d'écriture **/
    	if(curseur){
    		// The cursor is a 5 pixel underline after the line and any typed text.
    		g2.drawLine(4+texte.length()*7+adj*7,13+(lc-lpr)*14,4+texte.length()*7+adj*7+5,13+(lc-lpr)*14);
    	}
    	// Visible lines are the viewport height divided by 14. A 200 pixel viewport shows 14
    	// lines, and with lc 20 the offset is (21-14)*14 = 98.
    	if (top) {
           /** ON RECALCULE LA POSITION DE DEFILEMENT **/
    		if (lc < fc.sp.getViewportSize().height/14 - 1)
    			/** SI TOUTES LES LIGNES TIENNENT DANS LA PARTIE VISIBLE, ON REMONTE LA FENETRE AU TOP **/
    			fc.sp.setScrollPosition(0,0);
    		else 
    			/** SINON ON FAIT UN SETSCROLLPOSITION POUR RENDRE VISIBLE LA DERNIERE LIGNE **/
    	    	fc.sp.setScrollPosition(0,(lc+1-fc.sp.getViewportSize().height/14)*14);
    		// Cleared so that cursor blink repaints keep the scroll position the user chose.
    		top=false;
    	}
    }
    
    /**
     * Printable callback. It answers NO_SUCH_PAGE once the page would start past the last line.
     */
    public int print(Graphics g, PageFormat pf, int page) {

    	Graphics2D g2=(Graphics2D)g;

    	/** choix du format d'impression en police fixed de taille size **/
    	Font font=new Font("Courier",Font.PLAIN,size);
        g2.setFont(font);

    	/** règlage du nombre de caractères sur une ligne en fonction du format **/
    	Rectangle2D rfc=font.getStringBounds("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA",new FontRenderContext(g2.getTransform(),false,false));
    	// The bounds of 100 'A' characters give the width per character. 539 points of width over
    	// 720 points per 100 gives 74 characters.
    	width=(int)(pf.getImageableWidth()/rfc.getWidth()*100);

    	/** règlage du nombre de lignes par page **/
    	height=(int)(pf.getImageableHeight()/size);

		/** SI ON EST ALLE TROP LOIN, ON IGNORE LE PRINT **/
    	if (page*height>lc) 
    		return Printable.NO_SUCH_PAGE; 
    	
    	/** adaptation du nombre de caractères et du nombre de lignes à afficher **/
    	int xpos=(int)(pf.getImageableX());
    	int ypos=(int)(pf.getImageableY());
    	String s;

    	// Page n covers lines n*height to (n+1)*height-1, clipped to lc. With height 65, page 1
    	// covers lines 65 to 129.
    	int lpp=page*height;
    	int lpd;
    	lpd=(page+1)*height-1;
    	if (lpd>lc) lpd=lc;
    	
    	/** écriture segment après segment des lignes de la page en cours **/
    	for(int ligne=lpp;ligne<=lpd;ligne++) {
    		s=(String) lignes.elementAt(ligne);
    		s=format(s);
    		// Baselines are one font size apart, the first one a full size below the top of the
    		// imageable area.
    		g2.drawString(s,xpos,ypos+(ligne-lpp+1)*size);
    	}

    	return Printable.PAGE_EXISTS;	
    }
}
