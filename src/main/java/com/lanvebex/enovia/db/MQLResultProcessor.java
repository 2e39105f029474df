package com.lanvebex.enovia.db;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * The MQL Result Processor. Used with {@link MQLResultStream}, it receives the result of a streamed
 * MQL command chunk by chunk.
 */
@FunctionalInterface
public interface MQLResultProcessor
{
	/**
	 * Processes one chunk of the result of a MQL command.
	 * @param iContext context
	 * @param iData the MQL returning data chunk
	 * @return the processor's answer for that chunk, reported back by {@code MQLResultStreamHandler}
	 * @throws MatrixException if unwilling to continue processing
	 */
	boolean processChunk(Context iContext, byte[] iData)
		throws MatrixException;
}
