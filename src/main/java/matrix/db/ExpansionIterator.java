/*
 * Pages through an expansion with select data. The constructor allocates a server iterator with
 * the given page size, starts it and buffers the root and first page; next walks the buffer and
 * refills it from the server as soon as the last buffered entry is handed out. Call close when
 * done so the server iterator is freed; finalize calls it as a fallback.
 */
package matrix.db;

import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosExpandSt;
import com.calnera.jdl.bosSelectExpandSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class ExpansionIterator {

    Context _context;
    bosExpandIterator _itr;
    BusinessObjectWithSelect _root;
    RelationshipWithSelectList _buf;
    int _pos;

    ExpansionIterator(Context context, 
         bosExpandSt params, 
         StringList objSelects, 
         StringList relSelects, 
         short pageSize)
            throws Exception {
        _context = context;
        _itr = context
            .getInterface()
            .allocExpandIterator(_context.getSession(), pageSize);
        bosSelectExpandSt data = _itr.start(params,
           WideString.stringToWide(objSelects),
           WideString.stringToWide(relSelects));                          
                   
        // The start result is wrapped as an ExpansionWithSelect only to split it into the root and
        // the first page.
        ExpansionWithSelect exp = new ExpansionWithSelect(data,true);
        _root = exp.getRootWithSelect();
        _buf  = exp.getRelationships();
        _pos  = 0;
    }

    public boolean hasNext() {
        return (_pos < _buf.size());
    }
    
    public RelationshipWithSelect next() throws MatrixException {
        RelationshipWithSelect val = null;
        if (_pos < _buf.size()) {
            val = _buf.elementAt(_pos++);
            // Fetching right after handing out the last entry keeps hasNext accurate: an empty
            // page leaves size 0, so hasNext turns false. Example: with pages of 2, the second
            // next call fetches page two before returning.
            if (_pos >= _buf.size()) {
                try {
                    bosSelectExpandSt data = _itr.next();
                    int count = data.relations.length;
                    _buf = new RelationshipWithSelectList(count);
                    _pos = 0;
                    for (int i = 0; i < count; i++) {
                       _buf.addElement(new RelationshipWithSelect(data,i,true));
                    }
                } catch(Exception ex) {
                   throw new MatrixException(ex.toString());
                }
            }
        }
        return val;
    }

    public void close() {
        if (_itr != null) {
            try {
                _context.getSession().freeExpandIterator(_itr);
            } catch(Exception ex) {
                //dont care      
            }
            _itr = null;
            _context = null;
        }
    }

    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
