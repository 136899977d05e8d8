package app.auth.signin;

import com.bumptech.glide.e_2;

import java.util.Arrays;

/**
 * Options with every value unset, so all instances are equal.
 */
public final class EmptyOptions implements u3.a_2 {
	public static final EmptyOptions instance = new EmptyOptions();

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof EmptyOptions)) {
			return false;
		}

		// Every compared value is null, so any two EmptyOptions instances are equal.
		return e_2.n(null, null)
				&& e_2.n(null, null)
				&& e_2.n(null, null)
				&& e_2.n(null, null)
				&& e_2.n(null, null);
	}

	/**
	 * A fixed array gives one constant hash, matching equals treating all instances as equal.
	 */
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
