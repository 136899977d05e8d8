// Stand-in for jsoup's TokeniserState type (package-private in jsoup): DataTypeIndexMap reads State.Data as one.
package app.util;

public interface DataState {
}
