/*
 * Runs the install and update task lists of CustomizationTaskProvider against a workspace in a
 * temporary directory. It watches the customization timestamp file of an application installed as
 * Shop. An install writes the file. An update whose changed files are only a text file leaves the
 * file alone and restarts nothing, while an update naming a .ruleset file rewrites it and marks
 * Shop as restarted. The three steps run in that order on the same file.
 */
package com.ibm.wbiservers.customization.installapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.management.application.InstallScheduler;
import com.ibm.websphere.management.application.UpdateScheduler;
import com.ibm.ws.sca.wte.WTEUtils;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class CustomizationTaskTest {

    @Test
    void installWritesTheTimestampAndOnlyARuleChangeRewritesIt() throws Exception {
        Path config = Files.createTempDirectory("p8tasks");
        WorkSpace ws = new WorkSpace(config.toFile(), "c");
        Path file = config.resolve("cells/c/applications/Shop.ear/deployments/Shop/CustomizationData/customization-timestamp.xml");
        CustomizationTaskProvider provider = new CustomizationTaskProvider();

        Vector tasks = new Vector();
        provider.provideServerInstallExtensions(tasks, null);
        // The example archive is installed under the name Shop, so the timestamp file lands in
        // deployments/Shop.
        assertTrue(new InstallScheduler("Shop", ws, "examples/customization/apps/ApprovalApp.ear").runTasks(tasks));
        String installed = Files.readString(file);
        assertTrue(installed.contains("<appName>Shop</appName>") && installed.contains("<timestamp>"));

        Vector updates = new Vector();
        provider.provideUpdateTasks(updates, null);
        UpdateScheduler docs = new UpdateScheduler("Shop", ws);
        docs.getProperties().put(WTEUtils.UPDATED, List.of("ApprovalModule.jar/readme.txt"));
        // Overwrites the file with a marker so the next assertion can tell whether the readme-only
        // update wrote it again.
        Files.writeString(file, "old");
        assertTrue(docs.runTasks(updates));
        assertEquals("old", Files.readString(file));
        // Checked before the rule update below, which does put Shop into the restarted list.
        assertFalse(WTEUtils.getRestartedApps().contains("Shop"));

        UpdateScheduler rules = new UpdateScheduler("Shop", ws);
        rules.getProperties().put(WTEUtils.UPDATED, List.of("ApprovalModule.jar/Discount.ruleset"));
        assertTrue(rules.runTasks(updates));
        // The marker is gone and the file names the application again, so this update rewrote it.
        assertTrue(Files.readString(file).contains("<appName>Shop</appName>"));
        assertTrue(WTEUtils.getRestartedApps().contains("Shop"));
    }
}
