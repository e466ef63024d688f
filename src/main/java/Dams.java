/*
 * Runs a slideshow MIDlet that steps one item at a time through a fixed sequence of text and image
 * slots. Text slots are filled from an in-memory string array and image slots from JAR resources,
 * each read by its own wrapping cursor. startApp builds the main screen through startMainApp when
 * the manager class's static startMainApp flag is set; otherwise it hands an ad configuration
 * table to that manager once. The main form's Next command drives commandAction, which advances
 * counter and calls setFormDisplayPart, which in turn picks getImageItem or getStringItem. About
 * and Help open a temporary form whose Close command returns to the main form, and Exit hands a
 * second configuration to the manager.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class Dams extends MIDlet implements CommandListener {

	private Display myDisplay;
	private Command exitCommand;
	private Command moreCommand;
	private Command mainMenuCommand;
	private Command exit_About;
	private Command cmd_back;
	private Command cmd_ReadNext;
	private Command cmd_ReadPrevious;
	private Command cmd_About;
	private Command cmd_Help;

	/**
	 * Static and public, so the single main form is reachable without an instance; it holds at
	 * most one item, because setFormDisplayPart clears it before each append.
	 */
	public static Form myForm;

	/**
	 * Index into displaySequence of the slot currently shown; commandAction wraps it to 0 when it
	 * reaches the array length.
	 */
	public int counter;
	/**
	 * Cursors into imageFileNames and textPart, each advanced only when an item of its kind is
	 * built and reset to 0 when it equals its array length. They are independent of counter and
	 * are not reset when counter wraps, so a second pass pairs slots with different files and
	 * passages.
	 */
	private int imageCounter;
	private int txtCounter;

	boolean readTextFromServer;

	/**
	 * Slot kinds in display order, compared ignoring case, so "image" and "text" act the same as
	 * "Image" and "Text". A slot says only which kind comes next; the cursors choose the content,
	 * e.g. the first four slots show textPart[0], textPart[1], 1.jpg, textPart[2].
	 */
	public static String[] displaySequence = { "Text", "Text", "Image",
			"Text", "Image", "Text", "Image", "Text", "Text", "Image", "Text",
			"Image", "Text", "Image", "Text", "image", "Text", "Image", "Text",
			"Image", "Text", "Image", "Text", "image", "Text", "Image", "Text",
			"Image", "Text", "image", "Text", "Image", "Text", "Image", "Text",
			"Image", "Text", "image", "Text", "Image", "Text", "image", "Text",
			"Image", "Text", "Image", "Text", "Image", "Text", "Image", "Text",
			"Text", "Image", "Text", "Image", "Text", "Image", "Text", "image",
			"Text", "Image", "Text", "Image", "Text", "Image", "Text", "image",
			"Text", "Image", "Text", "Image", "Text", "image", "Text", "Image",
			"Text", "Image", "Text", "Image", "Text", "image", "Text", "Image",
			"Text", "image", "Text", "Image", "Text", "Image", "Text", "Text",
			"Text", "Text", "Text", "Text", "Text", "Text", "Text", "Text",
			"Text", "Text", "Text", "Text", "Text", "Text", "Text", "Text",
			"Text", "Text", "Text", "Text", "Text", "Text", "image", "text",
			"text", "text", "text", "text", "text", "text", "text", "text",
			"text", "text", "image", "text", "text", "text", "image", "text",
			"text" };

	private String[] imageFileNames, textPart;
	String str_About, str_Help;
	List menu;
	Form frm_About;

	/**
	 * Static state for the manager hand-off: the table is rebuilt on each hand-off, and the two
	 * flags let startApp and the Exit branch each hand off at most once while these static fields
	 * live.
	 */
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	static boolean isStartInstanceRunning;
	static boolean isEndInstanceRunning;

	/**
	 * Requires constructorMainApp to have run first, since myDisplay and textPart are set only
	 * there; if either is null, the resulting NullPointerException is caught below and the form is
	 * never made current.
	 */
	public void startMainApp() {
		try {
			myForm = new Form(" ");
			exitCommand = new Command("Exit", Command.EXIT, 0);
			mainMenuCommand = new Command("Select", Command.SCREEN, 1);
			moreCommand = new Command("More..", Command.SCREEN, 2);
			exit_About = new Command("Close", Command.SCREEN, 2);
			cmd_back = new Command("Back", Command.EXIT, 0);

			cmd_ReadNext = new Command(" Next ", Command.OK, 0);
			cmd_ReadPrevious = new Command(" Previous ", Command.OK, 0);
			cmd_About = new Command(" About", Command.OK, 0);
			cmd_Help = new Command(" Help", Command.OK, 0);
			// Only Next, About, Help and Exit go on the main form; the menu list built below is
			// displayed only through mainMenu.
			myForm.addCommand(cmd_ReadNext);
			myForm.addCommand(cmd_About);
			myForm.addCommand(cmd_Help);
			menu = new List("Menu", List.IMPLICIT);

			menu.append("About", null);
			menu.append("Help", null);
			menu.addCommand(mainMenuCommand);
			menu.addCommand(cmd_back);
			menu.setCommandListener(this);
			myForm.addCommand(exitCommand);
			myForm.setCommandListener(this);
			// Fills the form with the slot at counter, which is 0 on a first start, before the
			// form is made current.
			setFormDisplayPart(myForm, counter);
			System.out.println("coun " + counter + " textPart "
					+ textPart.length);
			counter++;
			myDisplay.setCurrent(myForm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void mainMenu() {
		myDisplay.setCurrent(menu);
	}

	public void pauseMainApp() {
	}

	/**
	 * Replaces the form's contents with the single item for slot counterPart. An index outside
	 * displaySequence throws inside the try, is printed, and leaves the form empty because
	 * deleteAll already ran; a null item from either getter also leaves it empty.
	 */
	public void setFormDisplayPart(Form form, int counterPart) {
		try {
			form.deleteAll();
			String currentString = displaySequence[counterPart];
			System.out.println("** currentString *** " + currentString);
			Item itemToDisplay = null;
			if (currentString != null && !currentString.equals("")
					&& currentString.equalsIgnoreCase("Image")) {
				itemToDisplay = getImageItem();
			} else if (currentString != null && !currentString.equals("")
					&& currentString.equalsIgnoreCase("text")) {
				if (readTextFromServer) {
					itemToDisplay = getStringItem();
				} else {
					itemToDisplay = getStringItem();
				}
			}

			if (itemToDisplay != null)
				form.append(itemToDisplay);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new form on each call and stores it in frm_About, which show_Help also uses, so the
	 * shared Close command clears whichever of the two forms was built most recently.
	 */
	private void show_About() {
		System.out.println("000 about");

		frm_About = new Form("About");
		StringItem str_about = new StringItem("", str_About);

		frm_About.append(str_about);
		frm_About.addCommand(exit_About);
		frm_About.setCommandListener(this);
		myDisplay.setCurrent(frm_About);
	}

	private void show_Help() {
		frm_About = new Form("Help");
		StringItem str_help = new StringItem("", str_Help);
		frm_About.append(str_help);
		frm_About.addCommand(exit_About);
		frm_About.setCommandListener(this);
		myDisplay.setCurrent(frm_About);
	}

	public void destroyApp(boolean unconditional) {

	}

	/**
	 * Dispatch mixes identity checks with label checks. The label tests match only Exit, Close and
	 * Back, because the Next, Previous, About and Help labels begin with a space.
	 */
	public void commandAction(Command command, Displayable displayable) {

		if (command == cmd_ReadNext) {
			counter++;
			// wrap around to the start once the sequence is exhausted
			if (counter >= displaySequence.length) {
				counter = 0;
			}
			System.out.println("564658 next " + counter);
			setFormDisplayPart(myForm, counter);
			myForm.setCommandListener(this);
			myDisplay.setCurrent(myForm);
		} else if (command == cmd_ReadPrevious) {
		} else if (command.getLabel().equals("Exit")) {
			// destroyApp is empty and the MIDlet is not ended here; this branch only hands the end
			// configuration to the manager.
			destroyApp(false);
			vservMidlet = this;
			// Stops a second manager from being built if Exit is pressed again; the flag is never
			// cleared in this class.
			if (isEndInstanceRunning) {
				return;
			}
			isEndInstanceRunning = true;
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("zoneId", "YOUR_ZONE_ID");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource",
					"Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens",
					"352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");
			configHashTable.put("showAds", "true");
			new VservManager(vservMidlet, configHashTable).showAtEnd();

		} else if (command.getLabel().equals("Close")) {
			// Empties the About/Help form before returning to the main form; the next About or
			// Help builds a fresh form anyway.
			frm_About.deleteAll();
			myDisplay.setCurrent(myForm);
		} else if (command.getLabel().equals("Back")) {
			myDisplay.setCurrent(myForm);
		} else if (command == cmd_About) {
			// Requests garbage collection before a new form is built, giving the previous
			// About/Help form a chance to be reclaimed.
			System.gc();
			show_About();
		} else if (command == cmd_Help) {
			System.gc();
			show_Help();
		}
	}

	/**
	 * The wrap happens before the read, so with 15 names the 16th image slot shown loads 1.jpg
	 * again. If createImage throws, the cursor is not advanced and null is returned, so the next
	 * image slot retries the same file.
	 */
	private Item getImageItem() {
		Item item = null;
		try {
			if (imageCounter == imageFileNames.length) {
				imageCounter = 0;
			}
			String imageFileName = imageFileNames[imageCounter];
			// Resources load from the JAR root, e.g. "/3.jpg" when imageCounter is 2.
			Image displayImage = Image.createImage("/" + imageFileName);
			imageCounter++;
			item = new ImageItem(null, displayImage, ImageItem.LAYOUT_CENTER,
					"image");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return item;
	}

	/**
	 * Uses the same wrap-before-read cursor as getImageItem over the 11 passages: after
	 * textPart[10] is shown, the next text slot shows textPart[0].
	 */
	private Item getStringItem() {
		Item item = null;
		try {
			if (txtCounter == textPart.length) {
				txtCounter = 0;
			}
			String txtToDisplay = textPart[txtCounter];
			txtCounter++;
			item = new StringItem("", txtToDisplay);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return item;
	}

	public void pauseApp() {
		// Does nothing while the static startMainApp flag is false; pauseMainApp is empty, so even
		// when forwarded no state changes.
		if (!VservManager.startMainApp)
			return;
		pauseMainApp();
	}

	/**
	 * Must run before startMainApp. It resets counter and both cursors to 0, fills the content
	 * arrays and the About/Help strings, and fetches this MIDlet's Display; running it again
	 * restarts the slideshow at slot 0.
	 */
	public void constructorMainApp() {
		counter = 0;
		imageCounter = 0;
		txtCounter = 0;
		readTextFromServer = false;
		imageFileNames = new String[] { "1.jpg", "2.jpg", "3.jpg", "4.jpg",
				"5.jpg", "6.jpg", "7.jpg", "8.jpg", "9.jpg", "10.jpg",
				"11.jpg", "12.jpg", "13.jpg", "14.jpg", "15.jpg" };

		textPart = new String[] {

		"BEAUTIFUL DAMS AROUND THE WORLD - A look at some of the most stunning engineering marvels from across the world.",
				"THREE GORGES DAM - The Three Gorges Dam, located in China, is a hydroelectric dam. It is the world's largest power station and second largest operating hydroelectric facility in terms of annual energy generation.",
				"HOOVER DAM - The Hoover Dam lies on the border between the US states of Arizona and Nevada. It is a concrete arch-gravity dam in the Black Canyon of the Colorado River and was originally known as Boulder Dam until it was renamed for President Herbert Hoover.",
				"TARBELA DAM - Tarbela Dam is located on the Indus River in Pakistan. The dam was completed in 1974 and today it ranks as the world's second-largest dam by volume.",
				"GRANDE DIXENCE DAM - The Grande Dixence Dam is located on the Dixence River at the head of the Val d'Herens in the canton of Valais in Switzerland. The dam was completed in 1964 and it’s the tallest gravity dam in the world.",
				"INGURI DAM - The Inguri Dam is located on the Inguri River in Georgia. It is a hydroelectric dam and currently the world’s second-highest concrete arch dam. It is also a part of the Inguri hydroelectric power station (HES) which is partially located in Abkhazia, the separatist region of Georgia.",
				"GLEN CANYON DAM - Glen Canyon Dam is located on the Colorado River in northern Arizona in the United States. It is a concrete arch dam built to provide hydroelectricity and flow regulation from the upper Colorado River Basin to the lower. Lake Powell is the reservoir, which is the second largest artificial lake in the country.",
				"GRAND COULEE DAM - Grand Coulee Dam is located on the Columbia River in the US state of Washington. It is a gravity dam which is built to produce hydroelectric power and provide irrigation. Grand Coulee Dam is the largest electric power-producing facility in the United States.",
				"ITAIPU DAM - Itaipu means the sounding stone. The Itaipu Dam is situated on the Parana River located on the border between Brazil and Paraguay. This dam is a hydroelectric dam and it has the largest operating hydroelectric facility in terms of annual energy generation.",
				"OROVILLE DAM - Oroville Dam is situated on the Feather River east of the city of Oroville, California in the United States. It is the tallest dam in the US and serves for water supply, hydroelectricity generation and flood control.",
				"ASWAN HIGH DAM - The Aswan Dam is situated across the Nile River in Aswan, Egypt. Aswan High Dam was constructed with the purpose to control floods, provide water for irrigation, and generate hydroelectricity." };

		str_About = "SampleSoft stands for innovation,"
				+ " flexibility and value for money. We not only deliver "
				+ "application but also understands customer pulse. Keep smiling "
				+ "and downloading our apps. Also make \" www.portal.example\" your "
				+ "homepage and win exciting prizes. Tn C apply.";

		str_Help = " Oops ! Stuck in the app navigation ? Don't worry , we are "
				+ "happy to help ! just drop an email mail to support@samplesoft"
				+ ".example . We shall love to hear from you or help solving your queries";

		myDisplay = Display.getDisplay(this);

	}

	protected void startApp() {
		// Once the flag is true, every call, including a resume after pauseApp, rebuilds the
		// commands and form and shows the slot at the current counter, which is not reset here.
		if (VservManager.startMainApp) {
			startMainApp();
			return;
		}

		// Before the flag is set, only the first call builds the start configuration; later calls
		// return at once.
		if (isStartInstanceRunning) {
			return;
		}

		isStartInstanceRunning = true;
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("staticAdTemplate", "staticAd_start.txt");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		// Sizes are written as width x height and separated by '|'.
		configHashTable.put("supportedScreens",
				"352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds", "true");

		new VservManager(this, configHashTable).showAtStart();
	}
}
