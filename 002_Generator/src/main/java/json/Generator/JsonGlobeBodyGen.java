/*
 * Builds a JSON catalog entry for one globe-shaped body from string options and writes it to disk.
 * The constructor converts each option and applies a default, so genJSON can assemble the nested
 * ordered maps without further checks. genJSON must therefore run after construction, and it
 * writes one file per call. Missing centres become "Sun", bad numbers fall back to fixed values,
 * and an empty duration becomes "1 y".
 */
package json.Generator;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Scanner;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JsonGlobeBodyGen {
	
	// annotation objects
	private String missionName;
	private String Name;
	private String classType;
	/**
	 * Density is parsed to a number, so it is written as a JSON number, while mass stays a string.
	 */
	private Double density;
	private String mass;
	
	// trajectory objects
	private String Center;
	private String spiceTarget;
	private String spiceCenter;
	
	// Body Frame objects
	private String bodyframe;
	
	// geometry objects
	private double[] radii = new double[4];
	/**
	 * Written as the geometry's baseMap.
	 */
	private String texture;
	
	// label objects
	private double[] labelColor = new double[3];
	
	// trajectory plot objects
	private double[] trajectoryPlotColor = new double[3];
	private String Duration;
	private double Fade;

	Scanner sc = new Scanner(System.in);

	/**
	 * Changes the caller's arrays: null entries of Radii, LabelColor and TrajectoryPlotColor are
	 * replaced with empty strings.
	 */
	public JsonGlobeBodyGen(String MissionName, String CosmoName, ArrayList<String> CosmoCenter, String SpiceTarget, ArrayList<String> SpiceCenter, String BodyFrame, String[] Radii, String size,String ModelSource, String[] LabelColor, String[] TrajectoryPlotColor, String duration, String fade, String Density, String Mass, String Type) {
		
		missionName = MissionName;
		
		// Annotations
		Name = CosmoName;
		classType = Type;
		mass = Mass;
		// An empty mass becomes "0"; any other text, numeric or not, is kept as given.
		if (mass.equals("")){
			mass = "0";
		}
		try{
			// An empty or non-numeric density falls back to 0.0.
			density = Double.parseDouble(Density);
		} catch (NumberFormatException ex){
			density = 0.0;
		}
		
		// SpiceTrajectory
		try {
			// Only the first centre is used, and an empty list falls back to "Sun"; the SPICE
			// centre below follows the same rule.
			Center = CosmoCenter.get(0);
		} catch (IndexOutOfBoundsException ex){
			Center = "Sun";
		}
		spiceTarget = SpiceTarget;
		try {
			spiceCenter = SpiceCenter.get(0);
		} catch (IndexOutOfBoundsException ex){
			spiceCenter = "Sun";
		}
		
		// BodyFrame
		bodyframe = BodyFrame;
		
		// Geometry
		for (int i = 0; i < 3; i++){
			// A null becomes "" so that parseDouble throws NumberFormatException, which the catch
			// handles.
			if (Radii[i] == null){
				Radii[i] = "";
			}
			try {
				radii[i] = Double.parseDouble(Radii[i]);
			} catch (NumberFormatException ex){
				// Any component that fails to parse resets all three radii to 1.0, discarding
				// those already parsed: {"3","x",null} gives 1.0, 1.0, 1.0 rather than 3.0, 1.0,
				// 1.0.
				radii[0] = 1.0;
				radii[1] = 1.0;
				radii[2] = 1.0;
				break;
			}
		}
		
		
		texture = ModelSource;
		
		// Label
		for (int i = 0; i < 3; i++){
			if (LabelColor[i] == null){
				LabelColor[i] = "";
			}
			try {
				labelColor[i] = Double.parseDouble(LabelColor[i]);
			} catch (NumberFormatException ex){
				// Same rule as for the radii: one bad or missing component makes the whole colour
				// 1.0, 1.0, 1.0.
				labelColor[0] = 1.0;
				labelColor[1] = 1.0;
				labelColor[2] = 1.0;
				break;
			}
		}
		
		// Trajectory Plot
		for (int i = 0; i < 3; i++){
			if (TrajectoryPlotColor[i] == null){
				TrajectoryPlotColor[i] = "";
			}
			try {
				trajectoryPlotColor[i] = Double.parseDouble(TrajectoryPlotColor[i]);
			} catch (NumberFormatException ex){
				trajectoryPlotColor[0] = 1.0;
				trajectoryPlotColor[1] = 1.0;
				trajectoryPlotColor[2] = 1.0;
				break;
			}
			
		}
		Duration = duration;
		// Default trajectory plot duration when none was given.
		if (Duration.equals("")){
			Duration = "1 y";
		}
		try {
			// Fade defaults to 1 when empty or non-numeric.
			Fade = Double.parseDouble(fade);
		} catch (NumberFormatException ex){
			Fade = 1;
		}
	}

	
	/**
	 * Builds the body object with LinkedHashMaps so keys are written in insertion order. It nests
	 * that object in an items array under a root holding version and mission name, then writes the
	 * result as pretty-printed JSON.
	 */
	@SuppressWarnings("unchecked")
	public void genJSON(String SavePath) {
		
		// ordered Linked Maps
		LinkedHashMap<String, Serializable> orderedRoot = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedClass = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedTrajectory = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedBodyFrame = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedGeometry = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedTrajectoryPlot = new LinkedHashMap<String, Serializable>();
		
		// json array for items
		JSONArray items = new JSONArray();
		
		// create class as outer container for objects
		
		orderedClass.put("class", classType );
		orderedClass.put("name", Name );
		orderedClass.put("mass", mass);
		orderedClass.put("density", density);
		orderedClass.put("center", Center);
		
		// create trajectory objects
		orderedTrajectory.put("type", "Spice");
		orderedTrajectory.put("target", spiceTarget);
		orderedTrajectory.put("center", spiceCenter);
		
		// create bodyFrame objects
		orderedBodyFrame.put("type", "Spice");
		orderedBodyFrame.put("name", bodyframe);
		
		// create geometry objects
		orderedGeometry.put("type", "Globe");
		JSONArray objRadii = new JSONArray();
		objRadii.add(radii[0]);
		objRadii.add(radii[1]);
		objRadii.add(radii[2]);
		orderedGeometry.put("radii", objRadii);
		orderedGeometry.put("baseMap", texture);
		
		// create label object
		JSONObject label = new JSONObject();
		JSONArray labelcolor = new JSONArray();
		labelcolor.add(labelColor[0]);
		labelcolor.add(labelColor[1]);
		labelcolor.add(labelColor[2]);
		label.put("color", labelcolor);
		
		// create trajectoryPlot objects
		JSONArray trajectorycolor = new JSONArray();
		trajectorycolor.add(trajectoryPlotColor[0]);
		trajectorycolor.add(trajectoryPlotColor[1]);
		trajectorycolor.add(trajectoryPlotColor[2]);
		orderedTrajectoryPlot.put("color", trajectorycolor);
		orderedTrajectoryPlot.put("duration", Duration);
		orderedTrajectoryPlot.put("fade", Fade);
		
		// put inner objects into outer container
		orderedClass.put("trajectory", orderedTrajectory);
		orderedClass.put("bodyFrame", orderedBodyFrame);
		orderedClass.put("geometry", orderedGeometry);
		orderedClass.put("label", label);
		orderedClass.put("trajectoryPlot", orderedTrajectoryPlot);
		
		// add items to items array 
		items.add(orderedClass);
		
		// root variables/object are here
		orderedRoot.put("version", "1.0");
		orderedRoot.put("name", missionName);
		orderedRoot.put("items", items);
		
		// convert root to jsonString
		JSONArray root = new JSONArray();
		root.add(orderedRoot);
		// json-simple's JSONArray serializes each Map element in that map's iteration order, so
		// the root is wrapped in a one-element array. The substring then cuts off the surrounding
		// brackets to leave the object text, which Gson parses and prints again with indentation.
		String cleanJson = new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(root.toJSONString().substring(1, root.toJSONString().length()-1)));
		
		// A path containing ".json" after its first character is used as the file name. Otherwise
		// it is treated as a directory and the body name is appended, so "out" with name Earth
		// writes out//Earth.json.
		if (SavePath.indexOf(".json") > 0){
			File globeBodyJson = new File(SavePath);
			try {
				PrintWriter output = new PrintWriter(globeBodyJson);
				output.println(cleanJson);
				output.close();
			} catch (IOException ex){
				// A failure to open the file (PrintWriter throws FileNotFoundException) is printed
				// and not rethrown, so the caller goes on.
				System.out.println(ex);
			}
		} else {
			File globeBodyJson = new File(SavePath + "//" + Name + ".json");
			try {
				PrintWriter output = new PrintWriter(globeBodyJson);
				output.println(cleanJson);
				output.close();
			} catch (IOException ex){
				System.out.println(ex);
			}
		}
	}
}
