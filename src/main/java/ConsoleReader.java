import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * keyTyped fills the buffer from the event thread. readLine polls it every 30 ms and uses one
 * character per pass.
 */
public class ConsoleReader implements KeyListener {
    public FrameConsole fc;			/** la fenêtre console associée **/
	/**
	 * The buffer is static and shared by every instance, while sp belongs to each instance.
	 */
	private static char []buffer=new char[1000];	/** tampon de réception des caractères tapés au clavier **/
	private volatile int sp;		/** nombre de caractères en attente dans le tampon **/
	private KeyEvent old;			/** évite de traiter deux fois le même évènement clavier **/

    public ConsoleReader(FrameConsole f) {
    	super();
    	sp=0;
    	old=null;
    	fc=f;
    	if (!FrameConsole.open)
    		fc.ouvre();
    }
	
	/** quand l'utilisateur appelle la fonction readLine du Reader de la console
	   alors on appelle le setKeyListener de la console pour prendre en charge les évènements de clavier
	   puis on initialise l'écriture d'une nouvelle ligne **/
    public String readLine(){
        Console.setKeyListeners();
        // Console.line is the text that paint draws after the current line during typing. It is
        // emptied before the echo so the line is not drawn twice.
        Console.line=new String();
		String ligne=new String();
		boolean fini=false;
        while(!fini) {
        	try {
        		Thread.sleep(30);
        		// Each pass handles buffer[0] only, then shifts the rest left so the oldest key
        		// stays first. Backspace on an empty line does nothing, and the newline is not
        		// kept in the result.
        		if (sp!=0) {
        			/** il y a un ou plusieurs caractères **/
            		switch(buffer[0]) {
            			case '\b' :
            				/** faut-il faire un backspace ?**/
            				if (ligne.length()>0) {
            					ligne=ligne.substring(0,ligne.length()-1);
            					Console.line=ligne;
								Console.fc.cc.repaint();
            				}
            				break;
            			case '\n' :
            				/** fin de ligne **/
            				fini=true;
            				break;
            			default :
            				ligne=ligne+buffer[0];
            				Console.line=ligne;
							Console.fc.cc.repaint();
            				break;
            		}
            		/** on enlève le caractère du buffer, sans laisser keyTyped y écrire pendant ce temps **/
            		synchronized(buffer) {
            			for(int i=0;i<sp-1;i++)
            				buffer[i]=buffer[i+1];
            			sp--;
            		}
        		}
        	}	
        	catch(InterruptedException e) {
        	}
        }
        /** remettre à vide la ligne en cours de saisie **/
        Console.line=new String();
		/** et l'écrire dans la console **/
		Console.fc.cc.print(ligne+"\n");
        /** enfin rendre la ligne avec l'écho **/
		return ligne;
    }
    /****** Les méthodes du KeyListener ******/
    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    	// Listeners are added again on each call, so the same event can arrive several times. A
    	// repeat of the last event is ignored.
    	if (old!=e) {
        	old=e;

        	/** on stocke le caractère appuyé pour que l'instance de la console puisse le traiter **/
        	char c=e.getKeyChar();
        	// Only printable characters, newline and backspace are queued. Other control
        	// characters are dropped, and so is any key once the buffer is full.
        	if ((c>=32 || c=='\n' || c=='\b') && sp<buffer.length) {
        		synchronized(buffer) {
            		buffer[sp]=c;
            		sp++;
        		}
            }
    	}
    }
}
