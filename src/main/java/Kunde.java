/**
 * Holds a customer's surname and first name, set at construction.
 */
public class Kunde {

	private String Nachname;
	private String Vorname;
	
	public Kunde (String Nachname, String Vorname)
	{
		this.Nachname = Nachname;
		this.Vorname = Vorname;
	}
	
}
