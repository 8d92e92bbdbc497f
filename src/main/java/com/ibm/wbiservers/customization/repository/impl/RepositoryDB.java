package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.ejs.util.Uuid;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.common.componentdef.Property;
import com.ibm.wbiservers.common.repository.ChangeConflictException;
import com.ibm.wbiservers.common.repository.UnsupportedArtifactVersionException;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.eclipse.emf.ecore.EObject;

/**
 * RepositoryDB defines the immediate interactions between the database
 * and the Repository implementation.  It sits just above the actual table-
 * specific objects.
 * 
 */
public class RepositoryDB {

   public static final String COPYRIGHT =
         "Copyright Example Vendor 2004, 2007."; //$NON-NLS-1$

   private static final String CLASS_NAME = RepositoryDB.class.getName();
   private static Logger logger =
            Logger.getLogger(CLASS_NAME,
            "com.ibm.wbiservers.customization.CustomizationPIIMessages");
    private static InitialContext initialContext = null;
    private static DataSource dataSource = null;

    private Connection connection = null;


    /**
     * This method is a no-op.  It occurs for symmetry with commit
     * and rollback, but it isn't actually needed.  Once the Connection
     * is gotten from the DataSource, it has auto-commit turned off,
     * so a new transaction is started automatically.  
     * Commit() and rollback() then end the transaction and close the Connection.
     * 
     */
    public void begin() {
        // Nothing happens here. The transaction actually starts when the first method calls
        // getConnection(), because auto-commit is off from then on.
        final String methodName = "begin"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "begin"); //$NON-NLS-1$

