/*
 * Checks Konto's balance rules; JUnit builds a fresh test object per method, so each test starts
 * at 100.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KontoTest {
	private Konto konto = new Konto(new Bank("Sparkasse", 10050000), 4711, new Kunde("Muster", "Max"), 100);

	@Test
	public void einzahlungErhoehtKontostand() {
		konto.Einzahlung(50);
		assertEquals(150, konto.Kontostand());
	}

	@Test
	public void auszahlungNurBeiDeckung() {
		assertTrue(konto.Auszahlung(100));
		assertEquals(0, konto.Kontostand());
		assertFalse(konto.Auszahlung(1));
		assertEquals(0, konto.Kontostand());
	}

	@Test
	public void kontobewegungBuchtMitVorzeichen() {
		assertTrue(konto.Kontobewegung(30));
		// After +30 the balance is 130, so withdrawing exactly 130 succeeds and reaches 0.
		assertTrue(konto.Kontobewegung(-130));
		assertEquals(0, konto.Kontostand());
		assertFalse(konto.Kontobewegung(-1));
		assertEquals(0, konto.Kontostand());
	}
}
