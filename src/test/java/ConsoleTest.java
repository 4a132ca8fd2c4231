import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Before;
import org.junit.Test;

/**
 * Les travaux de la console, à travers Console comme un programme l'utilise : la fenêtre réelle
 * s'ouvre, il faut un écran (Xvfb).
 */
public class ConsoleTest {
	private CanvasConsole cc;

	@Before
	public void efface() {
		// Each test starts from an empty console, so lc and lignes hold only that test's output.
		Console.fc.effacer();
		cc=Console.fc.cc;
	}

	@Test
	public void ecriture() {
		Console.out.print("a\n\nb");
		Console.out.println('x');
		Console.out.print(Integer.valueOf(7));
		// Four lines "a", "", "bx" and "7" sit at indices 0 to 3, and lc is the index of the last
		// one.
		assertEquals(3,cc.lc);
		assertEquals("a",cc.lignes.elementAt(0));
		assertEquals("",cc.lignes.elementAt(1));
		assertEquals("bx",cc.lignes.elementAt(2));
		assertEquals("7",cc.lignes.elementAt(3));
	}

	/** les touches arrivent au canevas par les écouteurs que la console enregistre **/
	@Test
	public void lectureAuClavier() throws Exception {
		Thread clavier=new Thread() {
			public void run() {
				// The first backspace meets an empty line and erases nothing; the second removes
				// b, leaving "ac".
				for(char c : new char[] {'\b','a','b','\b','c','\n'}) {
					try {
						Thread.sleep(100);
					}
					catch(InterruptedException e) {
					}
					cc.dispatchEvent(new KeyEvent(cc,KeyEvent.KEY_TYPED,System.currentTimeMillis(),0,KeyEvent.VK_UNDEFINED,c));
				}
			}
		};
		clavier.start();
		assertEquals("ac",Console.in.readLine());
		assertEquals("ac",cc.lignes.elementAt(0));
		assertEquals(1,cc.lc);
	}

	@Test
	public void sauve() {
		Console.out.println("un");
		Console.out.print("deux");
		StringWriter sw=new StringWriter();
		PrintWriter out=new PrintWriter(sw);
		cc.sauve(out);
		out.flush();
		String fin=System.lineSeparator();
		// Every line ends with the platform separator, including the unfinished last one.
		assertEquals("un"+fin+"deux"+fin,sw.toString());
	}

	/** 65 lignes tiennent sur une page A4 avec les marges d'1 cm ; une de plus en demande une seconde **/
	@Test
	public void imprimeSansPageBlanche() {
		// After the last println the empty current line makes 65, which fits on one page; the next
		// println makes 66.
		for(int i=0;i<64;i++)
			Console.out.println(i);
		assertEquals(1,pages());
		Console.out.println();
		assertEquals(2,pages());
	}

	/** nombre de pages que donne print, appelé comme le fait un PrinterJob **/
	private int pages() {
		Console.fc.miseEnPageInitiale();
		BufferedImage image=new BufferedImage(600,850,BufferedImage.TYPE_INT_RGB);
		int page=0;
		// Pages are counted up to the first index that is not answered with PAGE_EXISTS.
		while(cc.print(image.createGraphics(),Console.fc.pf,page)==Printable.PAGE_EXISTS)
			page++;
		return page;
	}

	/** après Effacer, la vue remonte en haut, là où sont la ligne 0 et le curseur **/
	@Test
	public void effacerRemonteLaVue() throws Exception {
		for(int i=0;i<30;i++)
			Console.out.println(i);
		// The view scrolls after the output, so the test polls instead of checking once.
		assertTrue(attend(() -> Console.fc.sp.getScrollPosition().y>0));
		Console.fc.effacer();
		assertEquals(0,cc.lc);
		assertEquals("",cc.lignes.elementAt(0));
		assertTrue(attend(() -> Console.fc.sp.getScrollPosition().y==0));
	}

	/** attend jusqu'à 2 s que la condition soit vraie **/
	private static boolean attend(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// 40 tries of 50 ms make the 2 s.
		for(int i=0;i<40 && !condition.getAsBoolean();i++)
			Thread.sleep(50);
		return condition.getAsBoolean();
	}
}
