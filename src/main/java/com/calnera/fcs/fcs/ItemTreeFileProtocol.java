package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Resources;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;

public class ItemTreeFileProtocol extends ItemTree implements ItemTreeItf
{
    File[] children = null;
    int index = 0; // index for next child to return
    /**
     * A new child tree is built for each child and then walked depth first.
     */
    ItemTreeFileProtocol currentChild = null;   // null if there are no children
    File file;    // root of tree
    private FcsContext context = null;
    private Location loc = null;
        
    /** constructor - list files and subdirs in root directory in sorted order
     * 
     * @param context the FCS context
     * @param loc the location
     * @param root the root of the tree
     */
    public ItemTreeFileProtocol(FcsContext context, Location  loc, File root)
    {
    	this.context = context;
    	this.loc = loc;
    	file = root;
        // list all the files in the current directory (root)
        children = root.listFiles();
        
        // sort files and build child trees
        if(null != children)
        {
            // index 0 is the next child slot; -1 marks an empty directory as done, so getNext
            // never returns the directory itself.
            if (children.length > index) {
                // sort by absolute path
                Arrays.sort(children, new ItemTree.FileNameComparator());
                          
                // The first child is consumed here, so index already points past it.
                currentChild = new ItemTreeFileProtocol(context, loc, children[index++]);
            } else {                
                index = -1; // done semaphore
            } 
        }
    }
    
    public ItemTreeFileProtocol(FcsContext context, Location  loc, File root, LinkedList<File> subFilesInTheStack)
    {
    	this.context = context;
    	this.loc = loc;
    	file = root;
        // list all the files in the current directory (root)
        this.children = root.listFiles();
        if (children != null && children.length > index) {
            // start where we left off: find the next path element among the sorted children
            Arrays.sort(children, new ItemTree.FileNameComparator());
            // Each stack element is the next path component on the way to the resume entry. If it
            // is not found, listing continues with the first child that sorts after it.
            this.index = Arrays.binarySearch(children, subFilesInTheStack.pop(), new ItemTree.FileNameComparator());
            // a negative index means the entry was not found
            // if found, recurse down the file hierarchy with the rest of the stack
            if (index >= 0) {
                    currentChild = new ItemTreeFileProtocol(context, loc, children[index++], subFilesInTheStack);
            } else {
                index = -(index + 1); // insertion point: first child after the missing entry
                if (index < children.length) {
                    currentChild = new ItemTreeFileProtocol(context, loc, children[index++]);
                }
            }
        }
    }

    /** return next file in Tree
     * 
     * @return next file or null if there are no more
     */
    public File getNext()
    {
    	File result = null;
        // current child null means there are no children and we're either done or there were none to begin with
        if(currentChild == null)
        {
            // A leaf (a file, or a directory that could not be listed) returns itself exactly
            // once; a listed directory never reaches index 0 here.
            if(index == 0)
            {
                index = -1; // done semaphore
                result = file;
            }
        }
        else    // currentChild is not null
        {
            // so ask child if any more files
            result = currentChild.getNext();
            
            // while no files, get next child
            while(null == result && index < children.length)
            {
            	currentChild = new ItemTreeFileProtocol(context, loc, children[index++]);
                result = currentChild.getNext();
            }
        }
		return result;
    }
    
    /** return next item in Tree
     * @return next item or null if there are no more
     * @throws FcsException 
     */
    @Override
    public Item getNextItem() throws FcsException
    {
    	//get the next file
    	File result = null;
    	Item item = null;

        // current child null means there are no children and we're either done or there were none to begin with
        if(currentChild == null)
        {
            if(index == 0)
            {
                index = -1; // done semaphore
                result = file;
                String vcPath = ItemTree.stripRootPath(result, loc.getPath());   
            	//create an item from the file    
    			if (!Resources.isNull(vcPath))
    			{	
        			// A path equal to the root strips to "" and produces no item.
        			item = Item.getItem(loc, vcPath, context, null, file.length());
    			}
            }
        }
        else    // currentChild is not null
        {
            // so ask child if any more files
            result = currentChild.getNext();
            
            // while no files, get next child
            while(null == result && index < children.length)
            {
            	currentChild = new ItemTreeFileProtocol(context, loc, children[index++]);
                result = currentChild.getNext();
            }
            // After the children are exhausted result is null, stripRootPath returns null, and no
            // item is made.
            String vcPath = ItemTree.stripRootPath(result, loc.getPath());
            //create an item from the file
            
			if (!Resources.isNull(vcPath))
			{	
    			item = Item.getItem(loc, vcPath, context, null, result.length());
			}
        }
		return item;
    }
    
}
