package com.lanvebex.fcs.backend;

import java.util.HashMap;
import java.util.Map;

/**
 * The progress of long operations run for clients, by operation id: the bytes to do, the bytes
 * done, and whether the operation ended or failed.
 */
public class OperationStatus
{
    public enum State { RUNNING, DONE, FAILED }

    /**
     * Entries are never removed from this map; an id keeps its last status.
     */
    private static final Map<String, OperationStatus> _operations = new HashMap<String, OperationStatus>();

    public long total;
    public long done;
    public State state = State.RUNNING;

    public static synchronized void start(String id, long total)
    {
        OperationStatus status = new OperationStatus();
        status.total = total;
        // Starting again under an id that is already in use replaces its status with a fresh
        // RUNNING one.
        _operations.put(id, status);
    }

    public static synchronized void updateStatus(String id, long done, long total)
    {
        OperationStatus status = get(id);
        status.done = done;
        status.total = total;
    }

    public static synchronized void end(String id)
    {
        OperationStatus status = get(id);
        // Ending sets done to total, so a finished operation always reads as complete.
        status.done = status.total;
        status.state = State.DONE;
    }

    public static synchronized void failure(String id)
    {
        get(id).state = State.FAILED;
    }

    /** The status of the operation, made when none was started under that id. */
    public static synchronized OperationStatus get(String id)
    {
        OperationStatus status = _operations.get(id);
        // Because an unknown id is created here, updateStatus, end and failure never meet a null
        // status.
        if (status == null) {
            status = new OperationStatus();
            _operations.put(id, status);
        }
        return status;
    }
}
