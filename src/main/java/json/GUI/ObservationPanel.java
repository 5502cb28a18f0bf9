/*
 * Builds a Swing form tab that collects the settings for an observation catalog JSON file, can
 * fill itself from existing files, and writes the catalog back out through JsonObservationGen. The
 * constructor lays out labelled fields, each with a help icon that opens an explanatory dialog,
 * and wires listeners that fill the form from a sensor JSON or load observation groups from a CSV
 * file. Observation groups live in three index-aligned lists (start, end, rate) that mirror the
 * labels in the group list. Selecting a group copies its values into the three group fields, and
 * edits to those fields are written back to the selected index. editCatalog loads a saved catalog,
 * saveCatalog writes one, resetCatalog restores the defaults, and checkChange compares the current
 * inputs with a file by saving them to a temporary file.
 */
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
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import json.Generator.JsonObservationGen;
import json.Generator.JsonObservationParser;
import json.Generator.JsonSensorParser;

import org.json.simple.parser.ParseException;

/**
 * Creates a tab that takes the user inputs for the Observation Catalog JSON files.
 */

public class ObservationPanel extends JPanel
{
	/**
	 * One chooser serves both Open File buttons, so a second dialog opens in the directory the
	 * first one left off in.
	 */
	private final JFileChooser findFile;
	private final JTextField sensorJsonText;
	private final JTextField missionNameText;
	private final JTextField obsNameText;
	private final JTextField startTimeText;
	private final JTextField endTimeText;
	private final JTextField targetText;
	private final JTextField sensorText;
	private final JTextField groupTimesText;
	/**
	 * Holds only the "Group n" labels; row i here stands for index i of obsStartList, obsEndList
	 * and obsRateList, and every add, remove and relabel below keeps the four in step.
	 */
	private final DefaultListModel listModel;
	private final JList groupList;
	private final JTextField obsStartTimeText;
	/**
	 * Times are stored without the " UTC" suffix; saveCatalog appends it and editCatalog strips
	 * it, so the text fields never show it.
	 */
	private final ArrayList<String> obsStartList;
	private final JTextField obsEndTimeText;
	private final ArrayList<String> obsEndList;
	private final JTextField obsRateText;
	/**
	 * Rates are whole seconds as parsed ints; the rate field's listener writes here only when the
	 * text parses as an int.
	 */
	private final ArrayList<Integer> obsRateList;
	private final JTextField footprintColorRed;
	private final JTextField footprintColorGreen;
	private final JTextField footprintColorBlue;
	/**
	 * A single chooser is reused by every Set Color dialog, so each new dialog opens on the last
	 * color chosen.
	 */
	private final JColorChooser colors;
	private final JTextField footprintOPText;
	private final JRadioButton resColorOn;
	private final JRadioButton resColorOff;
	private final JTextField trackText;
	private final JTextField scaleText;
	private final JRadioButton fillObsOn;
	private final JRadioButton fillObsOff;
	/**
	 * Holds every JTextField added directly to this panel, collected once at the end of the
	 * constructor so resetCatalog can blank them all.
	 */
	private final ArrayList<Component> textList;
	private final JLabel footprintColorSample;
	/**
	 * Sets up GUI in workspace tab to require user inputs for Observation.json.
	 */
	
