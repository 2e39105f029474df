/*
 * Holds the rows and column layout of the file table as a Swing table model. Three parallel lists
 * (_columns, _types, _titles) describe the columns and are changed together. Two parallel lists
 * (_files, _data) hold each row's FileInfo and the Object[] of cell values shown for it. Cell
 * values are taken from the FileInfo when a row is added or changed, are edited in place through
 * setValueAt, and are copied back into the FileInfo by getFile. Each row array has as many cells
 * as there were columns when the row was built, so columns are set up before files are added.
 */
package com.calnera.fcs.applet;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class FileModel extends AbstractTableModel 
{
			
	/**
	 * Column type keys; they are stored in _columns and used by getData to pick each cell's value.
	 */
	public static final String FILE		=	"file";
	public static final String SELECTED	=	"selected";
	public static final String COMMENTS	=	"comments";
	public static final String	FORMAT	=	"format";
	public static final String	DESCRIPTION	=	"description";

	/**
	 * Index i of _files and of _data always describe the same row; each add and remove below
	 * changes both lists.
	 */
	ArrayList	_files = new ArrayList(10);
	ArrayList	_data = new ArrayList(10);
	ArrayList	_columns = new ArrayList(6);
	ArrayList	_types = new ArrayList(6);
	ArrayList	_titles = new ArrayList(6);
	
	private boolean	_hasSelectionColumn = false;		
	
	public int getRowCount() 
	{
		return _files.size();
	}

	public int getColumnCount() 
	{
		return _columns.size();
	}

	/**
	 * Only FILE, COMMENTS, DESCRIPTION and FORMAT are accepted here. SELECTED is added only
	 * through setHasSelectionColumn, which places it first.
	 */
	public void addColumn(String	columnType, String title) throws	IllegalArgumentException	
	{
		if	(	FILE.equals(	columnType	)	)	
		{
			_columns.add(	columnType	);
			// FILE and FORMAT columns report FileInfo as their class, and getData stores the whole
			// FileInfo in those cells, so their renderers and editors receive the object itself.
			_types.add(	fileInfoClass == null ? ( fileInfoClass	=	loadClass(	"com.calnera.fcs.applet.FileInfo")) : fileInfoClass);
			_titles.add(title);
		}
		else if	(	COMMENTS.equals(	columnType	)	)	
		{
			_columns.add(	columnType	);
			_types.add(	stringClass == null ? ( stringClass	=	loadClass(	"java.lang.String")) : stringClass);
			_titles.add(title);
		}
		else if	(	DESCRIPTION.equals(	columnType	)	)	
		{
			_columns.add(	columnType	);
			_types.add(	stringClass == null ? ( stringClass	=	loadClass(	"java.lang.String")) : stringClass);
			_titles.add(title);
		}
		else if	(	FORMAT.equals(	columnType	)	)	
		{
			_columns.add(	columnType	);
			_types.add(	fileInfoClass == null ? ( fileInfoClass	=	loadClass(	"com.calnera.fcs.applet.FileInfo")) : fileInfoClass);
			_titles.add(title);
		}
		else	
		{
			throw	new	IllegalArgumentException(	"bad column type: " + columnType	);
		}
			
		// A structure change makes JTable rebuild its columns from the names and classes.
		fireTableStructureChanged();
	}

	public String getColumnName(int c) 
	{
		return (String)_titles.get(c);
	}

	public Class getColumnClass(int c) 
	{
		return (Class)_types.get(c);
	}

    public void addFile(FileInfo file) 
	{
		_files.add(file);
		int count = _columns.size();
		Object[] data	=	new Object[count];
		for	(	int	columnIndex = 0;	columnIndex < count;	columnIndex++	)	
		{
			// A new row starts with no earlier values, so a selection cell begins as false.
			data[columnIndex] = getData(file, (String)_columns.get(columnIndex), null);
		}		
		_data.add(data);
		fireTableDataChanged();
	}

	public void changeFile(FileInfo file)	
	{
		// Here we will set all the properties for this fileinfo object
		int row = _files.indexOf(file);
		if (row != -1)	
		{
			Object[] oldData = (Object[])_data.get(row);
			int count = _columns.size();
			Object[] data	=	new Object[count];
			for	(	int	columnIndex = 0;	columnIndex < count;	columnIndex++	)	
			{
				// The old cell value is passed in so that the selection checkbox keeps its state;
				// every other column is read again from the FileInfo.
				data[columnIndex] = getData(file, (String)_columns.get(columnIndex), oldData[columnIndex]);
			}						
			_data.set(row, data);
		}
		fireTableDataChanged();
	}

	public void removeFile(FileInfo file) 
	{
		int index = _files.indexOf(file);
		if (index != -1) 
		{
			_files.remove(index);
			_data.remove(index);
		}
		fireTableDataChanged();
	}

	public void clearFiles() 
	{
		_files.clear();
		_data.clear();
		fireTableDataChanged();
	}

	/**
	 * Copies comments and description typed into the table back into the FileInfo before returning
	 * it, so callers see edits made since the row was built.
	 */
	public FileInfo getFile(int index) 
	{
		FileInfo file = (FileInfo)_files.get(index);
		Object[] data = (Object[]) _data.get(index);
		int count = _columns.size();
		for (int i = 0; i < count; i++) 
		{
			String columnName = (String)_columns.get(i);
			if (COMMENTS.equals(columnName)) 
			{
				file.setComments((String)data[i]);
			}
			else if (DESCRIPTION.equals(columnName)) 
			{
				file.setDescription((String)data[i]);
			}
		}
		return file;
	}

	public FileInfo[] getFiles() 
	{
        FileInfo[] files = new FileInfo[_files.size()];
		ArrayList newList = new ArrayList(_files.size());
        for (int i = 0; i < _files.size(); i++) 
		{
            // getFile runs for every row, so every row's edits are written back, including rows
            // that are then left out.
            files[i] = getFile(i);
			if (files[i].getFile() != null) 
			{
				// entries without a File object are left out
				newList.add(files[i]);
			}
        }	
		// A new array is built only when entries were dropped; otherwise the full array is
		// returned.
		if (newList.size() != _files.size()) 
		{
			FileInfo[] newFileList = new FileInfo[newList.size()];
			for (int i = 0; i < newList.size(); i++) 
			{
				newFileList[i] = (FileInfo)newList.get(i);
			}
			files = newFileList;
		}
		return files;
	}

	/**
	 * Returns null rather than an empty array when nothing is selected. The rows are scanned
	 * twice, once to count and once to fill.
	 */
	public FileInfo[] getSelectedFiles() 
	{		
		int count = getSelectedFileCount();
		
		FileInfo[] files = null;

		if (count > 0) 
		{
			files = new FileInfo[count];

			int index = 0;
			
			for (int i = 0; i < _data.size(); i++) 
			{
				if (isSelected(i)) 
				{
					files[index] = getFile(i);
					index++;
				}
			}
		}		
		return files;
	}
	
	public int getSelectedFileCount() 
	{		
		int count = 0;

		for (int i = 0; i < _data.size(); i++) 
		{
			if (isSelected(i)) 
			{
				count++;
			}
		}
				
		return count;
	}

	/**
	 * Returns false for every row when the model has no selection column.
	 */
	public boolean isSelected(int index) 
	{
		boolean b = false;
		int column = _columns.indexOf(SELECTED);
		if (column != -1) 
		{
			Object[] data = (Object[])_data.get(index);
			if (((Boolean)data[column]).equals(Boolean.TRUE)) 
			{
				b	=	true;
			}
		}
		return b;
	}

	/**
	 * Gives the cell value for one column type. Types that are not recognized get an empty string.
	 */
	private Object getData(	FileInfo	file, String key, Object previousValue) 
	{
		if	(	FILE.equals(	key	)	)	
		{
			return	file;
		}
		else if	(	SELECTED.equals(	key	)	)	
		{				
			return previousValue == null ? new Boolean(false) : previousValue;
		}
		else if	(	COMMENTS.equals(	key	)	)	
		{
			return file.getComments();
		}
		else if (DESCRIPTION.equals(key)) 
		{
			return file.getDescription();
		}		
		else if	(	FORMAT.equals(	key	)	)	
		{
			return file;
		}
        else 
		{
			return "";
		}
	}

	static Class	fileInfoClass;
	static Class	stringClass;
	static Class	booleanClass;

	/**
	 * Inserting at index 0 shifts every existing column right by one. For example, [file,
	 * comments] becomes [selected, file, comments]. Removing takes index 0 back out, which is the
	 * selection column whenever the flag is set.
	 */
	public void setHasSelectionColumn(boolean	selection)	
	{
		if	(	_hasSelectionColumn != selection	)	
		{
			if	(	selection	)	
			{
				// The selection column goes first in _columns, _types and _titles, keeping the
				// three lists in step.
				_columns.add(	0,	SELECTED	);
				_types.add(	0,	booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass);
				_titles.add(0, " ");
			}
			else	
			{
			_columns.remove(	0	);
				_types.remove(	0	);
				_titles.remove(	0	);
			}
			_hasSelectionColumn = selection;
			fireTableStructureChanged();
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) 
	{
		// Every cell, including the FileInfo-typed ones, reports itself as editable.
		return true;
	}

	public Object getValueAt(int rowIndex, int columnIndex) 
	{                                                                                                                  
		Object[] rowData = (Object[])_data.get(rowIndex);
		return rowData[columnIndex];
	}

	/**
	 * Writes into the row array in place and fires no event, so edits become visible through
	 * getFile and isSelected.
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) 
	{
		Object[] rowData = (Object[])_data.get(rowIndex);
		rowData[columnIndex] = value;
	}	

	/**
	 * Sets every row to the same checkbox value; nothing happens when the model has no selection
	 * column.
	 */
	public void setSelections(boolean selection) 
	{
		int columnIndex = _columns.indexOf(SELECTED);
		if (columnIndex != -1) 
		{
			for (int rowIndex = 0; rowIndex < _data.size(); rowIndex++) 
			{
				Object[] rowData = (Object[])_data.get(rowIndex);
				rowData[columnIndex] = selection ? Boolean.TRUE : Boolean.FALSE;
			}
			fireTableDataChanged();
		}
	}

	/**
	 * Used to fill the lazily cached Class fields above. A missing class becomes an Error, so
	 * addColumn needs no checked exception.
	 */
	static Class	loadClass(	String	className	)
	{
		try
		{
			return Class.forName(	className	);
		}
		catch	(	ClassNotFoundException	cnf	)
		{
			throw	new	NoClassDefFoundError(	cnf.getMessage()	);
		}
	}

}
