/**
 * Static entry point. The static block creates the single console window the first time Console is
 * used.
 */
public class Console {
	public static String line;			/** la ligne en cours d'écriture au clavier **/
    public static FrameConsole fc;		/** la fenêtre console utilisée **/
    public static ConsolePrinter out;	/** le port de sortie sur la console **/
	public static ConsoleReader in;		/** le port d'entrée à partir de la console **/
    static{
    	/** initialisation automatique des ports d'entrée et de sortie **/
    	fc=new FrameConsole();
    	// Both constructors open the frame only while FrameConsole.open is false, so it opens
    	// once.
    	out=new ConsolePrinter(fc);
    	in=new ConsoleReader(fc);
    }

    /** fixe le titre de la console à s **/
    public static void setTitle(String s) {
    	fc.setTitle(s);
    }
       
    /** initialisation du port d'entrée : enregistrement des écouteurs de clavier **/
    public static void setKeyListeners () {
        fc.setKeyListeners();
    }
}