	public ObservationPanel()
	{
		// Labels sit in column 0 and nearly everything else in column 1. Several items that share
		// column 1 in the same row are kept apart only by large left insets, so widening a field
		// means moving the insets of the items to its right.
		setLayout(new GridBagLayout());

		final JLabel dummy = new JLabel();
		
		// The icon is loaded from the class path next to this class and scaled once to 20 by 20.
		// The resulting icon object is then set on every help label.
		ImageIcon helpIcon = new ImageIcon(getClass().getResource("QuestionIcon_1.png"));
		
		Image img = helpIcon.getImage();
		Image newimg = img.getScaledInstance(20, 20, java.awt.Image.SCALE_SMOOTH);
		helpIcon = new ImageIcon(newimg);
		
		findFile = new JFileChooser();
		final JLabel sensorJson = new JLabel("Sensor Catalog: ");
		sensorJsonText = new JTextField(30); // sensor.json file
		final JButton openJson = new JButton("Open File");
		final JLabel helpIconSJson = new JLabel();
		helpIconSJson.setIcon(helpIcon);
		helpIconSJson.setPreferredSize(new Dimension(30, 30));
		
		final JLabel missionName = new JLabel("Mission Name: ");
		missionNameText = new JTextField(20);
		final JLabel helpIconMName = new JLabel();
		helpIconMName.setIcon(helpIcon);
		helpIconMName.setPreferredSize(new Dimension(30, 30));
		
		final JLabel obsName = new JLabel("Cosmographia Name: ");
		obsNameText = new JTextField(20);
		final JLabel helpIconName = new JLabel();
		helpIconName.setIcon(helpIcon);
		helpIconName.setPreferredSize(new Dimension(30, 30));
		
		final JLabel startTime = new JLabel("Start Time: ");
		startTimeText = new JTextField(20);
		final JLabel helpIconStart = new JLabel();
		helpIconStart.setIcon(helpIcon);
		helpIconStart.setPreferredSize(new Dimension(30, 30));
		
		final JLabel endTime = new JLabel("End Time: ");
		endTimeText = new JTextField(20);
		final JLabel helpIconEnd = new JLabel();
		helpIconEnd.setIcon(helpIcon);
		helpIconEnd.setPreferredSize(new Dimension(30, 30));
		
		final JLabel sensor = new JLabel("Sensor Name: ");
		sensorText = new JTextField(20);
		final JLabel helpIconSensor = new JLabel();
		helpIconSensor.setIcon(helpIcon);
		helpIconSensor.setPreferredSize(new Dimension(30, 30));
		
		final JLabel target = new JLabel("Target: ");
		targetText = new JTextField(20);
		final JLabel helpIconTarget = new JLabel();
		helpIconTarget.setIcon(helpIcon);
		helpIconTarget.setPreferredSize(new Dimension(30, 30));
				
		final JLabel groupTimes = new JLabel("Observation Times: ");
		groupTimesText = new JTextField(30);
		final JButton openCSV = new JButton("Open File");
		final JLabel helpIconGroups = new JLabel();
		helpIconGroups.setIcon(helpIcon);
		helpIconGroups.setPreferredSize(new Dimension(30, 30));
		
		
		final JLabel groups = new JLabel("Groups: ");
		listModel = new DefaultListModel();
		groupList = new JList(listModel);
		groupList.setVisibleRowCount(3);
		final JScrollPane groupListScroll = new JScrollPane(groupList);
		groupListScroll.setPreferredSize(new Dimension(100, 50));
		final JButton addGroup = new JButton("Add Group");
		final JButton deleteGroup = new JButton("Remove Group");
		
		final JLabel obsStartTime = new JLabel("Observation Start Time: ");
		obsStartTimeText = new JTextField(20);
		obsStartList = new ArrayList<String>();
		final JLabel helpIconObsStart = new JLabel();
		helpIconObsStart.setIcon(helpIcon);
		helpIconObsStart.setPreferredSize(new Dimension(30, 30));
		
		final JLabel obsEndTime = new JLabel("Observation End Time: ");
		obsEndTimeText = new JTextField(20);
		obsEndList = new ArrayList<String>();
		final JLabel helpIconObsEnd = new JLabel();
		helpIconObsEnd.setIcon(helpIcon);
		helpIconObsEnd.setPreferredSize(new Dimension(30, 30));
		
		final JLabel obsRate = new JLabel("Observation Rate: ");
		obsRateText = new JTextField(20);
		obsRateList = new ArrayList<Integer>();
		final JLabel helpIconObsRate = new JLabel();
		helpIconObsRate.setIcon(helpIcon);
		helpIconObsRate.setPreferredSize(new Dimension(30, 30));
		
		final JLabel footprintColor = new JLabel("Footprint Color: ");
		footprintColorRed = new JTextField(5);
		// Each component defaults to 1.0 on the 0-1 scale, which is white and matches the white
		// sample swatch; resetCatalog restores the same three values.
		footprintColorRed.setText("1.0");
		footprintColorGreen = new JTextField(5);
		footprintColorGreen.setText("1.0");
		footprintColorBlue = new JTextField(5);
		footprintColorBlue.setText("1.0");
		footprintColorSample = new JLabel();
		footprintColorSample.setOpaque(true);
		footprintColorSample.setBackground(Color.white);
		footprintColorSample.setPreferredSize(new Dimension(35, 20));
		final JButton footprintColorButton = new JButton("Set Color");
		
		final JLabel helpIconFColor = new JLabel();
		helpIconFColor.setIcon(helpIcon);
		helpIconFColor.setPreferredSize(new Dimension(30, 30));
		
		colors = new JColorChooser();
		// Chooser panels are dropped by display name, and those names follow the locale. Any panel
		// whose name is not listed, such as one named RGB, stays in the dialog.
		AbstractColorChooserPanel[] panels = colors.getChooserPanels();
		for (AbstractColorChooserPanel panel : panels) {
			String colorPanelName = panel.getDisplayName();
			switch (colorPanelName)
			{
				case "Swatches":
					colors.removeChooserPanel(panel);
					break;
				case "Preview":
					colors.removeChooserPanel(panel);
					break;
				case "HSV":
					colors.removeChooserPanel(panel);
					break;
				case "HSL":
					colors.removeChooserPanel(panel);
					break;
				case "CMYK":
					colors.removeChooserPanel(panel);
					break;
			}
		}
		// An empty panel replaces the chooser's built-in preview area, so the dialog shows only
		// the remaining chooser panels.
		colors.setPreviewPanel(new JPanel());
		
		final JLabel footprintOP = new JLabel("Footprint Opacity: ");
		footprintOPText = new JTextField(20);
		footprintOPText.setText("1.0");
		final JLabel helpIconfpOP = new JLabel();
		helpIconfpOP.setIcon(helpIcon);
		helpIconfpOP.setPreferredSize(new Dimension(30, 30));
		
		
		final JLabel resColor = new JLabel("Show Resolution with Color: ");
		// The ButtonGroup makes On and Off exclusive, with Off selected at start; editCatalog and
		// resetCatalog always select one of the pair rather than clearing both.
		resColorOn = new JRadioButton("On", false);
		resColorOff = new JRadioButton("Off", true);
		final ButtonGroup resColorGroup = new ButtonGroup();
		resColorGroup.add(resColorOn);
		resColorGroup.add(resColorOff);
		final JLabel helpIconResColor = new JLabel();
		helpIconResColor.setIcon(helpIcon);
		helpIconResColor.setPreferredSize(new Dimension(30, 30));
		
		
		final JLabel alongTrackDiv = new JLabel("Along Track Divisions: ");
		trackText = new JTextField(20);
		// The defaults of 500 divisions and a 1.75 scale factor are repeated in resetCatalog, so a
		// change here needs the same change there.
		trackText.setText("500");
		final JLabel helpIconTrack = new JLabel();
		helpIconTrack.setIcon(helpIcon);
		helpIconTrack.setPreferredSize(new Dimension(30, 30));
		
		
		final JLabel shadowVolumeScale = new JLabel("Shadow Volume Scale Factor: ");
		scaleText = new JTextField(20);
		scaleText.setText("1.75");
		final JLabel helpIconScale = new JLabel();
		helpIconScale.setIcon(helpIcon);
		helpIconScale.setPreferredSize(new Dimension(30, 30));
		
		final JLabel fillObs = new JLabel("Fill In Observations: ");
		fillObsOn = new JRadioButton("On", false);
		fillObsOff = new JRadioButton("Off", true);
		final ButtonGroup fillObsGroup = new ButtonGroup();
		fillObsGroup.add(fillObsOn);
		fillObsGroup.add(fillObsOff);
		final JLabel helpIconFillObs = new JLabel();
		helpIconFillObs.setIcon(helpIcon);
		helpIconFillObs.setPreferredSize(new Dimension(30, 30));
		
		final JButton saveButton = new JButton("Save");
		saveButton.setPreferredSize(new Dimension(100, 50));
		final JButton resetButton = new JButton("Reset");
		resetButton.setPreferredSize(new Dimension(100, 50));
		final JButton editButton = new JButton("Edit");
		editButton.setPreferredSize(new Dimension(100, 50));
		
		// GUI setup
		final GridBagConstraints gc = new GridBagConstraints();
		// The same constraints object is reused for every add; GridBagLayout keeps its own copy at
		// each add, so each row sets gridwidth and insets back to 1 and 3 px or the next row
		// inherits the wider span and offset.
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(3, 3, 3, 3);
		add(sensorJson, gc);
		gc.gridx = 1;
		gc.gridwidth = 5;
		add(sensorJsonText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		// The 375 px left inset places the button past the 30-column path field while the button
		// stays in grid column 1; the help icon uses a 485 px inset the same way.
		gc.insets = new Insets(3, 375, 3, 3);
		add(openJson, gc);
		gc.gridx = 1;
		gc.insets = new Insets(3, 485, 3, 3);
		add(helpIconSJson, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		
		gc.gridx = 0;
		gc.gridy = 1;
		add(missionName, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(missionNameText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 275, 3, 3);
		add(helpIconMName, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		
		gc.gridx = 0;
		gc.gridy = 2;
		add(obsName, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(obsNameText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 275, 3, 3);
		add(helpIconName, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		gc.gridx = 0;
		gc.gridy = 3;
		add(startTime, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(startTimeText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 275, 3, 3);
		add(helpIconStart, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		gc.gridx = 0;
		gc.gridy = 4;
		add(endTime, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(endTimeText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 275, 3, 3);
		add(helpIconEnd, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		gc.gridx = 0;
		gc.gridy = 5;
		add(sensor, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(sensorText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 275, 3, 3);
		add(helpIconSensor, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		gc.gridx = 0;
		gc.gridy = 6;
		add(target, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(targetText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 275, 3, 3);
		add(helpIconTarget, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		gc.gridx = 0;
		gc.gridy = 7;
		add(groupTimes, gc);
		gc.gridx = 1;
		gc.gridwidth = 5;
		add(groupTimesText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 375, 3, 3);
		add(openCSV, gc);
		gc.insets = new Insets(3, 485, 3, 3);
		gc.gridx = 1;
		add(helpIconGroups, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		

		// The group block starts its label in column 1 rather than column 0, so these rows appear
		// indented under Observation Times; their fields use a 150 px inset to clear the label.
		gc.gridx = 1;
		gc.gridy = 8;
		add(groups, gc);
		gc.insets = new Insets(3, 150, 3, 3);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(groupListScroll, gc);
		gc.insets = new Insets(3, 250, 3, 3);
		gc.gridwidth = 1;
		add(addGroup, gc);
		gc.insets = new Insets(3, 360, 3, 3);
		add(deleteGroup, gc);
		gc.insets = new Insets(3, 3, 3, 3);

		
		gc.gridx = 1;
		gc.gridy = 9;
		add(obsStartTime, gc);
		gc.insets = new Insets(3, 150, 3, 3);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(obsStartTimeText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 410, 3, 3);
		add(helpIconObsStart, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		gc.gridx = 1;
		gc.gridy = 10;
		add(obsEndTime, gc);
		gc.insets = new Insets(3, 150, 3, 3);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(obsEndTimeText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 410, 3, 3);
		add(helpIconObsEnd, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		gc.gridx = 1;
		gc.gridy = 11;
		add(obsRate, gc);
		gc.insets = new Insets(3, 150, 3, 3);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(obsRateText, gc);
		gc.gridx = 1;
		gc.gridwidth = 1;
		gc.insets = new Insets(3, 410, 3, 3);
		add(helpIconObsRate, gc);
		gc.insets = new Insets(3, 3, 3, 3);
	
		gc.gridx = 0;
		gc.gridy = 12;
		add(footprintColor, gc);
		gc.gridx = 1;
		// Red, green and blue share column 1 and are spaced 100 px apart by their left insets; the
		// sample swatch uses a 7 px top inset to line up vertically with the 20 px-high text
		// fields.
		add(footprintColorRed, gc);
		gc.gridx = 1;
		gc.insets = new Insets(3, 100, 3, 3);
		add(footprintColorGreen, gc);
		gc.gridx = 1;
		gc.insets = new Insets(3, 200, 3, 3);
		add(footprintColorBlue, gc);
		
		gc.gridx = 1;
		gc.insets = new Insets(7, 290, 3, 3);
		add(footprintColorSample, gc);
		
		gc.insets = new Insets(3, 335, 3, 3);
		add(footprintColorButton, gc);
		
		gc.insets = new Insets(3, 440, 3, 3);
		gc.gridx = 1;
		add(helpIconFColor, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		
		gc.gridx = 0;
		gc.gridy = 13;
		add(footprintOP, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(footprintOPText, gc);
		gc.insets = new Insets(3, 265, 3, 3);
		gc.gridx = 1;
		gc.gridwidth = 1;
		add(helpIconfpOP, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		gc.gridx = 0;
		gc.gridy = 14;
		add(resColor, gc);
		gc.gridx = 1;
		add(resColorOn, gc);
		gc.insets = new Insets(3, 75, 3, 3);
		gc.gridx = 1;
		add(resColorOff, gc);
		gc.insets = new Insets(3, 150, 3, 3);
		gc.gridx = 1;
		add(helpIconResColor, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		
		gc.gridx = 0;
		gc.gridy = 15;
		add(alongTrackDiv, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(trackText, gc);
		gc.insets = new Insets(3, 265, 3, 3);
		gc.gridx = 1;
		gc.gridwidth = 1;
		add(helpIconTrack, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		
		gc.gridx = 0;
		gc.gridy = 16;
		add(shadowVolumeScale, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		add(scaleText, gc);
		gc.insets = new Insets(3, 265, 3, 3);
		gc.gridx = 1;
		gc.gridwidth = 1;
		add(helpIconScale, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		
		gc.gridx = 0;
		gc.gridy = 17;
		add(fillObs, gc);
		gc.gridx = 1;
		add(fillObsOn, gc);
		gc.insets = new Insets(3, 75, 3, 3);
		gc.gridx = 1;
		add(fillObsOff, gc);
		gc.insets = new Insets(3, 150, 3, 3);
		gc.gridx = 1;
		add(helpIconFillObs, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		
		// The Reset button spans rows 0 and 1 in column 7, to the right of the form.
		gc.gridwidth = 1;
		gc.gridheight = 2;
		gc.gridy = 0;
		gc.gridx = 7;
		add(resetButton, gc);
		
		// gridheight is still 2 from the Reset button. The dummy label is the only component with
		// weights, so GridBagLayout gives all spare width and height to its column and row (23),
		// which keeps the form pinned to the top-left corner.
		gc.gridwidth = 1;
		gc.weightx = 1.0f;
		gc.weighty = 1.0f;
		gc.gridx = 23;
		gc.gridy =23;
		add(dummy, gc);
		
		/** event handler object for sensorJson help icon **/
		helpIconSJson.addMouseListener(new MouseListener()
		{
			// Each help icon reacts only to a click, showing a plain message dialog with a null
			// parent; the four empty handlers exist because MouseListener requires them.
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Select the JSON file of the sensor that will take the observations.", "Sensor JSON", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for mission name help icon **/
		helpIconMName.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Input a name for this space mission \nThis name can be anything the user desires.", "Mission Name", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for name help icon **/
		helpIconName.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Input the name that will be used to identify this observation within Cosmographia \n(or the Cosmographia name of the observation).", "Name", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for start time help icon **/
		helpIconStart.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Input the time when the observation will begin to exist in Cosmographia. \n[YYYY/MM/DD hh:mm:ss.sss]", "Start Time", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for end time help icon **/
		helpIconEnd.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Input the time when the observation will cease to exist in Cosmographia. \n[YYYY/MM/DD hh:mm:ss.sss]", "End Time", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for target help icon **/
		helpIconTarget.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Input the Cosmographia name of the target body. This should be identical to the \n"
						+ "items: geometry: target value specified in the corresponding sensor JSON file.", 
						"Target", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for groups help icon **/
		helpIconGroups.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Select CSV file that contains start time, end time and observation rate \nFormat: startTime,endTime,obsRate", 
						"Observation Times", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {}

			public void mouseReleased(MouseEvent e) {}

			public void mouseEntered(MouseEvent e) {}

			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for obs start help icon **/
		helpIconObsStart.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Input the start time of the time inteval of when the sensor takes observations. \n"
						+ "[YYYY/MM/DD hh:mm:ss.sss]", "Observation Start Time", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for obs end help icon **/
		helpIconObsEnd.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Input the end time of the time inteval of when the sensor takes observations. \n"
						+ "[YYYY/MM/DD hh:mm:ss.sss]", "Observation End Time", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for obs rate help icon **/
		helpIconObsRate.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "Input the rate, in seconds, at which footprints will be drawn between the start and stop times. "
						+ "\nSetting the observation rate to zero will create a continuous swath rather than a series of footprints.", 
						"Observation Rate", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for footprint color help icon **/
		helpIconFColor.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "The color of the footprints shown in Cosmographia. The color is based on the RGB color scheme \n"
						+ "with each component defined on the 0-1 scale.", 
						"Footprint Color", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for footprint opacity help icon **/
		helpIconfpOP.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "The visibility of the footprints on a 0 to 1 scale, with 0 being transparent to \n1 being completely opaque.", "Footprint Opacity", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for show resolution with color help icon **/
		helpIconResColor.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "The logical flag enabling the footprints to dynamically change color depending on \n"
						+ "the distance between the target body and the spacecraft.", 
						"Show Resolution With Color", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for shadow volume scale factor help icon **/
		helpIconScale.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "The factor scaling the length of the shadow volume used in rendering filled-in observations."
						+ "\n Using a larger factor is helpful in ensuring proper footprint rendering on oblong bodies.", 
						"Shadow Volume Scale Factor", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for along track divisions help icon **/
		helpIconTrack.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "The number of segments that the side of a swath will be divided into during visualization.", 
						"Along Track Divisions", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** event handler object for fill in observations help icon **/
		helpIconFillObs.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				JOptionPane.showMessageDialog(null, "The logical flag enabling filling of the footprints with color. If true, observations will appear filled in "
						+ "with color.\n If false, observations will be outlined.", 
						"Fill In Observations", JOptionPane.PLAIN_MESSAGE);
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
			public void mouseExited(MouseEvent e) {}
		});
		
		/** action listener for open file button next to Sensor JSON file **/ 
		openJson.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The dialog is modal and centred on this panel; cancelling or closing it leaves
				// every field as it was.
				final int response = findFile.showOpenDialog(ObservationPanel.this);
				if(response == JFileChooser.APPROVE_OPTION)
				{ 
					final String filePath = findFile.getSelectedFile().toString();
					sensorJsonText.setText(filePath);
					
					// Five fields are filled from the chosen sensor file and overwrite whatever
					// was typed. The observation's start and end times therefore default to the
					// sensor's own times.
					JsonSensorParser parser = new JsonSensorParser(filePath);
					startTimeText.setText(parser.getStartTime());
					endTimeText.setText(parser.getEndTime());
					missionNameText.setText(parser.getMissionName());
					sensorText.setText(parser.getCosmographiaName());
					targetText.setText(parser.getTarget());
				}
			}
		});
		
		/** action listener for open file button next to Group CSV file **/ 
		openCSV.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				final int response = findFile.showOpenDialog(ObservationPanel.this);
				if(response == JFileChooser.APPROVE_OPTION)
				{
					final String filePath = findFile.getSelectedFile().toString();
					groupTimesText.setText(filePath);
					// This parser is built on a placeholder file name only to reach its CSV
					// readers, which take the CSV path directly as an argument.
					JsonObservationParser parser = new JsonObservationParser("dummy.json");
					// Each CSV row is appended to the three lists and the model, so any groups
					// already present are kept. Labels come from the row's position in the file,
					// with the first row labelled "Group 1".
					for (int i = 0; i < parser.getObsStart(filePath).size(); i++)
					{
						obsStartList.add(parser.getObsStart(filePath).get(i));
						obsEndList.add(parser.getObsEnd(filePath).get(i));
						obsRateList.add(parser.getObsRate(filePath).get(i));
						listModel.addElement("Group " + (i + 1));
					}
				}
			}
		});
		
		/** shows the values of the selected group **/
		groupList.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// With nothing selected, getSelectedIndex is -1 and get(-1) throws; the catch
				// leaves the three fields showing their previous text. Setting the text fires the
				// document listeners below, which write the same values back into the selected
				// slot.
				try
				{
					obsStartTimeText.setText(obsStartList.get(groupList.getSelectedIndex()));
					obsEndTimeText.setText(obsEndList.get(groupList.getSelectedIndex()));
					obsRateText.setText(Integer.toString(obsRateList.get(groupList.getSelectedIndex())));
				}
				catch (IndexOutOfBoundsException evt) {} 
			}
		});
		
		/** action listener for add group button **/
		addGroup.addActionListener(new ActionListener()
		{
			@SuppressWarnings("unlikely-arg-type")
			public void actionPerformed(ActionEvent e)
			{
				// First case: the list is empty and nothing is selected. Here getSelectedIndex is
				// -1, so every "+ 1" resolves to index 0, and the new blank group at index 0
				// becomes the selection.
				if (groupList.getSelectedIndex() == -1 && listModel.getSize() == 0) // allows user to create first group even when none are selected
				{	
					listModel.addElement("Group " + 1);
					obsStartList.add(groupList.getSelectedIndex() + 1, "");
					obsEndList.add(groupList.getSelectedIndex() + 1, "");
					obsRateList.add(groupList.getSelectedIndex() + 1, 0);
					groupList.setSelectedIndex(groupList.getSelectedIndex() + 1);
				}
				else if (groupList.getSelectedIndex() != -1) //lets user add groups where others already exist
				{
					// Second case, with selection s: a label is appended at the end while the
					// blank data is inserted at s+1. Example: groups 1-3 with index 0 selected
					// gives the labels [G1,G2,G3,G2] and blank data at index 1; index 1 is then
					// selected.
					listModel.addElement("Group " + (groupList.getSelectedIndex() + 2));
					
					obsStartList.add(groupList.getSelectedIndex() + 1, "");
					obsEndList.add(groupList.getSelectedIndex() + 1, "");
					obsRateList.add(groupList.getSelectedIndex() + 1, 0);		
					// Selecting the new blank group fires the selection listener, so the fields
					// show "", "" and "0", and later edits go to index s+1.
					groupList.setSelectedIndex(groupList.getSelectedIndex() + 1);
					// The labels after the new selection are renumbered by position. Continuing
					// the example, i=2 and i=3 become "Group 3" and "Group 4", giving
					// [G1,G2,G3,G4].
					for (int i = groupList.getSelectedIndex() + 1; i < listModel.getSize(); i++)
					{										
						listModel.set(i, "Group " + (i+1));
					}		
				}
				else // lets user continually add groups
				{
					// Third case: groups exist but none is selected. The new blank group is
					// appended at the end and selected.
					listModel.addElement("Group "+(listModel.getSize() + 1));
					obsStartList.add("");
					obsEndList.add("");
					obsRateList.add(0);
					groupList.setSelectedIndex(listModel.getSize() -1);
				}
			}
			
		});
		
		deleteGroup.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The selection is read again for each list, so all three remove the same index
				// while the selection stays put; nothing selected gives -1 and nothing is removed.
				if (groupList.getSelectedIndex() == -1)
					return;
				// Removes the selected group's data from all three lists before any label is
				// touched.
				obsStartList.remove(groupList.getSelectedIndex());													
				obsEndList.remove(groupList.getSelectedIndex());
				obsRateList.remove(groupList.getSelectedIndex());	
				
				// This is the number of groups left after the removal. With at least two left, the
				// next row is selected before the current label is removed.
				if (obsStartList.size() > 1)
				{
					// Example: four groups with index 1 selected. Index 2 is selected, then label
					// 1 is removed, and JList shifts the selection down to index 1, which is now
					// the group that followed the deleted one.
					groupList.setSelectedIndex(groupList.getSelectedIndex() + 1);
					listModel.remove(groupList.getSelectedIndex()-1);
				}
				else
				{
					// With one or no groups left, the label is removed and the selection moves to
					// index 0; on an empty list that selection has no effect.
					listModel.remove(groupList.getSelectedIndex());
					groupList.setSelectedIndex(0);
				}
				
				if (listModel.size() != 0)
				{
					// Labels from the current selection onward are renumbered by position, so they
					// stay consecutive after the removal.
					for (int i = groupList.getSelectedIndex(); i < listModel.getSize(); i++)
					{
						listModel.set(i, "Group " + (i+1));
					}
				}
				else
				{
					// When the last group goes, the three fields are blanked, because the
					// selection listener has no group left to show.
					obsStartTimeText.setText("");
					obsEndTimeText.setText("");
					obsRateText.setText("");
				} 
			}
		});
		
		obsStartTimeText.getDocument().addDocumentListener(new DocumentListener()
		{
			// Insert and remove events both forward to changedUpdate, so typing, deleting and
			// setText all write back the same way.
			public void insertUpdate(DocumentEvent e) {
				changedUpdate(e);
			}
			
			public void removeUpdate(DocumentEvent e) {
				changedUpdate(e);
			}
			
			public void changedUpdate(DocumentEvent e) {
				try 
				{
					// The whole field text is stored in the selected group's slot on every edit.
					// With no group selected, the index is -1, the call throws, and the text lives
					// only in the field.
					obsStartList.set(groupList.getSelectedIndex(), obsStartTimeText.getText());
				} 
				catch (IndexOutOfBoundsException evt) {} 
			}
		});
		
		obsEndTimeText.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e) {
				changedUpdate(e);
			}
			
			public void removeUpdate(DocumentEvent e) {
				changedUpdate(e);
			}
			
			public void changedUpdate(DocumentEvent e) {
				try {
					obsEndList.set(groupList.getSelectedIndex(), obsEndTimeText.getText());
				} catch (IndexOutOfBoundsException evt) {}
			}
		});
		
		obsRateText.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e) {
				changedUpdate(e);
			}
			
			public void removeUpdate(DocumentEvent e) {
				changedUpdate(e);
			}
			
			public void changedUpdate(DocumentEvent e) {
				try {
					// Only text that parses as an int is stored, so the last valid value remains.
					// Example: typing "12" stores 1 and then 12; deleting the "2" stores 1;
					// deleting the "1" leaves "" and a NumberFormatException, so 1 stays stored.
					obsRateList.set(groupList.getSelectedIndex(), Integer.parseInt(obsRateText.getText()));
				} catch (NumberFormatException | IndexOutOfBoundsException evt) {}
			}
		});
		
		final ActionListener colorChangeFootprint = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Each 0-255 channel is scaled to the 0-1 scale by dividing by 255.0. For example,
				// 51 becomes "0.2", 255 becomes "1.0" and 0 becomes "0.0".
				final Color selectedColor = colors.getColor();
				final String red = Double.toString(selectedColor.getRed() * 1.0 / 255.0);
				final String green = Double.toString(selectedColor.getGreen() * 1.0 / 255.0);
				final String blue = Double.toString(selectedColor.getBlue() * 1.0 / 255.0);
				
				
				footprintColorRed.setText(red);
				footprintColorGreen.setText(green);
				footprintColorBlue.setText(blue);
				// The swatch shows the exact chosen color, while the three fields hold its scaled
				// text.
				footprintColorSample.setBackground(selectedColor);
							
			}
		};
		footprintColorButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The dialog is not modal and has no parent. colorChangeFootprint runs only when
				// OK is pressed; Cancel has no listener, so the fields and swatch stay unchanged.
				JColorChooser.createDialog(null, "Choose A Color", false, colors, colorChangeFootprint, null).setVisible(true);
			}
		});
		
		// This must run after every add above, because getComponents returns only what has already
		// been added. A field added later would not be cleared by resetCatalog.
		textList = new ArrayList<Component>();
		for (Component component: this.getComponents())
		{
			if (component instanceof JTextField)
				textList.add(component);
		}
		
		resetButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				resetCatalog();
			}
		});
		
		
	}				
	
