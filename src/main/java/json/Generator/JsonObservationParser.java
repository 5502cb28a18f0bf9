package json.Generator;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Class for reading/parsing JSONs for observations.
 */
public class JsonObservationParser {
  /**
   * All getters read the first item parsed in the constructor and assume it loaded.
   */
  private JSONParser parser = new JSONParser();
  private JSONObject observationParse;
  private JSONArray observationList;
  private Iterator<?> observationIterator;
  private JSONObject itemList;
  private JSONObject geometry;

  /**
   * constructor for parsing the file.
   * @param filePath full file path of JSON.
   */
  public JsonObservationParser(String filePath) {
    try (FileReader jsonFile = new FileReader(filePath)) {
      observationParse = (JSONObject) parser.parse(jsonFile);
      observationList = (JSONArray) observationParse.get("items");
      observationIterator = observationList.iterator();
      // Only the first item of "items" is read; later items are ignored.
      itemList = (JSONObject) observationIterator.next();
      geometry = (JSONObject) itemList.get("geometry");
    } catch (FileNotFoundException e) {
      // A missing dummy.json is silenced only when the message text matches exactly. In every
      // failure case the fields stay null, and the getters then throw.
      if (!e.toString().equals("java.io.FileNotFoundException: dummy.json (No such file or directory)")) {
        System.out.println(e.toString());
      }
    } catch (IOException e) {
      System.out.println(e.toString());
    } catch (ParseException e) {
      System.out.println(e.toString());
    }
  }

  /**
   * get mission name.
   * @return missionName
   */
  public String getMissionName() {
    String missionName = (String) observationParse.get("name");
    return missionName;
  }

  /**
   * get observation name.
   * @return obsName
   */
  public String getObsName() {
    String obsName = (String) itemList.get("name");
    return obsName;
  }

  /**
   * get time string.
   * @return obsExStart
   */
  public String getObsExStart() {
    String obsExStart = (String) itemList.get("startTime");
    return obsExStart;
  }

  /**
   * get time string.
   * @return obsExEnd
   */
  public String getObsExEnd() {
    String obsExEnd = (String) itemList.get("endTime");
    return obsExEnd;
  }

  /**
   * spice target.
   * @return obsCenter
   */
  public String getObsCenter() {
    String obsCenter = (String) itemList.get("center");
    return obsCenter;
  }

  /**
   * get sensor name.
   * @return sensorName
   */
  public String getSensor() {
    String sensorName = (String) geometry.get("sensor");
    return sensorName;
  }

  /**
   * get list of start times.
   * @return obsStart
   */
  public ArrayList<String> getObsStart() {
    ArrayList<String> obsStart = new ArrayList<String>();

    // Files with a "groups" array give one entry per group; otherwise one value is read from
    // geometry itself, and that value may be null.
    if (geometry.get("groups") != null) {
      JSONArray groups = (JSONArray) geometry.get("groups");
      for (int i = 0; i < groups.size(); i++) {
        JSONObject temp = (JSONObject) groups.get(i);
        obsStart.add((String) temp.get("startTime"));
      }
      return obsStart;
    }
    obsStart.add((String) geometry.get("startTime"));

    return obsStart;
  }

