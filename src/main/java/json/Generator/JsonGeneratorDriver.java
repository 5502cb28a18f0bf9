/*
 * Turns a command line into one or more JSON files, split into blocks that each begin with a -gen
 * flag (-genspice, -gencraft, -genmesh, -genglobe, -geninst, -genobs, -genload) and run until the
 * next such flag. Each block gathers its options into local variables, builds the matching
 * generator object and calls its genJSON. args[0] is the default save path, an -of inside a block
 * overrides it for that block only, and a path not beginning with "/" is replaced by the working
 * directory. Instrument and observation blocks read previously written files through parser
 * classes to fill in mission name, parent, target and times.
 */
package json.Generator;

import java.io.IOException;
import java.util.ArrayList;

import org.json.simple.parser.ParseException;

public class JsonGeneratorDriver {
	
	/**
	 * args[0] is read unconditionally, so running with no arguments throws
	 * ArrayIndexOutOfBoundsException before any block is handled.
	 */
	public static void main(String[]args) throws IOException, ParseException{
		//Default Save Path
		String SavePath=args[0];
		//Spice Json Generation Variables
		ArrayList<String>kernels;
		String kernelsSource;
		//Parse function inputs
		for(int i=0;i<args.length;i++) {
			//Generate SpiceJson
			if(args[i].equals("-genspice")) {
				// Reset for each -genspice block so a second spice block does not inherit kernels
				// or a kernel path from the first.
				kernels=new ArrayList<String>();
				kernelsSource="";
				
				//parse inputs while passing over other similiar parameters
				for(int k=i+1;k<args.length&&(!args[k].equals("-gencraft")&&!args[k].equals("-genmesh")&&!args[k].equals("-genglobe")&&!args[k].equals("-geninst")&&!args[k].equals("-genobs")&&!args[k].equals("-genload")&&!args[k].equals("-genspice"));k++) {
					// Options read their value from args[k+1]; k then also visits that value,
					// which normally matches no option, and the scan stops at the next -gen flag.
					if(args[k].equals("-of")) {
						SavePath=args[k+1];
					}
					else if(args[k].equals("-kr")) {
						//get all kernels between here and next parameter
						for(int l=k+1;l<args.length&&args[l].indexOf("-")!=0;l++) {
							// Collects every following argument up to the next one starting with
							// "-", e.g. "-kr a.bsp b.tls -kp dir" gives [a.bsp, b.tls].
							kernels.add(args[l]);
						}
					}
					else if(args[k].equals("-kp")) {
						kernelsSource=args[k+1];
					}
				}
				
				
				// Only a path whose first character is "/" is kept; a relative path, or an -of
				// value such as "out/x.json", is discarded in favour of the working directory.
				if(SavePath.indexOf("/")!=0) {
					SavePath = System.getProperty("user.dir");
				}
				JsonSpiceGen SpiceObj=new JsonSpiceGen();
			
				//Call spice generation driver - Creates JSON object and writes to file
				SpiceObj.genJSON(SavePath, kernels, kernelsSource);
				// Restore the default so an -of given in this block does not carry into the next
				// block.
				SavePath=args[0];
			}
			//Generate mesh/globe/spacecraft JSON
			else if(args[i].equals("-gencraft")||args[i].equals("-genmesh")||args[i].equals("-genglobe")) {
				//initialize variables
				String MissionName="";
				String CosmoName="";
				String Type="";
				String Mass="";
				String Density="";
				// Start and end times are lists because -bs and -be accept several date/time
				// pairs.
				ArrayList<String>startTime=new ArrayList<String>();
				ArrayList<String>endTime=new ArrayList<String>();
				ArrayList<String>CosmoCenter=new ArrayList<String>();
				ArrayList<String>SpiceCenter=new ArrayList<String>();
				String SpiceTarget="";
				String BodyFrame="";
				// Array slots stay null when -mr, -rd, -lc or -tc is absent; JsonGlobeBodyGen
				// turns null or unparsable radii and colours into 1.
				String[]MeshRotations=new String[4];
				String[]Radii=new String[3];
				String size="";
				String ModelSource="";
				String[]LabelColor=new String[3];
				String[]TrajectoryPlotColor=new String[3];
				String duration="";
				String fade="";
				
				//parse through parameters between generation call
				for(int k=i+1;k<args.length&&(!args[k].equals("-gencraft")&&!args[k].equals("-genmesh")&&!args[k].equals("-genglobe")&&!args[k].equals("-geninst")&&!args[k].equals("-genobs")&&!args[k].equals("-genload")&&!args[k].equals("-genspice"));k++) {
					if(args[k].equals("-of")) {
						SavePath=args[k+1];
					}
					else if(args[k].equals("-mn")) {
						MissionName=args[k+1];
					}
					else if(args[k].equals("-ty")) {
						Type=args[k+1];
					}
					else if(args[k].equals("-cn")) {
						CosmoName=args[k+1];
					}
					else if(args[k].equals("-ms")) {
						Mass=args[k+1];
					}
					else if(args[k].equals("-ds")) {
						Density=args[k+1];
					}
					else if(args[k].equals("-bs")) {
						//get all begin time parameters
						for(int l=k+1;l<args.length&&args[l].indexOf("-")!=0;l+=2) {
							// Consumes arguments two at a time, e.g. "-bs D1 T1 D2 T2" adds "D1 T1
							// UTC" and "D2 T2 UTC".
							startTime.add(args[l]+" "+args[l+1]+" UTC");
						}
					}
					else if(args[k].equals("-be")) {
						//get all end time parameters
						for(int l=k+1;l<args.length&&args[l].indexOf("-")!=0;l+=2) {
							endTime.add(args[l]+" "+args[l+1]+" UTC");
						}
					}
					else if(args[k].equals("-cc")) {
						//get all Cosmographia Center Parameters
						for(int l=k+1;l<args.length&&args[l].indexOf("-")!=0;l++) {
							CosmoCenter.add(args[l]);
						}
					}
					else if(args[k].equals("-st")) {
						SpiceTarget=args[k+1];
					}
					else if(args[k].equals("-sc")) {
						//get all spice center parameters
						for(int l=k+1;l<args.length&&args[l].indexOf("-")!=0;l++) {
							SpiceCenter.add(args[l]);
						}
					}
					else if(args[k].equals("-bf")) {
						BodyFrame=args[k+1];
					}
					else if(args[k].equals("-mr")) {
						// Exactly four values follow -mr and are taken without checking whether
						// they are flags; -rd, -lc and -tc do the same with three.
						MeshRotations[0]=args[k+1];
						MeshRotations[1]=args[k+2];
						MeshRotations[2]=args[k+3];
						MeshRotations[3]=args[k+4];
					}
					else if(args[k].equals("-rd")) {
						Radii[0]=args[k+1];
						Radii[1]=args[k+2];
						Radii[2]=args[k+3];
					}
					else if(args[k].equals("-sz")) {
						size=args[k+1];
					}
					else if(args[k].equals("-mp")) {
						ModelSource=args[k+1];
					}
					else if(args[k].equals("-lc")) {
						LabelColor[0]=args[k+1];
						LabelColor[1]=args[k+2];
						LabelColor[2]=args[k+3];
					}
					else if(args[k].equals("-tc")) {
						TrajectoryPlotColor[0]=args[k+1];
						TrajectoryPlotColor[1]=args[k+2];
						TrajectoryPlotColor[2]=args[k+3];
					}
					else if(args[k].equals("-dr")) {
						duration=args[k+1];
					}
					else if(args[k].equals("-fd")) {
						fade=args[k+1];
					}
				}
				if(SavePath.indexOf("/")!=0) {
					SavePath = System.getProperty("user.dir");
				}
				
				//generate the spacecraft json and cosmographia edits if spacecraft generated
				if(args[i].equals("-gencraft")) {
					// Only the spacecraft generator receives the start and end time lists; mesh
					// and globe bodies take density, mass and type instead, with mesh rotations or
					// radii respectively.
					JsonSpacecraftGen SpacecraftObj=new 
						JsonSpacecraftGen(MissionName, CosmoName, startTime, endTime, CosmoCenter, 
							SpiceTarget, SpiceCenter, BodyFrame, MeshRotations, size, ModelSource, 
							LabelColor, TrajectoryPlotColor, duration, fade);
					
					SpacecraftObj.genJSON(SavePath);
					
					SavePath=args[0];
				}
				else if(args[i].equals("-genmesh")) {
					JsonMeshBodyGen MeshBodyObj=new
							JsonMeshBodyGen(MissionName, CosmoName, CosmoCenter, 
									SpiceTarget, SpiceCenter, BodyFrame, MeshRotations,
									size, ModelSource, LabelColor, TrajectoryPlotColor, duration, fade, Density, Mass, Type);
					
					MeshBodyObj.genJSON(SavePath);
					
					SavePath=args[0];
				}
				else if(args[i].equals("-genglobe")) {
					JsonGlobeBodyGen GlobeBodyObj=new
							JsonGlobeBodyGen(MissionName, CosmoName, CosmoCenter, 
									SpiceTarget, SpiceCenter, BodyFrame, Radii,
									size, ModelSource, LabelColor, TrajectoryPlotColor, duration, fade, Density, Mass, Type);
					
					GlobeBodyObj.genJSON(SavePath);
					
					SavePath=args[0];
				}
			}
			//Generate instrument JSON
			else if(args[i].equals("-geninst")) {
				//initialize instrument variables
				String CosmoInstName="";
				String InstStart="";
				String InstEnd="";
				String InstSpiceName="";
				String CosmoInstTarget="";
				String range="";
				// -rt and -vo take no value; their mere presence sets these to true.
				boolean RangeTracking=false;
				String[]FrustumColor=new String[3];
				String FrustumOpacity="";
				String GridOpacity="";
				String FootPrintOp="";
				String SideDivisions="";
				boolean VisObs=false;
				String spacecraftSource="";
				JsonBodyParser spacecraftParser;
				String Parent="";
				String MissionName="";
				
				//parse thru parameters between generateInstrument call
				for(int k=i+1;k<args.length&&(!args[k].equals("-gencraft")&&!args[k].equals("-genmesh")&&!args[k].equals("-genglobe")&&!args[k].equals("-geninst")&&!args[k].equals("-genobs")&&!args[k].equals("-genload")&&!args[k].equals("-genspice"));k++) {
					if(args[k].equals("-of")) {
						SavePath=args[k+1];
					}
					
					if(args[k].equals("-sn")) {
						CosmoInstName=args[k+1];
					}
					else if(args[k].equals("-ss")) {
						// Instrument start and end take two arguments joined by a space, with the
						// " UTC" suffix the sensor readers expect, as for -bs and -be.
						InstStart=args[k+1]+" "+args[k+2]+" UTC";
					}
					else if(args[k].equals("-se")) {
						InstEnd=args[k+1]+" "+args[k+2]+" UTC";
					}
					else if(args[k].equals("-si")) {
						InstSpiceName=args[k+1];
					}
					else if(args[k].equals("-ct")) {
						CosmoInstTarget=args[k+1];
					}
					else if(args[k].equals("-rg")) {
						range=args[k+1];
					}
					else if(args[k].equals("-rt")) {
						RangeTracking=true;
					}
					else if(args[k].equals("-fc")) {
						FrustumColor[0]=args[k+1];
						FrustumColor[1]=args[k+2];
						FrustumColor[2]=args[k+3];
					}
					else if(args[k].equals("-fo")) {
						FrustumOpacity=args[k+1];
					}
					else if(args[k].equals("-go")) {
						GridOpacity=args[k+1];
					}
					else if(args[k].equals("-fpo")) {
						FootPrintOp=args[k+1];
					}
					else if(args[k].equals("-sd")) {
						SideDivisions=args[k+1];
					}
					else if(args[k].equals("-vo")) {
						VisObs=true;
					}
					else if(args[k].equals("-sp")) {
						//check if there is a local spacecraft source, if so it is a relative path and needs to be reresolved
						if(args[k+1].indexOf("/")!=0) {
							if(SavePath.indexOf("/")!=0) {
								spacecraftSource=System.getProperty("user.dir") + "/"+args[k+1];
								spacecraftParser=new JsonBodyParser(spacecraftSource);
							}
							else {
								spacecraftSource=args[0] + "/"+args[k+1];
								spacecraftParser=new JsonBodyParser(spacecraftSource);
							}
						}
						else {
							spacecraftSource=args[k+1];
							spacecraftParser=new JsonBodyParser(spacecraftSource);
						}
						
						// The instrument's mission name and parent object come from the spacecraft
						// file, not from the command line.
						MissionName=spacecraftParser.getMissionName();
						Parent=spacecraftParser.getCosmographiaName();
						
						//check if start/end time wasn't declared and use spacecraft parameters
						if(InstStart.equals("")) {
							InstStart=spacecraftParser.getStartTime().get(0);
						}
						if(InstEnd.equals("")) {
							// Uses the first start time and the last end time, so the instrument
							// spans the spacecraft's whole listed interval.
							InstEnd=spacecraftParser.getEndTime().get(spacecraftParser.getEndTime().size()-1);
						}
						
						
					}
				}
				
				if(SavePath.indexOf("/")!=0) {
					SavePath = System.getProperty("user.dir");
				}
				//generate JSON
				JsonSensorGen SensorObj= new JsonSensorGen(CosmoInstName, InstStart, 
						InstEnd, InstSpiceName, CosmoInstTarget, range, RangeTracking, 
						FrustumColor, FrustumOpacity, GridOpacity, FootPrintOp, SideDivisions, VisObs, Parent, MissionName);
				SensorObj.genJSON(SavePath);
				SavePath=args[0];
			}
			//Generate Observation JSON
			else if(args[i].equals("-genobs")) {
				//initialize observation parameters
				String ObsName="";
				String[]FootprintColor=new String[3];
				String FootprintOp="";
				boolean ResColor=false;
				String TrackDivisions="";
				String SVScaleFactor="";
				boolean FillInObs=false;
				String TimeSource="";
				ArrayList<String> ObsStart=new ArrayList<String>();
				ArrayList<String> ObsEnd=new ArrayList<String>();
				ArrayList<Integer> ObsRate=new ArrayList<Integer>();
				String Target="";
				String StartTime="";
				String EndTime="";
				String InstrumentSource;
				String MissionName="";
				String Sensor="";
				
				//parse through parameters between genObservation call
				for(int k=i+1;k<args.length&&(!args[k].equals("-gencraft")&&!args[k].equals("-genmesh")&&!args[k].equals("-genglobe")&&!args[k].equals("-geninst")&&!args[k].equals("-genobs")&&!args[k].equals("-genload")&&!args[k].equals("-genspice"));k++) {
					if(args[k].equals("-of")) {
						SavePath=args[k+1];
					}
					if(args[k].equals("-on")) {
						ObsName=args[k+1];
					}
					else if(args[k].equals("-op")) {
						FootprintOp=args[k+1];
					}
					else if(args[k].equals("-td")) {
						TrackDivisions=args[k+1];
					}
					else if(args[k].equals("-sv")) {
						SVScaleFactor=args[k+1];
					}
					else if(args[k].equals("-rc")) {
						ResColor=true;
					}
					else if(args[k].equals("-pc")) {
						FootprintColor[0]=args[k+1];
						FootprintColor[1]=args[k+2];
						FootprintColor[2]=args[k+3];
					}
					else if(args[k].equals("-fb")) {
						FillInObs=true;
					}
					else if(args[k].equals("-ip")) {
						//parse the instrument source then use it to fill in target/starttime/endtime
						JsonSensorParser SensorParser=null;
						// Same relative-path resolution as -sp above, using the instrument file
						// written by an earlier -geninst run.
						if(args[k+1].indexOf("/")!=0) {
							if(args[k+1].indexOf("/")!=0) {
								if(SavePath.indexOf("/")!=0) {
									InstrumentSource=System.getProperty("user.dir") + "/"+args[k+1];
									SensorParser=new JsonSensorParser(InstrumentSource);
								}
								else {
									InstrumentSource=args[0] + "/"+args[k+1];
									SensorParser=new JsonSensorParser(InstrumentSource);
								}
							}
						}
						else {
							InstrumentSource=args[k+1];
							SensorParser=new JsonSensorParser(InstrumentSource);
						}
						
						MissionName=SensorParser.getMissionName();
						Target=SensorParser.getTarget();
						// The parser's start and end times are given a " UTC" suffix here,
						// matching the format built for -bs and -be.
						StartTime=SensorParser.getStartTime()+" UTC";
						EndTime=SensorParser.getEndTime()+" UTC";
						Sensor=SensorParser.getCosmographiaName();
					}
					else if(args[k].equals("-tp")) {
						//generate the start times, end times, and duration between observations using the provided source
						TimeSource=args[k+1];
						// The parser is built with a fixed file name; the actual time source is
						// passed to each getter instead.
						JsonObservationParser obsParser=new JsonObservationParser("dummy.json");
						//get start times / end times in UTC format
						for(int l=0;l<obsParser.getObsStart(TimeSource).size();l++) {
							ObsStart.add(obsParser.getObsStart(TimeSource).get(l)+" UTC");
							ObsEnd.add(obsParser.getObsEnd(TimeSource).get(l)+ " UTC");
						}
						// The rate list replaces the empty list created above, so it is used
						// exactly as the parser returns it.
						ObsRate=obsParser.getObsRate(TimeSource);
					}
				}
				
				if(SavePath.indexOf("/")!=0) {
					SavePath = System.getProperty("user.dir");
				}
				//generate object and write to file
				JsonObservationGen ObsJson=new JsonObservationGen(ObsName,
						FootprintColor, FootprintOp, ResColor, TrackDivisions, SVScaleFactor,
						FillInObs, ObsStart, ObsEnd, ObsRate, Target, StartTime, EndTime, MissionName, Sensor);
				
				ObsJson.genJSON(SavePath);
				SavePath=args[0];
			}
			//Generate Cosmo-json LoadManager
			else if(args[i].equals("-genload")) {
				//get array of JSON object names
				ArrayList<String>JsonNames=new ArrayList<String>();
				
				//Parse Through parameters until next parameter call
				for(int k=i+1;k<args.length&&(!args[k].equals("-gencraft")&&!args[k].equals("-genmesh")&&!args[k].equals("-genglobe")&&!args[k].equals("-geninst")&&!args[k].equals("-genobs")&&!args[k].equals("-genload")&&!args[k].equals("-genspice"));k++) {
					// -ln collects every following argument that does not start with "-" as a name
					// for the load file.
					if(args[k].equals("-ln")) {
						for(int l=k+1;l<args.length&&args[l].indexOf("-")!=0;l++) {
							JsonNames.add(args[l]);
						}
					}
					else if(args[k].equals("-of")) {
						SavePath=args[k+1];
					}
				}
				if(SavePath.indexOf("/")!=0) {
					SavePath = System.getProperty("user.dir");
				}
				//Generate object
				JsonLoadGen LoadJson=new JsonLoadGen();
				// Writes the load file, then resets the save path like the other blocks.
				LoadJson.genJSON(SavePath, JsonNames);
				SavePath=args[0];
			}
		}
	}
}