	/**
	 * Fills the form from a saved observation catalog at filePath and shows its first group. Time
	 * values must contain " UTC"; without it, indexOf returns -1 and substring(0, -1) throws
	 * StringIndexOutOfBoundsException, leaving the form partly filled.
	 */
	public void editCatalog(String filePath)
	{
		JsonObservationParser parser = new JsonObservationParser(filePath);
		missionNameText.setText(parser.getMissionName());
		obsNameText.setText(parser.getObsName());
		// The " UTC" suffix that saveCatalog adds is stripped again, so a value of "2020/01/01
		// 00:00:00.000 UTC" is shown without its last four characters.
		startTimeText.setText(parser.getObsExStart().substring(0, parser.getObsExStart().indexOf(" UTC")));
		endTimeText.setText(parser.getObsExEnd().substring(0, parser.getObsExEnd().indexOf(" UTC")));
		sensorText.setText(parser.getSensor());		
		targetText.setText(parser.getObsCenter());
		
		footprintColorRed.setText(Double.toString(parser.getFootprintColor()[0]));
		footprintColorGreen.setText(Double.toString(parser.getFootprintColor()[1]));
		footprintColorBlue.setText(Double.toString(parser.getFootprintColor()[2]));
		// components are on the 0-1 scale; clamp so out-of-range values stay valid
		Color footprintColor = new Color(Math.max(0, Math.min(255, (int)(parser.getFootprintColor()[0]*255))),
				Math.max(0, Math.min(255, (int)(parser.getFootprintColor()[1]*255))),
				Math.max(0, Math.min(255, (int)(parser.getFootprintColor()[2]*255))));
		footprintColorSample.setBackground(footprintColor);
		
		footprintOPText.setText(Double.toString(parser.getFootprintOpacity()));
		if (parser.isShowRes())
			resColorOn.setSelected(true);
		else
			resColorOff.setSelected(true);
		trackText.setText(Integer.toString(parser.getTrackDivisions()));
		scaleText.setText(Double.toString(parser.getVolumeScaleFactor()));
		if (parser.isfillInObs())
			fillObsOn.setSelected(true);
		else
			fillObsOff.setSelected(true);
		
		// Groups are appended to whatever the lists already hold, so loading into a panel that
		// still has groups shows both sets; resetCatalog empties them.
		for (int i = 0; i < parser.getObsStart().size(); i++)
		{
			obsStartList.add(parser.getObsStart().get(i).substring(0, parser.getObsStart().get(i).indexOf(" UTC")));
			obsEndList.add(parser.getObsEnd().get(i).substring(0, parser.getObsEnd().get(i).indexOf(" UTC")));
			obsRateList.add(parser.getObsRate().get(i));
			listModel.addElement("Group " + (i + 1));
		}
		
		
		// Selecting index 0 fires the selection listener, which shows the first group's values;
		// when the file has no groups the call has no effect.
		groupList.setSelectedIndex(0);
		
	}
	