  /**
   * Read a .csv file for start time.
   * @param timeSource .csv file to read from
   * @return obsStart
   */
  public ArrayList<String> getObsStart(String timeSource) {
    ArrayList<String> obsStart = new ArrayList<String>();
    try (BufferedReader br = new BufferedReader(new FileReader(timeSource))) {
      String line = "";
      String[] times;

      while ((line = br.readLine()) != null) {
        times = line.split(",");
        // Each line is split on commas and column 0 is taken. Blank lines still give an empty
        // first column, while lines with too few columns throw an uncaught
        // ArrayIndexOutOfBoundsException.
        obsStart.add(times[0]);
      }
      return obsStart;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return obsStart;
  }

  /**
   * get the list of end times.
   * @return obsEnd
   */
  public ArrayList<String> getObsEnd() {
    ArrayList<String> obsEnd = new ArrayList<String>();

    if (geometry.get("groups") != null) {
      JSONArray groups = (JSONArray) geometry.get("groups");
      for (int i = 0; i < groups.size(); i++) {
        JSONObject temp = (JSONObject) groups.get(i);
        obsEnd.add((String) temp.get("endTime"));
      }
      return obsEnd;
    }
    obsEnd.add((String) geometry.get("endTime"));

    return obsEnd;
  }

  /**
   * Read a .csv file for end time.
   * @param timeSource .csv file to read from
   * @return obsEnd
   */
  public ArrayList<String> getObsEnd(String timeSource) {
    ArrayList<String> obsEnd = new ArrayList<String>();
    try (BufferedReader br = new BufferedReader(new FileReader(timeSource))) {
      String line = "";
      String[] times;

      while ((line = br.readLine()) != null) {
        times = line.split(",");
        // The end time is column 1, so every line needs at least two fields.
        obsEnd.add(times[1]);
      }
      return obsEnd;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return obsEnd;
  }

  /**
   * get list of rates.
   * @return obsRate
   */
  public ArrayList<Integer> getObsRate() {
    ArrayList<Integer> obsRate = new ArrayList<Integer>();

    if (geometry.get("groups") != null) {
      JSONArray groups = (JSONArray) geometry.get("groups");
      for (int i = 0; i < groups.size(); i++) {
        JSONObject temp = (JSONObject) groups.get(i);
        // JSON numbers may come back as Long or Double, so they are read through Number and
        // truncated to int.
        obsRate.add(((Number) temp.get("obsRate")).intValue());
      }
      return obsRate;
    }
    obsRate.add(((Number) geometry.get("obsRate")).intValue());

    return obsRate;
  }

  /**
   * Read a .csv file for obs rate.
   * @param timeSource .csv file to read from
   * @return obsRate
   */
  public ArrayList<Integer> getObsRate(String timeSource) {
    ArrayList<Integer> obsRate = new ArrayList<Integer>();
    try (BufferedReader br = new BufferedReader(new FileReader(timeSource))) {
      String line = "";
      String[] times;

      while ((line = br.readLine()) != null) {
        times = line.split(",");
        // The rate is column 2 parsed as an int. A bad value stops reading, and the rates read so
        // far are returned.
        obsRate.add(Integer.parseInt(times[2]));
      }
      return obsRate;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return obsRate;
  }

  /**
   * get the RGB values of the footprint.
   * @return footprintColorFinal 
   */
  public double[] getFootprintColor() {
    JSONArray footprintColor = (JSONArray) geometry.get("footprintColor");
    // Exactly three numeric entries are expected; a shorter array throws.
    double[] footprintColorFinal = {((Number)footprintColor.get(0)).doubleValue(), ((Number)footprintColor.get(1)).doubleValue(), ((Number)footprintColor.get(2)).doubleValue()};
    return footprintColorFinal;
  }

  /** 
   * get double value of footprint opacity.
   * @return footprintOpacity
   */
  public double getFootprintOpacity() {
    double footprintOpacity = ((Number)geometry.get("footprintOpacity")).doubleValue();
    return footprintOpacity;
  }

  /**
   * check if boolean.
   * @return resColor
   */
  public boolean isShowRes() {
    // The unboxing cast throws if the key is missing or the value is not a boolean.
    boolean resColor = (boolean) geometry.get("showResWithColor");
    return resColor;
  }

  /**
   * get track divisions.
   * @return trackDivisions
   */
  public int getTrackDivisions() {
    int trackDivisions = ((Number)geometry.get("alongTrackDivisions")).intValue();
    return trackDivisions;
  }

  /**
   * get volume scale factory.
   * @return scaleVolume
   */
  public double getVolumeScaleFactor() {
    double scaleVolume = ((Number)geometry.get("shadowVolumeScaleFactor")).doubleValue();
    return scaleVolume;
  }

  /**
   * check if boolean.
   * @return obsFilled
   */
  public boolean isfillInObs() {
    boolean obsFilled = (boolean) geometry.get("fillInObservations");
    return obsFilled;
  }
}
