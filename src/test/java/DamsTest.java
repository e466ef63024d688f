/*
 * Starts Dams once for all tests. It checks the intro form and its four commands. It also checks
 * that About and Help each open a form titled by their label and showing the matching text, and
 * that Close returns to the main form unchanged.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class DamsTest {

	/**
	 * Shared by every test, so each test must leave myForm current for the next.
	 */
	static Dams dams;

	@BeforeClass
	public static void startDams() throws Exception {
		dams = DamsHost.start();
	}

	static String text(Form form) {
		return ((StringItem) form.get(0)).getText();
	}

	@Test
	public void startShowsTheIntroWithItsCommands() throws Exception {
		assertSame(Dams.myForm, DamsHost.current());
		assertEquals(1, Dams.myForm.size());
		assertTrue(text(Dams.myForm).startsWith("BEAUTIFUL DAMS AROUND THE WORLD - "));
		String[] labels = { "Next", "About", "Help", "Exit" };
		for (int i = 0; i < labels.length; i++) {
			assertNotNull(labels[i], DamsHost.command(Dams.myForm, labels[i]));
		}
	}

	@Test
	public void aboutShowsTheAboutTextAndCloseGoesBack() throws Exception {
		showsAndCloses("About", dams.str_About);
	}

	@Test
	public void helpShowsTheHelpTextAndCloseGoesBack() throws Exception {
		showsAndCloses("Help", dams.str_Help);
	}

	/**
	 * Records the main form's text first, so that after Close the test checks the text was
	 * restored as well as the form.
	 */
	private void showsAndCloses(String label, String expected) throws Exception {
		String shown = text(Dams.myForm);
		DamsHost.press(label);
		Form form = (Form) DamsHost.current();
		assertEquals(label, form.getTitle());
		assertEquals(expected, text(form));
		DamsHost.press("Close");
		assertSame(Dams.myForm, DamsHost.current());
		assertEquals(shown, text(Dams.myForm));
	}
}
