/*
 * Writes a source map text block: a SMAP header naming the Java file, a BR stratum whose file
 * section lists the rule logic file as file 1, the line section produced by the SMAPGenerator, and
 * an end marker. The two file names are appended by the generator directly into the buffer, while
 * the line map comes back as a string.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.SMAPGenerator;

public class SMAPJETTemplate
{
  protected static String nl;
  public static synchronized SMAPJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    SMAPJETTemplate result = new SMAPJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "SMAP" + NL + "";
  protected final String TEXT_2 = NL + "BR" + NL + "*S BR" + NL + "*F" + NL + "1 ";
  protected final String TEXT_3 = NL + "*L";
  protected final String TEXT_4 = NL;
  protected final String TEXT_5 = "*E";
  protected final String TEXT_6 = NL;

  public static final String COPYRIGHT = "(C) Copyright Acme Software 2004, 2008";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    SMAPGenerator generator = (SMAPGenerator)argument;
    stringBuffer.append(TEXT_1);
    generator.getJavaFileName(stringBuffer);
    stringBuffer.append(TEXT_2);
    generator.getRuleLogicFileName(stringBuffer);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(generator.getLineMap());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(TEXT_6);
    return stringBuffer.toString();
  }
}
