/**
 * Turns each value it is given into text and sends it to a console window. Every overload reaches
 * print(String) and then printSurConsole, and the println variants add "\n", which the canvas
 * treats as the start of a new line.
 */
public class ConsolePrinter {
    public FrameConsole fc;
    
    /** ouverture de la fenêtre de la console, si elle n'est pas encore affichée **/
    public ConsolePrinter(FrameConsole fc) {
    	super();
    	this.fc=fc;
    	// FrameConsole.open is static and ouvre sets it, so when a printer and a reader are built
    	// on one frame, only the first of them opens the window.
    	if (!FrameConsole.open) {
    		fc.ouvre();
    	}
    }
	
	public void printSurConsole(String s){
        // Key listeners are registered before each write so that typed characters can reach
        // Console.in.
        Console.setKeyListeners(); /** écouteurs de clavier **/
        fc.print(s);		/** écriture du string **/
    }
	
    public void print(String s){
        printSurConsole(s);
    }
	
    /**
     * object must not be null, because toString is called on it.
     */
    public void print(Object object){
        this.print(object.toString());
    }

    public void println(String s){
        print(s+"\n");
    }	

    public void println(){
        print("\n");
    }

    public void println(Object object){
        println(object.toString());
    }
	
    public void print(int i){
        print(i+"");
    }
	
    public void println(int i){
        print(i+"\n");
    }	
	
    public void print(short s){
        print(s+"");
    }
	
    public void println(short s){
        print(s+"\n");
    }	
	
    public void print(long l){
        print(l+"");
    }
	
    public void println(long l){
        print(l+"\n");
    }
	
    public void print(float f){
        print(f+"");
    }

    public void println(float f){
        print(f+"\n");
    }
	
    public void print(double d){
        print(d+"");
    }

    public void println(double d){
        print(d+"\n");
    }	
	
    public void print(char c){
        print(c+"");
    }

    public void println(char c){
        print(c+"\n");
    }	
	
    public void print(byte b){
        print(b+"");
    }

    public void println(byte b){
        print(b+"\n");
    }	
	
    public void print(boolean b){
        print(b+"");
    }

    public void println(boolean b){
        print(b+"\n");
    }	
}
