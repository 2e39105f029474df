/*
 * Draws a table cell holding a FileInfo as a combo box of that file's formats plus a blank entry,
 * with the file's current format selected; one panel and one combo box are reused for every cell.
 */
package com.calnera.fcs.applet;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * This class defines a combo-box that is added to the cell of the table when
 * rendering.
 */

class FormatCellRenderer implements TableCellRenderer
{
	JPanel _panel = new JPanel();
	JComboBox _fileFormat = new JComboBox();
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component c = null;
		if (value != null) {
			c = _panel;
			_panel.add(_fileFormat);
			_panel.setBorder(new EmptyBorder(1, 2, 1, 2)); // EmptyBorder(top,left,bottom,right)
			FileInfo file = (FileInfo) value;
			// The combo box is shared by all rows, so the previous cell's items must be cleared or
			// formats would pile up.
			_fileFormat.removeAllItems();
			String[] formats = file.getFormats();
			if (formats != null && formats.length > 0) {
				for (int i = 0; i < formats.length; i++) {
					_fileFormat.addItem(formats[i]);
				}
				// The blank entry stands for "no format chosen" and is selected when the file has
				// none.
				_fileFormat.addItem("");
				if (file.getFormat() != null) {
					_fileFormat.setSelectedItem(file.getFormat());
				} else {
					_fileFormat.setSelectedItem("");
				}
			}
		}
		return c;
	}
}
