// Stand-in for the Vserv ad SDK: it shows no ad. At the start it hands over
// to the MIDlet's own start, at the end it ends the MIDlet.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public static boolean startMainApp;

	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable configHashTable) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		startMainApp = true;
		Dams dams = (Dams) midlet;
		dams.constructorMainApp();
		dams.startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
