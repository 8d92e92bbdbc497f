/*
 * Inserts one row into the properties table over a RepositoryDB connection and reads it back by
 * its property ID. All six fields are compared as one joined string, so a mismatch shows every
 * field at once. The finally block rolls back the connection's work whether or not the assertion
 * passes.
 */
package com.ibm.wbiservers.customization.repository.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.wbiservers.customization.RepositoryTestDB;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

class PropertiesTableTest {

    @Test
    void rowReadByKeyHasTheFieldsItWasStoredWith() throws Exception {
        RepositoryTestDB.bind();
        RepositoryDB db = new RepositoryDB();
        try {
            Connection c = db.getConnection();
            PropertiesTable table = PropertiesTable.getPropertiesTable();
            PropertiesRow row = new PropertiesRow("UserDefined", "region", "EU", "BRG", "http://example.org/p", "Group");
            table.insertRow(c, row);
            PropertiesRow back = table.getRowByPrimaryKey(c, row.getPropertyID());
            assertEquals("UserDefined/region=EU on BRG http://example.org/p Group",
                    back.getPropertyType() + "/" + back.getPropertyName() + "=" + back.getPropertyValue() + " on "
                            + back.getArtifactType() + " " + back.getArtifactTNS() + " " + back.getArtifactName());
        } finally {
            db.rollback();
        }
    }
}
