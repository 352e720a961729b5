/*
 * Drives the Adventskalender window through Swing: door buttons are clicked on the event thread,
 * and the modal dialogs they open are found by polling the open windows, checked, and answered
 * with setValue. Web serves the requests sent through the HTTP proxy, while a second, unused port
 * makes the web hosts unreachable for single clicks. The tests share the frame, the door container
 * and the http.proxyPort property, so each dialog must be answered before the next door is opened.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class AdventskalenderTest {
	private static Container tueren;
	private static String ohneNetz; // Port, an dem kein Server laeuft

	@BeforeClass
	public static void starteKalender() throws Exception {
		// Web reads the port from args[0]; if http.proxyPort is unset, parseInt fails and the
		// whole class fails setup.
		Web.main(new String[] {System.getProperty("http.proxyPort")}); // Stand-in fuer die Web-Hosts
		// Port 0 lets the system choose a free port; the socket is closed at once, so nothing
		// listens there afterwards.
		try (ServerSocket frei = new ServerSocket(0)) {
			ohneNetz = "" + frei.getLocalPort();
		}
		Adventskalender kalender = new Adventskalender();
		kalender.setSize(700, 800);
		kalender.showFrame();
		for (Window fenster : Window.getWindows()) {
			if (fenster instanceof JFrame) {
				tueren = (Container) ((JFrame) fenster).getContentPane().getComponent(0);
			}
		}
	}

	// Tuerchen klicken, ohne auf den Dialog zu warten
	private static void oeffne(int nummer) {
		// Doors are numbered from 1 and components from 0: door 5 is component 4.
		JButton tuer = (JButton) tueren.getComponent(nummer - 1);
		// Queued on the event thread so the test thread returns at once and can wait for the modal
		// dialog the click opens.
		SwingUtilities.invokeLater(tuer::doClick);
	}

	// Wartet auf den naechsten Dialog, prueft Titel und Text und gibt ihn zurueck
	private static JOptionPane dialog(String titel, String text) throws Exception {
		// Up to 100 rounds of 100 ms, about ten seconds, before the test fails.
		for (int versuch = 0; versuch < 100; versuch++) {
			for (Window fenster : Window.getWindows()) {
				if (fenster instanceof JDialog && fenster.isShowing()) {
					assertEquals(titel, ((JDialog) fenster).getTitle());
					JOptionPane pane = (JOptionPane) ((JDialog) fenster).getContentPane().getComponent(0);
					Object nachricht = pane.getMessage();
					// The message is either a single JLabel or an array whose first element is the
					// label.
					assertEquals(text, ((JLabel) (nachricht instanceof Object[] ? ((Object[]) nachricht)[0] : nachricht)).getText());
					return pane;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("kein Dialog: " + text);
	}

	// Oeffnet ein Tuerchen, waehrend die Web-Hosts nicht erreichbar sind
	private static JOptionPane oeffneOhneNetz(int nummer) throws Exception {
		String webPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", ohneNetz);
		try {
			oeffne(nummer);
			return dialog("" + nummer, "Heute wird " + nummer + ". Tuerchen geoeffnet!");
		} finally {
			// Restored in finally, so a failed assertion does not leave later tests without the
			// web hosts.
			System.setProperty("http.proxyPort", webPort);
		}
	}

	private static void antworte(JOptionPane pane, Object antwort) throws Exception {
		// Setting the value closes the dialog, and invokeAndWait waits for that before the next
		// dialog is searched.
		SwingUtilities.invokeAndWait(() -> pane.setValue(antwort));
	}

	// Dialog mit Geschenkbild, wie es der Stand-in liefert (200x200)
	private static void geschenk(int nummer) throws Exception {
		JOptionPane pane = dialog("" + nummer, "Heute wird " + nummer + ". Tuerchen geoeffnet!");
		assertEquals(200, pane.getIcon().getIconWidth());
		antworte(pane, JOptionPane.OK_OPTION);
	}

	private static void frageNachMusik(int antwort) throws Exception {
		JOptionPane pane = dialog("24", "Musik wird nur fuer dich gespielt! :) ... es lohnt sich bis zum Ende zu hoeren!");
		Object[] optionen = pane.getOptions();
		assertArrayEquals(new Object[] {"Ja. Lass mich weiter hoeren...", "Nein. Wo ist meine Schokolade?!"}, optionen);
		// The chosen option string is passed, not its index: YES_OPTION (0) picks the first text,
		// NO_OPTION (1) the second.
		antworte(pane, optionen[antwort]);
	}

	@Test
	public void tuerchenZeigtGeschenk() throws Exception {
		oeffne(5);
		geschenk(5);
	}

	@Test
	public void tuerchenOhneBild() throws Exception {
		Field bild = Adventskalender.class.getDeclaredField("image");
		// The field is static, so set takes null as the object.
		bild.setAccessible(true);
		bild.set(null, null); // noch kein Bild geladen, wie nach dem Start
		JOptionPane pane = oeffneOhneNetz(5);
		assertNull(pane.getIcon());
		antworte(pane, JOptionPane.OK_OPTION);
	}

	@Test
	public void tuerchen24SpieltMusik() throws Exception {
		oeffne(24);
		geschenk(24);
		frageNachMusik(JOptionPane.NO_OPTION); // Musik stoppt
		JOptionPane pane = oeffneOhneNetz(24); // Lied nicht ladbar: Tuerchen mit Meldung statt Frage
		// Without the song the message array holds the label first and the error text second.
		assertEquals("Die Musik kann nicht abgespielt werden.", ((Object[]) pane.getMessage())[1]);
		antworte(pane, JOptionPane.OK_OPTION);
		oeffne(24);
		geschenk(24);
		frageNachMusik(JOptionPane.YES_OPTION); // Musik spielt weiter
		// With the music still playing, door 24 shows the song dialog in place of the question.
		oeffne(24);
		geschenk(24);
		antworte(dialog("24", "Lied fuer 24. Tuerchen: 'All I Want For Christmas Is You...'"), JOptionPane.OK_OPTION);
	}
}
