import static org.junit.Assert.assertEquals;

import java.text.NumberFormat;
import org.junit.Test;

/**
 * Le programme SommesDiagonalesMatriceEnConsole tel qu'il s'affiche dans la console, et ses fonctions.
 */
public class SommesDiagonalesMatriceEnConsoleTest {

	/** la matrice, la ligne vide et les deux sommes, chacune égale à la somme des valeurs affichées sur sa diagonale **/
	@Test
	public void afficheMatriceEtSommes() throws Exception {
		Console.fc.effacer();
		SommesDiagonalesMatriceEnConsole.main(new String[0]);
		CanvasConsole cc=Console.fc.cc;
		assertEquals(9,cc.lc);
		assertEquals("Matrice",cc.lignes.elementAt(0));
		/** même locale que le DecimalFormat du programme **/
		NumberFormat nf=NumberFormat.getInstance();
		double dp=0,ds=0;
		for(int i=0;i<5;i++) {
			// trim drops the padding in front of the first value, and split on runs of spaces
			// handles the variable padding between values.
			String[] valeurs=((String) cc.lignes.elementAt(1+i)).trim().split(" +");
			assertEquals(5,valeurs.length);
			// Row i gives column i to the main diagonal and column 4-i to the secondary one.
			dp+=nf.parse(valeurs[i]).doubleValue();
			ds+=nf.parse(valeurs[4-i]).doubleValue();
		}
		assertEquals("",cc.lignes.elementAt(6));
		assertEquals(dp,somme(cc,7,"Somme diagonale principale : "),0.001);
		assertEquals(ds,somme(cc,8,"Somme diagonale secondaire : "),0.001);
	}

	/** la valeur affichée sur la ligne i après le libellé **/
	private static float somme(CanvasConsole cc,int i,String libelle) {
		String ligne=(String) cc.lignes.elementAt(i);
		assertEquals(libelle,ligne.substring(0,libelle.length()));
		// Float.parseFloat ignores the locale, so the sum must be printed with a dot as its
		// decimal separator.
		return Float.parseFloat(ligne.substring(libelle.length()));
	}

	@Test
	public void sommesDesDeuxDiagonales() {
		// Main diagonal: 1+5+9=15. Secondary: 3+5+70=78. The 70 appears only on the secondary
		// diagonal.
		float[][] m={{1,2,3},{4,5,6},{70,8,9}};
		assertEquals(15f,SommesDiagonalesMatriceEnConsole.sommeDiagonalePrincipaleMatrice(m),0f);
		assertEquals(78f,SommesDiagonalesMatriceEnConsole.sommeDiagonaleSecondaireMatrice(m),0f);
	}

	/** colonnes alignées : même largeur sous 10, sous 100 et au-delà **/
	@Test
	public void formatDeMemeLargeur() {
		// 5.5, 42.25 and 123.5 have one, two and three integer digits.
		int largeur=SommesDiagonalesMatriceEnConsole.format(5.5f).length();
		assertEquals(largeur,SommesDiagonalesMatriceEnConsole.format(42.25f).length());
		assertEquals(largeur,SommesDiagonalesMatriceEnConsole.format(123.5f).length());
	}
}
