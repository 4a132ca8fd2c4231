/**
 * Exemple de lecture au clavier : une question, la réponse tapée dans la console, puis son écho.
 * Lancement : java -cp target/classes examples/QuestionReponseEnConsole.java
 */
public class QuestionReponseEnConsole {

		/** programme principal : pose la question et réécrit la réponse **/
		public static void main(String args[]) {
			Console.setTitle("QuestionReponse");
			// print, not println, so the answer is typed on the same line as the question.
			Console.out.print("Quel est votre prénom ? ");
			/** la ligne tapée, sans le retour à la ligne **/
			String prenom=Console.in.readLine();
			Console.out.println("Bonjour "+prenom+" !");
		}
}
