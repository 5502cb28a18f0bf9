/*
 * Parses a JSON catalog file once in the constructor and exposes getters over the first entry of
 * its "items" array and that entry's "geometry" object. The constructor caches the root, the first
 * item and its geometry, and every getter reads only from these cached objects. Many getters
 * accept two item layouts: single top-level "trajectory", "center" or time keys, or an "arcs"
 * array of segments, one result per arc. getStartTime calls getEndTime to fill start times that an
 * arc leaves out.
 */
package json.Generator;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JsonBodyParser {
  // Parser object
  private JSONParser parser = new JSONParser();

  /**
   * Root object of the parsed file; getMissionName reads its "name".
   */
  private JSONObject spacecraftParse;
  private JSONArray spacecraftList;
  private Iterator<?> itemIterator;
  private JSONObject itemList, geometry;

  public JsonBodyParser(String filePath) {
    try (FileReader jsonFile = new FileReader(filePath)) {
      spacecraftParse = (JSONObject) parser.parse(jsonFile);

      // Extract the "items" objects
      spacecraftList = (JSONArray) spacecraftParse.get("items");

      // "items" objects have their own iterator
      itemIterator = spacecraftList.iterator();
      // Only the first element of "items" is taken, so every getter describes that one item and
      // any later items are ignored.
      itemList = (JSONObject) itemIterator.next();

      // Shared by getShape, getRotations, getSize, getModelFile, getRadii and getTexture.
      geometry = (JSONObject) itemList.get("geometry");

    }

    catch (FileNotFoundException e) {
      // Failures are only printed, so the cached fields stay null and any getter called afterwards
      // throws NullPointerException.
      System.out.println(e.toString());
    } catch (IOException e) {
      System.out.println(e.toString());
    } catch (ParseException e) {
      System.out.println(e.toString());
    }

  }

  public String getMissionName() {
    String missionName = (String) spacecraftParse.get("name");
    return missionName;
  }

  public String getCosmographiaName() {
    String cosmoName = (String) itemList.get("name");
    return cosmoName;
  }

  public String getSpiceName() {
    String spiceName = "";

    // Without "arcs" the target comes from the item's own "trajectory"; with arcs only the first
    // arc's trajectory target is returned.
    if (itemList.get("arcs") == null) {
      JSONObject trajectory = (JSONObject) itemList.get("trajectory");
      spiceName = (String) trajectory.get("target");
    }

    else {
      JSONArray arcs = (JSONArray) itemList.get("arcs");
      JSONObject arcList = (JSONObject) arcs.get(0);
      JSONObject trajectory = (JSONObject) arcList.get("trajectory");
      spiceName = (String) trajectory.get("target");
    }

    return spiceName;
  }

  public String getType() {
    String type = (String) itemList.get("class");
    return type;
  }

  public String getMass() {
    // The value must be a JSON string, since json-simple turns a numeric value into a Long or
    // Double and this cast would then throw ClassCastException.
    String mass = (String) itemList.get("mass");
    return mass;
  }

  public double getDensity() {
    // A missing "density" key makes the cast yield null and the unboxing throw.
    double density = ((Number) itemList.get("density")).doubleValue();
    return density;
  }

  public ArrayList<String> getStartTime() {
    ArrayList<String> startTimes = new ArrayList<String>();

    // One start time per arc, in arc order. Example: arcs [{startTime A, endTime B}, {endTime C}]
    // gives [A, B], the second arc starting where the first ends.
    if (itemList.get("arcs") != null) {
      JSONArray arcs = (JSONArray) itemList.get("arcs");
      /* obtain end times */
      ArrayList<String> endTimes = getEndTime();

      /* arcs without a start time begin at the item's start time or at the previous arc's end time */
      for (int i = 0; i < arcs.size(); i++) {
        JSONObject arcsList = new JSONObject();
        arcsList = (JSONObject) arcs.get(i);

        if (arcsList.get("startTime") == null && i == 0) {
          // A first arc without its own start time takes the item-level "startTime", which may
          // itself be null.
          startTimes.add((String) itemList.get("startTime"));
        }

        else if (arcsList.get("startTime") == null) {
          // getEndTime already holds an entry for every arc, so index i - 1 always exists here
          // since i is at least 1.
          startTimes.add(endTimes.get(i - 1));
        }

        else {
          startTimes.add((String) arcsList.get("startTime"));
        }
      }

      return startTimes;
    }

    startTimes.add((String) itemList.get("startTime"));
    return startTimes;
  }

  public ArrayList<String> getEndTime() {
    ArrayList<String> endTimes = new ArrayList<String>();

    if (itemList.get("arcs") != null) {
      JSONArray arcs = (JSONArray) itemList.get("arcs");

      for (int i = 0; i < arcs.size(); i++) {
        JSONObject arcsList = new JSONObject();
        arcsList = (JSONObject) arcs.get(i);

        if (arcsList.get("endTime") == null) {
          // A missing end time is replaced by a fixed far-future timestamp string, so the list
          // always has one non-null entry per arc, or one entry without arcs.
          endTimes.add("2100-01-01 01:01:01.000 UTC");
        }

        else {
          endTimes.add((String) arcsList.get("endTime"));
        }
      }
      return endTimes;
    }

    if (itemList.get("endTime") == null) {
      endTimes.add("2100-01-01 01:01:01.000 UTC");
    }

    else {
      endTimes.add((String) itemList.get("endTime"));
    }

    return endTimes;
  }

  public ArrayList<String> getCosmoCenter() {
    ArrayList<String> cosmoCenter = new ArrayList<String>();

    // Without an item-level "center" the item is assumed to have "arcs"; an arc lacking "center"
    // adds null to the list.
    if (itemList.get("center") == null) {
      JSONArray arcs = (JSONArray) itemList.get("arcs");

      for (int i = 0; i < arcs.size(); i++) {
        JSONObject arcsList = new JSONObject();
        arcsList = (JSONObject) arcs.get(i);
        cosmoCenter.add((String) arcsList.get("center"));
      }
      return cosmoCenter;
    }
    cosmoCenter.add((String) itemList.get("center"));
    return cosmoCenter;
  }

  public ArrayList<String> getSpiceCenter() {
    ArrayList<String> spiceCenters = new ArrayList<String>();

    // This branch keys on a missing "trajectory" rather than on "arcs", and each arc must carry
    // its own "trajectory" object.
    if (itemList.get("trajectory") == null) {
      JSONArray arcs = (JSONArray) itemList.get("arcs");

      for (int i = 0; i < arcs.size(); i++) {
        JSONObject arcsList = new JSONObject();
        arcsList = (JSONObject) arcs.get(i);

        JSONObject trajectory = new JSONObject();
        trajectory = (JSONObject) arcsList.get("trajectory");
        spiceCenters.add((String) trajectory.get("center"));
      }

      return spiceCenters;
    }

    JSONObject trajectory = new JSONObject();
    trajectory = (JSONObject) itemList.get("trajectory");
    spiceCenters.add((String) trajectory.get("center"));
    return spiceCenters;
  }

  public String getFrame() {
    String bodyFrameName = "";

    // With arcs, the frame name comes from the first arc only; the "bodyFrame" object and its
    // "name" must be present either way.
    if (itemList.get("arcs") == null) {
      JSONObject bodyFrame = (JSONObject) itemList.get("bodyFrame");
      bodyFrameName = bodyFrame.get("name").toString();
    }

    else {
      JSONArray arcs = (JSONArray) itemList.get("arcs");
      JSONObject bodyFrame = (JSONObject) ((JSONObject) arcs.get(0))
          .get("bodyFrame");
      bodyFrameName = bodyFrame.get("name").toString();
    }

    return bodyFrameName;
  }

  public String getShape() {
    String shape = (String) geometry.get("type");
    return shape;
  }

  public double[] getRotations() {
    double[] meshRotationsFinal = new double[4];

    // A missing "meshRotation" yields four zeros; otherwise the array must hold at least four
    // numbers.
    if (geometry.get("meshRotation") == null) {
      meshRotationsFinal[0] = 0.0;
      meshRotationsFinal[1] = 0.0;
      meshRotationsFinal[2] = 0.0;
      meshRotationsFinal[3] = 0.0;
    }

    else {
      JSONArray meshRotations = (JSONArray) geometry.get("meshRotation");
      // Cast to Number because json-simple parses whole numbers as Long and decimals as Double;
      // doubleValue accepts both.
      meshRotationsFinal[0] = ((Number) meshRotations.get(0)).doubleValue();
      meshRotationsFinal[1] = ((Number) meshRotations.get(1)).doubleValue();
      meshRotationsFinal[2] = ((Number) meshRotations.get(2)).doubleValue();
      meshRotationsFinal[3] = ((Number) meshRotations.get(3)).doubleValue();
    }
    return meshRotationsFinal;
  }

  public double getSize() {
    // -1.0 is returned when the geometry has no "size" key.
    double size = -1.0;
    if (geometry.get("size") != null) {
      size = ((Number) geometry.get("size")).doubleValue();
    }
    return size;
  }

  public String getModelFile() {
    String modelFile = (String) geometry.get("source");
    return modelFile;
  }

  public double[] getRadii() {
    double[] radiiFinal = new double[3];
    // "radii" must be present with at least three numbers; only the first three are used.
    JSONArray radii = (JSONArray) geometry.get("radii");

    radiiFinal[0] = ((Number) radii.get(0)).doubleValue();
    radiiFinal[1] = ((Number) radii.get(1)).doubleValue();
    radiiFinal[2] = ((Number) radii.get(2)).doubleValue();

    return radiiFinal;
  }

  public String getTexture() {
    String texture = (String) geometry.get("baseMap");
    return texture;
  }

  public double[] getLabelColor() {
    JSONObject label = (JSONObject) itemList.get("label");
    JSONArray labelColor = (JSONArray) label.get("color");

    // Only the first three components are read, so any further entry in "color" is ignored.
    double[] labelColorFinal = {
        ((Number) labelColor.get(0)).doubleValue(),
        ((Number) labelColor.get(1)).doubleValue(),
        ((Number) labelColor.get(2)).doubleValue() };
    return labelColorFinal;
  }

  public double[] getTrajectoryColor() {
    JSONObject trajectoryPlot = (JSONObject) itemList.get("trajectoryPlot");
    JSONArray trajectoryPlotColor = (JSONArray) trajectoryPlot.get("color");

    double[] trajectoryPlotColorFinal = {
        ((Number) trajectoryPlotColor.get(0)).doubleValue(),
        ((Number) trajectoryPlotColor.get(1)).doubleValue(),
        ((Number) trajectoryPlotColor.get(2)).doubleValue() };
    return trajectoryPlotColorFinal;
  }

  public String getDuration() {
    JSONObject trajectoryPlot = (JSONObject) itemList.get("trajectoryPlot");
    String duration = (String) trajectoryPlot.get("duration");
    return duration;
  }

  public double getFade() {
    JSONObject trajectoryPlot = (JSONObject) itemList.get("trajectoryPlot");
    // "fade" must be present and numeric, or unboxing throws NullPointerException.
    double fade = ((Number) trajectoryPlot.get("fade")).doubleValue();
    return fade;
  }
}
