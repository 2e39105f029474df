/*
 * Provides the panel around a JTable that shows FileInfo rows from a FileModel, and lets files
 * dropped from the desktop become new rows. Subclasses supply init(ConfigInfo). The init with
 * formats builds the model, table and scroll pane and so must run before the methods that use
 * them. Most public methods pass straight to the model, while drop, scroll and stopCellEditing
 * work on the JTable's view and editing state. When drag and drop is enabled, the same listener is
 * registered on both the panel and the table, so a drop on either one ends up in drop().
 */
package com.calnera.fcs.applet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

// Class FileTable displays a table of FileInfo objects
public abstract class FileTable extends JPanel
                                implements	DropTargetListener,	ItemListener {

    private JTable _table;
	private JScrollPane _pane;
	private FileModel _model;	
	private DropTarget _dropTarget = null;
	private DropTarget _tableDropTarget = null;
	
	/**
	 * Format choices and the default format given to each dropped file.
	 */
	String[] _formats = null;
	String _defaultFormat = null;

	/**
	 * Header renderer that copies the table header's colors and font, left-aligns the text and
	 * shows an empty string for a null value.
	 */
	protected static class LeftJustifiedHeaderRenderer extends DefaultTableCellRenderer 
	{
		
		private final FileTable fileTable;

		protected LeftJustifiedHeaderRenderer(FileTable fileTable) 
		{
			super();
			this.fileTable = fileTable;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
		{ 
			if (table != null) 
			{
				JTableHeader header = table.getTableHeader();
				if (header != null) 
				{
					setForeground(header.getForeground());
					setBackground(header.getBackground());
					setFont(header.getFont());
				}
			}
			setHorizontalAlignment(SwingConstants.LEFT); 
			setText((value == null) ? "" : value.toString()); 
			setBorder(UIManager.getBorder("TableHeader.cellBorder")); 
			return this;
		} 
	}		
	public abstract void init(ConfigInfo configInfo);
	
	/**
	 * The drop targets are created last because they take this panel and the table as their
	 * components. Without allowDragAndDrop no drop target is created here.
	 */
	public void init(String[] formats, String defaultFormat, boolean allowDragAndDrop) 
	{
		_formats = formats;
		_defaultFormat = defaultFormat;				
		_model = new FileModel();
		_table = new JTable(_model);
		setLayout(new BorderLayout());				
		setBorder(new LineBorder(Color.lightGray, 2));
		_pane = new JScrollPane(_table);
		_pane.setBorder(new EmptyBorder(0, 0, 0, 0));
		add(_pane, BorderLayout.CENTER);
		if (allowDragAndDrop) 
		{
			_dropTarget = new DropTarget(this, this);
			_tableDropTarget = new DropTarget(_table, this);
		}
	}

    public void	dragEnter(	DropTargetDragEvent	dropTargetDragEvent	)	
	{
		// Accepts every drag on entry; drop() does the actual check of the data flavor.
		dropTargetDragEvent.acceptDrag(	DnDConstants.ACTION_COPY_OR_MOVE	);
    }

    public void	dragExit(	DropTargetEvent	dropTargetEvent	)	{
    }

    public void	dragOver(	DropTargetDragEvent	dropTargetDragEvent	)	{
    }
	
    public void	dropActionChanged(	DropTargetDragEvent	dropTargetDragEvent	)	{
    }

	
	/**
	 * Only Java file lists are accepted; any other flavor is rejected. Each dropped regular file
	 * becomes a row with the table's formats and default format. The selection is then cleared and
	 * the view scrolls to the last row, where editing starts. A read failure or an unsupported
	 * flavor while reading the data rejects the drop.
	 */
	public synchronized void drop(DropTargetDropEvent dropTargetDropEvent) 
	{
		try 
		{
			Transferable tr = dropTargetDropEvent.getTransferable();			
			if	(	tr.isDataFlavorSupported(	DataFlavor.javaFileListFlavor	)	)	
			{
				dropTargetDropEvent.acceptDrop(	DnDConstants.ACTION_COPY_OR_MOVE	);
				List fileList = (List)tr.getTransferData(	DataFlavor.javaFileListFlavor	);
				Iterator fileListIt = fileList.iterator();
				while	(	fileListIt.hasNext()	)	
				{
					File file = (File)fileListIt.next();
					// dropped directories are ignored
					if	(	!file.isDirectory()	)		
					{
						FileInfo fileInfo = new	FileInfo(	file	);
						fileInfo.setFormats(	_formats	);
						fileInfo.setFormat(	_defaultFormat	);
						_model.addFile(	fileInfo	);
					}
				}
				// This runs after all rows are added, so scroll() finds the last dropped file at
				// the bottom.
				clearSelectedItems();
				scroll();
				dropTargetDropEvent.getDropTargetContext().dropComplete(true);
			}
			else	
			{
				dropTargetDropEvent.rejectDrop();
			}
		}
		catch	(	IOException	io	)	
		{
			io.printStackTrace();
			dropTargetDropEvent.rejectDrop();
		}
		catch	(	UnsupportedFlavorException	ufe	)	
		{
			ufe.printStackTrace();
			dropTargetDropEvent.rejectDrop();
		}
	}
	
	public void clearSelectedItems()	
	{
		_table.clearSelection();
	}

	/**
	 * Returns null when no row is checked (see FileModel.getSelectedFiles).
	 */
	public FileInfo[] getSelectedFiles() 
	{
		return _model.getSelectedFiles();
	}

	public int getSelectedFileCount() 
	{
		return _model.getSelectedFileCount();
	}

	public void clearFiles() {
		_model.clearFiles();
	}

	public void addFile(FileInfo file) 
	{
		_model.addFile(file);
	}

	public void addFile(String file) 
	{
		// Rows built from a name alone have no File and are therefore left out by getFiles.
		addFile(new FileInfo(file));
	}
	
	public void removeFile(FileInfo file) 
	{
		_model.removeFile(file);
	}

	public void changeFile(FileInfo file) 
	{
		_model.changeFile(file);
	}

	public int getFileCount() 
	{
		return _model.getRowCount();
	}

	/**
	 * Rows without a File object are not included, and comment and description edits are written
	 * back into each FileInfo first.
	 */
	public FileInfo[] getFiles() 
	{
		return _model.getFiles();
	}	

	// add a MouseListener to listen for mouse clicks on the file table
	public void addMouseListener(MouseListener listener) 
	{
		_table.addMouseListener(listener);
		_pane.addMouseListener(listener);
	}
	
	public void dataChanged() 
	{
		_model.fireTableDataChanged();
	}

	public FileModel getModel() 
	{
		return _model;
	}
	
	public JTable getTable() {
		return _table;
	}

	/**
	 * A checkbox used as a select-all control sets or clears every row's selection cell.
	 */
	public void itemStateChanged(ItemEvent e) 
	{
		if (e.getSource() instanceof JCheckBox) 
		{
			// handle select and clear 
			_model.setSelections(e.getStateChange() == ItemEvent.SELECTED);
		}
	}
										
	/**
	 * The null checks cover calls made before init has created the table and pane. The viewport is
	 * colored as well, so the area below the last row matches.
	 */
	public void setBackground(Color color) 
	{
		if (_table != null) 
		{
			_table.setBackground(color);
		}
		if (_pane != null) 
		{
			_pane.setBackground(color);
			_pane.getViewport().setBackground(color);
		}
	}	
	
	public void setGridColor(Color color) 
	{
		if (_table != null) 
		{
			_table.setGridColor(color);
		}
	}		
	
	public void setSelectionBackground(Color color) 
	{
		if (_table != null) 
		{
			_table.setSelectionBackground(color);
		}
	}	
	
	// force the table to scroll to the bottom
	public void scroll() 
	{
		if (_table != null) 
		{
			// Targets the last row and view column 1. Editing starts there so that the user can
			// type into the newest row at once.
			int row = _table.getModel().getRowCount() - 1;
			_table.scrollRectToVisible(_table.getCellRect(row, 1, true));
			_table.editCellAt(row, 1);	
		}
	}

	// force the table to scroll to a row
	public void scroll(int row) 
	{
		// Row bounds are checked here, unlike scroll(), so out-of-range rows are ignored.
		if (_table != null && row >= 0 && row < _table.getModel().getRowCount()) 
		{
			_table.scrollRectToVisible(_table.getCellRect(row, 1, true));	
			_table.editCellAt(row, 1);
		}
	}
	
	/**
	 * Ends any edit in progress so that typed text reaches the model before its data is read. The
	 * column's own editor is used first, and otherwise the table's default editor for that column
	 * class. Returns false if any step throws, and true when nothing was being edited.
	 */
	public boolean stopCellEditing() 
	{
	    boolean result = true;
		try {
			int columnIndex = _table.getEditingColumn();
				if (columnIndex > -1) 
			{			
				TableColumn column = _table.getColumnModel().getColumn(columnIndex);
				TableCellEditor editor = column.getCellEditor();
				if (editor == null) 
				{
					editor = _table.getDefaultEditor(_table.getColumnClass(columnIndex));
				}
				if (editor != null) 
				{
					editor.stopCellEditing();
				}
			}
		}
		catch (Exception e) 
		{
			result = false;
		}
		return result;
	}

	public void addTableModelListener(TableModelListener l) {
		_table.getModel().addTableModelListener(l);
	} 

	/**
	 * Same effect as clearFiles.
	 */
	public void removeAllFiles() 	
	{
		_model.clearFiles();
	}
	
}
