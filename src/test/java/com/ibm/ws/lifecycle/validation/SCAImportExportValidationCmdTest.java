/*
 * Runs the SCA import/export validation admin command on two sample EAR files and checks what it
 * returns. A one-time setup puts a module named CustomerModule, holding an export named
 * CustomerExport, into the shared SCA container before either test runs. The validate helper
 * builds the command from its metadata, sets the EAR path, executes it and hands back the raw
 * result. The tests expect a success message for ApprovalApp.ear and a list with exactly one
 * error, naming OrderImport, for Broken.ear.
 */
package com.ibm.ws.lifecycle.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.wsspi.sca.container.Container;
import com.ibm.wsspi.sca.scdl.Export;
import com.ibm.wsspi.sca.scdl.SCDLFactory;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SCAImportExportValidationCmdTest {

    @BeforeAll
    static void customerModuleOnTheBus() {
        // Reading eINSTANCE forces each selector package to load and initialize before any EAR is
        // validated; the URI values themselves are discarded.
        com.ibm.wbiservers.selector.model.sel.SelPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.selector.model.selt.SeltPackage.eINSTANCE.getNsURI();
        // The container is process-wide, so the module is created only when it is not already
        // there.
        if (Container.INSTANCE.getModule("CustomerModule") == null) {
            Export export = SCDLFactory.eINSTANCE.createExport();
            export.setName("CustomerExport");
            Container.INSTANCE.createModule("CustomerModule", null).addExport(export);
        }
    }

    static Object validate(String ear) throws Exception {
        AbstractAdminCommand cmd = new LifeCycleValidationCommandProvider().createCommand(new CommandMetadata(
                LifeCycleValidationConstants.VALIDATE_SCA_IMPORT_EXPORT_INFO_CMD_NAME, "earFilePath"));
        cmd.setParameter("earFilePath", ear);
        cmd.execute();
        // The result is returned untyped: the passing test reads only its string form, while the
        // failing test casts it to a List.
        return cmd.getCommandResult().getResult();
    }

    @Test
    void importsAndSelectorTargetsThatResolvePass() throws Exception {
        assertTrue(String.valueOf(validate("examples/customization/apps/ApprovalApp.ear")).contains("successfully"));
    }

    @Test
    void anImportWithoutAMatchingExportIsReported() throws Exception {
        List<?> errors = (List<?>) validate("examples/customization/apps/Broken.ear");
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).toString().contains("OrderImport"));
    }
}
