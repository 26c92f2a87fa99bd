package transport;

public final class TransportEvent<T> extends Event<T> {
	public final T payload;
	public final Priority priority;

	// the code is not stored; getCode() always returns null
	public TransportEvent(
					Integer code, T payload, Priority priority) {
		// Payload must be non-null because equals and hashCode call methods on it.
		if (payload == null) {
			throw new NullPointerException("Null payload");
		}
		this.payload = payload;
		this.priority = priority;
	}

	@Override
	public Integer getCode() {
		return null;
	}

	@Override
	public T getPayload() {
		return payload;
	}

	@Override
	public Priority getPriority() {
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
		// This matches any Event with a null code, not only TransportEvent, provided payload and
		// priority are equal.
		if (o instanceof Event) {
			Event<?> that = (Event<?>) o;
			return that.getCode() == null
							&& this.payload.equals(that.getPayload())
							&& this.priority.equals(that.getPriority());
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
