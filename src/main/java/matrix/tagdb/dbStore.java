package matrix.tagdb;

/**
 * dbStore class manages the versioned block files of a tag
 * database. The version file is written only through
 * commit(); initialize() creates it, together with an
 * empty root block, when it does not exist yet. The store
 * lifetime consists of "start - operate - commit" cycles.
 *
 */

public final class dbStore extends dbCommon {
    
    /* 
     * DB FORMAT ************************************************************
     *
     *		Lock file: <root>-lock, created by lock() and removed
     *		by unlock().
     *
     *		Version file: <root>, contents are the version, the block
     *		count, one version per block and the version again.
     *
     *		Block file: <root>-<nodeid>-<version>
     *
     */
    
    private dbFile _file;
    private String _root;
    private int _version;
    private int _max;
    private int _used;
    private boolean _dirty;
    private int[] _current;
    private int[] _updated;
    private int[] _previous;
    private boolean _locked;
    
    /*
     * STORE LIFETIME *******************************************************
     */ 

    public dbStore(dbFile file, String root) throws Exception {
        _file = file == null ? new dbFile() : file;
        // The given file only selects the class; a fresh instance from its public no-argument
        // constructor is used, so the caller's object is never shared.
        _file = _file.getClass().getConstructor().newInstance();
        _root = root;
        _version = 0;
        _used = 0;
        _max = 0;
        _dirty = false;
        _current = null;
        _updated = null;
        _previous = null;
        _locked = false;
    }

    public void clear() {
        /* No block table until start */
        _used = 0;
        _current = null;
        _updated = null;
    }

    public void lock() throws Exception {
        if (!_locked) {
            _file.create(lockNodePath(),1);
            _locked = true;
        }
    }
    
    public void unlock() throws Exception {
        if (_locked) {
            _file.remove(lockNodePath(),1);
            _locked = false;
        }
    }
        
    public void initialize() throws Exception {
        /* Try read version file, if does not exist, then do work */
        try {
            _file.openForRead(_root);
            _file.close();
        } catch (Exception exception) {
            /* Lock and check again, the version file is
               written in commit() */
            lock();
            // A second check under the lock catches a store created by another process meanwhile;
            // then the lock is released again.
            try {
                _file.openForRead(_root);
                _file.close();
                unlock();
            } catch (Exception subException) {
                /* Create empty version entry and empty root block only */
                _used = 0;
                _max = 0x10;
                _current = new int[_max];
                _updated = new int[_max];
                dbNode root = newNode();
                root.update();
                root.flush();
                // Flag 1 lets commit release the lock taken just above.
                commit(1);
            }
        }
    }
    
    public boolean start() throws Exception {
        /* Remember previous version and keep trying.
           Returns whether the version has changed */
        _previous = _current;
        _current = null;
        int previous = _version;
        int attempt = 0;
        while (true) {
            try {
                tryload();
                // True when the loaded version differs from the one held before this call.
                return previous != _version;
            } catch (Exception exception) {
                // About a hundred retries two seconds apart before the last load failure is passed
                // on.
                if (attempt > 0x64) throw exception;
                Thread.sleep(0x7D0);
                attempt += 1;
            }
        }
    }
    
    public void tryload() throws Exception {
        clear();
        /* Verifying that the version at start and end is the
           same makes sure we are not reading the file while it
           is being written */
        _file.openForRead(_root);
        int begin = _file.readInteger();
        _used = _file.readInteger();
        if (_used < 0) throw new Exception("invalid block count");
        // Room for twice the loaded blocks plus one, so a few newNode() calls need no growth; 3
        // blocks give a table of 8.
        _max = (_used + 1) * 0x2;
        _current = new int[_max];
        _updated = new int[_max];

        for (int i = 0; i < _used; ++i) {
            _updated[i] = 0;
            _current[i] = _file.readInteger();
        }

        int end = _file.readInteger();
        _file.close();
        // Matching leading and trailing versions show the file was read in one piece; a mismatch
        // throws and start() retries.
        if (begin != end) throw new Exception("invalid version number");
        _version = begin;
    }

