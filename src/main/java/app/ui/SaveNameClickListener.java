/*
 * Handles clicks for a SaveName screen in one of two modes chosen by kind. Kind 0 checks the name
 * and email fields, then shows a loading dialog and queues an ApiRequest on the application-wide
 * request queue, with ResponseHandler kind 2 for both outcomes. Any other kind opens DealsActivity
 * with TYPE "S" and waits for a result.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.zalrevio.customer.welcome.DealsActivity;
import com.zalrevio.customer.welcome.SaveName;
import com.zalrevio.customer.application.MyApplication;

import app.state.LoadingDialog;

public final class SaveNameClickListener implements View.OnClickListener {
    public final SaveName saveName;

    public SaveNameClickListener(SaveName earnPaidSurvey, int i) {
        this.kind = i;
        this.saveName = earnPaidSurvey;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SaveName paidSurvey = this.saveName;
                // A name of 2 characters or fewer is rejected with a toast: "Al" stops here, "Ann"
                // goes on.
                if (Util.getEditTextLength(paidSurvey.nameEdit) <= 2) {
                    Toast.makeText(paidSurvey.getApplicationContext(), "Enter Valid Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                String trim = paidSurvey.emailEdit.getText().toString().trim();
                boolean isNotEmpty = !TextUtils.isEmpty(trim);
                boolean matches = Patterns.EMAIL_ADDRESS.matcher(trim).matches();
                if (isNotEmpty && matches) {
                    // The save button is disabled before the request is queued so further taps
                    // can't queue another one. Nothing in this listener enables it again.
                    paidSurvey.saveText.setEnabled(false);
                    paidSurvey.userSession = LoadingDialog.show(paidSurvey, "Please Wait..");
                    ApiRequest stringRequest = new ApiRequest(paidSurvey, 1,
                            "https://shop.example/public/api/update-profile",
                            new ResponseHandler(paidSurvey, 2),
                            new ResponseHandler(paidSurvey, 2),
                            13);
                    MyApplication.getInstance().getRequestQueue().add(stringRequest);
                    return;
                }
                Toast.makeText(paidSurvey.getApplicationContext(), "Enter Valid Email", Toast.LENGTH_SHORT).show();
                return;
            default:
                Intent intent = new Intent(saveName.getApplicationContext(), DealsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "S");
                intent.putExtras(bundle);
                // Request code 23 identifies this launch when the result comes back to SaveName.
                saveName.startActivityForResult(intent, 23);
                return;
        }
    }

    public final int kind;
}
