/*
 * Renders a table cell's text in a word-wrapping text area on white, framed by a border in the
 * table's background colour. One instance is reused for every cell, so each call resets the
 * colours, font, border and text; selection and focus are ignored.
 */
package com.calnera.fcs.applet;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableCellRenderer;

public class MultilineCellRenderer extends JTextArea implements TableCellRenderer {

    public MultilineCellRenderer() {
        super();
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        setForeground(table.getForeground());
        setBackground(Color.white);
        setFont(table.getFont());
        // The three-pixel border in the table's own background colour pads the text from
        // neighbouring cells; a new border is built on each call.
        Border theBorder    = new MatteBorder(3, 3, 3, 3, table.getBackground());
        setBorder(theBorder);
        // A null value is shown as empty text.
        setText((value==null) ? "" : value.toString());

        return this;
    }
}
