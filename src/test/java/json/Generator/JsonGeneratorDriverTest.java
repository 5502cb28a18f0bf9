/*
 * Runs the command-line generator with the temporary folder as its first argument and one or more
 * option sections after it, then reads the written catalogs back with the project's parser
 * classes. craft() writes a two-arc spacecraft that later sensor and observation runs refer to by
 * file name, so those tests need it to run first in the same folder. The last tests pin the
 * fallback values used when a number does not parse, and how the body parser fills in arc times a
 * file leaves out.
 */
package json.Generator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line jobs C1-C7, run through JsonGeneratorDriver.main and read back with the
 * project's parsers, then the rules they rest on.
 */
public class JsonGeneratorDriverTest {

	/**
	 * Each test gets its own output folder, so files never leak between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The output folder is passed first and the options follow; the returned path ends in "/" so a
	 * file name can be appended.
	 */
	private String run(String... options) throws Exception {
		String out = tmp.getRoot().getAbsolutePath();
		String[] args = new String[options.length + 1];
		args[0] = out;
		System.arraycopy(options, 0, args, 1, options.length);
		JsonGeneratorDriver.main(args);
		return out + "/";
	}

	/**
	 * -bs and -be take date and time as separate tokens, so two pairs each give two arcs; -cc and
	 * -sc give one centre per arc, and "2 d" is a single token.
	 */
	private String craft() throws Exception {
		return run("-gencraft", "-mn", "Mission", "-cn", "Craft", "-bs", "2020-01-01", "00:00:00",
				"2020-02-01", "00:00:00", "-be", "2020-02-01", "00:00:00", "2020-03-01", "00:00:00",
				"-cc", "Earth", "Moon", "-st", "CRAFT", "-sc", "EARTH", "MOON", "-bf", "CRAFT_FRAME",
				"-mr", "0", "1", "0", "0", "-sz", "0.5", "-mp", "craft.obj", "-lc", "0.5", "0.5", "0.5",
				"-dr", "2 d", "-fd", "0.3");
	}

	@Test
	public void genspiceWritesKernelsUnderTheirSource() throws Exception {
		String out = run("-genspice", "-kr", "a.bsp", "b.tls", "-kp", "/kernels");
		assertEquals(Arrays.asList("/kernels/a.bsp", "/kernels/b.tls"),
				new JsonSpiceParser(out + "spiceKernels.json").getKernels());
		// An -of in the spice section holds for that section alone.
		String other = tmp.newFolder("other").getAbsolutePath();
		// This -of names a folder, and only the spice section uses it; the load section in the
		// same run still writes loadCatalog.json into the default folder.
		run("-genspice", "-kr", "c.bsp", "-of", other, "-genload", "-ln", "x.json");
		// Without -kp the kernel name is still given a leading slash: c.bsp becomes /c.bsp.
		assertEquals(Arrays.asList("/c.bsp"), new JsonSpiceParser(other + "/spiceKernels.json").getKernels());
		assertEquals(Arrays.asList("x.json"), new JsonLoadParser(out + "loadCatalog.json").getCatalogs());
	}

	@Test
	public void gencraftWritesOneArcPerStartTime() throws Exception {
		JsonBodyParser p = new JsonBodyParser(craft() + "Craft.json");
		assertEquals("spacecraft", p.getType());
		assertEquals("Mission", p.getMissionName());
		// Each arc start and end gains " UTC".
		assertEquals(Arrays.asList("2020-01-01 00:00:00 UTC", "2020-02-01 00:00:00 UTC"), p.getStartTime());
		assertEquals(Arrays.asList("2020-02-01 00:00:00 UTC", "2020-03-01 00:00:00 UTC"), p.getEndTime());
		assertEquals(Arrays.asList("Earth", "Moon"), p.getCosmoCenter());
		assertEquals(Arrays.asList("EARTH", "MOON"), p.getSpiceCenter());
		assertEquals("CRAFT_FRAME", p.getFrame());
		assertEquals("Mesh", p.getShape());
		assertArrayEquals(new double[] {0, 1, 0, 0}, p.getRotations(), 0);
		assertEquals(0.5, p.getSize(), 0);
		assertEquals("2 d", p.getDuration());
	}

