/*
 * Writes a load catalog JSON whose require array lists the given file names, with version "1.0"
 * and an empty name. It uses the same ordered-map serialization and save-path rule as the body
 * generator, and defaults to loadCatalog.json inside a directory.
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

public class JsonLoadGen {

	@SuppressWarnings("unchecked")
	public void genJSON(String SavePath, ArrayList<String> JsonNames) {
		
		// ordered Linked Maps
		LinkedHashMap<String, Serializable> orderedRoot = new LinkedHashMap<String, Serializable>();
		// Names are added in argument order, and duplicates are kept.
		JSONArray requiredJson = new JSONArray();
		for (int i = 0; i < JsonNames.size(); i++){
			requiredJson.add(JsonNames.get(i).toString());
		}

		// root variables/object are here
		orderedRoot.put("version", "1.0");
		orderedRoot.put("name", "");
		orderedRoot.put("require", requiredJson);
		
		// convert root to jsonString
		JSONArray root = new JSONArray();
		root.add(orderedRoot);
		// Wrapping the root in a one-element JSONArray keeps the LinkedHashMap key order; cutting
		// off the brackets leaves the object for Gson to pretty-print.
		String cleanJson = new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(root.toJSONString().substring(1, root.toJSONString().length()-1)));
		
		// A path without ".json" after its first character is taken as a directory, and the file
		// becomes loadCatalog.json inside it.
		if (SavePath.indexOf(".json") > 0){
			File loadJson = new File(SavePath);
			try {
				PrintWriter output = new PrintWriter(loadJson);
				output.println(cleanJson);
				output.close();
			} catch (IOException ex){
				// Open failures are printed and not rethrown.
				System.out.println(ex);
			}
		} else {
			File loadJson = new File(SavePath + "//" + "loadCatalog.json");
			try {
				PrintWriter output = new PrintWriter(loadJson);
				output.println(cleanJson);
				output.close();
			} catch (IOException ex){
				System.out.println(ex);
			}
		}
	}
}
