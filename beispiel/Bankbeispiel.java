// Beispiel fuer die Klassen Bank, Kunde und Konto
// Start nach dem Build: java -cp target/classes beispiel/Bankbeispiel.java
public class Bankbeispiel {
	/**
	 * The amounts are whole numbers; Konto starts here at 100 and every later line prints the
	 * balance after each booking.
	 */
	public static void main(String[] args) {
		Bank bank = new Bank("Sparkasse", 10050000);
		Kunde kunde = new Kunde("Muster", "Max");
		Konto konto = new Konto(bank, 4711, kunde, 100); // Startguthaben 100
		System.out.println("Kontostand zu Beginn: " + konto.Kontostand());
		konto.Einzahlung(50);
		System.out.println("Einzahlung 50: Kontostand " + konto.Kontostand());
		// Java evaluates the concatenation left to right, so the balance printed after the boolean
		// already includes the withdrawal.
		System.out.println("Auszahlung 30: " + konto.Auszahlung(30) + ", Kontostand " + konto.Kontostand());
		// The balance is 120 at this point (100 + 50 - 30), so this withdrawal asks for more than
		// is covered.
		System.out.println("Auszahlung 500: " + konto.Auszahlung(500) + ", Kontostand " + konto.Kontostand());
		// Kontobewegung takes a signed amount: positive books like a deposit, negative like a
		// withdrawal.
		System.out.println("Kontobewegung +20: " + konto.Kontobewegung(20) + ", Kontostand " + konto.Kontostand());
		System.out.println("Kontobewegung -40: " + konto.Kontobewegung(-40) + ", Kontostand " + konto.Kontostand());
		System.out.println("Kontobewegung -1000: " + konto.Kontobewegung(-1000) + ", Kontostand " + konto.Kontostand());
	}
}