	@Test
	public void genmeshWritesAMeshBody() throws Exception {
		String out = run("-genmesh", "-mn", "M", "-cn", "Blob", "-ty", "asteroid", "-ms", "12", "-ds", "2.5",
				"-cc", "Sun", "-st", "BLOB", "-sc", "SUN", "-bf", "BLOB_FIXED", "-mr", "1", "0", "0", "0",
				"-mp", "blob.obj");
		JsonBodyParser p = new JsonBodyParser(out + "Blob.json");
		assertEquals("asteroid", p.getType());
		assertEquals("Mesh", p.getShape());
		// Mass is kept as the typed text "12", while density is written as a number, which the raw
		// file check confirms.
		assertEquals("12", p.getMass());
		assertEquals(2.5, p.getDensity(), 0);
		assertTrue(new String(Files.readAllBytes(Paths.get(out, "Blob.json"))).contains("\"density\": 2.5"));
		assertEquals("blob.obj", p.getModelFile());
		// No -sz given reads back as -1.0.
		assertEquals(-1.0, p.getSize(), 0);
	}

	@Test
	public void genglobeWritesAGlobeBody() throws Exception {
		String out = run("-genglobe", "-mn", "M", "-cn", "Rock", "-ty", "planet", "-cc", "Sun", "-st", "ROCK",
				"-sc", "SUN", "-bf", "ROCK_FIXED", "-rd", "3", "2", "1", "-mp", "rock.png");
		JsonBodyParser p = new JsonBodyParser(out + "Rock.json");
		assertEquals("Globe", p.getShape());
		assertArrayEquals(new double[] {3, 2, 1}, p.getRadii(), 0);
		assertEquals("rock.png", p.getTexture());
		assertEquals(Arrays.asList("Sun"), p.getCosmoCenter());
		// Without -ms and -ds the globe gets the mass text "0" and a density written as 0.0.
		assertEquals("0", p.getMass());
		assertTrue(new String(Files.readAllBytes(Paths.get(out, "Rock.json"))).contains("\"density\": 0.0"));
	}

	@Test
	public void geninstTakesMissionParentAndTimesFromTheSpacecraft() throws Exception {
		craft();
		String out = run("-geninst", "-sn", "Cam", "-si", "CAM", "-ct", "Rock", "-rg", "5000", "-rt",
				"-fc", "1", "0", "0", "-sp", "Craft.json");
		JsonSensorParser p = new JsonSensorParser(out + "Cam.json");
		assertEquals("Mission", p.getMissionName());
		assertEquals("Craft", p.getParent());
		// The sensor takes its start from the first arc and its end from the last arc (2020-01-01
		// to 2020-03-01), with no " UTC" suffix.
		assertEquals("2020-01-01 00:00:00", p.getStartTime());
		assertEquals("2020-03-01 00:00:00", p.getEndTime());
		assertEquals(5000, p.getRange());
		assertTrue(p.isRangeTracking());
	}

	@Test
	public void genobsReadsTheSensorAndTheGroupCsv() throws Exception {
		craft();
		run("-geninst", "-sn", "Cam", "-ss", "2020-01-02", "00:00:00", "-se", "2020-01-03", "00:00:00",
				"-ct", "Rock", "-sp", "Craft.json");
		File csv = tmp.newFile("groups.csv");
		FileWriter w = new FileWriter(csv);
		w.write("2020-01-02 01:00:00,2020-01-02 02:00:00,60\n2020-01-02 03:00:00,2020-01-02 04:00:00,30\n");
		w.close();
		String out = run("-genobs", "-on", "Obs", "-pc", "0", "1", "0", "-fb", "-ip", "Cam.json",
				"-tp", csv.getAbsolutePath());
		JsonObservationParser p = new JsonObservationParser(out + "Obs.json");
		assertEquals("Mission", p.getMissionName());
		assertEquals("Cam", p.getSensor());
		assertEquals("Rock", p.getObsCenter());
		// The sensor's -ss and -se times become the observation's outer window, with " UTC" added.
		assertEquals("2020-01-02 00:00:00 UTC", p.getObsExStart());
		assertEquals("2020-01-03 00:00:00 UTC", p.getObsExEnd());
		assertEquals(Arrays.asList("2020-01-02 01:00:00 UTC", "2020-01-02 03:00:00 UTC"), p.getObsStart());
		assertEquals(Arrays.asList("2020-01-02 02:00:00 UTC", "2020-01-02 04:00:00 UTC"), p.getObsEnd());
		// Each CSV row adds one group, so the two rows give rates 60 and 30.
		assertEquals(Arrays.asList(60, 30), p.getObsRate());
		assertTrue(p.isfillInObs());
	}

