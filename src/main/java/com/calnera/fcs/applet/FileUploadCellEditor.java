/*
 * Edits the file cell of an upload table: the file name, plus a title field and a format combo
 * when the configuration shows them. The panel is built once and rebuilt only when a row needs or
 * drops the format combo, while the same label, field and combo instances are reused. Localized
 * prompt texts fill an empty title or unset format, and getCellEditorValue turns a prompt back
 * into "" before writing to the row's FileInfo.
 */
package com.calnera.fcs.applet;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.MatteBorder;

/**
 * FileUploadCellEditor is the editor for the FileUploadTable.
 */
class FileUploadCellEditor extends DefaultCellEditor implements ItemListener
{
	/**
	 * A 3-pixel blue frame marks the cell being edited.
	 */
	static final MatteBorder _border = new MatteBorder(3, 3, 3, 3, new Color(0, 153, 255));
	/**
	 * Built lazily; _panelHasFormat records whether the current panel contains the format combo.
	 */
	JPanel _panel = null;
	JLabel _fileName = new JLabel();
	JTextField _fileTitle = new JTextField();
	JComboBox _fileFormat = new JComboBox();
	FileInfo _file;
	ConfigInfo _config;
	/**
	 * Both prompts stay null when the configuration has no locale, and then no prompt text is
	 * used.
	 */
	String _selectFormat = null;
	String _enterTitle = null;
	boolean _panelHasFormat = false;

	public FileUploadCellEditor(JCheckBox checkBox, ConfigInfo config)
	{
		super(checkBox);

		if (config.getLocale() != null)
		{
			_selectFormat =
				UploadDialogStringResource.getString("SelectFormat", config.getLocale());

			_enterTitle =
				UploadDialogStringResource.getString("EnterTitle", config.getLocale());
		}
		_config = config;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		Component component = null;

		if (value != null)
		{
			_file = (FileInfo)value;
			String[] formats = _file.getFormats();

			// The layout is rebuilt whenever the need for the format combo differs from the
			// current panel.
			boolean hasFormat = _config.showFormat() && formats != null && formats.length > 0;
			// If a row with formats is edited and then a row without them, the second edit
			// rebuilds the panel, because hasFormat changes from true to false.
			if (_panel == null || hasFormat != _panelHasFormat)
			{
				_panel = new JPanel();
				_panelHasFormat = hasFormat;
				// The background is taken from the table only when the panel is built.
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
				_panel.setBorder(_border);

				if (_config.showFormat() && formats != null && formats.length > 0)
				{
					gbc.weightx = 0.0;
					_panel.add(_fileFormat, gbc);
				}
				else
				{
					// The placeholders keep exactly three grid rows for any flag mix, such as
					// name/title/blank or name/combo/blank.
					_panel.add(new JLabel(), gbc);
				}

				if (!_config.showTitle())
				{
					_panel.add(new JLabel(), gbc);
				}
			}
			component = _panel;
			
			_fileName.setText(_file.getFileName());

			if (_config.showTitle())
			{
				String fileTitle = _file.getFileTitle();
				// A non-empty title is shown as is. An empty or null title shows the prompt,
				// unless there is no prompt, in which case the title itself is set.
				if (fileTitle != null && (fileTitle.length() != 0 || _enterTitle == null))
				{
					_fileTitle.setText(fileTitle);
				}
				else
				{
					_fileTitle.setText(_enterTitle);
				}
			}

			if (_config.showFormat() && formats != null && formats.length > 0)
			{
				String fileFormat = _file.getFormat();

				_fileFormat.removeAllItems();
				for (int i = 0; i < formats.length; i++)
				{
					_fileFormat.addItem(formats[i]);
				}
				
				// A stored format is selected. Otherwise the prompt, or "" without one, is
				// appended as the last item and selected.
				if (fileFormat != null && fileFormat.length() > 0)
				{
					_fileFormat.setSelectedItem(fileFormat);
				}
				else
				{
					_fileFormat.addItem((_selectFormat != null) ? _selectFormat : "");
					_fileFormat.setSelectedItem((_selectFormat != null) ? _selectFormat : "");
				}
			}
		}

		return component;
	}

	public Object getCellEditorValue()
	{
		if (_config.showTitle())
		{
			String fileTitle = _fileTitle.getText();
			// Text equal to the prompt is stored as an empty title, so an untouched prompt never
			// becomes the title.
			_file.setFileTitle(fileTitle.equals(_enterTitle) ? "" : fileTitle);
		}

		if (_config.showFormat())
		{
			String[] formats = _file.getFormats();
			if (formats != null && formats.length > 0)
			{
				String fileFormat = (String)_fileFormat.getSelectedItem();
				// Likewise, the prompt entry is stored as "". The format is only written when the
				// row offers formats.
				_file.setFormat(fileFormat.equals(_selectFormat) ? "" : fileFormat);
			}
		}

		return _file;
	}

	public void itemStateChanged(ItemEvent e)
	{
		// Stops editing so the table reads getCellEditorValue.
		super.fireEditingStopped();
	}
}
