// Stand-in for the host's unit-of-work SPI: the work run under a unit of work.
package com.ibm.wsspi.uow;

public interface UOWAction {
    void run() throws Exception;
}
