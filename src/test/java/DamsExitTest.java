/*
 * Starts Dams headless, presses Exit, and checks Dams is then no longer the current MIDlet.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class DamsExitTest {

	@Test
	public void exitEndsDams() throws Exception {
		Dams dams = DamsHost.start();
		assertSame(dams, MIDletBridge.getCurrentMIDlet());
		DamsHost.press("Exit");
		assertNotSame(dams, MIDletBridge.getCurrentMIDlet());
	}
}
