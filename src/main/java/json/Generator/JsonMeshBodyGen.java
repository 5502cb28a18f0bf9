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
import org.json.simple.JSONObject;

/**
 * Holds one mesh body's settings, with defaults applied in the constructor, and writes them as a
 * single-item JSON catalog.
 */
public class JsonMeshBodyGen {
  private String missionName;
  private String Name;
  private String classType;
  private Double density;
  private String mass;
  private String Center;
  private String spiceTarget;
  private String spiceCenter;
  private String bodyframe;
  private double[] meshrotation = new double[4];
  private double Size;
  private String modelSource;
  private double[] labelColor = new double[3];
  private double[] trajectoryPlotColor = new double[3];
  private String Duration;
  private double Fade;

  /**
   *  Generate a JSON file for using meshes.
   * @param MissionName Mission name of Mesh
   * @param CosmoName Name of JSON file
   * @param CosmoCenter Center of Mesh
   * @param SpiceTarget Spice Target in mission NAIF file
   * @param SpiceCenter Spice Center of Mesh
   * @param BodyFrame Body frame of target
   * @param MeshRotations Mesh rotations in 4 double array.
   * @param Size Size of model
   * @param ModelSource source of OBJ model
   * @param LabelColor Color of label
   * @param TrajectoryPlotColor Color of trajectory plot
   * @param Duration Duration of trajectory plot
   * @param Fade Fade value of trajectory
   * @param Density Density of the Mesh
   * @param Mass Mass of the mesh
   * @param Class Class type of the mesh
   */
  public JsonMeshBodyGen(String MissionName, String CosmoName, ArrayList<String> CosmoCenter, 
      String SpiceTarget, ArrayList<String> SpiceCenter, String BodyFrame, String[] MeshRotations, String Size,
      String ModelSource, String[] LabelColor, String[] TrajectoryPlotColor, String Duration, String Fade, String Density, String Mass,
      String Class) {
    missionName = MissionName;
    Name = CosmoName;
    classType = Class;
    mass = Mass;
    // An empty mass is written as "0"; a null mass throws here.
    if (mass.equals("")) {
      mass = "0";
    }
    //Density
    try {
      // A missing or non-numeric density becomes 0.0; a null string also ends up here, since
      // parseDouble rejects null with a NumberFormatException.
      density = Double.parseDouble(Density);
    } catch(NumberFormatException ex) {
      density = 0.0;
    }

    //Center
    try {
      // An empty center list falls back to "Sun"; only the first entry is used.
      Center = CosmoCenter.get(0);
    } catch (IndexOutOfBoundsException ex) {
      Center = "Sun";
    }

    spiceTarget = SpiceTarget;

    //Spice Center
    try {
      spiceCenter = SpiceCenter.get(0);
    } catch (IndexOutOfBoundsException ex) {
      spiceCenter = "Sun";
    }

    bodyframe = BodyFrame;

    //Mesh Rotations
    for (int i = 0; i < 4; i++) {
      if (MeshRotations[i] == null) {
        // Null becomes empty so that it takes the same default path as bad text; this writes into
        // the caller's array.
        MeshRotations[i] = "";
      }
      try {
        meshrotation[i] = Double.parseDouble(MeshRotations[i]);
      } catch (NumberFormatException ex) {
        meshrotation[0] = 1;
        meshrotation[1] = 0;
        meshrotation[2] = 0;
        meshrotation[3] = 0;
        break;
      }
    }

    //Size
    try {
      this.Size = Double.parseDouble(Size);
    } catch (NumberFormatException ex) {
      // -1 marks an unset size, and genJSON leaves out the "size" key for it, so an entered size
      // of exactly -1 is dropped too.
      this.Size = -1;
    }

    modelSource = ModelSource;

    //label color
    for (int i = 0; i < 3; i++) {
      if (LabelColor[i] == null) {
        LabelColor[i] = "";
      }
      try {
        labelColor[i] = Double.parseDouble(LabelColor[i]);
      } catch (NumberFormatException ex) {
        labelColor[0] = 1;
        labelColor[1] = 1;
        labelColor[2] = 1;
        break;
      }
    }

    for (int i = 0; i < 3; i++) {
      if (TrajectoryPlotColor[i] == null) {
        TrajectoryPlotColor[i] = "";
      }
      try {
        trajectoryPlotColor[i] = Double.parseDouble(TrajectoryPlotColor[i]);
      } catch (NumberFormatException ex) {
        trajectoryPlotColor[0] = 1;
        trajectoryPlotColor[1] = 1;
        trajectoryPlotColor[2] = 1;
        break;
      }
    }

    this.Duration = Duration;
    // An empty duration defaults to "1 y"; null throws here.
    if (this.Duration.equals("")) {
      this.Duration = "1 y";
    }

    //fade
    try {
      this.Fade = Double.parseDouble(Fade);
    } catch (NumberFormatException ex) {
      this.Fade = 1;
    }
  }

