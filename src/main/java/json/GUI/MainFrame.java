package json.GUI;

import java.awt.BorderLayout;
import java.awt.HeadlessException;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * @File: MainFrame.java
 * @Description: Files mainframe working and functionality
 */
public class MainFrame extends JFrame {
	//JFrame variables
	private final BodyPanel body;
	private final SensorPanel sensor;
	private final ObservationPanel observation;
	private final LoadPanel load;
	private final SpicePanel spice;
	private final JTabbedPane tabs;
	private JFileChooser findFile;
	
	//Keeps track of save file name
	private String bodySave = null;
	private String sensorSave = null;
	private String obsSave = null;
	private String loadSave = null;
	private String spiceSave = null;
	
	/**
	 * Constructor for the MainFrame GUI, sets listeners for elements
	 * @param title	title of frame
	 */
	public MainFrame(final String title)
	{
		super(title);
		setLayout(new BorderLayout());
		// One chooser is shared by Open and Save As, so it remembers the last folder between both
		// dialogs.
		findFile= new JFileChooser();
		
		//Initializing panel variables
		body= new BodyPanel();
		sensor=new SensorPanel();
		observation=new ObservationPanel();
		load = new LoadPanel();
		spice = new SpicePanel();
		
		//Initializing tabs
		tabs=new JTabbedPane();
		
		//Menu variables
		MenuBar menuBar=new MenuBar();
		
		/*Menu/MenuItem list */
		//File Menu
		Menu file=new Menu("File");
		menuBar.add(file);
		Menu newFile=new Menu("New Catalog...");
		file.add(newFile);
		MenuItem bodyJson=new MenuItem("Body");
		newFile.add(bodyJson);
		MenuItem sensorJson=new MenuItem("Sensor");
		newFile.add(sensorJson);
		MenuItem obsJson=new MenuItem("Observation");
		newFile.add(obsJson);
		MenuItem loadJson=new MenuItem("Load");
		newFile.add(loadJson);
		MenuItem spiceJson=new MenuItem("SPICE");
		newFile.add(spiceJson);
		MenuItem openFile =new MenuItem("Open Catalog File...");
		file.add(openFile);
		MenuItem saveItem=new MenuItem("Save");
		file.add(saveItem);
		MenuItem saveAsItem=new MenuItem("Save As...");
		file.add(saveAsItem);
		MenuItem close=new MenuItem("Quit");
		file.add(close);
		setMenuBar(menuBar);
		/*End Menu construction */
		
		//Adding JSON panels to tabs
		tabs.add("<html><body><table width='80'><tr><td>Body</td></tr></table></body></html>", body);
		tabs.add("<html><body><table width='80'><tr><td>Sensor</td></tr></table></body></html>", sensor);
		tabs.add("<html><body><table width='80'><tr><td>Observation</td></tr></table></body></html>", observation);
		tabs.add("<html><body><table width='80'><tr><td>Load</td></tr></table></body></html>", load);
		tabs.add("<html><body><table width='80'><tr><td>SPICE</td></tr></table></body></html>", spice);
		add(tabs);
		
		WindowListener closingListener=new WindowListener(){
			/**
			 * Doesn't do anything
			 * @param e window event
			 */
			public void windowOpened(WindowEvent e) {
			}
			/**
			 * Closing event for GUI (listens for "X" commands)
			 * @param e	window event
			 */
			public void windowClosing(WindowEvent e) {
				try {
					// The first check lists SPICE before Load; it only decides whether to prompt,
					// while the saving below runs in tab order.
					if(body.checkChange(bodySave)||sensor.checkChange(sensorSave)||
							observation.checkChange(obsSave)||spice.checkChange(spiceSave)||
							load.checkChange(loadSave))
					{
						// The confirm dialog returns YES, NO or CANCEL; cancel or closing the
						// dialog falls through both branches, so the program keeps running.
						int response=JOptionPane.showConfirmDialog(MainFrame.this,
								"There are unsaved changes. Would you like to save?");
						if(response == JOptionPane.YES_OPTION)				//Yes response
						{
							if(body.checkChange(bodySave))
							{
								// save() acts on the selected tab, so each dirty panel's tab is
								// selected before calling it.
								tabs.setSelectedIndex(0);
								save();
							}
							if(sensor.checkChange(sensorSave))
							{
								tabs.setSelectedIndex(1);
								save();
							}
							if(observation.checkChange(obsSave))
							{
								tabs.setSelectedIndex(2);
								save();
							}
							if(load.checkChange(loadSave))
							{
								tabs.setSelectedIndex(3);
								save();
							}
							if(spice.checkChange(spiceSave))
							{
								tabs.setSelectedIndex(4);
								save();
							}
							// A cancelled Save As leaves its panel unsaved, so the check runs again
							// instead of exiting.
							windowClosing(e);
						}
						else if(response == JOptionPane.NO_OPTION)				//No response
							System.exit(0);
					}
					else
						System.exit(0);
				} catch (HeadlessException | FileNotFoundException e1) {
				}
			}
			/**
			 * Doesn't do anything
			 * @param e window event
			 */
			public void windowClosed(WindowEvent e) {
			}
			/**
			 * Doesn't do anything
			 * @param e window event
			 */
			public void windowIconified(WindowEvent e) {
			}
			/**
			 * Doesn't do anything
			 * @param e window event
			 */
			public void windowDeiconified(WindowEvent e) {
			}
			/**
			 * Doesn't do anything
			 * @param e window event
			 */
			public void windowActivated(WindowEvent e) {
			}
			/**
			 * Doesn't do anything
			 * @param e window event
			 */
			public void windowDeactivated(WindowEvent e) {
			}
			
		};
		addWindowListener(closingListener);
		
		//Action listener for File->New Panel functions
		bodyJson.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				try
				{
					// Each New Catalog item follows the same pattern: prompt only when the panel
					// reports changes against its save path, save or discard, then reset the
					// panel.
					if(body.checkChange(bodySave)){
						int response=JOptionPane.showConfirmDialog(MainFrame.this,
								"There are unsaved changes. Would you like to save?");
						if(response == JOptionPane.YES_OPTION)			//Yes response
						{
							//Saving the current progress, then start a new one
							tabs.setSelectedIndex(0);
							save();
							if(bodySave==null) return;	//Save As was cancelled, so the panel is kept
							body.resetCatalog();
							// A reset tab is the same as a never-saved one, so its save path
							// goes back to null and a later save() opens Save As.
							bodySave=null;
						}
						else if(response == JOptionPane.NO_OPTION)			//No, just start over no saving
						{
							// On the No answer the tab is selected but nothing is saved; on cancel
							// the panel is left as it was.
							tabs.setSelectedIndex(0);
							body.resetCatalog();	//resets initial fields
							bodySave=null;
						}
					}
					else {
						body.resetCatalog();			//resets initial fields
						bodySave=null;
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
			}		
		});
		sensorJson.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				try
				{
					if(sensor.checkChange(sensorSave)){
						int response=JOptionPane.showConfirmDialog(MainFrame.this,
								"There are unsaved changes. Would you like to save?");
						if(response == JOptionPane.YES_OPTION)			//Yes response
						{
							//Saving the current progress, then start a new one
							tabs.setSelectedIndex(1);
							save();
							if(sensorSave==null) return;	//Save As was cancelled, so the panel is kept
							sensor.resetCatalog();
							sensorSave=null;
						}
						else if(response == JOptionPane.NO_OPTION)			//No, just start over no saving
						{
							tabs.setSelectedIndex(1);
							sensor.resetCatalog();
							sensorSave=null;
						}
					}
					else {
							sensor.resetCatalog();
							sensorSave=null;
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
			}		
		});
		obsJson.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				
				try
				{
					if(observation.checkChange(obsSave)){
						int response=JOptionPane.showConfirmDialog(MainFrame.this,
								"There are unsaved changes. Would you like to save?");
						if(response == JOptionPane.YES_OPTION)		//Yes response
						{
							//Saving the current progress, then start a new one
							tabs.setSelectedIndex(2);
							save();
							if(obsSave==null) return;	//Save As was cancelled, so the panel is kept
							observation.resetCatalog();
							obsSave=null;
						}
						else if(response == JOptionPane.NO_OPTION)			//No, just start over no saving
						{
							tabs.setSelectedIndex(2);
							observation.resetCatalog();
							obsSave=null;
						}
					}
					else {
							observation.resetCatalog();
							obsSave=null;
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
			}		
		});
		loadJson.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				
				try
				{
					if(load.checkChange(loadSave)){
						int response=JOptionPane.showConfirmDialog(MainFrame.this,
								"There are unsaved changes. Would you like to save?");
						if(response == JOptionPane.YES_OPTION)		//Yes response
						{
							//Saving the current progress, then start a new one
							tabs.setSelectedIndex(3);
							save();
							if(loadSave==null) return;	//Save As was cancelled, so the panel is kept
							load.resetCatalog();
							loadSave=null;
						}
						else if(response == JOptionPane.NO_OPTION)			//No, just start over no saving
						{
							tabs.setSelectedIndex(3);
							load.resetCatalog();
							loadSave=null;
						}
					}
					else {
						load.resetCatalog();
						loadSave=null;
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
			}		
		});
		spiceJson.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				try
				{
					if(spice.checkChange(spiceSave)){
						int response=JOptionPane.showConfirmDialog(MainFrame.this,
								"There are unsaved changes. Would you like to save?");
						if(response == JOptionPane.YES_OPTION)		//Yes response
						{
							//Saving the current progress, then start a new one
							tabs.setSelectedIndex(4);
							save();
							if(spiceSave==null) return;	//Save As was cancelled, so the panel is kept
							spice.resetCatalog();
							spiceSave=null;
						}
						else if(response == JOptionPane.NO_OPTION)			//No, just start over no saving
						{
							tabs.setSelectedIndex(4);
							spice.resetCatalog();
							spiceSave=null;
						}
					}
					else {
						spice.resetCatalog();
						spiceSave=null;
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
			}		
		});
		
		//Action listener for File->Open File Panel functions
		openFile.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				int response=findFile.showOpenDialog(MainFrame.this);
				if(response==JFileChooser.APPROVE_OPTION)
				{
					/*Preparation of the JSON file*/
					String filePath=findFile.getSelectedFile().toString();
					JSONParser parser=new JSONParser();
					try {
						FileReader jsonFile=new FileReader(filePath);
						// The cast assumes the file's top-level JSON value is an object; an array
						// at the top level fails with a ClassCastException.
						JSONObject jsonParse=(JSONObject)parser.parse(jsonFile);
						jsonFile.close();
						// File type is inferred from content: no "items" key means SPICE when
						// "spiceKernels" is present, otherwise Load.
						if(jsonParse.get("items")==null)				//No item list: SPICE or load file
						{
							if(jsonParse.get("spiceKernels")!=null)			//Checks if loading SPICE item
							{
								tabs.setSelectedIndex(4);
								if(spice.checkChange(spiceSave))			//Checking for unsaved changes
								{
									int response2=JOptionPane.showConfirmDialog(MainFrame.this,
											"There are unsaved changes. Would you like to save?");
									if(response2 == JOptionPane.YES_OPTION)		//Yes response
									{
										// The right tab was selected just above, so save() writes
										// the panel that is about to be replaced.
										save();
										if(spiceSave==null) return;	//Save As was cancelled, so the panel is kept
										spice.resetCatalog();
										spice.editCatalog(filePath);
										// The opened file becomes the save path, so a later Save
										// overwrites it in place.
										spiceSave=filePath;
									}
									else if(response2 == JOptionPane.NO_OPTION)			//No, just start over no saving
									{
										spice.resetCatalog();
										spice.editCatalog(filePath);
										spiceSave=filePath;
									}
								}
								else
								{
									//Else make no changes then open file
									spice.resetCatalog();
									spice.editCatalog(filePath);
									spiceSave=filePath;
								}
							}
							else
							{
								tabs.setSelectedIndex(3);
								if(load.checkChange(loadSave))			//Checking for unsaved changes
								{
									int response2=JOptionPane.showConfirmDialog(MainFrame.this,
											"There are unsaved changes. Would you like to save?");
									if(response2 == JOptionPane.YES_OPTION)		//Yes response
									{
										save();
										if(loadSave==null) return;	//Save As was cancelled, so the panel is kept
										load.resetCatalog();
										load.editCatalog(filePath);
										loadSave=filePath;
									}
									else if(response2 == JOptionPane.NO_OPTION)			//No, just start over no saving
									{
										load.resetCatalog();
										load.editCatalog(filePath);
										loadSave=filePath;
									}
								}
								else
								{
									//Else make no changes then open file
									load.resetCatalog();
									load.editCatalog(filePath);
									loadSave=filePath;
								}
							}
						}
						else
						{
							JSONArray jsonList=(JSONArray)jsonParse.get("items");
							Iterator itemIterator= jsonList.iterator();
							// Only the first element of "items" decides the panel; an empty array
							// makes next() throw, which is not among the caught exceptions.
							JSONObject itemList=(JSONObject)itemIterator.next();
							// A missing "class" key makes get return null and equals throw a
							// NullPointerException here.
							if(!itemList.get("class").equals("spacecraft") &&
									!itemList.get("class").equals("sensor") &&
									!itemList.get("class").equals("observation"))	//Any other class is treated as a body item
							{
								tabs.setSelectedIndex(0);
								if(body.checkChange(bodySave))			//Checking for unsaved changes
								{
									int response2=JOptionPane.showConfirmDialog(MainFrame.this,
											"There are unsaved changes. Would you like to save?");
									if(response2 == JOptionPane.YES_OPTION)		//Yes response
									{
										save();
										if(bodySave==null) return;	//Save As was cancelled, so the panel is kept
										body.resetCatalog();
										body.editCatalog(filePath);
										bodySave=filePath;
									}
									else if(response2 == JOptionPane.NO_OPTION)			//No, just start over no saving
									{
										body.resetCatalog();
										body.editCatalog(filePath);
										bodySave=filePath;
									}
								}
								else
								{
									//Else make no changes then open file
									body.resetCatalog();
									body.editCatalog(filePath);
									bodySave=filePath;
								}
							}
							else if(itemList.get("class").equals("spacecraft"))
							{
								// Spacecraft items load into the Body panel at tab 0, the same
								// target as any unlisted class.
								tabs.setSelectedIndex(0);
								if(body.checkChange(bodySave))			//Checking for unsaved changes
								{
									int response2=JOptionPane.showConfirmDialog(MainFrame.this,
											"There are unsaved changes. Would you like to save?");
									if(response2 == JOptionPane.YES_OPTION)		//Yes response
									{
										save();
										if(bodySave==null) return;	//Save As was cancelled, so the panel is kept
										body.resetCatalog();
										body.editCatalog(filePath);
										bodySave=filePath;
									}
									else if(response2 == JOptionPane.NO_OPTION)			//No, just start over no saving
									{
										body.resetCatalog();
										body.editCatalog(filePath);
										bodySave=filePath;
									}
								}
								else
								{
									//Else make no changes then open file
									body.resetCatalog();
									body.editCatalog(filePath);
									bodySave=filePath;
								}
							}
							else if(itemList.get("class").equals("sensor"))
							{
								tabs.setSelectedIndex(1);
								if(sensor.checkChange(sensorSave))		//Checking for unsaved changes
								{
									int response2=JOptionPane.showConfirmDialog(MainFrame.this,
											"There are unsaved changes. Would you like to save?");
									if(response2 == JOptionPane.YES_OPTION)		//Yes response
									{
										save();
										if(sensorSave==null) return;	//Save As was cancelled, so the panel is kept
										sensor.resetCatalog();
										sensor.editCatalog(filePath);
										sensorSave=filePath;
									}
									else if(response2 == JOptionPane.NO_OPTION)			//No, just start over no saving
									{
										sensor.resetCatalog();
										sensor.editCatalog(filePath);
										sensorSave=filePath;
									}
								}
								else
								{
									//Else make no changes then open file
									sensor.resetCatalog();
									sensor.editCatalog(filePath);
									sensorSave=filePath;
								}
							}
							else 
							{
								// Reaching this branch means the first item's class is
								// "observation".
								tabs.setSelectedIndex(2);
								if(observation.checkChange(obsSave))	//Checking for unsaved changes
								{
									int response2=JOptionPane.showConfirmDialog(MainFrame.this,
											"There are unsaved changes. Would you like to save?");
									if(response2 == JOptionPane.YES_OPTION)		//Yes response
									{
										save();
										if(obsSave==null) return;	//Save As was cancelled, so the panel is kept
										observation.resetCatalog();
										observation.editCatalog(filePath);
										obsSave=filePath;
									}
									else if(response2 == JOptionPane.NO_OPTION)			//No, just start over no saving
									{
										observation.resetCatalog();
										observation.editCatalog(filePath);
										obsSave=filePath;
									}
								}
								else
								{
									//Else make no changes then open file
									observation.resetCatalog();
									observation.editCatalog(filePath);
									obsSave=filePath;
								}
							}
						}
					} catch (FileNotFoundException e2) {
						e2.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (ParseException e1) {
						e1.printStackTrace();
					}

				}
			}
		});
		
		//Action listener for File->Save function
		saveItem.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				save();
			}	
		});
		
		//Action listener for File->SaveAs function
		saveAsItem.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				saveAs();
			}		
		});
		
		//Action listener for File->Quit, delegates to the windowClosing listener
		close.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// Quit reuses the closing logic with a null event; windowClosing never reads its
				// event argument, so null is accepted.
				closingListener.windowClosing(null);
			}
			
		});
	}
	
	/**
	 * Function that checks if already saved or user needs to find file save location
	 */
	public void save()
	{
		// Save target is chosen by the selected tab index, so tab order 0 to 4 must stay Body,
		// Sensor, Observation, Load, SPICE to match the panels and save paths below.
		if(tabs.getSelectedIndex()==0)
		{
			if(bodySave==null)
				saveAs();
			else
				body.saveCatalog(bodySave);
		}
		else if(tabs.getSelectedIndex()==1)
		{
			if(sensorSave==null)
				saveAs();
			else
				sensor.saveCatalog(sensorSave);
		}
		else if(tabs.getSelectedIndex()==2)
		{
			if(obsSave==null)
				saveAs();
			else
				observation.saveCatalog(obsSave);
		}
		else if(tabs.getSelectedIndex()==3)
		{
			if(loadSave==null)
				saveAs();
			else
				load.saveCatalog(loadSave);
		}
		else if(tabs.getSelectedIndex()==4)
		{
			if(spiceSave==null)
				saveAs();
			else
				spice.saveCatalog(spiceSave);
		}
	}
	
	/**
	 * Function that asks user for save location
	 */
	public void saveAs()
	{
		// Save As only records the chosen path for the selected tab, then calls save(), which now
		// finds a non-null path and writes the catalog; cancelling the dialog leaves the old path
		// untouched.
		int response=findFile.showSaveDialog(this);
		if(response==JFileChooser.APPROVE_OPTION)
		{
			if(tabs.getSelectedIndex()==0)
			{
				bodySave=findFile.getSelectedFile().toString();
			}
			else if(tabs.getSelectedIndex()==1)
			{
				sensorSave=findFile.getSelectedFile().toString();
			}
			else if(tabs.getSelectedIndex()==2)
			{
				obsSave=findFile.getSelectedFile().toString();
			}
			else if(tabs.getSelectedIndex()==3)
			{
				loadSave=findFile.getSelectedFile().toString();
			}
			else if(tabs.getSelectedIndex()==4)
			{
				spiceSave=findFile.getSelectedFile().toString();
			}
			// This recursion ends because the path for the selected tab was just set to a non-null
			// value, so save() goes straight to saveCatalog instead of back into saveAs().
			save();
		}
	}
	
	/**
	 * Function compares an input file to another for similar content
	 *@param file1	input file to compare to
	 *@param file2	input file to compare with
	 */
	public boolean compareFile(File file1, File file2) throws IOException
	{
		// Both files are read fully into memory and compared as text.
		FileReader f1=new FileReader(file1);
		FileReader f2=new FileReader(file2);
		BufferedReader br1=new BufferedReader(f1);
		BufferedReader br2=new BufferedReader(f2);
		StringBuilder sb1=new StringBuilder();
		StringBuilder sb2=new StringBuilder();
		String line;
		
		// readLine drops line terminators, so files differing only in line endings, or in line
		// breaks that join the same characters, compare as equal.
		while((line=br1.readLine())!=null)
			sb1.append(line);
		while((line=br2.readLine())!=null)
			sb2.append(line);
		// Readers are closed only on the normal path; an IOException while reading leaves them
		// open.
		br1.close();
		br2.close();
		if(sb1.toString().equals(sb2.toString()))
			return true;
		else
			return false;
	}
	
	
}
