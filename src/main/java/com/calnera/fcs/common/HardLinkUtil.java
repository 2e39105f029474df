package com.calnera.fcs.common;

/**
 * This class contains utility methods for hard link creation.
 *
 */
public class HardLinkUtil 
{
    private static IHardLinkFactory _utilInstance = null;

    private static void _initHardLinkUtil() {
        _utilInstance = new JNIHardLinkFactory();
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls share it.
     */
    public static synchronized IHardLinkFactory getUtil() {
        if (null == _utilInstance) {
            _initHardLinkUtil();
        }
        
        return _utilInstance;
    }
}
