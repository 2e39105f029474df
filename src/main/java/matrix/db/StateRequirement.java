package matrix.db;

import java.io.Serializable;

/**
 * The StateRequirement class is a MatrixOne policy state requirement object
 * that is used to hold a requirement for an associated State
 *
 * @see State
 */

public class StateRequirement  implements Serializable
{
    /**
     * Holds only the requirement name.
     */
    public StateRequirement( String name )
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    private String _name;
}
