/*
 * Edits a table cell's text in a word-wrapping text area inside a scroll pane framed by a blue
 * border. The table calls getTableCellEditorComponent to load the value, and getCellEditorValue
 * returns the text as typed. Stopping or cancelling fires the AbstractCellEditor events, and item
 * or action events commit the edit.
 */
package com.calnera.fcs.applet;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableCellEditor;

public class MultilineCellEditor extends AbstractCellEditor implements TableCellEditor,ItemListener,Serializable
{

	/**
	 * One static border is shared by all editors; it is set on the scroll pane each time editing
	 * starts.
	 */
	static final MatteBorder _border = new MatteBorder(3, 3, 3, 3, new Color(0,153,255));

	public MultilineCellEditor()
	{
		_textArea       = new JTextArea();
		_textArea.setLineWrap(true);
		_textArea.setWrapStyleWord(true);
		_textArea.setOpaque(true);

		// An always-visible vertical bar keeps the viewport width fixed as text grows; wrapping
		// makes a horizontal bar unnecessary.
		_scrollPane = new JScrollPane(_textArea,
									   ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
									   ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	}

	public Component getTableCellEditorComponent(JTable inTable,
												  Object inValue,
												  boolean inIsSelected,
												  int inRow,
												  int inColumn)
	{
		_textArea.setForeground(inTable.getForeground());
		_textArea.setBackground(Color.white);
		_textArea.setFont(inTable.getFont());
		// A null value shows as empty text, so committing an untouched null cell stores an empty
		// string.
		_textArea.setText((inValue==null) ? "" : inValue.toString());
		_scrollPane.setBorder(_border);
		return  _scrollPane;
	}

	public Object getCellEditorValue()
	{
		return _textArea.getText();
	}

	/**
	 * Any mouse click, even a single one, starts editing, and non-mouse events such as key presses
	 * always do.
	 */
	public boolean isCellEditable(EventObject anEvent)
	{
		if( anEvent instanceof MouseEvent ){
			int theClickCount = ((MouseEvent)anEvent).getClickCount();
			return theClickCount >= 1;
		}
		return true;
	}

	public boolean shouldSelectCell(EventObject anEvent)
	{
		return true;
	}

	public boolean startCellEditing(EventObject anEvent)
	{
		return true;
	}

	/**
	 * Accepts every edit without validation and notifies listeners to commit.
	 */
	public boolean stopCellEditing()
	{
		fireEditingStopped();
		return true;
	}

	public void cancelCellEditing()
	{
		fireEditingCanceled();
	}

	/**
	 * Commits the edit when the editor is wired to an action source.
	 */
	public void actionPerformed(ActionEvent inEvent)
	{
		stopCellEditing();
	}

	public void itemStateChanged(ItemEvent inEvent)
	{
		stopCellEditing();
	}

	JTextArea  _textArea;
	JScrollPane _scrollPane;
}