	/**
	 * Gathers the current inputs and writes them as an observation catalog through
	 * JsonObservationGen. Numeric fields are passed as the typed text, without parsing. Start and
	 * end times, both for the catalog and for each group, gain a " UTC" suffix.
	 */
	public void saveCatalog(String filePath)
	{	
		String ObsName = "";
		String[] FootprintColor = new String[3];
		String FootprintOp = "";
		boolean ResColor = false;
		String TrackDivisions = "";
		String SVScaleFactor = "";
		boolean FillInObs = false;
		String SensorSource = "";
		ArrayList<String> ObsStart = new ArrayList<String>();
		ArrayList<String> ObsEnd = new ArrayList<String>();
		ArrayList<Integer> ObsRate = new ArrayList<Integer>();
		String Target = "";
		String StartTime = "";
		String EndTime = "";
		String MissionName = "";
		String Sensor = "";
		
		MissionName = missionNameText.getText();
		ObsName = obsNameText.getText();
		// This is the reverse of editCatalog's stripping: "2020/01/01 00:00:00.000" is written as
		// "2020/01/01 00:00:00.000 UTC".
		StartTime = startTimeText.getText() + " UTC";
		EndTime = endTimeText.getText() + " UTC";
		Target = targetText.getText();
		Sensor = sensorText.getText();
		// The start and end lists are rebuilt with the suffix so the panel's own lists keep the
		// suffix-free form that the fields display.
		for (int i = 0; i < obsStartList.size(); i++)
		{
			ObsStart.add(obsStartList.get(i) + " UTC");
			ObsEnd.add(obsEndList.get(i) + " UTC");
		}
		// This assigns the panel's own rate list rather than a copy; it has no suffix to add.
		ObsRate = obsRateList; 
		FootprintColor[0] = footprintColorRed.getText();
		FootprintColor[1] = footprintColorGreen.getText();
		FootprintColor[2] = footprintColorBlue.getText();
		FootprintOp = footprintOPText.getText();
		if(resColorOn.isSelected())
			ResColor = true;
		else
			ResColor = false;
		TrackDivisions = trackText.getText();
		SVScaleFactor = scaleText.getText();
		if(fillObsOn.isSelected())
			FillInObs = true;
		else
			FillInObs = false;
		
		SensorSource = sensorJsonText.getText();
		
		// IOException and ParseException are only printed, and the method returns normally, so a
		// caller cannot tell that the file was not written.
		try {
			JsonObservationGen obsObj = new JsonObservationGen(ObsName, FootprintColor, FootprintOp, ResColor, TrackDivisions, SVScaleFactor,
			FillInObs, ObsStart, ObsEnd, ObsRate, Target, StartTime, EndTime, MissionName, Sensor);
			
			obsObj.genJSON(filePath);
		} catch (IOException | ParseException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Restores the form to its starting state: all text fields are blanked, then the default
	 * color, opacity, divisions and scale are written back, both radio pairs are set to Off, and
	 * every group is removed.
	 */
	public void resetCatalog()
	{	
		// This also blanks both file path fields and the three group fields, since they are all
		// part of textList.
		for (final Component fields: textList)
		{  
			((JTextField) fields).setText("");
		}
		
		footprintColorRed.setText("1.0");
		footprintColorGreen.setText("1.0");
		footprintColorBlue.setText("1.0");
		footprintOPText.setText("1.0");
		trackText.setText("500");
		scaleText.setText("1.75");
		resColorOff.setSelected(true);
		fillObsOff.setSelected(true);
		
		// removeAll with the list itself as the argument removes every element, leaving each list
		// empty.
		obsStartList.removeAll(obsStartList);
		obsEndList.removeAll(obsEndList);
		obsRateList.removeAll(obsRateList);
		// The data lists are already empty when the model is cleared; the selection then drops to
		// -1, and the listener's failed get(-1) is caught.
		listModel.removeAllElements();
	}
	
	/** saves the current inputs to a temporary file and compares it line by line with the file at path **/
	public boolean checkChange(String path) throws FileNotFoundException
	{
		// Set to true below when the file at path cannot be opened or read.
		boolean change = false;
		// try-with-resources closes this reader on every exit. A null path makes the FileReader
		// constructor throw NullPointerException, and a missing file throws FileNotFoundException;
		// both are handled by the catches at the end.
		try (FileReader file1 = new FileReader(path)) {
		
		// Each key is a whole number from 100 to 519, which makes the temporary name differ
		// between calls.
		final String suffixKey = Integer.toString((int) (100 + (Math.random()*420)));
		final String prefixKey = Integer.toString((int) (100 + (Math.random()*420)));
		// The temporary file goes in the same directory as path, taken up to the last "/". A path
		// without "/" gives lastIndexOf -1, so the file is created in the working directory.
		String path2 = path.substring(0, path.lastIndexOf("/") + 1) + prefixKey + "temp" + suffixKey + ".json";
		// The current inputs are written through the same generator that Save uses, so the
		// comparison is against exactly what saving now would produce.
		saveCatalog(path2);
		FileReader file2 = new FileReader(path2);
		BufferedReader br1 = new BufferedReader(file1);
		BufferedReader br2 = new BufferedReader(file2);
		String rl1 = br1.readLine();
		String rl2 = br2.readLine();
		// Stops at the end of the shorter file; extra lines at the end of either file are
		// counted as a change below.
		while (rl1 != null && rl2 != null)
		{
			if (!(rl1.equals(rl2)))
			{
				change = true;
				break;
			}
			rl1 = br1.readLine();
			rl2 = br2.readLine();
		}
		// Example: if the saved file has three lines and the current output has four, the loop
		// ends with rl1 null and rl2 not null, so this counts as a change.
		if ((rl1 == null) != (rl2 == null))
			change = true;
		br1.close();
		br2.close();
		
		// The temporary file is removed only after both readers are closed and the comparison has
		// finished.
		File tempFile = new File(path2);
		tempFile.delete();
		} catch(NullPointerException e)
		{
			// With no file to compare against, the form counts as changed only when a mission name
			// has been entered.
			if (!(missionNameText.getText().equals("")))
				change = true;
		} catch (IOException e) {
			// Any read failure, including an unopenable path or a failed read of the temporary
			// file, is treated as a change.
			change = true;
		}
		return change;
	}
	
}
