import java.text.DecimalFormat;

public class SommesDiagonalesMatriceEnConsole {
	
		/**
		 * The pattern has a trailing space, so values printed in a row stay separated.
		 */
		static DecimalFormat df=new DecimalFormat("0.0000 ");
		
		/** mise en forme en réels à 4 décimales d'un float en utilisant df **/
		public static String format(float f) {
			// Pads values below 100 so columns line up: 5.1234 gets two leading spaces, 42.1234
			// one, 123.4567 none.
			if (f<10) return "  "+df.format(f);
			if (f<100) return " "+df.format(f);
			return df.format(f);
		}
		
		/** affichage dans la console de la matrice m **/
		public static void affichageMatrice(float[][] m) {
			for(int i=0;i<m.length;i++) {
				for(int j=0;j<m[i].length;j++) {
					Console.out.print(format(m[i][j]));
				}
				Console.out.println();
			}
		}
		
		/** génération au hasard d'une matrice de n*p réels **/
		/** on affecte des valeurs réelles de [0,max[ **/
		public static float[][] matriceAuHasard(int n,int p,float max) {
			float[][] m=new float[n][p];
			// Math.random is in [0,1), so each value falls in [0,max).
			for(int i=0;i<n;i++)
				for(int j=0;j<p;j++)
					m[i][j]=((float)Math.random())*max;
			return m;
		}
		
		/** fonction de calcul de la somme des composants de la diagonale principale **/
		public static float sommeDiagonalePrincipaleMatrice(float[][]m) {
			float sommeDP=0;
			// m.length serves for rows and columns, so each row i needs at least i+1 elements.
			for(int i=0;i<m.length;i++) {
				sommeDP+=m[i][i]; /** permet d'extraire les éléments m[i][i] donc d'extraire la diagonale passant par le haut à gauche **/
			}
			return sommeDP;
		}
		
		/** idem pour la diagonale secondaire **/
		public static float sommeDiagonaleSecondaireMatrice(float[][]m) {
			float sommeDS=0;
			for(int i=0;i<m.length;i++) {
				// Column length-1-i goes from top right to bottom left. In a 5x5 matrix the center
				// (2,2) is in both sums.
				sommeDS+=m[i][m.length-1-i]; /** un point de la diagonale secondaire **/
			}
			return sommeDS;
		}
		
		/** programme principal testant les fonctions précédentes **/
		public static void main(String args[]) {
			Console.setTitle("SommesDiagonalesMatrice");
			
			/** affichage d'une matrice NxN de réels**/
			float m[][]=matriceAuHasard(5,5,100F);
			Console.out.println("Matrice");
			affichageMatrice(m);
			Console.out.println();
			
			/** somme des composants de la diagonale principale **/
			float sommeDP=sommeDiagonalePrincipaleMatrice(m);
			Console.out.println("Somme diagonale principale : "+sommeDP);

			/** somme des composants de la diagonale secondaire **/
			float sommeDS=sommeDiagonaleSecondaireMatrice(m);
			Console.out.println("Somme diagonale secondaire : "+sommeDS);
		}
}
