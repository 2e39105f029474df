/*
 * Shows a progress dialog while files transfer, acting as the StatusMonitor that the transfer code
 * calls back. start must come first, because it sets the totals, the one-percent step and any
 * scaling. startFile then counts files, updates the label and shows the dialog the first time.
 * updateStatus adds bytes and refreshes the bar, percentage and remaining time. Every callback
 * first calls checkForCancel, so once the Cancel button has led to the applet's abort flag being
 * set, the next callback throws and unwinds the transfer.
 */
package com.calnera.fcs.applet;

import com.calnera.client.fcs.StatusMonitor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * This class defines the popup progress bar that is displayed
 * while the upload/download progresses.
 */

public class ProgressDialog extends JDialog implements StatusMonitor {
	private static final long serialVersionUID = 1L;
	
	FileApplet _upload;
	private JLabel _fileLabel;
	private JLabel _timeLabel;
	private JProgressBar _progressBar;
	private int _lastProgress;
	/**
	 * This is totalBytes / 100 in integer arithmetic, so a total under 100 bytes gives 0, and
	 * every positive update then refreshes the display.
	 */
	private long _onePercent;
	private Locale _locale;

	private long _totalTransferBytes = 0;
	private long _startTime = 0;
	private int _totalFiles;
	private int _transferFileCount;
	private long _totalBytes;

	// The progress bar only works with integers. If the total size
	// is larger than an integer can represent, the _reduceSize flag
	// is set during start() and all values passed to the progress
	// bar are scaled down by a factor of 1000.
	private boolean _reduceSize = false;

