/*
 * Paints the file cell of an upload table: the file name, plus a title field and a single-item
 * format combo as the configuration allows. The panel is built once, on the first paint, and
 * reused afterwards. Each paint only sets texts and the combo item, with the same prompt rules as
 * the editor, and grows the table's row height to fit.
 */
package com.calnera.fcs.applet;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * FileUploadCellRenderer is the renderer for the FileUploadTable.
 */
class FileUploadCellRenderer implements TableCellRenderer
{
	/**
	 * Its 3-pixel insets match the editor's matte border, so the content sits at the same offsets
	 * whether painted or edited.
	 */
	static final EmptyBorder _emptyBorder = new EmptyBorder(3, 3, 3, 3);
	JPanel _panel = null;
	JLabel _fileName = new JLabel();
	JTextField _fileTitle = new JTextField();
	JComboBox _fileFormat = new JComboBox();
	String _selectFormat = null;
	String _enterTitle = null;
	ConfigInfo _config = null;

	public FileUploadCellRenderer(ConfigInfo config)
	{
		if (config.getLocale() != null)
		{
			_selectFormat =
				UploadDialogStringResource.getString("SelectFormat", config.getLocale());
	
			_enterTitle =
				UploadDialogStringResource.getString("EnterTitle", config.getLocale());
		}

		_config = config;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		Component component = null;

		if (value != null)
		{
			FileInfo file = (FileInfo)value;

			// Built on the first paint, so whether the combo appears is decided by the first row
			// painted and kept for all later rows.
			if (_panel == null)
			{
				_panel = new JPanel();
				_panel.setBackground(table.getBackground());
				_panel.setLayout(new GridBagLayout());
				GridBagConstraints gbc = new GridBagConstraints();
				gbc.gridwidth = GridBagConstraints.REMAINDER;
				gbc.weightx = 1.0;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.insets = new Insets(4, 4, 4, 4);

				_panel.add(_fileName, gbc);

				if (_config.showTitle())
				{
					_panel.add(_fileTitle, gbc);
				}

				// A null format array gives a placeholder, while an empty array still gets the
				// combo.
				if (!_config.showFormat() || file.getFormats() == null)
				{
					_panel.add(new JLabel(), gbc);
				}
				else
				{
					gbc.weightx = 0.0;
					_panel.add(_fileFormat, gbc);
				}

				// The second placeholder keeps three grid rows when the title is hidden.
				if (!_config.showTitle())
				{
					_panel.add(new JLabel(), gbc);
				}

				_panel.setBorder(_emptyBorder);
			}

			_fileName.setText(file.getFileName());

			if (_config.showTitle())
			{
				String fileTitle = file.getFileTitle();
				if (fileTitle != null && (fileTitle.length() != 0 || _enterTitle == null))
				{
					_fileTitle.setText(fileTitle);
				}
				else
				{
					_fileTitle.setText(_enterTitle);
				}
			}

			if (_config.showFormat())
			{
				String fileFormat = file.getFormat();

				_fileFormat.removeAllItems();
				
				// A null format shows the prompt, and "" shows the prompt when one exists. With no
				// prompt, "" itself is shown.
				if (fileFormat == null || (fileFormat.length() == 0 && _selectFormat != null))
				{
					fileFormat = _selectFormat;
				}
				// One item only, so the combo displays the value without offering a choice.
				_fileFormat.addItem(fileFormat);
				_fileFormat.setSelectedItem(fileFormat);
			}

			// Grows every row to the panel's height and never shrinks it.
			Dimension size = _panel.getPreferredSize();
			if (table.getRowHeight() < size.height)
			{
				table.setRowHeight(size.height);
			}

			component = _panel;
		}
		return component;
	}
}
