/*
 * Writes a diagnostic page listing the property table, the processed ticket count, a fixed version
 * string and the agents, either as HTML or, when the plain parameter is present, as
 * comma-separated lines. doIt first puts the markup strings for the chosen mode into instance
 * fields, so it must set them before any rendering method runs. Each value then goes through
 * processVal, which sends maps and agents to processMap and lists to processList; these nest a
 * table inside one cell and indent it with empty cells from doLevel.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.Agent;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobBase;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Resources;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class About implements Dispatche
{
    String cellStart, cellEnd, rowStart, rowEnd, tableStart, tableEnd, pageEnd;
    /**
     * Title text that starts the page; in HTML mode doIt wraps it in the opening tags.
     */
    String pageStart = "MatrixOne EFCS About Page";
    private boolean html;
    
    public About()
    {
    }
    
    public JobReceipt doIt(FcsServlet servlet, FcsContext context, HttpServletRequest req, HttpServletResponse res) throws FcsException {
        
        try 
        {
          // Creates a session if none exists; the returned session is not used.
          req.getSession(true);

          // HashMap keeps no fixed order, so the rows appear in whatever order its keys iterate.
          HashMap items = new HashMap();
          items.put("System Properties",Resources.getProperties());
          items.put("Total Tickets Processed",JobTicket.getTotalCount() + "");
          items.put("eMatrixServletRMI Version","10.8.1.0");
          items.put("Agents",JobBase.getAgents());
          
          StringBuffer sb = new StringBuffer();
          
          // Any value of plain, even an empty one, selects text mode: cells end with a comma, rows
          // end with a newline, and no content type is set.
          if (req.getParameter("plain") != null)
          {
              tableStart = ""; cellStart = ""; cellEnd = ","; rowStart = ""; rowEnd = "\n"; tableEnd = ""; pageEnd = "";
              html = false;
          }
          else
          {
              tableStart = "<table border=0>\n"; cellStart = "<td>"; cellEnd = "</td>"; rowStart = "<tr>"; rowEnd = "</tr>\n"; tableEnd = "</table>\n";
              html = true;
              pageEnd = "</body></html>";        
              res.setContentType("text/html");
              pageStart = "<html><body>" + pageStart + "</br>";
          }
          sb.append(pageStart);
          sb.append(tableStart); 
          Iterator iter = items.keySet().iterator();
          while (iter.hasNext())
          {
              String key = (String)iter.next();               
              sb.append(rowStart);
              sb.append(cellStart); sb.append(text(key)); sb.append(cellEnd);
              Object value = items.get(key);
              
              // Values start at level 1, so every nested table gets at least one empty indent cell
              // before it.
              processVal(sb,value,1);
              sb.append(rowEnd);
          }
          sb.append(tableEnd);
          sb.append(pageEnd);
          res.getWriter().println(sb.toString());          
          // No receipt is returned; the page has already been written to the response.
          return null;
        } catch (IOException e)
        {
            throw new FcsException(e);
        }       
        
    }
    
    /**
     * Writes one whole row for the map: indent cells, then one cell holding a nested table with a
     * row per key. Keys are cast to String, so a map with other key types throws
     * ClassCastException.
     */
    private void processMap(StringBuffer sb, Map value, int level)
    {
        sb.append(rowStart);
        doLevel(sb,level);
        sb.append(cellStart); sb.append(tableStart);
        Iterator iter = value.keySet().iterator();
        while (iter.hasNext())
        {
            sb.append(rowStart);
            String keyStr = (String)iter.next();              
            Object val = value.get(keyStr);
            sb.append(cellStart);sb.append(text(keyStr));sb.append(cellEnd);
            processVal(sb,val,level + 1);
            sb.append(rowEnd);
        }
        sb.append(tableEnd); sb.append(cellEnd); sb.append(rowEnd);            
    }   
    
    /**
     * Works like processMap, but each element's row holds only its rendered value, with no key
     * cell.
     */
    private void processList(StringBuffer sb, List list, int level)
    {
        sb.append(rowStart);
        doLevel(sb,level);
        sb.append(cellStart); sb.append(tableStart);
        Iterator iter = list.iterator();
        while (iter.hasNext())
        {
            sb.append(rowStart);
            processVal(sb,iter.next(),level + 1);
            sb.append(rowEnd);
        }
        sb.append(tableEnd); sb.append(cellEnd); sb.append(rowEnd);            
    }    
    
    /**
     * Appends level empty cells, for example two <td></td> pairs for level 2 in HTML; a level of
     * zero or less appends none.
     */
    private void doLevel(StringBuffer sb, int level)
    {
        int t = level;
        while (t > 0)
        {
            sb.append(cellStart);sb.append(cellEnd);            
            t--;
        }
    }
    
    /**
     * Maps and lists are tested before Agent, and an Agent is shown as the map its about()
     * returns; anything else, null included, becomes a single text cell.
     */
    private void processVal(StringBuffer sb,Object val,int level)
    {
        if (val instanceof Map)
        {
            processMap(sb,(Map)val,level);
        }
        else if (val instanceof List)
        {
            processList(sb,(List)val,level);
        }
        else if (val instanceof Agent)
        {
            processMap(sb,((Agent)val).about(),level);
        }
        else
        {
            sb.append(cellStart);sb.append(text(val));sb.append(cellEnd);
        }    
    }

    /**
     * In HTML mode the five markup characters are escaped so values cannot break the table, for
     * example a<b becomes a&lt;b; in plain mode the text is returned unchanged, and null becomes
     * "null" through String.valueOf.
     */
    private String text(Object val)
    {
        String s = String.valueOf(val);
        if (!html)
            return s;
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
