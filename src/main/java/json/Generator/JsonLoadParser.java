package json.Generator;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Reads the "require" list of a catalog file as written by JsonLoadGen.
 */
public class JsonLoadParser {
  
  private JSONParser parser = new JSONParser();
  private JSONObject loadParse;
  private JSONArray loadList;
  
  /**
   * parses a given JSON file.
   * @param filePath to JSON file
   */
  public JsonLoadParser(String filePath) {
    // A file that is missing or not JSON fails here with its own cause.
    try (FileReader jsonFile = new FileReader(filePath)) {
      loadParse = (JSONObject) parser.parse(jsonFile);
    } catch (FileNotFoundException e) {
      throw new RuntimeException(e);
    } catch (IOException | ParseException e) {
      throw new RuntimeException(e);
    }

    loadList = (JSONArray) loadParse.get("require");

  }
  
  /**
   * returns a list of cataloged files.
   * @return kernels
   */
  public ArrayList<String> getCatalogs() {
    ArrayList<String> kernels = new ArrayList<String>();
    // The names come back in the order of the "require" array, converted with toString.
    for (int i = 0; i < loadList.size(); i++) {
      kernels.add(loadList.get(i).toString());
    }
    return kernels;
  }
}
