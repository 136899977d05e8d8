// Compile-only shape for an unidentified library registry holding a listener list (not served
// here); only the field the app's copied code reads.
package v1;

import java.util.ArrayList;
import java.util.List;

public final class c0_2 {
    public final List<Object> b = new ArrayList<>();
}
