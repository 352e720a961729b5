import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Window;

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

	@BeforeClass
	public static void starteKalender() throws Exception {
		Web.main(new String[] {System.getProperty("http.proxyPort")}); // Stand-in fuer die Web-Hosts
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
		JButton tuer = (JButton) tueren.getComponent(nummer - 1);
		SwingUtilities.invokeLater(tuer::doClick);
	}

	// Wartet auf den naechsten Dialog, prueft Titel und Text und gibt ihn zurueck
	private static JOptionPane dialog(String titel, String text) throws Exception {
		for (int versuch = 0; versuch < 100; versuch++) {
			for (Window fenster : Window.getWindows()) {
				if (fenster instanceof JDialog && fenster.isShowing()) {
					assertEquals(titel, ((JDialog) fenster).getTitle());
					JOptionPane pane = (JOptionPane) ((JDialog) fenster).getContentPane().getComponent(0);
					assertEquals(text, ((JLabel) pane.getMessage()).getText());
					return pane;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("kein Dialog: " + text);
	}

	private static void antworte(JOptionPane pane, Object antwort) throws Exception {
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
		antworte(pane, optionen[antwort]);
	}

	@Test
	public void tuerchenZeigtGeschenk() throws Exception {
		oeffne(5);
		geschenk(5);
	}

	@Test
	public void tuerchen24SpieltMusik() throws Exception {
		oeffne(24);
		geschenk(24);
		frageNachMusik(JOptionPane.NO_OPTION); // Musik stoppt
		oeffne(24);
		geschenk(24);
		frageNachMusik(JOptionPane.YES_OPTION); // Musik spielt weiter
		oeffne(24);
		geschenk(24);
		antworte(dialog("24", "Lied fuer 24. Tuerchen: 'All I Want For Christmas Is You...'"), JOptionPane.OK_OPTION);
	}
}
