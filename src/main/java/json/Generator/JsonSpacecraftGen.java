/*
 * Builds a single-spacecraft JSON catalog. The constructor stores the mission and the trajectory
 * arc lists and parses the mesh rotation, size, colors and fade from text, falling back to fixed
 * defaults. genJSON turns them into root, then items, then one spacecraft object holding one arc
 * per start time plus geometry, label and trajectoryPlot sections. Arc i is built from the i-th
 * entries of the start, end, center and SPICE center lists, so those lists must line up by index.
 * Output goes through json-simple, is pretty-printed by Gson and written to a .json path or to a
 * file named after the spacecraft inside a directory.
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

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JsonSpacecraftGen {

	private String missionName;
	private String Name;
	private ArrayList<String> starttime;
	private ArrayList<String> endtime;
	private ArrayList<String> Center;
	private String spiceTarget;
	private ArrayList<String> spiceCenter;
	private String bodyframe;
	private double[] meshrotation = new double[4];
	private double Size;
	private String modelSource;
	private double[] labelColor = new double[3];
	private double[] trajectoryPlotColor = new double[3];
	private String Duration;
	private double Fade;
	
	public JsonSpacecraftGen(String MissionName, String CosmoName, ArrayList<String> startTime, ArrayList<String> endTime, 
			ArrayList<String> CosmoCenter, String SpiceTarget, ArrayList<String> SpiceCenter,
			String BodyFrame, String[] MeshRotations, String size, String ModelSource, String[] LabelColor, String[] TrajectoryPlotColor,
			String duration, String fade){
		
		missionName = MissionName;
		Name = CosmoName;
		try{
		starttime = startTime;}
		catch(IndexOutOfBoundsException e){
			starttime.add("1500-01-01 00:00:00.00 UTC");
		}
		try{
		endtime = endTime;}
		catch(IndexOutOfBoundsException e){
			endtime.add("2100-01-01 00:00:00.00 UTC");
		}
		try{
		Center = CosmoCenter;}
		catch(IndexOutOfBoundsException e){
			Center.add("Sun");
		}
		spiceTarget = SpiceTarget;
		
		try{
		spiceCenter = SpiceCenter;}
		catch(IndexOutOfBoundsException e){
			spiceCenter.add("Sun");
		}
		bodyframe = BodyFrame;
		
		for(int i = 0; i < 4; i++){
			// A null component becomes an empty string so that parseDouble fails with
			// NumberFormatException, which the catch handles, rather than NullPointerException.
			if (MeshRotations[i] == null) MeshRotations[i] = "";
			try {
				meshrotation[i] = Double.parseDouble(MeshRotations[i]);
			} catch (NumberFormatException n){
				// Any unparsable component resets the whole rotation to 1, 0, 0, 0 and stops,
				// discarding components already parsed; e.g. {"0.5", "x", "0", "0"} yields 1, 0,
				// 0, 0.
				meshrotation[0] = 1.0;
				meshrotation[1] = 0.0;
				meshrotation[2] = 0.0;
				meshrotation[3] = 0.0;
				break;
			}
		}
		// -1.0 marks a size that did not parse; genJSON leaves the size key out in that case.
		try{Size = Double.parseDouble(size);} catch (NumberFormatException n) { Size = -1.0;}
		modelSource = ModelSource;
		
		for(int j = 0; j < 3; j++){
			if (LabelColor[j] == null) LabelColor[j] = "";
			try {
				labelColor[j] = Double.parseDouble(LabelColor[j]);
			} catch (NumberFormatException n){
				// Both color loops reset all three channels to white and stop at the first channel
				// that does not parse.
				labelColor[0] = 1.0;
				labelColor[1] = 1.0;
				labelColor[2] = 1.0;
				break;
			}
		}
		
		for(int k = 0; k < 3; k++){
			if (TrajectoryPlotColor[k] == null) TrajectoryPlotColor[k] = "";
			try {
			trajectoryPlotColor[k] = Double.parseDouble(TrajectoryPlotColor[k]);
			}
			catch (NumberFormatException n) {
				trajectoryPlotColor[0] = 1.0;
				trajectoryPlotColor[1] = 1.0;
				trajectoryPlotColor[2] = 1.0;
				break;
			}
		}
		
		Duration = duration;
		// The trajectory plot length defaults to "1 y" when left empty; any other text is written
		// unchanged.
		if(Duration.equals("")) Duration = "1 y";
		
		try{
			Fade = Double.parseDouble(fade);
		} catch (NumberFormatException n){
			Fade = 1.0;
		}
			
	}

	@SuppressWarnings("unchecked")
	public void genJSON(String SavePath){

		LinkedHashMap<String, Serializable> orderedRoot = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedClass = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedBodyFrame = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedGeometry = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedTrajectoryPlot = new LinkedHashMap<String, Serializable>();
		JSONArray items = new JSONArray();
		
		orderedClass.put("class", "spacecraft");
		orderedClass.put("name", Name);

		JSONArray arcs = new JSONArray();
		// The number of arcs is the size of the start-time list; endtime, Center and spiceCenter
		// each need at least that many entries or get(i) throws IndexOutOfBoundsException. Two
		// start times give two arcs.
		for(int i = 0; i < starttime.size(); i++){
		LinkedHashMap arcsRoot = new LinkedHashMap<String, Serializable>();
		LinkedHashMap<String, Serializable> orderedTrajectory = new LinkedHashMap<String, Serializable>();	
		arcsRoot.put("startTime", starttime.get(i));
		arcsRoot.put("endTime", endtime.get(i));
		arcsRoot.put("center", Center.get(i));

		orderedTrajectory.put("type", "Spice");
		orderedTrajectory.put("target", spiceTarget);
		orderedTrajectory.put("center", spiceCenter.get(i));

		arcsRoot.put("trajectory", orderedTrajectory);

		// The same body-frame map is filled with the same values and attached to every arc, so
		// each arc serializes an identical bodyFrame.
		orderedBodyFrame.put("type", "Spice");
		orderedBodyFrame.put("name", bodyframe);
		
		arcsRoot.put("bodyFrame", orderedBodyFrame);
		arcs.add(arcsRoot);
		}

		orderedGeometry.put("type", "Mesh");
		JSONArray meshRotation = new JSONArray();
		meshRotation.add(meshrotation[0]);
		meshRotation.add(meshrotation[1]);
		meshRotation.add(meshrotation[2]);
		meshRotation.add(meshrotation[3]);
		orderedGeometry.put("meshRotation", meshRotation);
		// Exact comparison with the -1 sentinel; any parsed size, including 0, is written.
		if(Size != -1) orderedGeometry.put("size", Size);
		orderedGeometry.put("source", modelSource);
		
		// label is a plain JSONObject; with a single key its key order does not matter.
		JSONObject label = new JSONObject();
		JSONArray labelcolor = new JSONArray();
		labelcolor.add(labelColor[0]);
		labelcolor.add(labelColor[1]);
		labelcolor.add(labelColor[2]);
		label.put("color", labelcolor);
		
		JSONArray trajectorycolor = new JSONArray();
		trajectorycolor.add(trajectoryPlotColor[0]);
		trajectorycolor.add(trajectoryPlotColor[1]);
		trajectorycolor.add(trajectoryPlotColor[2]);
		
		orderedTrajectoryPlot.put("color", trajectorycolor);
		orderedTrajectoryPlot.put("duration", Duration);
		orderedTrajectoryPlot.put("fade", Fade);
		
		orderedClass.put("arcs", arcs);
		orderedClass.put("geometry", orderedGeometry);
		orderedClass.put("label", label);
		orderedClass.put("trajectoryPlot", orderedTrajectoryPlot);
		items.add(orderedClass);
		
		orderedRoot.put("version", "1.0");
		orderedRoot.put("name", missionName);
		orderedRoot.put("items", items);

		JSONArray root = new JSONArray();
		root.add(orderedRoot);

		// strip the enclosing array brackets and pretty-print the single root object
		String cleanJson = new GsonBuilder().setPrettyPrinting().create().toJson(
				new JsonParser().parse(root.toJSONString().substring(1, root.toJSONString().length()-1)));

		// A path containing ".json" after its first character is the target file; otherwise the
		// file is the directory plus "/" plus the spacecraft name plus ".json". Write errors are
		// printed and the method still returns normally.
		if(SavePath.indexOf(".json") > 0){
			File spacecraftJson = new File(SavePath);
			try{
				PrintWriter output = new PrintWriter(spacecraftJson);
				output.println(cleanJson);
				output.close();
				System.out.println("Created: " + SavePath);
			}catch (IOException ex){
				System.out.println(ex);
			}
		} else {
			File spacecraftJson = new File(SavePath + "/" + Name + ".json");
			try{
				PrintWriter output = new PrintWriter(spacecraftJson);
				output.println(cleanJson);
				output.close();
				System.out.println("Created: " + SavePath + "/" + Name + ".json");
			}catch (IOException ex){
				System.out.println(ex);
			}
		}


	}
}
