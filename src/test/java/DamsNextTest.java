/*
 * Presses Next one time more than Dams.displaySequence is long. After each press it checks that
 * counter advanced or wrapped to 0 and that the form holds one item: an image where the entry is
 * "Image", text otherwise.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class DamsNextTest {

	@Test
	public void nextWalksTheSequenceAndWrapsAtItsEnd() throws Exception {
		Dams dams = DamsHost.start();
		String[] sequence = Dams.displaySequence;
		Vector texts = new Vector();
		texts.addElement(((StringItem) Dams.myForm.get(0)).getText());
		int images = 0;
		int expected = dams.counter;
		for (int step = 0; step < sequence.length + 1; step++) {
			DamsHost.press("Next");
			// Wrap rule: with a length of 3 and an expected value of 2, the next expected value is
			// 0.
			expected = expected + 1 == sequence.length ? 0 : expected + 1;
			assertEquals(expected, dams.counter);
			assertSame(Dams.myForm, DamsHost.current());
			assertEquals(1, Dams.myForm.size());
			Item item = Dams.myForm.get(0);
			if (sequence[expected].equalsIgnoreCase("Image")) {
				assertNotNull(((ImageItem) item).getImage());
				images++;
			} else {
				texts.addElement(((StringItem) item).getText());
			}
		}
		assertTrue(images > 15);
		assertTrue(((String) texts.elementAt(1)).startsWith("THREE GORGES DAM - "));
		assertTrue(((String) texts.elementAt(10)).startsWith("ASWAN HIGH DAM - "));
		// Texts repeat with a period of 11, so each must equal the one eleven entries earlier,
		// showing that the wrap replays the same sequence.
		for (int i = 11; i < texts.size(); i++) {
			assertEquals(texts.elementAt(i - 11), texts.elementAt(i));
		}
	}
}
