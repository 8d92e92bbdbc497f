// Stand-in for the database vendor's JDBC driver CLOB type; the code only tests values against it.
package com.ibm.db2.jcc;

public interface DB2Clob extends java.sql.Clob {
}