        logger.exiting(CLASS_NAME, "begin"); //$NON-NLS-1$
    }


    /**
     * Call this method when you're done.
     * It commits the transaction and closes the Connection.
     */
    public void commit() {
        final String methodName = "commit"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "commit"); //$NON-NLS-1$

        // Get a connection.
        Connection conn = getConnection();

        // getConnection() opens a connection if none is cached yet, so calling commit() with no
        // earlier work still opens one and closes it. If commit itself throws, closeConnection is
        // skipped and the connection stays cached on this object.
        try {

            // Commit the transaction.
            conn.commit();

            // Close the connection and set this object's Connection reference to null.
            closeConnection(conn);
        }
        
        // In the catch block, rethrow.
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.commit", "91", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, "commit", "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }
        logger.exiting(CLASS_NAME, "commit"); //$NON-NLS-1$
    }


    /**
     * Call this method to roll back all the work performed in this transaction.
     *
     */
    public void rollback() {
        final String methodName = "rollback"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "rollback"); //$NON-NLS-1$

        // Get a connection.
        Connection conn = getConnection();

        // As with commit, a failure of rollback itself skips the close, leaving the connection
        // cached for the next call on this object.
        try {

            // Rollback the transaction.
            conn.rollback();

            // Close the connection and set this object's Connection reference to null.
            closeConnection(conn);
        }
        
        // In the catch block, rethrow.
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.rollback", "111", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, "rollback", "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }
        logger.exiting(CLASS_NAME, "rollback"); //$NON-NLS-1$
    }


    /**
     * Stores the given bytes in the database.
     * 
     * @param artifactBytes The artifact bytes.
     * @return The timestamp of the row just inserted.
     * @throws ArtifactAlreadyExistsException If it already exists.
     */
    public long storeArtifactBytes(ArtifactBytes artifactBytes) throws ArtifactAlreadyExistsException {
        // The method name used in tracing includes a boolean parameter that this method does not
        // take. It is kept as the trace label only.
        final String methodName = "storeArtifactBytes(ArtifactBytes, boolean)"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "storeArtifactBytes(ArtifactBytes, boolean)", artifactBytes); 
        
        // Get a connection.
        Connection conn = getConnection();

        // Break the bytes into sections that will fit into a table column.
        Vector<byte[]> chunks = ByteStoreOverflowHelper.breakArrayIntoChunks(artifactBytes.getBytes());
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASS_NAME, "storeArtifactBytes(ArtifactBytes, boolean)", "Storing {0} chunks of data.", Integer.toString(chunks.size()));
        }

        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();

        // Create a new row for the main table and store it.
        ByteStoreRow firstRow = null;
        // The timestamp is milliseconds from this JVM's clock. It is both stored in the main row
        // and returned, and callers must pass it back on a later update or delete, where it is
        // compared for exact equality.
        long newTimestamp = System.currentTimeMillis();
        // An empty payload still gets a main row holding zero bytes, so the artifact exists and
        // can be read back as an empty array.
        if (chunks.size() == 0) {
        	firstRow = new ByteStoreRow(artifactBytes.getTargetNameSpace(), artifactBytes.getName(),
                    artifactBytes.getType(), new byte[0], newTimestamp);
        } else {
        	byte[] firstChunk = chunks.get(0);
        	firstRow = new ByteStoreRow(artifactBytes.getTargetNameSpace(), artifactBytes.getName(),
                    artifactBytes.getType(), firstChunk, newTimestamp);
        }
        firstRow.setFileName(artifactBytes.getFileName());
        firstRow.setBackingClassName(artifactBytes.getBackingClassName());
        firstRow.setCharEncoding(artifactBytes.getCharEncoding());
        firstRow.setApplicationName(artifactBytes.getApplicationName());
        firstRow.setComponentTns(artifactBytes.getComponentTns());
        firstRow.setComponentName(artifactBytes.getComponentName());
        firstRow.setScaModuleName(artifactBytes.getScaModuleName());
        firstRow.setScaComponentName(artifactBytes.getScaComponentName());

        // Store the ByteStoreRow.
        try {
        	// The main row goes in before any overflow or property rows. A duplicate key therefore
        	// stops the store before anything else is written for this artifact. The transaction
        	// is not rolled back here; ending it is left to the caller.
        	mainTable.insertRow(conn, firstRow);
        }

        // If this row already exists, throw the appropriate exception.
        catch (DuplicateKeyException dke) {
        	logger.exiting(CLASS_NAME, "storeArtifactBytes(ArtifactBytes, boolean)", "Duplicate key detected - throwing ArtifactAlreadyExistsException."); //$NON-NLS-1$
            throw new ArtifactAlreadyExistsException("An artifact with target name space " + artifactBytes.getTargetNameSpace() + " and name " + artifactBytes.getName() + " already exists in the repository.");
        }

        // Create objects for the overflow table if needed.
        if (chunks.size() > 1) {

            // The first chunk already sits in the main row, so only the rest go to the overflow
            // table, in order. For example, three chunks become one main row plus two overflow
            // rows.
            chunks.remove(0);

            // Overflow rows are keyed by the same type, namespace and name as the main row. That
            // key is how getBytes rejoins them and how deletes find them.
            ByteStoreOverflowHelper.storeOverflowBytes(conn, chunks, artifactBytes.getType(), artifactBytes.getTargetNameSpace(), artifactBytes.getName());
        }

        // Process the resource properties if needed.
        storeProperties(conn, artifactBytes);  

        logger.exiting(CLASS_NAME, "storeArtifactBytes(ArtifactBytes, boolean)", Long.valueOf(newTimestamp)); //$NON-NLS-1$
        return newTimestamp;
    }


    /**
     * Stores the properties of the artifact.
     * 
     * @param conn The connection to use.
     * @param artifactBytes The ArtifactBytes.
     */
    protected void storeProperties(Connection conn, ArtifactBytes artifactBytes) {
        final String methodName = "storeProperties"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, methodName, artifactBytes);

        // Get the properties table object.
        PropertiesTable propTable = PropertiesTable.getPropertiesTable();

        // Save the current UUID if it exists before deleting the existing rows in the PropertiesTable table.
        String oldUUID = null;
        // The existing runtime UUID is read before the property rows are deleted further down.
        // This lets an update keep the artifact's existing UUID instead of issuing a new one.
        // Moving this read after the delete would give every updated artifact a fresh UUID.
        try {
            // Get the ID.
            oldUUID = propTable.getPropertyValue(conn, artifactBytes.getType(), artifactBytes.getTargetNameSpace(), artifactBytes.getName(), "IBMSystemUUID", "SystemDefined");
        }

        // If the row doesn't exist, a new ID is created below.  This will be the case on an ArtifactBytes store.
        catch (RowNotFoundException e) {
        }
        
        // Delete all the rows in the PropertiesTable for this artifact.  We will insert new rows for whatever
        // the current properties are.
        propTable.deleteRowsByTypeTNSAndName(conn, artifactBytes.getType(), artifactBytes.getTargetNameSpace(), artifactBytes.getName());
        
        // Get the EMF from the ArtifactBytes.
        EObject artifact = null;
        // An unsupported artifact version leaves the artifact null. Every instanceof test below
        // then fails, so the method ends with the old rows deleted and no new rows written, not
        // even the UUID.
        try {
        	artifact = artifactBytes.getEmf();
        }
        
        // If the artifact version is not supported, no properties are stored.
        catch (UnsupportedArtifactVersionException uave) {
        }
        List<Property> propList = null;
        
        // If this is a DocumentRoot, get the wrapped element.
        if (artifact instanceof DocumentRoot) {
            // A DocumentRoot only wraps the real model element, so it is unwrapped before the type
            // checks below.
            artifact = ArtifactRepository.unwrapDocRootIfNeeded(artifact);
        }
        
        // If this is a BusinessRuleGroup or a RuleLogic, get its properties and store them.
        if ( (artifact instanceof BusinessRuleGroup) || (artifact instanceof RuleLogic)) {
            
            // This stays null for a RuleLogic. It is dereferenced only inside branches that have
            // already checked for BusinessRuleGroup.
            BusinessRuleGroup brg = null;
            if (artifact instanceof BusinessRuleGroup) {
                brg = (BusinessRuleGroup) artifact;
            }
            
            String artifactType = artifactBytes.getType();
            String artifactTNS = artifactBytes.getTargetNameSpace();
            String artifactName = artifactBytes.getName();
             
            // If this is a BusinessRuleGroup, get its properties and store them.
            if (artifact instanceof BusinessRuleGroup) {
                
                // Get the properties for this artifact and save them.
                propList = brg.getProperties();
                Iterator<Property> properties = propList.iterator();
                while (properties.hasNext()) {
                    Property prop = properties.next();
                    // A user property keeps its own type from the model, whereas the system
                    // properties below are always stored with type SystemDefined. The type is part
                    // of the lookup used by getProperty, so the same name under two types yields
                    // two separate rows.
                    PropertiesRow newRow = new PropertiesRow(prop.getType(), prop.getName(), prop.getValue_2(), artifactType, artifactTNS, artifactName);
                    try {
                        propTable.insertRow(conn, newRow);
                    }
                    
                    // This should never happen since we delete the rows for this artifact before this.
                    catch (DuplicateKeyException dke) {
                        FFDCFilter.processException(dke, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.storeProperties", "226", this);
                        logger.logp(WsLevel.SEVERE, CLASS_NAME, "storeProperties", "RepositoryError", dke);
                        throw new RepositoryRuntimeException(dke);
                    }
                }    
            }
            
            // Add the system properties to the list as well.
            try {
                // A RuleLogic gets none of the name, namespace or display-name rows. Its only
                // system property is the UUID.
                if (artifact instanceof BusinessRuleGroup) {
                    // Insert the name and tns system properties.
                    insertNewPropTableRow(conn, propTable, "IBMSystemTargetNameSpace", artifactTNS, artifactType,
                            artifactTNS, artifactName);
                    insertNewPropTableRow(conn, propTable, "IBMSystemName", artifactName, artifactType,
                            artifactTNS, artifactName);
                      
                    // Insert the display name system property, only if it's non-null.
                    String displayName = brg.getDisplayName();
                    // A null display name writes no row, so getProperty returns null for it rather
                    // than an empty value.
                    if (displayName != null) {
                        insertNewPropTableRow(conn, propTable, "IBMSystemDisplayName", displayName,
                                artifactType, artifactTNS, artifactName);
                    }
                }
            
                // Add the system property for the ID.  If the ID already exists, i.e. this is going to update existing
                // properties due to an update on the ArtifactBytes, use it.
                String runtimeID;
                // If an old UUID was read at the start, an update reuses it. Only a first store,
                // or an artifact that never had a UUID row, gets a newly generated one.
                if (oldUUID != null) {
                    runtimeID = oldUUID;
                }
                else {
                    runtimeID = new Uuid().toString();
                }
                insertNewPropTableRow(conn, propTable, "IBMSystemUUID", runtimeID, artifactType,
                        artifactTNS, artifactName);
            }
            
            // This should never happen since we delete the rows for this artifact up above.
            catch (DuplicateKeyException dke) {
                FFDCFilter.processException(dke, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.storeProperties", "240", this);
                logger.logp(WsLevel.SEVERE, CLASS_NAME, "storeProperties", "RepositoryError", dke);
                throw new RepositoryRuntimeException(dke);
            }
        }
        
        logger.exiting(CLASS_NAME, methodName); //$NON-NLS-1$
    }
    
    /**
     * Insert a new row in the properties table with the given parameters.
     *
     * @param conn
     * @param propTable
     * @param propertyName
     * @param propertyValue
     * @param artifactType
     * @param artifactTNS
     * @param artifactName
     * @throws DuplicateKeyException
     */
    static void insertNewPropTableRow(Connection conn, PropertiesTable propTable, String propertyName,
            String propertyValue, String artifactType, String artifactTNS, String artifactName)
            throws DuplicateKeyException {
        // Every row written through this helper is typed SystemDefined. That is the type
        // getRuntimeUUID and the UUID read in storeProperties look up.
        PropertiesRow newRow = new PropertiesRow("SystemDefined", propertyName, propertyValue, artifactType,
                artifactTNS, artifactName);
        propTable.insertRow(conn, newRow);
    }
    
    /**
     * Stores a given key/value pair in the Properties table.
     *
     * @param artifactType       The type of the artifact to associate this property with.
     * @param artifactTNS        The target name space of the artifact to associate this property with.
     * @param artifactName       The name of the artifact to associate this property with.
     * @param propertyType       The type of the property.
     * @param propertyName       The name of the property.
     * @param propertyValue      The value of the property.
     * @throws RepositoryRuntimeException If a property already exists that has the same key.
     */
    public void storePropertiesRow(String artifactType, String artifactTNS, String artifactName,
            String propertyType, String propertyName, String propertyValue) {
        final String methodName = "storePropertiesRow"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "storePropertiesRow"); //$NON-NLS-1$
        
        // Get a connection.
        Connection conn = getConnection();

        // Get the properties table object.
        PropertiesTable propTable = PropertiesTable.getPropertiesTable();

        // This adds a single row without deleting anything first. A second call with the same key
        // fails with RepositoryRuntimeException rather than overwriting the first row.
        PropertiesRow newRow = new PropertiesRow(propertyType, propertyName, propertyValue, artifactType, artifactTNS, artifactName);
        try {
            propTable.insertRow(conn, newRow); 
        }
        
        // A property with the same key already exists.
        catch (DuplicateKeyException dke) {
            FFDCFilter.processException(dke, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.storeProperties", "261", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, "storePropertiesRow", "RepositoryError", dke);
            throw new RepositoryRuntimeException(dke);
        }
        
        logger.exiting(CLASS_NAME, "storePropertiesRow"); //$NON-NLS-1$
    }
    
    
    /**
     * Delete all rows in the PropertiesTable table whose ArtifactType and Artifact[TargetNameSpace|Name]
     * match the given parameters.
     * 
     * @param artifactType
     * @param artifactTNS
     * @param artifactName
     */
    public void deletePropertiesForArtifact(String artifactType, String artifactTNS, String artifactName) {
        final String methodName = "deletePropertiesRow"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "deletePropertiesRow"); //$NON-NLS-1$
        
        // Get a connection.
        Connection conn = getConnection();

        // Get the properties table object.
        PropertiesTable propTable = PropertiesTable.getPropertiesTable();
        
        // Delete all rows for this artifact.
        propTable.deleteRowsByTypeTNSAndName(conn, artifactType, artifactTNS, artifactName);        
        
        logger.exiting(CLASS_NAME, "deletePropertiesRow"); //$NON-NLS-1$
    }
    

    /**
     * Returns the ArtifactBytes that have the indicated type, tns, and name.
     * 
     * @param artifactType The artifact type.
     * @param artifactTns The tns.
     * @param artifactName The name.
     * @return The ArtifactBytes from the database.
     * @throws ArtifactNotFoundException If the ArtifactBytes wasn't found.
     */
    public ArtifactBytes getArtifactBytes(String artifactType, String artifactTns, String artifactName)
            throws ArtifactNotFoundException {
        final String methodName = "getArtifactBytes"; //$NON-NLS-1$
        if(logger.isLoggable(WsLevel.FINER)) {
        	final Object[] vars = new Object[] {artifactType, artifactTns, artifactName};
        	logger.entering(CLASS_NAME, "getArtifactBytes", vars);
        }

        // Get a connection.
        Connection conn = getConnection();

        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();

        // Get the main row.
        try {
            ByteStoreRow mainRow = mainTable.getRowByPrimaryKey(conn, artifactType, artifactTns, artifactName); 
            // The stored payload is the main row's bytes followed by any overflow chunks under the
            // same key. getBytes joins them back into one array.
            byte[] allBytes = ByteStoreOverflowHelper.getBytes(conn, mainRow.getBytes(), artifactType, artifactTns, artifactName);

            // Create the ArtifactBytes instance and return it.
            ArtifactBytes artifactBytes = new ArtifactBytes(mainRow.getType(), mainRow.getArtifactTns(), mainRow.getArtifactName());
            artifactBytes.setFieldsFromRow(mainRow);
            artifactBytes.setBytes(allBytes);

            logger.exiting(CLASS_NAME, "getArtifactBytes", artifactBytes); //$NON-NLS-1$
            return artifactBytes;
        }
        
        // If it wasn't found, throw the appropriate exception.
        catch(RowNotFoundException rnfe) {
        	logger.exiting(CLASS_NAME, "getArtifactBytes", "Row not found - throwing ArtifactNotFoundException."); //$NON-NLS-1$
        	throw new ArtifactNotFoundException();
        }
    }


    /**
     * Returns the ArtifactBytes that have the indicated type, tns, and name,
     * reading the main row for update.
     * 
     * @param artifactType The artifact type.
     * @param artifactTns The tns.
     * @param artifactName The name.
     * @return The ArtifactBytes from the database.
     * @throws ArtifactNotFoundException If the ArtifactBytes wasn't found.
     */
    public ArtifactBytes getArtifactBytesForUpdate(String artifactType,
          String artifactTns, String artifactName) throws ArtifactNotFoundException {
        final String methodName = "getArtifactBytesForUpdate"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINER)) {
           final Object[] vars = new Object[] {artifactType, artifactTns,
                 artifactName};
           logger.entering(CLASS_NAME, "getArtifactBytesForUpdate", vars);
        }

        // Get a connection.
        Connection conn = getConnection();

        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();

        // Get the main row.
        try {
           // The main row is read for update, so the caller's transaction can hold it until
           // commit() or rollback(). The overflow rows are read without that extra step.
           ByteStoreRow mainRow =
                 mainTable.getRowByPrimaryKeyForUpdate(conn, artifactType,
                       artifactTns, artifactName);

           // Get the bytes from the overflow table and add them to the bytes from the main table.
           byte[] allBytes = ByteStoreOverflowHelper.getBytes(conn, mainRow
                    .getBytes(), artifactType, artifactTns, artifactName);

           // Create the ArtifactBytes instance and return it.
           ArtifactBytes artifactBytes = new ArtifactBytes(mainRow.getType(),
                 mainRow.getArtifactTns(), mainRow.getArtifactName());
           artifactBytes.setFieldsFromRow(mainRow);
           artifactBytes.setBytes(allBytes);

           logger.exiting(CLASS_NAME, "getArtifactBytesForUpdate",
                 artifactBytes);
           return artifactBytes;
        }

        // If it wasn't found, throw the appropriate exception.
        catch (RowNotFoundException rnfe) {
           logger.exiting(CLASS_NAME, "getArtifactBytesForUpdate",
                 "Row not found - throwing ArtifactNotFoundException."); //$NON-NLS-1$
           throw new ArtifactNotFoundException();
        }
    }


    /**
     * Returns the ArtifactBytes that have the indicated major type.
     * 
     * @param artifactType The artifact type.
     * @return The ArtifactBytes with the indicated type.
     */
	public List<ArtifactBytes> getArtifactBytesByType(String artifactType) {
        final String methodName = "getArtifactBytesByType(String)"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "getArtifactBytesByType(String)", artifactType); //$NON-NLS-1$
        
        // Get a connection.
        Connection conn = getConnection();

        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();
        
        // Get the main rows.
        List<ByteStoreRow> mainRows = mainTable.getRowsByArtifactType(conn, artifactType);

        // For each row, create an ArtifactBytes and add it to a List.
        List<ArtifactBytes> returnList = new Vector<ArtifactBytes>(mainRows.size());
        Iterator<ByteStoreRow> iter = mainRows.iterator();
        while(iter.hasNext()) {
        	ByteStoreRow mainRow = iter.next();
            // Every row triggers its own overflow lookup, so the cost grows with the number of
            // matching artifacts.
            byte[] allBytes = ByteStoreOverflowHelper.getBytes(conn, mainRow.getBytes(), mainRow.getType(), mainRow.getArtifactTns(), mainRow.getArtifactName());
            ArtifactBytes artifactBytes = new ArtifactBytes(mainRow.getType(), mainRow.getArtifactTns(), mainRow.getArtifactName());
            artifactBytes.setFieldsFromRow(mainRow);
            artifactBytes.setBytes(allBytes);
            returnList.add(artifactBytes);
        }
        
        if(logger.isLoggable(WsLevel.FINER)) {
        	logger.exiting(CLASS_NAME, "getArtifactBytesByType(String)", "Returning " + returnList.size() + " elements."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return returnList;
    }    

	
    /**
     * Returns the ArtifactBytes that have the indicated major type.
     * 
     * @param artifactType The artifact type.
     * @param numberToSkip The number of elements to skip in the result set.
     * @param maxToReturn The maximum number of elements to return.
     * @return The ArtifactBytes with the indicated type.
     */
    public List<ArtifactBytes> getArtifactBytesByType(String artifactType, int numberToSkip, int maxToReturn) {
        final String methodName = "getArtifactBytesByType(String, int, int)"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "getArtifactBytesByType(String, int, int)", artifactType); //$NON-NLS-1$
        
        // Get a connection.
        Connection conn = getConnection();

        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();
        
        // Get the main rows.
        List mainRows = mainTable.getRowsByArtifactType(conn, artifactType, numberToSkip, maxToReturn);

        // For each row, create an ArtifactBytes and add it to a List.
        List<ArtifactBytes> returnList = new Vector<ArtifactBytes>(mainRows.size());
        Iterator iter = mainRows.iterator();
        while(iter.hasNext()) {
            ByteStoreRow mainRow = (ByteStoreRow) iter.next();
            byte[] allBytes = ByteStoreOverflowHelper.getBytes(conn, mainRow.getBytes(), mainRow.getType(), mainRow.getArtifactTns(), mainRow.getArtifactName());
            ArtifactBytes artifactBytes = new ArtifactBytes(mainRow.getType(), mainRow.getArtifactTns(), mainRow.getArtifactName());
            artifactBytes.setFieldsFromRow(mainRow);
            artifactBytes.setBytes(allBytes);
            returnList.add(artifactBytes);
        }
        
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASS_NAME, "getArtifactBytesByType(String, int, int)", "Returning " + returnList.size() + " elements."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return returnList;
    }


    /**
     * Returns the ArtifactBytes that match the given SQL query.  The query may return rows of other
     * types; only rows of the requested types are kept.
     * 
     * @param sqlString The SQL query.
     * @param artifactTypes The type of artifacts requested, or null or empty for all types.
     * @param numberToSkip The number of elements to skip in the result set.
     * @param maxToReturn The maximum number of elements to return.
     * @return The matching ArtifactBytes.
     */
	public List<ArtifactBytes> getArtifactBytesByPropertyQuery(String sqlString, List artifactTypes, int numberToSkip, int maxToReturn) {
        final String methodName = "getArtifactBytesByPropertyQuery(String, List, int, int)"; //$NON-NLS-1$
        
        if(logger.isLoggable(WsLevel.FINER)) {
        	Object[] vars = new Object[]{sqlString, artifactTypes, new Integer(numberToSkip), new Integer(maxToReturn)};
        	logger.entering(CLASS_NAME, "getArtifactBytesByPropertyQuery(String, List, int, int)", vars); //$NON-NLS-1$
        }
        
        // Get a connection.
        Connection conn = getConnection();

        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();

        // Get the main rows.
        List rowList = mainTable.getRowsByPropertyQuery(conn, sqlString, artifactTypes, numberToSkip, maxToReturn);

        // For each row, create an ArtifactBytes and add it to a List.
        ArrayList<ArtifactBytes> returnList = new ArrayList<ArtifactBytes>(rowList.size());
        Iterator rows = rowList.iterator();
        // A null or empty type list means no filtering, and every row from the query is returned.
        boolean returnAllTypes = ((artifactTypes == null) || artifactTypes.isEmpty());
        while (rows.hasNext()) {
            ByteStoreRow mainRow = (ByteStoreRow) rows.next();
            // Rows are filtered by type only after the table call, which already received
            // numberToSkip and maxToReturn. The returned list can therefore hold fewer than
            // maxToReturn elements even when more matching artifacts exist.
            if (returnAllTypes || artifactTypes.contains(mainRow.getType())) {
                // The full payload is rebuilt for each kept row, so each result costs an extra
                // overflow read.
                byte[] allBytes = ByteStoreOverflowHelper.getBytes(conn, mainRow.getBytes(), mainRow.getType(), mainRow.getArtifactTns(), mainRow.getArtifactName());
                ArtifactBytes artifactBytes = new ArtifactBytes(mainRow.getType(), mainRow.getArtifactTns(), mainRow.getArtifactName());
                artifactBytes.setFieldsFromRow(mainRow);
                artifactBytes.setBytes(allBytes);
                returnList.add(artifactBytes);
            }
        }

        if(logger.isLoggable(WsLevel.FINER)) {
        	logger.exiting(CLASS_NAME, "getArtifactBytesByPropertyQuery(String, List, int, int)", "Returning " + returnList.size() + " elements."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return returnList;
    }

	/**
	 * Returns the IDs of the artifacts that match the given SQL query.
	 * 
	 * @param sqlString The SQL query.
	 * @param artifactTypes The type of artifacts requested.
	 * @param numberToSkip The number of elements to skip in the result set.
	 * @param maxToReturn The maximum number of elements to return.
	 * @return The list of artifact IDs from the properties table.
	 */
	public List getArtifactIDsByPropertyQuery(String sqlString, List artifactTypes, int numberToSkip, int maxToReturn) {
		final String methodName = "getArtifactIDsByPropertyQuery(String, List, int, int)"; //$NON-NLS-1$
		if(logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = new Object[]{sqlString, artifactTypes, new Integer(numberToSkip), new Integer(maxToReturn)};
			logger.entering(CLASS_NAME, "getArtifactIDsByPropertyQuery(String, List, int, int)", vars);
		}

		// Get a connection.
		Connection conn = getConnection();
		
		// Get the properties table object.
		PropertiesTable propTable = PropertiesTable.getPropertiesTable();
		
		// Get the list of rows.
		List returnList = propTable.getArtifactIDsByPropertyQuery(conn, sqlString, artifactTypes, numberToSkip, maxToReturn);
	    
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASS_NAME, "getArtifactIDsByPropertyQuery(String, List, int, int)", "Returning " + returnList.size() + " elements."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return returnList;
	}

	/**
	 * Returns the ArtifactBytes that have the indicated major type and the indicated component and component name.
	 * 
	 * @param tnsOfComponent The target name space attribute of the component to retrieve artifacts from.
	 * @param nameOfComponent The name of the component to retrieve artifacts from.
	 * @param artifactType The artifact type or null if all artifacts of a component are requested.
	 * @return A List containing ArtifactBytes elements that correspond to this 
	 * component. 
	 */
	public List<ArtifactBytes> getArtifactBytesForComponent(String tnsOfComponent, 
			String nameOfComponent, String artifactType) {
        final String methodName = "getArtifactBytesForComponent"; //$NON-NLS-1$
        
        if(logger.isLoggable(WsLevel.FINER)) {
        	final Object[] vars = new Object[] {tnsOfComponent, nameOfComponent, artifactType};
        	logger.entering(CLASS_NAME, "getArtifactBytesForComponent", vars); //$NON-NLS-1$
        }

        // Get a connection.
        Connection conn = getConnection();

        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();
        
        List mainRows = null;
        
        // A null type selects every artifact of the component, whatever its type. A non-null type
        // narrows the query to that type.
        if (artifactType == null) {
            // Get all of the main rows for this component
        	mainRows = mainTable.getRowsByComponent(conn, tnsOfComponent, nameOfComponent);
        } else {
            // Get the main rows for this component and major type.
        	mainRows = mainTable.getRowsByTypeAndComponent(conn, artifactType, tnsOfComponent, nameOfComponent);
        }

        // For each row, create an ArtifactBytes and add it to a List.
        List<ArtifactBytes> returnList = new Vector<ArtifactBytes>(mainRows.size());
        Iterator iter = mainRows.iterator();
        while (iter.hasNext()) {
        	ByteStoreRow mainRow = (ByteStoreRow) iter.next();
            byte[] allBytes = ByteStoreOverflowHelper.getBytes(conn, mainRow.getBytes(), mainRow.getType(), mainRow.getArtifactTns(), mainRow.getArtifactName());
            ArtifactBytes artifactBytes = new ArtifactBytes(mainRow.getType(), mainRow.getArtifactTns(), mainRow.getArtifactName());
            artifactBytes.setFieldsFromRow(mainRow);
            artifactBytes.setBytes(allBytes);
            returnList.add(artifactBytes);
        }
        
        if(logger.isLoggable(WsLevel.FINER)) {
        	logger.exiting(CLASS_NAME, "getArtifactBytesForComponent", "Returning " + returnList.size() + " elements."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return returnList;

	}

    
    /**
     * Returns the timestamp of the given application, or null if it isn't found.
     * 
     * @param appName The name of the application to retrieve.
     * @return The timestamp of the application with the indicated name, or null.
     */
    public Date getAppTimestamp(String appName) {
        final String methodName = "getAppTimestamp"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "getAppTimestamp", appName); //$NON-NLS-1$
        
        // Get a connection.
        Connection conn = getConnection();

        // Get an AppTimestampTable instance.
        AppTimestampTable timestampTable = AppTimestampTable.getAppTimestampTable();
        
        // See if the application timestamp exists, and if it does, retrieve and return it.
        Date result = null;
        try {
            // Get the row.
            AppTimestampRow row = timestampTable.getRowByPrimaryKey(conn, appName);
            
            // Construct a Date from the time in the row.
            result = new Date(row.getTimestamp());
            logger.exiting(CLASS_NAME, "getAppTimestamp", result); //$NON-NLS-1$
            return result;
        }
        
        // Just return null if the application wasn't found.
        catch(RowNotFoundException rnfe) {
        	// A missing application is reported as null, not as an exception. Callers must check
        	// for null.
        	logger.exiting(CLASS_NAME, "getAppTimestamp", null); //$NON-NLS-1$
        	return null;
        }
    }   
    
	/**
	 * Returns the timeStamp of the given component and major type.
	 * 
     * @param artifactType The artifact type.
     * @param artifactTns The tns.
     * @param artifactName The name.
	 * @return The time stamp from the database.
	 * @throws ArtifactNotFoundException If the artifact wasn't found.
	 */
    public Long getTimeStampComponent(String artifactType, String artifactTns,
            String artifactName) throws ArtifactNotFoundException {
        final String methodName = "getTimeStampComponent"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			final Object[] vars = new Object[] { artifactType, artifactTns,
					artifactName };
			logger.entering(CLASS_NAME, "getTimeStampComponent", vars);
		} else {
			logger.entering(CLASS_NAME, "getTimeStampComponent");
		}        

        // Get a connection.
        Connection conn = getConnection();

        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();
 
        // Get the main row.
        try {
            // Only the timestamp column is read. A missing row becomes ArtifactNotFoundException.
            Long date = mainTable.getTimeStampByPrimaryKey(conn, artifactType,
                    artifactTns, artifactName);
         	logger.exiting(CLASS_NAME, "getTimeStampComponent");            
            return date;
        }
        
        // If it wasn't found, throw the appropriate exception.
        catch(RowNotFoundException rnfe) {
        	logger.exiting(CLASS_NAME, "getTimeStampComponent", "Timestamp not found for component - throwing ArtifactNotFoundException."); //$NON-NLS-1$
        	throw new ArtifactNotFoundException();
        }
	}

	/**
	 * Returns the values of the artifacts of the given component and major type.
	 * 
	 * @param tnsOfComponent The target name space of the component.
	 * @param nameOfComponent The name of the component.
	 * @param artifactType The artifact type.
	 * @return List The artifact values.
	 */
	public List getArtifactsOfComponentValues(String tnsOfComponent,
			String nameOfComponent, String artifactType)
			throws ArtifactNotFoundException {
		final String methodName = "getArtifactsOfComponentValues"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			final Object[] vars = new Object[] { tnsOfComponent,
					nameOfComponent, artifactType };
			logger.entering(CLASS_NAME, "getArtifactsOfComponentValues", vars);
		} else {
			logger.entering(CLASS_NAME, "getArtifactsOfComponentValues");
		}

		// Get a connection.
		Connection conn = getConnection();

		// Get a ByteStoreTable object.
		ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();

		// Get the main rows.
		try {
			// Whatever list the table returns is passed through unchanged. A RowNotFoundException
			// becomes ArtifactNotFoundException.
			List list = mainTable.getArtifactsByTypeAndComponentValues(conn,
					artifactType, tnsOfComponent, nameOfComponent);
			logger.exiting(CLASS_NAME, "getArtifactsOfComponentValues");
			return list;
		}

		// If it wasn't found, throw the appropriate exception.
		catch (RowNotFoundException rnfe) {
			logger.exiting(CLASS_NAME, "getArtifactsOfComponentValues",
					"Artifacts not found for component - throwing ArtifactNotFoundException."); //$NON-NLS-1$
			throw new ArtifactNotFoundException();
		}
	}


    /**
     * Updates the application timestamp.  If the application already exists, this 
     * method will update its timestamp, otherwise it will add it to the database.
     * 
     * @param appName The application name.
     * @param timestamp The timestamp.
     */
    public void storeAppTimestamp(String appName, Date timestamp) {
        final String methodName = "storeAppTimestamp"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			final Object[] vars = new Object[] { appName, timestamp };
			logger.entering(CLASS_NAME, "storeAppTimestamp", vars); //$NON-NLS-1$
		}

        // Get a connection.
        Connection conn = getConnection();
		
        // Get an AppTimestampTable object.
        AppTimestampTable timestampTable = AppTimestampTable.getAppTimestampTable();
        
		// Get a row object for the application timestamp.
        AppTimestampRow row = new AppTimestampRow(appName, timestamp.getTime());
        
        // Store the row.
        try {
            // This works as an upsert. The insert is tried first, and only a duplicate key leads
            // to an update of the existing row with the new time.
            timestampTable.insertRow(conn, row);
        }
        
        // If the row already exists, update it.
        catch (DuplicateKeyException dke) {
        	logger.logp(WsLevel.FINER, CLASS_NAME, "storeAppTimestamp", "Row already exists.  Attempting to update."); //$NON-NLS-1$
            try {
                // The row was just reported as present within this transaction, so a not-found
                // error here is treated as a severe repository error.
                timestampTable.updateRow(conn, row);
            }
            
            // This should never happen.
            catch (RowNotFoundException rnfe) {
            	FFDCFilter.processException(rnfe, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.storeAppTimestamp", "377", this);
    			logger.logp(WsLevel.SEVERE, CLASS_NAME, "storeAppTimestamp", "RepositoryError", rnfe);
    			throw new RepositoryRuntimeException(rnfe);
            }
        }

        logger.exiting(CLASS_NAME, "storeAppTimestamp"); //$NON-NLS-1$
    }


    /**
     * Replaces the bytes of one of this Artifacts existing rows.
     * 
     * @param artifactBytes The ArtifactBytes object.
     * @param force True indicates the call is to force the update regardless
     * of any timestamps.
     * @return The timestamp of the newly updated ArtifactBytes.
     * @throws ArtifactNotFoundException If there is no such ArtifactBytes in
     * the database.
     * @throws ChangeConflictException If force == false, and the timestamps 
     * don't match.
     */
    public long updateArtifactBytes(ArtifactBytes artifactBytes, boolean force)
            throws ArtifactNotFoundException, ChangeConflictException {
        final String methodName = "updateArtifactBytes"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			final Object[] vars = new Object[] { artifactBytes,
					Boolean.valueOf(force) };
			logger.entering(CLASS_NAME, "updateArtifactBytes", vars);
		}

		// Get a connection.
		Connection conn = getConnection();

		// Get a ByteStoreTable object.
		ByteStoreTable table = ByteStoreTable.getByteStoreTable();

		// This stays 0 only when an exception leaves the method before a new timestamp is taken.
		long newTimestamp = 0;

		// Get the main row.
		try {
			// Verify the timestamp unless we've been told to force it.
			if (!force) {
				ByteStoreRow row = table.getRowByPrimaryKey(conn,
						artifactBytes.getType(), artifactBytes
								.getTargetNameSpace(), artifactBytes.getName());
				if (artifactBytes.getTimestamp() != row.getTimestamp()) {
					throw new ChangeConflictException(
							"The artifact with target name space"
									+ artifactBytes.getTargetNameSpace()
									+ " and name " + artifactBytes.getName()
									+ " has been changed since it was last retrieved.");
				}
			}

			// Break the bytes into sections that will fit into a table column.
			Vector<byte[]> chunks = ByteStoreOverflowHelper.breakArrayIntoChunks(artifactBytes.getBytes()); 
	        if(logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASS_NAME, "updateArtifactBytes", "Storing {0} chunks of data.", Integer.toString(chunks.size()));
	        }

	        // Get a ByteStoreTable object.
	        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();

	        // Create a new row for the main table and store it.
	        ByteStoreRow firstRow = null;
	        // A new timestamp replaces the stored one, so any other copy read earlier will now
	        // fail the check on its next update or delete.
	        newTimestamp = System.currentTimeMillis();
	        if (chunks.size() == 0) {
	        	firstRow = new ByteStoreRow(artifactBytes.getTargetNameSpace(), artifactBytes.getName(),
	                    artifactBytes.getType(), new byte[0], newTimestamp);
	        } else {
	        	byte[] firstChunk = chunks.get(0);
	        	firstRow = new ByteStoreRow(artifactBytes.getTargetNameSpace(), artifactBytes.getName(),
	                    artifactBytes.getType(), firstChunk, newTimestamp);
	        }	        
	        firstRow.setFileName(artifactBytes.getFileName());
	        firstRow.setBackingClassName(artifactBytes.getBackingClassName());
	        firstRow.setCharEncoding(artifactBytes.getCharEncoding());
	        firstRow.setApplicationName(artifactBytes.getApplicationName());
	        firstRow.setComponentTns(artifactBytes.getComponentTns());
	        firstRow.setComponentName(artifactBytes.getComponentName());
	        firstRow.setScaModuleName(artifactBytes.getScaModuleName());
	        firstRow.setScaComponentName(artifactBytes.getScaComponentName());

	        // Replace the ByteStoreRow.
        	mainTable.updateRow(conn, firstRow);
 
	        // Replace the overflow rows; with one chunk or none this only drops the rows a longer
	        // earlier version left.
	        if (chunks.size() > 0) {

	        	// As in storeArtifactBytes, the first chunk lives in the main row and only the
	        	// remaining chunks go to the overflow table.
	        	chunks.remove(0);
	        }
	        ByteStoreOverflowHelper.storeOverflowBytes(conn, chunks, artifactBytes.getType(), artifactBytes.getTargetNameSpace(), artifactBytes.getName());

	        // Process the resource properties if needed.
	        storeProperties(conn, artifactBytes);  
		}

		// If it wasn't found, throw the appropriate exception.
		catch (RowNotFoundException rnfe) {
			logger.exiting(CLASS_NAME, "updateArtifactBytes",
					"Row not found - throwing ArtifactNotFoundException."); //$NON-NLS-1$
			throw new ArtifactNotFoundException();
		}

		logger.exiting(CLASS_NAME, "updateArtifactBytes", Long //$NON-NLS-1$
				.valueOf(newTimestamp));
		return newTimestamp;
	}


    /**
     * Deletes the ArtifactBytes that have the given major type, tns, and 
     * name.
     * 
     * @param artifactBytes The information on what ArtifactBytes to delete.
     * @param force True indicates the call is to force the delete regardless
     * of any timestamps.
     */
    public void deleteArtifactBytes(ArtifactBytes artifactBytes, boolean force)
            throws ArtifactNotFoundException, ChangeConflictException {
        final String methodName = "deleteArtifactBytes"; //$NON-NLS-1$
        if(logger.isLoggable(WsLevel.FINER)) {
			final Object[] vars = new Object[] {artifactBytes, Boolean.valueOf(force)};
        	logger.entering(CLASS_NAME, "deleteArtifactBytes", vars); //$NON-NLS-1$
		}

        // Get a connection.
        Connection conn = getConnection();
        
        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();

        // Try to delete the main, overflow and property rows of the artifact.
        try {
            
            // Verify the timestamp unless we've been told to force it.
            if(!force) {
            	ByteStoreRow row = mainTable.getRowByPrimaryKey(conn, artifactBytes.getType(), artifactBytes.getTargetNameSpace(), artifactBytes.getName());
            	if(artifactBytes.getTimestamp() != row.getTimestamp()) {
            		throw new ChangeConflictException("The artifact with target name space" + artifactBytes.getTargetNameSpace() + " and name " + artifactBytes.getName() + " has been changed since it was last retrieved.");
            	}
            }
            
            // Delete the main row.
            mainTable.deleteRowByPrimaryKey(conn, artifactBytes.getType(), artifactBytes.getTargetNameSpace(), artifactBytes.getName());

            // Delete any overflow rows.
            ByteStoreOverflowHelper.deleteOverflowObjectsForForeignKey(conn, artifactBytes.getType(), artifactBytes.getTargetNameSpace(), artifactBytes.getName());
            
            // Delete any property rows.
            PropertiesTable.getPropertiesTable().deleteRowsByTypeTNSAndName(conn, artifactBytes.getType(), artifactBytes.getTargetNameSpace(), artifactBytes.getName());
        }
        
        // If it wasn't found, throw the appropriate exception.
        catch(RowNotFoundException rnfe) {
        	logger.exiting(CLASS_NAME, "deleteArtifactBytes", "Row not found - throwing ArtifactNotFoundException."); //$NON-NLS-1$
        	throw new ArtifactNotFoundException();
        }
        
        logger.exiting(CLASS_NAME, "deleteArtifactBytes"); //$NON-NLS-1$
    }
    
    
    /**
     * Deletes the ArtifactBytes from the given appName.
     * 
     * This does not check timestamps, it just does the deletes.
     * 
     * @param appName The appName
     */
	public void deleteArtifactBytesByAppName(String appName) {
        final String methodName = "deleteArtifactBytesByAppName"; //$NON-NLS-1$
        if(logger.isLoggable(WsLevel.FINER)) {
			final Object[] vars = new Object[] {appName};
        	logger.entering(CLASS_NAME, "deleteArtifactBytesByAppName", vars); //$NON-NLS-1$
		}

        // Get a connection.
        Connection conn = getConnection();
        
        // Get a ByteStoreTable object.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();

        // Get the rows
    	Iterator rows = mainTable.getRowsByAppName(conn, appName).iterator();
    	                              
        // Delete them all.
        while (rows.hasNext()) {
        	ByteStoreRow row = (ByteStoreRow) rows.next();
            try {
        		// Timestamps are not checked, so every artifact of the application is removed
        		// regardless of concurrent edits.
        		mainTable.deleteRowByPrimaryKey(conn, row.getType(), row.getArtifactTns(), row.getArtifactName());
        	}
        	catch(RowNotFoundException rnfe) {			
        		// This should never occur.
        	}
            ByteStoreOverflowHelper.deleteOverflowObjectsForForeignKey(conn, row.getType(), row.getArtifactTns(), row.getArtifactName());
            PropertiesTable.getPropertiesTable().deleteRowsByTypeTNSAndName(conn, row.getType(), row.getArtifactTns(), row.getArtifactName());
        }
        logger.exiting(CLASS_NAME, "deleteArtifactBytesByAppName"); //$NON-NLS-1$
    }


    /**
     * Deletes all artifact bytes.
     */
    public void deleteAllArtifactBytes() {
        final String methodName = "deleteAllArtifactBytes"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, "deleteAllArtifactBytes"); //$NON-NLS-1$

        // Get a connection.
        Connection conn = getConnection();

        // Get the tables.
        ByteStoreTable mainTable = ByteStoreTable.getByteStoreTable();
        ByteStoreOverflowTable overflowTable = ByteStoreOverflowTable.getByteStoreOverflowTable();
        AppTimestampTable appTimestampTable = AppTimestampTable.getAppTimestampTable();
        PropertiesTable propTable = PropertiesTable.getPropertiesTable();

        // Just clear all the rows.
        mainTable.deleteAllRows(conn);
        overflowTable.deleteAllRows(conn);
        propTable.deleteAllRows(conn);
        appTimestampTable.deleteAllRows(conn);
        logger.exiting(CLASS_NAME, "deleteAllArtifactBytes"); //$NON-NLS-1$
    }


    /**
     * Determines if an ArtifactBytes exists with the indicated major type, target name space, and name.
     * 
     * @param artifactType The major type.
     * @param artifactTns The target name space.
     * @param artifactName The name.
     * @return True if the ArtifactBytes exists, false otherwise.
     */
    public boolean artifactExists(String artifactType, String artifactTns, String artifactName) {
        final String methodName = "artifactExists"; //$NON-NLS-1$
        if(logger.isLoggable(WsLevel.FINER)) {
        	final Object[] vars = new Object[] {artifactType, artifactTns, artifactName};
        	logger.entering(CLASS_NAME, "artifactExists", vars); //$NON-NLS-1$
        }

        boolean exists = true;
        
        // Get a connection.
        Connection conn = getConnection();
        
        // Get a ByteStoreTable object.
        ByteStoreTable table = ByteStoreTable.getByteStoreTable();

        // If there is a row, it exists.  Otherwise it doesn't.
        try {
            // Existence is checked by primary key only. The row that is read is discarded.
            table.getRowByPrimaryKey(conn, artifactType, artifactTns, artifactName);
        }
        catch(RowNotFoundException rnfe) {
        	exists = false;
        }
        logger.exiting(CLASS_NAME, "artifactExists", Boolean.valueOf(exists)); //$NON-NLS-1$
        return exists;
    }
    
    /**
     * Determines if an ArtifactBytes exists with the indicated component and file name.
     * 
     * @param componentTNS The target name space of the component.
     * @param componentName The name of the component.
     * @param fileName The file name.
     * @return True if the ArtifactBytes exists, false otherwise.
     */
    public boolean fileNameExists(String componentTNS, String componentName, String fileName) {
        final String methodName = "fileNameExists"; //$NON-NLS-1$
        if(logger.isLoggable(WsLevel.FINER)) {
        	final Object[] vars = new Object[] {componentTNS, componentName, fileName};
        	logger.entering(CLASS_NAME, "fileNameExists", vars); //$NON-NLS-1$
        }

        boolean exists = true;
        
        // Get a connection.
        Connection conn = getConnection();
        
        // Get a ByteStoreTable object.
        ByteStoreTable table = ByteStoreTable.getByteStoreTable();

        // If there is a row, it exists.  Otherwise it doesn't.
        try {
            // Existence is checked by component namespace, component name and file name, not by
            // the artifact's own key.
            table.getRowByComponentAndFileName(conn, componentTNS, componentName, fileName);
        }
        catch(RowNotFoundException rnfe) {
        	exists = false;
        }
        logger.exiting(CLASS_NAME, "fileNameExists", Boolean.valueOf(exists)); //$NON-NLS-1$
        return exists;
    }
    

    /**
     * Returns the value of the given property key for the artifact of the given type, namespace and name.
     * 
     * @param artifactType
     * @param artifactTNS
     * @param artifactName
     * @param pName - the key value of the property
     * @param pType - SystemDefined or WasCtxCustDefined
     * @return The value of the named property for the given artifact or null if it does not exist.
     */
    public String getProperty(String artifactType, String artifactTNS, String artifactName, String pName, String pType) {
        final String methodName = "getProperty"; //$NON-NLS-1$
        if(logger.isLoggable(WsLevel.FINER)) {
        	final Object[] vars = new Object[] {artifactType, artifactTNS, artifactName, pName, pType};
        	logger.entering(CLASS_NAME, "getProperty", vars); //$NON-NLS-1$
        }

        String result = null;
        
        // Get a connection.
        Connection conn = getConnection();

        // Get a PropertyTable object.
        PropertiesTable propertyTable = PropertiesTable.getPropertiesTable();

        // Try to get it out of the properties table.
        try {
            // A missing row turns into a null result, so an absent property and a property stored
            // with a null value look the same to callers.
            result = propertyTable.getPropertyValue(conn, artifactType, artifactTNS, artifactName, pName, pType);
        }
        
        // If the property wasn't found, return null.
        catch(RowNotFoundException rnfe) {
        	result = null;
        }

        logger.exiting(CLASS_NAME, "getProperty", result); //$NON-NLS-1$
        return result;
    }


    /**
     * Returns a Connection object suitable for transactional work.
     *
     * @return A Connection object suitable for transactional work.
     */
    public Connection getConnection() {
        final String methodName = "getConnection"; //$NON-NLS-1$
        // The connection is cached per instance. Every method on this object reuses it until
        // commit() or rollback() closes it and clears the field. The next call then opens a fresh
        // connection and so starts a new transaction. All work done through one instance between
        // two commits therefore succeeds or fails together.
        if (connection == null) {

            final DataSource ds = getDataSource();

            try {
                try {
                    // The connect runs inside doPrivileged so that, under a security manager,
                    // permission is checked against this code rather than every caller on the
                    // stack. Any checked exception thrown by getConnection() arrives wrapped in a
                    // PrivilegedActionException.
                    connection = AccessController.doPrivileged(new PrivilegedExceptionAction<Connection>() {
                      @Override
                      public Connection run() throws Exception {
                          return ds.getConnection();
                      }
                    });
                }
                catch (PrivilegedActionException exception) {
                    // The wrapped cause is unwrapped here. An SQLException is logged together with
                    // its stack, while any other cause is logged only by its message. Both kinds
                    // are rethrown as a RepositoryRuntimeException that carries the localized
                    // CWSTM0004E text. A null cause leaves the logged message empty.
                    Throwable throwable = exception.getCause();
                    ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
                    java.lang.String msgFormat = resourceBundle.getString("CWSTM0004E");

                    if (throwable instanceof SQLException ) {
                        FFDCFilter.processException(throwable, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.getConnection", "600", this);
                        logger.logp(WsLevel.SEVERE, CLASS_NAME, "getConnection", "CWSTM0004E", throwable);
                        throw new RepositoryRuntimeException(msgFormat, throwable);
                    } else {
                        String errorMessage = "";
                        if (throwable != null) {
                          errorMessage = throwable.getMessage();
                        }
                        FFDCFilter.processException(throwable, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.getConnection", "610", this);
                        logger.logp(WsLevel.SEVERE, CLASS_NAME, "getConnection", "CWSTM0004E", "Could not connect to the data source. exception: " + errorMessage);
                        throw new RepositoryRuntimeException(msgFormat, throwable);
                    }
                }

                // Auto-commit is turned off so every table call made through this connection joins
                // one transaction, ended only by commit() or rollback(). With auto-commit on, each
                // insert or delete would commit by itself, and rollback() would have nothing left
                // to undo.
                connection.setAutoCommit(false);

                // The isolation level depends on the database product name, compared ignoring
                // case. The one product checked here gets READ_COMMITTED, and every other product
                // gets REPEATABLE_READ.
                if (connection.getMetaData().getDatabaseProductName().equalsIgnoreCase("oracle")) {
                    connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
                } else {
                    connection.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
                }
            }
            catch (SQLException sqle) {
                FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.getConnection", "615", this);
                logger.logp(WsLevel.SEVERE, CLASS_NAME, "getConnection", "CWSTM0004E", sqle);
                ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
                java.lang.String msgFormat = resourceBundle.getString("CWSTM0004E");
                throw new RepositoryRuntimeException(msgFormat, sqle);
            }
        }
        return connection;
    }
  

   /**
    * Obtains a DataSource that we can connect to.
    */
   private DataSource getDataSource() {
       final String methodName = "getDataSource"; //$NON-NLS-1$
       // The DataSource is held in a static field, so the lookup runs once for all instances. If a
       // lookup fails, the field stays null and the next call tries the lookup again.
       if(dataSource == null) {
           final String PROPINT_JNDI_DATASOURCE = "jdbc/WPSDB"; 

           // Get an initial context for looking things up.
           InitialContext ic = getInitialContext();

           // Get a DataSource for interacting with the database.
           try {
               dataSource = (DataSource)ic.lookup(PROPINT_JNDI_DATASOURCE);
               logger.logp(WsLevel.FINER, CLASS_NAME, "getDataSource", "Found datasource with name " + PROPINT_JNDI_DATASOURCE + "."); //$NON-NLS-1$ //$NON-NLS-2$
           }
           catch(NamingException ne2) {
               FFDCFilter.processException(ne2, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.getDataSource", "634", this);
               logger.logp(WsLevel.SEVERE, CLASS_NAME, "getDataSource", "RepositoryError", ne2);
               throw new RepositoryRuntimeException(ne2);
           }
       }
       return dataSource;
   }
       

    /**
     * Obtains an initial context so it can look something up.
     * 
     * @return An initial context.
     */
    protected InitialContext getInitialContext() {
        final String methodName = "getInitialContext"; //$NON-NLS-1$
        // The InitialContext is also static and shared across instances. A failed construction
        // leaves it null, so the next call retries.
        if(initialContext == null) {
            try {
                initialContext = new InitialContext(); 
            } 
            catch(NamingException ne) {
                FFDCFilter.processException(ne, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.getInitialContext", "652", this);
                logger.logp(WsLevel.SEVERE, CLASS_NAME, "getInitialContext", "RepositoryError", ne);
                throw new RepositoryRuntimeException(ne);
            }
        }
        return initialContext;
    }


   /**
    * Closes the given connection, and sets this object's connection reference to null.
    * 
    * @param conn The connection to close.
    */
   protected void closeConnection(Connection conn) {
       // This is called by commit() and rollback() after they end the transaction, and it is the
       // only place that clears the cached connection.
       try {
           conn.close();
           // The field is cleared only after close() returns normally. If close throws, the field
           // still refers to the same connection, and the next getConnection() returns that
           // connection instead of opening a new one.
           connection = null;
       }
       catch(SQLException sqle) {
           FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.closeConnection", "669", this);
           throw new RepositoryRuntimeException(sqle);
       }
   }
   
   /**
    * This reads the system-defined UUID property. Unlike getProperty, a missing row is not turned
    * into null; the RowNotFoundException reaches the caller.
    */
   public String getRuntimeUUID(String type, String targetNameSpace, String name) throws RowNotFoundException {
        final String methodName = "getRuntimeUUID(String, String, String)"; //$NON-NLS-1$
        if(logger.isLoggable(WsLevel.FINER)) {
            final Object[] vars = new Object[] {type, targetNameSpace, name};
            logger.entering(CLASS_NAME, "getRuntimeUUID(String, String, String)", vars); //$NON-NLS-1$
        }

        PropertiesTable propTable = PropertiesTable.getPropertiesTable();
        String uUID = null;

        // Get a database connection.
        Connection conn = getConnection();

        // Get the ID.
        uUID = propTable.getPropertyValue(conn, type, targetNameSpace, name, "IBMSystemUUID", "SystemDefined"); 
        
        logger.exiting(CLASS_NAME, "getRuntimeUUID(String, String, String)", uUID); //$NON-NLS-1$
        return uUID;
    }

   /**
    * This inserts a new UUID row and never replaces one. If the artifact already has a UUID row,
    * the duplicate key becomes a RepositoryRuntimeException.
    */
   public void setRuntimeUUID(String artifactType, String targetNameSpace, String artifactName, String uUID) {
        
       // Get a database connection.
       Connection conn = getConnection();
       
       // Get the properties table object.
       PropertiesTable propTable = PropertiesTable.getPropertiesTable();
        
       try {
           insertNewPropTableRow(conn, propTable, "IBMSystemUUID", uUID, artifactType,
                   targetNameSpace, artifactName);
       }  catch (DuplicateKeyException e) {
           FFDCFilter.processException(e, "com.ibm.wbiservers.customization.repository.impl.RepositoryDB.storeProperties", "1281", this);
           logger.logp(WsLevel.SEVERE, CLASS_NAME, "setRuntimeUUID(String, String, String, String)", "RepositoryError", e);
           throw new RepositoryRuntimeException(e);
       }
   }
}
