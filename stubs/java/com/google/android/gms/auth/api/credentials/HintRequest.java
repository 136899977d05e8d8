// Stand-in for Google Play services HintRequest (not served here): only the members this app calls.
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {
    public final CredentialPickerConfig hintPickerConfig;
    public final boolean phoneNumberIdentifierSupported;

    HintRequest(CredentialPickerConfig hintPickerConfig, boolean phoneNumberIdentifierSupported) {
        this.hintPickerConfig = hintPickerConfig;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
    }

    public static final class Builder {
        public CredentialPickerConfig hintPickerConfig = new CredentialPickerConfig.Builder().build();
        public boolean phoneNumberIdentifierSupported;

        public Builder setHintPickerConfig(CredentialPickerConfig config) {
            hintPickerConfig = config;
            return this;
        }

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        /**
         * Play services' build throws IllegalStateException when no identifier kind is supported;
         * this stub builds the request even with phoneNumberIdentifierSupported false.
         */
        public HintRequest build() {
            return new HintRequest(hintPickerConfig, phoneNumberIdentifierSupported);
        }
    }
}
