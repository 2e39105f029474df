package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.calnera.fcs.backend.M1LogicalFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.Context;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class ListValidateIterator implements Iterator<LogicalFile>
{
 
    public static final String FILTER_TYPE = "businessobjectlist";
    private static final Pattern isoControlCharPattern = Pattern.compile("([\\u0000-\\u001F\\u007F-\\u009F])");
    
    private Iterator<BusTNR> itr;
    private List<LogicalFile> list;
    private FCSSyncFlow flow;
    private Context ctx;
    private static final short querysize = 1000;

    public ListValidateIterator(Context ctx,Iterator<BusTNR> list,FCSSyncFlow flow)
    {
        this.ctx =ctx;
        this.flow=flow;
        itr = list;
        this.list = new LinkedList<LogicalFile>();
    }
    
    private void fill()
    {
        try
        {
            do
            {
                HashMap<String, HashMap<String,BusTNR>> all = new HashMap<String, HashMap<String,BusTNR>>(17);
                
                int i =0;
                while (itr.hasNext() && i < querysize)
                {
                    BusTNR next = itr.next();
                    if(null == next){continue;}
                    
                    String type = next.getType();
                    
                    String key = next.getName()+next.getRevision();
                    
                    HashMap<String,BusTNR> inner = all.get(type);
                    if(null == inner)
                    {
                        inner = new  HashMap<String,BusTNR> (13);
                        all.put(type, inner);
                    }
                    
                    inner.put(key,next);
    
                    i++;
                }
                
                for(String type : all.keySet())
                {
                    if(null == type){continue;}
                    
                    ArrayList<LogicalFile> matched = getBUSIDMql(type,all.get(type));
                    
                    list.addAll(matched);
                }
            }while(itr.hasNext() && list.size() < querysize);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    private static class ListElem
    {
        private M1LogicalFile mlf;
        private String key;
    }
    
    private ArrayList<LogicalFile> getBUSIDMql(String type,HashMap<String,BusTNR> var) throws MatrixException
    {
        List<ListElem> queriess = new ArrayList<ListElem>(50);
        
        Iterator<String> it =var.keySet().iterator();
        StringBuffer list = new StringBuffer(30);
        
        boolean escape = false;
        short count =0;
        
        while(it.hasNext())
        {
            String next = it.next();
            
            BusTNR bus = var.get(next);
            if(null == bus){continue;}

            String v1 = bus.getName();
            v1=v1.replace("\\", "\\\\");
            v1=v1.replace("'", "\\'");
            v1 = isoControlCharPattern.matcher(v1).replaceAll("\\\\$1");
            
            if(v1.indexOf('\\') >= 0)
            {
                escape =true;
            }
            
            list.append(v1);
            
            count++;
            if(list.length() > 30000)
            {
                queriess.addAll(doQuery(list,type,count,escape));
                
                escape=false;
                
                count =0;
                list = new StringBuffer(30);;
            }
            
            if(it.hasNext()){list.append(',');}
        }
        queriess.addAll(doQuery(list,type,count,escape));
        
        ArrayList<LogicalFile> list2 = new ArrayList<LogicalFile>(50);
        for(ListElem elem: queriess)
        {
            if((var.get(elem.key)) != null)
            {
                list2.add(elem.mlf);
            }
        }
        
        return list2;
    }

    private List<ListElem> doQuery(StringBuffer list,String type,short count,boolean escape) throws MatrixException
    {
        
        List<ListElem> queriess = new ArrayList<ListElem>(50);
       
       list.append('\'');
       
       list.append(" , ',' ");
       
       list.append(" and format2.file.needsynchronization");
       list.append("[" + this.flow.getSource() + " " + this.flow.getDest() + "]");
       list.append("=='TRUE'");
       
       String where = " name matchlist '"+list.toString();
       where = escape ? " escape " + where : where;
       
       Query q = new Query();
       q.setVaultPattern("*");
       q.setWhereExpression(where);
       q.setBusinessObjectType(type);
       
       // Get the list
       // Select Expression
       StringList selectStmts = new StringList(new String[] {"id", "name", "revision", "format.file.format", "format.file.name", "format.file.store", "format.file.size", "format.file.fileid", "format.file.checksum" });

       // Sort Columns
       StringList selectSortStmts = new StringList("+ID");

       // do the query

       QueryIterator itr2 = null;
       try
       {
           itr2 = q.getIterator(ctx, selectStmts,(short) (count+20) , selectSortStmts);

           while (itr2.hasNext())
           {
               BusinessObjectWithSelect bb = itr2.next();

               String id = bb.getSelectData("id");
               String busname = bb.getSelectData("name");
               String busrev = bb.getSelectData("revision");

               StringList format = bb.getSelectDataList("format.file.format");
               StringList name = bb.getSelectDataList("format.file.name");
               StringList store = bb.getSelectDataList("format.file.store");
               StringList size = bb.getSelectDataList("format.file.size");
               StringList checksum = bb.getSelectDataList("format.file.checksum");
               StringList fileid = bb.getSelectDataList("format.file.fileid");
               
               String key = busname+busrev;

               for (int i = 0; i < fileid.size(); i++)
               {
                   M1LogicalFile f = new M1LogicalFile();
                   f.boid = id;
                   f.format = format.get(i);
                   f.name = name.get(i);
                   f.store = store.get(i);
                   f.size =  Long.parseLong(size.get(i));
                   f.checksum = checksum.get(i);
                   f.fileID = fileid.get(i);

                   ListElem elem = new ListElem();
                   elem.key =key;
                   elem.mlf =f;
                   
                   queriess.add(elem);
               }
           }
       }
       finally
       {
           if (itr2 != null)
           {
               itr2.close();
           }
       }
       
       return queriess;
    }

    @Override
    public boolean hasNext()
    {
        if(list.isEmpty())
        {
            fill();
        }
        return !list.isEmpty();
    }

    @Override
    public LogicalFile next()
    {
        if(list.isEmpty())
        {
            fill();
        }
        if(list.isEmpty()){throw new NoSuchElementException();}
        return list.remove(0);
    }
}
