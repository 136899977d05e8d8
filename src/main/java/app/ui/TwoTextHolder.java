/*
 * View holder for a row with a main text, a secondary text and their container layout. All three
 * are looked up once from the item view so binding code can reach them directly.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoTextHolder extends RecyclerView.ViewHolder {
    public final TextView mainText;
    public final LinearLayout mainLayout;
    public final TextView secondText;

    public TwoTextHolder(View view) {
        super(view);
        this.mainText = (TextView) view.findViewById(R.id.main_txt);
        this.secondText = (TextView) view.findViewById(R.id.second_txt);
        this.mainLayout = (LinearLayout) view.findViewById(R.id.main_lay);
    }
}
