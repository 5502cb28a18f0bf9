/*
 * Builds a JSON catalog object holding a version, an empty name and a "require" array of the given
 * names in order, then pretty-prints it with Gson and writes it to disk. The LinkedHashMap keeps
 * the keys in insertion order. The object is wrapped in a one-element json-simple array and
 * serialized before Gson reparses it.
 */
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

public class JsonLoadGen {
  

/**
 * Generate a catalog of files to import.
 * @param SavePath to generate file
 * @param JsonNames to import
 */
  public void genJSON(String SavePath, ArrayList<String> JsonNames) {
    //data structures
    LinkedHashMap<String, Serializable> orderedRoot = new LinkedHashMap<String, Serializable>();
    JSONArray requiredJson = new JSONArray();

    //construct the required JSON array
    for (int i = 0; i < JsonNames.size(); i++) {
      requiredJson.add(JsonNames.get(i).toString());
    }
    orderedRoot.put("version", "1.0");
    orderedRoot.put("name", "");
    orderedRoot.put("require", requiredJson);

    //main container for JSON
    JSONArray root = new JSONArray();
    root.add(orderedRoot);

    //generate a cleaner JSON
    Gson gson = new GsonBuilder().setPrettyPrinting().create();
    JsonParser jp = new JsonParser();
    // Dropping the first and last characters turns "[{...}]" into "{...}", so the file holds a
    // single object rather than an array.
    JsonElement je = jp.parse(root.toJSONString().substring(1, root.toJSONString().length() -1));
    String cleanJson = gson.toJson(je);

    //write out data
    if (SavePath.indexOf(".json") > 0) {
      File loadJson =  new File(SavePath);
      try {
        PrintWriter output = new PrintWriter(loadJson);
        output.println(cleanJson);
        output.close();
        System.out.println("Created: " + SavePath);
      } catch (IOException ex) {
        // Write failures, such as a missing directory, are only printed and the method returns
        // normally.
        System.out.println(ex);
      }

    } else {
      // A path without ".json" past its first character is treated as a directory, so "out"
      // becomes "out/loadCatalog.json".
      File loadJson =  new File(SavePath + "/" + "loadCatalog.json");
      try {
        PrintWriter output = new PrintWriter(loadJson);
        output.println(cleanJson);
        output.close();
        System.out.println("Created: " + SavePath + "/" + "loadCatalog.json");
      } catch (IOException ex) {
        System.out.println(ex);
      }
    }
  }
}
