// Stand-in for javax.inject.Provider (datatransport, not served here): CallbackDispatcher implements get().
package app.supplier;

public interface ObjectSupplier {
    Object get();
}
