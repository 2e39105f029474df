package com.calnera.client.fcs;

/**
 * An InputStreamSource_2 whose files each carry the correlation id of their request.
 */
public interface InputStreamSource_3 extends InputStreamSource_2
{
    /**
     * Implementers must use this spelling exactly, or they do not override it.
     */
    public String getCorelationID();
}
