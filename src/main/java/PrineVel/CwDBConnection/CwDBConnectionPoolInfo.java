package PrineVel.CwDBConnection;

import java.util.HashMap;

/**
 * Connection pool information.
 *
 */
public class
CwDBConnectionPoolInfo
extends CwDBConnectionLogin
{
    private static final long serialVersionUID = 1L;

    public static final String CLASSNAME = CwDBConnectionPoolInfo.class.getName(); 

    /**
     * Pool name.
     */
    private String m_poolName;
	
    /**
     *
     * Pooling index assigned by session pool. The initial value is set
     * to <code>-1</code>.
     */
    private int m_sessionPoolIndex = -1;

    /**
     * Maximum allocation of this pool.
     */
    private int m_sessionPoolMaxAllocation;

    /**
     * Maximum allocation of this logical pool.
     */
    private int m_logicalPoolMaxAllocation;

    /**
     * Owner reference count.
     */
    private HashMap m_ownerRef = new HashMap();

    
    /**
     * Constructor that uses specified information.
     *
     * @param poolName      pool name
     * @param connName      connection name
     * @param jdbcURL       JDBC driver's URL
     * @param username      user name
     * @param password      user password
     */
    public
    CwDBConnectionPoolInfo(String poolName, String connName, String jdbcURL,
                           String username, String password)
    {
        super(connName, jdbcURL, username, password);
        // Equality is inherited, so two pools with the same URL and user are equal whatever their
        // pool names.
        m_poolName = poolName;
    }

    /**
     * Returns the pool name.
     */
    public String
    getPoolName()
    {
        return m_poolName;
    }

    /**
     * Returns the pooling index assigned by session pool.
     */
    public int
    getSessionPoolIndex()
    {
        return m_sessionPoolIndex;
    }

    /**
     * Sets the pooling index assigned by session pool.
     *
     * @param sessionPoolIndex
     *          pooling index assigned by session pool
     */
    public void
    setSessionPoolIndex(int sessionPoolIndex)
    {
        m_sessionPoolIndex = sessionPoolIndex;
    }

    /**
     * Returns the maximum allocation of this session pool.
     */
    public int
    getSessionPoolMaxAllocation()
    {
        return m_sessionPoolMaxAllocation;
    }

    /**
     * Sets the maximum allocation of this session pool.
     *
     * @param sessionPoolMaxAllocation
     *          maximum allocation of this session pool
     */
    public void
    setSessionPoolMaxAllocation(int sessionPoolMaxAllocation)
    {
        m_sessionPoolMaxAllocation = sessionPoolMaxAllocation;
    }

    /**
     * Returns the maximum allocation of this logical pool.
     */
    public int
    getLogicalPoolMaxAllocation()
    {
        return m_logicalPoolMaxAllocation;
    }

    /**
     * Sets the maximum allocation of this logical pool.
     *
     * @param logicalPoolMaxAllocation
     *          maximum allocation of this logical pool
     */
    public void
    setLogicalPoolMaxAllocation(int logicalPoolMaxAllocation)
    {
        m_logicalPoolMaxAllocation = logicalPoolMaxAllocation;
    }

    /**
     * Adds a reference to the specified owner.
     *
     * @param ownerName name of the reference owner
     */
    public synchronized void
    addRef(String ownerName)
    {
        // The first addRef creates a count that starts at 1. For example, two addRef calls leave
        // 2, and two releases then remove the owner.
        CxRefCount refCount = (CxRefCount)m_ownerRef.get(ownerName);

        if (refCount != null) {
            refCount.increment();
        } else {
            refCount = new CxRefCount();
            m_ownerRef.put(ownerName, refCount);
        }
    }

    /**
     * Releases one reference of the specified owner, dropping the owner
     * when no references remain.
     *
     * @param ownerName name of the reference owner
     */
    public synchronized void
    release(String ownerName)
    {
        // Releasing an unknown owner does nothing. Once the owner's count reaches 0, the owner is
        // removed, so inUse depends only on the remaining owners.
        CxRefCount refCount = (CxRefCount)m_ownerRef.get(ownerName);

        if (refCount != null) {
            refCount.decrement();

            if (refCount.isEmpty()) {
                m_ownerRef.remove(ownerName);
            }
        }
    }

    /**
     * Returns whether the connection is in use by anyone.
     *
     * @return
     *      <code>true</code> if the connection is in use by anyone;
     *      otherwise, <code>false</code>
     */
    public synchronized boolean
    inUse()
    {
        // This is true while any owner holds at least one reference.
        return !m_ownerRef.isEmpty();
    }

    /**
     * Reference count of an owner.
     */
    class CxRefCount
    {
        /**
         * Reference count.
         */
        private int m_count = 1;

        /**
         * Default constructor.
         */
        public
        CxRefCount()
        {
        }

        /**
         * Increments reference count by one.
         */
        public void
        increment()
        {
            ++m_count;
        }

        /**
         * Decrements reference count by one.
         */
        public void
        decrement()
        {
            // The count never goes below 0, so an extra decrement leaves the owner empty.
            if (m_count > 0) {
                --m_count;
            }
        }

        /**
         * Returns whether reference count of this owner is empty.
         *
         * @return
         *      <code>true</code> if reference count of this owner is
         *      empty; otherwise, <code>false</code>
         */
        public boolean
        isEmpty()
        {
            return (m_count == 0);
        }

        /**
         * Returns the reference count.
         */
        public int
        getCount()
        {
            return m_count;
        }
    }
}
