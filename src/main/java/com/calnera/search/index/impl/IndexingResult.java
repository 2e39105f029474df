package com.calnera.search.index.impl;

/**
 * Class used to store the information returned by the indexer once a batch of files has been
 * processed.
 */
final class IndexingResult {
	
    /**
     * The last indexed object
     */
    public final String last_indexed;
    
    /**
     * The number of objects in the batch.
     */
    public final int number_of_objects;
    
    /**
     * A boolean flag that indicates if the batch was cancelled.
     */
    public final boolean cancelled;
    
    /**
     * A boolean flag that indicates if errors were detected.
     */
    public final boolean errors_found;

    
    /**
     * Plain holder; all fields are final and set only here, so an instance never changes after it
     * is built.
     */
    IndexingResult(String last_indexed,
	            int number_of_objects,
	            boolean cancelled,
	            boolean errors_found) {
		this.last_indexed = last_indexed;
		this.number_of_objects = number_of_objects;
		this.cancelled = cancelled;
		this.errors_found = errors_found;
	}
}
