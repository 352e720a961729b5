/**
 * Holds a bank's name and sort code, set once and never exposed.
 */
public class Bank {

	
	private String BankName;
	private long Bankleitzahl;
	
	public Bank (String BankName, long Bankleitzahl)
	{
		this.BankName = BankName;
		this.Bankleitzahl = Bankleitzahl;
	}
	
}
