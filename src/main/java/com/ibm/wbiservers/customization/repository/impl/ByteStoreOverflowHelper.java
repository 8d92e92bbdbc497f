package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * In this helper class's world, each artifact is stored in the byte store using a row with the following fields:
 * <ul>
 * <li>Bytes: the first INITIAL_DATA_COLUMN_SIZE bytes of the overall array of bytes that comprises the artifact</li>
 * <li>Overflow indicator: a non-null entry indicates that the artifact continues in the ByteStoreOverflow table.
 * This value is only meaningful if it is non-null.
 * </ul>
 * <p>
 * Each row in the ArtifactOverflow table is assigned the foreign key from the row in the Byte Store that it overflows. It 
 * also contains up to OVERFLOW_DATA_COLUMN_SIZE bytes for the sequence number associated with that foreign key. For the
 * removal of all ArtifactOverflow rows associated with a foreign key, the foreign key must include the Target Namespace, the
 * Name, and the Type.
 */
public class ByteStoreOverflowHelper
{
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006.";
    
    /**
     * The logger for this class.
     */
    private static final String CLASS_NAME = ByteStoreOverflowHelper.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    /**
     * The initial byte array data size that can be stored in the ByteStore table for any artifact.
     */
    public static final int INITIAL_DATA_COLUMN_SIZE = 30000;

    /**
     * The maximum size of a byte array that can be stored as an associated overflow column.
     */
    public static final int OVERFLOW_DATA_COLUMN_SIZE = 30000;
    
    /**
     * This method returns the array of bytes for the given length. If the length of the given array of bytes
     * is shorter than the initial data column size then nothing needs to be done. If the length is equal to 
     * the initial data column size then it needs to be checked if an ByteStoreOverflow is needed. If the length
     * is greater than the initial data column size then a ByteStoreOverflow definitely needs to be fetched.
     * 
     * @param connection Database connection used to read the rows.
     * @param initialBytes The initial bytes of the artifact stored in the byte store table.
     * @param artifactType The type of the artifact.
     * @param artifactTns The target namespace of the artifact.
     * @param artifactName The name of the artifact.
     * @return The complete array of bytes for the artifact.
     */
    public static byte[] getBytes(Connection connection, byte[] initialBytes, String artifactType, 
                                  String artifactTns, String artifactName)
    {
        String methodName = "getBytes";
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            Object[] vars = { artifactType, artifactTns, artifactName };
            logger.entering(CLASS_NAME, methodName, vars);
        }
        // Anything shorter than a full first chunk cannot have overflow, so the database is not
        // read.
        if ( (initialBytes == null) || (initialBytes.length < INITIAL_DATA_COLUMN_SIZE) )
        {
            logger.exiting(CLASS_NAME, methodName, "initialBytes is null or its length is less than the initial data column size.");
            return initialBytes;
        }
        
        ByteStoreOverflowTable table = ByteStoreOverflowTable.getByteStoreOverflowTable();
        
        Vector overflowRows = null;
        
        try
        {
            // Rows must come back in sequence order, because they are joined in list order.
            overflowRows = table.getRowsByForeignKeyInOrder(connection, artifactType, artifactTns, artifactName);
        }
        catch(RowNotFoundException rnfe)
        {
            // A first chunk of exactly 30000 bytes with no overflow rows is a complete artifact.
            logger.exiting(CLASS_NAME, methodName, "initialBytes fits exactly in the initial data column size.");
            return initialBytes;
        }
        
        // The size of the new byte array will be equal to initialBytes.length plus the number of bytes needed for the ByteStoreOverflow
        // data, except for the last sequence number.
        int numberOfOverflowRows = overflowRows.size();
        int sizeOfNewByteArray = initialBytes.length;
        // Example: a 30000-byte first chunk and 3 overflow rows whose last holds 500 bytes give
        // 30000 + 2*30000 + 500 = 90500.
        sizeOfNewByteArray += (numberOfOverflowRows - 1) * OVERFLOW_DATA_COLUMN_SIZE;
        
