/*
 * Writes a SPICE kernel list as a JSON catalog with version, an empty name and a spiceKernels
 * array, which JsonSpiceParser reads back. The two genJSON overloads differ only in whether each
 * kernel entry is prefixed with a source directory. Both pretty-print through Gson and write to a
 * .json path or to spiceKernels.json inside the given directory.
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

public class JsonSpiceGen {

	@SuppressWarnings("unchecked")
	public void genJSON(String SavePath, ArrayList<String> kernels, String kernelSource){
		
		LinkedHashMap<String, Serializable> orderedRoot = new LinkedHashMap<String, Serializable>();
		JSONArray spiceKernels = new JSONArray();
		
		for(int i = 0; i < kernels.size(); i++){
			// Each entry becomes source, slash, kernel; e.g. source "kernels" and kernel "a.bsp"
			// give "kernels/a.bsp". An empty list yields an empty array.
			spiceKernels.add(kernelSource + "/" + kernels.get(i).toString());
		}
		
		orderedRoot.put("version", "1.0");
		orderedRoot.put("name", "");
		orderedRoot.put("spiceKernels", spiceKernels);
		
		JSONArray root = new JSONArray();
		root.add(orderedRoot);

		// strip the enclosing array brackets and pretty-print the single root object
		String cleanJson = new GsonBuilder().setPrettyPrinting().create().toJson(
				new JsonParser().parse(root.toJSONString().substring(1, root.toJSONString().length()-1)));

		
		// As in the other generators, ".json" after the first character selects a direct file
		// path; file errors are printed and not rethrown.
		if(SavePath.indexOf(".json") > 0){
			File spiceJson = new File(SavePath);
			try{
				PrintWriter output = new PrintWriter(spiceJson);
				output.println(cleanJson);
				output.close();
				System.out.println("Created: " + SavePath);
			}catch (IOException ex){
				System.out.println(ex);
			}
		} else {
			File spiceJson = new File(SavePath + "//" + "spiceKernels.json");
			try{
				PrintWriter output = new PrintWriter(spiceJson);
				output.println(cleanJson);
				output.close();
				System.out.println("Created: " + SavePath + "/" + "spiceKernels.json");
			}catch (IOException ex){
				System.out.println(ex);
			}
		}
	
	}
	
	@SuppressWarnings("unchecked")
	public void genJSON(String SavePath, ArrayList<String> kernels){
		
		LinkedHashMap<String, Serializable> orderedRoot = new LinkedHashMap<String, Serializable>();
		JSONArray spiceKernels = new JSONArray();
		
		for(int i = 0; i < kernels.size(); i++){
			// Entries are written unchanged, with no source prefix.
			spiceKernels.add(kernels.get(i).toString());
		}
		
		orderedRoot.put("version", "1.0");
		orderedRoot.put("name", "");
		orderedRoot.put("spiceKernels", spiceKernels);
		
		JSONArray root = new JSONArray();
		root.add(orderedRoot);

		// strip the enclosing array brackets and pretty-print the single root object
		String cleanJson = new GsonBuilder().setPrettyPrinting().create().toJson(
				new JsonParser().parse(root.toJSONString().substring(1, root.toJSONString().length()-1)));

		
		if(SavePath.indexOf(".json") > 0){
			File spiceJson = new File(SavePath);
			try{
				PrintWriter output = new PrintWriter(spiceJson);
				output.println(cleanJson);
				output.close();
				System.out.println("Created: " + SavePath);
			}catch (IOException ex){
				System.out.println(ex);
			}
		} else {
			File spiceJson = new File(SavePath + "/" + "spiceKernels.json");
			try{
				PrintWriter output = new PrintWriter(spiceJson);
				output.println(cleanJson);
				output.close();
				System.out.println("Created: " + SavePath + "/" + "spiceKernels.json");
			}catch (IOException ex){
				System.out.println(ex);
			}
		}
	}

}
