package matrix.db;

import com.calnera.jdl.bosDimensionSt;

import java.util.Vector;

/**
 * Class DimensionList implements a Vector container of Dimension instances.
 */
public class DimensionList extends Vector {

    /**
     *
     * @param initialCapacity Dimension of the initial size 
     * @param capacityIncrement Number of elements to grow by
     */
    public DimensionList(int initialCapacity, int capacityIncrement)
    {
        // A capacityIncrement of zero or less makes the Vector double its size when it grows.
        super(initialCapacity, capacityIncrement);
    }

    public DimensionList(int initialCapacity)
    {
        super(initialCapacity);
    }

    DimensionList(bosDimensionSt[] Dimensions)
    {
        super(Dimensions.length);
        
        for (int i = 0; i < Dimensions.length; i++) {
            // Entries built this way have no vault and fall back to the context vault.
            addElement(new Dimension(Dimensions[i]));
        }
    }

    public DimensionList()
    {
    }

    /**
     * Add to the DimensionList
     * @param obj Object to add to the vector
     */
    public void addElement(Dimension obj) {
        super.addElement(obj);
    }

}
