package com.calnera.fcs.applet;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * FileUploadTable is the JTable used for uploading files.
 */
public class FileUploadTable extends FileTable
{
	private TableColumn _commentsColumn = null;
	private TableColumn _descriptionColumn = null;
	
	/**
	 * <pre>
	 * init creates and initializes the columns in the file table based on the
	 * configuration info. It also specifies the cell renderers and editors.
	 * 
	 * @param  config  The configuration info for the applet.
	 * </pre>
	 */
	public void init(ConfigInfo config)
	{
		super.init(config.getFormats(), config.getDefaultFormat(), true);

		// The header key depends on which of the title and format fields are shown. The title must
		// match the column lookup below.
		String fileTitle;
		if (config.showTitle() && config.showFormat())
		{
			fileTitle =
				UploadDialogStringResource.getString("FileTitleFormatHeader", config.getLocale());
		}
		else if (config.showTitle() && !config.showFormat())
		{
			fileTitle =
				UploadDialogStringResource.getString("FileTitleHeader", config.getLocale());
		}
		else if (!config.showTitle() && config.showFormat())
		{
			fileTitle =
				UploadDialogStringResource.getString("FileFormatHeader", config.getLocale());
		}
		else
		{
			fileTitle =
				UploadDialogStringResource.getString("FileHeader", config.getLocale());
		}

		String commentsTitle =
			UploadDialogStringResource.getString("CommentsTitle", config.getLocale());
		String descriptionTitle =
			UploadDialogStringResource.getString("DescriptionTitle", config.getLocale());

		FileModel model = getModel();
		model.setHasSelectionColumn(true);
		model.addColumn("file", fileTitle);

		if (config.showComments())
		{
			model.addColumn("comments", commentsTitle);
		}

		if (config.showDescription())
		{
			model.addColumn("description", descriptionTitle);
		}

		JTable table = getTable();
		LeftJustifiedHeaderRenderer headerRenderer = new LeftJustifiedHeaderRenderer(this);
		TableColumn column = table.getColumn(fileTitle);
		column.setCellRenderer(new FileUploadCellRenderer(config));
		column.setCellEditor(new FileUploadCellEditor(new JCheckBox(), config));
		column.setHeaderRenderer(headerRenderer);

		// A column field stays null when its column is hidden, and doLayout relies on that.
		if (config.showComments())
		{
			_commentsColumn = table.getColumn(commentsTitle);
			_commentsColumn.setCellRenderer(new MultilineCellRenderer());
			_commentsColumn.setCellEditor(new MultilineCellEditor());
			_commentsColumn.setHeaderRenderer(headerRenderer);
		}

		if (config.showDescription())
		{
			_descriptionColumn = table.getColumn(descriptionTitle);
			_descriptionColumn.setCellRenderer(new MultilineCellRenderer());
			_descriptionColumn.setCellEditor(new MultilineCellEditor());
			_descriptionColumn.setHeaderRenderer(headerRenderer);
		}

		table.setRowSelectionAllowed(true);
		table.setShowVerticalLines(true);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		validate();

		// The selection column " " is as wide as a checkbox plus 6 pixels.
		int width = new JCheckBox().getPreferredSize().width;
		table.getColumn(" ").setMaxWidth(width + 6);
		table.getColumn(" ").setMinWidth(width + 6);
		table.getColumn(" ").setHeaderRenderer(new CheckboxHeaderRenderer(this));
	}

	/**
	 * <pre>
	 * doLayout lays out the table components. It is overriden to give half of
	 * the table width to the comments column, or to split that half between the
	 * comments and description columns when both are shown.
	 * </pre>
	 */
	public void doLayout()
	{
		int width = getSize().width / 2;
		if (_commentsColumn != null)
		{
			if (_descriptionColumn != null)
			{
				width /= 2;
			}
			_commentsColumn.setMaxWidth(width);
			_commentsColumn.setMinWidth(width);
		}
		
		if (_descriptionColumn != null)
		{
			_descriptionColumn.setMaxWidth(width);
			_descriptionColumn.setMinWidth(width);
		}

		super.doLayout();
	}
}
