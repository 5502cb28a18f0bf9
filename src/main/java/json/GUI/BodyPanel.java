/*
 * Collects the parameters of one body for a Cosmographia catalog in a Swing form, writes them out
 * through one of three JSON generators, reads an existing catalog back through JsonBodyParser, and
 * detects unsaved edits. The constructor lays out a GridBagLayout grid of fields, each with a
 * clickable help icon, and wires the listeners: the class and shape combos switch which fields are
 * editable, and the arc list keeps four parallel ArrayLists (start, end, Cosmographia center,
 * SPICE center) indexed by the selected row. The four arc text fields stay in step with those
 * lists in both directions: a selection change copies list entries into the fields, and each edit
 * writes the field text back at the selected index. saveCatalog picks the generator from the two
 * combos, checkChange saves to a temporary file beside the original and compares the two line by
 * line, and resetCatalog restores defaults through textList.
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

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import json.Generator.JsonBodyParser;
import json.Generator.JsonGlobeBodyGen;
import json.Generator.JsonMeshBodyGen;
import json.Generator.JsonSpacecraftGen;

/*
 * This Class defines a panel that will be used to enter the parameters for a
 * celestial or spacecraft body.
 */
public class BodyPanel extends JPanel {
	/**
	 * The text fields below hold user input as raw strings; none is parsed or validated in this
	 * class, and saveCatalog hands the strings on as they are.
	 */
	private final JTextField missionNameText;
	private final JTextField displayNameText;
	private final JTextField spiceNameText;
	/**
	 * Items are the placeholder "Select Class.." and three class names; the selected string
	 * decides which generator saveCatalog uses and is written as the body type for non-spacecraft
	 * bodies.
	 */
	private final JComboBox<String> bodyClass;
	private final JTextField massText;
	private final JTextField densityText;
	/**
	 * One label per arc, "Arc 1" upward; row i of this model lines up with index i of each of the
	 * four arc lists, and the add and remove handlers renumber the labels after inserts and
	 * deletions.
	 */
	private final DefaultListModel listModel;
	private final JList arcList;
	private final JTextField startTimeText;
	/**
	 * Start time of each arc, kept without the " UTC" suffix that saveCatalog appends and
	 * editCatalog strips.
	 */
	private final ArrayList<String> startTimeList;
	private final JTextField endTimeText;
	private final ArrayList<String> endTimeList;
	private final JTextField cosmoCenterText;
	/**
	 * Cosmographia center per arc for spacecraft; for other bodies saveCatalog reads the single
	 * center straight from the text field instead.
	 */
	private final ArrayList<String> cosmoCenterList;
	private final JTextField spiceCenterText;
	private final ArrayList<String> spiceCenterList;
	private final JTextField bodyFixedFrameText;
	/**
	 * Placeholder, Mesh or Globe; its listener decides which shape fields accept typing.
	 */
	private final JComboBox<String> shapeList;
	private final JTextField sizeText;
	private final JTextField meshRotationsText1;
	private final JTextField meshRotationsText2;
	private final JTextField meshRotationsText3;
	private final JTextField meshRotationsText4;
	private final JTextField radiiText1;
	private final JTextField radiiText2;
	private final JTextField radiiText3;
	private final JTextField textureText;
	/**
	 * One file chooser shared by both Open File buttons.
	 */
	private final JFileChooser findFile;
	private final JTextField modelFilePath;
	/**
	 * A single color chooser shared by both Set Color dialogs, so each dialog opens showing the
	 * last color chosen in either one.
	 */
	private final JColorChooser colors;
	private final JTextField labelColorRed;
	private final JTextField labelColorGreen;
	private final JTextField labelColorBlue;
	private final JTextField trajectoryPlotColorRed;
	private final JTextField trajectoryPlotColorGreen;
	private final JTextField trajectoryPlotColorBlue;
	private final JTextField durationText;
	private final JTextField fadeText;
	/**
	 * Every JTextField added directly to this panel, gathered once at the end of the constructor
	 * and cleared by resetCatalog.
	 */
	private final ArrayList<Component> textList;
	/**
	 * Opaque swatches whose background previews the label and trajectory colors.
	 */
	private final JLabel labelColorSample;
	private final JLabel plotColorSample;

