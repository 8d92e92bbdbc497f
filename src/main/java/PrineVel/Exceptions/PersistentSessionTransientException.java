package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

import java.sql.SQLException;

/**
 * A transient exception represents a temporary problem that may be resolved (by the administrator)
 * at some future time with an automatic retry of the failed operation.
 */
public class PersistentSessionTransientException extends PersistentSessionException
{
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to false, and no constructor sets it; only the setter changes it.
     */
    private boolean statementCompletionUnknown = false;
    /**
     * Constructor for PersistentSessionTransientException.
     */
    public PersistentSessionTransientException(CxExceptionObject msg)
    {
        super(msg);
    }

    /**
     * Constructor for PersistentSessionTransientException.
     */
    public PersistentSessionTransientException(String msg)
    {
        super(msg);
    }

    /**
     * Constructor for PersistentSessionTransientException.
     */
    public PersistentSessionTransientException(SQLException pse)
    {
        // pse must be non-null, because the parent reads its message, error code and state.
        super(pse);
    }

    /**
     * Constructor for PersistentSessionTransientException.
     */
    public PersistentSessionTransientException(CxExceptionObject msg, SQLException ex)
    {
        // A null ex is accepted; the SQL error code and state then stay 0 and null.
        super(msg, ex);
    }

	public void setStatementCompletionUnknown(boolean value) {
		statementCompletionUnknown = value;
	}

	public boolean isStatementCompletionUnknown() {
		return statementCompletionUnknown;
	}
}
