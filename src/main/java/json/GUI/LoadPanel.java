package json.GUI;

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
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import json.Generator.JsonLoadGen;
import json.Generator.JsonLoadParser;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/*
LoadPanel is the panel which handles taking the loaded in catalog files,
reordering them to the proper sequence required for opening the catalogs up
in E2, and the managing of which files are getting loaded in.  Catalog files
are displayed in a JList and the highlighted path is also kept as text in a
TextField.  Paths can be deleted from or added to the JList.
 */
public class LoadPanel extends JPanel {

    //File chooser for selecting catalog files
    private final JFileChooser findFile;

    //Component for displaying catalogs in simple list format
    private final DefaultListModel listModel;
    private final JList catalogList;
    //ArrayList for holding paths for the JList: which updates with any actions
    //to any paths in the JList.
    private final ArrayList<String> catalogPathList;
    //Text of the selected catalog path
    private final JTextField catalogPaths;
    //Path of the opened load file
    private String openedPath = "";

    //Constructor to load in the main LoadPanel
    public LoadPanel()
    {
        //Handle size/layout and panel properties
        setLayout(new GridBagLayout());
        JLabel dummy = new JLabel();
        ImageIcon helpIcon = new ImageIcon(getClass().getResource("QuestionIcon_1.png"));
        Image img = helpIcon.getImage();
        Image newimg = img.getScaledInstance(20, 20,  java.awt.Image.SCALE_SMOOTH);
        helpIcon = new ImageIcon(newimg);
        //Normal catalog fields
        findFile = new JFileChooser();
        findFile.setMultiSelectionEnabled(true);
        JLabel kernels = new JLabel("Catalog Files: ");
        listModel = new DefaultListModel();
        catalogList = new JList(listModel);
        catalogList.setVisibleRowCount(3);
        JScrollPane catalogListScroll = new JScrollPane(catalogList);
        catalogListScroll.setPreferredSize(new Dimension(600,100));
        JButton addCatalog = new JButton("Add Catalog");
        JButton deleteCatalog = new JButton("Remove Catalog");
        catalogPathList = new ArrayList<String>();
        JLabel helpIconCatalog = new JLabel();
        helpIconCatalog.setIcon(helpIcon);
        helpIconCatalog.setPreferredSize(new Dimension(30,30));
        catalogPaths = new JTextField(30);
        JButton saveButton = new JButton("Save");
        saveButton.setPreferredSize(new Dimension(100,50));
        JButton resetButton = new JButton("Reset");
        resetButton.setPreferredSize(new Dimension(100,50));
        JButton editButton = new JButton("Edit");
        editButton.setPreferredSize(new Dimension(100,50));


        //Add catalog fields to the main GUI for catalog files.
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets = new Insets(3,3,3,3);
        add(kernels, gc);
        gc.gridx = 1;
        add(addCatalog, gc);
        gc.gridx = 2;
        add(deleteCatalog, gc);
        gc.insets = new Insets(3,25,3,3);
        gc.gridx = 3;
        add(helpIconCatalog, gc);
        gc.gridx = 0;
        gc.gridy = 2;
        gc.insets = new Insets(3,3,3,3);
        gc.gridwidth = 5;
        add(catalogListScroll, gc);
        gc.gridwidth = 1;
        gc.gridheight = 2;
        gc.gridx = 7;
        gc.gridy = 0;
        gc.insets = new Insets(3,3,3,3);
        add(resetButton, gc);
        gc.gridwidth = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.gridx = 23;
        gc.gridy = 23;
        add(dummy, gc);

        //Catalog file help icon
        helpIconCatalog.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                //The JOptionPane is the help screen that will pop up to help
                //explain what the help icon is for.
                JOptionPane.showMessageDialog(null, " Select all JSON files that will be loaded together when this JSON is loaded. \n" +
                        "Individual JSON files must be listed in this JSON file in proper order.",
                        "Catalog files", JOptionPane.CLOSED_OPTION);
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

        //Add the catalog files chosen in the file chooser after the current selection
        addCatalog.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int response;
                response = findFile.showOpenDialog(LoadPanel.this);
                //If the open button was clicked
                if(response == JFileChooser.APPROVE_OPTION) {
                    File fileHolder[] = findFile.getSelectedFiles();
                    //loop to place the new catalogs into the JList
                    for(int i = 0; i < fileHolder.length; i++)
                    {
                        String temp = fileHolder[i].toString();
                        // New files go just after the current selection, keeping the chosen order;
                        // with no selection the index is -1 and they start at 0.
                        int index = catalogList.getSelectedIndex() + 1 + i;
                        // The path list and the list model get the same insert at the same index,
                        // so the two stay index-aligned.
                        catalogPathList.add(index, temp);
                        listModel.insertElementAt(temp, index);
                    }//end for loop
                }//end if { if open button is clicked
            }//end of method
        });//end Add catalog

        //Delete a catalog from the list that will be loaded into the system.
        deleteCatalog.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                //Delete the selected catalog and move the selection to the next entry,
                //unless there is no next entry, in which case select the first one
                int selected = catalogList.getSelectedIndex();
                // With nothing selected (index -1) there is nothing to delete.
                if (selected == -1) return;
                catalogPathList.remove(selected);
                // With more entries after the deleted one, select the next entry before removing
                // from the model, so the selection lands on what was after it.
                if(catalogPathList.size()>1 && selected + 1 < listModel.size())
                {
                    catalogList.setSelectedIndex(selected+1);
                    listModel.remove(selected);
                }
                else
                {
                    listModel.remove(selected);
                    // Otherwise select the first row; on an empty model this selects nothing.
                    catalogList.setSelectedIndex(0);
                }
                //If the JList is empty clear the text field
                if(listModel.size() == 0)
                {
                    catalogPaths.setText("");
                }
            }
        });

        //Show the path of the selected catalog in the text field
        catalogList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                try {
                    // A selection event can come before the path list matches the model, so an
                    // out-of-range index is ignored below.
                    catalogPaths.setText(catalogPathList.get(catalogList.getSelectedIndex()));
                }
                catch(IndexOutOfBoundsException f)
                {
                    //Selection index has no matching path
                }
            }
        });

        resetButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                resetCatalog();
            }
        });
    }//end of constructor

    //Reset catalog file, which will remove all catalog paths from screen and ArrayList
    public void resetCatalog()
    {
        catalogPaths.setText("");
        // Removing the list from itself empties it, matching the model cleared next.
        catalogPathList.removeAll(catalogPathList);
        listModel.removeAllElements();
    }

    //Load the catalog paths listed in an existing load file into the JList
    public void editCatalog(String filePath)
    {
        // Catalog paths are read relative to this file's folder when saving, so it must be set
        // before saveCatalog is called.
        openedPath = filePath;//Hold path opened for reference
        //Updates catalog path information for JList
        JsonLoadParser objParse = new JsonLoadParser(filePath);
        for(int i = 0; i < objParse.getCatalogs().size(); i++)
        {
            // Paths are appended, so calling this without resetCatalog first adds to the existing
            // entries.
            catalogPathList.add(objParse.getCatalogs().get(i));
            listModel.addElement(objParse.getCatalogs().get(i));
        }
    }

    //Save catalog information, reordering the catalogs by the class of their entries.
    public void saveCatalog(String filePath)
    {
        ArrayList<String> orderedList = new ArrayList<String>();
        ArrayList<Integer> spice = new ArrayList<Integer>();//Holds catalogs with spice
        ArrayList<Integer> natural = new ArrayList<Integer>();//Holds catalogs with natural features
        ArrayList<Integer> spacecraft = new ArrayList<Integer>();//Holds catalogs with spacecraft
        ArrayList<Integer> sensor = new ArrayList<Integer>();//Holds catalogs with sensors
        ArrayList<Integer> obs = new ArrayList<Integer>();//Holds catalogs with observations
        FileReader jsonFile;
        JSONParser parser = new JSONParser();
        JSONObject jsonParse;//Very first level (top) of each json always an object
        try {
            //Search through json tree and sort by class objects so catalog files can be sorted properly
            for(int i = 0; i < catalogPathList.size(); i++)
            {
                // Relative paths are resolved against the opened file's folder; absolute paths,
                // as Add Catalog gives, and paths with no opened file are used as they are.
                String path = Paths.get(openedPath).resolveSibling(catalogPathList.get(i)).toString();
                jsonFile = new FileReader(path);
                jsonParse = (JSONObject) parser.parse(jsonFile);
                jsonFile.close();
                //If the text file that has been loaded in has no items array than it is not a catalog file
                if(jsonParse.get("items") == null)
                {
                    // A file with no "items" key is counted as SPICE.
                    spice.add(i);//Catalog file contains spice
                }
                //If the text file has an items array the class of its first item decides whether it is a
                //spacecraft/sensor/observation catalog; any other class makes it a natural feature catalog
                else {
                    JSONArray jsonList = (JSONArray) jsonParse.get("items");
                    Iterator iterator = jsonList.iterator();
                    // Only the first item's class decides the category; an empty items array
                    // throws NoSuchElementException, which stops the save below.
                    JSONObject itemList = (JSONObject) iterator.next();
                    // A missing "class" on the first item throws NullPointerException here, with the same result.
                    if (itemList.get("class").equals("spacecraft") || itemList.get("class").equals("sensor") || itemList.get("class").equals("observation")) {
                        if (itemList.get("class").equals("spacecraft")) {
                            spacecraft.add(i);//Catalog file contains spacecraft
                        } else if (itemList.get("class").equals("sensor")) {
                            sensor.add(i);//Catalog file contains sensors
                        } else {
                            obs.add(i);//Catalog file contains observations
                        }
                    } else {
                        // Any class other than the three above counts as a natural feature
                        // catalog.
                        natural.add(i);//Catalog file contains natural features
                    }
                }
            }//Search through the json tree
        } catch (FileNotFoundException e) {
            // A failure stops the save, so no list that leaves out catalogs is written.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        } catch (NoSuchElementException | NullPointerException e) {
            e.printStackTrace();
            return;
        }

        //Order the catalog files in the desired order as set by E2
        //Order is (SPICE, Natural Features, Spacecraft, Sensor, Observations)
        //SPICE files
        for(int i = 0; i < spice.size(); i++)
        {
            // Each group keeps the relative order its files had in the list.
            orderedList.add(catalogPathList.get(spice.get(i)));
            System.out.println(spice);
        }
        //Natural Features
        for(int i = 0; i < natural.size(); i++)
        {
            orderedList.add(catalogPathList.get(natural.get(i)));
            System.out.println(natural);
        }
        //Spacecraft
        for(int i = 0; i < spacecraft.size(); i++)
        {
            orderedList.add(catalogPathList.get(spacecraft.get(i)));
            System.out.println(spacecraft);
        }
        //Sensor
        for(int i = 0; i < sensor.size(); i++)
        {
            orderedList.add(catalogPathList.get(sensor.get(i)));
            System.out.println(sensor);
        }
        //Observation
        for(int i = 0; i < obs.size(); i++)
        {
            orderedList.add(catalogPathList.get(obs.get(i)));
            System.out.println(obs);
        }

        //Save reordered file to the saved path set by the user
        System.out.println(orderedList);
        JsonLoadGen obj = new JsonLoadGen();
        // The reordered list is written out by JsonLoadGen to the path the user chose.
        obj.genJSON(filePath, orderedList);
    }

    public boolean checkChange(String path) throws FileNotFoundException
    {
        boolean change = false;

        try (FileReader file1 = new FileReader(path))//Default catalog file opened, and closed on every path
        {
            // Each key is a number from 100 to 519, so the temp name is something like
            // "123temp456.json" in the same folder.
            String suffixKey = Integer.toString((int)(100 + (Math.random()*420)));//Get random number to place on catalog path
            String prefixKey = Integer.toString((int)(100 + (Math.random()*420)));//Get random number to place on catalog path
            //Modify normal catalog path with a randomly generated number to ensure normal save function of catalog file is not effected
            String path2 = path.substring(0, path.lastIndexOf("/") + 1) + prefixKey + "temp" + suffixKey + ".json";
            // The current list is saved to the temp file in the same format as a normal save, so
            // it can be compared line by line with the file on disk.
            saveCatalog(path2);//Generate a modified original catalog file
            FileReader file2 = new FileReader(path2);//Second catalog file which is a modified catalog file
            BufferedReader br1 = new BufferedReader(file1); //Buffered reading for file 1
            BufferedReader br2 = new BufferedReader(file2); //Buffered reading for file 2

            //Track text in each file and at what line
            String rl1 = br1.readLine();
            String rl2 = br2.readLine();

            //Run a comparison of each line of the files.
            while (rl1 != null && rl2 != null) {
                if (!rl1.equals(rl2)) {
                    change = true;
                    break;
                }//end if { if reading line by line two catalog files are not the same: change to program or catalog files occurred}
                rl1 = br1.readLine();
                rl2 = br2.readLine();
            }//end while { comparison of the two catalog files}
            //Lines left over in the longer file are a change too
            if ((rl1 == null) != (rl2 == null)) {
                change = true;
            }
            br1.close();
            br2.close();

            //After the comparison delete the modified catalog file
            File tempFile = new File(path2);
            // The temp file is never deleted if an earlier step throws.
            tempFile.delete();

            return change; //change is true once there is a difference in the two catalog files
        }//end try {catalog file exists}
        catch(NullPointerException e)
        {
            // A NullPointerException here, such as from a null path, counts as a change only when
            // the list holds paths.
            if(catalogPathList.size() != 0) //If there are catalog paths in the JList it is considered a change
            {
                change = true;
            }
        } //end catch { no catalog path}
        catch (IOException e) {
            // On an IOException, including a missing original file or an unwritten temp file,
            // this returns true, so the list is offered for saving.
            change = true;
        }
        return change; //change is true if there is a difference in the two catalog files

    }//end of method
}
