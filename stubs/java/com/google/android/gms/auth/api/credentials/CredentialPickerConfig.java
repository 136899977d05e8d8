// Stand-in for Google Play services CredentialPickerConfig (not served here): only the members this app calls.
package com.google.android.gms.auth.api.credentials;

public final class CredentialPickerConfig {
    public final boolean showCancelButton;

    CredentialPickerConfig(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
    }

    public static final class Builder {
        public boolean showCancelButton = true;

        public Builder setShowCancelButton(boolean showCancelButton) {
            this.showCancelButton = showCancelButton;
            return this;
        }

        public CredentialPickerConfig build() {
            return new CredentialPickerConfig(showCancelButton);
        }
    }
}
