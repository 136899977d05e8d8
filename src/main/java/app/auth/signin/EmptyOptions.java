/*
 * Supplies a Google API options value that holds no settings, so equals accepts any EmptyOptions
 * and hashCode hashes a fixed array, making every instance interchangeable with the shared one.
 */
package app.auth.signin;

import java.util.Objects;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

/**
 * Options with every value unset, so all instances are equal.
 */
public final class EmptyOptions implements Api.ApiOptions.Optional {
	public static final EmptyOptions instance = new EmptyOptions();

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof EmptyOptions)) {
			return false;
		}

		// Each check compares two nulls, so any EmptyOptions argument is equal.
		return Objects.equals(null, null)
				&& Objects.equals(null, null)
				&& Objects.equals(null, null)
				&& Objects.equals(null, null)
				&& Objects.equals(null, null);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {
			Boolean.FALSE,
			Boolean.FALSE,
			null,
			Boolean.FALSE,
			Boolean.FALSE,
			null,
			null,
			null,
			null,
		});
	}
}
