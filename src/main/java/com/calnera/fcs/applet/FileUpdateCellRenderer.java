/*
 * Paints a file-update row with the same layout as the matching editor, but without behaviour.
 * Every paint rebuilds the outer panel with the original name and a Browse button, fills the inner
 * panel with the current name, title and format, and grows the table's row height to fit. The
 * format combo holds only the row's current format, so it shows the value without offering
 * choices. Rows without a replacement file show an empty inner panel.
 */
package com.calnera.fcs.applet;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * FileUpdateCellRenderer is the renderer for the FileUpdateTable.
 */
class FileUpdateCellRenderer implements TableCellRenderer
{
	/**
	 * Single panel reused for every painted cell; it is cleared and refilled on each call.
	 */
	JPanel _panel = new JPanel(new GridBagLayout());
	JPanel _editPanel = new JPanel(new GridBagLayout());
	JLabel _fileName = new JLabel();
	JTextField _fileTitle = new JTextField();
	JComboBox _fileFormat = new JComboBox();
	Locale _locale;

	public FileUpdateCellRenderer(Locale locale)
	{
		_locale = locale;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		Component component = null;

		if (value != null)
		{
			component = _panel;
			// A null value returns a null component.
			FileInfo file = (FileInfo)value;
	
			_panel.setBackground(table.getBackground());
			_panel.removeAll();
	
			GridBagConstraints gbc = new GridBagConstraints();
	
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.weightx = 1.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(4, 4, 4, 4);
			_panel.add(new JLabel(file.getOriginalFileName()), gbc);
	
			gbc.weightx = 0.0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
	
			// The button is only drawn and gets no listener. Clicks act on the editor's own button
			// once editing starts.
			_panel.add(new JButton(UploadDialogStringResource.getString("BrowseButton", _locale)), gbc);
	
			GridBagConstraints gbcEdit = new GridBagConstraints();
	
			gbcEdit.gridwidth = GridBagConstraints.REMAINDER;
			gbcEdit.weightx = 1.0;
			gbcEdit.fill = GridBagConstraints.HORIZONTAL;
			gbcEdit.insets = new Insets(4, 4, 4, 4);
			_editPanel.removeAll();
			_editPanel.setBackground(Color.white);
			_editPanel.add(_fileName, gbcEdit);
			_editPanel.add(_fileTitle, gbcEdit);
	
			// Here a non-null but empty format array still shows the combo, unlike the editor,
			// which needs at least one format.
			if (file.getFormats() != null)
			{
				gbc.weightx = 0.0;
				_editPanel.add(_fileFormat, gbcEdit);
			}
			else
			{
				// The placeholder keeps the inner panel at three grid rows.
				_editPanel.add(new JLabel(), gbcEdit);
			}
	
			_editPanel.setBorder(new EmptyBorder(1, 2, 1, 2));
	
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			_panel.add(_editPanel, gbc);
	
			_fileName.setText(file.getFileName());
			_fileTitle.setText(file.getFileTitle());
	
			// Refilled with one item on each paint, so a previous row's format never shows.
			_fileFormat.removeAllItems();
			_fileFormat.addItem(file.getFormat());
			_fileFormat.setSelectedItem(file.getFormat());
	
			// Grows every row to the panel's preferred height and never shrinks it.
			Dimension size = _panel.getPreferredSize();
			if (table.getRowHeight() < size.height)
			{
				table.setRowHeight(size.height);
			}
	
			// Without a replacement file there is nothing to show for editing
			if (file.getFile() == null)
			{
				// Emptied after sizing, so the row keeps the height measured with all widgets
				// present.
				_editPanel.removeAll();
			}
		}
		
		return component;
	}
}