	@Test
	public void genloadKeepsCommandLineOrderAndOfOverridesTheOutput() throws Exception {
		String other = tmp.newFolder("other").getAbsolutePath() + "/load.json";
		// Two -genload sections in one run each write their own file; here -of names a whole file
		// path, and the second list goes there.
		String out = run("-genload", "-ln", "b.json", "a.json", "-genload", "-ln", "c.json", "-of", other);
		assertEquals(Arrays.asList("b.json", "a.json"), new JsonLoadParser(out + "loadCatalog.json").getCatalogs());
		assertEquals(Arrays.asList("c.json"), new JsonLoadParser(other).getCatalogs());
		// A missing catalog fails with its own cause.
		assertTrue(assertThrows(RuntimeException.class, () -> new JsonLoadParser(out + "none.json"))
				.getCause() instanceof FileNotFoundException);
	}

	@Test
	public void badNumbersFallBackToDefaults() throws Exception {
		craft();
		// Body generators: one bad component resets all three and stops.
		String out = run("-genglobe", "-cn", "Rock", "-rd", "2", "x", "3", "-lc", "0.2", "0.3", "y",
				"-tc", "z", "0.1", "0.1", "-fd", "f", "-ds", "d");
		JsonBodyParser globe = new JsonBodyParser(out + "Rock.json");
		assertArrayEquals(new double[] {1, 1, 1}, globe.getRadii(), 0);
		assertArrayEquals(new double[] {1, 1, 1}, globe.getLabelColor(), 0);
		assertArrayEquals(new double[] {1, 1, 1}, globe.getTrajectoryColor(), 0);
		assertEquals(1.0, globe.getFade(), 0);
		assertEquals(0.0, globe.getDensity(), 0);
		assertEquals("1 y", globe.getDuration());
		// "0 1 q 0" falls back to rotation 1,0,0,0, and size s to -1.0.
		run("-genmesh", "-cn", "Blob", "-mr", "0", "1", "q", "0", "-sz", "s");
		JsonBodyParser mesh = new JsonBodyParser(out + "Blob.json");
		assertArrayEquals(new double[] {1, 0, 0, 0}, mesh.getRotations(), 0);
		assertEquals(-1.0, mesh.getSize(), 0);
		// Sensor and observation generators: the reset does not stop, later good components stay.
		run("-geninst", "-sn", "Cam", "-rg", "far", "-fc", "x", "0.5", "0.2", "-sd", "n", "-sp", "Craft.json");
		JsonSensorParser sensor = new JsonSensorParser(out + "Cam.json");
		assertArrayEquals(new double[] {1, 0.5, 0.2}, sensor.getFrustumColor(), 0);
		assertEquals(100000, sensor.getRange());
		assertEquals(125, sensor.getSideDivisions());
		// Footprint colour "0.3 x 0.2" is reset to 1,1,1 at x and then keeps 0.2, giving 1,1,0.2;
		// "t" falls back to 500 track divisions and "v" to a volume scale of 1.0.
		run("-genobs", "-on", "Obs", "-pc", "0.3", "x", "0.2", "-td", "t", "-sv", "v", "-ip", "Cam.json");
		JsonObservationParser obs = new JsonObservationParser(out + "Obs.json");
		assertArrayEquals(new double[] {1, 1, 0.2}, obs.getFootprintColor(), 0);
		assertEquals(500, obs.getTrackDivisions());
		assertEquals(1.0, obs.getVolumeScaleFactor(), 0);
	}

	@Test
	public void bodyParserFillsMissingArcTimes() throws IOException {
		File f = tmp.newFile("arcs.json");
		FileWriter w = new FileWriter(f);
		// Arc 1 has no start, arc 2 has no times at all, and arc 3 has both.
		w.write("{\"name\":\"M\",\"items\":[{\"class\":\"spacecraft\",\"startTime\":\"S UTC\",\"arcs\":["
				+ "{\"endTime\":\"E1 UTC\"},{},{\"startTime\":\"S3 UTC\",\"endTime\":\"E3 UTC\"}]}]}");
		w.close();
		JsonBodyParser p = new JsonBodyParser(f.getAbsolutePath());
		// The empty second arc gets a default end of 2100-01-01 01:01:01.000 UTC.
		assertEquals(Arrays.asList("E1 UTC", "2100-01-01 01:01:01.000 UTC", "E3 UTC"), p.getEndTime());
		// A missing start is filled from the item's own startTime for the first arc and from the
		// previous arc's end after that, so arc 2 starts at E1.
		assertEquals(Arrays.asList("S UTC", "E1 UTC", "S3 UTC"), p.getStartTime());
	}
}
