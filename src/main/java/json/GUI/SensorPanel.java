package json.GUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.colorchooser.AbstractColorChooserPanel;

import json.Generator.JsonBodyParser;
import json.Generator.JsonSensorGen;
import json.Generator.JsonSensorParser;

import org.json.simple.parser.ParseException;

/**
 * Form panel for one sensor catalog entry. Its text fields and radio buttons hold the state that
 * saveCatalog writes, editCatalog fills and resetCatalog restores to defaults.
 */
public class SensorPanel extends JPanel{
	private final JFileChooser findFile;
	//Input text fields
	private final JTextField spacecraftJsonText, sensorNameText, startTimeText, endTimeText, spiceNameText, targetText, rangeText,
								frustumColorRed,frustumColorGreen, frustumColorBlue,  frustumOpacityText, gridOpacityText, footprintOPText,
								sideDivisionText, missionNameText, parentText;
	private final JRadioButton rangeTrackingOn, rangeTrackingOff, visObsOn, visObsOff;
	private final JColorChooser colors;
	private final ArrayList<Component> textList;
	private final JLabel frustumColorSample;
	/**
	 * All components are added before textList is built near the end, so the reset list sees every
	 * text field. Listeners are attached after layout, and the color listener must exist before
	 * the button that uses it.
	 */
	public SensorPanel() {
		//Setup the layout
		setLayout(new GridBagLayout());
		//Blank label to catch free spaces
		JLabel dummy = new JLabel();
		//Help Icon used through out catalog
		ImageIcon helpIcon = new ImageIcon(getClass().getResource("QuestionIcon_1.png"));
		// One scaled 20x20 icon is shared by every help label. Each label is 30x30, which leaves a
		// margin around the image.
		Image img = helpIcon.getImage();
		Image newimg = img.getScaledInstance(20, 20, java.awt.Image.SCALE_SMOOTH); 
		helpIcon = new ImageIcon(newimg);
		//Spacecraft JSON file selector and help icon
		findFile = new JFileChooser();
		JLabel spacecraftJson  = new JLabel("Spacecraft Catalog: ");
		spacecraftJsonText = new JTextField(30);
		JButton openJson = new JButton("Open File");
		JLabel helpIconSJson = new JLabel();
		helpIconSJson.setIcon(helpIcon);
		helpIconSJson.setPreferredSize( new Dimension( 30, 30 ) );
		//Mission name and its help icon
		JLabel missionName = new JLabel("Mission Name: ");
		missionNameText = new JTextField(20);
		JLabel helpIconMName = new JLabel();
		helpIconMName.setIcon(helpIcon);
		helpIconMName.setPreferredSize( new Dimension( 30, 30 ) );
		//Spacecraft name and its help icon
		JLabel parent = new JLabel("Spacecraft Name: ");
		parentText = new JTextField(20);
		JLabel helpIconParent = new JLabel();
		helpIconParent.setIcon(helpIcon);
		helpIconParent.setPreferredSize( new Dimension( 30, 30 ) );
		//Sensor name and its help icon
		JLabel sensorName = new JLabel("Cosmographia Name: ");
		sensorNameText = new JTextField(20);
		JLabel helpIconName = new JLabel();
		helpIconName.setIcon(helpIcon);
		helpIconName.setPreferredSize( new Dimension( 30, 30 ) );
		//Start time and its help icon
		JLabel startTime = new JLabel("Start Time: ");
		startTimeText = new JTextField(20);
		JLabel helpIconStart = new JLabel();
		helpIconStart.setIcon(helpIcon);
		helpIconStart.setPreferredSize( new Dimension( 30, 30 ) );
		//End time and its help icon
		JLabel endTime = new JLabel("End Time: ");
		endTimeText = new JTextField(20);
		JLabel helpIconEnd = new JLabel();
		helpIconEnd.setIcon(helpIcon);
		helpIconEnd.setPreferredSize( new Dimension( 30, 30 ) );
		//Sensor SPICE name and its help icon
		JLabel spiceName = new JLabel("Spice Name: ");
		spiceNameText = new JTextField(20);
		JLabel helpIconSName = new JLabel();
		helpIconSName.setIcon(helpIcon);
		helpIconSName.setPreferredSize( new Dimension( 30, 30 ) );
		//Body the sensor is targeting and its help icon
		JLabel target = new JLabel("Target: ");
		targetText = new JTextField(20);
		JLabel helpIconTarget = new JLabel();
		helpIconTarget.setIcon(helpIcon);
		helpIconTarget.setPreferredSize( new Dimension( 30, 30 ) );
		//Range of sensor and its help icon
		JLabel range = new JLabel("Range: ");
		rangeText = new JTextField(20);
		// This default must match the one restored in resetCatalog, or Reset and a fresh panel
		// would disagree.
		rangeText.setText("100000");
		JLabel helpIconRange = new JLabel();
		helpIconRange.setIcon(helpIcon);
		helpIconRange.setPreferredSize( new Dimension( 30, 30 ) );
		//Range tracking options and its help icon
		JLabel rangeTracking = new JLabel("Range Tracking: ");
		rangeTrackingOn = new JRadioButton("On",false);
		rangeTrackingOff = new JRadioButton("Off",true);
		// The ButtonGroup keeps On and Off exclusive. Selecting one elsewhere deselects the other
		// without extra code.
		ButtonGroup rangeTrackingGroup = new ButtonGroup();
		rangeTrackingGroup.add(rangeTrackingOn);
		rangeTrackingGroup.add(rangeTrackingOff);
		JLabel helpIconTracking = new JLabel();
		helpIconTracking.setIcon(helpIcon);
		helpIconTracking.setPreferredSize( new Dimension( 30, 30 ) );
		//Color of the frustum w/ RGB and its help icon
		JLabel frustumColor = new JLabel("Frustum Color: ");
		frustumColorRed = new JTextField(5);
		frustumColorRed.setText("1.0");
		frustumColorGreen = new JTextField(5);
		frustumColorGreen.setText("1.0");
		frustumColorBlue = new JTextField(5);
		frustumColorBlue.setText("1.0");
		frustumColorSample = new JLabel();
		frustumColorSample.setOpaque(true);
		frustumColorSample.setBackground(Color.white);
		frustumColorSample.setPreferredSize(new Dimension( 35, 20 ));
		JButton frustumColorButton = new JButton("Set Color");
		JLabel helpIconFColor = new JLabel();
		helpIconFColor.setIcon(helpIcon);
		helpIconFColor.setPreferredSize( new Dimension( 30, 30 ) );
		colors = new JColorChooser();
		//Removing the unwanted chooser panels
		for ( AbstractColorChooserPanel p : colors.getChooserPanels()){
			//Remove the Swatches, Preview, HSV, HSL and CMYK panels
			String colorPanelName = p.getDisplayName();
		    // Panels are matched by display name, so only panels whose names are exactly these
		    // strings are removed. Any other panel, such as the RGB one, stays available.
		    switch(colorPanelName){
		    	case "Swatches":
		    		colors.removeChooserPanel(p);
		    		break;
		        case "Preview":
		        	colors.removeChooserPanel(p);
		            break;
		        case "HSV":
		        	colors.removeChooserPanel(p);
		            break;
		        case "HSL":
		        	colors.removeChooserPanel(p);
		            break;
		        case "CMYK":
		        	colors.removeChooserPanel(p);
		            break;
		    }
		}
		//Replacing the preview panel with blank panel
		colors.setPreviewPanel(new JPanel());
		//Opacity of the frustum and its help icon
		JLabel frustumOpacity = new JLabel("Frustum Opacity: ");
		frustumOpacityText = new JTextField(20);
		frustumOpacityText.setText("1.0");
		JLabel helpIconFOpacity = new JLabel();
		helpIconFOpacity.setIcon(helpIcon);
		helpIconFOpacity.setPreferredSize( new Dimension( 30, 30 ) );
		//Opacity of the grid and its help icon
		JLabel gridOpacity = new JLabel("Grid Opacity: ");
		gridOpacityText = new JTextField(20);
		gridOpacityText.setText("1.0");
		JLabel helpIconGOpacity = new JLabel();
		helpIconGOpacity.setIcon(helpIcon);
		helpIconGOpacity.setPreferredSize( new Dimension( 30, 30 ) );
		//Opacity of the footprint and its help icon
		JLabel footprintOP = new JLabel("Footprint Opacity: ");
		footprintOPText = new JTextField(20);
		footprintOPText.setText("1.0");
		JLabel helpIconfpOP = new JLabel();
		helpIconfpOP.setIcon(helpIcon);
		helpIconfpOP.setPreferredSize( new Dimension( 30, 30 ) );
		//Side Divisions and its help icon
		JLabel sideDivisions = new JLabel("Side Divisions: ");
		sideDivisionText = new JTextField(20);
		sideDivisionText.setText("125");
		JLabel helpIconSD = new JLabel();
		helpIconSD.setIcon(helpIcon);
		helpIconSD.setPreferredSize( new Dimension( 30, 30 ) );
		//Sensor visible during observations and its help icon
		JLabel onlyVisObs = new JLabel("Visible During Obs: ");
		visObsOn = new JRadioButton("On",false);
		visObsOff = new JRadioButton("Off",true);
		ButtonGroup visObsGroup = new ButtonGroup();
		visObsGroup.add(visObsOn);
		visObsGroup.add(visObsOff);
		JLabel helpIconVisObs = new JLabel();
		helpIconVisObs.setIcon(helpIcon);
		helpIconVisObs.setPreferredSize( new Dimension( 30, 30 ) );
		//Save, reset and edit buttons
		JButton saveButton = new JButton("Save");
		saveButton.setPreferredSize( new Dimension( 100, 50 ) );
		JButton resetButton = new JButton("Reset");
		resetButton.setPreferredSize( new Dimension( 100, 50 ) );
		JButton editButton = new JButton("Edit");
		editButton.setPreferredSize( new Dimension( 100, 50 ) );

		
		// One constraints object is reused for every add. Any field set here (insets, gridwidth,
		// gridheight, weights) carries over to later cells until it is set again.
		GridBagConstraints gc = new GridBagConstraints();
		//Placing spacecraft JSON file selector items
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(3,3,3,3);
		add(spacecraftJson, gc);
		gc.gridx = 1;
		gc.gridwidth = 5;
		add(spacecraftJsonText, gc);
		gc.gridx = 6;
		gc.gridwidth = 1;
		add(openJson,gc);
		gc.gridx = 7;
		add(helpIconSJson,gc);
		
		//Placing mission name
		gc.gridx = 0;
		gc.gridy = 1;
		add(missionName,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(missionNameText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconMName,gc);
		//Placing spacecraft name
		gc.gridx = 0;
		gc.gridy = 2;
		add(parent,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(parentText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconParent,gc);
		//Placing sensor name
		gc.gridx = 0;
		gc.gridy = 3;
		add(sensorName,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(sensorNameText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconName,gc);
		//Placing start time
		gc.gridx = 0;
		gc.gridy = 4;
		add(startTime,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(startTimeText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconStart,gc);
		//Placing end time
		gc.gridx = 0;
		gc.gridy = 5;
		add(endTime,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(endTimeText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconEnd,gc);
		//Placing sensor SPICE name
		gc.gridx = 0;
		gc.gridy = 6;
		add(spiceName,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(spiceNameText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconSName,gc);
		//Placing target body
		gc.gridx = 0;
		gc.gridy = 7;
		add(target,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(targetText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconTarget,gc);
		//Placing range of frustum
		gc.gridx = 0;
		gc.gridy = 8;
		add(range,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(rangeText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconRange,gc);
		//Placing Range Tracking
		gc.gridx = 0;
		gc.gridy = 9;
		add(rangeTracking,gc);
		gc.gridx = 1;
		add(rangeTrackingOn,gc);
		gc.gridx = 2;
		add(rangeTrackingOff,gc);
		gc.gridx = 3;
		add(helpIconTracking,gc);
		//Placing frustum color
		gc.gridx = 0;
		gc.gridy = 10;
		add(frustumColor,gc);
		gc.gridx = 1;
		add(frustumColorRed,gc);
		gc.gridx = 2;
		add(frustumColorGreen,gc);
		gc.gridx = 3;
		add(frustumColorBlue,gc);
		// The sample shares gridx 3 with the blue field. The 100-pixel left inset pushes it to the
		// right of that field within the cell.
		gc.insets = new Insets(7,100,3,3);
		add(frustumColorSample,gc);
		// The insets are restored so the later cells keep the normal 3-pixel spacing instead of
		// inheriting the wide offset.
		gc.insets = new Insets(3,3,3,3);
		gc.gridx = 4;
		add(frustumColorButton,gc);
		gc.gridx = 5;
		add(helpIconFColor,gc);
		//Placing frustum opacity
		gc.gridx = 0;
		gc.gridy = 11;
		add(frustumOpacity,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(frustumOpacityText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconFOpacity,gc);
		//Placing grid opacity
		gc.gridx = 0;
		gc.gridy = 12;
		add(gridOpacity,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(gridOpacityText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconGOpacity,gc);
		//Placing footprint opacity
		gc.gridx = 0;
		gc.gridy = 13;
		add(footprintOP,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(footprintOPText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconfpOP,gc);
		//Placing side divisions
		gc.gridx = 0;
		gc.gridy = 14;
		add(sideDivisions,gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		add(sideDivisionText,gc);
		gc.gridx = 4;
		gc.gridwidth = 1;
		add(helpIconSD,gc);
		//Placing frustum visibility during observations
		gc.gridx = 0;
		gc.gridy = 15;
		add(onlyVisObs,gc);
		gc.gridx = 1;
		add(visObsOn,gc);
		gc.gridx = 2;
		add(visObsOff,gc);
		gc.gridx = 3;
		add(helpIconVisObs,gc);

		//Placing reset button
		gc.gridwidth = 1;
		// gridheight 2 lets Reset span rows 0 and 1. It stays 2 for the filler added below.
		gc.gridheight = 2;
		gc.gridy = 0;
		gc.gridx = 8;
		add(resetButton,gc);
		//Placing a filller thing to put everything to the upper left
		gc.gridwidth = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		// The filler sits far past the last used cell, at 23,23. Its weights of 1 absorb all spare
		// space, so the form stays packed at the top-left.
		gc.gridx = 23;
		gc.gridy = 23;
		add(dummy,gc);

		//Help Icons MouseListeners
		helpIconSJson.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,"Select the JSON file of the spacecraft which the sensor belongs to.",
						"Spacecraft JSON",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});
		
		helpIconMName.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,"Input a name for this space mission \nThis name can be anything the user desires.",
						"Mission Name",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});
		
		helpIconParent.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the Cosmographia name of the spacecraft to which the sensor is"
						+ " attached. \n This name must be identical to the name defined by the items:"
						+ " name \n parameter of the corresponding spacecraft JSON file.",
						"Spacecraft Name",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});
		
		helpIconName.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the name that will be used to identify the sensor within "
						+ "Cosmographia \n(or the Cosmographia name of the sensor).",
						" Name",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});
		
		helpIconStart.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the time when the sensor will begin to exist in Cosmographia. \n"
						+ "[YYYY/MM/DD hh:mm:ss.sss]",
						"Start Time",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconEnd.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the time when the sensor will cease to exist in Cosmographia. \n"
						+ "[YYYY/MM/DD hh:mm:ss.sss]",
						"End Time",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconSName.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the SPICE name of the sensor.",
						"SPICE Name",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconTarget.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the Cosmographia name of the body that the sensor will be "
						+ "\ntargeting. ",
						"Target",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconRange.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the length of the sensor\u2019s FOV frustum shown by "
						+ "Cosmographia, in \nkilometers.",
						"Range",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconTracking.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"A logical flag turning on (true) or off (false) target range tracking."
						+ " \nTurning on the rangeTracking option directs Cosmographia to dynamically "
						+ "\nset the frustum length equal to the distance between the spacecraft and "
						+ "\n the target body.",
						"Range Tracking",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconFColor.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Select the color of the sensor\u2019s FOV frustum shown in Cosmographia."
						+ " The color "
						+ "\nis based on the RGB color scheme with each component defined on the 0-1 scale.",
						"Frustum Color",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconFOpacity.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the visibility of the sensor\u2019s FOV frustum on the 0 to 1 scale, with 0 being "
						+ "\ncompletely transparent to 1 being completely opaque.",
						"Frustum Opacity",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconGOpacity.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the visibility of the sensor\u2019s FOV frustum grids on the 0 "
						+ "to 1 scale, with 0 being transparent \nto 1 being completely opaque.",
						"Grid Opacity",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconfpOP.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the visibility of the sensor\u2019s FOV footprint on a 0 to 1 scale, with 0"
						+ " being transparent to \n1 being completely opaque. The sensor\u2019s "
						+ "FOV footprint is the outline on the far end of the \nsensor\u2019s frustum.",
						"Footprint Opacity",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});
		
		helpIconSD.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"Input the number of points plotted per each side of the sensor\u2019s FOV "
						+ "frustum. A larger number of points \nwill result in a smoother sensor FOV side rendering"
						+ " but will be more likely to cause slow \nCosmographia rendering.",
						"Side Divisions",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});

		helpIconVisObs.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e){
				JOptionPane.showMessageDialog(null,
						"A logical flag restricting the sensor\u2019s FOV frustum rendering to only times "
						+ "when the sensor \nis taking observations.",
						"Visible During Obs",JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e){}
			public void mouseReleased(MouseEvent e){}
			public void mouseEntered(MouseEvent e){}
			public void mouseExited(MouseEvent e){}
		});
		
		//Opens JSON file of selected spacecraft, places its name and mission name in their corresponding text field
		//Also grabs the start and end times and places them in their corresponding text field
		openJson.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Passing the panel as the dialog parent centers the chooser over it. Only
				// APPROVE_OPTION continues.
				int response = findFile.showOpenDialog(SensorPanel.this);
				//Process the response
				if(response == JFileChooser.APPROVE_OPTION){
					String filePath = findFile.getSelectedFile().toString();
					SensorPanel.this.spacecraftJsonText.setText(filePath);
					JsonBodyParser parser = new JsonBodyParser(filePath);
					//Chop off the starting and ending times to just leave the date and time and remove UTC
					String start = parser.getStartTime().get(0).replace(" UTC", "");
					String lastEnd = parser.getEndTime().get(parser.getEndTime().size()-1);
					String end = lastEnd.replace(" UTC", "");
					SensorPanel.this.startTimeText.setText(start);
					SensorPanel.this.endTimeText.setText(end);
					SensorPanel.this.missionNameText.setText(parser.getMissionName());
					SensorPanel.this.parentText.setText(parser.getCosmographiaName());
				}
			}	
		});
		// ActionListener used when color Button is pushed
		ActionListener colorChangeFrustum = new ActionListener(){
			public void actionPerformed(ActionEvent e){
				Color selectedColor = colors.getColor();
				//Parse the current RGB of the selected color, dividing by 255 to fit the 0-1 scale of the inputs
				String red = Double.toString(1.0*selectedColor.getRed()/255.0);
				String green = Double.toString(1*selectedColor.getGreen()/255.0);
				String blue = Double.toString(1*selectedColor.getBlue()/255.0);
				//Set the three color inputs to the corresponding selected RGB
				//Change the preview pane to the selected color
				frustumColorRed.setText(red);
				frustumColorGreen.setText(green);
				frustumColorBlue.setText(blue);
				frustumColorSample.setBackground(selectedColor);
			}
		};

		//Opens the color pallete and calls colorChangeFrustum upon pressing OK
		frustumColorButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				//Create the color chooser with its corresponding name, cancel button has no listener
				//OK button passes to colorChangeFrustum
				JColorChooser.createDialog(null,"Choose A Color",false,colors,colorChangeFrustum,null).setVisible(true);
			}
		});
	
			
		textList = new ArrayList<Component>();
		
		// getComponents returns direct children only. This works because every text field was
		// added straight to this panel. Radio buttons and labels are left out, so Reset clears
		// only text.
		for(Component component : getComponents()){
			if(component instanceof JTextField){
				textList.add(component);
			}
		}
		
		//Reset button reset all input fields to default
		resetButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				resetCatalog();
			}
		});
	}
	

	//Edit essentially parses an existing JSON and populates the text fields with the values
	// from the JSON
	public void editCatalog(String filePath){
		//Create a sensor parser which populates the text fields 
		JsonSensorParser parser = new JsonSensorParser(filePath);
		//Labeling the text fields
		missionNameText.setText(parser.getMissionName());
		parentText.setText(parser.getParent());
		sensorNameText.setText(parser.getCosmographiaName());
		startTimeText.setText(parser.getStartTime());
		endTimeText.setText(parser.getEndTime());
		spiceNameText.setText(parser.getSpiceName());
		targetText.setText(parser.getTarget());
		// The range is read as an int, so a fractional range in the file comes back as a whole
		// number.
		rangeText.setText(Integer.toString(parser.getRange()));
		//Determine if rangeTracking is on or off and select based on value
		if (parser.isRangeTracking()){
			// Selecting one button is enough, because the group deselects its partner.
			rangeTrackingOn.setSelected(true);
		}else{
			rangeTrackingOff.setSelected(true);
		}
		//Fill in the frustum color for the three inputs and color sample
		frustumColorRed.setText(Double.toString(parser.getFrustumColor()[0]));
		frustumColorGreen.setText(Double.toString(parser.getFrustumColor()[1]));
		frustumColorBlue.setText(Double.toString(parser.getFrustumColor()[2]));
		//Scale the 0-1 components to 0-255, kept within the valid range
		Color frustumColor = new Color(Math.min(255, Math.max(0, (int)(parser.getFrustumColor()[0]*255))),
				Math.min(255, Math.max(0, (int)(parser.getFrustumColor()[1]*255))),
				Math.min(255, Math.max(0, (int)(parser.getFrustumColor()[2]*255))));
		frustumColorSample.setBackground(frustumColor);
		//Fill in the opacities and side divisions
		frustumOpacityText.setText(Double.toString(parser.getFrustumOpacity()));
		gridOpacityText.setText(Double.toString(parser.getGridOpacity()));
		footprintOPText.setText(Double.toString(parser.getFootprintOpacity()));
		sideDivisionText.setText(Integer.toString(parser.getSideDivisions()));
		//Adjust visible during observations to be on or off
		if(parser.isVisDuringObs()){
			visObsOn.setSelected(true);
		}else{
			visObsOff.setSelected(true);
		}
	}
	
	//Grabs the inputs and put them together in the format of the JSON file
	public void saveCatalog(String filePath){
		//Variables used for inputs
		String CosmoInstName = "";
		String InstStart = "";
		String InstEnd = "";
		String InstSpiceName = "";
		String CosmoInstTarget = "";
		String range = "";
		boolean RangeTracking = false;
		String[] FrustumColor = new String[3];
		String FrustumOpacity ="";
		String GridOpacity = "";
		String FootPrintOp = "";
		String SideDivisions = "";
		boolean VisObs = false;
		String Parent = "";
		String MissionName ="";
		//Grabs inputs and place them in the Strings and string array above, adding the UTC initial
		Parent = parentText.getText();
		MissionName = missionNameText.getText();
		CosmoInstName = sensorNameText.getText();
		// " UTC" is appended here to mirror the openJson handler, which strips it when it fills
		// these fields.
		InstStart = startTimeText.getText() + " UTC";
		InstEnd = endTimeText.getText() + " UTC";
		InstSpiceName = spiceNameText.getText();
		CosmoInstTarget = targetText.getText();
		range = rangeText.getText();
		
		//If On is selected then RangeTracking is true, otherwise its false
		if(rangeTrackingOn.isSelected()){
			RangeTracking = true;
		}else{
			RangeTracking = false;
		}
		
		//Fill in the frustum color for the three inputs
		FrustumColor[0] = frustumColorRed.getText();
		FrustumColor[1] = frustumColorGreen.getText();
		FrustumColor[2] = frustumColorBlue.getText();
		
		//Place the opacities and side divisions inputs into their strings
		FrustumOpacity = frustumOpacityText.getText();
		GridOpacity = gridOpacityText.getText();
		FootPrintOp = footprintOPText.getText();
		SideDivisions = sideDivisionText.getText();
		//If On is selected then then VisObs is true, otherwise its false
		if (visObsOn.isSelected()){
			VisObs = true;
		}else{
			VisObs = false;
		}
		
		//Creates the sensor JSON object and writes it to the file
		try {
			// Any IOException or ParseException is only printed. The method still returns
			// normally, and the file may be missing or partial.
			JsonSensorGen sensorObj = new JsonSensorGen(CosmoInstName, InstStart, InstEnd, InstSpiceName,
					CosmoInstTarget,  range, RangeTracking, FrustumColor, FrustumOpacity,
					GridOpacity, FootPrintOp, SideDivisions, VisObs, Parent, MissionName);
			sensorObj.genJSON(filePath);
		} catch (IOException | ParseException e1) {
			e1.printStackTrace();
		}
		
 
	}
	//Resets every text field and radio boxes
	public void resetCatalog(){		
		// Clears every text field first. The fields with defaults are then refilled below with the
		// same values the constructor sets.
		for(Component fields: textList){
			((JTextField)fields).setText("");
		}
		rangeText.setText("100000");
		frustumColorRed.setText("1.0");
		frustumColorGreen.setText("1.0");
		frustumColorBlue.setText("1.0");
		frustumOpacityText.setText("1.0");
		gridOpacityText.setText("1.0");
		footprintOPText.setText("1.0");
		sideDivisionText.setText("125");
		rangeTrackingOff.setSelected(true);
		visObsOff.setSelected(true);
	}
	
	//Will create a temporary file to compare against the current version of the file that the GUI is attempting to change
	//Then that temporary file will be deleted after the comparison has been made
	public boolean checkChange(String path) throws FileNotFoundException{
		boolean change = false;
		try(FileReader file1 = new FileReader(path)){
			// (int)(100 + r*420), with r in [0,1), gives a key from 100 to 519. The name takes the
			// form "<100-519>temp<100-519>.json".
			String suffixKey = Integer.toString((int) (100.0+Math.random()*420.0));
			String prefixKey = Integer.toString((int) (100.0+Math.random()*420.0));
			// If path contains no "/", lastIndexOf returns -1 and the prefix is empty. The
			// temporary file then lands in the working directory.
			String path2 = path.substring(0,path.lastIndexOf("/")+1) + prefixKey+"temp"+suffixKey+".json";
			// The temporary file is produced by the same writer as Save, so an unchanged form
			// yields matching lines.
			this.saveCatalog(path2);
			FileReader file2 = new FileReader(path2);
			BufferedReader br1 = new BufferedReader(file1);
			BufferedReader br2 = new BufferedReader(file2);
			String rl1 = br1.readLine();
			String rl2 = br2.readLine();
			// The loop ends at the first differing line or when either file runs out; lines left
			// over in the longer file are a change too.
			while((rl1 != null) && (rl2 != null)){
				if(rl1.equals(rl2)){
					rl1 = br1.readLine();
					rl2 = br2.readLine();
				}else{
					change = true;
					break;
				}
			}
			if((rl1 == null) != (rl2 == null)){
				change = true;
			}
			br1.close();
			br2.close();
			File tempFile = new File(path2);
			// The temporary file is deleted after the readers close.
			tempFile.delete();
		}catch(NullPointerException e){
			// If a NullPointerException is raised, it counts as a change only when a mission name
			// has been entered.
			if(!missionNameText.getText().equals("")){ 
				change = true;
			}
		}catch(IOException e){
			change = true;
		}
		// An IOException counts as a change. A FileNotFoundException from opening path is also an
		// IOException, so it is caught here rather than thrown.
		return change;
	}
}
