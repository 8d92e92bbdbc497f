package com.ibm.ws.lifecycle.shredder;

/**
 * What a shredder is told about the deployment it runs for.
 */
public interface ArtifactShredderContext {
}
