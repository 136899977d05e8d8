// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.installations.local;

/** The stored state of this install's Firebase installation. */
public final class PersistedInstallationEntry {
    private final String firebaseInstallationId;
    private final PersistedInstallation.RegistrationStatus registrationStatus;
    private final String authToken;
    private final String refreshToken;
    private final long expiresInSecs;
    private final long tokenCreationEpochInSecs;
    private final String fisError;

    /**
     * Compares by identity, as there is no equals or hashCode, unlike Firebase's generated value
     * class.
     */
    private PersistedInstallationEntry(Builder b) {
        firebaseInstallationId = b.firebaseInstallationId;
        registrationStatus = b.registrationStatus;
        authToken = b.authToken;
        refreshToken = b.refreshToken;
        expiresInSecs = b.expiresInSecs;
        tokenCreationEpochInSecs = b.tokenCreationEpochInSecs;
        fisError = b.fisError;
    }

    public static Builder builder() {
        // Starts with a null registration status and zero times, unlike Firebase, whose builder
        // starts at ATTEMPT_MIGRATION.
        return new Builder();
    }

    public String getFirebaseInstallationId() {
        return firebaseInstallationId;
    }

    public PersistedInstallation.RegistrationStatus getRegistrationStatus() {
        return registrationStatus;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresInSecs() {
        return expiresInSecs;
    }

    public long getTokenCreationEpochInSecs() {
        return tokenCreationEpochInSecs;
    }

    public String getFisError() {
        return fisError;
    }

    public static final class Builder {
        private String firebaseInstallationId;
        private PersistedInstallation.RegistrationStatus registrationStatus;
        private String authToken;
        private String refreshToken;
        private long expiresInSecs;
        private long tokenCreationEpochInSecs;
        private String fisError;

        public Builder setFirebaseInstallationId(String value) {
            firebaseInstallationId = value;
            return this;
        }

        public Builder setRegistrationStatus(PersistedInstallation.RegistrationStatus value) {
            registrationStatus = value;
            return this;
        }

        public Builder setAuthToken(String value) {
            authToken = value;
            return this;
        }

        public Builder setRefreshToken(String value) {
            refreshToken = value;
            return this;
        }

        public Builder setExpiresInSecs(long value) {
            expiresInSecs = value;
            return this;
        }

        public Builder setTokenCreationEpochInSecs(long value) {
            tokenCreationEpochInSecs = value;
            return this;
        }

        public Builder setFisError(String value) {
            fisError = value;
            return this;
        }

        public PersistedInstallationEntry build() {
            // Builds even when the status is unset, unlike Firebase's generated builder, which
            // throws for a missing required property.
            return new PersistedInstallationEntry(this);
        }
    }
}
