package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.Dtp.DtpConnection;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.PersistentSessionTransientException;

import java.util.ArrayList;

/**
 * This class contains stacks of all operations performed on the particular
 * persistent connection in a transaction context.
 * <p>
 * Every operation performed on persistent connection outside of any
 * transactional context is recorded in a single slot. When the next operation
 * is executed on persistent connection the previous record in that slot is
 * replaced.
 * <p>
 * The information kept in the queue allows the persistent framework to
 * re-execute all of the recorded operations as a single unit if ever needed.
 * <p>
 * Each record in the operations queue carries certain characteristics -
 * operation attributes - which are later used to decide whether the
 * re-execution of the particular operations log is doable or not.
 */

public class OperationsLog
{
	public static final String COPYRIGHT =	"Copyright IBM Corporation 2004, 2010.";

	private DtpConnection ps;
	private ArrayList execlog;
	private boolean nonLogging = false;

	/**
	 * Instantiates a new operations log.
	 * 
	 * @param owner
	 *            the owner
	 */
	public OperationsLog (DtpConnection owner)
	{
		ps = owner;
		// Starts with room for ten records, enough for a short transaction before the list has to
		// grow.
		execlog = new ArrayList(10);
		nonLogging = false;
	}

	/**
	 * Disable logging.
	 */
	public void disableLogging ()
	{
		nonLogging = true;
	}

	/**
	 * Enable logging.
	 */
	public void enableLogging ()
	{
		nonLogging = false;
	}

	/**
	 * Log do service.
	 * 
	 * @param accessorName
	 *            the accessor name
	 * @param inputData
	 *            the input data
	 * @param outputData
	 *            the output data
	 * @param indexOfInputParms
	 *            the index of input parms
	 */
	public void logDoService
	(
		String accessorName,
		ArrayList inputData,
		ArrayList outputData,
		ArrayList indexOfInputParms
	)
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		ArrayList inputParms = localContainer(inputData);
		ArrayList outputParms = localContainer(outputData);
		ArrayList inputIndices = localContainer(indexOfInputParms);
		Object argv[] = new Object[4];
		argv[0] = accessorName;
		argv[1] = inputParms;
		argv[2] = outputParms;
		argv[3] = inputIndices;

