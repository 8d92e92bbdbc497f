/*
 * Holds the state for one map run: the initiator code, a duplicate of the original request
 * business object, a connector name, a trace level and a locale. DtpMapService reads this object
 * from its caller's context under "MAPCONTEXT" and uses getInitiator to pick a calling context
 * when none is given. copyOf clones it and re-duplicates the request object for the copy.
 */
package PrineVel.Dtp;

import Collaboration.BusObj;
import Collaboration.CollaborationException;

import java.util.Locale;

/**
 * Context information available while a map is executed.
 */
public class MapExeContext
                implements Cloneable
{
    /**
     * The copyright
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2010."; //$NON-NLS-1$

    /**
     * Starts as the JVM default locale at construction; setLocale replaces it.
     */
    private Locale locale = Locale.getDefault();

    //---------------------------------------
    // CONSTANTS AND VARIABLE FOR INITIATONS
    //---------------------------------------

    public static final String ACCESS_RETURN_REQUEST =
        "ACCESS_RETURN_REQUEST"; //$NON-NLS-1$
    public static final String SUBSCRIPTION_DELIVERY =
        "SUBSCRIPTION_DELIVERY"; //$NON-NLS-1$
    public static final String CONSUME =
        "CONSUME"; //$NON-NLS-1$
    public static final String DELIVERBUSOBJ =
        "DELIVERBUSOBJ"; //$NON-NLS-1$
    public static final String CONSUME_FAILED =
        "CONSUME_FAILED"; //$NON-NLS-1$

    /**
     * These names are aliases holding the same strings as the initiator codes, so ACCESS_REQUEST,
     * EVENT_DELIVERY and SUBSCRIPTION_DELIVERY are equal values and cannot be told apart by
     * comparison.
     */
    public static final String SERVICE_CALL_REQUEST =
        CONSUME; 
    public static final String SERVICE_CALL_RESPONSE =
        DELIVERBUSOBJ; 
    public static final String SERVICE_CALL_FAILURE =
        CONSUME_FAILED; 
    public static final String ACCESS_REQUEST =
        SUBSCRIPTION_DELIVERY; 
    public static final String ACCESS_RESPONSE =
        ACCESS_RETURN_REQUEST; 
    public static final String EVENT_DELIVERY =
        SUBSCRIPTION_DELIVERY; 

    /**
     * Compared with equals against the codes above; null, the starting value, matches none of
     * them.
     */
    private String initiator = null;

    //---------------------------------------
    // VARIABLE FOR ORIGINAL CW BUSOBJ
    //---------------------------------------

    private BusObj origRequestBO = null;

    private String connName = null;

    /**
     * Stored and returned as given; no range is checked.
     */
    private int traceFlag = 0;

    /** Creates a new instance of MapExeContext */
    public MapExeContext()
    {
    }

    /////////////////////////////////////
    //
    // generic BusObj (duplicated in
    // setter)
    //
    /////////////////////////////////////

    public void setOriginalRequestBO(BusObj cwBO)
    {
        // A null argument clears the stored object. Otherwise the result of duplicate() is stored
        // instead of cwBO itself, and a CollaborationException from duplicate() also leaves the
        // field null.
        if (cwBO == null)
        {
            origRequestBO = null;
            return;
        }

        try
        {
            origRequestBO = cwBO.duplicate();
        }
        catch (CollaborationException e)
        {
            origRequestBO = null;
        }
    }

    public BusObj getGenericBO()
    {
        return this.getOriginalRequestBO();
    }

    public BusObj getOriginalRequestBO()
    {
        return origRequestBO;
    }

    public void setInitiator(String pInitiator)
    {
        initiator = pInitiator;
    }

    public String getInitiator()
    {
        return initiator;
    }

    /**
     * Each known code maps to a readable label, e.g. CONSUME gives "Service Call Request" and
     * SUBSCRIPTION_DELIVERY gives "Access Request"; null or any other value gives "Unknown".
     */
    public String getInitiatorDescription()
    {
        return (CONSUME.equals(initiator) ? "Service Call Request" //$NON-NLS-1$
                                          : DELIVERBUSOBJ.equals(initiator) 
                                          ? "Service Call Response" //$NON-NLS-1$
                                          : CONSUME_FAILED.equals(initiator) 
                                          ? "Service Call Failure" //$NON-NLS-1$
                                          : SUBSCRIPTION_DELIVERY
                                          .equals(initiator) 
                                          ? "Access Request" //$NON-NLS-1$
                                          : ACCESS_RETURN_REQUEST
                                          .equals(initiator) 
                                          ? "Access Response" //$NON-NLS-1$
                                          : SUBSCRIPTION_DELIVERY
                                          .equals(initiator) 
                                          ? "Event Delivery" : "Unknown"); //$NON-NLS-1$
    }

    public void setConnName(String bomname)
    {
        connName = bomname;
    }

    public String getConnName()
    {
        return connName;
    }

    public int getTraceLevel()
    {
        return traceFlag;
    }

    public void setTraceLevel(int level)
    {
        traceFlag = level;
    }

    /**
     * Copy this context
     * 
     * @return A copy of the execution context
     */
    public MapExeContext copyOf()
    {
        MapExeContext copy = null;
        try
        {
            // Object.clone copies the fields one by one, so the copy shares the locale, the
            // strings and the trace level. The request object is then replaced below with the
            // copy's own duplicate() result.
            copy = (MapExeContext)this.clone();
        }
        catch (CloneNotSupportedException cnse)
        {
        }

        // Copy the b-objs
        if (copy != null && origRequestBO != null)
        {
            copy.setOriginalRequestBO(origRequestBO);
        }

        return copy;
    }

    public Locale getLocale()
    {
        return locale;
    }

    public void setLocale(Locale newLocale)
    {
        locale = newLocale;
    }
}
