/*
 * Edits a row's format with a combo inside a red-bordered panel. Starting an edit keeps the row's
 * FileInfo, and fills the combo with the offered formats plus an empty entry. getCellEditorValue
 * writes the selected item back as the format and returns the same FileInfo.
 */
package com.calnera.fcs.applet;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.MatteBorder;

/**
 * FormatCellEditor is a cell editor for choosing the format of a file.
 */
class FormatCellEditor extends DefaultCellEditor implements ItemListener
{
	JPanel _panel = new JPanel();
	JComboBox _fileFormat = new JComboBox();
	FileInfo _file;

	public FormatCellEditor(JCheckBox checkBox)
	{
		super(checkBox);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		Component component = null;

		if (value != null)
		{
			_file = (FileInfo)value;
			component = _panel;
	
			// Adding a child that is already present first removes it, so repeated edits still
			// leave one combo in the panel.
			_panel.add(_fileFormat);
			_panel.setBorder(new MatteBorder(1, 2, 1, 2, Color.red));
	
			_fileFormat.removeAllItems();
	
			String[] formats = _file.getFormats();
			if (formats != null && formats.length > 0)
			{
				for (int i = 0; i < formats.length; i++)
				{
					_fileFormat.addItem(formats[i]);
				}
	
				// The trailing "" stands for no format, and a null format selects it.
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
		}
		
		return component;
	}

	public Object getCellEditorValue()
	{
		// With no offered formats the combo is empty, so getSelectedItem returns null and the
		// format becomes null.
		_file.setFormat((String)_fileFormat.getSelectedItem());
		return _file;
	}

	public void itemStateChanged(ItemEvent e)
	{
		// Stops editing so the table reads getCellEditorValue.
		super.fireEditingStopped();
	}
}
