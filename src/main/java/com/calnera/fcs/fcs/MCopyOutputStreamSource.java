package com.calnera.fcs.fcs;

import com.calnera.client.fcs.InputStreamSource_3;
import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FileCopyData;
import com.calnera.fcs.common.FileMapItem;
import com.calnera.fcs.common.FileMapItemIterator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/*

 The OutputStreamSource implementation used by FcsClient when performing a mcopy.
 
 */

public final class MCopyOutputStreamSource implements OutputStreamSource,InputStreamSource_3 {
    
    private FcsContext _fcsContext;
    
    /**
     * List of File name to send
     */

    private ArrayList<FileMapItem> _fNameArrayList;
    
    private int  index = 0;
    
    
    /*----------------------------------------------------------------------------------------------
     C O N S T R U C T O R S
     ----------------------------------------------------------------------------------------------*/
    
    /**
     * creates a new instance of MCopyOutputStreamSource.
     * 
     * @param context    the <code>FcsContext</code>Context for item used in this stream.
     * @param request    FileCopyData containing a list of name to write the checked out stuff in.
     * @exception        FcsException
     */

    public MCopyOutputStreamSource(FcsContext context, FileCopyData request)
    throws FcsException {
        _fcsContext = context;
        
        // All items are copied up front so they can be read again by index, both for stream access
        // and later for the checkin responses.
        _fNameArrayList = new ArrayList<FileMapItem>(33);

        if(null != request) {
        	FileMapItemIterator it = new FileMapItemIterator(request);
        	while(it.hasNext()) {
        		FileMapItem currentFItem = it.next();

               _fNameArrayList.add(currentFItem);
           }
        }
    }
    
    
    /**
     * Returns the output stream of the next file map item.
     * 
     * @return   the output stream to write the file in
     */

    public OutputStream getNextOutputStream(String locationName, boolean doChecksum) throws java.io.IOException {
        // Each call uses the current item and then moves the index forward, so there is one call
        // per item; an extra call throws instead of returning null.
        if(index < 0 || _fNameArrayList.size() <= index)
            throw new java.io.IOException("Index out of bounds for file : " +  locationName + ", too many call to getNextOutputStream");

        FileMapItem currentFItem = _fNameArrayList.get(index++);
        
        try {
            return currentFItem.getOutputStream(_fcsContext, locationName);
        }
        catch(FcsException fcs) {
            throw new IOException(fcs.getMessage());
        }
    }

     /**
      * Returns null for any index out of range, which lets callers loop until null to visit all
      * items.
      */
     public FileMapItem getMapItem(int index) {
         if(index < 0 || _fNameArrayList.size() <= index)
            return null;
         return _fNameArrayList.get(index);
    }
    
    /**
     * Unlike getNextOutputStream, this does not move the index; the caller moves it with next.
     */
    public InputStream getInputStream() throws java.io.IOException {
        if(index < 0 || _fNameArrayList.size() <= index)
            throw new java.io.IOException("Index out of bounds too many call to getInputStream");

        FileMapItem currentFItem = _fNameArrayList.get(index);
        
        try {
            return currentFItem.getInputStream(_fcsContext);
        }
        catch(FcsException fcs) {
            throw new IOException(fcs.getMessage());
        }
    }
    
     public String getFileName(){
         // This and the size and format getters do not check bounds and throw
         // IndexOutOfBoundsException once every item has been consumed.
         return _fNameArrayList.get(index).getSrcFileName();
     }
    
    public boolean hasNext() {       
        return index < _fNameArrayList.size();
    }
    
    public String getFormat() {
        return _fNameArrayList.get(index).getDestFormat();
    }

    
    
    public long getFileSize() {           
           return _fNameArrayList.get(index).getFileSize();
    }

    public void next(){
        ++index;
    }
    
    public void reset(){
        index = 0;
    }

      /**
       * The ID is the current index as text, for example "2" for the third item, so it is only
       * unique within one source.
       */
      public String getCorelationID() {
        return Integer.toString(index);
      } 
    
    

}
