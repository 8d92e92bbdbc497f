// Stand-in for the host's unit-of-work SPI: hands out the one unit-of-work manager.
package com.ibm.wsspi.uow;

public class UOWManagerFactory {
    private static final UOWManager MANAGER = new UOWManager();

    public static UOWManager getUOWManager() {
        return MANAGER;
    }
}
