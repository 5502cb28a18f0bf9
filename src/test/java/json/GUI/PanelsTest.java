/*
 * Drives the editor's Swing panels without a window by finding components through the labels and
 * buttons beside them, setting text, picking combo items and clicking buttons as a user would.
 * Each test fills or opens a panel, calls saveCatalog, and checks the result either through the
 * generator's parser classes or by comparing file bytes with an earlier save. Input catalogs come
 * from JsonGeneratorDriver.main run into the same temporary folder, so the panel files and the
 * driver files sit side by side and can name each other by bare file name.
 */
package json.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import json.Generator.JsonBodyParser;
import json.Generator.JsonGeneratorDriver;
import json.Generator.JsonLoadParser;
import json.Generator.JsonObservationParser;
import json.Generator.JsonSensorParser;
import json.Generator.JsonSpiceParser;

/**
 * The desktop editor's jobs G1-G6 and G10, through the panels built headless: each panel is
 * filled, saved, opened into a fresh panel and saved again.
 */
public class PanelsTest {

	/**
	 * A fresh folder per test; cli and path both resolve into it, so catalogs written by the
	 * driver and by the panels can refer to each other.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The component added offset places after the label with this text. */
	private static Component after(Container panel, String label, int offset) {
		// Only direct children are searched, so a label inside a nested container is not found.
		Component[] all = panel.getComponents();
		for (int i = 0; i < all.length; i++) {
			// The label text must match exactly, trailing ": " included; the first match wins.
			if (all[i] instanceof JLabel && label.equals(((JLabel) all[i]).getText())) {
				// Offset 1 is the field placed right after its label; callers pass larger offsets
				// to reach later widgets, such as the colour swatch four places after "Label
				// Color: ".
				return all[i + offset];
			}
		}
		throw new AssertionError("no label " + label);
	}

	/**
	 * setText goes through the field's document, so any listeners the panel attaches to that field
	 * react as they would to typing.
	 */
	private static void type(Container panel, String label, String text) {
		((JTextComponent) after(panel, label, 1)).setText(text);
	}

	/**
	 * On a non-editable JComboBox, a string that is not in the model leaves the selection as it
	 * was, so a misspelled item fails later at the assertions rather than here.
	 */
	private static void choose(Container panel, String label, String item) {
		((JComboBox<?>) after(panel, label, 1)).setSelectedItem(item);
	}

