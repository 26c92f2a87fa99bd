/*
 * Value type wrapping a non-null encoding name; two instances are equal exactly when their names
 * are equal.
 */
package transport;

public final class Encoding {

	public final String name;

	public Encoding(String name) {
		if (name == null) {
			throw new NullPointerException("name is null");
		}
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Encoding)) {
			return false;
		}
		Encoding that = (Encoding) o;
		return this.name.equals(that.name);
	}

	@Override
	public int hashCode() {
		// The hash is 1000003 XOR the name's hash; it agrees with equals, since both depend only
		// on name.
		int hash = 1;
		hash *= 1000003;
		hash ^= name.hashCode();
		return hash;
	}

	@Override
	public String toString() {
		return "Encoding{"
						+ "name=\""
						+ name
						+ "\""
						+ "}";
	}
}