	public ProgressDialog(FileApplet upload, Locale locale) {
		_upload = upload;
		_locale = locale;
		setTitle(UploadDialogStringResource.getString(UploadDialogStringResource.ProgressDialogTitle, _locale));
		
		getContentPane().setLayout(new BorderLayout(10, 10));
		// An empty label fills the centre so the controls sit along the south edge.
		getContentPane().add("Center", new JLabel()); // Dummy

		JPanel bottomPanel = new JPanel();
		GridBagLayout gbBottom = new GridBagLayout();
		GridBagConstraints gbcBottom = new GridBagConstraints();
		gbcBottom.insets = new Insets(2, 2, 2, 2);
		bottomPanel.setLayout(gbBottom);
		getContentPane().add("South", bottomPanel);

		_fileLabel = new JLabel(UploadDialogStringResource.getString(UploadDialogStringResource.FileNameAndCount, _locale));
		gbcBottom.fill = GridBagConstraints.HORIZONTAL;
		gbcBottom.weightx = 1.0;
		gbcBottom.gridwidth = GridBagConstraints.REMAINDER;
		// GridBagLayout keeps its own copy of the constraints, so the shared object can be reset
		// straight after for the next component; REMAINDER ends the row, giving each control its
		// own line.
		gbBottom.setConstraints(_fileLabel, gbcBottom);
		gbcBottom.fill = GridBagConstraints.NONE;
		gbcBottom.weightx = 0.0;
		gbcBottom.gridwidth = GridBagConstraints.RELATIVE;
		bottomPanel.add(_fileLabel);

		_progressBar = new JProgressBar();
		_progressBar.setStringPainted(true);
		gbcBottom.fill = GridBagConstraints.HORIZONTAL;
		gbcBottom.weightx = 1.0;
		gbcBottom.gridwidth = GridBagConstraints.REMAINDER;
		gbBottom.setConstraints(_progressBar, gbcBottom);
		gbcBottom.fill = GridBagConstraints.NONE;
		gbcBottom.weightx = 0.0;
		gbcBottom.gridwidth = GridBagConstraints.RELATIVE;
		bottomPanel.add(_progressBar);

		_timeLabel = new JLabel(UploadDialogStringResource.getString(UploadDialogStringResource.TimeRemainingSeconds, _locale));
		gbcBottom.fill = GridBagConstraints.HORIZONTAL;
		gbcBottom.weightx = 1.0;
		gbBottom.setConstraints(_timeLabel, gbcBottom);
		gbcBottom.fill = GridBagConstraints.NONE;
		gbcBottom.weightx = 0.0;
		bottomPanel.add(_timeLabel);

		JButton cancel = new JButton(UploadDialogStringResource.getString(UploadDialogStringResource.CancelButton, _locale));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object[] options = {UploadDialogStringResource.getString(UploadDialogStringResource.YesButton, _locale), UploadDialogStringResource.getString(UploadDialogStringResource.NoButton, _locale)};
				// showOptionDialog returns the index of the chosen option, so "Yes" (index 0)
				// matches YES_OPTION, while "No" or closing the box does nothing.
				int n = JOptionPane.showOptionDialog(ProgressDialog.this, UploadDialogStringResource.getString(UploadDialogStringResource.CancelMessage, _locale), UploadDialogStringResource.getString(UploadDialogStringResource.CancelTitle, _locale), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				if (n == JOptionPane.YES_OPTION) {
					// Stopping relies on checkForCancel, which throws at the next callback once
					// _upload._abort is set.
					_upload.abort();
				}
			}
		});
		gbcBottom.gridwidth = GridBagConstraints.REMAINDER;
		gbBottom.setConstraints(cancel, gbcBottom);
		bottomPanel.add(cancel);
	}

	public void start(long totalBytes, int totalFiles) {
		checkForCancel();
		_totalFiles = totalFiles;
		_totalBytes = totalBytes;
		// For example, 5,000,000 bytes gives a step of 50,000 bytes between display refreshes.
		_onePercent = _totalBytes / 100;
		// For example, 3,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647), so the bar maximum
		// becomes 3,000,000 through makeInt.
		if (totalBytes > Integer.MAX_VALUE) {
			_reduceSize = true;
		}
		_progressBar.setMinimum(0);
		_progressBar.setMaximum(makeInt(totalBytes));

		_totalTransferBytes = 0;
		_startTime = System.currentTimeMillis();
		_transferFileCount = 0;
	}

	public void startFile(String name, long size) {
		checkForCancel();
		// The counter is zeroed in start, so the first file shows as number 1 of the total.
		_transferFileCount++;
		if (_fileLabel != null) {
			_fileLabel.setText(UploadDialogStringResource.format(UploadDialogStringResource.getString(UploadDialogStringResource.FileNameAndCount, _locale),
					"name",
					name,
					"count",
					Integer.toString(_transferFileCount),
					"total",
					Integer.toString(_totalFiles)));
		}
		// The dialog is sized and shown only on the first file; pack gives its natural size, and
		// each side is raised to at least 250 by 125.
		if (!isShowing()) {
			pack();
			doLayout();
			Dimension dialogSize = getSize();
			if (dialogSize.width < 250) {
				dialogSize.width = 250;
			}
			if (dialogSize.height < 125) {
				dialogSize.height = 125;
			}
			setSize(dialogSize);
			setVisible(true);
		}
	}

	public void updateStatus(int count) {
		checkForCancel();
		_totalTransferBytes += count;
		_lastProgress += count;
		// The comparison is strict, and any bytes beyond the step are dropped on reset. With a
		// 50,000 step and 20,000-byte chunks, the refresh happens on every third call, at 60,000.
		if (_lastProgress > _onePercent) {
			// Update progress only once per percent
			_lastProgress = 0;
			_progressBar.setValue(makeInt(_totalTransferBytes));
			double percent = ((double) _totalTransferBytes) / _totalBytes;
			_progressBar.setString(new StringBuffer().append(Math.round(percent * 100.0)).append("%").toString());
			// Remaining time is the projected total time minus the elapsed time: 30,000 ms elapsed
			// at 0.25 gives 120,000 − 30,000 = 90,000 ms.
			long elapsedTime = System.currentTimeMillis() - _startTime;
			// Calculate remaining time in milliseconds
			long timeRemaining = Math.round(elapsedTime / percent - elapsedTime);
			// Each unit is the whole remaining time in that unit, and the largest nonzero one is
			// shown. 90,000 ms gives 0 hours and 1 minute, so "1" minute is shown. The +1 on
			// seconds makes anything under a second show as 1, not 0.
			long hours = timeRemaining / (1000 * 60 * 60);
			long minutes = timeRemaining / (1000 * 60);
			long seconds = timeRemaining / 1000 + 1;
			String message;
			if (hours > 0) {
				message = UploadDialogStringResource.format(UploadDialogStringResource.getString(UploadDialogStringResource.TimeRemainingHours, _locale),
						"hours",
						Long.toString(hours));
			} else if (minutes > 0) {
				message = UploadDialogStringResource.format(UploadDialogStringResource.getString(UploadDialogStringResource.TimeRemainingMinutes, _locale),
						"minutes",
						Long.toString(minutes));
			} else {
				message = UploadDialogStringResource.format(UploadDialogStringResource.getString(UploadDialogStringResource.TimeRemainingSeconds, _locale),
						"seconds",
						Long.toString(seconds));
			}
			_timeLabel.setText(message);
		}
	}

	private void checkForCancel() {
		if (_upload._abort) {
			// The unchecked exception has no message and propagates out of whichever callback is
			// running into the transfer code that called it.
			throw new RuntimeException();
		}
	}

	/**
	 * Neither callback hides or resets the dialog.
	 */
	public void endFile() {}
	public void end() {}
	
	// Scales the value down by 1000 when _reduceSize is set
	private int makeInt(long l) {
		// For example, 3,000,000,000 becomes 3,000,000, and with scaling on, values under 1000
		// become 0.
		return (int) (l / (_reduceSize ? 1000 : 1));
	}

	/**
	 * Centring uses the current size, so the size must be set first, as startFile does before
	 * showing.
	 */
	public void setVisible(boolean state) {
		if (state) {
			// Center on screen
			Dimension screen = getToolkit().getScreenSize();
			setLocation((screen.width - getSize().width) / 2, (screen.height - getSize().height) / 2);
		}
		super.setVisible(state);
	}
}
