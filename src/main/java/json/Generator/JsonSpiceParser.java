/*
 * Loads a kernel catalog such as JsonSpiceGen writes and returns its spiceKernels array as a list
 * of strings; the constructor parses once and caches the array for getKernels.
 */
package json.Generator;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JsonSpiceParser {
	
	private JSONParser parser = new JSONParser();
	private JSONObject spiceParse;
	private JSONArray spiceList;
	
	public JsonSpiceParser(String filePath){
		
		// A file that is missing or not JSON fails here with its own cause.
		try (FileReader jsonFile = new FileReader(filePath)) {
			spiceParse = (JSONObject) parser.parse(jsonFile);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		} catch (IOException | ParseException e) {
			throw new RuntimeException(e);
		}

		// A file without spiceKernels leaves spiceList null, and getKernels then throws
		// NullPointerException.
		spiceList = (JSONArray) spiceParse.get("spiceKernels");
	}

	public ArrayList<String> getKernels(){
		ArrayList<String> kernels = new ArrayList<String>();
		for(int i = 0; i < spiceList.size(); i++){
			// Each element is converted with toString into a new list, so changes to the result do
			// not touch the parsed array.
			kernels.add(spiceList.get(i).toString());
		}
		return kernels;
	}
}
