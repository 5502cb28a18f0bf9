/*
 * Reads a sensor catalog file of the shape JsonSensorGen writes and exposes its fields through
 * getters. The constructor parses the whole file once and caches the root object, the first
 * element of items and that element's geometry object. Every getter then reads one key from one of
 * those cached objects, so only the first item of a file is ever seen.
 */
package json.Generator;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JsonSensorParser {

	private JSONParser parser = new JSONParser();
	private JSONObject sensorParse;
	private JSONArray sensorList;
	private Iterator<?> iterator;
	private JSONObject itemList;
	private JSONObject geometry;
	
	public JsonSensorParser(String filePath) {
		
		// A file that is missing or not JSON fails here with its own cause.
		try (FileReader jsonFile = new FileReader(filePath)) {
			sensorParse = (JSONObject) parser.parse(jsonFile);
			sensorList = (JSONArray) sensorParse.get("items");
			iterator = sensorList.iterator();
			// Only the first item is taken; an empty items array makes next() throw
			// NoSuchElementException, which is not caught here.
			itemList = (JSONObject) iterator.next();
			geometry = (JSONObject) itemList.get("geometry");
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
		

	}
	
	public String getMissionName(){
		String missionName = (String) sensorParse.get("name");
		return missionName;
	}
	
	public String getParent(){
		String parent = (String) itemList.get("center");
		return parent;
	}
	
	public String getCosmographiaName(){
		String name = (String) itemList.get("name");
		return name;
	}
	
	public String getStartTime(){
		String start = (String) itemList.get("startTime");
		// Cuts the time at " UTC", e.g. "2020-01-01 00:00:00.000 UTC" becomes "2020-01-01
		// 00:00:00.000"; a value without that suffix makes indexOf return -1 and substring throw.
		String finalStart = start.substring(0, start.indexOf(" UTC"));
		return finalStart;
	}
	
	public String getEndTime(){
		String finalEnd = "";
		// A missing endTime is replaced by a fixed far-future time in the same format as the
		// trimmed values.
		if(itemList.get("endTime") == null)
			finalEnd = "2100-01-01 01:01:01.000";
		else {
			String end = (String) itemList.get("endTime");
			finalEnd = end.substring(0, end.indexOf(" UTC"));
		}
		return finalEnd;
	}
	
	public String getSpiceName(){
		String spiceName = (String) geometry.get("instrName");
		return spiceName;
	}
	
	public String getTarget(){
		String target = (String) geometry.get("target");
		return target;
	}
	
	public int getRange(){
		// json-simple parses integers as Long and decimals as Double, so the value goes through
		// Number to accept either.
		int range = ((Number) geometry.get("range")).intValue();
		return range;
	}
	
	public boolean isRangeTracking(){
		// Unboxing means a missing key throws NullPointerException instead of returning false.
		boolean rangeTracking = (Boolean) geometry.get("rangeTracking");
		return rangeTracking;
	}
	
	public double[] getFrustumColor(){
		JSONArray frustumColor = (JSONArray) geometry.get("frustumColor");
		// Exactly the first three elements are read; a shorter array throws
		// IndexOutOfBoundsException.
		double[] frustumColorFinal = {((Number) frustumColor.get(0)).doubleValue(),
				((Number) frustumColor.get(1)).doubleValue(), 
				((Number) frustumColor.get(2)).doubleValue()};
		return frustumColorFinal;
	}
	
	public double getFrustumOpacity(){
		double frustumOpacity = ((Number) geometry.get("frustumOpacity")).doubleValue();
		return frustumOpacity;
	}
	
	public double getGridOpacity(){
		double gridOpacity = ((Number) geometry.get("gridOpacity")).doubleValue();
		return gridOpacity;
	}
	
	public double getFootprintOpacity(){
		double footprintOpacity = ((Number) geometry.get("footprintOpacity")).doubleValue();
		return footprintOpacity;
	}
	
	public int getSideDivisions(){
		int sideDivisions = ((Number) geometry.get("sideDivisions")).intValue();
		return sideDivisions;
	}
	
	public boolean isVisDuringObs(){
		boolean visObs = (Boolean) geometry.get("onlyVisibleDuringObs");
		return visObs;
	}
}
