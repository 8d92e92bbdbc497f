/*
 * Holds the Hungarian versions of the same interface-map messages, under the same keys and with
 * the same message identifiers. ResourceBundle picks this class for a Hungarian locale through its
 * _hu suffix, and ListResourceBundle serves lookups from the table that getContents returns.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * Because the class extends ListResourceBundle, it only has to supply getContents; key enumeration
 * and lookup come from the superclass.
 */
public class MediationPIIMessages_hu extends ListResourceBundle {
  /**
   * The table is built once, when the class is initialised, so every call returns the same array.
   */
  public Object[][] getContents() {
    return resources;
  }

  /**
   * Hungarian word order moves the slots around, which works because MessageFormat places
   * arguments by index. Here target.method.not.found prints {0} before {1}, the reverse of the
   * French text, yet with the arguments ("IfaceA", "opB") both languages still show IfaceA as the
   * interface and opB as the operation. In unexpected.async the exception text is {0} even though
   * it is printed last. The A(z) form covers both articles because the inserted word is not known
   * when the pattern is written. These patterns contain no apostrophes, so none need doubling for
   * MessageFormat.
   */
  private static final Object[][] resources = {
      {"cannot.load.ifm",
       "CWLAU0003E: A(z) \"{0}\" felületleképezési fájl nem tölthető be."},
      {"cannot.load.ifm.io",
       "CWLAU0004E: A(z) \"{0}\" felületleképezési fájl nem tölthető be. A következő kivétel történt: {1}."},
      {"duplicate.key",
       "CWLAU0013W: A(z) \"{0}\" többszörös kulcs található az üzleti objektum átalakítás vagy a Java részlet leképezése során. "},
      {"error.calling.java.snippet",
       "CWLAU0007E: A(z) {0} felületleképzés (forrásmetódus: {1}, célmetódus {2}) a következő kivételt okozta a(z) {3} Java részlet meghívása során: {4}."},
      {"error.calling.map",
       "CWLAU0005E: A következő hiba történt a(z) \"{0}\" felületleképezéssel (forrásművelet: \"{1}\" és célművelet: \"{2}\") a(z) \"{3}\" leképezés meghívásakor a(z) {5} meghívási kontextusban."},
      {"ignore.preferredInteractionStyle",
       "CWLAU0018E: A PreferredInteractionStyle attribútum \"async\" értéke a(z) \"{0}\" célösszetevő felületein figyelmen kívül lett hagyva a(z) {1} interakció során a(z) {2} felületleképezés használata esetén (forrásművelet: {3}, célművelet: {4}). Ezt az interakciót a rendszer szinkron-szinkron hívásként kezeli."},
      {"invalid.references",
       "CWLAU0001E: A(z) \"{0}\" felületleképezési összetevő nulla vagy egynél több hivatkozással rendelkezik."},
      {"invalid.wire",
       "CWLAU0016E: A(z) {0} felületleképezés (célhivatkozás: {1}) több vezetékkel rendelkezik."},
      {"setValue.unsupported.type",
       "CWLAU0010E: A(z) {0} felületleképezés (forrásművelet: {1}, célművelet {2}) {3} típust tartalmaz, amely a setValue paraméterleképezés {4} értékkel futtatása esetén nem támogatott."},
      {"setValue.unsupported.type.sdo",
       "CWLAU0011E: A(z) {0} felületleképezés (forrásművelet: {1}, célművelet {2}) tartalmazza a(z) {3} típust, amely a setValue paraméterleképezés {4} résznévvel és {5} értékkel futtatása esetén nem támogatott."},
      {"source.method.not.found",
       "CWLAU0014E: A(z) \"{1}\" forrásművelet a(z) {0} felületen nem található."},
      {"target.method.not.found",
       "CWLAU0015E: A(z) \"{0}\" \"{1}\" célművelete nem található."},
      {"target.runtime.fault",
       "CWLAU0017E: A(z) {0} felületleképezés (forrásművelet: {1}, célművelet: {2}) váratlan futási kivételt fogott el: {3}."},
      {"ticket.retrieval.failed",
       "CWLAU0002E: A(z) \"{0}\" felületleképezés nem tudja lekérni a jegyet az adatbázisból (célösszetevő: {1} {2} művelettel)."},
      {"unexpected.async",
       "CWLAU0006E: A következő váratlan kivétel történt a(z) \"{1}\" felületleképezés \"{2}\" forrás- és {3} célművelettel való használata során: {0}."},
      {"unknown.java.snippet.class",
       "CWLAU0008E: A(z) {0} felületleképezés (forrásmetódus: {1}, célmetódus: {2}) nem ismeri fel a(z) \"{3}\" osztálytípust a Java részlettel való leképezés során."},
      {"unknown.java.snippet.parameter",
       "CWLAU0009E: A(z) {0} felületleképezés (forrásmetódus: {1}, célmetódus: {2}) nem tudja használna a(z) \"{4}\" paramétertípust a Java részlet {3} osztállyal való meghívásakor."},
      {"unsupported.fault",
       "CWLAU0012E: A(z) {0} felületleképezés (forrásművelet: {1}, célművelet: {2}) váratlan hibával rendelkezik: {3}."},
      {"unsupported.interaction",
       "CWLAU0000E: A(z) \"{0}\" felületleképezés \"{1}\" forrás- és {2} célművelettel való használata \"{3}\" nem támogatott interakciótípust eredményezett."}};
}
