package com.valredor;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.CwDBConnection.CwDBConnection;
import PrineVel.CwDBConnection.CwDBConnectionException;
import PrineVel.CwDBConnection.CwDBConnectionFactoryException;
import PrineVel.CwDBConnection.CwDBSQLException;
import PrineVel.CwDBConnection.CwDBStoredProcedureParam;
import PrineVel.CwDBConnection.CwDBTransactionException;
import PrineVel.CxContext;

import com.ibm.db2.jcc.DB2Clob;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.util.Locale;
import java.util.Vector;

//--------------------------------------------------------------------

public class StateManagement {

   public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";

   private static final String CLASSNAME = StateManagement.class.getName();

   private CwDBConnection dbConn; // Connection to VALREDOR DB
   private DatabaseMetaData stManagDBMetaData = null;

    private int mRetryCount;

   /**
    * True between a successful beginTransaction and a successful commit. It stops beginTransaction
    * from opening a second transaction on the same connection.
    */
   boolean bTranStarted;
   // Parameter type
   public static final int PARAM_TYPE_IN = 0;

   public static final int PARAM_TYPE_OUT = 1;

    /**
     * Holds the product name of the database, and is set only by setDBConnection. updateBO refuses
     * to run while this is null.
     */
    private String dbType = null;

    public StateManagement() {
      resetData();
      dbConn = null;
   }

   /**
    * Clears only the transaction flag. It does not change the connection or the cached metadata.
    */
   public void resetData() {
      bTranStarted = false;
   }

    /**
    * Set if dbConnection is being reused across multiple objects.
    *
    * @param        DBConn                CwDBConnection
    * @exception    CwDBConnectionFactoryException
    */
    public void setDBConnection(CwDBConnection DBConn) throws CwDBConnectionFactoryException {

      // The field is assigned before the null check, so a null argument clears any earlier
      // connection and then throws.
      dbConn = DBConn;

      if (dbConn == null) {
         throw new CwDBConnectionFactoryException("StateManagement : DBConnection can not be NULL");
      }
      // Metadata and product name are read once from the connection and cached here, so they
      // describe whichever connection was set last.
      stManagDBMetaData = dbConn.cwDBConnDBMetaData;
      dbType = dbConn.cwDBConnDBProdName;
   }

    /**
    * Release reference to dbConnection.
    *
    * @param        None
    * @exception    None
    */
    public void releaseDBConnection() {
      // Drops only the reference. bTranStarted and dbType keep their values until resetData or
      // setDBConnection is called.
      dbConn = null;
   }

    /**
    * Begin a ValreDor Database Transaction.
    *
    * @param        None
    * @exception    CwDBConnectionException
    */
    public void beginTransaction() throws CwDBConnectionException {
      if (dbConn == null) {
         throw new CwDBConnectionException("StateManagement.beginTransaction Error" +
            "Database connection is not initialized!");
      }
      try {
         // Calling this again while a transaction is open does nothing, so nested callers share
         // one transaction.
         if (!bTranStarted) {
            dbConn.beginTransaction();
            // The flag is set only after the begin succeeds, so a failed begin can be retried.
            bTranStarted = true;
         }
      } catch (CwDBConnectionException e) {
         throw new CwDBConnectionException("StateManagement unable to begin transaction :" + e.toString());
      }
   }

    /**
    * Commit ValreDor Database Transaction.
    *
    * @param        None
    * @exception    CwDBTransactionException
    * @exception    CwDBConnectionException
    */
    public void commit() throws CwDBTransactionException, CwDBConnectionException {
      if (dbConn == null) {
         throw new CwDBTransactionException("StateManagement.commit Error : Database connection is not initialized!");
      }
      try {
         dbConn.commit();
         // The flag is left set if commit throws, so a later beginTransaction will not start a new
         // transaction.
         bTranStarted = false;
      } catch (CwDBTransactionException e) {
         throw new CwDBTransactionException("StateManagement unable to commit transaction : " + e.toString());
      } catch (CwDBConnectionException e) {
         throw new CwDBConnectionException("StateManagement unable to begin transaction :" + e.toString());
      }
   }

