package PrineVel.CwDBConnection;

import java.io.Serializable;

/**
 * Database connection login information.
 *
 */
public class
CwDBConnectionLogin
implements Serializable, Cloneable
{
    public static final String COPYRIGHT = "Copyright Acme Software 2004, 2010."; 

    private String m_connName;
    private String m_jdbcURL;
    private String m_username;
    private String m_password;
    private static final long serialVersionUID = 1L;

    
    /**
     * Empty constructor.
     */
    public
    CwDBConnectionLogin()
    {
        // All fields are null. Such a login equals only another whose URL and user name are both
        // null.
        this(null, null, null, null);
    }

    
    /**
     * Constructor that uses specified information.
     *
     * @param jdbcURL     JDBC driver's URL
     * @param userName    user name
     */
    public
    CwDBConnectionLogin(String jdbcURL, String userName)
    {
        this(null, jdbcURL, userName, null);
    }

    
    /**
     * Copy constructor.
     *
     * @param x     object used for initialization
     */
    public
    CwDBConnectionLogin(CwDBConnectionLogin x)
    {
        // The copy shares the String references. Strings are immutable, so the two objects stay
        // independent.
        this(x.m_connName, x.m_jdbcURL, x.m_username, x.m_password);
    }

    
    /**
     * Constructor that uses specified information.
     *
     * @param connName    connection name
     * @param jdbcURL     JDBC driver's URL
     * @param userName    user name
     * @param password    user password
     */
    public
    CwDBConnectionLogin(String connName, String jdbcURL, String userName,
                            String password)
    {
        m_connName = connName;
        m_jdbcURL = jdbcURL;
        m_username = userName;
        m_password = password;
    }

    
    /**
     * Return a shallow copy of current object.
     *
     * @return a shallow copy of current object
     */
    
    public Object
    clone()
    {
        try {
            // The result is always a plain CwDBConnectionLogin, even for a subclass such as
            // CwDBConnectionPoolInfo, so subclass fields are not copied.
            super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }

        return new CwDBConnectionLogin(this);
    }

    
    /**
     * Return the hash code of current object.
     *
     * @return the hash code of current object
     */
    
    public int
    hashCode()
    {
        // Only the URL and user name feed the hash, matching equals. A null field counts as 0.
        int c1 = (m_jdbcURL == null)? 0: m_jdbcURL.hashCode();
        int c2 = (m_username == null)? 0: m_username.hashCode();

        return c1 << 8 + c2;
    }

    
    /**
     * Compare the current object with specified other object. Object type
     * needs to be the same (including base class) as well as the
     * <i>JDBC driver URL</i> and <i>user name</i>.
     *
     * @return <code>true</code> if all the values are equal;
     *         <code>false</code> if one of the values are not equal
     */
    
    public boolean
    equals(Object obj)
    {
        // instanceof also accepts subclasses. Connection name and password are ignored, so a pool
        // info equals a plain login with the same URL and user.
        if (obj instanceof CwDBConnectionLogin) {
            CwDBConnectionLogin x = (CwDBConnectionLogin)obj;

            return equalsLogin(x.getJdbcURL(), x.getUsername());
        } else {
            return false;
        }
    }

    
    /**
     * Compare the current object with the specified JDBC driver URL and
     * user name.
     *
     * @return <code>true</code> if all the values are equal;
     *         <code>false</code> if one of the values are not equal
     */
    public boolean
    equalsLogin(String jdbcURL, String username)
    {
        // A null field matches only a null argument, and a non-null field needs an equal string.
        if ((m_jdbcURL == null) || (m_username == null)) {
            if ((m_jdbcURL == null) && (m_username == null)) {
                return (jdbcURL == null) && (username == null);
            } else if (m_jdbcURL == null) {
                return (jdbcURL == null) && m_username.equals(username);
            } else if (m_username == null) {
                return (username == null) && m_jdbcURL.equals(jdbcURL);
            } else {
                return false;
            }
        } else {
            return m_jdbcURL.equals(jdbcURL) && m_username.equals(username);
        }
    }

    /**
     * Compare the current object with the specified JDBC driver URL and
     * user name/password.
     *
     * @return <code>true</code> if all the values are equal;
     *         <code>false</code> if one of the values are not equal
     *         or no password is set
     */
    public boolean
    equalsLogin(String jdbcURL, String username, String password)
    {
        if (!equalsLogin(jdbcURL, username)) {
            return false;
        }

        // Without a stored password the result is always false, even when the password argument is
        // null.
        if (m_password != null) {
            return m_password.equals(password);
        } else {
            return false;
        }
    }

    
    /**
     * Get the connection name.
     */
    public String
    getConnName()
    {
        return m_connName;
    }

    
    /**
     * Get the JDBC driver's URL.
     */
    public String
    getJdbcURL()
    {
        return m_jdbcURL;
    }

    
    /**
     * Get the user name.
     */
    public String
    getUsername()
    {
        return m_username;
    }

    
    /**
     * Get the user password.
     */
    public String
    getPassword()
    {
        return m_password;
    }

    public void setConnName(String connName) 
    {
        m_connName = connName;
  }
    
    /**
     * Set the JDBC driver's URL.
     *
     * @param jdbcURL     JDBC driver's URL
     */
    public void
    setJdbcURL(String jdbcURL)
    {
        m_jdbcURL = jdbcURL;
    }

    
    /**
     * Set the user name.
     *
     * @param
     *     username    user name
     */
    public void
    setUsername(String username)
    {
        m_username = username;
    }

    
    /**
     * Set the user password.
     *
     * @param password    user password
     */
    public void
    setPassword(String password)
    {
        m_password = password;
    }
}
