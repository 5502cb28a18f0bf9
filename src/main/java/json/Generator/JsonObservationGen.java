package json.Generator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.simple.JSONArray;
import org.json.simple.parser.ParseException;

/**
 * Holds the observation settings and writes them as a single-item catalog whose geometry is
 * "Observations".
 */
public class JsonObservationGen {
  
  private String missionName; 
  private String sensorName;
  private String target;
  private String obsName;
  private double[] footprintColor = new double[3];
  private double footprintOp;
  private boolean resColor;
  private int trackDivisions;
  private double svscaleFactor;
  private boolean fillinObs; 
  private String starttime;
  private String endtime;
  private ArrayList<String> obsStart;
  private ArrayList<String> obsEnd;
  private ArrayList<Integer> obsRate;

  /**
   *  Generate a JSON file for observations.
   *
   * @param ObsName Name of JSON file
   * @param FootprintColor color of footprint rgb values
   * @param FootprintOp double value opacity
   * @param ResColor boolean to show resolution with color
   * @param TrackDivisions Track Divisions
   * @param SVScaleFactor double Volume scale factor
   * @param FillInObs boolean to fill in observations
   * @param ObsStart list of start times for mission
   * @param ObsEnd list of end times of mission
   * @param ObsRate list of rates of mission
   * @param Target Spice target
   * @param StartTime of observation
   * @param EndTime of observation
   * @param MissionName name of mission
   * @param sensor name of the sensor
   */

  public JsonObservationGen(String ObsName, String[] FootprintColor, String FootprintOp, boolean ResColor, String TrackDivisions,
      String SVScaleFactor, boolean FillInObs, ArrayList<String> ObsStart, ArrayList<String> ObsEnd,
      ArrayList<Integer> ObsRate, String Target, String StartTime, String EndTime, String MissionName, String sensor) 
      throws IOException, ParseException {

    starttime = StartTime;
    endtime = EndTime;
    target = Target;
    missionName = MissionName;
    sensorName = sensor;
    obsName = ObsName;

    // Unlike the mesh generator, there is no break here: a bad channel resets all three to 1, but
    // later valid channels then overwrite their own slot. For example "x","0.5","0.2" gives
    // 1,0.5,0.2.
    for (int i = 0; i < 3; i++) {
      if (FootprintColor[i] == null) {
        FootprintColor[i] = "";
      }
      try {
        footprintColor[i] = Double.parseDouble(FootprintColor[i]);
      } catch (NumberFormatException ex) {
        footprintColor[0] = 1;
        footprintColor[1] = 1;
        footprintColor[2] = 1;
      }
    }

    //Footprint Opacity
    try {
      footprintOp = Double.parseDouble(FootprintOp);
    } catch (NumberFormatException ex) {
      footprintOp = 1;
    }

    resColor = ResColor;

    //Track Divisions
    try {
      trackDivisions = Integer.parseInt(TrackDivisions);
    } catch (NumberFormatException ex) {
      // When the text is missing or invalid, the number of along-track divisions defaults to 500.
      trackDivisions = 500;
    }

    //SCale Volume Factor
    try {
      svscaleFactor = Double.parseDouble(SVScaleFactor);
    } catch (NumberFormatException ex) {
      svscaleFactor = 1;
    }

    fillinObs = FillInObs;
    
    // The lists are kept by reference, so later changes by the caller show up in genJSON.
    obsStart = ObsStart;
    obsEnd = ObsEnd;
    obsRate = ObsRate;
  }

  /**
   * generate JSON
   *
   *
   * @param SavePath location to export
   * @throws IOException for file exports.
   */
  public void genJSON(String SavePath) throws IOException {

    //JSON Data Structures
    LinkedHashMap<String, Serializable> orderedRoot = new LinkedHashMap<String, Serializable>();
    LinkedHashMap<String, Serializable> orderedClass = new LinkedHashMap<String, Serializable>();
    LinkedHashMap<String, Serializable> orderedTrajectory = new LinkedHashMap<String, Serializable>();
    LinkedHashMap<String, Serializable> orderedBodyFrame = new LinkedHashMap<String, Serializable>();
    LinkedHashMap<String, Serializable> orderedGeometry = new LinkedHashMap<String, Serializable>();
    JSONArray items = new JSONArray();

    //Information contained in class
    orderedClass.put("class", "observation");
    orderedClass.put("name", obsName);
    orderedClass.put("startTime", starttime);
    orderedClass.put("endTime", endtime);
    orderedClass.put("center", target);

    //Type of trajectory
    orderedTrajectory.put("type", "BodyFixed");
    orderedTrajectory.put("body", target);

    //bodyFrame
    orderedBodyFrame.put("type", "BodyFixed");
    orderedBodyFrame.put("body", target);

    JSONArray footprintcolor = new JSONArray();
    footprintcolor.add(footprintColor[0]);
    footprintcolor.add(footprintColor[1]);
    footprintcolor.add(footprintColor[2]);

    JSONArray groups = new JSONArray();

    // The three lists are paired by index; obsEnd and obsRate must be at least as long as
    // obsStart, or an IndexOutOfBoundsException is thrown.
    for (int i = 0; i < obsStart.size(); i++) {
       LinkedHashMap groupRoot = new LinkedHashMap<String, Serializable>();
       groupRoot.put("startTime", obsStart.get(i));
       groupRoot.put("endTime", obsEnd.get(i));
       groupRoot.put("obsRate", obsRate.get(i));
       groups.add(groupRoot);
    }

    //Observation geometry for sensor
    orderedGeometry.put("type", "Observations");
    orderedGeometry.put("sensor", sensorName);
    orderedGeometry.put("groups", groups);
    orderedGeometry.put("footprintColor", footprintcolor);
    orderedGeometry.put("footprintOpacity", footprintOp);
    orderedGeometry.put("showResWithColor", resColor);
    orderedGeometry.put("alongTrackDivisions", trackDivisions);
    orderedGeometry.put("shadowVolumeScaleFactor", svscaleFactor);
    orderedGeometry.put("fillInObservations", fillinObs);

    //Order Important Items in JSON;
    orderedClass.put("trajectoryFrame", orderedTrajectory);
    orderedClass.put("bodyFrame", orderedBodyFrame);
    orderedClass.put("geometry", orderedGeometry);

    items.add(orderedClass);
    orderedRoot.put("version", "1.0");
    orderedRoot.put("name", missionName);
    orderedRoot.put("items", items);

    JSONArray root = new JSONArray();
    root.add(orderedRoot);

    //generate a cleaner JSON
    Gson gson = new GsonBuilder().setPrettyPrinting().create();
    JsonParser jp = new JsonParser();
    JsonElement je = jp.parse(root.toJSONString().substring(1, root.toJSONString().length() -1));
    String cleanJson = gson.toJson(je);
    
    // A path containing ".json" after its first character is written directly; otherwise
    // obsName.json is created in that folder.
    if (SavePath.indexOf(".json") > 0) {
      File obsJson =  new File(SavePath);
      try {
        PrintWriter output = new PrintWriter(obsJson);
        output.println(cleanJson);
        output.close();
        System.out.println("Created: " + SavePath);
      } catch (IOException ex) {
        System.out.println(ex);
      }

    } else {

      File obsJson =  new File(SavePath + "/" + obsName + ".json");
      try {
        PrintWriter output = new PrintWriter(obsJson);
        output.println(cleanJson);
        output.close();
        System.out.println("Created: " + SavePath + "/" + obsName + ".json");
      } catch (IOException ex) {
        System.out.println(ex);
      }
    }
  }
}
