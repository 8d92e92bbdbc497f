// Stand-in for the host's application install command framework: a task that removes what it generated for an artifact.
package com.ibm.wsspi.bpm.cmdfrmwrk.task;

import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

public interface WBICleanTask {
	void clean(Resource resource, WBICommonContext context);
}
