// Stand-in for the governance repository's stored-artifact type (supertype of the rule vocabulary's IRuleLogic).
package com.ibm.bpmspi.governance.application.model;

import com.webify.wsf.model.IThing;

public interface IArtifact extends IThing {
}
