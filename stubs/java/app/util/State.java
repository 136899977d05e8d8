// Stand-in for jsoup's TokeniserState constants (package-private in jsoup): DataTypeIndexMap needs Data and at least eight values.
package app.util;

public enum State implements DataState {
    Data,
    CharacterReferenceInData,
    Rcdata,
    CharacterReferenceInRcdata,
    Rawtext,
    ScriptData,
    PLAINTEXT,
    TagOpen
}
