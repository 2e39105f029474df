/*
 * Shows a small dialog during a download and acts as the transfer's StatusMonitor. The applet's
 * transfer code calls updateStatus with each chunk; that call watches the applet's abort flag and
 * opens the dialog only once the transfer has run past a short delay. The Cancel button and the
 * abort check connect through the same applet: the button calls abort(), and the next updateStatus
 * throws so that the transfer unwinds. setFileName updates the label and gives the still-hidden
 * dialog a minimum size before it first appears.
 */
package com.calnera.fcs.applet;

import com.calnera.client.fcs.StatusMonitor;

import java.awt.BorderLayout;
import java.awt.Container;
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
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DownloadProgressDialog extends JDialog implements StatusMonitor 
{			
	private static final long serialVersionUID = 1L;
	FileDownloadApplet _applet;

	private JLabel _fileLabel;

	private int _lastProgress;
	private long _onePercent;	
	private Locale _locale;
	
    public DownloadProgressDialog(FileDownloadApplet applet, Locale locale) 
    {
		_applet = applet;
		_locale = locale;			
				
		setTitle(DownloadDialogStringResource.getString("ProgressDialogTitle", _locale));
		Container c = getContentPane();
		c.setLayout(new BorderLayout(10, 10));
		// An empty label fills the center region and serves only as spacing above the bottom
		// panel.
		c.add("Center", new JLabel());

		JPanel bottomPanel = new JPanel();
		GridBagLayout	gbBottom = new	GridBagLayout(); 
		GridBagConstraints	gbcBottom = new	GridBagConstraints(); 
		gbcBottom.insets	=	new	Insets( 2,	2,	2,	2);
		bottomPanel.setLayout(gbBottom);
		c.add("South", bottomPanel);

		_fileLabel = new JLabel(DownloadDialogStringResource.getString("FileNameAndCount", _locale));
		// GridBagLayout keeps its own copy of the constraints it is given, so resetting gbcBottom
		// after each setConstraints call does not change components that were already placed.
		gbcBottom.fill = GridBagConstraints.HORIZONTAL; 
		gbcBottom.weightx = 1.0; gbcBottom.gridwidth = GridBagConstraints.REMAINDER; 
		gbBottom.setConstraints(_fileLabel, gbcBottom); 
		gbcBottom.fill = GridBagConstraints.NONE; 
		gbcBottom.weightx = 0.0; gbcBottom.gridwidth = GridBagConstraints.RELATIVE; 
		bottomPanel.add(_fileLabel);
		// A blank label on its own row leaves a gap between the file label and the Cancel button.
		JLabel comp2 = new JLabel(" ");
		gbcBottom.fill = GridBagConstraints.HORIZONTAL; 
		gbcBottom.weightx = 1.0; 
		gbcBottom.gridwidth = GridBagConstraints.REMAINDER; 
		gbBottom.setConstraints(comp2, gbcBottom); 
		gbcBottom.fill = GridBagConstraints.NONE; 
		gbcBottom.weightx = 0.0; 
		gbcBottom.gridwidth = GridBagConstraints.RELATIVE; 
		bottomPanel.add(comp2);

		JButton cancel = new JButton(DownloadDialogStringResource.getString("CancelButton", _locale));
		cancel.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Sets the applet's abort flag, which checkForCancel reads on the next progress
				// update.
				_applet.abort();
				setVisible(false);
			}
		});					
	    // At this point fill is NONE and weightx is 0, so the button takes its own row at its
	    // natural size.
	    gbcBottom.gridwidth = GridBagConstraints.REMAINDER; 
		gbBottom.setConstraints(cancel, gbcBottom); 
		bottomPanel.add(cancel);
	
   }

	public void start(long transferBytes, int transferFiles) {
	}
	
	private long _totalTransferBytes	=	0;
	private long _startTime =	0;

	public void startFile(String fileName, long size) 
    {
	}

	public void updateStatus(int transferredBytes) 
    {
	    // This runs before any timing work, so a cancelled transfer stops on its next progress
	    // call.
	    checkForCancel();

	    // The first call only records the start time. Later calls show the dialog once more than
	    // 1200 ms have passed, which means short transfers never show it.
	    if ( _startTime == 0 )	
    	    _startTime = System.currentTimeMillis();
	    else if ( !isShowing() && System.currentTimeMillis() - _startTime > 1200)
        {    	    
    	    // show the dialog on the event dispatch thread
		    Runnable doVisible	=	new	Runnable()
		    {
			    public void	 run	()
			    {
				    setVisible( true );
			    }
		    };
		    // Progress calls arrive on the transfer's thread, so showing the dialog is posted to
		    // the Swing event thread.
		    SwingUtilities.invokeLater( doVisible );
	    }
	}

    private void checkForCancel()
    {
        if (_applet.wasAborted())
        {
            System.out.println("progress applet was aborted");
            // This throws an unchecked exception with no message so that the transfer's call stack
            // unwinds out of updateStatus.
            throw new RuntimeException();
        }
    }

	public void endFile() {
	}

	public void end() {
	}

	public void setFileName(String fileName) {
		if (_fileLabel != null)
			_fileLabel.setText(fileName);
		// The dialog is sized only while hidden. pack() fits the new text, and the result is then
		// raised to at least 250 by 125 pixels.
		if (!isShowing()) {
			pack();
			doLayout();
			Dimension size = getSize();
			if (size.width < 250)
				size.width = 250;
			if (size.height < 125)
				size.height = 125;
			setSize(size);
		}
	}

	private long _totalBytes;
	private int _transferFileCount;
	private int _totalFiles;

	private boolean _reduceSize = false;
	/**
	 * Truncates to int and first divides by 1000 when _reduceSize is set; for example, 5,000,000
	 * becomes 5,000.
	 */
	private int	makeInt(long size) 
    {
		return (int) (size / (_reduceSize ? 1000 : 1));
	}

	public void	setVisible(boolean	visible) 
    {
		if (visible) 
        {
			// Centers the dialog on the screen using its current size, so the window should
			// already be sized, as setFileName does, before it is shown.
			Dimension size = getToolkit().getScreenSize();
    		setLocation((size.width - getSize().width) / 2, (size.height - getSize().height) / 2);
		}

		super.setVisible(visible);
	}

}
