/*
 * Value object holding a non-null progress message, compared and hashed by the message alone.
 */
package unnamed;

public final class ProgressMessage {
    public String message;
    
    public ProgressMessage(String msg) {
		if (msg == null) {
			throw new NullPointerException("Null message");
		}
        this.message = msg;
    }

	static ProgressMessage create(String msg) {
		return new ProgressMessage(msg);
	}

	@Override
	public final boolean equals(Object that) {
		if (that == this) {
			return true;
		}
		if (that instanceof ProgressMessage) {
			final ProgressMessage that2 = (ProgressMessage) (that);
			if (this.message.equals(that2.message)) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		// The hash mixes the message hash with the constant 1 using the multiplier 1000003, so
		// equal messages always hash alike.
		h$ ^= this.message.hashCode();
		h$ *= 1000003;
		h$ ^= 1;
		return h$;
	}

	@Override
	public final java.lang.String toString() {
		// cancelMode is not stored, so the text always reports HIDE.
		return "Progress{"
			 + "message=" + this.message + ", "
			 + "cancelMode=HIDE"
			+ "}";
	}

	/**
	 * This constructor skips the null check and leaves message null.
	 */
	public ProgressMessage() {
	}
}
