/*
 * Builds a single-sensor JSON catalog. The constructor turns text field values into typed settings
 * and substitutes fixed defaults where a value does not parse. genJSON nests them as root, then
 * items, then one sensor object with trajectoryFrame and geometry sub-objects, and
 * insertion-ordered maps keep the keys in the order they are put. The tree is serialized through
 * json-simple, reparsed and pretty-printed with Gson, and written either to the given .json path
 * or to a file named after the sensor inside the given directory. JsonSensorParser reads the same
 * keys back.
 */
package json.Generator;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.LinkedHashMap;

import org.json.simple.JSONArray;
import org.json.simple.parser.ParseException;

public class JsonSensorGen {

	private String missionName;
	private String nameSensor;
	private String starttime;
	private String endtime;
	private String parentName;
	private String instName;
	private String instTarget;
	private int Range;
	private boolean rangeTracking;
	private double[] frustumColor = new double[3];
	private double frustumOpacity;
	private double gridOpacity;
	private double footprintOpacity;
	private int sideDivisions;
	private boolean visObs;

	public JsonSensorGen(String CosmoInstName, String InstStart, String InstEnd, String InstSpiceName,
			String CosmoInstTarget, String range, boolean RangeTracking, String[] FrustumColor, String FrustumOpacity,
			String GridOpacity, String FootPrintOp, String SideDivisions, boolean VisObs, String Parent, String MissionName) throws IOException, ParseException {

		
		missionName = MissionName;
		nameSensor = CosmoInstName;
		starttime = InstStart;
		endtime = InstEnd;
		parentName = Parent;
		instName = InstSpiceName;
		instTarget = CosmoInstTarget;
		
		try{
			// Integer.parseInt also throws NumberFormatException on null or an empty string, so a
			// blank range falls back to 100000.
			Range = Integer.parseInt(range);
		} catch(NumberFormatException n){ Range = 100000;}
		
		rangeTracking = RangeTracking;
		
		for(int i = 0; i < 3; i++){
			// Double.parseDouble throws NullPointerException rather than NumberFormatException on
			// null, so a null component is turned into an empty string to reach the white default
			// in the catch.
			if (FrustumColor[i] == null) FrustumColor[i] = "";
			try {
				frustumColor[i] = Double.parseDouble(FrustumColor[i]);
			} catch (NumberFormatException n){
				frustumColor[0] = 1.0;
				frustumColor[1] = 1.0;
				frustumColor[2] = 1.0;
			}
		}
		
		// Each opacity falls back to 1.0 when its text is not a number, e.g. "0.5" gives 0.5 but
		// "half" gives 1.0.
		try{frustumOpacity = Double.parseDouble(FrustumOpacity);} catch(NumberFormatException n){ frustumOpacity = 1.0;}
		try{gridOpacity = Double.parseDouble(GridOpacity);} catch(NumberFormatException n){ gridOpacity = 1.0;}
		try{footprintOpacity = Double.parseDouble(FootPrintOp);} catch(NumberFormatException n){ footprintOpacity = 1.0;}
		// A non-integer such as "12.5" fails parseInt and yields 125 divisions.
		try{ sideDivisions = Integer.parseInt(SideDivisions);} catch(NumberFormatException n){ sideDivisions = 125;}
		visObs = VisObs;
	}

	@SuppressWarnings("unchecked")
	public void genJSON(String SavePath) {

		LinkedHashMap<String, Serializable> orderedRoot = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedClass = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedTrajectory = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedGeometry = new LinkedHashMap<String, Serializable>();
		JSONArray items = new JSONArray();
		
		orderedClass.put("class", "sensor");
		orderedClass.put("name", nameSensor);
		orderedClass.put("parent", parentName);
		orderedClass.put("startTime", starttime);
		orderedClass.put("endTime", endtime);
		// The parent is written both as parent and as center; JsonSensorParser.getParent reads it
		// back from center.
		orderedClass.put("center", parentName);
		
		orderedTrajectory.put("type", "BodyFixed");
		orderedTrajectory.put("body", parentName);
		
		JSONArray frustumcolor = new JSONArray();
		frustumcolor.add(frustumColor[0]);
		frustumcolor.add(frustumColor[1]);
		frustumcolor.add(frustumColor[2]);
		
		orderedGeometry.put("type", "Spice");
		orderedGeometry.put("instrName", instName);
		orderedGeometry.put("target", instTarget);
		orderedGeometry.put("range", Range);
		orderedGeometry.put("rangeTracking", rangeTracking);
		orderedGeometry.put("frustumColor", frustumcolor);
		orderedGeometry.put("frustumOpacity", frustumOpacity);
		orderedGeometry.put("gridOpacity", gridOpacity);
		orderedGeometry.put("footprintOpacity", footprintOpacity);
		orderedGeometry.put("sideDivisions", sideDivisions);
		orderedGeometry.put("onlyVisibleDuringObs", visObs);
		
		orderedClass.put("trajectoryFrame", orderedTrajectory);
		orderedClass.put("geometry", orderedGeometry);
		items.add(orderedClass);
		
		orderedRoot.put("version", "1.0");
		orderedRoot.put("name", missionName);
		orderedRoot.put("items", items);
		
		JSONArray root = new JSONArray();
		root.add(orderedRoot);
	
		// strip the enclosing array brackets and pretty-print the single root object
		String cleanJson = new GsonBuilder().setPrettyPrinting().create().toJson(
				new JsonParser().parse(root.toJSONString().substring(1, root.toJSONString().length()-1)));
		
		// A path containing ".json" after its first character is used as the output file, e.g.
		// "out/cam.json" is written as is, while "out" becomes "out/" plus the sensor name plus
		// ".json".
		if(SavePath.indexOf(".json") > 0){
			File sensorJson = new File(SavePath);
			try{
				// PrintWriter(File) throws FileNotFoundException, an IOException, when the file
				// cannot be created; the error is only printed, so genJSON returns normally with
				// nothing written.
				PrintWriter output = new PrintWriter(sensorJson);
				output.println(cleanJson);
				output.close();
				System.out.println("Created: " + SavePath);
			}catch (IOException ex){
				System.out.println(ex);
			}
		} else {
			File sensorJson = new File(SavePath + "/" + nameSensor + ".json");
			try{
				PrintWriter output = new PrintWriter(sensorJson);
				output.println(cleanJson);
				output.close();
				System.out.println("Created: " + SavePath + "/" + nameSensor + ".json");
			}catch (IOException ex){
				System.out.println(ex);
			}
		}
	}
}
