package com.lanvebex.enovia.db;

import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;

import java.util.List;

import matrix.db.Context;
import matrix.db.JPOSupport;
import matrix.util.MatrixException;

/**
 * Class containing the MQL result streaming methods. The processor is registered so that it can be
 * found again by {@code MQLResultStreamHandler}.
 *<br>
 * Since this class is not meant to be instantiated it is declared as final and with a
 * private constructor.
 */
public final class MQLResultStream
{
	/**
	 * No references to this class should be required. As such the constructor is just made private.
	 */
	private MQLResultStream() {
	}

	/**
	 * Overload of function {@link #runCommand(Context, MQLResultProcessor, boolean, boolean, String, String...)} that uses
	 * a list of Strings instead of an array of strings.
	 * @param iContext context to use for command execution
	 * @param iProcessor processor of returned chunks
	 * @param iThreadLocalVars thread local variables flag passed to the command
	 * @param iBatch batch flag passed to the command
	 * @param iCommand mql command string
	 * @param iAdditionalArguments arguments of the mql command
	 * @throws MatrixException if the processor is null, the context is not local, or the command reported errors
	 */
	public static void runCommand(Context iContext, MQLResultProcessor iProcessor, boolean iThreadLocalVars, boolean iBatch, String iCommand, List<String> iAdditionalArguments)
			throws MatrixException {
		// The list is copied into an array, so a null list fails here with a NullPointerException
		// before any check of the processor or context.
		runCommand(iContext, iProcessor, iThreadLocalVars, iBatch, iCommand, iAdditionalArguments.toArray(new String[0]));
		return;
	}

	/**
	 * Execute in a streaming way the MQL command that is provided; every returned chunk is given to the processor.
	 * @param iContext context to use for command execution
	 * @param iProcessor processor of returned chunks
	 * @param iThreadLocalVars thread local variables flag passed to the command
	 * @param iBatch batch flag passed to the command
	 * @param iCommand mql command string
	 * @param iAdditionalArguments arguments of the mql command
	 * @throws MatrixException if the processor is null, the context is not local, or the command reported errors
	 */
	@SuppressWarnings("deprecation")
	public static void runCommand(Context iContext, MQLResultProcessor iProcessor, boolean iThreadLocalVars, boolean iBatch, String iCommand, String... iAdditionalArguments)
			throws MatrixException
	{
		bosMQLCommand mqlCommand;
		if (iProcessor == null)
			throw new MatrixException("null processor");
		if (! iContext.isLocal())
			throw new MatrixException("Only supported in RIP mode");

		mqlCommand = null;
		// The processor is registered before the command runs so that MQLResultStreamHandler can
		// find it again by this reference, which travels to it as the second program input.
		String theProcessorRef = JPOSupport.setObject(JPOSupport.Bucket.INTERNAL, iProcessor);
		try {
			mqlCommand = iContext.getInterface().allocMQLCommand(iContext.getSession());
			bosMQLResultSt result;
			// The first entry of the inputs array is left empty; the processor reference must stay
			// at index 1, where MQLResultStreamHandler reads it.
			result = mqlCommand.executeStreamCmdWithFormat(
					iContext.getSession(), new String[] { "", theProcessorRef }
					, iThreadLocalVars, iBatch, false
					, iCommand, iAdditionalArguments /* command, and list of arguments */);
			
			/* Collect the errors reported in the result */
			StringBuffer errorsPile = new StringBuffer(50 * result.errors.length);
			// Errors are concatenated with no separator; any non-empty result turns the whole run
			// into a failure even if chunks were already processed.
			for (int tmp = 0; tmp < result.errors.length; tmp++) {
				errorsPile.append(result.errors[tmp].str);
			}
			String theErrorsExtracted = errorsPile.toString();
			if (theErrorsExtracted.length() != 0) {
				throw new MatrixException(theErrorsExtracted);
			}
		} catch (Exception exception) {
			// Client task updates are posted only on failure, before the exception is rethrown.
			iContext.postClientTasksUpdate();
			/* If already a MatrixException it will be kept as is */
			throw MatrixException.wrapIfNeeded(exception);
		} finally {
			// Cleanup always runs, success or failure, so the registered processor does not stay
			// behind in the internal bucket.
			try {
				JPOSupport.clearReference(JPOSupport.Bucket.INTERNAL, theProcessorRef);
				// The command is freed even if allocation failed and it is still null; any error
				// here is swallowed so that it cannot hide the original exception.
				iContext.getInterface().freeMQLCommand(iContext.getSession(), mqlCommand);
			}
			catch (Exception ignoreEx) { /* cleanup errors are ignored */ }
		}
		return;
	}

	/**
	 * Same function as {@link #runCommand(Context, MQLResultProcessor, String, boolean, boolean)} with both
	 * flags set to false.
	 * @param iContext context to use for command execution
	 * @param iProcessor processor of returned chunks
	 * @param iCommand mql command string
	 * @throws MatrixException if the processor is null, the context is not local, or the command reported errors
	 */
	public static void runCommand(Context iContext, MQLResultProcessor iProcessor, String iCommand)
	throws MatrixException
	{
		runCommand(iContext, iProcessor, iCommand, false, false);
		return;
	}

	/**
	 * Same function as {@link #runCommand(Context, MQLResultProcessor, boolean, boolean, String, String...)} except that no
	 * arguments can be provided.
	 * @param iContext context to use for command execution
	 * @param iProcessor processor of returned chunks
	 * @param iCommand mql command string
	 * @param iThreadLocalVars thread local variables flag passed to the command
	 * @param iBatch batch flag passed to the command
	 * @throws MatrixException if the processor is null, the context is not local, or the command reported errors
	 */
	@SuppressWarnings("deprecation")
	public static void runCommand(Context iContext, MQLResultProcessor iProcessor, String iCommand, boolean iThreadLocalVars, boolean iBatch)
			throws MatrixException {
		bosMQLCommand mqlCommand;
		if (iProcessor == null)
			throw new MatrixException("null processor");
		if (! iContext.isLocal())
			throw new MatrixException("Only supported in RIP mode");

		mqlCommand = null;
		String theProcessorRef = JPOSupport.setObject(JPOSupport.Bucket.INTERNAL, iProcessor);
		try {
			mqlCommand = iContext.getInterface().allocMQLCommand(iContext.getSession());
			bosMQLResultSt result;
			// Unlike the overload with arguments, this call uses the plain streaming command
			// without a format flag; the error handling and cleanup are otherwise the same.
			result = mqlCommand.executeStreamCmd(iContext.getSession()
					, new String[] { "", theProcessorRef }
					, iCommand, iThreadLocalVars, iBatch);
			
			/* Collect the errors reported in the result */
			StringBuffer errorsPile = new StringBuffer(50 * result.errors.length);
			for (int tmp = 0; tmp < result.errors.length; tmp++) {
				errorsPile.append(result.errors[tmp].str);
			}
			String theErrorsExtracted = errorsPile.toString();
			if (theErrorsExtracted.length() != 0) {
				throw new MatrixException(theErrorsExtracted);
			}
		} catch (Exception exception) {
			iContext.postClientTasksUpdate();
			/* If already a MatrixException it will be kept as is */
			throw MatrixException.wrapIfNeeded(exception);
		} finally {
			try {
				JPOSupport.clearReference(JPOSupport.Bucket.INTERNAL, theProcessorRef);
				iContext.getInterface().freeMQLCommand(iContext.getSession(), mqlCommand);
			}
			catch (Exception ignoreEx) { /* cleanup errors are ignored */ }
		}
		return;
	}
}