        // Need to add the size of the bytes array for the final sequence number.
        ByteStoreOverflowRow lastRow = (ByteStoreOverflowRow) overflowRows.get(numberOfOverflowRows - 1);
        sizeOfNewByteArray += lastRow.getBytes().length;
        
        // First, copy the initial bytes into the new bytes array
        int currentPosition = 0;
        byte[] newBytes = new byte[sizeOfNewByteArray];
        System.arraycopy(initialBytes, 0, newBytes, currentPosition, initialBytes.length);
        currentPosition += initialBytes.length;

        // Now, take the overflow rows and keep copying those bytes into the newBytes array
        for (int i = 0; i < numberOfOverflowRows; i++)
        {
            byte[] currentByteArray = ((ByteStoreOverflowRow) overflowRows.get(i)).getBytes();
            System.arraycopy(currentByteArray, 0, newBytes, currentPosition, currentByteArray.length);
            currentPosition += currentByteArray.length;
        }
        
        logger.exiting(CLASS_NAME, methodName, "Returning array of bytes built up from overflow columns.");
        return newBytes;       
        
    } // getBytes 
    
    /**
     * This method breaks the given array into peices that are INITIAL_DATA_COLUMN_SIZE or smaller in size. Each row
     * in the vector will therefore be either original array in the vector element or a segment of that array in
     * the vector element. If the allBytes is null or has length 0 then a vector with zero elements will be returned.
     * If allBytes has length <= INITIAL_DATA_COLUMN_SIZE then a vector with one element will be returned.
     * 
     * @param allBytes The total array of bytes for the artifact.
     * @return A vector with each element being a section of the total array of bytes for the artifact.
     */
    public static Vector breakArrayIntoChunks(byte[] allBytes)
    {
        String methodName = "breakArrayIntoChunks";
        logger.entering(CLASS_NAME, methodName);
        
        Vector result = new Vector();
        // Null and empty input both give an empty vector, so nothing gets stored.
        if ( (allBytes == null) || (allBytes.length == 0) )
        {
            logger.exiting(CLASS_NAME, methodName, "allBytes is null or length 0.");
            return result;
        }
        
        // Exactly 30000 bytes gives one chunk and no overflow, which matches the exact-fit case in
        // getBytes.
        if (allBytes.length <= INITIAL_DATA_COLUMN_SIZE)
        {
            result.add(allBytes);
            logger.exiting(CLASS_NAME, methodName, "allBytes length is <= initial data column size.");
            return result;
        }
        int currentPosition = 0;
        
        // The first piece of data will always be the first sub array of length INITIAL_DATA_COLUMN_SIZE
        byte[] firstChunk = new byte[INITIAL_DATA_COLUMN_SIZE];
        System.arraycopy(allBytes, currentPosition, firstChunk, 0, INITIAL_DATA_COLUMN_SIZE);
        currentPosition += INITIAL_DATA_COLUMN_SIZE;
        result.add(firstChunk);
        
        while (currentPosition < allBytes.length)
        {
            int numBytesToCopy = 0;
            // Example: 65000 bytes give chunks of 30000, 30000 and 5000; only the final chunk may
            // be short.
            if (currentPosition + OVERFLOW_DATA_COLUMN_SIZE <= allBytes.length)
            {
                numBytesToCopy = OVERFLOW_DATA_COLUMN_SIZE;
            }
            else
            {
                numBytesToCopy = allBytes.length - currentPosition;
            }
            
            byte[] nextChunk = new byte[numBytesToCopy];
            System.arraycopy(allBytes, currentPosition, nextChunk, 0, numBytesToCopy);
            currentPosition += numBytesToCopy;
            result.add(nextChunk);
        } // end while
        logger.exiting(CLASS_NAME, methodName);
        return result;
        
    } // breakArrayIntoChunks
    
    /**
     * This method stores an artifact that spans more than one row in the database into the ByteStoreOverflow table.
     * The artifact should already exist in the byte store table (with the initial bytes of the artifact instead of
     * the bytes in the Vector). The way the bytes are split up in the Vector should correspond with the way they are
     * split up in the database; that is, each entry in the vector, when stored in the database, should create a 
     * complete entry in the database. Furthermore, the rows are stored in the order of the elements in the Vector.
     * Any existing overflow rows for the artifact are deleted first.
     * 
     * @param connection Database connection used to insert the rows.
     * @param overflowBytes The elements of the vector are arrays of bytes (byte[]). This method stores each of them in
     * its own row in the Overflow table.
     * @param artifactType The type of the artifact.
     * @param artifactTns The target namespace of the artifact.
     * @param artifactName The name of the artifact.
     * @throws RepositoryRuntimeException Thrown when a row with the same key already is in the database.
     */
    public static void storeOverflowBytes(Connection connection, Vector overflowBytes, String artifactType, 
                                          String artifactTns, String artifactName)
    {
        String methodName = "storeOverflowBytes";

        if (logger.isLoggable(WsLevel.FINER))
        {
            Object[] vars = { artifactType, artifactTns, artifactName };
            logger.entering(CLASS_NAME, methodName, vars);
        }
        
        ByteStoreOverflowTable overflowTable = ByteStoreOverflowTable.getByteStoreOverflowTable();
        
        /*
         * Make sure all previous ByteStoreOverflow rows are deleted before starting any inserts.
         */
        try
        {
            // Old rows are removed first so that a shorter artifact leaves no stale higher
            // sequence numbers that getBytes would append.
            overflowTable.deleteRowsByForeignKey(connection, artifactType, artifactTns, artifactName);
        }
        catch (RowNotFoundException rnfe)
        {
            // this is ok, there may not have been any overflow rows yet
        }
        
        int i = 0;
        // Sequence numbers start at 0 for the first vector element passed in, so callers pass only
        // the overflow chunks, not the first chunk.
        int sequenceNumber = 0;
        
        while (i < overflowBytes.size())
        {
            byte[] nextChunk = (byte[]) overflowBytes.get(i);
            ByteStoreOverflowRow nextRow = new ByteStoreOverflowRow(artifactType, artifactTns, artifactName, sequenceNumber, nextChunk);
            try
            {
                overflowTable.insertRow(connection, nextRow);
                i++;
            }
            catch (DuplicateKeyException dke)
            {
                // A duplicate key stops the store with an unchecked exception; rows already
                // inserted are not removed here.
                FFDCFilter.processException(dke, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowHelper.storeOverflowBytes", "218");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", dke);
                throw new RepositoryRuntimeException(dke);
            }
            sequenceNumber++;
        } // end while loop       
        
        logger.exiting(CLASS_NAME, methodName);
        
    } // storeOverflowBytes
 
    /**
     * This method removes rows in the ByteStoreOverflow table for a given artifact, identified with the given 
     * foreign key. There are no known error conditions for this situation, so if no rows are found to delete
     * just return gracefully.
     * 
     * @param connection Database connection to use for this method.
     * @param artifactType The type of the artifact whose overflow rows should be deleted.
     * @param artifactTns The target name space of the artifact whose overflow rows should be deleted.
     * @param artifactName The name of the artifact whose overflow rows should be deleted.
     */
    public static void deleteOverflowObjectsForForeignKey(Connection connection, String artifactType, 
                                                        String artifactTns, String artifactName)
    {
        ByteStoreOverflowTable overflowTable = ByteStoreOverflowTable.getByteStoreOverflowTable();
        
        try
        {
            // Shares the delete used by storeOverflowBytes; finding no rows is not an error.
            overflowTable.deleteRowsByForeignKey(connection, artifactType, artifactTns, artifactName);
        }
        catch (RowNotFoundException rnfe)
        {
            // We don't care if no overflow rows were found for this deletion
        }
        
    } // deleteOverflowObjectsForForeignKey
    
} // ByteStoreOverflowHelper
