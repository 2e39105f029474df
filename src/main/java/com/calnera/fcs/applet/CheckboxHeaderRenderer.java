/*
 * Draws a checkbox in the middle of a raised panel inside a table header, and turns clicks on the
 * header into checkbox toggles. The panel is both the renderer and a mouse listener on the header,
 * and it registers itself each time it renders. A press sets _mousePressed. The click that follows
 * finds the view column under the pointer and converts it to a model column. When that column
 * equals _column and it is a single click, doClick fires the ItemListener given to the
 * constructor.
 */
package com.calnera.fcs.applet;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class CheckboxHeaderRenderer extends JPanel implements TableCellRenderer, MouseListener
{

    /**
     * The given listener receives every item event from the checkbox, including those from doClick
     * in handleClickEvent; default GridBagConstraints centre the lone checkbox in the panel.
     */
    public CheckboxHeaderRenderer(ItemListener itemListener) {

        _rendererComponent      = this;
        _rendererComponent.setLayout(new GridBagLayout());
        GridBagConstraints gbc  = new GridBagConstraints();

        _checkBox               = new JCheckBox();
        _checkBox.addItemListener(itemListener);
        _rendererComponent.add(_checkBox, gbc);
    }

    /**
     * Returns one shared panel for every header cell, styled with the header's colours and font; a
     * null table or header skips the styling and listener registration but still sets the raised
     * border.
     */
    public Component getTableCellRendererComponent(JTable inTable, Object inValue, boolean inIsSelected, boolean inHasFocus, int inRow, int inColumn) {

        if(inTable != null){

            JTableHeader theHeader  = inTable.getTableHeader();
            if(theHeader != null){

                _rendererComponent.setForeground(theHeader.getForeground());
                _rendererComponent.setBackground(theHeader.getBackground());
                _rendererComponent.setFont(theHeader.getFont());
                // Runs on every paint, so any earlier registration is removed before adding;
                // _mousePressed keeps repeated clickedevents from toggling more than once per
                // press.
                theHeader.removeMouseListener(_rendererComponent);
                theHeader.addMouseListener(_rendererComponent);
            }
        }

        _rendererComponent.setBorder(new BevelBorder(BevelBorder.RAISED));
        return _rendererComponent;
    }

    /**
     * Does nothing unless a press was recorded, and clears the flag at once so one press gives at
     * most one toggle.
     */
    protected void handleClickEvent(MouseEvent e) {
        if(_mousePressed){
            _mousePressed   = false;
            JTableHeader header = (JTableHeader)(e.getSource());
            JTable theTable = header.getTable();
            TableColumnModel colModel = theTable.getColumnModel();
            // A point right of the last column gives -1, which the model conversion passes
            // through, so the check below returns early; after a drag, view column 2 may map to
            // model column 0.
            int index       = colModel.getColumnIndexAtX(e.getX());
            int modelIndex  = theTable.convertColumnIndexToModel(index);

            if(modelIndex == -1){
                return;
            }

            // _column is compared with modelIndex, and is never set here, so
            // it stays 0 unless a subclass assigns it.
            if(modelIndex == _column && e.getClickCount() == 1){
                // doClick flips the checkbox and fires item events to the constructor's listener.
                _checkBox.doClick();
            }
        }
    }

    public void mouseClicked(MouseEvent e) {
        // The header is repainted after handling so the shared panel is drawn again with the
        // checkbox's new state.
        handleClickEvent(e);
        ((JTableHeader)e.getSource()).repaint();
    }

    public void mousePressed(MouseEvent e) {
        _mousePressed  = true;
    }

    public void mouseReleased(MouseEvent e) {}

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}

    protected CheckboxHeaderRenderer    _rendererComponent;
    protected JCheckBox                 _checkBox;
    /**
     * Model index of the header column that toggles the checkbox.
     */
    protected int                       _column;
    /**
     * Set by mousePressed and consumed by the next handled click.
     */
    protected boolean                   _mousePressed = false;
}