	/**
	 * Finds the first direct-child button whose text matches exactly; doClick fires its action
	 * listeners before returning, so the panel's state is updated on the next line.
	 */
	private static void click(Container panel, String text) {
		for (Component c : panel.getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
				((AbstractButton) c).doClick();
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/**
	 * Relies on each panel holding one scroll pane whose view is its JList; the first scroll pane
	 * found is used.
	 */
	private static JList<?> list(Container panel) {
		for (Component c : panel.getComponents()) {
			if (c instanceof JScrollPane) {
				return (JList<?>) ((JScrollPane) c).getViewport().getView();
			}
		}
		throw new AssertionError("no list");
	}

	/**
	 * Copies the list model in index order, so assertions see rows exactly as the panel shows
	 * them.
	 */
	private static List<Object> rows(Container panel) {
		List<Object> rows = new ArrayList<Object>();
		for (int i = 0; i < list(panel).getModel().getSize(); i++)
			rows.add(list(panel).getModel().getElementAt(i));
		return rows;
	}

	/**
	 * Builds an absolute path in the temporary folder; the file need not exist yet.
	 */
	private String path(String name) {
		return new File(tmp.getRoot(), name).getAbsolutePath();
	}

	/**
	 * Reads the whole file as UTF-8 so round trips can be compared exactly; any change in spacing
	 * or key order fails them.
	 */
	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	/**
	 * The driver takes the output folder as its first argument, so the options are shifted one
	 * place right behind it. For example, cli("-genspice", "-kr", "a.bsp") runs main with {root,
	 * "-genspice", "-kr", "a.bsp"}.
	 */
	private String cli(String... options) throws Exception {
		String[] args = new String[options.length + 1];
		args[0] = tmp.getRoot().getAbsolutePath();
		System.arraycopy(options, 0, args, 1, options.length);
		JsonGeneratorDriver.main(args);
		// The trailing slash lets callers append a file name directly.
		return args[0] + "/";
	}

	/**
	 * Writes Craft.json, a spacecraft with one arc from 2020-01-01 to 2020-02-01 centred on Earth,
	 * which later generator calls refer to through "-sp Craft.json".
	 */
	private String craft() throws Exception {
		return cli("-gencraft", "-mn", "Mission", "-cn", "Craft", "-bs", "2020-01-01", "00:00:00", "-be",
				"2020-02-01", "00:00:00", "-cc", "Earth", "-st", "CRAFT", "-sc", "EARTH", "-bf", "CRAFT_FRAME");
	}

	@Test
	public void bodySpacecraftWithTwoArcs() throws Exception {
		BodyPanel body = new BodyPanel();
		type(body, "Mission Name: ", "Mission");
		type(body, "Cosmographia Name: ", "Craft");
		choose(body, "Class: ", "spacecraft");
		choose(body, "Shape: ", "Mesh");
		type(body, "Label Color: ", "0.5");
		// Each Add Arc is followed by typing into the shared arc fields, which fill the arc just
		// added: arc 1 gets 2020-01-01 to 2020-02-01 around Earth, and arc 2 gets 2020-02-01 to
		// 2020-03-01 around Moon.
		for (int arc = 1; arc <= 2; arc++) {
			click(body, "Add Arc");
			type(body, "Start Time(s): ", "2020-0" + arc + "-01 00:00:00");
			type(body, "End Time(s): ", "2020-0" + (arc + 1) + "-01 00:00:00");
			type(body, "Cosmographia Center: ", arc == 1 ? "Earth" : "Moon");
			type(body, "SPICE Center: ", arc == 1 ? "EARTH" : "MOON");
		}
		body.saveCatalog(path("a.json"));
		JsonBodyParser p = new JsonBodyParser(path("a.json"));
		assertEquals("spacecraft", p.getType());
		// The parser returns times with " UTC" appended to what was typed.
		assertEquals(Arrays.asList("2020-01-01 00:00:00 UTC", "2020-02-01 00:00:00 UTC"), p.getStartTime());
		assertEquals(Arrays.asList("2020-02-01 00:00:00 UTC", "2020-03-01 00:00:00 UTC"), p.getEndTime());
		assertEquals(Arrays.asList("Earth", "Moon"), p.getCosmoCenter());

		BodyPanel opened = new BodyPanel();
		opened.editCatalog(path("a.json"));
		// A red of 127 corresponds to the typed 0.5 on a 0–255 scale, which shows that opening the
		// file restores the colour swatch as well as the text.
		assertEquals(127, ((JLabel) after(opened, "Label Color: ", 4)).getBackground().getRed());
		opened.saveCatalog(path("b.json"));
		// Opening a saved catalog into a new panel and saving it again must reproduce the first
		// file byte for byte.
		assertEquals(read(path("a.json")), read(path("b.json")));
	}

	@Test
	public void bodyGlobeAndMesh() throws Exception {
		BodyPanel body = new BodyPanel();
		type(body, "Cosmographia Name: ", "Rock");
		choose(body, "Class: ", "planet");
		choose(body, "Shape: ", "Globe");
		type(body, "Mass: ", "1e12");
		type(body, "Density: ", "2.5");
		type(body, "Radii: ", "3");
		type(body, "Cosmographia Center: ", "Sun");
		type(body, "SPICE Center: ", "SUN");
		body.saveCatalog(path("a.json"));
		JsonBodyParser p = new JsonBodyParser(path("a.json"));
		assertEquals("Globe", p.getShape());
		assertEquals("1e12", p.getMass());
		// A single radius typed as "3" is read back as a first radius of 3.0.
		assertEquals(3.0, p.getRadii()[0], 0);
		assertEquals(Arrays.asList("Sun"), p.getCosmoCenter());
		assertEquals(Arrays.asList("SUN"), p.getSpiceCenter());
		BodyPanel opened = new BodyPanel();
		opened.editCatalog(path("a.json"));
		opened.saveCatalog(path("b.json"));
		assertEquals(read(path("a.json")), read(path("b.json")));

		String mesh = cli("-genmesh", "-mn", "M", "-cn", "Blob", "-ty", "asteroid", "-ms", "2", "-ds", "1.5",
				"-cc", "Sun", "-sc", "SUN", "-mr", "0", "1", "0", "0", "-sz", "4", "-mp", "blob.obj") + "Blob.json";
		// The panel is reset before the mesh file is opened, so the byte comparison below checks
		// only values that came from the mesh catalog.
		opened.resetCatalog();
		opened.editCatalog(mesh);
		opened.saveCatalog(path("c.json"));
		assertEquals(read(mesh), read(path("c.json")));
	}

	@Test
	public void sensorOpenedAndSaved() throws Exception {
		// The sensor's parent and times come from Craft.json, so craft() must run first; its one
		// arc gives a start of 2020-01-01 and an end of 2020-02-01.
		craft();
		String file = cli("-geninst", "-sn", "Cam", "-si", "CAM", "-ct", "Rock", "-rg", "5000", "-rt", "-fc", "1",
				"0.5", "0", "-vo", "-sp", "Craft.json") + "Cam.json";
		SensorPanel sensor = new SensorPanel();
		sensor.editCatalog(file);
		assertEquals("2020-01-01 00:00:00", ((JTextComponent) after(sensor, "Start Time: ", 1)).getText());
		type(sensor, "Target: ", "Moon");
		sensor.saveCatalog(path("a.json"));
		JsonSensorParser p = new JsonSensorParser(path("a.json"));
		assertEquals("Moon", p.getTarget());
		assertEquals("Craft", p.getParent());
		assertEquals("2020-02-01 00:00:00", p.getEndTime());
		assertTrue(p.isRangeTracking());
		assertTrue(p.isVisDuringObs());
		// Changing the target back to its generated value must give the generated file exactly.
		type(sensor, "Target: ", "Rock");
		sensor.saveCatalog(path("b.json"));
		assertEquals(read(file), read(path("b.json")));
	}

	@Test
	public void observationGroups() throws Exception {
		craft();
		cli("-geninst", "-sn", "Cam", "-ct", "Rock", "-sp", "Craft.json");
		File csv = tmp.newFile("groups.csv");
		FileWriter w = new FileWriter(csv);
		// One group per CSV row, as start,end,rate; the rate of 60 is what the panel shows after
		// opening.
		w.write("2020-01-02 01:00:00,2020-01-02 02:00:00,60\n");
		w.close();
		String file = cli("-genobs", "-on", "Obs", "-rc", "-ip", "Cam.json", "-tp", csv.getAbsolutePath()) + "Obs.json";
		ObservationPanel obs = new ObservationPanel();
		obs.editCatalog(file);
		assertEquals("60", ((JTextComponent) after(obs, "Observation Rate: ", 1)).getText());
		// The new group becomes the one the group fields edit, which is why the second start time
		// and the rate of 5 land in it.
		click(obs, "Add Group");
		type(obs, "Observation Start Time: ", "2020-01-03 00:00:00");
		type(obs, "Observation End Time: ", "2020-01-04 00:00:00");
		type(obs, "Observation Rate: ", "5");
		obs.saveCatalog(path("a.json"));
		JsonObservationParser p = new JsonObservationParser(path("a.json"));
		assertEquals(Arrays.asList("2020-01-02 01:00:00 UTC", "2020-01-03 00:00:00 UTC"), p.getObsStart());
		assertEquals(Arrays.asList(60, 5), p.getObsRate());
		assertEquals("Cam", p.getSensor());
		// Removing the added group must return the catalog to the generated bytes.
		click(obs, "Remove Group");
		obs.saveCatalog(path("b.json"));
		assertEquals(read(file), read(path("b.json")));
	}

	@Test
	public void loadOrdersSpiceBodiesCraftSensorsObservations() throws Exception {
		craft();
		// A single driver run can hold several generator sections; this one writes
		// spiceKernels.json, Rock.json, Cam.json and Obs.json.
		cli("-genspice", "-kr", "a.bsp", "-genglobe", "-cn", "Rock", "-geninst", "-sn", "Cam", "-sp", "Craft.json",
				"-genobs", "-on", "Obs", "-ip", "Cam.json");
		// The catalogs are listed in reverse of the order the save is expected to produce, and
		// Craft.json is given as an absolute path to show that entries are sorted by what they
		// hold, not by their spelling.
		String load = cli("-genload", "-ln", "Obs.json", "Cam.json", path("Craft.json"), "Rock.json",
				"spiceKernels.json") + "loadCatalog.json";
		LoadPanel panel = new LoadPanel();
		panel.editCatalog(load);
		panel.saveCatalog(path("ordered.json"));
		assertEquals(Arrays.asList("spiceKernels.json", "Rock.json", path("Craft.json"), "Cam.json", "Obs.json"),
				new JsonLoadParser(path("ordered.json")).getCatalogs());
		panel.editCatalog(load);
		// Opening into a panel that already holds five rows appends the file's rows in file order,
		// so rows 5 to 9 match the load file unsorted; the sorting seen above happens on save.
		assertEquals(new JsonLoadParser(load).getCatalogs(), rows(panel).subList(5, 10));
		// A catalog that cannot be read stops the save, so the file keeps its whole list.
		String before = read(path("ordered.json"));
		LoadPanel broken = new LoadPanel();
		// missing.json is never written into the folder.
		broken.editCatalog(cli("-genload", "-ln", "Rock.json", "missing.json") + "loadCatalog.json");
		broken.saveCatalog(path("ordered.json"));
		assertEquals(before, read(path("ordered.json")));
	}

	@Test
	public void spiceKernels() throws Exception {
		// -kp puts each kernel under the given directory, so a.bsp becomes /k/a.bsp.
		String file = cli("-genspice", "-kr", "a.bsp", "b.tls", "c.tpc", "-kp", "/k") + "spiceKernels.json";
		SpicePanel spice = new SpicePanel();
		spice.editCatalog(file);
		spice.saveCatalog(path("a.json"));
		assertEquals(Arrays.asList("/k/a.bsp", "/k/b.tls", "/k/c.tpc"), new JsonSpiceParser(path("a.json")).getKernels());
		list(spice).setSelectedIndex(2);
		// Removes only the selected row, c.tpc.
		click(spice, "Remove Kernel");
		spice.saveCatalog(path("a.json"));
		assertEquals(Arrays.asList("/k/a.bsp", "/k/b.tls"), rows(spice));
		assertEquals(rows(spice), new JsonSpiceParser(path("a.json")).getKernels());
		list(spice).setSelectedIndex(0);
		click(spice, "Remove Kernel");
		spice.saveCatalog(path("b.json"));
		assertEquals(Arrays.asList("/k/b.tls"), new JsonSpiceParser(path("b.json")).getKernels());
		// Opening a catalog while kernels are listed adds its kernels after them.
		spice.editCatalog(file);
		spice.saveCatalog(path("b.json"));
		assertEquals(Arrays.asList("/k/b.tls", "/k/a.bsp", "/k/b.tls", "/k/c.tpc"), rows(spice));
		assertEquals(rows(spice), new JsonSpiceParser(path("b.json")).getKernels());
	}

	@Test
	public void checkChangeSeesEdits() throws Exception {
		String file = craft() + "Craft.json";
		BodyPanel body = new BodyPanel();
		body.editCatalog(file);
		// Right after opening, the panel matches the file.
		assertFalse(body.checkChange(file));
		type(body, "Body-Fixed Frame: ", "OTHER");
		assertTrue(body.checkChange(file));
		// checkChange leaves the folder untouched; Craft.json is still its only entry.
		assertEquals(Arrays.asList("Craft.json"), Arrays.asList(tmp.getRoot().list()));
		// Lines that the file on disk lacks are a change too.
		assertTrue(body.checkChange(tmp.newFile("empty.json").getPath()));
	}

	@Test
	public void listsWithNothingSelectedIgnoreEdits() throws Exception {
		BodyPanel body = new BodyPanel();
		click(body, "Add Arc");
		// Clearing the selection after adding leaves the typed times and centres with no arc to go
		// into.
		list(body).clearSelection();
		type(body, "Start Time(s): ", "2020-01-01");
		type(body, "SPICE Center: ", "SUN");
		ObservationPanel obs = new ObservationPanel();
		click(obs, "Add Group");
		list(obs).clearSelection();
		type(obs, "Observation Start Time: ", "2020-01-01");
		type(obs, "Observation Rate: ", "3");
		SpicePanel spice = new SpicePanel();
		spice.editCatalog(cli("-genspice", "-kr", "a.bsp") + "spiceKernels.json");
		list(spice).setSelectedIndex(0);
		list(spice).clearSelection();
	}
}
