// Stand-in for javax.inject.Provider (datatransport, not served here): CallbackDispatcher reads its clock through get().
package app.provider;

public interface InstanceProvider {
    Object get();
}