  /**
   * Generate JSON file
   * @param SavePath path of file
   */
  public void genJSON(String SavePath) {
    //JSON Data Structures
    LinkedHashMap<String, Serializable> orderedRoot = new LinkedHashMap<String, Serializable>();
    LinkedHashMap<String, Serializable> orderedClass = new LinkedHashMap<String, Serializable>();
    LinkedHashMap<String, Serializable> orderedTrajectory = new LinkedHashMap<String, Serializable>();
    LinkedHashMap<String, Serializable> orderedBodyFrame = new LinkedHashMap<String, Serializable>();
    LinkedHashMap<String, Serializable> orderedGeometry = new LinkedHashMap<String, Serializable>();
    LinkedHashMap<String, Serializable> orderedTrajectoryPlot = new LinkedHashMap<String, Serializable>();
    JSONArray items = new JSONArray();

    //Information contained in class
    orderedClass.put("class", classType);
    orderedClass.put("name", Name);
    orderedClass.put("mass", mass);
    orderedClass.put("density", density);
    orderedClass.put("center", Center);

    //Spice Information
    orderedTrajectory.put("type", "Spice");
    orderedTrajectory.put("target", spiceTarget);
    orderedTrajectory.put("center", spiceCenter);

    //Spice reference Frame
    orderedBodyFrame.put("type", "Spice");
    orderedBodyFrame.put("name", bodyframe);

    //Mesh geometry
    orderedGeometry.put("type", "Mesh");

    JSONArray meshRotation = new JSONArray();
    meshRotation.add(meshrotation[0]);
    meshRotation.add(meshrotation[1]);
    meshRotation.add(meshrotation[2]);
    meshRotation.add(meshrotation[3]);
    orderedGeometry.put("meshRotation", meshRotation);
    if (Size != -1) {
      orderedGeometry.put("size" ,Size);
    }
    orderedGeometry.put("source", modelSource);

    //Label Color
    JSONObject label = new JSONObject();
    JSONArray labelcolor = new JSONArray();
    labelcolor.add(labelColor[0]);
    labelcolor.add(labelColor[1]);
    labelcolor.add(labelColor[2]);
    label.put("color", labelcolor);

    //Trajectory PLot Color
    JSONArray trajectorycolor = new JSONArray();
    trajectorycolor.add(trajectoryPlotColor[0]);
    trajectorycolor.add(trajectoryPlotColor[1]);
    trajectorycolor.add(trajectoryPlotColor[2]);
    orderedTrajectoryPlot.put("color", trajectorycolor);
    orderedTrajectoryPlot.put("duration", Duration);
    orderedTrajectoryPlot.put("fade", Fade);

    //Order Important Items in JSON;
    orderedClass.put("trajectory", orderedTrajectory);
    orderedClass.put("bodyFrame", orderedBodyFrame);
    orderedClass.put("geometry", orderedGeometry);
    orderedClass.put("label", label);
    orderedClass.put("trajectoryPlot", orderedTrajectoryPlot);

    items.add(orderedClass);
    orderedRoot.put("version", "1.0");
    orderedRoot.put("name", missionName);
    orderedRoot.put("items", items);

    JSONArray root = new JSONArray();
    root.add(orderedRoot);

    //generate a cleaner JSON
    Gson gson = new GsonBuilder().setPrettyPrinting().create();
    JsonParser jp = new JsonParser();
    // Strips the outer array brackets so that only the root object is pretty-printed.
    JsonElement je = jp.parse(root.toJSONString().substring(1, root.toJSONString().length() -1));
    String cleanJson = gson.toJson(je);

    //logic for new file
    if (SavePath.indexOf(".json") > 0) {
      File meshBodyJson =  new File(SavePath);
      try {
        PrintWriter output = new PrintWriter(meshBodyJson);
        output.println(cleanJson);
        output.close();
        System.out.println("Created: " + SavePath);
      } catch (IOException ex) {
        System.out.println(ex);
      }

    } else {

      // Without ".json" in the path, the body name becomes the file name inside the given folder.
      File meshBodyJson =  new File(SavePath + "/" + Name + ".json");
      try {
        PrintWriter output = new PrintWriter(meshBodyJson);
        output.println(cleanJson);
        output.close();
        System.out.println("Created: " + SavePath + "/" + Name + ".json");
      } catch (IOException ex) {
        System.out.println(ex);
      }
    }
  }
}
