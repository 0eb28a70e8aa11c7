/*
 * Swing window that replays a game log named on the command line. It lays out two player grids
 * side by side, name labels above them and Prev/Next buttons below. A ViewerController then reads
 * the log and drives the display through the package-private name, button and winner methods.
 */
package viewer;

import common.Constants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class LogViewer extends JFrame {

	private JPanel contentPane;
	private ViewerController controller;
	private JLabel[] labels;
	private JButton btnPrev;
	private JButton btnNext;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Exactly one argument, the log file path, is required.
		if (args.length != 1) {
			System.err.printf("Usage: java -jar LogViewer.jar <logfile>\n");
			System.exit(1);
		}

		try {
			// The file is opened on the main thread, so a missing file is reported before any
			// window exists; the frame itself is built on the event dispatch thread.
			final BufferedReader log = new BufferedReader(new FileReader(
					args[0]));

			EventQueue.invokeLater(new Runnable() {
				public void run() {
					try {
						LogViewer frame = new LogViewer(log);
						frame.setVisible(true);
					} catch (Exception e) {
						// Exceptions thrown while building the frame, including log parsing in the
						// controller, are only printed, and the frame is not shown.
						e.printStackTrace();
					}
				}
			});
		} catch (FileNotFoundException e1) {
			System.err.printf("Log file \"%s\" not found.\n", args[0]);
			System.exit(1);
		}
	}

	/**
	 * Create the frame.
	 */
	public LogViewer(BufferedReader log) {
		setTitle("Battleship Log Viewer");

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 420);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new BorderLayout(0, 0));

		JPanel basePanel = new JPanel();
		contentPane.add(basePanel);
		// One row with zero columns requested gives the two player panels equal widths side by
		// side.
		basePanel.setLayout(new GridLayout(1, 0, 0, 0));

		PlayerPanel panel0 = new PlayerPanel();
		basePanel.add(panel0);

		PlayerPanel panel1 = new PlayerPanel();
		basePanel.add(panel1);

		JPanel btnPanel = new JPanel();
		contentPane.add(btnPanel, BorderLayout.SOUTH);
		btnPanel.setLayout(new GridLayout(0, 2, 0, 0));

		btnPrev = new JButton("Prev");
		// Starts disabled because no shot is shown yet.
		btnPrev.setEnabled(false);
		btnPanel.add(btnPrev);

		btnNext = new JButton("Next");
		btnPanel.add(btnNext);

		JPanel labelPanel = new JPanel();
		contentPane.add(labelPanel, BorderLayout.NORTH);
		labelPanel.setLayout(new GridLayout(0, 2, 0, 0));

		// Indexed by player id; setPlayerName and dispWinner use the id directly as the index.
		labels = new JLabel[Constants.NPLAYER];

		JLabel label0 = new JLabel("");
		label0.setOpaque(true);
		labelPanel.add(label0);
		labels[0] = label0;

		JLabel label1 = new JLabel("");
		label1.setOpaque(true);
		labelPanel.add(label1);
		labels[1] = label1;

		// Created last because the controller reads the log at once and calls setPlayerName, which
		// needs the labels already in place.
		controller = new ViewerController(log, this, panel0, panel1);
		// Both buttons share one listener, which tells them apart by action command, defaulting to
		// the button text.
		btnPrev.addActionListener(controller);
		btnNext.addActionListener(controller);
	}

	void setPlayerName(int id, String playerName) {
		labels[id].setText(playerName);
	}

	void enableNext() {
		changeBtnStat(btnNext, true);
	}

	void disableNext() {
		changeBtnStat(btnNext, false);
	}

	void enablePrev() {
		changeBtnStat(btnPrev, true);
	}

	void disablePrev() {
		changeBtnStat(btnPrev, false);
	}

	private void changeBtnStat(JButton btn, boolean b) {
		btn.setEnabled(b);
	}

	/**
	 * Highlights the winner's name label.
	 */
	void dispWinner(int id) {
		labels[id].setBackground(Color.MAGENTA);
	}

	/**
	 * Resets both name labels; stepping back from the final shot calls this.
	 */
	void noDispWinner() {
		for (JLabel l : labels) {
			l.setBackground(Color.LIGHT_GRAY);
		}
	}
}
