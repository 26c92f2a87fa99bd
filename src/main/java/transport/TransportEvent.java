package transport;

import transport.c_2;
import transport.d_2;

public final class TransportEvent<T> extends c_2<T> {
	public final T payload;
	public final d_2 priority;

	// the code is not stored; a() always returns null
	public TransportEvent(
					Integer code, T payload, d_2 priority) {
		// Payload must be non-null because equals and hashCode call methods on it.
		if (payload == null) {
			throw new NullPointerException("Null payload");
		}
		this.payload = payload;
		this.priority = priority;
	}

	@Override
	public Integer a() {
		return null;
	}

	@Override
	public T b() {
		return payload;
	}

	@Override
	public d_2 c() {
		return priority;
	}

	@Override
	public String toString() {
		return "Event{"
						+ "code=" + null
						+ ", payload=" + payload
						+ ", priority=" + priority
						+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// This matches any c_2 with a null code, not only TransportEvent, provided payload and
		// priority are equal.
		if (o instanceof c_2) {
			c_2<?> that = (c_2<?>) o;
			return that.a() == null
							&& this.payload.equals(that.b())
							&& this.priority.equals(that.c());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// 0xd5009d89 is 1000003 * 1000003, the seed for a null code
		int hash = 0xd5009d89;
		hash ^= payload.hashCode();
		hash *= 1000003;
		hash ^= priority.hashCode();
		return hash;
	}
}
