/**
 * Blink thread. Every tempo ms it flips cc.curseur and repaints. arret ends the loop after the
 * current sleep.
 */
public class CurseurCanvasConsole extends Thread {
    public volatile boolean run;
    public int tempo;
    public CanvasConsole cc;

    public CurseurCanvasConsole(CanvasConsole c, int tempo) {
        super();
        /** initialisation **/
        run=false;
        cc=c;
        
        /** récupération du tempo **/
        this.tempo=tempo;
    }

    public void run() {
    	run=true;
        while(run) {
            try {
            	sleep(tempo);
            }
            catch(Exception e) {
            }
            /** rafraichissement toutes les tempo ms du curseur **/
        	cc.curseur=!cc.curseur;
        	cc.repaint();
        }
    }

    /** arrêt du thread **/
    public void arret() {
        run=false;
    }

}
