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
import java.util.ArrayList;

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

import json.Generator.JsonSpiceGen;
import json.Generator.JsonSpiceParser;

/**
 * SpicePanel is a class which generates the panel for the SPICE tab in the
 * catalog editor GUI
 */
public class SpicePanel extends JPanel {

  private final JFileChooser findFile;
  // GUI objects
  private final DefaultListModel listModel;
  private final JList kernelList;

  final ArrayList<String> kernelPathList;

  private final JTextField kernelPaths;

  /**
   * Constructor to build the GUI for the SpicePanel section of the catalog
   * editor
   */
  public SpicePanel() {
    // set layout manager for panel
    setLayout(new GridBagLayout());

    JLabel dummy = new JLabel();

    ImageIcon helpIcon = new ImageIcon(getClass().getResource(
        "QuestionIcon_1.png"));

    Image img = helpIcon.getImage();
    Image newimg = img.getScaledInstance(20, 20, java.awt.Image.SCALE_SMOOTH);
    helpIcon = new ImageIcon(newimg);

    findFile = new JFileChooser();
    findFile.setMultiSelectionEnabled(true);

    JLabel kernels = new JLabel("SPICE Kernels: ");

    // init list to hold kernels
    listModel = new DefaultListModel();
    kernelList = new JList(listModel);
    kernelList.setVisibleRowCount(3);
    JScrollPane kernelListScroll = new JScrollPane(kernelList);
    kernelListScroll.setPreferredSize(new Dimension(600, 100));

    // Add and removal buttons for the SPICE kernels
    final JButton addKernel = new JButton("Add Kernel");
    final JButton deleteKernel = new JButton("Remove Kernel");

    // create list to hold the kernel file paths to be drawn
    kernelPathList = new ArrayList<String>();

    JLabel helpIconKernel = new JLabel();
    helpIconKernel.setIcon(helpIcon);
    helpIconKernel.setPreferredSize(new Dimension(30, 30));

    // holds the path of the selected kernel
    kernelPaths = new JTextField(30);

    // buttons
    JButton saveButton = new JButton("Save");
    saveButton.setPreferredSize(new Dimension(100, 50));

    JButton resetButton = new JButton("Reset");
    resetButton.setPreferredSize(new Dimension(100, 50));

    JButton editButton = new JButton("Edit");
    editButton.setPreferredSize(new Dimension(100, 50));

    GridBagConstraints gc = new GridBagConstraints();

    // add kernel line
    gc.gridx = 0;
    gc.gridy = 0;
    gc.anchor = GridBagConstraints.NORTHWEST;
    gc.insets = new Insets(3, 3, 3, 3);
    add(kernels, gc);
    gc.gridx = 1;
    add(addKernel, gc);
    gc.gridx = 2;
    add(deleteKernel, gc);
    gc.insets = new Insets(3, 25, 3, 3);
    gc.gridx = 3;
    add(helpIconKernel, gc);

    // list
    gc.gridx = 0;
    gc.gridy = 2;
    gc.insets = new Insets(3, 3, 3, 3);
    gc.gridwidth = 5;
    add(kernelListScroll, gc);

    // buttons
    gc.gridx = 4;
    gc.gridwidth = 1;
    gc.gridheight = 2;
    gc.gridx = 7;
    gc.gridy = 0;
    gc.insets = new Insets(3, 3, 3, 3);
    add(resetButton, gc);

    // blank panel for positioning
    gc.gridwidth = 1;
    gc.weightx = 1.0;
    gc.weighty = 1.0;
    gc.gridx = 23;
    gc.gridy = 23;
    add(dummy, gc);

    helpIconKernel.addMouseListener(new MouseListener() {
      @Override
      public void mouseClicked(MouseEvent e) {
        JOptionPane
            .showMessageDialog(
                null,
                "the SPICE kernels and/or meta-kernels to be used in this visualization. \n"
                    + "The total number of SPICE kernels is limited only by SPICE capabilities. ",
                "SPICE kernels", JOptionPane.PLAIN_MESSAGE);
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

    // event listeners

    // add kernel files to the list
    addKernel.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        int response = findFile.showOpenDialog(SpicePanel.this);
        if (response == JFileChooser.APPROVE_OPTION) {
          /* Insert the selected files after the currently selected kernel. */
          File[] fileHolder = findFile.getSelectedFiles();
          for (int i = 0; i < fileHolder.length; i++) {
            String temp = fileHolder[i].toString();
            // Position counts from the selected row, so with nothing selected (index -1) files go
            // to the top; each later file lands one further down to keep the chosen order.
            // kernelPathList and listModel get the same index so row i of the list always shows
            // path i.
            int index = kernelList.getSelectedIndex() + 1 + i;
            kernelPathList.add(index, temp);
            listModel.insertElementAt(temp, index);
          }

        }
      }
    });

    // remove kernels from the list of SPICE files
    deleteKernel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // With none selected the index is -1 and there is nothing to remove.
        if (kernelList.getSelectedIndex() == -1) {
          return;
        }
        kernelPathList.remove(kernelList.getSelectedIndex());
        // Checked after the path is removed. With two or more left and a row after the deleted
        // one, selection moves to the next row first, then the row above it, the deleted one, is
        // dropped from the model, so the selection lands on the row after the deleted one.
        if (kernelPathList.size() > 1 && kernelList.getSelectedIndex() + 1 < listModel.size()) {
          kernelList.setSelectedIndex(kernelList.getSelectedIndex() + 1);
          listModel.remove(kernelList.getSelectedIndex() - 1);
        } else {
          // Otherwise the selected row is removed directly and selection falls back to the
          // first row.
          listModel.remove(kernelList.getSelectedIndex());
          kernelList.setSelectedIndex(0);
        }

        if (listModel.size() == 0) {
          kernelPaths.setText("");
        }
      }
    });

    // change kernel text values when user selects different kernels
    kernelList.getSelectionModel().addListSelectionListener(
        new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            try {
              // Fires on every selection change, including the ones the delete handler makes while
              // the path list is already one shorter than the model, so the index can run past the
              // path list.
              kernelPaths.setText(kernelPathList.get(kernelList
                  .getSelectedIndex()));
            } catch (IndexOutOfBoundsException e1) {
              /* This error arises when a user deletes all kernels. So, do nothing. */
            }
          }
        });

    // reset all params
    resetButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        resetCatalog();
      }
    });
  }

  public void editCatalog(String filePath) {
    // Adds to whatever kernels are already listed; callers wanting only the file's kernels reset
    // first.
    JsonSpiceParser parser = new JsonSpiceParser(filePath);

    for (int i = 0; i < parser.getKernels().size(); i++) {
      kernelPathList.add(parser.getKernels().get(i));
      listModel.addElement(parser.getKernels().get(i));
    }
  }

  public void saveCatalog(String filePath) {
    JsonSpiceGen generator = new JsonSpiceGen();
    generator.genJSON(filePath, kernelPathList);
  }

  public void resetCatalog() {
    // Destroy ALL lists and other information
    kernelPaths.setText("");
    // Clears the path list; the model is cleared right after so both stay the same length.
    kernelPathList.removeAll(kernelPathList);
    listModel.removeAllElements();
  }

  /*
   * Writes the current kernels to a temporary file next to the given one and
   * compares both line by line.
   */
  public boolean checkChange(String path) throws FileNotFoundException {
    boolean change = false;

    try (FileReader file1 = new FileReader(path)) {

      // Each key is an integer from 100 to 519, added to the name to make a clash with an existing
      // file less likely; e.g. prefix 312 and suffix 145 give "312temp145.json".
      String suffixKey = Integer.toString((int) (100 + Math.random() * (420)));
      String prefixKey = Integer.toString((int) (100 + Math.random() * (420)));

      // Only "/" is searched for; when path has none the index is -1 and the temporary file goes
      // to the working directory.
      String path2 = path.substring(0, path.lastIndexOf("/") + 1) + prefixKey
          + "temp" + suffixKey + ".json";

      saveCatalog(path2);

      FileReader file2 = new FileReader(path2);

      BufferedReader br1 = new BufferedReader(file1);
      BufferedReader br2 = new BufferedReader(file2);

      String rl1 = br1.readLine();
      String rl2 = br2.readLine();

      while (rl1 != null && rl2 != null) {
        if (rl1.equals(rl2) == false) {
          change = true;
          break;
        }
        rl1 = br1.readLine();
        rl2 = br2.readLine();
      }
      // Lines left over in the longer file are a change too.
      if ((rl1 == null) != (rl2 == null)) {
        change = true;
      }

      br1.close();
      br2.close();

      File tempFile = new File(path2);

      // Deleted after the readers are closed.
      tempFile.delete();

    } catch (NullPointerException e) {

      // Reached when reading the saved file throws a NullPointerException. An empty kernel list
      // then counts as unchanged, any other as changed.
      if (kernelPathList.size() == 0) {
        // Do nothing
      } else {
        change = true;
        return change;
      }

    } catch (IOException e) {
      // A file that cannot be read or written counts as a change.
      change = true;
    }

    return change;
  }
}
