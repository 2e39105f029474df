/*
 * Builds the editing widgets for one row of a file-update table, where the row's FileInfo can be
 * given a replacement file, a title and a format. Each call to getTableCellEditorComponent keeps
 * the row's FileInfo in _file and rebuilds the shared panels for that row. The panel shows the
 * original name, a Browse button, and an inner panel with the current file name, a title field
 * and, when formats are offered, a format combo. Browse runs a file chooser that sets the
 * replacement file and stops editing. getCellEditorValue then writes the title and format back
 * into the same FileInfo.
 */
package com.calnera.fcs.applet;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * FileUpdateCellEditor is the editor for the FileUpdateTable.
 */
class FileUpdateCellEditor extends DefaultCellEditor implements ItemListener
{
	/**
	 * Outer panel reused for every row; it is cleared and refilled on each edit.
	 */
	JPanel _panel = new JPanel(new GridBagLayout());
	/**
	 * Inner panel holding the name, title and format widgets; it is emptied again when the row has
	 * no replacement file.
	 */
	JPanel _editPanel = new JPanel(new GridBagLayout());
	JLabel _fileName = new JLabel();
	JTextField _fileTitle = new JTextField();
	JComboBox _fileFormat = new JComboBox();
	/**
	 * A new button is made on each edit, so it carries exactly one listener, which acts on
	 * whatever _file holds.
	 */
	JButton _browseButton;
	Locale _locale;
	/**
	 * Set by getTableCellEditorComponent and read by the chooser and getCellEditorValue, so both
	 * rely on an edit having started.
	 */
	FileInfo _file;

	public FileUpdateCellEditor(JCheckBox checkBox, Locale locale)
	{
		// The check box only satisfies the DefaultCellEditor constructor; the component shown is
		// _panel.
		super(checkBox);
		_locale = locale;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		Component component = null;

		// A null value yields a null editor component.
		if (value != null)
		{
			component = _panel;
			_file = (FileInfo)value;
	
			_panel.setBackground(table.getBackground());
			_panel.removeAll();
	
			GridBagConstraints gbc = new GridBagConstraints();
	
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.weightx = 1.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(4, 4, 4, 4);
			// The original name takes the spare width, and the button then ends the grid row with
			// REMAINDER.
			_panel.add(new JLabel(_file.getOriginalFileName()), gbc);
	
			gbc.weightx = 0.0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
	
			_browseButton = new JButton(UploadDialogStringResource.getString("BrowseButton", _locale));
			_panel.add(_browseButton, gbc);
			_browseButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					doFileChooser();
				}
			});
	
			GridBagConstraints gbcEdit = new GridBagConstraints();
	
			gbcEdit.gridwidth = GridBagConstraints.REMAINDER;
			gbcEdit.weightx = 1.0;
			gbcEdit.fill = GridBagConstraints.HORIZONTAL;
			gbcEdit.insets = new Insets(4, 4, 4, 4);
			_editPanel.removeAll();
			_editPanel.setBackground(Color.white);
			_editPanel.add(_fileName, gbcEdit);
			_editPanel.add(_fileTitle, gbcEdit);
	
			_fileFormat.removeAllItems();
			// The combo lists the offered formats plus a trailing empty entry: formats
			// {"PDF","DOC"} give PDF, DOC, "", and a file with no format selects "".
			String[] formats = _file.getFormats();
			if (formats != null && formats.length > 0)
			{
				gbc.weightx = 0.0;
				_editPanel.add(_fileFormat, gbcEdit);
	
				for (int i = 0; i < formats.length; i++)
				{
					_fileFormat.addItem(formats[i]);
				}
				_fileFormat.addItem("");
				
				if (_file.getFormat() != null)
				{
					_fileFormat.setSelectedItem(_file.getFormat());
				}
				else
				{
					_fileFormat.setSelectedItem("");
				}
			}
			else
			{
				// This placeholder keeps the inner panel at three grid rows when there is no
				// combo.
				_editPanel.add(new JLabel(), gbcEdit);
			}
	
			_editPanel.setBorder(new EmptyBorder(1, 2, 1, 2));
	
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			_panel.add(_editPanel, gbc);
	
			_fileName.setText(_file.getFileName());
			_fileTitle.setText(_file.getFileTitle());
	
			// Row height only grows and applies to all rows: a panel needing 60 pixels in a
			// 16-pixel table sets every row to 60, while a smaller need leaves it unchanged.
			Dimension size = _panel.getPreferredSize();
			if (table.getRowHeight() < size.height)
			{
				table.setRowHeight(size.height);
			}
	
			// Without a replacement file there is nothing to edit
			if (_file.getFile() == null)
			{
				// This runs after sizing, so the row keeps the height measured with the widgets
				// present.
				_editPanel.removeAll();
			}
		}
		
		return component;
	}

	public Object getCellEditorValue()
	{
		_file.setFileTitle(_fileTitle.getText());
		String[] formats = _file.getFormats();
		
		// The format is only written when a list was offered, so a file without formats keeps its
		// existing format; choosing the trailing entry stores "".
		if (formats != null && formats.length > 0)
		{
			_file.setFormat((String)_fileFormat.getSelectedItem());
		}
			
		return _file;
	}

	public void itemStateChanged(ItemEvent e)
	{
		// Ending the edit makes the table fetch getCellEditorValue and store it in the cell.
		super.fireEditingStopped();
	}
	
	private void doFileChooser()
	{
		// Runs the chooser inside AccessController.doPrivileged, so file access is checked against
		// this code's own permissions.
		AccessController.doPrivileged(new FileChooserRunner());
	}

	class FileChooserRunner implements PrivilegedAction
	{
		public Object run()
		{
			JFileChooser chooser = new JFileChooser();
			chooser.setMultiSelectionEnabled(true);
	
			int returnVal = chooser.showOpenDialog(new JDialog());
	
			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
				File[] files = chooser.getSelectedFiles();
				// Several files may be picked, but only the first becomes the replacement.
				// stopCellEditing then commits the title and format too.
				_file.setFile(files[0]);
				_fileName.setText(_file.getFileName());
				stopCellEditing();
			}
			return null;
		}
	}
}
