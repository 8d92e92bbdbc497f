// Stand-in for the DB2 JDBC driver's CLOB type; the code only tests values against it.
package com.ibm.db2.jcc;

public interface DB2Clob extends java.sql.Clob {
}
