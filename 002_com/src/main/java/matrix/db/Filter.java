/*
 * Filter mirrors a stored filter definition: a name, an active flag, a type, a traversal
 * direction, and a query clause made of type, name, revision, lattice, owner and where patterns.
 * The constructors fill these settings locally from a name, from a bosFilterSt record or from
 * another Filter. create and update pack the settings into a fresh bosFilterSt and send it through
 * a bosFilter handle, while open with refresh reads the stored record back. Every server call gets
 * its handle from getFilter, which allocates it on first use and caches it with setObject, and
 * close drops that cache. Any exception from the back end is rethrown wrapped in a
 * MatrixException.
 */
package matrix.db;

import com.calnera.jdl.bosFilter;
import com.calnera.jdl.bosFilterAttrbSt;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jdl.bosQueryClauseSt;

import matrix.util.MatrixException;

public final class Filter extends VisualsObject {
    /**
     * Reset to null together with the cached handle in close.
     */
    bosFilterAttrbSt   _attribs = null;


        /**
         * A new filter starts inactive and no other setting is filled in, so create sends whatever
         * the inherited getters return at that point.
         */
        public Filter(String name) {
                super(name);
                setActive(false);
        }

    /**
     * Builds a Filter from a record the server returned, copying every field including the
     * traversal direction; clone uses it.
     */
    Filter(bosFilterSt filter) {
        super(filter.name);
        setActive(filter.isActive);
        setType(filter.type);
        setDirection( filter.traverseDirection);
        setTypePattern( filter.clause.typePattern);
        setNamePattern( filter.clause.namePattern);
        setRevisionPattern( filter.clause.revisionPattern);
        setLatticePattern( filter.clause.latticePattern);
        setOwnerPattern( filter.clause.ownerPattern);
        setWherePattern( filter.clause.where);
    }

        // define a copy constructor
        public Filter(Filter pFilter){
                // Copies only the settings, not the cached handle or _attribs, so the copy
                // allocates its own handle on its first server call.
                super(pFilter.getName());
                setActive(pFilter.isActive());
                setType( pFilter.getType() );
        setDirection( pFilter.getDirection());
                setTypePattern( pFilter.getTypePattern() );
                setNamePattern( pFilter.getNamePattern() );
                setRevisionPattern( pFilter.getRevisionPattern() );
                setLatticePattern( pFilter.getLatticePattern() );
                setOwnerPattern( pFilter.getOwnerPattern() );
                setWherePattern(pFilter.getWherePattern());
        }

        /**
         * The server makes the copy under the new name, and the returned Filter is built from the
         * record it sends back; this object is left unchanged.
         */
        public WorkspaceObject clone(Context context, String name) throws MatrixException {
            try
            {
                    bosFilter bas = getFilter(context);
                    bosFilterSt         st  = bas.createCopy(context.getSession(), getName(), context.getUser(), name);
                    return new Filter(st);
            }
            catch (Exception ex) {
                throw new MatrixException(ex);
            }
    }

    public void open(Context context) throws MatrixException {
        open(context, false);
    }

    public void open(Context context, boolean refresh) throws MatrixException {
        try {
            // Without refresh no server call is made and the local settings stay as they are.
            if (refresh) {
        	bosFilter bas = getFilter(context);
                bosFilterSt             filter = bas.getFilter(context.getSession(), getName(), context.getUser());

                // The name is overwritten with the stored one, so a later call that passes getName
                // uses the server's spelling.
                setName(filter.name);
                setActive(filter.isActive);
                setType(filter.type);
                setTypePattern( filter.clause.typePattern);
                setNamePattern( filter.clause.namePattern);
                setRevisionPattern( filter.clause.revisionPattern);
                setLatticePattern( filter.clause.latticePattern);
                setOwnerPattern( filter.clause.ownerPattern);
                setWherePattern( filter.clause.where);
                setDirection( filter.traverseDirection);
            }
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Makes no server call; the next operation goes through getFilter again, which allocates a
     * fresh handle.
     */
    public void close(Context context) throws MatrixException {
        setObject(null);
        _attribs = null;
    }

    public void create( Context context ) throws MatrixException {
      try {
            bosFilter bas = getFilter(context);
            bosFilterSt             filter = new bosFilterSt();

            filter.clause = new bosQueryClauseSt();
            filter.name   = getName();
            filter.isActive = isActive();
            // The narrowing cast wraps values outside the short range, so a type of 70000 would be
            // sent as 4464.
            filter.type     = (short)getType();
            filter.traverseDirection = (short)getDirection();
            filter.clause.typePattern     = getTypePattern();
            filter.clause.namePattern     = getNamePattern();
            filter.clause.revisionPattern = getRevisionPattern();
            filter.clause.latticePattern  = getLatticePattern();
            filter.clause.ownerPattern    = getOwnerPattern();
            filter.clause.where           = getWherePattern();
            // An empty array is always sent, so no values are bound into the where pattern.
            filter.clause.whereValues     = new String[0];

            bas.Create(context.getSession(),getName(),context.getUser(),filter);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Asks the server by name and user; a false answer does not change any local state.
     */
    public boolean exists(Context context) throws MatrixException {
        int flag=0;
        try{
              bosFilter bas= getFilter(context);
              return bas.exists(context.getSession(),getName(),context.getUser());
        }
        catch (Exception ex){
                 throw new MatrixException(ex);
        }
    }

    public void rename(Context context, String newName) throws MatrixException {
        try {
        	bosFilter bas = getFilter(context);

            bas.rename(context.getSession(), getName(), context.getUser(), newName);
            // The local name changes only after the server rename returns, so if that call throws,
            // the old name is kept.
            setName(newName);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Builds the same record as create, but setFilter receives only the session and the record, so
     * the record's name selects which stored filter is replaced.
     */
    public void update(Context context) throws MatrixException {
        try {
            bosFilter bas = getFilter(context);
            bosFilterSt filter = new bosFilterSt();

            filter.clause = new bosQueryClauseSt();
            filter.name   = getName();
            filter.isActive = isActive();
            filter.type     = (short)getType();
            filter.traverseDirection = (short)getDirection();
            filter.clause.typePattern     = getTypePattern();
            filter.clause.namePattern     = getNamePattern();
            filter.clause.revisionPattern = getRevisionPattern();
            filter.clause.latticePattern  = getLatticePattern();
            filter.clause.ownerPattern    = getOwnerPattern();
            filter.clause.where           = getWherePattern();
            filter.clause.whereValues     = new String[0];

            bas.setFilter(context.getSession(), filter);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    public void remove(Context context) throws MatrixException {
        try {
        	bosFilter bas = getFilter(context);

            // Only the stored definition is removed; this object keeps its settings and cached
            // handle.
            bas.Remove(context.getSession(), getName(), context.getUser());
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Allocates the handle lazily from the context's interface and caches it, so later calls reuse
     * it until close clears it.
     */
    private bosFilter getFilter(Context context) throws Exception {
        bosFilter bas = (bosFilter)getObject();
        if (bas == null) {
            bas = context.getInterface().allocFilter(context.getSession());
            setObject(bas);
        }
        return bas;
    }

    protected String getClassName() {
        // Returns null instead of a class name.
        return null;
    }
}
