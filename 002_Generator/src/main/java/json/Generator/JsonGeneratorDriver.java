/*
 * Reads command-line arguments and turns each block that begins with a -gen flag (-genspice,
 * -gencraft, -genmesh, -genglobe, -geninst, -genobs, -genload) into one call to a JSON generator.
 * The first argument is the default output location. A block's -of option overrides it for that
 * block only, and SavePath is reset to args[0] after each generator runs. Within a block, options
 * are read until the next -gen flag into local variables that start as empty strings, nulls or
 * false. The matching generator class then receives them. Instrument and observation blocks can
 * also pull values from existing JSON files through the parser classes.
 */
package json.Generator;

import java.io.IOException;
import java.util.ArrayList;

import org.json.simple.parser.ParseException;

public class JsonGeneratorDriver {
	

	/**
	 * args[0] must exist because it is read before any flag is checked, so an empty argument array
	 * throws here. Blocks run in the order their -gen flags appear, so one run can write several
	 * files.
	 */
	public static void main(String[] args) throws IOException, ParseException{
		
		//save path initially first arg
		String SavePath = args[0];
		
		// The outer loop visits every argument, and each -gen flag starts a block whose options
		// run until the next -gen flag.
		for (int k = 0; k < args.length; k++){
			
			// genspice
			if (args[k].equals("-genspice")) {
				// save kernels
				ArrayList<String> kernels = new ArrayList<String>();
				String kernelsSource = "";
				
				// Scans from the token after the -gen flag up to, but not including, the next -gen
				// flag or the end of args. Option values are visited too but match no option, so
				// they are skipped. The outer loop also revisits every token but acts only on -gen
				// flags.
				for (int i = k + 1; i < args.length && (!args[i].equals("-gencraft") && !args[i].equals("-genmesh") && !args[i].equals("-genglobe") && !args[i].equals("-geninst") && !args[i].equals("-genobs") && !args[i].equals("-genload") && !args[i].equals("-genspice")); i++) {
					// Single-value options read the next token, so if -of appears twice in a block
					// the last one wins.
					if (args[i].equals("-of")) {
						SavePath = args[i + 1];
					} else if (args[i].equals("-kr")) {
						// for multiple kernels
						for (int l = i + 1; l < args.length && (args[l].indexOf("-") != 0); l++) {
							// Collects every following token until one starting with '-' or the
							// end of args, so '-kr a.bsp b.tls -kp dir' adds a.bsp and b.tls. A
							// token starting with '-' ends the list.
							kernels.add(args[l]);
						}
					}else if (args[i].equals("-kp")){
						kernelsSource = args[i + 1];
					}
				}
				// generate via JsonSpiceGen
				JsonSpiceGen spiceObj = new JsonSpiceGen();
				spiceObj.genJSON(SavePath ,kernels, kernelsSource);
				// Restores the default so an -of in this block does not carry over into the next
				// block.
				SavePath = args[0];
			}
			
			// The three body kinds share one option scan, and the constructor is chosen after it.
			// Each constructor receives only part of what was parsed: only -gencraft uses the
			// -bs/-be times, and only -genglobe uses the -rd radii.
			if (args[k].equals("-gencraft") || args[k].equals("-genmesh") || args[k].equals("-genglobe")){
				
				// mesh body/spacecraft: save mission
				String MissionName = "";
				
				// mesh body: save cosmo name/type/mass/density
				String CosmoName = "";
				String Type = "";
				String Mass = "";
				String Density = "";
				
				//spacecraft: save trajectory start/end 
				ArrayList<String> startTime = new ArrayList<String>();
				ArrayList<String> endTime = new ArrayList<String>();
				
				// mesh body/spacecraft: save cosmoCenter/spicecenter/spicetarget/spiceframe
				ArrayList<String> CosmoCenter = new ArrayList<String>();
				ArrayList<String> SpiceCenter = new ArrayList<String>();
				String SpiceTarget = "";
				String BodyFrame = "";
				
				//mesh body: save MeshRotations
				String[] MeshRotations = new String[4];
				
				//globe body:save radii (x,y,z)
				String[] Radii = new String [3];
				
				//mesh body/spacecraft: save cosmoSize/modelpath/labelColor/plotColor
				String size = "";
				String ModelSource = "";
				// Entries not set by -lc or -tc stay null; JsonGlobeBodyGen turns a null component
				// into its white default.
				String[] LabelColor = new String[3];
				String[] TrajectoryPlotColor = new String[3];
				
				//mesh body/spacecraft: save duration for trajectory
				String duration = "";
				String fade = "";
				
				// spacecraft/mesh/globe keywords
				for (int i = k + 1; i < args.length && (!args[i].equals("-gencraft") && !args[i].equals("-genmesh") && !args[i].equals("-genglobe") && !args[i].equals("-geninst") && !args[i].equals("-genobs") && !args[i].equals("-genload") && !args[i].equals("-genspice")); i++){
					if (args[i].equals("-of")) {
						SavePath = args[i + 1];
					} else if (args[i].equals("-mn")) {
						MissionName = args[i + 1];
					} else if (args[i].equals("-ty")) {
						Type = args[i + 1];
					} else if (args[i].equals("-cn")) {
						CosmoName = args[i + 1];
					} else if (args[i].equals("-ms")) {
						Mass = args[i + 1];
					} else if (args[i].equals("-ds")) {
						Density = args[i + 1];
					} else if (args[i].equals("-bs")) {
						for (int l = i + 1; l < args.length && (args[l].indexOf("-") != 0); l = l + 2) {
							// Values are taken in pairs, date then time, and each pair becomes one
							// entry with ' UTC' appended, so '-bs D T' yields 'D T UTC'. A date
							// token with dashes inside still passes the check, because its first
							// '-' is not at index 0.
							startTime.add(args[l] + " " + args[l+1] + " UTC");
						}
					} else if (args[i].equals("-be")) {
						for (int l = i + 1; l < args.length && (args[l].indexOf("-") != 0); l = l + 2) {
							endTime.add(args[l] + " " + args[l+1] + " UTC");
						}
					} else if (args[i].equals("-cc")) {
						for (int l = i + 1; l < args.length && (args[l].indexOf("-") != 0); l++) {
							// -cc and -sc take lists, but JsonGlobeBodyGen uses only the first
							// entry of each.
							CosmoCenter.add(args[l]);
						}
					} else if (args[i].equals("-st")) {
						SpiceTarget = args[i + 1];
					} else if (args[i].equals("-sc")) {
						for (int l = i + 1; l < args.length && (args[l].indexOf("-") != 0); l++) {
							SpiceCenter.add(args[l]);
						}
					} else if (args[i].equals("-bf")) {
						BodyFrame = args[i + 1];
					} else if (args[i].equals("-mr")) {
						// -mr reads the next four tokens, and -rd, -lc and -tc the next three,
						// whatever they contain, so each of these options needs all its values
						// present.
						MeshRotations[0] = args[i + 1];
						MeshRotations[1] = args[i + 2];
						MeshRotations[2] = args[i + 3];
						MeshRotations[3] = args[i + 4];
					} else if (args[i].equals("-rd")) {
						Radii[0] = args[i + 1];
						Radii[1] = args[i + 2];
						Radii[2] = args[i + 3];
					} else if (args[i].equals("-sz")) {
						size = args[i + 1];
					} else if (args[i].equals("-mp")) {
						ModelSource = args[i + 1];
					} else if (args[i].equals("-lc")) {
						LabelColor[0] = args[i + 1];
						LabelColor[1] = args[i + 2];
						LabelColor[2] = args[i + 3];
					} else if (args[i].equals("-tc")) {
						TrajectoryPlotColor[0] = args[i + 1];
						TrajectoryPlotColor[1] = args[i + 2];
						TrajectoryPlotColor[2] = args[i + 3];
					} else if (args[i].equals("-dr")) {
						duration = args[i + 1];
					} else if (args[i].equals("-fd")) {
						fade = args[i + 1];
					}
				}
				
				// generate via JsonSpacecraftGen
				if (args[k].equals("-gencraft")){
					// Spacecraft output uses the begin/end time lists and mesh rotations but not
					// density, mass or type.
					JsonSpacecraftGen spacecraftObj = new JsonSpacecraftGen(MissionName, CosmoName, startTime, endTime, CosmoCenter, SpiceTarget, SpiceCenter, BodyFrame, MeshRotations, size, ModelSource, LabelColor, TrajectoryPlotColor, duration,fade);
					spacecraftObj.genJSON(SavePath);
					SavePath = args[0];
					
				}
				
				// generate via JsonMeshBodyGen
				else if (args[k].equals("-genmesh")){
					// Mesh bodies take mesh rotations plus density, mass and type; the begin/end
					// times are not passed.
					JsonMeshBodyGen meshbodyObj = new JsonMeshBodyGen(MissionName, CosmoName, CosmoCenter, SpiceTarget, SpiceCenter, BodyFrame, MeshRotations, size, ModelSource, LabelColor, TrajectoryPlotColor, duration,fade,Density, Mass,Type);
					meshbodyObj.genJSON(SavePath);
					SavePath = args[0];
					
				}
				
				// generate via JsonGlobeBodyGen
				else if (args[k].equals("-genglobe")){
					// Globe bodies take the -rd radii in place of mesh rotations.
					JsonGlobeBodyGen globebodyObj = new JsonGlobeBodyGen(MissionName, CosmoName, CosmoCenter, SpiceTarget, SpiceCenter, BodyFrame, Radii, size, ModelSource, LabelColor, TrajectoryPlotColor, duration,fade,Density, Mass,Type);
					globebodyObj.genJSON(SavePath);
					SavePath = args[0];
		
				}
				
			} else if (args[k].equals("-geninst")){
				
				// sensor: save cosmoInstName/start/stop/spicename/target/range/rangetracking
				String CosmoInstName = "";
				String InstStart = "";
				String InstEnd = "";
				String InstSpiceName = "";
				String CosmoInstTarget = "";
				String range = "";
				boolean RangeTracking = false;
				
				// sensor: Frustum stuff
				String[] FrustumColor = new String[3];
				String FrustumOpacity = "";
				String GridOpacity = "";
				String FootPrintOp = "";
				String SideDivisions = "";
				boolean VisObs = false;
				
				// sensor: spacecraft(path/name/parent/MissionName)
				String spacecraftSource = "";
				String Parent = "";
				String MissionName = "";
				
				// sensor keywords
				for (int i = k + 1; i < args.length && (!args[i].equals("-gencraft") && !args[i].equals("-genmesh") && !args[i].equals("-genglobe") && !args[i].equals("-geninst") && !args[i].equals("-genobs") && !args[i].equals("-genload") && !args[i].equals("-genspice")); i++){
					// -of is tested on its own before the chain; since no other option equals -of,
					// the chain still runs unaffected.
					if (args[i].equals("-of")){
						SavePath = args[i+1];
					}
					
					if (args[i].equals("-sn")){
						CosmoInstName = args[i+1];
					} else if (args[i].equals("-ss")){
						// Start and end are two tokens joined by a space, without the ' UTC'
						// suffix that the body blocks add.
						InstStart = args[i+1] + " " + args[i+2];
					} else if (args[i].equals("-se")){
						InstEnd = args[i+1] + " " + args[i+2];
					} else if (args[i].equals("-si")){
						InstSpiceName = args[i+1];
					} else if (args[i].equals("-ct")){
						CosmoInstTarget = args[i+1];
					} else if (args[i].equals("-rg")){
						range = args[i+1];
					} else if (args[i].equals("-rt")){
						// -rt and -vo are switches with no value; their presence alone sets true.
						RangeTracking = true;
					} else if (args[i].equals("-fc")){
						FrustumColor[0] = args[i+1];
						FrustumColor[1] = args[i+2];
						FrustumColor[2] = args[i+3];
					} else if (args[i].equals("-fo")){
						FrustumOpacity = args[i+1];
					}  else if (args[i].equals("-go")){
						GridOpacity = args[i+1];
					} else if (args[i].equals("-fpo")){
						FootPrintOp = args[i+1];
					} else if (args[i].equals("-sd")){
						SideDivisions = args[i+1];
					} else if (args[i].equals("-vo")){
						VisObs = true;
					} else if (args[i].equals("-sp")){
						// -sp names a body JSON file. Its mission name becomes this sensor's
						// mission, and its Cosmographia name becomes the parent.
						JsonBodyParser parser = new JsonBodyParser(args[i+1]);
						MissionName = parser.getMissionName();
						Parent = parser.getCosmographiaName();
						// The window is filled from the body's first start time and last end time
						// only when -ss/-se left it empty. Because -ss/-se assign unconditionally,
						// explicit times win whether they come before or after -sp.
						if (InstStart.equals("")){
							InstStart = parser.getStartTime().get(0);
						}
						if (InstEnd.equals("")){
							InstEnd = parser.getEndTime().get(parser.getEndTime().size()-1);
						}
					}
				}
				
				// generate via JsonSensorGen
				JsonSensorGen sensorObj = new JsonSensorGen(CosmoInstName, InstStart, InstEnd, InstSpiceName, CosmoInstTarget, range, RangeTracking, FrustumColor, FrustumOpacity, GridOpacity, FootPrintOp, SideDivisions, VisObs, Parent, MissionName);
				sensorObj.genJSON(SavePath);
				SavePath = args[0];
			
			} else if (args[k].equals("-genobs")){
				
				// obs: save obsName
				String ObsName = "";
				
				// obs: save FootprintColor/Opacity
				String[] FootprintColor = new String[3];
				String FootprintOp = "";
				
				// obs: save rescolor/divisions/svscalefactor
				boolean ResColor = false;
				String TrackDivisions = "";
				String SVScaleFactor = "";
				
				// obs: fillin obs holes/timesource 
				boolean FillInObs = false;
				String TimeSource = "";
				
				// obs: obs start/end/rate
				ArrayList<String> ObsStart = new ArrayList<String>();
				ArrayList<String> ObsEnd = new ArrayList<String>();
				ArrayList<Integer> ObsRate = new ArrayList<Integer>();
				
				// obs: save Target/StartTime/EndTime/MissionName/Sensor
				String Target = "";
				String StartTime="";
				String EndTime = "";
				String MissionName = "";
				String Sensor = "";
				
				// obs keywords
				for (int i = k + 1; i < args.length && (!args[i].equals("-gencraft") && !args[i].equals("-genmesh") && !args[i].equals("-genglobe") && !args[i].equals("-geninst") && !args[i].equals("-genobs") && !args[i].equals("-genload") && !args[i].equals("-genspice")); i++){
					if (args[i].equals("-of")){
						SavePath = args[i+1];
					}
					if (args[i].equals("-on")){
							ObsName = args[i+1];
					}  else if (args[i].equals("-op")){
						FootprintOp = args[i+1];
					} else if (args[i].equals("-td")){
						TrackDivisions = args[i+1];
					} else if (args[i].equals("-sv")){
						SVScaleFactor = args[i+1];
					} else if (args[i].equals("-rc")){
						ResColor = true;
					} else if (args[i].equals("-pc")){
						FootprintColor[0] = args[i+1];
						FootprintColor[1] = args[i+2];
						FootprintColor[2] = args[i+3];
					} else if (args[i].equals("-fb")){
						FillInObs = true;
					} else if (args[i].equals("-ip")){
						// -ip names a sensor JSON file, from which the mission, target, time span
						// and sensor name are read.
						JsonSensorParser parser = new JsonSensorParser(args[i+1]);
						MissionName = parser.getMissionName();
						Target = parser.getTarget();
						StartTime = parser.getStartTime();
						EndTime = parser.getEndTime();
						Sensor = parser.getCosmographiaName();
					} else if (args[i].equals("-tp")){
						TimeSource = args[i+1];
						JsonObservationParser parser = new JsonObservationParser("dummy.json");
						// The three lists come from the parser for the given time source, and each
						// later -tp replaces the earlier lists.
						ObsStart = parser.getObsStart(TimeSource);
						ObsEnd = parser.getObsEnd(TimeSource);
						ObsRate = parser.getObsRate(TimeSource);
					}
				}
				
				// generate json for obs
				JsonObservationGen obsObj = new JsonObservationGen(ObsName, FootprintColor, FootprintOp, ResColor, TrackDivisions, SVScaleFactor, FillInObs, ObsStart, ObsEnd, ObsRate, Target, StartTime, EndTime, MissionName, Sensor);
				// Observation output combines the footprint options with whatever -ip and -tp
				// supplied; values they did not supply stay empty.
				obsObj.genJSON(SavePath);
				SavePath = args[0];
			} else if (args[k].equals("-genload")){
				ArrayList<String> JsonNames = new ArrayList<String>();
				for (int i = k + 1; i < args.length && (!args[i].equals("-gencraft") && !args[i].equals("-genmesh") && !args[i].equals("-genglobe") && !args[i].equals("-geninst") && !args[i].equals("-genobs") && !args[i].equals("-genload") && !args[i].equals("-genspice")); i++){
					if (args[i].equals("-ln")){
						for (int l = i+1; l < args.length && (args[l].indexOf("-") != 0); l++) {
							// Collects file names for the require list until a token beginning
							// with '-'.
							JsonNames.add(args[l]);
				        }
					} else if (args[i].equals("-of")){
						SavePath = args[i+1];
					} 
				}
				
				// generate load catalog json file
				JsonLoadGen loadObj = new JsonLoadGen();
				// An empty name list still writes a catalog, with an empty require array.
				loadObj.genJSON(SavePath, JsonNames);
				SavePath = args[0];
				
			} 
				
		}
		
	}

}
