/**
 * Models an account held by a Kunde at a Bank, whose balance can go down only when the amount is
 * covered.
 */
public class Konto {

	private Bank Geldinstitut;
	private Kunde Besitzer;
	private long Kontonummer;
	private long Kontostand;
	
	public Konto (Bank Geldinstitut, long Kontonummer, Kunde Besitzer, long Kontostand)
	{
		this.Geldinstitut = Geldinstitut;
		this.Kontonummer = Kontonummer;
		this.Besitzer = Besitzer;
		this.Kontostand = Kontostand;
	}
	
	public long Kontostand() {
		return Kontostand;
	}
	
	public void Einzahlung (long Einzahlungsbetrag)
	{
		Kontostand = Kontostand + Einzahlungsbetrag;
	}
	
	public boolean Auszahlung (long Auszahlungsbetrag)
	{
		// If the amount is not covered, it returns false and leaves the balance unchanged.
		if (Auszahlungsbetrag <= Kontostand)
		{	
			Kontostand = Kontostand - Auszahlungsbetrag;
			return true;
		}
		return false;
	}
	
	/**
	 * Applies a signed amount. For example, with a balance of 100, an amount of -80 leaves 20,
	 * while -150 fails because 150 > 100.
	 */
	public boolean Kontobewegung (long Betrag)
	{
		if (Betrag >= 0)
		{
			Kontostand = Kontostand + Betrag;
			return true;
		}
		else 
		{
			// negativer Betrag: Abbuchung nur bei Deckung
			if (-Betrag <= Kontostand)
			{
				Kontostand = Kontostand + Betrag;
				return true;
			}
		}

		return false;
	}
}
