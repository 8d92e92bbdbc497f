// Stand-in for the process engine's view of a running process instance.
package com.ibm.bpe.api;

public interface ProcessInstanceData {
    PIID getID();
}
