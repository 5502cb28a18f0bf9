package json.GUI;

import java.awt.Dimension;

import javax.swing.JFrame;

/*
JsonGeneratorGui is the base GUI class that holds the MainFrame.
 */

public class JsonGeneratorGui {
    public static void main(String[] args) {
        JFrame GUI = new MainFrame("JSON Generator");
        GUI.setSize(975,975);
        // Closing the window does nothing here, so exit must be handled by the frame itself or the
        // window stays open.
        GUI.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        GUI.setVisible(true);
        GUI.setMinimumSize(new Dimension(975,975));
    }

}
