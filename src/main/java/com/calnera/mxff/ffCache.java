package com.calnera.mxff;

import java.util.HashSet;
import java.util.Map;

import matrix.db.Context;

import mxff.ffBasics;
import mxff.ffBusinessObject;
import mxff.ffFile;

/**
 * A store for reuse of business object entries, matrix index objects, file arrays and named groups
 * of strings. Entries and files are keyed by name, and groups by any object key. getGroup returns
 * null for an unknown key. init receives the context and property values, and an exception from it
 * makes the cache open fail.
 */
public interface ffCache
{
    /**
     * add and save a business object entry
     *
     */
    void setEntry(ffBasics entry) throws Exception;
    /**
     * return a business object from the cache
     *
     * @param name key to be used
     * @throws Exception if object could not be retrieved
     */
    ffBasics getEntry(String name) throws Exception;
    /**
     * return a matrix index business object from the cache
     *
     * @param type of index
     * @param name of index
     * @param rev of index
     * @throws Exception if object could not be retrieved
     */
    ffBusinessObject getIndex(String type, String name, String rev) throws Exception;
    /**
     * Save files for reuse.
     *
     * @param name key to be used
     * @param files files to be saved
     * @throws Exception if files could not be saved
     */
    void setFiles(String name, ffFile[] files) throws Exception;
    /**
     * Retrieve files from cache.
     *
     * @param name key used to save
     * @throws Exception if files could not be retrieved
     */
    ffFile[] getFiles(String name) throws Exception;
    /**
     * save array of String as group
     *
     * @param key the key to be used
     * @param value the HashSet of Strings to be stored
     * @throws Exception if key or value could not be stored
     */
    void putGroup(Object key, HashSet values) throws Exception;
    /**
     * retrieve an array of Strings by key
     *
     * @param key the key to be used
     * @returns String array, or null if object could not be found
     * @throws Exception if keymap could not be queried
     */
    String[] getGroup(Object key) throws Exception;    
    /**
     * set a cache worker's initial parameters
     *
     * @param context to be used
     * @param params property values
     * @throws exception causes cache open to fail
     */
    void init(Context context, Map params) throws Exception;
    /**
     * perform cache cleanup
     */
    void expire() throws Exception;
    /**
     * return the next group
     */
    public String nextGroup();
    /**
     * clear out old data
     */
    void clear() throws Exception;

}