    /**
    * Retrieves the attempt count within the course of saving showup processing.
    *
    * @param        Verb   verb of the Business Object
    * @param        BusinessObjectType   name of the business object type
    * @param        PropDocID   ProcessID of the initial BO being received
    * @param        State   current state for which we want to retrieve the attempt count
    * @return          The attempt count collected.
    * @exception        CollaborationException
    */
    public int retrieveState(String Verb, String BusinessObjectType, String PropDocID, int State)
         throws CollaborationException, CwDBSQLException {
      // State must be zero or more. Negative values are rejected before any database call is made.
      if (PropDocID == null || BusinessObjectType == null || Verb == null || State < 0) {
         throw new CollaborationException("StateManagement.retrieveState Error", " No ProcessID,Verb,State & BusObjName specified!");
      }
      try {
            Integer iTemp = null;
	    Vector paramData = new Vector();
	    String sProcName = "retrieveState";

	    // Add input parameters.
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, Verb));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BusinessObjectType));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, PropDocID));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, State));

	    // Add output parameter
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_OUT, 0));

	    dbConn.executeStoredProcedure(sProcName, paramData);

	    // retreive out parameter
	    CwDBStoredProcedureParam tempRetry = (CwDBStoredProcedureParam) paramData.get(4);
	    // The procedure is expected to return an Integer here. A null or a different type lands in
	    // the generic catch and becomes a CollaborationException.
	    iTemp = (Integer) tempRetry.getValue();
	    // The value is also cached in mRetryCount, so it is overwritten on every successful call.
	    this.mRetryCount = iTemp.intValue();
         return this.mRetryCount;
      } catch (CwDBSQLException sqlException) {
         // The string is a fixed FFDC probe id for this catch site, and the array carries the call
         // arguments into the diagnostic record.
         FFDCFilter.processException(sqlException, CLASSNAME, "280", this,
            new Object[] { Verb, BusinessObjectType, PropDocID, new Integer(State) });

         throw new CwDBSQLException("StateManagement Unable to execute SQL query" + sqlException.toString());
      } catch (Exception exception) {
         FFDCFilter.processException(exception, CLASSNAME, "285", this,
              new Object[] { Verb, BusinessObjectType, PropDocID, new Integer(State) });

         throw new CollaborationException("StateManagement: Unknown error.", exception.getMessage());
      }
   }

    /**
    * Recovers the Business Object in the case of self-recovery of timed out Business Object processes.
    *
    * @param        Verb   verb of the Business Object
    * @param        BusinessObjectType   name of the business object type
    * @param        PropDocID   ProcessID of the initial BO being recovered
    * @return     Business Object retreived based on the parameters specified
    * @exception    CollaborationException
    */
    public BusObj recoverBO(String Verb, String PropDocID, String BusinessObjectType)
         throws CollaborationException, CwDBSQLException {
      if ((PropDocID == null) || (BusinessObjectType == null) || (Verb == null)) {
         throw new CollaborationException("StateManagement.recoverBO Error", " No PropDocID ,Verb & BusObjName specified!");
      }
      try {
         String BOString2   = null;
         String NullString = null;
         String localeString = null;

         StringBuffer selectString = new StringBuffer(200);

         // Rows are selected by process id and business object type only. Verb is checked for null
         // but is not part of the filter.
         selectString.append("select LOCALE, BUSOBJ from CXCOLLABSTATEBO" + " where ");

         // Single quotes are doubled so the values stay inside the SQL literals
         if (PropDocID != null) {
            selectString.append(" PROPDOCID = '");
            selectString.append(PropDocID.replace("'", "''"));
            selectString.append("'");
         }
         if (BusinessObjectType != null) {
            selectString.append(" and BUSINESSOBJECTTYPE = '");
            selectString.append(BusinessObjectType.replace("'", "''"));
            selectString.append("'");
         }

         dbConn.executeSQL(selectString.toString());
         
         Object temp = null;
         Clob dbClob = null;
         Clob oraClob = null;
         BOString2 = null;

         // When several rows match, each one overwrites the previous values, so the last row
         // returned supplies both the locale and the object. When no rows match, BOString2 and
         // localeString stay null.
         while (dbConn.hasMoreRows()) {
            Vector row = dbConn.nextRow();
            localeString = (String) row.get(0);
            temp = row.get(1);
            // Driver-specific CLOBs are checked first, then any JDBC Clob, then plain strings,
            // because drivers differ in what object they hand back for the BUSOBJ column.
            if (temp instanceof com.ibm.db2.jcc.DB2Clob) {
               dbClob = (com.ibm.db2.jcc.DB2Clob) temp;
               // JDBC CLOB positions start at 1. The length is cast to int, so the whole value is
               // read in one call.
               BOString2 = dbClob.getSubString(1, (int) dbClob.length());
            } else if (temp instanceof java.sql.Clob) {
               dbClob = (Clob) temp;
               BOString2 = dbClob.getSubString(1, (int) dbClob.length());
            } else if (temp instanceof String) {
               BOString2 = (String) temp;
            } else {
               // Any other type is still tried as a Clob. If the cast or read fails, the error is
               // reported as an unknown column type.
               try {
                  oraClob = (Clob) temp;
                  BOString2 = oraClob.getSubString(1, (int) oraClob.length());
               } catch (Exception exception) {
                  FFDCFilter.processException(exception, CLASSNAME, "394", this,
                              new Object[] { Verb, PropDocID, BusinessObjectType });

                  throw new CwDBSQLException("Unknown columntype for BusObj in CxCollabstateBO");
               }
            }
         }

         BusObj BOtoRecover = (BusObj) BaseCollaboration.deserialize(BOString2);

         Locale locale = null;
         // A null locale column falls back to the global locale.
         if (localeString == null) {
            locale = CxContext.getGlobalLocale();
         } else if (localeString.length() >= 5) {
            locale = new Locale(localeString.substring(0, 2), localeString.substring(3));
         } else {
            locale = CxContext.getGlobalLocale();
         }

         BOtoRecover.setLocale(locale);
         return BOtoRecover;

      } catch (CwDBSQLException sqlException) {
         FFDCFilter.processException(sqlException, CLASSNAME, "423", this,
              new Object[] { Verb, PropDocID, BusinessObjectType });

         throw new CwDBSQLException("StateManagement Unable to execute SQL query" + sqlException.toString());
      } catch (Exception exception) {
         FFDCFilter.processException(exception, CLASSNAME, "423", this,
              new Object[] { Verb, PropDocID, BusinessObjectType });

         throw new CollaborationException("StateManagement: Unknown error.", exception.getMessage());
      }
   }

    /**
    * Delete the Business Object in the case of clean up of timed out Business Object processes.
    *
    * @param        Verb   verb of the Business Object
    * @param        PropDocID   ProcessID of the initial BO being recovered
    * @param        BusinessObjectType   name of the business object type
    * @return     None
    * @exception    CollaborationException
    */
    public void deleteBO(String Verb, String PropDocID, String BusinessObjectType)
         throws CollaborationException, CwDBSQLException {
      // The connection is checked before the arguments, so a missing connection is reported first.
      if (dbConn == null) {
         throw new CollaborationException("StateManagement.deleteBO Error", " No DataBase Connection variable set!");
      }
      if ((Verb == null) || (PropDocID == null) || (BusinessObjectType == null)) {
         throw new CollaborationException("StateManagement.State Table Error", "Invalid argument list");
      }
      try {
	    Vector paramData = new Vector();
	    String sProcName = "deleteBO";

	    // Add input parameters.
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, Verb));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, PropDocID));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BusinessObjectType));

	    dbConn.executeStoredProcedure(sProcName, paramData);         

      } catch (CwDBSQLException sqlException) {
         FFDCFilter.processException(sqlException, CLASSNAME, "485", this,
              new Object[] { Verb, PropDocID, BusinessObjectType });

         throw new CwDBSQLException("StateManagement unable to execute Stored procedure : " + sqlException.toString());
      } catch (Exception exception) {
         FFDCFilter.processException(exception, CLASSNAME, "470", this,
              new Object[] { Verb, PropDocID, BusinessObjectType });

         throw new CollaborationException("Unknown error.", exception.toString());
      }
   }

    /**
    * Inserts a record of the action-state in the State Tracking table prior to executing the action.
    *
    * @param        stateValue   BSS action-state that is only modified with the same ProcessID,Verb, BusinessObjectType and Attempts
    * @param        retry   number of retry attempts made for the Business Object
    * @param	   hours_to_timeout   number of hours to timeout the State Obj.
    * @param        CollabObjName   name of the collaborationobject that is collecting this showup pair
    * @param        Verb   verb of the initial Business Object being received
    * @param        BusinessObjectType   name of the business object type
    * @param        PropDocID   ProcessID of the initial BO being received
    * @return     None
    * @exception    CollaborationException
    */
    public void saveState(String CollabObjName,
                          String Verb,
                          String BusinessObjectType,
                          String PropDocID,
                          int stateValue,
                          int retry,
                          double hours_to_timeout) throws
        CollaborationException, CwDBSQLException {
      if (dbConn == null) {
         throw new CollaborationException("StateManagement.saveState Error", " No DataBase Connection variable set!");
      }
      if ((Verb == null) || (PropDocID == null) || (BusinessObjectType == null)) {
         throw new CollaborationException("StateManagement.State Table Error", "Invalid argument list");
      }

      try {
            Vector paramData = new Vector();
            String sProcName = "saveState";

            // Add input parameters.
            paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, CollabObjName));
            paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, Verb));
            paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BusinessObjectType));
            paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, PropDocID));
            paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, stateValue));
            paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, retry));
            paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, hours_to_timeout));

            dbConn.executeStoredProcedure(sProcName, paramData);          

      } catch (CwDBSQLException sqlException) {
         FFDCFilter.processException(sqlException, CLASSNAME, "533", this,
              new Object[] { CollabObjName, Verb, PropDocID, BusinessObjectType, new Integer(stateValue), new Integer(retry), new Double(hours_to_timeout) });

         throw new CwDBSQLException("StateManagement unable to execute Stored procedure : " + sqlException.toString());
      } catch (Exception exception) {
         FFDCFilter.processException(exception, CLASSNAME, "539", this,
              new Object[] { CollabObjName, Verb, PropDocID, BusinessObjectType, new Integer(stateValue), new Integer(retry), new Double(hours_to_timeout) });

         throw new CollaborationException("Unknown error.", exception.toString());
      }

   }

    /**
    * Updates the action-state in the State Tracking table prior to executing the action.
    *
    * @param        stateValue   BSS action-state that is only modified with the same ProcessID,Verb, BusinessObjectType and Attempts
    * @param        retry   number of retry attempts made for the Business Object
    * @param        CollabObjName   name of the collaborationobject that is collecting this showup pair
    * @param        Verb   verb of the initial Business Object being received
    * @param        BusinessObjectType   name of the business object type
    * @param        PropDocID   ProcessID of the initial BO being received
    * @return     None
    * @exception    CollaborationException
    */
    public void updateState(String CollabObjName,
                            String Verb,
                            String BusinessObjectType,
                            String PropDocID,
                            int stateValue,
                            int retry) throws
        CollaborationException, CwDBSQLException {
      if (dbConn == null) {
         throw new CollaborationException("StateManagement.updateState Error", " No DataBase Connection variable set!");
      }
      if ((Verb == null) || (PropDocID == null) || (BusinessObjectType == null)) {
         throw new CollaborationException("StateManagement.State Table Error", "Invalid argument list");
      }

      try {
	    Vector paramData = new Vector();
	    String sProcName = "updateState";

	    // Add input parameters.
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, CollabObjName));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, Verb));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BusinessObjectType));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, PropDocID));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, stateValue));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, retry));

	    dbConn.executeStoredProcedure(sProcName, paramData);          

      } catch (CwDBSQLException sqlException) {
         FFDCFilter.processException(sqlException, CLASSNAME, "599", this,
              new Object[] { CollabObjName, Verb, PropDocID, BusinessObjectType, new Integer(stateValue), new Integer(retry) });

         throw new CwDBSQLException("StateManagement unable to execute Stored procedure : " + sqlException.toString());
      } catch (Exception exception) {
         FFDCFilter.processException(exception, CLASSNAME, "604", this,
              new Object[] { CollabObjName, Verb, PropDocID, BusinessObjectType, new Integer(stateValue), new Integer(retry) });

         throw new CollaborationException("Unknown error.", exception.toString());
      }
   }

    /**
    * Delete the action-state in the State Tracking table.
    *
    * @param        stateValue   BSS action-state that is only modified with the same ProcessID,Verb, BusinessObjectType and Attempts
    * @param        Verb   verb of the Business Object
    * @param        PropDocID   ProcessID of the initial BO being received
    * @param        BusinessObjectType   name of the business object type
    * @return     None
    * @exception    CollaborationException
    */
    public void deleteState(String Verb, String BusinessObjectType, String PropDocID, int stateValue)
         throws CollaborationException, CwDBSQLException {
      if (dbConn == null) {
         throw new CollaborationException("StateManagement.deleteState Error", " No DataBase Connection variable set!");
      }
      if ((Verb == null) || (PropDocID == null) || (BusinessObjectType == null)) {
         throw new CollaborationException("StateManagement.State Table Error", "Invalid argument list");
      }
      try {
	    Vector paramData = new Vector();
	    String sProcName = "deleteState";

	    // Add input parameters.
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, Verb));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BusinessObjectType));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, PropDocID));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, stateValue));

	    dbConn.executeStoredProcedure(sProcName, paramData);         

      } catch (CwDBSQLException sqlException) {
         FFDCFilter.processException(sqlException, CLASSNAME, "657", this,
              new Object[] { Verb, PropDocID, BusinessObjectType, new Integer(stateValue) });

         throw new CwDBSQLException("StateManagement unable to execute Stored procedure : " + sqlException.toString());
      } catch (Exception exception) {
         FFDCFilter.processException(exception, CLASSNAME, "662", this,
              new Object[] { Verb, PropDocID, BusinessObjectType, new Integer(stateValue) });

         throw new CollaborationException("Unknown error.", exception.toString());
      }

   }

    /**
    * persistBO save a Business Object belonging to a certain action-state point in the State Tracking table.
    *
    * @param        CollabObjName       name of the collaborationobject that is collecting this showup pair
    * @param        Verb                verb of the initial Business Object being received
    * @param        PropDocID           ProcessID of the initial BO being received
    * @param   BusinessObjectType       name of the business object type
    * @param        BOtoSave            the BO to be persisted
    * @return None
    * @exception CollaborationException
    */
   public void persistBO(String CollabObjName,
               String Verb,
               String PropDocID,
                         String BusinessObjectType,
               BusObj BOtoSave) throws
      CollaborationException, CwDBSQLException {

      if (dbConn == null) {
         throw new CollaborationException("StateManagement.saveState Error", " No DataBase Connection variable set!");
      }

      if ((Verb == null) || (PropDocID == null) || (BusinessObjectType == null)) {
         throw new CollaborationException("StateManagement.State Table Error", "Invalid argument list");
      }

      if (BOtoSave == null) {
         throw new CollaborationException("StateManagement.persistBO Error",
                                          "No BOtoSave specified!");
      }

      try {
         // The object is serialized before any parameters are built, so a serialization failure
         // never reaches the database.
         String BOString1   = BaseCollaboration.serialize(BOtoSave);

         // A null serialization is reported as a CollaborationException. That exception is caught
         // by the generic handler below and rewrapped with a generic message.
         if (BOString1 == null) {
            throw new CollaborationException("persistBO: DelimitedDataHandler error",
                                             "Converting BO to String returned  NULL");
         }

            Vector paramData = new Vector();
	    String sProcName = "SaveOrUpdateBO";
	    getDBType();

	    // Add ARGUMENTS to the list of parameters.
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, CollabObjName));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, Verb));
	    // getLocale().toString() produces the same form, such as "en_US", that recoverBO parses
	    // back into a locale.
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BOtoSave.getLocale().toString()));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, PropDocID));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BusinessObjectType));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BOString1));

	    dbConn.executeStoredProcedure(sProcName, paramData);          

      } catch (CwDBSQLException sqlException) {
         FFDCFilter.processException(sqlException, CLASSNAME, "734", this,
              new Object[] { CollabObjName, Verb, PropDocID, BusinessObjectType, BOtoSave });

         throw new CwDBSQLException("StateManagement unable to execute SQL call : " + sqlException.toString());
      } catch (Exception exception) {
         FFDCFilter.processException(exception, CLASSNAME, "739", this,
              new Object[] { CollabObjName, Verb, PropDocID, BusinessObjectType, BOtoSave });

         throw new CollaborationException("Unknown error.", exception.toString());
      }

      return;
   }

    /**
     * Returns the product name cached by setDBConnection. It is null before that call.
     */
    private String getDBType()
    {
        return dbType;
    }

    /**
    * update a Business Object belonging to a certain action-state point in the State Tracking table.
    *
    * @param        CollabObjName       name of the collaborationobject that is collecting this showup pair
    * @param        Verb                verb of the initial Business Object being received
    * @param        PropDocID           ProcessID of the initial BO being received
    * @param   BusinessObjectType       name of the business object type
    * @param        BOtoUpdate            the BO to be updated
    * @return     None
    * @exception    CollaborationException
    */
    public void updateBO(String CollabObjName,
                 String Verb,
                 String PropDocID,
               String BusinessObjectType,
                 BusObj BOtoUpdate) throws
         CollaborationException, CwDBSQLException {
      if (dbConn == null) {
         throw new CollaborationException("StateManagement.saveState Error", " No DataBase Connection variable set!");
      }
      if ((Verb == null) || (PropDocID == null) || (BusinessObjectType == null)) {
         throw new CollaborationException("StateManagement.State Table Error", "Invalid argument list");
      }

      if (BOtoUpdate == null) {
         throw new CollaborationException("StateManagement.updateBO Error",
                                          "No BOtoUpdate specified!");
      }
      try {
         String BOString1   = BaseCollaboration.serialize(BOtoUpdate);

         if (BOString1 == null) {
            throw new CollaborationException("updateBO: DelimiteddataHandler error",
                                             "Converting BO to String returned  NULL");
         }

		 // This requires a prior setDBConnection, because dbType is only assigned there.
		 String locDbType = getDBType();
		 if (locDbType == null) {
            throw new CollaborationException("StateManagement.updateBO Error",
                                             "No dbType specified!");
		 }
            Vector paramData = new Vector();
	    String sProcName = "SaveOrUpdateBO";

	    // Add ARGUMENTS to the list of parameters.
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, CollabObjName));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, Verb));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BOtoUpdate.getLocale().toString()));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, PropDocID));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BusinessObjectType));
	    paramData.add(new CwDBStoredProcedureParam(PARAM_TYPE_IN, BOString1));

	    dbConn.executeStoredProcedure(sProcName, paramData);          

      } catch (CwDBSQLException sqlException) {
         FFDCFilter.processException(sqlException, CLASSNAME, "830", this,
              new Object[] { CollabObjName, Verb, PropDocID, BusinessObjectType, BOtoUpdate });

         throw new CwDBSQLException("StateManagement unable to execute SQL call : " + sqlException.toString());
      } catch (Exception exception) {
         FFDCFilter.processException(exception, CLASSNAME, "902", this,
              new Object[] { CollabObjName, Verb, PropDocID, BusinessObjectType, BOtoUpdate });

         throw new CollaborationException("Unknown error.", exception.toString());
      }

      return;
   }
}
