// Stand-in for a Google Play services internal (resolve-button listener, not served here): only the members this app calls.
package lifecycle;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ResolutionClickListener implements View.OnClickListener {
    public final Context context;
    public final Intent intent;

    public ResolutionClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        // Nothing catches a failed start here; Play services' listener logs
        // ActivityNotFoundException instead of throwing.
        context.startActivity(intent);
    }
}
