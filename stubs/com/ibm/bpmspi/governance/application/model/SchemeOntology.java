// Stand-in for the governance application model's vocabulary: the application and module classes and their links.
package com.ibm.bpmspi.governance.application.model;

import com.webify.wsf.support.uri.CUri;

public interface SchemeOntology {
    CUri ONTOLOGY_NS_CURI = CUri.create("urn:governance:application:scheme#");

    interface Classes {
        CUri APPLICATION_CURI = CUri.create("urn:governance:application:scheme#Application");
        CUri MODULE_CURI = CUri.create("urn:governance:application:scheme#Module");
    }

    interface Properties {
        CUri MODULE_CURI = CUri.create("urn:governance:application:scheme#module");
        CUri MODULE_ARTIFACTS_CURI = CUri.create("urn:governance:application:scheme#moduleArtifacts");
    }
}
