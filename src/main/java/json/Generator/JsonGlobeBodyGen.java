/*
 * Builds a single globe-shaped body description and writes it as pretty-printed JSON. The
 * constructor turns the driver's string options into typed fields, replacing empty, null or
 * unparsable input with defaults (mass "0", density 0.0, centres "Sun", radii and colours 1,
 * duration "1 y", fade 1.0). genJSON nests the fields into a one-item "items" array under a
 * version/name header and writes the result either to a given .json path or to a file named after
 * the body inside a directory.
 */
package json.Generator;

import com.google.gson.Gson;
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
	private String missionName;
	private String Name;
	private String classType;
	private Double density;
	private String mass;
	private String Center;
	private String spiceTarget;
	private String spiceCenter;
	private String bodyframe;
	private double[] radii=new double[4];
	private String texture;
	private double[] labelColor=new double[3];
	private double[] trajectoryPlotColor=new double[3];
	private String Duration;
	private double Fade;
	Scanner sc=new Scanner(System.in);
	/**
	 * Null entries in the caller's Radii, LabelColor and TrajectoryPlotColor arrays are
	 * overwritten with "" so they reach parseDouble and fall into the NumberFormatException
	 * default.
	 */
	public JsonGlobeBodyGen(String MissionName, String CosmoName, ArrayList<String>CosmoCenter, 
			String SpiceTarget, ArrayList<String>SpiceCenter,String BodyFrame, 
			String[]Radii,String size,String ModelSource,
			String[]LabelColor, String[]TrajectoryPlotColor, String duration, String fade, String Density, String Mass, String Type) {

		missionName=MissionName;
		Name=CosmoName;
		classType=Type;
		mass=Mass;
		// Mass stays a string and is written to JSON as text; only an empty value is replaced.
		if(mass.equals("")) {
			mass="0";
		}
		try {
			density=Double.parseDouble(Density);
		}
		catch(NumberFormatException e) {
			density=0.0;
		}
		
		// An empty centre list makes get(0) throw, which selects "Sun"; with several entries only
		// the first is used.
		try {
			Center=CosmoCenter.get(0);
			
		}
		catch(IndexOutOfBoundsException e) {
			Center="Sun";
		}
		
		spiceTarget=SpiceTarget;
		try {
			spiceCenter=SpiceCenter.get(0);
			
		}
		catch(IndexOutOfBoundsException e){
			spiceCenter="Sun";
		}
		
		bodyframe=BodyFrame;
		// One unparsable component resets all three to 1 and stops, so "-rd 3 x 5" yields [1, 1,
		// 1] rather than [3, 1, 5].
		for(int i=0;i<3;i++) {
			// Double.parseDouble(null) throws NullPointerException, not NumberFormatException, so
			// the null check keeps the catch below in effect.
			if(Radii[i]==null) {
				Radii[i]="";
			}
			try {
				radii[i]=Double.parseDouble(Radii[i]);
			}
			catch(NumberFormatException e) {
				radii[0]=1;
				radii[1]=1;
				radii[2]=1;
				break;
			}
		}
		texture=ModelSource;
		// Label and trajectory colours follow the same all-or-nothing default of [1, 1, 1].
		for(int i=0;i<3;i++) {
			if(LabelColor[i]==null) {
				LabelColor[i]="";
			}
			try {
				labelColor[i]=Double.parseDouble(LabelColor[i]);
			}
			catch(NumberFormatException e) {
				labelColor[0]=1;
				labelColor[1]=1;
				labelColor[2]=1;
				break;
			}
		}
		for(int i=0;i<3;i++) {
			if(TrajectoryPlotColor[i]==null) {
				TrajectoryPlotColor[i]="";
			}
			try {
				trajectoryPlotColor[i]=Double.parseDouble(TrajectoryPlotColor[i]);
			}
			catch(NumberFormatException e) {
				trajectoryPlotColor[0]=1;
				trajectoryPlotColor[1]=1;
				trajectoryPlotColor[2]=1;
				break;
			}
			
		}
		Duration=duration;
		if(Duration.equals("")) {
			Duration="1 y";
		}
		// An empty or non-numeric fade string parses with NumberFormatException and becomes 1.0.
		try {
			Fade=Double.parseDouble(fade);
		}
		catch(NumberFormatException e) {
			Fade=1.0;
		}
	
		
		
	}
	
	public void genJSON(String SavePath) {
		//Serialize the object
		//JSON_items entries
				LinkedHashMap<String, Serializable> parent= new LinkedHashMap<String, Serializable>();
				LinkedHashMap<String, Serializable> first= new LinkedHashMap<String, Serializable>();
				LinkedHashMap<String, Serializable> trajectory= new LinkedHashMap<String, Serializable>();
				LinkedHashMap<String, Serializable> bodyFrame= new LinkedHashMap<String, Serializable>();
				LinkedHashMap<String, Serializable> geometry= new LinkedHashMap<String, Serializable>();
				LinkedHashMap<String, Serializable> tjp= new LinkedHashMap<String, Serializable>();
				JSONArray items=new JSONArray();
				
				first.put("class", classType);
				first.put("name", Name);
				first.put("mass", mass);
				first.put("density", density);
				first.put("center", Center);
				trajectory.put("type", "Spice");
				trajectory.put("target", spiceTarget);
				trajectory.put("center", spiceCenter);
				bodyFrame.put("type", "Spice");
				bodyFrame.put("name", bodyframe);
				geometry.put("type", "Globe");
				JSONArray objRadii = new JSONArray();
				objRadii.add(radii[0]);
				objRadii.add(radii[1]);
				objRadii.add(radii[2]);
				geometry.put("radii", objRadii);
				geometry.put("baseMap", texture);
				JSONObject label=new JSONObject();
				JSONArray labelcolor=new JSONArray();
				labelcolor.add(labelColor[0]);
				labelcolor.add(labelColor[1]);
				labelcolor.add(labelColor[2]);
				label.put("color", labelcolor);
				JSONArray trajectorycolor=new JSONArray();
				trajectorycolor.add(trajectoryPlotColor[0]);
				trajectorycolor.add(trajectoryPlotColor[1]);
				trajectorycolor.add(trajectoryPlotColor[2]);
				tjp.put("color", trajectorycolor);
				tjp.put("duration", Duration);
				tjp.put("fade", Fade);
				first.put("trajectory", trajectory);
				first.put("bodyFrame", bodyFrame);
				first.put("geometry", geometry);
				first.put("label", label);
				first.put("trajectoryPlot", tjp);
				
				items.add(first);
				
				parent.put("version", "1.0");
				parent.put("name",missionName);
				parent.put("items",items);
				
				// The header is wrapped in an array and the brackets are cut off with substring,
				// leaving the single object text for Gson to re-parse and indent.
				JSONArray root = new JSONArray();
				root.add(parent);
				//strip the enclosing array brackets and pretty-print the object
				Gson pretty = new GsonBuilder().setPrettyPrinting().create();
				String prettyGlobeBodyJSON = pretty.toJson(new JsonParser().parse(root.toJSONString().substring(1, root.toJSONString().length()-1)));
		
				
				//Check if a save path has already been defined
				if(SavePath.indexOf(".json")>0) {
					//write to predefined path
					
					File GlobeBodyJSON=new File(SavePath);
					try {
						PrintWriter output=new PrintWriter(GlobeBodyJSON);
						output.println(prettyGlobeBodyJSON);
						output.close();
						System.out.println("Created: "+SavePath);
					} catch (IOException e) {
						System.out.println(e);
					}
				}
				else {
					// The file is named after the body, e.g. SavePath "/out" and Name "Moon" give
					// "/out//Moon.json", while the message prints "/out/Moon.json".
					File GlobeBodyJSON=new File(SavePath+"//"+Name+".json");
					try {
						PrintWriter output=new PrintWriter(GlobeBodyJSON);
						output.println(prettyGlobeBodyJSON);
						output.close();
						System.out.println("Created: "+SavePath+"/"+Name + ".json");
					} catch (IOException e) {
						// A missing directory or unwritable file surfaces as
						// FileNotFoundException, which is printed and not rethrown, so the driver
						// continues with the next block.
						System.out.println(e);
					}
				}
	}

}
