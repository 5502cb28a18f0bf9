/*
 * Builds a body parser, a sensor parser and an observation parser from fixed local paths, then
 * prints each getter's result in turn so the values can be checked by eye. The observation parser
 * is built from one JSON path and is also given a separate CSV path on every start, end and rate
 * call.
 */
package json.Generator;

public class TestCode {

	public static void main(String[] args) {
		
		String path = "/Users/exampleuser/Downloads/cosmo_example_templates_150717/CASSINI/spacecraft_CASSINI.json";
		
		JsonBodyParser sp = new JsonBodyParser(path);
		
		System.out.println(sp.getMissionName());
		System.out.println(sp.getCosmographiaName());
		System.out.println(sp.getSpiceName());
		System.out.println(sp.getFrame());
		// Indexes 0 through 3 are read, so the rotations array needs at least four entries or an
		// ArrayIndexOutOfBoundsException stops the run.
		System.out.println(sp.getRotations()[0]);
		System.out.println(sp.getRotations()[1]);
		System.out.println(sp.getRotations()[2]);
		System.out.println(sp.getRotations()[3]);
		System.out.println(sp.getModelFile());
		System.out.println(sp.getSize());
		System.out.println(sp.getLabelColor());
		System.out.println(sp.getTrajectoryColor());
		System.out.println(sp.getDuration());
		System.out.println(sp.getFade());
		System.out.println(sp.getStartTime());
		System.out.println(sp.getEndTime());
		System.out.println(sp.getCosmoCenter());
		System.out.println(sp.getSpiceCenter());
		
		String path2 = "/Users/exampleuser/Downloads/cosmo_example_templates_150717/CASSINI/sensors/sensor_CASSINI_ISS_NAC-SATURN.json";
		
		JsonSensorParser senp = new JsonSensorParser(path2);
		
		System.out.println(senp.getCosmographiaName());
		System.out.println(senp.getStartTime());
		System.out.println(senp.getEndTime());
		System.out.println(senp.getSpiceName());
		System.out.println(senp.getTarget());
		System.out.println(senp.getRange());
		System.out.println(senp.isRangeTracking());
		// Indexes 0 through 2 are read, so the frustum color array needs at least three entries.
		System.out.println(senp.getFrustumColor()[0]);
		System.out.println(senp.getFrustumColor()[1]);
		System.out.println(senp.getFrustumColor()[2]);
		System.out.println(senp.getFrustumOpacity());
		System.out.println(senp.getGridOpacity());
		System.out.println(senp.getSideDivisions());
		System.out.println(senp.isVisDuringObs());
		
		
		// This CSV path is not given to a constructor; it is passed to each getObsStart, getObsEnd
		// and getObsRate call below.
		String path3 = "//Users//exampleuser//Documents//workspace//JsonGenerator//bin//timelist.csv";
		
		String path4 = "//Users//exampleuser//cosmographia//CASSINI//CASSINI_ISS_NAC_OBSERVATION.json";
		
		JsonObservationParser obsp = new JsonObservationParser(path4);
		
		// Index 2 is read from each returned list, so the CSV must yield at least three entries or
		// an IndexOutOfBoundsException is thrown.
		System.out.println(obsp.getObsStart(path3).get(0));
		System.out.println(obsp.getObsStart(path3).get(1));
		System.out.println(obsp.getObsStart(path3).get(2));
		
		System.out.println(obsp.getObsEnd(path3).get(0));
		System.out.println(obsp.getObsEnd(path3).get(1));
		System.out.println(obsp.getObsEnd(path3).get(2));
		
		System.out.println(obsp.getObsRate(path3).get(0));
		System.out.println(obsp.getObsRate(path3).get(1));
		System.out.println(obsp.getObsRate(path3).get(2));

	}

}
