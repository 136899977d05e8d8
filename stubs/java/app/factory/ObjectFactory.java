// Stand-in for the datatransport Dagger Factory role (not served here): CallbackDispatcher implements get().
package app.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

public interface ObjectFactory extends Factory<Object> {
}
