/*
 * Opens a JDBC connection from a data source registered in JNDI and wraps it in a DtpConnection.
 * The single static method builds the lookup name from a fixed prefix, creates an InitialContext
 * backed by the WebSphere naming factory, looks up and casts the data source, asks it for a
 * connection, and logs each step at FINER when that level is enabled. No state is kept between
 * calls, so each call does a fresh lookup and returns a new connection.
 */
package PrineVel.Dtp;

import PrineVel.HAPILogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.logging.Level;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class is a factory class for creating DtpConnection objects from
 * data sources looked up through the WebSphere jndi services
 */

public class DtpConnectionFactory
{
   
   public  static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";
   
   // Prefix prepended to the data source name for the JNDI lookup
   private static final String JNDI_HEADER = "jdbc/wbi60migration/";
   
   /**
    * Used as the source class name in every entering, exiting and logp call below.
    */
   private static final String CLASSNAME = DtpConnectionFactory.class.getName();
   
   /**
    * For name "ORDERS" the lookup name is "jdbc/wbi60migration/ORDERS". Naming failures raise
    * NamingException, a failing getConnection raises SQLException, and a bound object that is not
    * a DataSource ends in a ClassCastException at the cast.
    */
   public static DtpConnection createDtpConnnection(String name)
         throws NamingException, SQLException
   {
      if (HAPILogger.LOGGER.isLoggable(Level.FINER))
      {
         HAPILogger.LOGGER.entering(CLASSNAME,
               "createDtpConnnection");
      }
      String dsJNDIName = JNDI_HEADER + name;
      Hashtable env = new Hashtable();
      // The initial context factory is set in the environment passed to this context, so the
      // lookup uses the WebSphere factory class, which must be loadable at run time.
      env.put("java.naming.factory.initial",
            "com.ibm.websphere.naming.WsnInitialContextFactory");
      if (HAPILogger.LOGGER.isLoggable(Level.FINER))
      {
         HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
               "DtpConnectionFactory", "JNDI Name is: "
                     + dsJNDIName);
      }
      InitialContext ctx = new InitialContext(env);
      if (HAPILogger.LOGGER.isLoggable(Level.FINER))
      {
         HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
               "DtpConnectionFactory",
               " ctx.getNameInNamespace() is: "
                     + ctx.getNameInNamespace());
         HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
               "DtpConnectionFactory", " ctx is: " + ctx);
      }
      Object result = ctx.lookup(dsJNDIName);
      if (HAPILogger.LOGGER.isLoggable(Level.FINER))
         HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
               "DtpConnectionFactory", " Object is: "
                     + result.getClass().getName());
      DataSource dSrc = (DataSource) result;
      if (HAPILogger.LOGGER.isLoggable(Level.FINER))
         HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
               "DtpConnectionFactory", " DataSource is: "
                     + dSrc.getClass().getName());
      // The connection is handed to the DtpConnection and not closed here, so releasing it falls
      // to whoever holds the returned object.
      Connection dsConn = dSrc.getConnection();
      if (HAPILogger.LOGGER.isLoggable(Level.FINER))
      {
         HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
               "DtpConnectionFactory", "Connection is: "
                     + dsConn.getClass().getName());
         HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
               "DtpConnectionFactory", "Connection is: " + dsConn);
         HAPILogger.LOGGER.exiting(CLASSNAME,
               "createDtpConnnection");
      }
      return new DtpConnection(dsConn);
   }
}
