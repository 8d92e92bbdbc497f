/*
 * Starts CustomizationComponentImpl over the fixture's installed ApprovalApp and checks when it
 * loads the application's artifacts into the repository. It loads them at start. On a STARTING
 * state change it loads them again only if the timestamp file holds a newer date. The TIMESTAMP1
 * value of the Approval rule group shows whether a load happened.
 */
package com.ibm.wbiservers.customization.runtime.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.ibm.wbiservers.customization.RepositoryTestDB;
import com.ibm.wbiservers.customization.ServerFixture;
import com.ibm.wbiservers.customization.runtime.xml.CustomizationXmlConstants;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.service.ApplicationMgr;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import org.junit.jupiter.api.Test;

class CustomizationComponentImplTest {

    /**
     * Writes the customization timestamp file that the component reads, creating its directories
     * on first use. The date is formatted with the formatter from CustomizationXmlConstants.
     */
    static void timestamp(Date d) throws Exception {
        Path f = ServerFixture.appDir.resolve("deployments/ApprovalApp/CustomizationData/customization-timestamp.xml");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<cst:customization xmlns:cst=\"http://www.ibm.com/websphere/appserver/customization-timestamp\">\n"
                + "<appName>ApprovalApp</appName>\n<timestamp>" + CustomizationXmlConstants.timestampDateFormatterEnglish.format(d)
                + "</timestamp>\n</cst:customization>\n");
    }

    /**
     * The query returns one value, here the stored TIMESTAMP1 rather than a row count.
     */
    static long brgStamp() throws Exception {
        return RepositoryTestDB.count("SELECT TIMESTAMP1 FROM BYTESTORE WHERE ARTIFACTTYPE = 'BRG' AND ARTIFACTNAME = 'Approval'");
    }

    @Test
    void startLoadsTheApplicationAndStartingReloadsOnlyAChangedOne() throws Exception {
        ServerFixture.start();
        timestamp(new Date(1_700_000_000_000L));
        CustomizationComponentImpl component = new CustomizationComponentImpl();
        component.initialize(null);
        component.start();
        assertEquals(5, RepositoryTestDB.count("SELECT COUNT(*) FROM BYTESTORE WHERE APPNAME = 'ApprovalApp' AND SCAMODULENAME = 'ApprovalModule'"));
        assertEquals(1, RepositoryTestDB.count("SELECT COUNT(*) FROM BYTESTORE WHERE ARTIFACTNAME = 'Approval' AND SCACOMPONENTNAME = 'ApprovalRules'"));
        long loaded = brgStamp();

        ApplicationMgr appMgr = (ApplicationMgr) WsServiceRegistry.getService(null, ApplicationMgr.class);
        DeployedApplication app = new DeployedApplication("ApprovalApp", getClass().getClassLoader(),
                ServerFixture.appDir.resolve("ApprovalApp.ear").toString());
        // The timestamp is the same as at start, so the stored stamp must not move.
        appMgr.fireStateChanged(app, "STOPPED", "STARTING");
        assertEquals(loaded, brgStamp());

        // Moves the date 100000 ms later. The next STARTING event must then reload and record
        // exactly this value in APPTIMESTAMP.
        timestamp(new Date(1_700_000_100_000L));
        appMgr.fireStateChanged(app, "STOPPED", "STARTING");
        assertNotEquals(loaded, brgStamp());
        assertEquals(1_700_000_100_000L, RepositoryTestDB.count("SELECT TIMESTAMP1 FROM APPTIMESTAMP WHERE APPNAME = 'ApprovalApp'"));
    }
}