		OperationRecord opRecord = new OperationRecord(OperationRecord.DO_SERVICE);
		opRecord.setArguments(argv);
		// Must be pushed on the stack:
		if (ps.inTransaction() || 0 == execlog.size()) {
			execlog.add(opRecord);
		}
		// Outside a transaction only the latest record is kept:
		else
		{
			// Replace top-of-the-stack element:
			execlog.set(0, opRecord);
		}
	}

	/**
	 * Log execute immediate.
	 * 
	 * @param query
	 *            the query
	 * @param maxrows
	 *            the maxrows
	 */
	public void logExecuteImmediate
	(
		String query,
		int maxrows
	)
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		Object argv[] = new Object[2];
		argv[0] = query;
		argv[1] = new Integer(maxrows);

		OperationRecord opRecord
			= new OperationRecord(OperationRecord.EXECUTE_IMMEDIATE);
		opRecord.setArguments(argv);
		// Must be pushed on the stack:
		if (ps.inTransaction() || 0 == execlog.size()) {
			execlog.add(opRecord);
		}
		// Outside a transaction only the latest record is kept:
		else
		{
			// Replace top-of-the-stack element:
			execlog.set(0, opRecord);
		}
	}

	/**
	 * Log write blob.
	 * 
	 * @param parmsDescriptor
	 *            the parms descriptor
	 * @param blobId
	 *            the blob id
	 * @param dbType
	 *            the db type
	 */
	public void logWriteBLOB
	(
		ArrayList parmsDescriptor,
		long blobId,
		int dbType
	)
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		ArrayList parms = localContainer(parmsDescriptor);
		Long BlobId = new Long(blobId);
		Integer DbType = new Integer(dbType);
		Object argv[] = new Object[3];
		argv[0] = parms;
		argv[1] = BlobId;
		argv[2] = DbType;

		OperationRecord opRecord
			= new OperationRecord(OperationRecord.WRITE_BLOB);
		opRecord.setArguments(argv);
		// Must be pushed on the stack:
		if (ps.inTransaction() || 0 == execlog.size()) {
			execlog.add(opRecord);
		}
		// Outside a transaction only the latest record is kept:
		else
		{
			// Replace top-of-the-stack element:
			execlog.set(0, opRecord);
		}
	}

	/**
	 * Log retrieve id.
	 * 
	 * @param accessorName
	 *            the accessor name
	 * @param inputData
	 *            the input data
	 */
	public void logRetrieveId
	(
		String accessorName,
		ArrayList inputData
	)
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		ArrayList parms = localContainer(inputData);
		Object argv[] = new Object[2];
		argv[0] = accessorName;
		argv[1] = parms;

		OperationRecord opRecord
			= new OperationRecord(OperationRecord.RETRIEVE_ID);
		opRecord.setArguments(argv);
		// Must be pushed on the stack:
		if (ps.inTransaction() || 0 == execlog.size()) {
			execlog.add(opRecord);
		}
		// Outside a transaction only the latest record is kept:
		else
		{
			// Replace top-of-the-stack element:
			execlog.set(0, opRecord);
		}
	}

	/**
	 * Log unlogged operation.
	 */
	public void logUnloggedOperation ()
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		OperationRecord opRecord
			= new OperationRecord(OperationRecord.UNLOGGED);
		// Must be pushed on the stack:
		if (ps.inTransaction() || 0 == execlog.size()) {
			execlog.add(opRecord);
		}
		// Outside a transaction only the latest record is kept:
		else
		{
			// Replace top-of-the-stack element:
			execlog.set(0, opRecord);
		}
	}

	/**
	 * Log update count.
	 * 
	 * @param updCnt
	 *            the upd cnt
	 */
	public void logUpdateCount (int updCnt)
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		Integer updateCount = new Integer(updCnt);
		OperationRecord lastOp = null;

		// Pick the latest record:
		if (ps.inTransaction()) lastOp = (OperationRecord)execlog.get(execlog.size() - 1);
		else lastOp = (OperationRecord)execlog.get(0);

		// Update the last operation with specified return value:
		if (null != lastOp)
		{
			lastOp.setReturnValue(updateCount);
			// An update count implies an update, and setFlag clears QUERY_STATEMENT when
			// UPDATE_STATEMENT is set.
			lastOp.setFlag(OperationRecord.UPDATE_STATEMENT);
		}
	}

	/**
	 * Log blob id.
	 * 
	 * @param blobId
	 *            the blob id
	 */
	public void logBLOBId (long blobId)
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		Long BlobId = new Long(blobId);
		OperationRecord lastOp = null;

		// Pick the latest record:
		if (ps.inTransaction()) lastOp = (OperationRecord)execlog.get(execlog.size() - 1);
		else lastOp = (OperationRecord)execlog.get(0);

		// Update the last operation with specified return value:
		if (null != lastOp)
		{
			lastOp.setReturnValue(BlobId);
		}
	}

	/**
	 * Log success flag.
	 */
	public void logSuccessFlag ()
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		OperationRecord lastOp = null;

		// Pick the latest record:
		if (ps.inTransaction()) lastOp = (OperationRecord)execlog.get(execlog.size() - 1);
		else lastOp = (OperationRecord)execlog.get(0);

		// Mark the last operation:
		if (null != lastOp)
		{
			lastOp.setFlag(OperationRecord.SUCCESSFULLY_EXECUTED);
		}
	}

	/**
	 * Log query statement flag.
	 */
	public void logQueryStatementFlag ()
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		OperationRecord lastOp = null;

		// Pick the latest record:
		if (ps.inTransaction()) lastOp = (OperationRecord)execlog.get(execlog.size() - 1);
		else lastOp = (OperationRecord)execlog.get(0);

		// Mark the last operation:
		if (null != lastOp)
		{
			lastOp.setFlag(OperationRecord.QUERY_STATEMENT);
		}
	}

	/**
	 * Log update statement flag.
	 */
	public void logUpdateStatementFlag ()
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		OperationRecord lastOp = null;

		// Pick the latest record:
		if (ps.inTransaction()) lastOp = (OperationRecord)execlog.get(execlog.size() - 1);
		else lastOp = (OperationRecord)execlog.get(0);

		// Mark the last operation:
		if (null != lastOp)
		{
			lastOp.setFlag(OperationRecord.UPDATE_STATEMENT);
		}
	}

	/**
	 * Log stored procedure flag.
	 */
	public void logStoredProcedureFlag ()
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		OperationRecord lastOp = null;

		// Pick the latest record:
		if (ps.inTransaction()) lastOp = (OperationRecord)execlog.get(execlog.size() - 1);
		else lastOp = (OperationRecord)execlog.get(0);

		// Mark the last operation:
		if (null != lastOp)
		{
			lastOp.setFlag(OperationRecord.STORED_PROCEDURE);
		}
	}

	/**
	 * Log two way flag.
	 */
	public void logTwoWayFlag ()
	{
		// If NonLogging mode is ON then there is no reason to log anything:
		if (nonLogging) return;

		OperationRecord lastOp = null;

		// Pick the latest record:
		if (ps.inTransaction()) lastOp = (OperationRecord)execlog.get(execlog.size() - 1);
		else lastOp = (OperationRecord)execlog.get(0);

		// Mark the last operation:
		if (null != lastOp)
		{
			lastOp.setFlag(OperationRecord.TWO_WAY_OPERATION);
		}
	}

	/**
	 * Can reexecute in ps layer.
	 * 
	 * @return true, if successful
	 */
	public boolean canReexecuteInPSLayer ()
	{
		int size = execlog.size();
		if (0 == size) return true;

		OperationRecord op = null;
		long  secondArg = 0;

		// Iterate through the operations queue and check for the
		// operations that cannot be re-executed:
		for (int i = 0; i < size; i++)
		{
			op = (OperationRecord)execlog.get(i);
			// Check for the two-way operations:
			if (op.isTwoWayOperation()) return false;
			// Check for the stored procedure:
			if (op.isStoredProcedure()) return false;
			// Only do_service and unlogged records can be replayed by executeAllOperations:
			if (op.isExecuteImmediate() || op.isRetrieveId() || op.isWriteBLOB()) return false;
			// Check for the WriteBLOB operation:
			if (op.isWriteBLOB() && op.isSuccessfullyExecuted())
			{
				// Argument 1 of a WRITE_BLOB record is the Long built in logWriteBLOB.
				secondArg = ((Long)op.getArgumentAt(1)).longValue();
				if (secondArg < 0) return false;
			}
			// Check for the unlogged operations:
			if (op.isUnloggedOperation() && op.isSuccessfullyExecuted()) return false;
		}
		return true;
	}

	/**
	 * Execute all operations.
	 * 
	 * @throws PersistentSessionException
	 *             the persistent session exception
	 */
	public void executeAllOperations ()
		throws PersistentSessionException
	{
		OperationRecord op = null;
		// The caller's logging mode is saved so every exit path below, normal return or exception,
		// can put it back instead of leaving logging switched off.
		boolean origValueOfNonLogging = nonLogging;

		// If there are no operations to be re-executed then exit
		// from this method:
		if (0 == execlog.size()) return;

		// Disable logging to prevent actual symmetric stacking
		// of the operation records:
		nonLogging = true;

		// Check whether a transaction is active or not:
		if (!ps.inTransaction())
		{
			// In AutoCommit mode only one operation can be saved
			// in the operation queue. Let's retrieve the value
			// and handle the operation correspondingly:
			op = (OperationRecord)execlog.get(0);
			// Kept as a guard for a null slot; only non-null records are added by the shown code.
			if (null == op)
			{
				nonLogging = origValueOfNonLogging;
				// No operations to be re-executed (avoid incorrect usage of
				// this method):
				return;
			}
			// Outside a transaction, a successful operation is either already done or, for a
			// query, cannot be repeated, so nothing is replayed.
			if (op.isSuccessfullyExecuted())
			{
				// A successfully executed query statement cannot be re-executed:
				if (op.isQueryStatement())
				{
					nonLogging = origValueOfNonLogging;
					throw new PersistentSessionTransientException(CxContext.msgs.generateMsg(5052,
								6, ps.getName()));
				}
				// Any other successfully executed operation needs no
				// re-execution:
				else
				{
					nonLogging = origValueOfNonLogging;
					return;
				}
			}
			try
			{
				if (op.isStoredProcedure())
				{
					// Stored procedures are never re-executed:
					nonLogging = origValueOfNonLogging;
					throw new PersistentSessionTransientException(CxContext.msgs.generateMsg(5052, 6, ps.getName()));
				}
				else if (op.isDoService())
				{
					// Re-send do_service(...) command to
					// the server side:
					ps.doService
					(
						(String)op.getArgumentAt(0),
						(ArrayList)op.getArgumentAt(1),
						(ArrayList)op.getArgumentAt(2),
						(ArrayList)op.getArgumentAt(3)
					);
				}
				else if (!op.isUnloggedOperation())
				{
					throw new PersistentSessionException(CxContext.msgs.
						generateMsg(5053, 8, ps.getName()));
				}
			}
			finally
			{
				// Restore logging mode:
				nonLogging = origValueOfNonLogging;
			}
			// The autocommit path ends here so the transactional loop below runs only inside a
			// transaction.
			return;
		}

		/////////////////////////////////////////////////////////////////////////
		//////////// NEXT CODE FRAGMENT HANDLES TRANSACTIONAL //////////////////
		////////////    RE-EXECUTION OF THE OPERATION QUEUE    //////////////////
		/////////////////////////////////////////////////////////////////////////

		else
		{
			// First we need to find out whether the current
			// operation log could be reliably re-executed or not:
			if (!canReexecuteInPSLayer())
			{
				nonLogging = origValueOfNonLogging;
				// The persistent layer cannot guarantee successful
				// re-execution of all operations, so the caller is
				// told to take care of them:
				throw new PersistentSessionTransientException(CxContext.msgs.generateMsg(5054, 6, ps.getName()));
			}
		}

		// Re-execute all recorded operations in order:
		try
		{
			int size = execlog.size();
			for (int i = 0; i < size; i++)
			{
				op = (OperationRecord)execlog.get(i);
	
				// Stored procedures are never re-executed:
				if (op.isStoredProcedure())
				{
					throw new PersistentSessionTransientException(CxContext.msgs.generateMsg(5052, 6, ps.getName()));
				}

				if (op.isDoService())
				{
					// Re-send do_service(...) command to
					// the server side:
					ps.doService
					(
						(String)op.getArgumentAt(0),
						(ArrayList)op.getArgumentAt(1),
						(ArrayList)op.getArgumentAt(2),
						(ArrayList)op.getArgumentAt(3)
					);
					// Did we get correct update count?
					// Only for REAL updates and for successfully executed ops:
					if (op.isUpdateStatement() && op.isSuccessfullyExecuted()
						&& ps.getUpdateCount() != ((Integer)op.getReturnValue()).intValue())
									throw new PersistentSessionTransientException(
										CxContext.msgs.generateMsg(5056, 6, ps.getName())
										);
				}
				else if (op.isUnloggedOperation())
				{
					// This operation record might correspond to
					// the operation which was executed but whose
					// associated request did not get logged at the
					// persistent layer:
					if (op.isSuccessfullyExecuted())
						throw new PersistentSessionTransientException(CxContext.msgs.generateMsg(5053, 6, ps.getName()));
					else
					{
						// Redundant with the finally block, which restores the mode again on
						// return.
						nonLogging = origValueOfNonLogging;
						return;
					}
				}
				else
				{
					// We should never get here...
					throw new PersistentSessionException(CxContext.msgs.
						generateMsg(5053, 8, ps.getName()));
				}
			}
		}
		finally
		{
			// Restore logging mode:
			nonLogging = origValueOfNonLogging;
		}
	}

	/**
	 * Clear content.
	 */
	public void clearContent ()
	{
		// Clear all content of the collection:
		execlog.clear();
	}

	// Copies the container; returns null for a null or empty one.
	private ArrayList localContainer (ArrayList container)
	{
		ArrayList localContainer = null;
		int size = 0;
		if (null != container) size = container.size();
		if (0 == size) return null;
		else localContainer = new ArrayList(container.size());
		for (int i = 0; i < size; i++)
			 localContainer.add(container.get(i));
		return localContainer;
	}

	/**
	 * The Class OperationRecord.
	 */
	private class OperationRecord
	{
		/**
		 * Not referenced by the shown code.
		 */
		private static final int MAX_ARGS_LENGTH = 4;
		// Operation types:
		private int opType = 0;
		public static final int UNUSED = 0;
		/**
		 * Type values are distinct powers of two, but opType holds exactly one of them and is
		 * compared with ==.
		 */
		public static final int DO_SERVICE = 1;
		public static final int EXECUTE_IMMEDIATE = 2;
		public static final int WRITE_BLOB = 4;
		public static final int RETRIEVE_ID = 8;
		public static final int UNLOGGED = 16;
		// Operation flags:
		private int flags = 0;
		public static final int NO_ANY_FLAG = 0;
		/**
		 * Flags are bits OR-ed together in flags, so a record can carry several at once.
		 */
		public static final int SUCCESSFULLY_EXECUTED = 1;
		public static final int QUERY_STATEMENT = 2;
		public static final int UPDATE_STATEMENT = 4;
		public static final int STORED_PROCEDURE = 8;
		public static final int TWO_WAY_OPERATION = 16;
		// Operation arguments:
		private int argc = 0;
		private Object arguments[] = null;
		private Object rtnValue = null;

		OperationRecord () {}

		OperationRecord (int type)
		{
			this();
			opType = type;
		}

		/**
		 * Sets the type.
		 * 
		 * @param typ
		 *            the new type
		 */
		public void setType (int typ)
		{
			opType = typ;
		}

		/**
		 * Checks if is unused.
		 * 
		 * @return true, if is unused
		 */
		public boolean isUnused ()
		{
			return UNUSED == opType;
		}

		/**
		 * Checks if is do service.
		 * 
		 * @return true, if is do service
		 */
		public boolean isDoService ()
		{
			return DO_SERVICE == opType;
		}

		/**
		 * Checks if is execute immediate.
		 * 
		 * @return true, if is execute immediate
		 */
		public boolean isExecuteImmediate ()
		{
			return EXECUTE_IMMEDIATE == opType;
		}

		/**
		 * Checks if is write blob.
		 * 
		 * @return true, if is write blob
		 */
		public boolean isWriteBLOB () { return WRITE_BLOB == opType; }

		/**
		 * Checks if is retrieve id.
		 * 
		 * @return true, if is retrieve id
		 */
		public boolean isRetrieveId () { return RETRIEVE_ID == opType; }

		/**
		 * Checks if is unlogged operation.
		 * 
		 * @return true, if is unlogged operation
		 */
		public boolean isUnloggedOperation () { return UNLOGGED == opType; }

		/**
		 * Sets the flag.
		 * 
		 * @param flg
		 *            the new flag
		 */
		public void setFlag (int flg)
		{
			// QUERY_STATEMENT and UPDATE_STATEMENT exclude each other, and the one set last wins.
			// Example: with flags 2 (query), setFlag(4) gives 4, not 6.
			this.flags |= flg;
			// Validate single property values of UPDATE or QUERY
			// only - both can't be true at the same time...:
			if ((flg & QUERY_STATEMENT) > 0)
			{
				flags &= (~UPDATE_STATEMENT);
			}
			else if ((flg & UPDATE_STATEMENT) > 0)
			{
				flags &= (~QUERY_STATEMENT);
			}
		}

		/**
		 * Checks if is successfully executed.
		 * 
		 * @return true, if is successfully executed
		 */
		public boolean isSuccessfullyExecuted ()
							{ return ((flags & SUCCESSFULLY_EXECUTED) > 0); }

		/**
		 * Checks if is query statement.
		 * 
		 * @return true, if is query statement
		 */
		public boolean isQueryStatement () { return ((flags & QUERY_STATEMENT) > 0); }

		/**
		 * Checks if is update statement.
		 * 
		 * @return true, if is update statement
		 */
		public boolean isUpdateStatement () { return ((flags & UPDATE_STATEMENT) > 0); }

		/**
		 * Checks if is stored procedure.
		 * 
		 * @return true, if is stored procedure
		 */
		public boolean isStoredProcedure () { return ((flags & STORED_PROCEDURE) > 0); }

		/**
		 * Checks if is two way operation.
		 * 
		 * @return true, if is two way operation
		 */
		public boolean isTwoWayOperation () { return ((flags & TWO_WAY_OPERATION) > 0); }

		/**
		 * Sets the arguments.
		 * 
		 * @param argv
		 *            the new arguments
		 */
		public void setArguments (Object argv[])
		{
			// A null or empty array is ignored, which leaves any earlier arguments in place.
			if (null == argv || argv.length <= 0) return;
			argc = argv.length;
			this.arguments = argv;
		}

		/**
		 * Gets the argument at.
		 * 
		 * @param idx
		 *            the idx
		 * 
		 * @return the argument at
		 */
		public Object getArgumentAt (int idx)
		{
			// An out-of-range index or a record without arguments returns null instead of
			// throwing, so callers that cast the result get null.
			if (idx < 0 || argc <= 0 || idx >= argc)
				return null;

			return arguments[idx];
		}

		/**
		 * Sets the return value.
		 * 
		 * @param value
		 *            the new return value
		 */
		public void setReturnValue (Object value)
		{
			this.rtnValue = value;
		}

		/**
		 * Gets the return value.
		 * 
		 * @return the return value
		 */
		public Object getReturnValue ()
		{
			return this.rtnValue;
		}
	}
}