	/**
	 * The constructor adds all the buttons and fields within this panel and sets
	 * up the action listeners.
	 */
	public BodyPanel() {

		// Setup Panel
		this.setLayout(new GridBagLayout());

		// Create Dummy label to act as a Spring
		JLabel dummy = new JLabel();

		// Create Question Icon
		ImageIcon helpIcon = new ImageIcon(getClass().getResource("QuestionIcon_1.png"));
		// The help image is loaded relative to this class's own package, scaled to 20 by 20 pixels
		// and rewrapped; that one icon object is then shared by every help label below.
		Image img = helpIcon.getImage();
		Image newimg = img.getScaledInstance(20, 20, java.awt.Image.SCALE_SMOOTH);
		helpIcon = new ImageIcon(newimg);

		// Create J Components
		JLabel missionName = new JLabel("Mission Name: ");
		this.missionNameText = new JTextField(20);
		JLabel helpIconMission = new JLabel();
		helpIconMission.setIcon(helpIcon);
		helpIconMission.setPreferredSize(new Dimension(30, 30));

		JLabel displayName = new JLabel("Cosmographia Name: ");
		this.displayNameText = new JTextField(20);
		JLabel helpIconDisplay = new JLabel();
		helpIconDisplay.setIcon(helpIcon);
		helpIconDisplay.setPreferredSize(new Dimension(30, 30));

		JLabel spiceName = new JLabel("SPICE Name: ");
		this.spiceNameText = new JTextField(20);
		JLabel helpIconSName = new JLabel();
		helpIconSName.setIcon(helpIcon);
		helpIconSName.setPreferredSize(new Dimension(30, 30));

		JLabel classLabel = new JLabel("Class: ");
		this.bodyClass = new JComboBox<String>();
		bodyClass.addItem("Select Class..");
		bodyClass.addItem("spacecraft");
		bodyClass.addItem("planet");
		bodyClass.addItem("asteroid");
		JLabel helpIconClass = new JLabel();
		helpIconClass.setIcon(helpIcon);
		helpIconClass.setPreferredSize(new Dimension(30, 30));

		JLabel massLabel = new JLabel("Mass: ");
		this.massText = new JTextField(10);
		// Mass and density start read-only because the class combo begins on its placeholder; they
		// unlock only when the class listener runs.
		massText.setEditable(false);
		JLabel helpIconMass = new JLabel();
		helpIconMass.setIcon(helpIcon);
		helpIconMass.setPreferredSize(new Dimension(30, 30));

		JLabel densityLabel = new JLabel("Density: ");
		this.densityText = new JTextField(10);
		densityText.setEditable(false);
		JLabel helpIconDensity = new JLabel();
		helpIconDensity.setIcon(helpIcon);
		helpIconDensity.setPreferredSize(new Dimension(30, 30));

		JButton addArcButton = new JButton("Add Arc");
		JButton removeArcButton = new JButton("Remove Arc");

		this.listModel = new DefaultListModel<String>();
		this.arcList = new JList<String>(listModel);
		// Only one row is visible; the 100 by 50 scroll pane lets the user scroll through longer
		// arc lists.
		arcList.setVisibleRowCount(1);
		JScrollPane arcListScroll = new JScrollPane(arcList);
		arcListScroll.setPreferredSize(new Dimension(100, 50));

		JLabel startTime = new JLabel("Start Time(s): ");
		this.startTimeText = new JTextField(20);
		this.startTimeList = new ArrayList<String>();
		JLabel helpIconStart = new JLabel();
		helpIconStart.setIcon(helpIcon);
		helpIconStart.setPreferredSize(new Dimension(30, 30));

		JLabel endTime = new JLabel("End Time(s): ");
		this.endTimeText = new JTextField(20);
		this.endTimeList = new ArrayList<String>();
		JLabel helpIconEnd = new JLabel();
		helpIconEnd.setIcon(helpIcon);
		helpIconEnd.setPreferredSize(new Dimension(30, 30));

		JLabel cosmoCenter = new JLabel("Cosmographia Center: ");
		this.cosmoCenterText = new JTextField(20);
		this.cosmoCenterList = new ArrayList<String>();
		JLabel helpIconCCenter = new JLabel();
		helpIconCCenter.setIcon(helpIcon);
		helpIconCCenter.setPreferredSize(new Dimension(30, 30));

		JLabel spiceCenter = new JLabel("SPICE Center: ");
		this.spiceCenterText = new JTextField(20);
		this.spiceCenterList = new ArrayList<String>();
		JLabel helpIconSCenter = new JLabel();
		helpIconSCenter.setIcon(helpIcon);
		helpIconSCenter.setPreferredSize(new Dimension(30, 30));

		JLabel bodyFixedFrame = new JLabel("Body-Fixed Frame: ");
		this.bodyFixedFrameText = new JTextField(20);
		JLabel helpIconFrame = new JLabel();
		helpIconFrame.setIcon(helpIcon);
		helpIconFrame.setPreferredSize(new Dimension(30, 30));

		JLabel shapeLabel = new JLabel("Shape: ");
		this.shapeList = new JComboBox<String>();
		shapeList.addItem("Select Shape..");
		shapeList.addItem("Mesh");
		shapeList.addItem("Globe");
		JLabel helpIconShape = new JLabel();
		helpIconShape.setIcon(helpIcon);
		helpIconShape.setPreferredSize(new Dimension(30, 30));

		JLabel size = new JLabel("Size: ");
		this.sizeText = new JTextField(20);
		sizeText.setText("-1");
		JLabel helpIconSize = new JLabel();
		helpIconSize.setIcon(helpIcon);
		helpIconSize.setPreferredSize(new Dimension(30, 30));

		JLabel meshRotations = new JLabel("Mesh Rotations: ");
		this.meshRotationsText1 = new JTextField(5);
		// Default rotation 1, 0, 0, 0 is the identity quaternion in SPICE's scalar-first order, so
		// by default the mesh is not rotated.
		meshRotationsText1.setText("1.0");
		this.meshRotationsText2 = new JTextField(5);
		meshRotationsText2.setText("0.0");
		this.meshRotationsText3 = new JTextField(5);
		meshRotationsText3.setText("0.0");
		this.meshRotationsText4 = new JTextField(5);
		meshRotationsText4.setText("0.0");
		JLabel helpIconRotations = new JLabel();
		helpIconRotations.setIcon(helpIcon);
		helpIconRotations.setPreferredSize(new Dimension(30, 30));

		JLabel radiiLabel = new JLabel("Radii: ");
		this.radiiText1 = new JTextField(5);
		// Radii default to a unit sphere.
		radiiText1.setText("1.0");
		this.radiiText2 = new JTextField(5);
		radiiText2.setText("1.0");
		this.radiiText3 = new JTextField(5);
		radiiText3.setText("1.0");
		JLabel helpIconRadii = new JLabel();
		helpIconRadii.setIcon(helpIcon);
		helpIconRadii.setPreferredSize(new Dimension(30, 30));

		JLabel textureLabel = new JLabel("Texture File: ");
		this.textureText = new JTextField(30);
		JButton browseTextureFile = new JButton("Open File");
		JLabel helpIconTexture = new JLabel();
		helpIconTexture.setIcon(helpIcon);
		helpIconTexture.setPreferredSize(new Dimension(30, 30));

		this.findFile = new JFileChooser();
		JLabel modelFile = new JLabel("Model File: ");
		this.modelFilePath = new JTextField(30);
		// Every shape-specific field starts read-only; the shape listener unlocks either the mesh
		// set or the globe set once a shape is chosen.
		modelFilePath.setEditable(false);
		meshRotationsText1.setEditable(false);
		meshRotationsText2.setEditable(false);
		meshRotationsText3.setEditable(false);
		meshRotationsText4.setEditable(false);
		sizeText.setEditable(false);
		textureText.setEditable(false);
		radiiText1.setEditable(false);
		radiiText2.setEditable(false);
		radiiText3.setEditable(false);
		JButton browseModelFile = new JButton("Open File");
		JLabel helpIconModel = new JLabel();
		helpIconModel.setIcon(helpIcon);
		helpIconModel.setPreferredSize(new Dimension(30, 30));

		this.colors = new JColorChooser();

		// Remove All Panels of JColor Chooser accept RGB Panel
		for (AbstractColorChooserPanel panel : colors.getChooserPanels()) {
			String colorPanelName = panel.getDisplayName();
			switch (colorPanelName) {
			case "Preview":
				colors.removeChooserPanel(panel);
				break;

			case "Swatches":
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

		// An empty panel in place of the default preview hides the preview area; the sample
		// swatches beside each color row show the result instead.
		this.colors.setPreviewPanel(new JPanel());
		JLabel labelColor = new JLabel("Label Color: ");
		JButton labelColorButton = new JButton("Set Color");
		this.labelColorRed = new JTextField(5);
		// Colors are stored as 0 to 1 components; 1.0 for all three is white, which matches the
		// swatch's initial background.
		labelColorRed.setText("1.0");
		this.labelColorGreen = new JTextField(5);
		labelColorGreen.setText("1.0");
		this.labelColorBlue = new JTextField(5);
		labelColorBlue.setText("1.0");
		this.labelColorSample = new JLabel();
		labelColorSample.setOpaque(true);
		labelColorSample.setBackground(Color.white);
		labelColorSample.setPreferredSize(new Dimension(35, 20));
		JLabel helpIconLabel = new JLabel();
		helpIconLabel.setIcon(helpIcon);
		helpIconLabel.setPreferredSize(new Dimension(30, 30));

		JLabel trajectoryPlotColor = new JLabel("TrajectoryPlot Color: ");
		JButton trajectoryPlotColorButton = new JButton("Set Color");
		this.trajectoryPlotColorRed = new JTextField(5);
		trajectoryPlotColorRed.setText("1.0");
		this.trajectoryPlotColorGreen = new JTextField(5);
		trajectoryPlotColorGreen.setText("1.0");
		this.trajectoryPlotColorBlue = new JTextField(5);
		trajectoryPlotColorBlue.setText("1.0");
		this.plotColorSample = new JLabel();
		plotColorSample.setOpaque(true);
		plotColorSample.setBackground(Color.white);
		plotColorSample.setPreferredSize(new Dimension(35, 20));
		JLabel helpIconPlot = new JLabel();
		helpIconPlot.setIcon(helpIcon);
		helpIconPlot.setPreferredSize(new Dimension(35, 20));

		JLabel duration = new JLabel("Duration: ");
		this.durationText = new JTextField(20);
		// "1 y" is one year, following the units listed in the duration help text.
		durationText.setText("1 y");
		JLabel helpIconDuration = new JLabel();
		helpIconDuration.setIcon(helpIcon);
		helpIconDuration.setPreferredSize(new Dimension(30, 30));

		JLabel fade = new JLabel("Fade: ");
		this.fadeText = new JTextField(20);
		fadeText.setText("1.0");
		JLabel helpIconFade = new JLabel();
		helpIconFade.setIcon(helpIcon);
		helpIconFade.setPreferredSize(new Dimension(30, 30));

		JButton saveButton = new JButton("Save");
		saveButton.setPreferredSize(new Dimension(100, 50));
		JButton resetButton = new JButton("Reset");
		resetButton.setPreferredSize(new Dimension(100, 50));
		JButton editButton = new JButton("Edit");
		editButton.setPreferredSize(new Dimension(100, 50));

		// Add All Components to Panel using Grid Bag Layout
		GridBagConstraints gc = new GridBagConstraints();

		// The same constraints object is reused for every add; GridBagLayout copies the
		// constraints when each component is added, so later changes to gc do not move earlier
		// components, while any setting not changed before an add carries over from the previous
		// one.
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(3, 3, 3, 3);

		this.add(missionName, gc);
		gc.gridx = 1;
		gc.gridwidth = 2;
		this.add(missionNameText, gc);
		gc.gridwidth = 1;
		gc.gridx = 3;
		this.add(helpIconMission, gc);

		gc.gridx = 0;
		gc.gridy = 1;
		gc.gridwidth = 1;
		this.add(displayName, gc);
		gc.gridx = 1;
		gc.gridwidth = 2;
		this.add(displayNameText, gc);
		gc.gridwidth = 1;
		gc.gridx = 3;
		this.add(helpIconDisplay, gc);

		gc.gridx = 0;
		gc.gridy = 2;
		gc.gridwidth = 1;
		this.add(spiceName, gc);
		gc.gridx = 1;
		gc.gridwidth = 2;
		this.add(spiceNameText, gc);
		gc.gridwidth = 1;
		gc.gridx = 3;
		this.add(helpIconSName, gc);

		gc.gridx = 0;
		gc.gridy = 3;
		this.add(classLabel, gc);
		gc.gridx = 1;
		this.add(bodyClass, gc);
		gc.gridx = 2;
		this.add(helpIconClass, gc);

		gc.gridx = 0;
		gc.gridy = 4;
		this.add(massLabel, gc);
		gc.gridx = 1;
		this.add(massText, gc);
		gc.gridx = 2;
		this.add(helpIconMass, gc);

		gc.gridx = 0;
		gc.gridy = 5;
		this.add(densityLabel, gc);
		gc.gridx = 1;
		this.add(densityText, gc);
		gc.gridx = 2;
		this.add(helpIconDensity, gc);

		// The arc row has no label in column 0; the add button is pushed to the right edge of its
		// cell, and the anchor goes back to top-left for the rest of the row.
		gc.gridx = 1;
		gc.gridy = 6;
		gc.anchor = GridBagConstraints.FIRST_LINE_END;
		this.add(addArcButton, gc);
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.gridx = 2;
		this.add(removeArcButton, gc);
		gc.gridx = 3;
		this.add(arcListScroll, gc);

		gc.anchor = GridBagConstraints.FIRST_LINE_END;
		gc.gridx = 1;
		gc.gridy = 7;
		gc.gridwidth = 1;
		this.add(startTime, gc);
		gc.gridx = 2;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.NORTHWEST;
		this.add(startTimeText, gc);
		gc.gridwidth = 1;
		gc.gridx = 4;
		this.add(helpIconStart, gc);
		gc.gridwidth = 1;
		gc.gridx = 6;
		// This anchor carries over to the End Time label added next, right-aligning it like the
		// Start Time label; gridx is set again before anything else is added.
		gc.anchor = GridBagConstraints.FIRST_LINE_END;

		gc.gridx = 1;
		gc.gridy = 8;
		this.add(endTime, gc);
		gc.gridx = 2;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.NORTHWEST;
		this.add(endTimeText, gc);
		gc.gridwidth = 1;
		gc.gridx = 4;
		this.add(helpIconEnd, gc);
		gc.gridx = 6;
		gc.gridwidth = 1;
		gc.anchor = GridBagConstraints.FIRST_LINE_END;

		gc.gridx = 1;
		gc.gridy = 9;
		this.add(cosmoCenter, gc);
		gc.gridx = 2;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.NORTHWEST;
		this.add(cosmoCenterText, gc);
		gc.gridwidth = 1;
		gc.gridx = 4;
		this.add(helpIconCCenter, gc);
		gc.gridx = 6;
		gc.gridwidth = 1;
		gc.anchor = GridBagConstraints.FIRST_LINE_END;

		gc.gridx = 1;
		gc.gridy = 10;
		this.add(spiceCenter, gc);
		gc.gridx = 2;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.NORTHWEST;
		this.add(spiceCenterText, gc);
		gc.gridwidth = 1;
		gc.gridx = 4;
		this.add(helpIconSCenter, gc);
		gc.gridx = 6;
		gc.gridwidth = 1;
		gc.anchor = GridBagConstraints.NORTHWEST;

		gc.gridx = 0;
		gc.gridy = 11;
		this.add(bodyFixedFrame, gc);
		gc.gridx = 1;
		gc.gridwidth = 4;
		this.add(bodyFixedFrameText, gc);
		// REMAINDER makes the help icon's cell run to the end of the row.
		gc.gridwidth = GridBagConstraints.REMAINDER;
		gc.gridx = 3;
		this.add(helpIconFrame, gc);

		gc.gridx = 0;
		gc.gridy = 12;
		gc.gridwidth = 1;
		this.add(shapeLabel, gc);
		gc.gridx = 1;
		this.add(shapeList, gc);
		gc.gridx = 2;
		this.add(helpIconShape, gc);

		gc.gridx = 0;
		gc.gridy = 13;
		gc.gridwidth = 1;
		this.add(meshRotations, gc);
		gc.gridx = 1;
		// ipadx adds 30 pixels of internal width to each rotation field and stays in effect until
		// it is set back to 0 below, so the help icon is not padded.
		gc.ipadx = 30;
		gc.anchor = GridBagConstraints.FIRST_LINE_START;
		this.add(meshRotationsText1, gc);
		gc.gridx = 2;
		this.add(meshRotationsText2, gc);
		gc.gridwidth = 1;
		gc.gridx = 3;
		this.add(meshRotationsText3, gc);
		gc.gridwidth = 1;
		gc.gridx = 4;
		this.add(meshRotationsText4, gc);
		gc.ipadx = 0;
		gc.gridwidth = 1;
		gc.gridx = 5;
		this.add(helpIconRotations, gc);
		gc.anchor = GridBagConstraints.NORTHWEST;

		gc.gridx = 0;
		gc.gridy = 14;
		this.add(size, gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		this.add(sizeText, gc);
		gc.gridwidth = 1;
		gc.gridx = 3;
		this.add(helpIconSize, gc);

		gc.gridx = 0;
		gc.gridy = 15;
		this.add(modelFile, gc);
		gc.gridx = 1;
		gc.gridwidth = 5;
		this.add(modelFilePath, gc);
		gc.anchor = GridBagConstraints.FIRST_LINE_END;
		gc.gridx = 4;
		gc.gridwidth = 1;
		this.add(browseModelFile, gc);
		gc.gridwidth = 1;
		gc.gridx = 5;
		this.add(helpIconModel, gc);
		gc.anchor = GridBagConstraints.NORTHWEST;

		gc.gridx = 0;
		gc.gridy = 16;
		// This padding applies to the Radii label and all three radius fields until it is cleared
		// before the help icon.
		gc.ipadx = 30;
		this.add(radiiLabel, gc);
		gc.gridx = 1;
		this.add(radiiText1, gc);
		gc.gridx = 2;
		this.add(radiiText2, gc);
		gc.gridx = 3;
		this.add(radiiText3, gc);
		gc.ipadx = 0;
		gc.gridx = 4;
		this.add(helpIconRadii, gc);

		gc.gridx = 0;
		gc.gridy = 17;
		this.add(textureLabel, gc);
		gc.gridx = 1;
		gc.gridwidth = 5;
		this.add(textureText, gc);
		gc.gridx = 4;
		this.add(browseTextureFile, gc);
		gc.gridx = 5;
		this.add(helpIconTexture, gc);

		gc.gridwidth = 1;
		gc.gridx = 0;
		gc.gridy = 18;
		this.add(labelColor, gc);
		gc.gridx = 1;
		this.add(labelColorRed, gc);
		gc.gridx = 2;
		this.add(labelColorGreen, gc);
		gc.gridx = 3;
		this.add(labelColorBlue, gc);
		// The swatch shares column 3 with the blue field; the 100-pixel left inset shifts it to
		// the right of that field and the 7-pixel top inset lines it up vertically, after which
		// the insets go back to 3.
		gc.insets = new Insets(7, 100, 3, 3);
		this.add(labelColorSample, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		gc.gridx = 4;
		this.add(labelColorButton, gc);
		gc.gridwidth = 1;
		gc.gridx = 5;
		this.add(helpIconLabel, gc);

		gc.gridwidth = 1;
		gc.gridx = 0;
		gc.gridy = 19;
		this.add(trajectoryPlotColor, gc);
		gc.gridx = 1;
		this.add(trajectoryPlotColorRed, gc);
		gc.gridx = 2;
		this.add(trajectoryPlotColorGreen, gc);
		gc.gridx = 3;
		this.add(trajectoryPlotColorBlue, gc);
		gc.insets = new Insets(7, 100, 3, 3);
		this.add(plotColorSample, gc);
		gc.insets = new Insets(3, 3, 3, 3);
		gc.gridx = 4;
		this.add(trajectoryPlotColorButton, gc);
		gc.gridwidth = 1;
		gc.gridx = 5;
		this.add(helpIconPlot, gc);

		gc.gridx = 0;
		gc.gridy = 20;
		this.add(duration, gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		this.add(durationText, gc);
		gc.gridwidth = 1;
		gc.gridx = 3;
		this.add(helpIconDuration, gc);

		gc.gridwidth = 1;
		gc.gridx = 0;
		gc.gridy = 21;
		this.add(fade, gc);
		gc.gridx = 1;
		gc.gridwidth = 3;
		this.add(fadeText, gc);
		gc.gridwidth = 1;
		gc.gridx = 3;
		this.add(helpIconFade, gc);

		// The Reset button sits in column 7 and spans the first two rows.
		gc.gridwidth = 1;
		gc.gridheight = 2;
		gc.gridy = 0;
		gc.gridx = 7;
		this.add(resetButton, gc);

		gc.gridwidth = 1;
		// The dummy label is the only component with non-zero weights, so all spare width and
		// height goes to its far row and column and the form stays packed in the top-left corner.
		gc.weightx = 1;
		gc.weighty = 1;
		gc.gridx = 23;
		gc.gridy = 23;
		this.add(dummy, gc);

		// Create Help Icon Mouse Listeners
		helpIconMission.addMouseListener(new MouseListener() {

			// Each help icon gets a MouseListener whose only active callback opens a plain message
			// dialog with a null parent; the other four callbacks exist only to satisfy the
			// interface.
			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Input a name for this space mission \nThis name can be anything the user desires.",
						"Mission Name", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconDisplay.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Input the name that will be used to identify the body within Cosmographia "
								+ "\n(or the Cosmographia name of the body)",
						"Cosmographia Name", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconSName.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null, "Input SPICE name of the body.", "SPICE Name",
						JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconClass.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null, "Select the class/type of the body.", "Class",
						JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconMass.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				// The class listener enforces this text: choosing the spacecraft entry makes mass
				// and density read-only.
				JOptionPane.showMessageDialog(null, "Input the mass of the body. Cannot be defined for spacecraft.",
						"Mass", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconDensity.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Input the density of the body. Cannot be defined for spacecraft.", "Density",
						JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconStart.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				// The format shown is only a hint; the start time is stored exactly as typed and
				// saved with " UTC" appended.
				JOptionPane.showMessageDialog(null,
						"Input the time when the spacecraft will begin to exist in Cosmographia. \n"
								+ "[YYYY/MM/DD hh:mm:ss.sss]",
						"Start Time", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconEnd.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Input the time when the spacecraft will cease to exist in Cosmographia. \n"
								+ "[YYYY/MM/DD hh:mm:ss.sss]",
						"End Time", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconCCenter.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Input the Cosmographia name for the center of the body’s trajectory plot. \n"
								+ "This is usually the object that the body orbits. That object must already exist in Cosmographia.",
						"Cosmographia Center", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconSCenter.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Input the SPICE name of the center specified in the 'Cosmographia Center' field.",
						"Spice Center", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconFrame.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null, "Input the SPICE name of the body's reference frame.",
						"Body-Fixed Frame", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconShape.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null, "Select the shape of the body.", "Shape",
						JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconRotations.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Input SPICE quaternion to rotate and allign mesh with the body's reference frame. \n"
								+ "This paramater can only be defined for Mesh shaped objects.",
						"Mesh Rotations.", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconSize.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Input the length of the radius of a sphere, which encloses the mesh. \n"
								+ "Spacecraft will be scaled to the size of the sphere. \n"
								+ "This paramater can only be defined for Mesh shaped objects.",
						"Size", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconModel.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Select the body's model file or manually input the path to the body's model file. \n"
								+ "This paramater can only be defined for Mesh shaped objects.",
						"Model File", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconRadii.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Input the radii of the tri-axial elipsoid used as the body's shape. \n"
								+ "This parameter can only be defined for Globe shaped objects.",
						"Radii", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconTexture.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"Select the body's texture file or manually input path to body's texture file. \n"
								+ "This parameter can only be defined for Globe shaped objects.",
						"SPICE Name", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconLabel.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				// The 0 to 1 scale described here is what the color listeners produce and what
				// editCatalog converts back to 0 to 255.
				JOptionPane.showMessageDialog(null,
						"The color of the body's name label shown in Cosmographia. The color is based on \n"
								+ "the RGB color scheme with each component defined on the 0-1 scale.",
						"Label Color", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconPlot.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"The color of the body's trajectory line shown in Cosmographia. The color is based on \n"
								+ "the RGB color scheme with each component defined on the 0-1 scale.",
						"Trajectory Plot Color", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconDuration.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				// The duration is saved exactly as typed; the d, m and y units are not checked
				// anywhere in this class.
				JOptionPane.showMessageDialog(null,
						"Input the time span over which the trajectory is shown. Duration can be specified in \n "
								+ "Days: d, Months: m or Years: y.",
						"Duration", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		helpIconFade.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				JOptionPane.showMessageDialog(null,
						"The degree of the fading effect on the trajectory plot visualization, based on a 0-1 scale, \n"
								+ "with 0 being completely opaque to 1 fading the most while still being visible.",
						"Fade", JOptionPane.PLAIN_MESSAGE);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

		});

		// Create bodyClass Action Listener
		bodyClass.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Any selection other than the spacecraft entry, the placeholder included, counts
				// as a natural body: mass and density open up, the start field is disabled and the
				// end field becomes read-only. The center fields stay editable either way, since
				// non-spacecraft bodies take their single center from them.
				if (bodyClass.getSelectedItem() != "spacecraft") {
					// Enable mass and density, disable the arc time fields
					massText.setEditable(true);
					densityText.setEditable(true);
					startTimeText.setEnabled(false);
					endTimeText.setEditable(false);
				}
				else {
					// Disable mass and density, re-enable the arc time fields
					massText.setEditable(false);
					densityText.setEditable(false);
					startTimeText.setEnabled(true);
					endTimeText.setEditable(true);
				}
			}

		});

		addArcButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (arcList.getSelectedIndex() == -1 && listModel.getSize() == 0) {
					// Case one, the list is empty: inserting at selected index + 1, that is -1 + 1
					// = 0, puts a blank entry first in each arc list, and selecting row 0 then
					// loads those blanks into the fields.
					listModel.addElement("Arc " + 1);
					startTimeList.add(arcList.getSelectedIndex() + 1, "");
					endTimeList.add(arcList.getSelectedIndex() + 1, "");
					cosmoCenterList.add(arcList.getSelectedIndex() + 1, "");
					spiceCenterList.add(arcList.getSelectedIndex() + 1, "");
					arcList.setSelectedIndex(arcList.getSelectedIndex() + 1);
				}
				else if (arcList.getSelectedIndex() != -1) {
					// Case two, an arc at index k is selected: a label is appended, blanks go into
					// the lists at k + 1, row k + 1 is selected and the loop relabels every later
					// row. For Arc 1 to Arc 3 with row 0 selected, the model briefly reads Arc 1,
					// Arc 2, Arc 3, Arc 2; the lists gain a blank at index 1; row 1 is selected;
					// rows 2 and 3 become Arc 3 and Arc 4.
					listModel.addElement("Arc " + (arcList.getSelectedIndex() + 2));
					// The lists grow before the selection moves, because the selection listener
					// immediately reads the lists at the new index.
					startTimeList.add(arcList.getSelectedIndex() + 1, "");
					endTimeList.add(arcList.getSelectedIndex() + 1, "");
					cosmoCenterList.add(arcList.getSelectedIndex() + 1, "");
					spiceCenterList.add(arcList.getSelectedIndex() + 1, "");
					arcList.setSelectedIndex(arcList.getSelectedIndex() + 1);
					for (int i = arcList.getSelectedIndex() + 1; i < listModel.getSize(); i++) {
						listModel.set(i, "Arc " + (i + 1));
					}
				}
				else {
					// Case three, arcs exist but none is selected: the new blank arc is appended
					// at the end and selected.
					listModel.addElement("Arc " + (listModel.getSize() + 1));
					startTimeList.add("");
					endTimeList.add("");
					cosmoCenterList.add("");
					spiceCenterList.add("");
					arcList.setSelectedIndex(listModel.getSize() - 1);
				}
			}

		});

		removeArcButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Remove the selected arc from all lists and renumber the
				// remaining arcs. With no arc selected there is nothing to remove.
				if (arcList.getSelectedIndex() == -1) {
					return;
				}
				// All four lists drop the selected entry while the selection stays put, so each
				// call removes the same index.
				startTimeList.remove(arcList.getSelectedIndex());
				endTimeList.remove(arcList.getSelectedIndex());
				cosmoCenterList.remove(arcList.getSelectedIndex());
				spiceCenterList.remove(arcList.getSelectedIndex());
				// With more than one arc left, the selection first moves one row down and the
				// removed row's label is deleted afterwards, so when a following row exists the
				// selection settles on the arc that followed the removed one. During the move the
				// selection listener reads the already shortened lists, and its catch covers
				// indices that no longer exist.
				if (startTimeList.size() > 1) {
					arcList.setSelectedIndex(arcList.getSelectedIndex() + 1);
					listModel.remove(arcList.getSelectedIndex() - 1);
				}
				else {
					// With at most one arc left, the label is removed directly and row 0 is
					// selected.
					listModel.remove(arcList.getSelectedIndex());
					arcList.setSelectedIndex(0);
				}
				// Relabeling starts at the selected row. Removing Arc 2 from Arc 1 to Arc 4 leaves
				// the labels Arc 1, Arc 3, Arc 4 with row 1 selected, and the loop turns them into
				// Arc 1, Arc 2, Arc 3.
				if (listModel.size() != 0) {
					for (int i = arcList.getSelectedIndex(); i < listModel.getSize(); i++) {
						listModel.set(i, "Arc " + (i + 1));
					}
				}
				else {
					// With no arcs left the fields are cleared; the document listeners then try to
					// write at index -1, which throws IndexOutOfBoundsException and is caught
					// there.
					startTimeText.setText("");
					endTimeText.setText("");
					cosmoCenterText.setText("");
					spiceCenterText.setText("");
				}
			}

		});

		arcList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				// Update JTextBoxes if the position on the list
				// changes
				try {
					// Copies the selected arc's four entries into the fields. setText fires the
					// document listeners, which end by writing the same text back at the same
					// index, so the lists are left unchanged. A selection of -1, or an index past
					// the end of a shortened list, throws and is caught, leaving the fields as
					// they were.
					startTimeText.setText(startTimeList.get(arcList.getSelectedIndex()));
					endTimeText.setText(endTimeList.get(arcList.getSelectedIndex()));
					cosmoCenterText.setText(cosmoCenterList.get(arcList.getSelectedIndex()));
					spiceCenterText.setText(spiceCenterList.get(arcList.getSelectedIndex()));
				}
				// Prevent Exception from Remove Button
				catch (IndexOutOfBoundsException ex) {
				}

			}

		});

		// Create Update Listeners for the Arc Text Boxes
		startTimeText.getDocument().addDocumentListener(new DocumentListener() {

			// Insertions and removals both pass through changedUpdate, so every keystroke stores
			// the field's whole text at the selected arc's index.
			public void insertUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			public void removeUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			public void changedUpdate(DocumentEvent e) {
				try {
					// With no arc selected, the write at -1 throws and is caught, so text typed
					// then is kept in no arc; for non-spacecraft bodies the centers still count,
					// because saveCatalog reads them straight from the fields.
					startTimeList.set(arcList.getSelectedIndex(), startTimeText.getText());
				}
				catch (IndexOutOfBoundsException exe) {
				}
			}

		});

		endTimeText.getDocument().addDocumentListener(new DocumentListener() {

			public void insertUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			public void removeUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			public void changedUpdate(DocumentEvent e) {
				try {
					endTimeList.set(arcList.getSelectedIndex(), endTimeText.getText());
				}
				catch (IndexOutOfBoundsException exe) {
				}
			}

		});

		cosmoCenterText.getDocument().addDocumentListener(new DocumentListener() {

			public void insertUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			public void removeUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			public void changedUpdate(DocumentEvent e) {
				try {
					cosmoCenterList.set(arcList.getSelectedIndex(), cosmoCenterText.getText());
				}
				catch (IndexOutOfBoundsException exe) {
				}
			}

		});

		spiceCenterText.getDocument().addDocumentListener(new DocumentListener() {

			public void insertUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			public void removeUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			public void changedUpdate(DocumentEvent e) {
				try {
					spiceCenterList.set(arcList.getSelectedIndex(), spiceCenterText.getText());
				}
				catch (IndexOutOfBoundsException exe) {
				}
			}

		});

		shapeList.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The placeholder locks every shape field; Mesh unlocks model file, rotations and
				// size; anything else, that is Globe, unlocks texture and radii. Locking only
				// makes a field read-only and keeps its text.
				if (shapeList.getSelectedItem() == "Select Shape..") {
					modelFilePath.setEditable(false);
					meshRotationsText1.setEditable(false);
					meshRotationsText2.setEditable(false);
					meshRotationsText3.setEditable(false);
					meshRotationsText4.setEditable(false);
					sizeText.setEditable(false);
					textureText.setEditable(false);
					radiiText1.setEditable(false);
					radiiText2.setEditable(false);
					radiiText3.setEditable(false);
				}
				else if (shapeList.getSelectedItem() == "Mesh") {
					modelFilePath.setEditable(true);
					meshRotationsText1.setEditable(true);
					meshRotationsText2.setEditable(true);
					meshRotationsText3.setEditable(true);
					meshRotationsText4.setEditable(true);
					sizeText.setEditable(true);
					textureText.setEditable(false);
					radiiText1.setEditable(false);
					radiiText2.setEditable(false);
					radiiText3.setEditable(false);
				}
				else {
					modelFilePath.setEditable(false);
					meshRotationsText1.setEditable(false);
					meshRotationsText2.setEditable(false);
					meshRotationsText3.setEditable(false);
					meshRotationsText4.setEditable(false);
					sizeText.setEditable(false);
					textureText.setEditable(true);
					radiiText1.setEditable(true);
					radiiText2.setEditable(true);
					radiiText3.setEditable(true);
				}
			}

		});

		// Generate Open File Action Listeners
		browseTextureFile.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The dialog is parented to this panel, and only an approved choice replaces the
				// text, so Cancel leaves it as it was. setText works on a read-only field, so a
				// file can be picked before a shape is chosen.
				int response = findFile.showOpenDialog(BodyPanel.this);
				if (response == JFileChooser.APPROVE_OPTION) {
					String filePath = findFile.getSelectedFile().toString();
					textureText.setText(filePath);
				}
			}

		});

		browseModelFile.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int response = findFile.showOpenDialog(BodyPanel.this);
				if (response == JFileChooser.APPROVE_OPTION) {
					String filePath = findFile.getSelectedFile().toString();
					modelFilePath.setText(filePath);
				}
			}

		});

		// Generate Color Picker Action Listeners
		ActionListener colorChangeLabel = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				Color selectedColor = colors.getColor();
				// Each 0 to 255 channel is divided by 255 onto the 0 to 1 scale: 255 gives 1.0, 0
				// gives 0.0 and 128 gives 0.5019607843137255.
				String red = Double.toString(selectedColor.getRed() * 1.0 / 255.0);
				String green = Double.toString(selectedColor.getGreen() * 1.0 / 255.0);
				String blue = Double.toString(selectedColor.getBlue() * 1.0 / 255.0);
				labelColorRed.setText(red);
				labelColorGreen.setText(green);
				labelColorBlue.setText(blue);
				// The swatch takes the chosen Color itself, not the text written above.
				labelColorSample.setBackground(selectedColor);

			}

		};

		labelColorButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Each click builds a new non-modal dialog around the shared chooser; the listener
				// runs only when OK is pressed, and the null cancel listener means Cancel changes
				// nothing in the fields.
				JDialog colorDialog = JColorChooser.createDialog(null, "Choose A Color", false, colors, colorChangeLabel,
						null);
				colorDialog.setVisible(true);
			}

		});

		ActionListener colorChangePlot = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				Color selectedColor = colors.getColor();
				String red = Double.toString(selectedColor.getRed() * 1.0 / 255.0);
				String green = Double.toString(selectedColor.getGreen() * 1.0 / 255.0);
				String blue = Double.toString(selectedColor.getBlue() * 1.0 / 255.0);
				trajectoryPlotColorRed.setText(red);
				trajectoryPlotColorGreen.setText(green);
				trajectoryPlotColorBlue.setText(blue);
				plotColorSample.setBackground(selectedColor);

			}

		};

		trajectoryPlotColorButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JDialog colorDialog = JColorChooser.createDialog(null, "Choose A Color", false, colors,
						colorChangePlot, null);
				colorDialog.setVisible(true);
			}

		});

		// Create ArrayList all of the JTextField components
		textList = new ArrayList<Component>();
		// getComponents returns only the panel's direct children, so this has to run after every
		// add above; each text field in the form was added directly, so all of them are collected.
		for (Component fields : getComponents()) {
			if (fields instanceof JTextField) {
				textList.add(fields);
			}
		}

		// Generate Action Listeners for the Reset Button
		resetButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				resetCatalog();

			}

		});

	}

	/**
	 * edit Catalog method loads an existing catalog file into the panel by
	 * parsing it.
	 * 
	 * @param filePath
	 */
	public void editCatalog(String filePath) {
		// The parser is built from the path and then queried field by field. Setting the class and
		// shape combos below runs their listeners, so which fields are editable is updated before
		// the values are filled in.
		JsonBodyParser parser = new JsonBodyParser(filePath);
		missionNameText.setText(parser.getMissionName());
		displayNameText.setText(parser.getCosmographiaName());
		spiceNameText.setText(parser.getSpiceName());
		bodyClass.setSelectedItem(parser.getType());
		// Mass and density are filled only for non-spacecraft bodies; mass arrives as text and
		// density as a number converted with Double.toString.
		if (!parser.getType().equals("spacecraft")) {
			massText.setText(parser.getMass());
			densityText.setText(Double.toString(parser.getDensity()));
		}
		bodyFixedFrameText.setText(parser.getFrame());
		shapeList.setSelectedItem(parser.getShape());
		// Only the exact string Mesh fills the mesh fields; any other shape fills the radii and
		// texture fields.
		if (parser.getShape().equals("Mesh")) {
			meshRotationsText1.setText(Double.toString(parser.getRotations()[0]));
			meshRotationsText2.setText(Double.toString(parser.getRotations()[1]));
			meshRotationsText3.setText(Double.toString(parser.getRotations()[2]));
			meshRotationsText4.setText(Double.toString(parser.getRotations()[3]));
			sizeText.setText(Double.toString(parser.getSize()));
			modelFilePath.setText(parser.getModelFile());
		}
		else {
			radiiText1.setText(Double.toString(parser.getRadii()[0]));
			radiiText2.setText(Double.toString(parser.getRadii()[1]));
			radiiText3.setText(Double.toString(parser.getRadii()[2]));
			textureText.setText(parser.getTexture());

		}
		labelColorRed.setText(Double.toString(parser.getLabelColor()[0]));
		labelColorGreen.setText(Double.toString(parser.getLabelColor()[1]));
		labelColorBlue.setText(Double.toString(parser.getLabelColor()[2]));
		// Components scale back to 0 to 255 by truncation, so 0.5 × 255 = 127.5 gives 127. A value
		// that scales past 255 or below 0 makes the Color constructor throw
		// IllegalArgumentException.
		Color labelColor = new Color((int) (parser.getLabelColor()[0] * 255), (int) (parser.getLabelColor()[1] * 255),
				(int) (parser.getLabelColor()[2] * 255));
		labelColorSample.setBackground(labelColor);

		trajectoryPlotColorRed.setText(Double.toString(parser.getTrajectoryColor()[0]));
		trajectoryPlotColorGreen.setText(Double.toString(parser.getTrajectoryColor()[1]));
		trajectoryPlotColorBlue.setText(Double.toString(parser.getTrajectoryColor()[2]));
		Color plotColor = new Color((int) (parser.getTrajectoryColor()[0] * 255),
				(int) (parser.getTrajectoryColor()[1] * 255), (int) (parser.getTrajectoryColor()[2] * 255));
		plotColorSample.setBackground(plotColor);

		durationText.setText(parser.getDuration());
		fadeText.setText(Double.toString(parser.getFade()));

		ArrayList<String> parserStart = parser.getStartTime();
		ArrayList<String> parserEnd = parser.getEndTime();
		ArrayList<String> parserCCenter = parser.getCosmoCenter();
		ArrayList<String> parserSCenter = parser.getSpiceCenter();

		// Spacecraft arcs are appended to whatever arcs the panel already holds; nothing here
		// clears them first. The four parsed lists are read at the same index i, so each needs at
		// least as many entries as the start list.
		if (parser.getType().equals("spacecraft")) {
			for (int i = 0; i < parserStart.size(); i++) {

				// Every parsed start and end time must contain " UTC"; otherwise indexOf returns
				// -1 and substring throws StringIndexOutOfBoundsException.
				startTimeList.add(parserStart.get(i).substring(0, parserStart.get(i).indexOf(" UTC")));
				endTimeList.add(parserEnd.get(i).substring(0, parserEnd.get(i).indexOf(" UTC")));
				cosmoCenterList.add(parserCCenter.get(i));
				spiceCenterList.add(parserSCenter.get(i));
				// Labels are added without selecting any row, so the arc fields stay empty until
				// the user picks an arc.
				listModel.addElement("Arc " + (i + 1));

			}
		}
		else {
			// Other bodies use only the first center in each parsed list; an empty list makes
			// get(0) throw.
			cosmoCenterText.setText(parser.getCosmoCenter().get(0));
			spiceCenterText.setText(parser.getSpiceCenter().get(0));
		}

	}

	/**
	 * saveCatalog generates a catalog and will save it based on the specified
	 * location from the string parameter. The string parameter will be the
	 * absolute file path of the file that will be saved.
	 * 
	 * @param filePath
	 */
	public void saveCatalog(String filePath) {

		// Declare all the parameters for the catalog
		String MissionName = "";
		// Each branch below fills only the arrays and lists its own generator takes; the rest keep
		// these initial values.
		String CosmoName = "";
		String Type = "";
		String Mass = "";
		String Density = "";
		ArrayList<String> startTime = new ArrayList<String>();
		ArrayList<String> endTime = new ArrayList<String>();
		ArrayList<String> CosmoCenter = new ArrayList<String>();
		ArrayList<String> SpiceCenter = new ArrayList<String>();
		String SpiceTarget = "";
		String BodyFrame = "";
		String[] MeshRotations = new String[4];
		String[] Radii = new String[3];
		String size = "";
		String ModelSource = "";
		String[] LabelColor = new String[3];
		String[] TrajectoryPlotColor = new String[3];
		String duration = "";
		String fade = "";

		// Start getting all of the data from each of the JComponents
		MissionName = missionNameText.getText();
		// These fields are shared by every body type, so they are read before the branch.
		CosmoName = displayNameText.getText();
		SpiceTarget = spiceNameText.getText();
		BodyFrame = bodyFixedFrameText.getText();
		LabelColor[0] = labelColorRed.getText();
		LabelColor[1] = labelColorGreen.getText();
		LabelColor[2] = labelColorBlue.getText();
		TrajectoryPlotColor[0] = trajectoryPlotColorRed.getText();
		TrajectoryPlotColor[1] = trajectoryPlotColorGreen.getText();
		TrajectoryPlotColor[2] = trajectoryPlotColorBlue.getText();
		duration = durationText.getText();
		fade = fadeText.getText();

		// The class combo picks the branch first, then the shape combo. A spacecraft always takes
		// the mesh fields and the per-arc lists whatever shape is selected; any other class, the
		// placeholder included, goes to the mesh generator for Mesh and to the globe generator
		// otherwise.
		if (bodyClass.getSelectedItem().equals("spacecraft")) {
			for (int i = 0; i < startTimeList.size(); i++) {
				// Each stored time T is written as "T UTC", the suffix editCatalog strips when
				// reading back; the loop runs over the start list and reads the other three at the
				// same index.
				startTime.add(startTimeList.get(i) + " UTC");
				endTime.add(endTimeList.get(i) + " UTC");
				CosmoCenter.add(cosmoCenterList.get(i));
				SpiceCenter.add(spiceCenterList.get(i));
			}
			MeshRotations[0] = meshRotationsText1.getText();
			MeshRotations[1] = meshRotationsText2.getText();
			MeshRotations[2] = meshRotationsText3.getText();
			MeshRotations[3] = meshRotationsText4.getText();
			size = sizeText.getText();
			ModelSource = modelFilePath.getText();
			// Create JsonSpacecraft gen and use it to create the file
			JsonSpacecraftGen spacecraftObj = new JsonSpacecraftGen(MissionName, CosmoName, startTime, endTime,
					CosmoCenter, SpiceTarget, SpiceCenter, BodyFrame, MeshRotations, size, ModelSource, LabelColor,
					TrajectoryPlotColor, duration, fade);
			spacecraftObj.genJSON(filePath);

		}
		else if (shapeList.getSelectedItem().equals("Mesh")) {
			// Type is the selected class string itself, passed on unchanged to the generator.
			Type = (String) bodyClass.getSelectedItem();
			Mass = massText.getText();
			Density = densityText.getText();
			MeshRotations[0] = meshRotationsText1.getText();
			MeshRotations[1] = meshRotationsText2.getText();
			MeshRotations[2] = meshRotationsText3.getText();
			MeshRotations[3] = meshRotationsText4.getText();
			size = sizeText.getText();
			ModelSource = modelFilePath.getText();
			// A mesh body, like a globe, takes its single center from the text fields.
			CosmoCenter.add(cosmoCenterText.getText());
			SpiceCenter.add(spiceCenterText.getText());
			// Create JsonMeshBodyGen and use it to create the file
			JsonMeshBodyGen meshbodyObj = new JsonMeshBodyGen(MissionName, CosmoName, CosmoCenter, SpiceTarget,
					SpiceCenter, BodyFrame, MeshRotations, size, ModelSource, LabelColor, TrajectoryPlotColor, duration,
					fade, Density, Mass, Type);
			meshbodyObj.genJSON(filePath);
		}
		else {
			// The globe branch never reads the size field, so size stays the empty string it was
			// declared with, and the texture path travels in the same ModelSource argument that
			// the mesh branches use for the model file.
			Type = (String) bodyClass.getSelectedItem();
			Mass = massText.getText();
			Density = densityText.getText();
			Radii[0] = radiiText1.getText();
			Radii[1] = radiiText2.getText();
			Radii[2] = radiiText3.getText();
			ModelSource = textureText.getText();
			CosmoCenter.add(cosmoCenterText.getText());
			SpiceCenter.add(spiceCenterText.getText());
			// Create JsonGlobeBodyGen and use it to create the file
			JsonGlobeBodyGen globebodyObj = new JsonGlobeBodyGen(MissionName, CosmoName, CosmoCenter, SpiceTarget,
					SpiceCenter, BodyFrame, Radii, size, ModelSource, LabelColor, TrajectoryPlotColor, duration, fade,
					Density, Mass, Type);
			globebodyObj.genJSON(filePath);
		}

	}

	/**
	 * resetCatalog method will set the panel of the catalog properties back to
	 * this original settings, before any changes have been made to the panel.
	 */
	public void resetCatalog() {

		// Remove Data from All Text Components
		for (Component fields : textList) {
			((JTextField) fields).setText("");
		}
		// Remove Data from All Lists
		startTimeList.removeAll(startTimeList);
		// removeAll with the list itself as argument empties it. The text fields were cleared
		// while an arc might still be selected, so the document listeners wrote blanks into that
		// arc just before these lists are emptied.
		endTimeList.removeAll(endTimeList);
		cosmoCenterList.removeAll(cosmoCenterList);
		spiceCenterList.removeAll(spiceCenterList);
		// Emptying the model also leaves no arc selected.
		listModel.removeAllElements();

		// Set Components To Initial Values
		meshRotationsText1.setText("1.0");
		meshRotationsText2.setText("0.0");
		meshRotationsText3.setText("0.0");
		meshRotationsText4.setText("0.0");
		radiiText1.setText("1.0");
		radiiText2.setText("1.0");
		radiiText3.setText("1.0");
		// Size returns to 0.05 here, not the -1 the constructor sets.
		sizeText.setText("0.05");
		labelColorRed.setText("1.0");
		labelColorGreen.setText("1.0");
		labelColorBlue.setText("1.0");
		labelColorSample.setBackground(Color.white);
		trajectoryPlotColorRed.setText("1.0");
		trajectoryPlotColorGreen.setText("1.0");
		trajectoryPlotColorBlue.setText("1.0");
		plotColorSample.setBackground(Color.white);
		durationText.setText("1 y");
		fadeText.setText("1.0");
		// The placeholders go back last; when the combo listeners run for them, the shape fields
		// are locked again, and because the class placeholder is not the spacecraft entry, mass
		// and density become editable while the arc time fields are locked.
		shapeList.setSelectedItem("Select Shape..");
		bodyClass.setSelectedItem("Select Class..");

	}

	/**
	 * checkChange method will check to see if the original catalog file has been
	 * modified by the user, save those changes locally in a temporary file and then
	 * compare those changes to the original file for any differences.
	 * 
	 * @param path
	 *            //This parameter is the path to the original file location.
	 * @return //This returns a boolean value
	 * @throws FileNotFoundException
	 */
	public boolean checkChange(String path) throws FileNotFoundException {

		// Default value for the method set to false
		boolean change = false;
		// The method reports true only when a line differs or the empty-file case below applies.
		// Open the first file, which is the originalFile; the try closes it on every path
		try (FileReader originalFile = new FileReader(path)) {

			// Generate 3-digit random prefix and suffix for temp file name
			String suffixKey = Integer.toString((int) (100 + Math.random() * 420));
			// Prefix and suffix each fall in 100 to 519: (int)(100 + r × 420) with r in [0, 1), so
			// r = 0.5 gives 310. Two independent draws make a name such as 310temp275.json.
			String prefixKey = Integer.toString((int) (100 + Math.random() * 420));
			// The temporary file goes in the original's directory, found by the last forward
			// slash. With no slash, lastIndexOf gives -1, the directory part is empty and the name
			// is relative to the working directory.
			String tempPath = (path.substring(0, path.lastIndexOf("/") + 1)) + prefixKey + "temp" + suffixKey + ".json";
			// Save the current state of the catalog GUI onto a temp file to
			// compare

			saveCatalog(tempPath);

			// Initialize a bufferedReader for the second file. After
			// its contents have been compared, the file will be
			// deleted from the working directory
			FileReader savedFile = new FileReader(tempPath);
			// The saved file reflects the panel as it is now, so any edit made since the original
			// was written shows up as a differing line.
			BufferedReader br1 = new BufferedReader(originalFile);
			BufferedReader br2 = new BufferedReader(savedFile);

			// Compare each line from each file until either file ends.
			String rl1 = br1.readLine();
			String rl2 = br2.readLine();
			// When one file ends, the loop stops; lines left over in the longer file are a
			// change too.
			while (rl1 != null && rl2 != null) {
				// The first differing line settles the result. If both files share 10 equal lines
				// and the temporary file has an 11th, the loop stops with rl1 null and rl2 not,
				// and the check below marks a change.
				if (!rl1.equals(rl2)) {
					change = true;
					break;
				}
				rl1 = br1.readLine();
				rl2 = br2.readLine();
			}
			if ((rl1 == null) != (rl2 == null)) {
				change = true;
			}
			// Both readers are closed before the delete, so the temporary file is no longer held
			// open when it is removed.
			br1.close();
			br2.close();
			// Delete The Temp File
			File tempFile = new File(tempPath);
			tempFile.delete();
		}
		// If the file is still empty, but the mission name text field
		// contains some data within, then return true.
		catch (NullPointerException e) {
			// Any NullPointerException raised in the try lands here; a non-empty mission name
			// alone then decides that there is a change.
			if (!missionNameText.getText().equals("")) {
				change = true;
			}
		}
		// A file that cannot be read or written counts as a change, so the edits are offered
		// for saving.
		catch (IOException e) {
			// FileNotFoundException is an IOException, so a missing original is caught here and
			// returned as a change rather than thrown to the caller.
			change = true;
		}

		return change;

	}

}
