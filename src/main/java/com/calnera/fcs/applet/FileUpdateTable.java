package com.calnera.fcs.applet;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * FileUpdateTable is a JTable used to update one or more files.
 */
public class FileUpdateTable extends FileTable
{
	private TableColumn _commentsColumn;

	/**
	 * init creates and initializes the columns in the file table based on the
	 * configuration info. It also specifies the cell renderers and editors.
	 * 
	 * @param config
	 *            The configuration info for the applet.
	 */
	public void init(ConfigInfo config)
	{
		super.init(config.getFormats(), config.getDefaultFormat(), false);

		String fileTitle =
			UploadDialogStringResource.getString("FileTitleHeader", config.getLocale());
		String commentsTitle =
			UploadDialogStringResource.getString("CommentsTitle", config.getLocale());

		FileModel model = getModel();
		model.setHasSelectionColumn(true);
		model.addColumn("file", fileTitle);
		model.addColumn("comments", commentsTitle);

		JTable table = getTable();
		LeftJustifiedHeaderRenderer headerRenderer =
			new LeftJustifiedHeaderRenderer(this);
		TableColumn column = table.getColumn(fileTitle);
		column.setCellRenderer(new FileUpdateCellRenderer(config.getLocale()));
		column.setCellEditor(new FileUpdateCellEditor(
			new JCheckBox(),
			config.getLocale()));
		column.setHeaderRenderer(headerRenderer);

		_commentsColumn = table.getColumn(commentsTitle);
		_commentsColumn.setCellRenderer(new MultilineCellRenderer());
		_commentsColumn.setCellEditor(new MultilineCellEditor());
		_commentsColumn.setHeaderRenderer(headerRenderer);

		table.setRowSelectionAllowed(true);
		table.setShowVerticalLines(true);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		// The table is validated before the " " column is looked up, and that column is sized to a
		// checkbox's width plus a 6 pixel margin.
		validate();

		int width = new JCheckBox().getPreferredSize().width;
		table.getColumn(" ").setMaxWidth(width + 6);
		table.getColumn(" ").setMinWidth(width + 6);
		table.getColumn(" ").setHeaderRenderer(new CheckboxHeaderRenderer(this));
	}

	/**
	 * doLayout lays out the table components. It is overriden to set the
	 * width of the comments column to half of the table width.
	 */
	public void doLayout()
	{
		if (_commentsColumn != null)
		{
			int width = getSize().width / 2;
			_commentsColumn.setMaxWidth(width);
			_commentsColumn.setMinWidth(width);
		}

		super.doLayout();
	}
}
