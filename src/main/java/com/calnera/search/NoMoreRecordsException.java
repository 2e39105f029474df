package com.calnera.search;

/**
 * Thrown when a page past the last record of a search is requested.
 */
public class NoMoreRecordsException extends Exception 
{
    /**
     * The message is handed unchanged to Exception, so getMessage returns it as given.
     */
    public NoMoreRecordsException(String message) 
    {
        super(message);
    }
}