    /**
     * A node must be reloaded when there is no earlier table, its block version moved since then,
     * or it has a pending update.
     */
    public boolean obsolete(int nodeid) {
        /* Obsolete if previous is missing */
        if (_previous == null) {
            return true;
        }

        /* Obsolete if version is different */
        if (_current[nodeid] != _previous[nodeid]) {
            return true;
        }

        /* Obsolete if update is requested */
        if (_updated[nodeid] != 0) {
            return true;
        }

        return false;
    }
    
    public void commit(int flag) throws Exception {
        if (_dirty) {
            /* Write the new version file; old version files
               are removed only after it has been written */
            ++_version;
            // Committed versions never fall below 10000, so the first commit of a new store writes
            // 10000.
            if (_version < 0x2710) _version = 0x2710;
            _file.openForWrite(_root);
            _file.writeInteger(_version);
            _file.writeInteger(_used);
            /* Updated versions take the place of current ones */
            for (int i = 0; i < _used; ++i) {
                if (_updated[i] != 0) {
                    _file.writeInteger(_updated[i]);
                } else {
                    _file.writeInteger(_current[i]);
                }
            }
            /* Close, then unlock as fast as possible */
            _file.writeInteger(_version);
            _file.close();
        }

        
        /* Unlock does not touch cleanup list */
        if (flag != 2) {
            unlock();
        }
        
        /* Now that its unlocked we can clean up versions
           which need to go */
        if (_dirty) {
            for (int i = 0; i < _used; ++i) {
                // Old block files are removed only after the new version file is closed and the
                // lock is released; a new block with current version 0 has no old file.
                if (_updated[i] != 0 && _current[i] != 0) {
                    String path = versionNodePath(i,_current[i]);
                    _file.remove(path,0);
                    _current[i] = _updated[i];
                    _updated[i] = 0;
                }
            }
        }
        
        _dirty = false;
    }

    public void abort(int flag) throws Exception {
        /* Remove updated */
        if (_dirty) {
            for (int i = 0; i < _used; ++i) {
                if (_updated[i] != 0) {
                    String path = versionNodePath(i,_updated[i]);
                    _file.remove(path,0);
                    _updated[i] = 0;
                }
            }
        }
    
        if (flag != 2) {
            unlock();
        }
        
        _dirty = false;
    }

    /*
     * NODE INTERFACE *******************************************************
     *     
     * update() gives a node a new version unless it already
     * has one in this session.
     *
     */
    
    public void update(int nodeid) {
        // Only the first update in a session picks a version; later calls reuse it so one file is
        // written per session.
        if (_updated[nodeid] == 0) {
            int next = _current[nodeid] + 1;
            // Wraps past the largest int back to 1, since 0 means no version.
            if (next < 1) next = 1; /* overflow */
            _updated[nodeid] = next;
        }
        _dirty = true;
    }
    
    dbNode newNode() {
        int nodeid = _used++;
        /* Grow the block table when it overflows */
        if (_used > _max) {
            // Doubling assumes a nonzero table, which initialize() and tryload() always provide
            // before nodes are created.
            _max = _max * 2;
            int[] current = new int[_max];
            int[] updated = new int[_max];
            // Only the slots in use before this node are copied; the new slot is set below.
            System.arraycopy(_current, 0, current, 0, _used - 1);
            System.arraycopy(_updated, 0, updated, 0, _used - 1);
            _current = current;
            _updated = updated;
        }
        /* Mark and return */
        _current[nodeid] = 0;
        _updated[nodeid] = 0;
        return new dbNode(this, nodeid);
    }

    /*
     * PATHES TO BLOCKS AND FILES  *******************************************
     *
     * These routines map combinations of versions and nodeids
     * to the file pathes used to store them.
     *
     */
 
    String lockNodePath() {
        return _root + "-lock";
    }
    
    String currentNodePath(int nodeid) {
        // A pending version wins, so writes go to the new file and never over the committed one.
        return versionNodePath(nodeid,
            _updated[nodeid] != 0 ? _updated[nodeid] : _current[nodeid]);
    }
    
    String versionNodePath(int nodeid, int version) {
        return _root + "-" + nodeid + "-" + version;
    }
    
    dbFile openNodeForRead(int nodeid) throws Exception {
        _file.openForRead(currentNodePath(nodeid));
        return _file;
    }
    
    dbFile openNodeForWrite(int nodeid) throws Exception {
        _file.openForWrite(currentNodePath(nodeid));
        return _file;
    } 
    
} /* End of dbStore class */
