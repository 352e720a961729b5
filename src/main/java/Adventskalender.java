/*
 * Shows a window with a 6x4 grid of 24 numbered buttons, all wired to the same listener class,
 * which reloads a picture from the web into the static image field on each click and then shows a
 * dialog with the door number and the picture if one was loaded. Door 24 also streams a MIDI clip,
 * and the playing flag decides whether a click starts it or only shows the dialogs again. The
 * intended order is to construct, optionally call setSize, then call showFrame, because the size
 * fields are applied to the frame only in showFrame.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Adventskalender {
	private JFrame myFrame = new JFrame("Adventskalender - Weihnachten 2014");
	/**
	 * Six rows by four columns gives exactly the 24 cells the buttons fill in order.
	 */
	private JPanel myPanel = new JPanel(new GridLayout(6, 4)); // Matrix 6x4 Anordnen
	private JButton[] myButtons = new JButton[24]; // Array with Size 24
	private ActionListener[] myActionListner = new ActionListener[24]; // Array with Size 24
	/**
	 * The size is only read by showFrame, so a later setSize does not resize a window that is
	 * already shown.
	 */
	private int x = 300; // Fenstergroesse
	private int y = 400;
	/**
	 * The image is static, so all listeners share it and each click overwrites it; if a read
	 * throws, the previous picture stays in place.
	 */
	private static Image image;
	/**
	 * Set only after a clip has started, and cleared only when the user picks the second option or
	 * playback setup fails.
	 */
	private boolean playing = false;
	
	public Adventskalender() {
		for(int i=0; i < 24; i++) {  // Starte Loop
			// The label i + 1 gives doors 1 to 24, and the listener parses this text back into the
			// door number.
			myButtons[i] = new JButton(Integer.toString(i + 1));  // Button erstellen
			myPanel.add(myButtons[i]); // Button hinzufuegen
			myActionListner[i] = new myActionListener(); // Button aktiv setzen
		    myButtons[i].addActionListener(myActionListner[i]);
		}
		myFrame.add(myPanel);
	}
	
	// Methode um Fenstergroesse zu bestimmen
	public void setSize(int x, int y){
		this.x = x;
		this.y = y;
	}
	
	// Methode um Fenster anzuzeigen
	public void showFrame() {
		myFrame.setSize(x, y); // Fenstergroesse
		myFrame.setLocationRelativeTo(null); // Fenster zentrisch anzeigen
		myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); // Programm beenden beim Schliessen des Fensters
		myFrame.setVisible(true); // Frame sichtbar machen
	}
	
	public class myActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e){
			 try {
				 image = ImageIO.read(new URL("http://www.aufbruch.ch/wp-content/uploads/Weihnachtsgeschenk.png"));
			 } catch (IOException ioex) {
			    	ioex.printStackTrace();
			 }
			 String buttonText = ((JButton)e.getSource()).getText();// Zahl abfragen
			 // The parse cannot fail for these buttons, since every label was built from an int.
			 int buttonid = Integer.parseInt(buttonText);
			 int optionDialogResult = 0;
			 // If image is null, the dialogs are shown without an icon.
			 ImageIcon myIcon = (image != null) ? new ImageIcon(image) : null; // ohne Bild, wenn es nicht geladen werden kann
			 
			 JLabel myLable1 = new JLabel("Musik wird nur fuer dich gespielt! :) ... es lohnt sich bis zum Ende zu hoeren!");
			 JLabel myLable2 = new JLabel("Heute wird "+buttonText+". Tuerchen geoeffnet!");
			 JLabel myLable3 = new JLabel("Lied fuer 24. Tuerchen: 'All I Want For Christmas Is You...'");
			 myLable1.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
			 myLable2.setAlignmentX(JLabel.LEFT_ALIGNMENT);
			 myLable3.setAlignmentX(JLabel.LEFT_ALIGNMENT);
			 myLable1.setForeground(Color.RED);
			 myLable2.setForeground(new Color(0,102,0));
			 myLable3.setForeground(Color.WHITE);
			 myLable3.setBackground(Color.BLUE);
			 myLable3.setOpaque(true); // Hintergrund einfaerben
			 myLable1.setBorder(BorderFactory.createLineBorder(Color.GREEN, 3)); // Border mit gruener Linie von 3px Dicke
			 myLable2.setBorder(BorderFactory.createLineBorder(Color.RED, 3)); // Border mit roter Linie von 3px Dicke
			 myLable1.setFont(new Font("Verdana", Font.ITALIC, 16));
			 myLable2.setFont(new Font("Verdana", Font.PLAIN, 16));
			 myLable3.setFont(new Font("Verdana", Font.ITALIC, 16));
			 
			 // Only door 24 has music; every other door shows just the single door dialog.
			 if (buttonid == 24){
				 if (!playing){
					try {
						AudioInputStream ais = AudioSystem.getAudioInputStream(new URL("http://www.free-midi.org/midi1/m/mariah_carey-all_i_want_for_christmas_is_you.mid"));
						Clip clip = AudioSystem.getClip();
						clip.open(ais);
						// Rewinds to the first frame before playback starts.
						clip.setFramePosition(0);
						clip.start();
						playing = true;
				 
						JOptionPane.showMessageDialog(myFrame,
							myLable2,
							buttonText,
						JOptionPane.PLAIN_MESSAGE,
						myIcon);
						
						// With two custom options, the result is 0 or 1, or CLOSED_OPTION (-1) if
						// the dialog is closed; closing it leaves the music playing.
						optionDialogResult = JOptionPane.showOptionDialog(myFrame,
							myLable1,
							buttonText,
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.PLAIN_MESSAGE, // kein Standard-Symbol anzeigen
							null,
							new Object[]{"Ja. Lass mich weiter hoeren...", "Nein. Wo ist meine Schokolade?!"},
							"Ja");
						// NO_OPTION equals 1, the index of the second option, so only the "Nein"
						// choice stops and releases the clip.
						if (optionDialogResult == JOptionPane.NO_OPTION){
							clip.stop();
							clip.close();
							playing = false;
						}
			
					} catch (Exception ex){
						// Any failure while loading, opening or starting the audio ends here, and
						// the door dialog is then shown with a notice added below it.
						ex.printStackTrace();
						playing = false;
						JOptionPane.showMessageDialog(myFrame,
							new Object[]{myLable2, "Die Musik kann nicht abgespielt werden."},
							buttonText,
						JOptionPane.PLAIN_MESSAGE,
						myIcon);
					}
			    } else {
			    	// The music is already running, so no second clip is started; the door dialog
			    	// is followed by the song label.
			    	JOptionPane.showMessageDialog(myFrame,
						myLable2,
						buttonText,
					JOptionPane.PLAIN_MESSAGE,
					myIcon);
					
					JOptionPane.showMessageDialog(myFrame,
						myLable3,
						buttonText,
					JOptionPane.PLAIN_MESSAGE);
			    }
			} else {
			    JOptionPane.showMessageDialog(myFrame,
					myLable2,
					buttonText,
				JOptionPane.PLAIN_MESSAGE,
				myIcon);
			}
		}
	}
	
	// Main-Methode
	public static void main(String[] args) { 
		Adventskalender kalender = new Adventskalender();
		kalender.setSize(700, 800); // Groesse setzen in Pixel
		kalender.showFrame();
	}
}
