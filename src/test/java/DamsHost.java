/*
 * Drives the Dams MIDlet inside headless MicroEmulator the way a user would. start launches it.
 * press finds a command on the current screen by its label and fires it. Both then call settle,
 * which queues a marker on the display's serial queue, so events queued earlier, such as a
 * setCurrent, are handled before the test asserts.
 */
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts Dams in headless MicroEmulator and presses its commands as a user does. */
class DamsHost {

	static Dams start() throws Exception {
		Headless.main(new String[] { "--usesystemclassloader", "Dams" });
		settle();
		return (Dams) MIDletBridge.getCurrentMIDlet();
	}

	/** Waits until the host has handled what is queued before, such as a setCurrent. */
	static void settle() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		MIDletBridge.getMIDletAccess().getDisplayAccess().getDisplay().callSerially(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		// If the marker has not run within ten seconds, the event thread is stuck, so the test
		// fails instead of hanging.
		if (!done.await(10, TimeUnit.SECONDS)) {
			throw new IllegalStateException("the host handles no events");
		}
	}

	static Displayable current() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
	}

	static Command command(Displayable screen, String label) throws Exception {
		// The command list is read through reflection with access forced.
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		Vector commands = (Vector) getCommands.invoke(screen);
		for (int i = 0; i < commands.size(); i++) {
			Command command = (Command) commands.elementAt(i);
			// Labels are trimmed before comparing, so padded labels still match, and the method
			// returns null when no label matches.
			if (command.getLabel().trim().equals(label)) {
				return command;
			}
		}
		return null;
	}

	static void press(String label) throws Exception {
		Displayable screen = current();
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command(screen, label), screen);
		settle();
	}
}
