/*
 * Checks migration from the legacy repository that ServerFixture seeds with one rule set named Old
 * and a configured DataSource. migrateRepository is called twice and must return true both times.
 * An unchanged CUSTPROPERTIES count after the second call and a single BYTESTORE row for Old show
 * that the second call copies nothing.
 */
package com.ibm.wbiservers.customization.repository.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbiservers.customization.RepositoryTestDB;
import com.ibm.wbiservers.customization.ServerFixture;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;

import org.junit.jupiter.api.Test;

class RepositoryMigrationUtilsTest {

    @Test
    void migrationCopiesTheLegacyRepositoryOnceAndRemovesItsDataSource() throws Exception {
        ServerFixture.start();
        assertTrue(RepositoryMigrationUtils.migrateRepository());
        long properties = RepositoryTestDB.count("SELECT COUNT(*) FROM CUSTPROPERTIES");
        assertTrue(RepositoryMigrationUtils.migrateRepository());
        // The count taken after the first migration must still hold.
        assertEquals(properties, RepositoryTestDB.count("SELECT COUNT(*) FROM CUSTPROPERTIES"));
        assertEquals(1, RepositoryTestDB.count("SELECT COUNT(*) FROM BYTESTORE WHERE ARTIFACTNAME = 'Old'"));
        assertEquals(1, RepositoryTestDB.count("SELECT COUNT(*) FROM CUSTPROPERTIES WHERE ARTIFACTNAME = 'Old' AND PNAME = 'IBMSystemUUID'"));
        assertEquals(2, RepositoryTestDB.count("SELECT COUNT(*) FROM CUSTPROPERTIES WHERE ARTIFACTTYPE = 'IBM'"));
        // No DataSource entry remains in the configuration, so the one that ServerFixture created
        // has been removed.
        assertEquals(0, ConfigServiceFactory.getConfigService().queryConfigObjects(new Session(), null,
                ConfigServiceHelper.createObjectName(null, "DataSource", null), null).length);
    }
}
